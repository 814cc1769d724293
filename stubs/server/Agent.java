// Stand-in backend: the agent's screens — its stores and their figures, salesmen, open-store messages,
// bank card, incomes, QR-code refund queue, discount reviews, complaint reviews, sub-agents, profits.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.State.get;
import static server.State.money;
import static server.State.newest;
import static server.State.now;
import static server.State.obj;
import static server.State.str;

class Agent {

    /** Days a store has to answer a complaint before the agent's list shows it as overdue (已超时). */
    private static final int COMPLAINT_DAYS = 7;

    static void register(StubServer server) {
        State s = server.state;

        // ---- the agent's stores (opened ones: storeStatus 6..10) with their order figures ----
        server.on("storeapp/v2/getAgentStoreList", r -> {
            String agentId = r.need("agentId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject store : stores(s, st -> agentId.equals(str(st, "agentId")))) items.add(storeItem(s, store));
            return page(items, r, "pageCount", 1);
        });
        server.on("storeapp/v2/getAgentMemberList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject man : s.where("salesmen", m -> r.get("agentId").equals(str(m, "agentId")))) {
                JsonObject item = obj("memberCode", get(man, "memberCode"), "sellerName", get(man, "name"),
                        "sellerPhone", get(man, "userPhone"), "sellerImageURL", get(man, "imageUrl"));
                item.addProperty("sellerStore", String.valueOf(signed(s, get(man, "memberCode")).size()));
                items.add(item);
            }
            return page(items, r, "pageCount", 1);
        });
        server.on("storeapp/v2/getAgentStoreListByMemberCode", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject store : signed(s, r.need("memberCode"))) {
                items.add(obj("storeId", get(store, "storeId"), "storeName", get(store, "storeName"), "storeImageURL", image(store)));
            }
            return page(items, r, "pageCount", 1);
        });

        // ---- open-store applications and new-store recommendations sent to the agent (msgType 1 unread, 2 read) ----
        server.on("storeapp/v2/getOpenStoreMessageList", r -> {
            String agentId = r.need("agentId");
            return page(newest(s.where("openStores", o -> agentId.equals(str(o, "agentId"))), "msgTime"), r, "pageCount", 1);
        });
        server.on("storeapp/v2/getOpenStoreDetails", r -> {
            JsonObject apply = s.find("openStores", "openStoreId", r.need("openStoreId"));
            if (apply == null) return null;
            apply.addProperty("msgType", 2);
            JsonObject details = apply.deepCopy();
            if (!details.has("catImgeList")) details.add("catImgeList", new JsonArray());
            return details;
        });

        // ---- the agent's own account: bank card, incomes, profits, sub-agents ----
        server.on("storeapp/v2/getUserBankInfo", r -> {
            JsonObject agent = agent(s, r);
            return obj("accountName", get(agent, "accountName"), "bankName", get(agent, "companyBankName"),
                    "effectTime", get(agent, "effectTime"), "cardNumber", get(agent, "companyBankNumber"), "storeId", r.get("storeId"));
        });
        // 消费收益: the agent's share (incomeRate %) of every customer order of its stores
        server.on("storeapp/v2/getTakePercertage", r -> {
            JsonObject agent = agent(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject store : stores(s, st -> get(agent, "agentId").equals(str(st, "agentId")))) {
                for (JsonObject order : s.where("orders", o -> get(store, "storeId").equals(str(o, "storeId")))) {
                    items.add(income(get(order, "orderCode"), store, get(order, "orderTime"), num(order, "orderAmount"), num(agent, "incomeRate")));
                }
            }
            return page(newest(items, "dateTime"), r, "pageCount", 1);
        });
        // 二维码收益: the agent's share (qrIncomeRate %) of its stores' QR-code purchases; one page
        server.on("storeapp/v2/getQrCodeIncome", r -> {
            JsonObject agent = agent(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject store : stores(s, st -> get(agent, "agentId").equals(str(st, "agentId")))) {
                for (JsonObject buy : s.where("qrcodePurchases", p -> get(store, "storeId").equals(str(p, "storeId")))) {
                    String number = str(buy, "orderNumber") != null ? get(buy, "orderNumber")
                            : "QR" + get(buy, "payTime").replaceAll("\\D", "") + get(store, "storeId");
                    items.add(income(number, store, get(buy, "payTime"), num(buy, "amount"), num(agent, "qrIncomeRate")));
                }
            }
            return page(newest(items, "dateTime"), r, "pageCount", 1);
        });
        // the QR-code purchase money still to be paid back (amount - backAmount), oldest purchase first;
        // an agent sees its stores' places in the queue
        server.on("storeapp/v2/getStoreCashBackList", r -> {
            String agentId = "3".equals(r.get("userType")) ? get(agent(s, r), "agentId") : null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject buy : s.table("qrcodePurchases")) {
                JsonObject store = s.find("stores", "storeId", str(buy, "storeId"));
                double left = num(buy, "amount") - num(buy, "backAmount");
                if (store == null || left <= 0.005 || agentId != null && !agentId.equals(str(store, "agentId"))) continue;
                items.add(obj("storeId", get(store, "storeId"), "storeName", get(store, "storeName"), "storeImage", image(store),
                        "auditTime", get(buy, "payTime"), "cashBackMoney", money(left)));
            }
            items.sort(Comparator.comparing((JsonObject q) -> get(q, "auditTime")));
            return page(items, r, "pageCount", 1);
        });
        agentApp(server, s);

        // ---- discount changes of the agent's stores (table "discounts": status 1 pending, 2 passed, 3 rejected) ----
        server.on("storeapp/v2/getReviewActivityInfoList", r -> {
            boolean done = "2".equals(r.get("status"));
            String agentId = r.need("agentId");
            List<JsonObject> rows = s.where("discounts", d -> agentId.equals(str(s.find("stores", "storeId", str(d, "storeId")), "agentId"))
                    && (done ? "2".equals(str(d, "status")) || "3".equals(str(d, "status")) : "1".equals(str(d, "status"))));
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(rows.size()));
            result.add("data", page(newest(rows, done ? "updateDate" : "createDate"), r, "pageSize", 1).get("items"));
            return result;
        });
        server.on("storeapp/v2/getBusinessDetails", r -> {
            JsonObject change = s.find("discounts", "aid", r.need("aId"));
            return change == null ? null : change.deepCopy();
        });
        server.on("storeapp/v2/reviewActivityInfo", r -> {
            JsonObject change = s.find("discounts", "aid", r.need("aId"));
            if (change == null) throw new StubServer.Refusal("折扣申请不存在");
            if (!"1".equals(str(change, "status"))) throw new StubServer.Refusal("该申请已审核");
            String status = r.need("status");
            if (!"2".equals(status) && !"3".equals(status)) throw new StubServer.Refusal("审核状态错误");
            change.addProperty("status", status);
            change.addProperty("updateDate", now());
            change.addProperty("rejectReason", "3".equals(status) ? r.get("rejectReason") : "");
            if ("2".equals(status)) ShopMore.applyDiscount(s, change);
            return obj("status", "ok");
        });

        // ---- complaints about the agent's stores (table "complaints", handled by the store in ShopMore) ----
        // agent tabs: 1 the store has to answer, 2 answered and waiting for the agent, 3 done, 4 unanswered too long
        server.on("storeapp/v2/qureyProxyCatStoreReportV2", r -> {
            JsonObject account = null;
            for (JsonObject row : s.table("accounts")) {
                if (r.need("regionAgentLoginName").equals(str(row, "userPhone")) && "3".equals(str(row, "userType"))) account = row;
            }
            if (account == null) throw new StubServer.Refusal(211, "代理商不存在");
            String agentId = get(account, "agentId"), status = r.get("status");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : s.table("complaints")) {
                JsonObject store = s.find("stores", "storeId", str(c, "storeId"));
                if (!agentId.equals(str(store, "agentId")) || !status.equals(String.valueOf(tab(c)))) continue;
                JsonObject item = obj("reviewId", get(c, "reviewId"), "storeReportId", get(c, "storeReportId"), "storeReviewStatus", status,
                        "storeName", get(store, "storeName"), "storeAddress", get(store, "storeAddress"), "createDate", get(c, "createDate"),
                        "hearDate", get(c, "hearDate"), "agentUpdateDate", get(c, "agentUpdateDate"));
                items.add(item);
            }
            JsonObject result = page(newest(items, "createDate"), r, "pageCount", 0);
            result.addProperty("reportCount", String.valueOf(items.size()));
            return result;
        });
        server.on("storeapp/v2/qureyAgentReportDetail", r -> {
            JsonObject c = s.find("complaints", "reviewId", r.get("reviewId"));
            if (c == null && !r.get("storeReportId").isEmpty()) c = s.find("complaints", "storeReportId", r.get("storeReportId"));
            if (c == null) return null;
            JsonObject details = c.deepCopy();
            JsonObject store = s.find("stores", "storeId", str(c, "storeId"));
            details.addProperty("storeName", get(store, "storeName"));
            details.addProperty("storeAddress", get(store, "storeAddress"));
            if (!details.has("memberItems")) details.add("memberItems", new JsonArray());
            // the pictures the store uploaded with its answer (uploadFile type 3 under the answer's storeReportId)
            String answer = get(c, "storeReportId");
            JsonArray pictures = new JsonArray();
            for (JsonObject up : s.where("uploads", u -> "3".equals(str(u, "imageType")) && !answer.isEmpty() && answer.equals(str(u, "reviewId")))) {
                pictures.add(s.baseUrl + get(up, "filePath"));
            }
            details.add("storeImageItems", pictures);
            return details;
        });
        // "3" passes the store's answer (done), "4" rejects it with a reason (the store answers again)
        server.on("storeapp/v2/agentReportPass", r -> {
            JsonObject c = s.find("complaints", "reviewId", r.need("reviewId"));
            if (c == null) throw new StubServer.Refusal("投诉不存在");
            if (tab(c) != 2) throw new StubServer.Refusal("该投诉当前不能审核");
            String verdict = r.need("agentReviewStatus"), content = r.get("agentContent").trim();
            if (!"3".equals(verdict) && !"4".equals(verdict)) throw new StubServer.Refusal("审核状态错误");
            if ("4".equals(verdict) && content.isEmpty()) throw new StubServer.Refusal("驳回内容不能为空！");
            String time = now();
            for (String field : new String[]{"storeReviewStatus", "userReviewStatus", "agentReviewStatus"}) c.addProperty(field, verdict);
            c.addProperty("agentContent", content);
            c.addProperty("agentUpdateDate", time);
            c.addProperty("reviewUpdateDate", time);
            c.addProperty("statusChange", "1");
            if ("4".equals(verdict)) {
                if (!c.has("reportReviewReject")) c.add("reportReviewReject", new JsonArray());
                c.getAsJsonArray("reportReviewReject").add(obj("storeReportId", get(c, "storeReportId"), "createDateReport", time,
                        "storeContent", get(c, "storeContent"), "agentContent", content));
            }
            return obj("status", "ok", "storeReportId", get(c, "storeReportId"));
        });

        // the older message list paged by token (public platform posts: "messages" rows without a storeId or userId)
        server.on("storeapp/v2/getTweetList", r -> {
            List<JsonObject> rows = newest(s.where("messages", m -> str(m, "storeId") == null && str(m, "userId") == null
                    && (r.get("type").isEmpty() || r.get("type").equals(str(m, "msgType")))
                    && (r.get("tag").isEmpty() || r.get("tag").equals(str(m, "tag")))), "msgTime");
            int from = r.num("pageToken", 0), to = Math.min(rows.size(), from + 20);
            JsonObject result = new JsonObject();
            result.add("items", State.array(from < to ? rows.subList(from, to) : new ArrayList<>()));
            result.addProperty("prevPageToken", String.valueOf(from));
            result.addProperty("nextPageToken", to < rows.size() ? String.valueOf(to) : "");
            return result;
        });
    }

    /** agentapp/v2: the city agent's sub-agents, one sub-agent, the agent's settled profits. */
    private static void agentApp(StubServer server, State s) {
        server.on("agentapp/v2/getSubAgentList", r -> {
            String agentId = get(agent(s, r), "agentId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sub : s.where("agents", a -> agentId.equals(str(a, "parentAgentId")))) items.add(subAgent(s, sub));
            return page(items, r, "pageCount", 1);
        });
        server.on("agentapp/v2/getSubAgentInfo", r -> {
            JsonObject sub = s.find("agents", "agentId", r.need("agentId"));
            if (sub == null) throw new StubServer.Refusal("代理商不存在");
            return subAgent(s, sub);
        });
        server.on("agentapp/v2/getProfitList", r -> {
            JsonObject agent = agent(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject profit : s.where("agentProfits", p -> get(agent, "agentId").equals(str(p, "agentId")))) {
                items.add(obj("userBankNumber", get(agent, "companyBankNumber"), "arrivalTime", get(profit, "arrivalTime"),
                        "accountMoney", get(profit, "accountMoney"), "settlementTime", get(profit, "settlementTime")));
            }
            return page(newest(items, "settlementTime"), r, "pageCount", 1);
        });
    }

    /** The agent row of the request's userId (an agent account), or a refusal. */
    private static JsonObject agent(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject agent = s.find("agents", "agentId", str(Account.account(s, r), "agentId"));
        if (agent == null) throw new StubServer.Refusal("不是代理商账户");
        return agent;
    }

    private static JsonObject subAgent(State s, JsonObject sub) {
        JsonObject item = obj("agentId", get(sub, "agentId"), "companyName", get(sub, "companyName"), "companyPhone", get(sub, "companyPhone"),
                "companyAddress", get(sub, "companyAddress"), "companyBankName", get(sub, "companyBankName"),
                "companyBankNumber", get(sub, "companyBankNumber"), "companyURL", get(sub, "companyURL"), "manageArea", get(sub, "manageArea"));
        item.addProperty("storeCount", String.valueOf(stores(s, st -> get(sub, "agentId").equals(str(st, "agentId"))).size()));
        return item;
    }

    /** Opened stores (storeStatus 6..10) that pass the test, by storeId. */
    private static List<JsonObject> stores(State s, Predicate<JsonObject> test) {
        List<JsonObject> rows = s.where("stores", st -> {
            String status = get(st, "storeStatus");
            return status.matches("\\d+") && Integer.parseInt(status) >= 6 && test.test(st);
        });
        rows.sort(Comparator.comparing((JsonObject st) -> get(st, "storeId")));
        return rows;
    }

    /** The stores a salesman signed. */
    private static List<JsonObject> signed(State s, String memberCode) {
        return stores(s, st -> memberCode.equals(str(st, "memberCode")));
    }

    /** AgentStoreItem: turnover, cash back paid and still owed to customers, orders of the last 30 days. */
    private static JsonObject storeItem(State s, JsonObject store) {
        double turnover = 0, paid = 0, owed = 0;
        int month = 0;
        String since = LocalDate.now().minusDays(30).toString();
        for (JsonObject order : s.where("orders", o -> get(store, "storeId").equals(str(o, "storeId")))) {
            double back = 0;
            if (order.has("cashBacks")) {
                for (JsonElement e : order.getAsJsonArray("cashBacks")) {
                    if (!"0".equals(str(e.getAsJsonObject(), "status"))) back += num(e.getAsJsonObject(), "backAmount");
                }
            }
            // what the customer gets back: the part above the discount (cashbackRatio 90 = 9折)
            double due = Math.round(num(order, "orderAmount") * (100 - num(order, "cashbackRatio"))) / 100.0;
            turnover += num(order, "orderAmount");
            paid += back;
            owed += Math.max(0, due - back);
            if (get(order, "orderTime").compareTo(since) >= 0) month++;
        }
        JsonObject item = obj("storeId", get(store, "storeId"), "storeName", get(store, "storeName"), "storeImageURL", image(store),
                "storeMoney", money(turnover), "storeCashbackMoney", money(paid), "storeWaitBackMoney", money(owed),
                "memberCode", get(store, "memberCode"));
        item.addProperty("storeSellNumber", String.valueOf(month));
        return item;
    }

    /** UserMoneyItem: the agent's income (rate in %) from one amount. */
    private static JsonObject income(String number, JsonObject store, String time, double amount, double rate) {
        JsonObject item = obj("orderNumber", number, "shopName", get(store, "storeName"), "dateTime", time);
        item.addProperty("orderAmount", amount);
        item.addProperty("income", Math.round(amount * rate) / 100.0);
        return item;
    }

    /** The agent's list tab of a complaint: ShopMore's type() (1 to answer, 2 answered, 3 done, 4 rejected, 5 withdrawn),
     *  with an answer owed for more than COMPLAINT_DAYS shown as 4 (overdue); 0 = in no tab. */
    private static int tab(JsonObject c) {
        String store = get(c, "storeReviewStatus"), user = get(c, "userReviewStatus");
        int type = "5".equals(user) ? 5 : "1".equals(store) || "1".equals(user) ? 1 : "2".equals(store) || "2".equals(user) ? 2
                : "3".equals(store) ? 3 : "4".equals(store) ? 4 : 0;
        if (type == 2 || type == 3) return type;
        if (type != 1 && type != 4) return 0;
        String since = get(c, "reviewUpdateDate").isEmpty() ? get(c, "createDate") : get(c, "reviewUpdateDate");
        return since.compareTo(LocalDate.now().minusDays(COMPLAINT_DAYS).toString()) < 0 ? 4 : 1;
    }

    private static String image(JsonObject store) {
        return str(store, "storePhoto") != null ? get(store, "storePhoto") : get(store, "storeImageUrl");
    }

    /** A page of rows as PageBean; without the size field the whole list. */
    private static JsonObject page(List<JsonObject> rows, StubServer.Req r, String sizeField, int firstPage) {
        JsonObject result = new JsonObject();
        int size = r.num(sizeField, rows.size());
        result.add("items", State.array(State.page(rows, r.num("numStart", firstPage), size, firstPage)));
        return result;
    }

    private static double num(JsonObject row, String field) {
        String value = get(row, field).trim();
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

}
