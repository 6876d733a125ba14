// Stand-in for the app's web service (for runs and tests, not the real service):
// one decoded request, as the app puts it into the form field "msg".
package com.raltadex.stub;

import java.util.List;

/** A decoded request: the client items, the action name and the action's parameters, in order. */
public record WebRequest(List<String> client, String action, List<String> params) {
}
