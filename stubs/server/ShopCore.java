// Stand-in backend: the shop's core screens — red dot, VIP popup and store centre, banners, business
// summary, orders and their refunds, system messages, store list and categories, store QR code, mailing addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static server.State.md5;
import static server.State.str;

class ShopCore {

    static void register(StubServer server) {
        State s = server.state;

        server.on("storeapp/v2/getMessageRedDotFlg", r -> {
            String storeId = r.get("storeId");
            JsonObject dot = new JsonObject();
            dot.addProperty("nums", s.where("messages", m -> storeId.equals(str(m, "storeId")) && !"1".equals(str(m, "readFlag"))).size());
            // on the agent side storeId is the agent's id: its unread open-store messages (msgType 1)
            dot.addProperty("openStoreCount", "3".equals(r.get("userType"))
                    ? s.where("openStores", o -> storeId.equals(str(o, "agentId")) && "1".equals(str(o, "msgType"))).size() : 0);
            JsonObject store = s.find("stores", "storeId", storeId);
            if (store != null) dot.addProperty("merchOpenStatus", center(s, store).get("merchOpenStatus").getAsString());
            return dot;
        });

        server.on("storeapp/v2/getStoreVipShow", r -> {
            JsonObject center = center(s, store(s, r));
            JsonObject show = new JsonObject();
            boolean none = !"2".equals(str(center, "confirmStatus")) && !"1".equals(str(center, "storeService"));
            show.addProperty("popupType", none ? "1" : "0");
            show.addProperty("storeVipAllay", vipPage(s, "introUrl"));
            show.addProperty("vipAgreement", vipPage(s, "agreementUrl"));
            return show;
        });
        server.on("storeapp/v2/getStoreCenter", r -> center(s, store(s, r)));

        server.on("storeapp/v2/getHomeBannerList", r -> {
            String type = r.get("type");
            if (type.isEmpty()) type = "3".equals(str(s.find("accounts", "userId", r.get("userId")), "userType")) ? "1" : "0";
            JsonArray items = new JsonArray();
            for (JsonObject banner : s.table("banners")) if (type.equals(str(banner, "type"))) items.add(str(banner, "imageUrl"));
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });

        server.on("storeapp/v2/getStoreBusinessInfo", r -> business(s, store(s, r)));

        server.on("storeapp/v2/getStoreOrderMessage", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : orders(s, r.need("storeId"))) {
                double money = money(order);
                JsonObject item = new JsonObject();
                item.addProperty("memeberNickname", str(order, "userName"));
                item.addProperty("messageImage", str(order, "userImage"));
                item.addProperty("memberPhone", str(order, "memberPhone"));
                item.addProperty("orderAmount", num(order, "orderAmount"));
                item.addProperty("totalMoney", num(order, "orderAmount"));
                item.addProperty("orderCreate", str(order, "orderTime"));
                item.addProperty("modelName", str(order, "modelName"));
                item.addProperty("cashbackRatio", (int) num(order, "cashbackRatio"));
                item.addProperty("refundsRatio", 100 - (int) num(order, "cashbackRatio"));
                item.addProperty("orderMessageText", String.format(Locale.US, "参与%s，本次折扣%.1f折，应返%.2f元",
                        str(order, "modelName"), num(order, "cashbackRatio") / 10, money));
                items.add(item);
            }
            return page(items, r, null);
        });

        server.on("storeapp/v2/getOrderList", r -> {
            boolean done = "2".equals(r.get("orderType"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : orders(s, r.need("storeId"))) {
                if (refunded(order) != done) continue;
                JsonObject item = new JsonObject();
                item.addProperty("orderId", str(order, "orderId"));
                item.addProperty("userName", str(order, "userName"));
                item.addProperty("userImage", str(order, "userImage"));
                // completed rows show the refund time, rows in the queue the payment time
                item.addProperty("orderTime", done ? lastRefund(order) : str(order, "orderTime"));
                item.addProperty("orderMoney", money(order));
                item.addProperty("orderAmount", num(order, "orderAmount"));
                item.addProperty("cashbackRatio", num(order, "cashbackRatio"));
                items.add(item);
            }
            if (done) items.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
            return page(items, r, String.valueOf(items.size()));
        });

        server.on("storeapp/v2/getOrderDetail1", r -> {
            JsonObject order = s.find("orders", "orderId", r.need("orderId"));
            if (order == null) return null;
            JsonObject store = s.find("stores", "storeId", str(order, "storeId"));
            double money = money(order), back = back(order);
            JsonObject resp = new JsonObject();
            resp.addProperty("id", str(order, "orderId"));
            resp.addProperty("orderCode", str(order, "orderCode"));
            resp.addProperty("status", refunded(order) ? "refunded" : failed(order) ? "refundFailure" : back > 0 ? "partlyRefunded" : "waiting");
            resp.addProperty("storeName", str(store, "storeName"));
            resp.addProperty("aliasName", str(store, "aliasName") == null ? str(store, "storeName") : str(store, "aliasName"));
            resp.addProperty("storeAddress", str(store, "storeAddress"));
            resp.addProperty("orderAmount", State.money(num(order, "orderAmount")));
            resp.addProperty("payAmount", State.money(num(order, "orderAmount")));
            resp.addProperty("backAmount", State.money(back));
            resp.addProperty("refundedAmount", State.money(back));
            resp.addProperty("residueAmount", State.money(Math.max(0, money - back)));
            resp.addProperty("orderTime", millis(str(order, "orderTime")));
            String last = lastRefund(order);
            resp.addProperty("refundTime", last.isEmpty() ? 0 : millis(last));
            resp.addProperty("allRefundedTime", refunded(order) ? millis(last) : 0);
            JsonArray backs = new JsonArray();
            for (JsonObject cashBack : cashBacks(order)) {
                JsonObject item = cashBack.deepCopy();
                for (String field : new String[]{"status", "typeMag", "failureMag", "cashbackTime"}) {
                    if (!item.has(field)) item.addProperty(field, "");
                }
                backs.add(item);
            }
            resp.add("storeOrderCashBackList", backs);
            JsonObject details = new JsonObject();
            details.addProperty("orderId", str(order, "orderId"));
            details.add("storeOrderResponse", resp);
            return details;
        });

        server.on("storeapp/v2/getMessage", r -> {
            // without a storeId: the messages addressed to the requesting user
            String storeId = r.get("storeId"), msgType = r.get("msgType"), userId = r.get("userId");
            List<JsonObject> items = s.where("messages", m -> (storeId.isEmpty() ? userId.equals(str(m, "userId")) : storeId.equals(str(m, "storeId")))
                    && msgType.equals(str(m, "msgType")));
            items.sort(Comparator.comparing((JsonObject m) -> str(m, "msgTime")).reversed());
            List<JsonObject> answer = new ArrayList<>();
            for (JsonObject m : items) {
                JsonObject item = m.deepCopy();
                for (String field : new String[]{"msgTitle", "msgTime", "msgContent", "titleImg", "graphicStatus", "graphicUrl", "readFlag"}) {
                    if (!item.has(field)) item.addProperty(field, "");
                }
                answer.add(item);
            }
            return page(answer, r, null);
        });

        server.on("storeapp/v2/updateMessageReadFlag", r -> {
            JsonObject message = s.find("messages", "msgId", r.need("msgId"));
            if (message == null || !r.get("storeId").equals(str(message, "storeId"))) throw new StubServer.Refusal("消息不存在");
            message.addProperty("readFlag", r.get("readFlag").isEmpty() ? "1" : r.get("readFlag"));
            return "OK";
        });

        server.on("storeapp/v2/getStoreListV2", r -> {
            String userId = r.get("userId"), mobile = r.get("mobile");
            if (userId.isEmpty()) userId = String.valueOf(str(s.find("accounts", "userPhone", mobile), "userId"));
            String owner = userId;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject store : s.where("stores", st -> owner.equals(str(st, "userId")) || (!mobile.isEmpty() && mobile.equals(str(st, "contactPhone"))))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"storeId", "storeName", "storeStatus", "pauseStatus", "rejectReason", "storeAddress", "storePhoto"}) {
                    item.addProperty(field, str(store, field) == null ? ("pauseStatus".equals(field) ? "0" : "") : str(store, field));
                }
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("items", State.array(items));
            return result;
        });

        // the store's application as submitted (the rejected store's data, to edit and send again)
        server.on("storeapp/v2/getShopAppInfo", r -> {
            JsonObject store = store(s, r);
            if (!r.get("userId").equals(str(store, "userId"))) throw new StubServer.Refusal("无权查看该店铺");
            JsonObject info = store.deepCopy();
            info.remove("secPwd"); // the secondary password never leaves the server
            return info;
        });

        server.on("storeapp/v2/getCatName", r -> {
            JsonObject result = new JsonObject();
            result.add("catNmMap", State.array(s.table("categories")));
            return result;
        });

        server.on("storeapp/v2/getBuyCode", r -> {
            JsonObject store = store(s, r);
            JsonObject price = s.settings.getAsJsonObject("storeQrCode");
            String storeId = str(store, "storeId");
            JsonObject qr = new JsonObject();
            qr.addProperty("storeName", str(store, "storeName"));
            // "6" = the store still has to buy its QR code; a paid one moves the store on
            qr.addProperty("isBuy", "6".equals(str(store, "storeStatus")) ? "1" : "2");
            qr.addProperty("money", price.get("price").getAsInt());
            qr.addProperty("qrcodeAmount", str(price, "amount"));
            String path = "files/qrcode-" + storeId + ".png";
            if (!"6".equals(str(store, "storeStatus"))) {
                if (!s.files.containsKey(path)) s.files.put(path, State.png("qrcode-" + storeId));
                qr.addProperty("storeCode", s.baseUrl + path);
                qr.addProperty("qrcodeImage", s.baseUrl + path);
            }
            return qr;
        });

        server.on("storeapp/v2/getQrcodePrepayInfo", r -> {
            JsonObject store = store(s, r);
            // an unpaid prepay order: only the payment notice (which never comes here) would mark it paid
            JsonObject payment = new JsonObject();
            payment.addProperty("userId", r.get("userId"));
            payment.addProperty("storeId", str(store, "storeId"));
            payment.addProperty("totalFee", r.get("totalFee"));
            payment.addProperty("description", r.get("description"));
            payment.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            payment.addProperty("status", "unpaid");
            s.insert("payments", "paymentId", payment);
            JsonObject info = new JsonObject();
            info.addProperty("appId", r.get("appid"));
            info.addProperty("partnerId", str(s.settings.getAsJsonObject("storeQrCode"), "partnerId"));
            info.addProperty("prepayId", str(payment, "prepayId"));
            info.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("packageValue", "Sign=WXPay");
            info.addProperty("sign", md5(str(info, "appId") + str(info, "partnerId") + str(info, "prepayId")
                    + str(info, "nonceStr") + str(info, "timeStamp")));
            return info;
        });

        server.on("storeapp/v2/getMailingAddressList", r -> {
            String userId = Account.account(s, r).get("userId").getAsString();
            JsonObject result = new JsonObject();
            result.add("items", State.array(State.page(s.where("mailingAddresses", a -> userId.equals(str(a, "userId"))),
                    r.num("numStart", 1), r.num("pageCount", 500), 1)));
            return result;
        });
        server.on("storeapp/v2/saveMailingAddress", r -> {
            Account.account(s, r);
            JsonObject address = new JsonObject();
            address.addProperty("userId", r.get("userId"));
            for (String field : new String[]{"recipient", "mobile", "zipCode", "mailingAddress"}) address.addProperty(field, r.need(field));
            return s.insert("mailingAddresses", "id", address);
        });
        server.on("storeapp/v2/deleteMailingAddress", r -> {
            JsonObject address = s.find("mailingAddresses", "id", r.need("mailingAddressId"));
            if (address == null) throw new StubServer.Refusal("地址不存在");
            s.table("mailingAddresses").remove(address);
            return null;
        });
    }

    private static JsonObject store(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject store = s.find("stores", "storeId", r.need("storeId"));
        if (store == null) throw new StubServer.Refusal("店铺不存在");
        return store;
    }

    /** The store centre (ShopVIPUserStatus) from the store's row; a store without VIP fields has applied for nothing. */
    private static JsonObject center(State s, JsonObject store) {
        JsonObject center = new JsonObject();
        String[][] fields = {{"confirmStatus", "0"}, {"storeService", "0"}, {"serviceType", "1"}, {"merchOpenStatus", "0"},
                {"storeName", ""}, {"storePhoto", ""}};
        for (String[] field : fields) {
            String value = str(store, field[0]);
            center.addProperty(field[0], value == null ? field[1] : value);
        }
        // the VIP coin balance is the wallet's, the one the VIP withdrawal spends
        JsonObject wallet = s.find("vipWallets", "storeId", str(store, "storeId"));
        center.addProperty("catAmout", wallet == null ? "0" : str(wallet, "quamevexCurrency"));
        center.addProperty("storeVipAuditing", vipPage(s, "1".equals(str(center, "storeService")) ? "auditingUrl" : "introUrl"));
        center.addProperty("vipAgreement", vipPage(s, "agreementUrl"));
        return center;
    }

    private static String vipPage(State s, String name) {
        return str(s.settings.getAsJsonObject("storeVip"), name);
    }

    /** The store's day/week/month figures and the last 7 days' order and refund counts. */
    private static JsonObject business(State s, JsonObject store) {
        LocalDate today = LocalDate.now();
        LocalDate[] from = {today, today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1)};
        String[][] names = {{"本日订单笔数", "本日营业额", "本日商家收益"}, {"本周订单笔数", "本周营业总额", "本周商家收益"},
                {"本月订单笔数", "本月营业总额", "本月商家收益"}};
        List<JsonObject> orders = orders(s, str(store, "storeId"));
        JsonArray data = new JsonArray();
        for (int i = 0; i < 3; i++) {
            int count = 0;
            double turnover = 0, income = 0;
            for (JsonObject order : orders) {
                if (day(str(order, "orderTime")).isBefore(from[i])) continue;
                count++;
                turnover += num(order, "orderAmount");
                income += num(order, "orderAmount") * num(order, "cashbackRatio") / 100;
            }
            data.add(names[i][0] + "@" + count);
            data.add(names[i][1] + "@" + State.money(turnover));
            data.add(names[i][2] + "@" + State.money(income));
            data.add("@");
        }
        data.add("参与白吃计划订单笔数@" + orders.stream().filter(o -> money(o) > 0).count());
        JsonArray items = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String date = today.minusDays(i).toString();
            int placed = 0, refunds = 0;
            for (JsonObject order : orders) {
                if (str(order, "orderTime").startsWith(date)) placed++;
                for (JsonObject cashBack : cashBacks(order)) {
                    if (!"0".equals(str(cashBack, "status")) && str(cashBack, "cashbackTime").startsWith(date)) refunds++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", date.substring(5));
            item.addProperty("orderNumber", String.valueOf(placed));
            item.addProperty("refundDetails", String.valueOf(refunds));
            items.add(item);
        }
        JsonObject operate = new JsonObject();
        operate.addProperty("curveCount", String.valueOf(items.size()));
        operate.add("businessData", data);
        operate.add("items", items);
        return operate;
    }

    /** The store's customer orders, newest first. */
    private static List<JsonObject> orders(State s, String storeId) {
        List<JsonObject> orders = s.where("orders", o -> storeId.equals(str(o, "storeId")));
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
        return orders;
    }

    private static List<JsonObject> cashBacks(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        if (order.has("cashBacks")) order.getAsJsonArray("cashBacks").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** What the customer gets back: the part of the amount above the discount (cashbackRatio in tenths of 折, 90 = 9折). */
    private static double money(JsonObject order) {
        return Math.round(num(order, "orderAmount") * (100 - num(order, "cashbackRatio"))) / 100.0;
    }

    /** Paid back so far (records with status "0" failed). */
    private static double back(JsonObject order) {
        double sum = 0;
        for (JsonObject cashBack : cashBacks(order)) if (!"0".equals(str(cashBack, "status"))) sum += num(cashBack, "backAmount");
        return sum;
    }

    private static boolean refunded(JsonObject order) {
        return back(order) >= money(order) - 0.005;
    }

    private static boolean failed(JsonObject order) {
        List<JsonObject> list = cashBacks(order);
        return !list.isEmpty() && "0".equals(str(list.get(list.size() - 1), "status"));
    }

    private static String lastRefund(JsonObject order) {
        String last = "";
        for (JsonObject cashBack : cashBacks(order)) {
            if (!"0".equals(str(cashBack, "status")) && str(cashBack, "cashbackTime").compareTo(last) > 0) last = str(cashBack, "cashbackTime");
        }
        return last;
    }

    /** A page (numStart counts from 1) as PageBean, with orderCount when given. */
    private static JsonObject page(List<JsonObject> rows, StubServer.Req r, String orderCount) {
        JsonObject result = new JsonObject();
        result.add("items", State.array(State.page(rows, r.num("numStart", 1), r.num("pageCount", 20), 1)));
        if (orderCount != null) result.addProperty("orderCount", orderCount);
        return result;
    }

    private static double num(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static LocalDate day(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

}
