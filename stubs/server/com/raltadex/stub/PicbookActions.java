// Stand-in for the app's web service (for runs and tests, not the real service):
// the picture book actions, answered from data/picbook.json.
package com.raltadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/** Picture book area. Registered in {@link WebServiceStub#install()}. */
public final class PicbookActions {

    private PicbookActions() {
    }

    /**
     * {@code getDepictLessonList}: params = [school id, student id, type id or "-1" for all].
     * Answers state 1 with the school's books of that type and the types they belong to (in the
     * order of "depictTypes"), state 2 when there are none, state 0 without school or student.
     */
    public static JsonElement lessonList(List<String> params, StubData data) {
        String schoolId = StubData.param(params, 0);
        String typeId = StubData.param(params, 2);
        JsonObject answer = new JsonObject();
        if (schoolId.isEmpty() || StubData.param(params, 1).isEmpty()) {
            answer.addProperty("state", 0);
            return answer;
        }
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : data.where("depictLessons", "schoolId", schoolId)) {
            if ("-1".equals(typeId) || typeId.equals(StubData.str(lesson, "typeId"))) {
                lessons.add(lesson);
            }
        }
        JsonArray types = new JsonArray();
        for (JsonElement type : data.list("depictTypes")) {
            String id = StubData.str(type.getAsJsonObject(), "typeId");
            for (JsonElement lesson : lessons) {
                if (id.equals(StubData.str(lesson.getAsJsonObject(), "typeId"))) {
                    types.add(type);
                    break;
                }
            }
        }
        answer.addProperty("state", lessons.size() > 0 ? 1 : 2);
        answer.add("typeData", types);
        answer.add("lessonData", lessons);
        return answer;
    }

    /**
     * {@code goPictureBookRecordShareToJson}: params = [student id, school id, record id, book id].
     * Answers result 1 with the record's share address in "fileName" when that student's record of
     * that book exists, else result 0.
     */
    public static JsonElement recordShare(List<String> params, StubData data) {
        for (JsonObject record : data.where("depictRecords", "recordId", StubData.param(params, 2))) {
            if (StubData.str(record, "studentId").equals(StubData.param(params, 0))
                    && StubData.str(record, "schoolId").equals(StubData.param(params, 1))
                    && StubData.str(record, "bookId").equals(StubData.param(params, 3))) {
                JsonObject answer = StubData.result(1, "");
                answer.addProperty("fileName", StubData.str(record, "fileName"));
                return answer;
            }
        }
        return StubData.result(0, "记录不存在");
    }
}
