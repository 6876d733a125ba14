// Stand-in for the app's web service (for runs and tests, not the real service):
// the login actions, answered from the "schools" and "users" lists of data/users.json.
package com.raltadex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/** Login area. Registered in {@link WebServiceStub#install()}. */
public final class LoginActions {

    /** Fields of a user that the login answer passes on (the password never). */
    private static final String[] USER_FIELDS = {
        "userId", "userName", "name", "studentId", "schoolId", "classId", "className"
    };

    private LoginActions() {
    }

    /**
     * {@code kouyu100LoginV2}: params = [school id, user name, password]. Answers result 0 with a
     * new token and the user's fields; result 1 for an unknown school, 2 for an unknown user or a
     * wrong password, -2 for missing parameters.
     */
    public static JsonElement login(List<String> params, StubData data) {
        String schoolId = StubData.param(params, 0);
        String userName = StubData.param(params, 1);
        String password = StubData.param(params, 2);
        if (schoolId.isEmpty() || userName.isEmpty()) {
            return StubData.result(-2, "缺少学校或用户名");
        }
        List<JsonObject> schools = data.where("schools", "schoolId", schoolId);
        if (schools.isEmpty()) {
            return StubData.result(1, "学校不存在");
        }
        JsonObject user = data.where("users", "schoolId", schoolId).stream()
                .filter(u -> userName.equals(StubData.str(u, "userName")))
                .findFirst().orElse(null);
        if (user == null || !password.equals(StubData.str(user, "password"))) {
            return StubData.result(2, "用户名或密码错误");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 0);
        answer.addProperty("token", data.issueToken());
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                answer.add(field, user.get(field));
            }
        }
        answer.addProperty("schoolName", StubData.str(schools.get(0), "schoolName"));
        return answer;
    }
}
