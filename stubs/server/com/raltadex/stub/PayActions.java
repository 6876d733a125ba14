// Stand-in for the app's web service (for runs and tests, not the real service):
// the training-camp pay actions, answered from "payProducts" of data/pay.json; orders are kept in
// "payOrders" in memory.
package com.raltadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/** Pay area. Registered in {@link WebServiceStub#install()}. */
public final class PayActions {

    private PayActions() {
    }

    /**
     * {@code packageProduct}: params = [domain, alias, password, book id]. Answers the book's
     * products and how many persons ordered one of them.
     */
    public static JsonElement products(List<String> params, StubData data) {
        List<JsonObject> products = data.where("payProducts", "bookId", StubData.param(params, 3));
        JsonArray list = new JsonArray();
        int persons = 0;
        for (JsonObject p : products) {
            list.add(p);
            persons += data.where("payOrders", "productId", StubData.str(p, "id")).size();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("paypersons", persons);
        answer.add("products", list);
        return answer;
    }

    /**
     * {@code createAppOrderCourse}: params = [domain, alias, password, product id, price, pay kind,
     * product type]. Keeps an unpaid order and answers result 1 with its number and the notify
     * address; result 0 for an unknown product.
     */
    public static JsonElement createOrder(List<String> params, StubData data) {
        String productId = StubData.param(params, 3);
        if (data.where("payProducts", "id", productId).isEmpty()) {
            return StubData.result(0, "商品不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("outtradeno", data.newId("KC"));
        order.addProperty("productId", productId);
        order.addProperty("price", StubData.param(params, 4));
        order.addProperty("alias", StubData.param(params, 1));
        order.addProperty("paid", false);
        data.list("payOrders").add(order);
        JsonObject answer = StubData.result(1, "");
        answer.addProperty("outtradeno", StubData.str(order, "outtradeno"));
        answer.addProperty("notifyUrl", StubData.str(data.root(), "payNotifyUrl"));
        return answer;
    }
}
