// Stand-in for the app's web service (for runs and tests, not the real service):
// the type of one action's handler.
package com.raltadex.stub;

import com.google.gson.JsonElement;
import java.util.List;

/**
 * Answers one action. {@code params} are the request's parameters in order; {@code data} holds the
 * shipped data files and the in-memory state. The returned value is sent as the JSON answer.
 * Handlers run one at a time, so they may change {@code data} freely.
 */
@FunctionalInterface
public interface ActionHandler {
    JsonElement handle(List<String> params, StubData data);
}
