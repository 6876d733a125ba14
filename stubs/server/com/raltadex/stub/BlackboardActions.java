// Stand-in for the app's web service (for runs and tests, not the real service):
// the blackboard homework list and the read notices of push messages, answered from
// the "blackboardWorks" and "pushMessages" lists of data/blackboard.json.
package com.raltadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Blackboard area. Registered in {@link WebServiceStub#install()}. */
public final class BlackboardActions {

    private BlackboardActions() {
    }

    /**
     * {@code getLatestAndUnfinishedWorkV7}: params = [student id, domain, class id]. Answers
     * an array with one row per homework type of the class, by type code: {@code homeworkType},
     * {@code homeworkCount}, {@code compeletCount} (done by the student), {@code notCompeletCount}
     * and {@code homeworkInfo} (the latest homework of that type, with the student's
     * {@code gameNum}). The stand-in serves one domain, so the domain picks nothing.
     */
    public static JsonElement homework(List<String> params, StubData data) {
        String stuId = StubData.param(params, 0);
        Map<Integer, JsonObject> rows = new TreeMap<>();
        for (JsonObject work : data.where("blackboardWorks", "classId", StubData.param(params, 2))) {
            String type = StubData.str(work, "homeworkType");
            JsonObject row = rows.computeIfAbsent(Integer.parseInt(type), k -> new JsonObject());
            boolean done = work.getAsJsonArray("doneBy").contains(new JsonPrimitive(stuId));
            row.addProperty("homeworkType", type);
            row.addProperty("homeworkCount", count(row, "homeworkCount") + 1);
            row.addProperty("compeletCount", count(row, "compeletCount") + (done ? 1 : 0));
            row.addProperty("notCompeletCount", count(row, "notCompeletCount") + (done ? 0 : 1));
            JsonObject info = work.getAsJsonObject("info").deepCopy();
            JsonObject latest = row.getAsJsonObject("homeworkInfo");
            if (latest == null || StubData.str(info, "startTime").compareTo(StubData.str(latest, "startTime")) > 0) {
                JsonObject played = work.getAsJsonObject("gamesPlayed");
                info.addProperty("gameNum", played != null && played.has(stuId) ? played.get(stuId).getAsInt() : 0);
                row.add("homeworkInfo", info);
            }
        }
        JsonArray answer = new JsonArray();
        rows.values().forEach(answer::add);
        return answer;
    }

    private static int count(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    /**
     * {@code updateMessageReadStatusForPhone}: params = [student id, domain, message type].
     * Marks the student's unread push messages of that type read; answers result 0 with their
     * number, or -2 when the student or the type is missing.
     */
    public static JsonElement readPush(List<String> params, StubData data) {
        String stuId = StubData.param(params, 0);
        String msgType = StubData.param(params, 2);
        if (stuId.isEmpty() || msgType.isEmpty()) {
            return StubData.result(-2, "缺少学生或消息类型");
        }
        int count = 0;
        for (JsonObject msg : data.where("pushMessages", "userId", stuId)) {
            if (msgType.equals(StubData.str(msg, "msgType")) && !msg.get("read").getAsBoolean()) {
                msg.addProperty("read", true);
                count++;
            }
        }
        JsonObject answer = StubData.result(0, "");
        answer.addProperty("count", count);
        return answer;
    }
}
