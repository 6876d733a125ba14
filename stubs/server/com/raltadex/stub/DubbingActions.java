// Stand-in for the app's web service (for runs and tests, not the real service):
// the dubbing material actions, answered from "dubbingBooks", "dubbingLessons" and "dubbingWorks"
// of data/dubbing.json. The material library is shared by all schools, so the domain is not used.
package com.raltadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Dubbing area. Registered in {@link WebServiceStub#install()}. */
public final class DubbingActions {

    private DubbingActions() {
    }

    /**
     * {@code showScreeningDubbingBookInfo}: params = [domain, page (from 0), page size, type
     * ("0" all, "1" film, "2" picture book), filter ("0" by name, "1".."5" a level)]. Filter "0"
     * answers that page of the books of the type; a level answers that page of the clips of that
     * level whose book has the type.
     */
    public static JsonElement screening(List<String> params, StubData data) {
        int page = StubData.intParam(params, 1, 0) + 1;
        int size = StubData.intParam(params, 2, 20);
        String type = StubData.param(params, 3);
        String filter = StubData.param(params, 4);
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : data.list("dubbingBooks")) {
            JsonObject book = e.getAsJsonObject();
            if ("0".equals(type) || type.equals(StubData.str(book, "type"))) {
                books.add(book);
            }
        }
        if ("0".equals(filter)) {
            return StubData.page(books, page, size);
        }
        List<JsonObject> clips = new ArrayList<>();
        for (JsonObject book : books) {
            for (JsonObject clip : data.where("dubbingLessons", "bookId", StubData.str(book, "id"))) {
                if (filter.equals(StubData.str(clip, "level"))) {
                    clips.add(clip);
                }
            }
        }
        clips.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return StubData.page(clips, page, size);
    }

    /** {@code showDubbingBookInfoV2}: params = [domain, book id]. The clips of that book. */
    public static JsonElement bookLessons(List<String> params, StubData data) {
        JsonArray out = new JsonArray();
        data.where("dubbingLessons", "bookId", StubData.param(params, 1)).forEach(out::add);
        return out;
    }

    /**
     * {@code findDubbingWorkList}: params = [student id, domain, class id]. {@code {"result":0,
     * "data":[...]}} with that student's dubbing homework.
     */
    public static JsonElement workList(List<String> params, StubData data) {
        JsonArray works = new JsonArray();
        data.where("dubbingWorks", "studentId", StubData.param(params, 0)).forEach(works::add);
        JsonObject answer = StubData.result(0, "");
        answer.add("data", works);
        return answer;
    }
}
