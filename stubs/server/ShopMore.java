// Stand-in backend: the shop's cash (withdrawals, bank account, payment limits), VIP wallet, members and clerks,
// discount mode and its changes, recommended goods, invoices, complaints, image uploads, secondary-password check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

import static server.State.get;
import static server.State.md5;
import static server.State.money;
import static server.State.newest;
import static server.State.now;
import static server.State.obj;
import static server.State.str;

/**
 * Answers the shop app's cash, VIP, clerk, discount, goods, upload, invoice, complaint and
 * secondary-password paths by registering handlers on the server through the private wrapper,
 * which turns a NumberFormatException into a refusal with code 2. Most handlers resolve the store
 * from the request's storeId and refuse when it is absent. They then filter rows of the server's
 * shared State tables by that storeId, change the stored JsonObjects in place, and return a JSON
 * result or throw a Refusal. Lists are paged with numStart defaulting to 1 and pageCount to 20. A
 * discount change either waits in "discounts" for review or goes through applyDiscount at once. A
 * scheduled one kept under "subscribe" becomes the current setting when getUserRateInfo4 reads it
 * on or after its start date.
 */
class ShopMore {
    private static final String[] TABLES = {"members", "clerks", "vipMembers", "vipRewards", "vipWallets", "withdrawals",
            "discountHistory", "discounts", "goods", "uploads", "qrcodePurchases", "invoices", "complaints"};
    private static final String[] BANK_FIELDS = {"accountName", "cardNumber", "bankType", "accountProp", "bankName", "bankBranch", "bankBranchNo"};

    static void register(StubServer server) {
        State s = server.state;

        // ---- cash: withdraw lists by state (1 待提现, 2 可提现, 3 提现中, 4 已提现, 5 提现失败) ----
        on(server, "storeapp/v2/getWithDrawListV2", r -> {
            JsonObject store = store(s, r);
            String state = r.need("iswithdrow");
            List<JsonObject> rows = newest(of(s, "withdrawals", store, w -> state.equals(str(w, "state"))), "payTime");
            JsonObject result = page(rows, r);
            result.addProperty("totalAmount", money(sum(rows, "orderAmount")));
            // the technical service fees of the same rows (the tabs show them as 技术服务费)
            result.addProperty("totalRate", money(sum(rows, "merchatsBankFee")));
            result.addProperty("cardNumber", get(bank(s, store), "cardNumber"));
            return result;
        });
        // 全部提现: the fee is paid by WeChat first; only its payment notice (which never comes here) starts the withdrawal
        on(server, "storeapp/v2/withdrawRateV2", r -> {
            JsonObject store = store(s, r);
            List<JsonObject> rows = of(s, "withdrawals", store, w -> "2".equals(str(w, "state")));
            if (rows.isEmpty()) throw new StubServer.Refusal("当前没有可提现金额");
            double amount = sum(rows, "orderAmount");
            JsonArray ids = new JsonArray();
            rows.forEach(w -> ids.add(str(w, "id")));
            JsonObject payment = obj("storeId", id(store), "description", "提现手续费", "amount", money(amount),
                    "totalFee", money(amount * Double.parseDouble(str(s.settings, "withdrawFeeRate"))),
                    "prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""), "status", "unpaid", "createDate", now());
            payment.add("withdrawIds", ids);
            s.insert("payments", "paymentId", payment);
            JsonObject info = obj("app_id", r.get("appid"), "partnerId", str(s.settings, "wechatPartnerId"),
                    "prepay_id", str(payment, "prepayId"), "nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "time_stamp", String.valueOf(System.currentTimeMillis() / 1000), "package_value", "Sign=WXPay");
            info.addProperty("sign", md5(str(info, "app_id") + str(info, "partnerId") + str(info, "prepay_id")
                    + str(info, "nonce_str") + str(info, "time_stamp")));
            return info;
        });
        // 重新提现: the failed withdrawals are sent again
        on(server, "storeapp/v2/withdrawErrorRate", r -> {
            List<JsonObject> rows = of(s, "withdrawals", store(s, r), w -> "5".equals(str(w, "state")));
            if (rows.isEmpty()) throw new StubServer.Refusal("没有提现失败的记录");
            for (JsonObject w : rows) {
                w.addProperty("state", "3");
                w.addProperty("withdrawApplyTime", now());
            }
            return null;
        });

        // ---- withdraw bank account: the current account, or the latest change while it is reviewed ("0") or rejected ("1") ----
        on(server, "storeapp/v2/getInfo", r -> {
            JsonObject store = store(s, r);
            JsonObject current = bank(s, store);
            JsonObject change = openChange(s, store);
            JsonObject info = new JsonObject();
            for (String field : BANK_FIELDS) info.addProperty(field, get(change != null ? change : current, field));
            info.addProperty("merchantTypeId", current == null ? "1" : get(current, "merchantTypeId"));
            info.addProperty("status", get(change, "status"));
            info.addProperty("recordId", get(change, "recordId"));
            info.addProperty("remarks", get(change, "remarks"));
            return info;
        });
        on(server, "storeapp/v2/sendShortMessageCode", r -> {
            s.makeSmsCode(r.need("userPhone"));
            return null;
        });
        on(server, "storeapp/v2/changeCiticBankInfo", r -> {
            JsonObject store = store(s, r);
            JsonObject change = openChange(s, store);
            if (change != null && "0".equals(str(change, "status"))) throw new StubServer.Refusal("您的信息正在审核中，请耐心等待");
            if (change != null && !r.get("recordId").equals(str(change, "recordId"))) throw new StubServer.Refusal("信息读取失败，请稍后再试");
            for (String field : new String[]{"accountName", "cardNumber", "bankBranch", "bankBranchNo"}) r.need(field);
            if (!s.useSmsCode(r.get("userPhone"), r.get("verificationCode"))) throw new StubServer.Refusal("验证码错误");
            JsonObject record = change != null ? change : obj("storeId", id(store));
            for (String field : BANK_FIELDS) record.addProperty(field, r.get(field));
            record.addProperty("userPhone", r.get("userPhone"));
            record.addProperty("status", "0");
            record.addProperty("remarks", "");
            record.addProperty("createDate", now());
            if (change == null) s.insert("bankChanges", "recordId", record);
            return null;
        });

        // ---- payment limits ----
        on(server, "storeapp/v2/getStorePayPermission", r -> {
            JsonObject limits = s.find("payLimits", "storeId", id(store(s, r)));
            return limits != null ? limits : obj("minAmount", "", "maxAmount", "", "paymentInterval", "");
        });
        on(server, "storeapp/v2/updateStorePayPermission", r -> {
            String storeId = id(store(s, r));
            JsonObject limits = s.find("payLimits", "storeId", storeId);
            if (limits == null) s.table("payLimits").add(limits = obj("storeId", storeId));
            for (String field : new String[]{"minAmount", "maxAmount", "paymentInterval"}) limits.addProperty(field, r.need(field));
            return limits;
        });

        // ---- VIP wallet (amounts in fen) ----
        on(server, "storeapp/v2/getStoreMaobcCurrencyWithraw", r -> {
            JsonObject store = store(s, r);
            JsonObject info = wallet(s, store).deepCopy();
            JsonObject account = bank(s, store);
            info.addProperty("bankId", get(account, "bankId"));
            info.addProperty("bankBranch", get(account, "bankBranch"));
            info.addProperty("bankCard", get(account, "cardNumber"));
            info.addProperty("followBaiChiMao", str(s.settings, "followQrCode"));
            return info;
        });
        on(server, "storeapp/v2/storeMaobcCurrencyWithraw", r -> {
            JsonObject store = store(s, r);
            JsonObject wallet = wallet(s, store);
            long amount = (long) number(r.need("withrawAoumt"));
            long balance = (long) number(str(wallet, "quamevexCurrency"));
            if (amount <= 0) throw new StubServer.Refusal("请输入提现金额");
            if (amount > balance) throw new StubServer.Refusal("提现金额不能超出可提现金额");
            String type = r.need("withrawType");
            String account = "1".equals(type) ? r.need("weChat") : "3".equals(type) ? r.need("aliPay") : r.need("bankCard");
            wallet.addProperty("quamevexCurrency", String.valueOf(balance - amount));
            wallet.addProperty("withdrawWait", String.valueOf((long) number(str(wallet, "withdrawWait")) + amount));
            if ("1".equals(type)) wallet.addProperty("weChatId", account);
            if ("3".equals(type)) wallet.addProperty("aliPay", account);
            JsonObject withdrawal = obj("storeId", id(store), "walletId", str(wallet, "walletId"), "withrawType", type, "account", account,
                    "withrawAoumt", String.valueOf(amount), "status", "1", "createDate", now());
            for (String field : new String[]{"openingBank", "serviceFee", "taxTicket", "openUserName", "mobile", "expressCompany", "expressCode"}) {
                withdrawal.addProperty(field, r.get(field));
            }
            s.insert("vipWithdrawals", "id", withdrawal);
            return ok();
        });

        // ---- VIP members, recommendation rewards, clerks ----
        on(server, "storeapp/v2/getStoreMemberList", r -> {
            List<JsonObject> rows = newest(of(s, "vipMembers", store(s, r), v -> true), "applyDate");
            JsonObject result = members(s, rows, r);
            result.addProperty("bindingCount", rows.size());
            return result;
        });
        on(server, "storeapp/v2/getStoreVipBusinessInfo", r -> {
            JsonObject store = store(s, r);
            String yesterday = LocalDate.now().minusDays(1).toString();
            List<JsonObject> rows = newest(of(s, "vipMembers", store, v -> true), "applyDate");
            List<JsonObject> rewards = of(s, "vipRewards", store, v -> true);
            JsonObject result = new JsonObject();
            result.addProperty("yesterdayProfit", String.valueOf((long) sum(filter(rewards, v -> get(v, "rewardDate").startsWith(yesterday)), "amount")));
            result.addProperty("totalProfit", String.valueOf((long) sum(rewards, "amount")));
            result.addProperty("yesterdayMemberCount", filter(rows, v -> get(v, "applyDate").startsWith(yesterday)).size());
            result.addProperty("storeMemberCount", rows.size());
            JsonArray items = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(6, rows.size()))) items.add(member(s, row));
            result.add("items", items);
            return result;
        });
        // the clerks who ever were bound, each with how many members they referred
        on(server, "storeapp/v2/getWaiterSpreadDetailed", r -> {
            JsonObject store = store(s, r);
            List<JsonObject> rows = newest(of(s, "clerks", store, c -> "2".equals(str(c, "bindingStatus")) || "6".equals(str(c, "bindingStatus"))), "applyDate");
            JsonObject result = members(s, rows, r);
            for (JsonElement item : result.getAsJsonArray("items")) {
                String memberId = str(item.getAsJsonObject(), "memberId");
                item.getAsJsonObject().addProperty("memberCount", of(s, "vipMembers", store, v -> memberId.equals(str(v, "clerkId"))).size());
            }
            result.addProperty("bindingCount", rows.size());
            result.addProperty("storeBindingCount", of(s, "vipMembers", store, v -> !get(v, "clerkId").isEmpty()).size());
            return result;
        });
        on(server, "storeapp/v2/getMemberDetailed", r -> {
            JsonObject store = store(s, r);
            String clerkId = r.need("memberId");
            List<JsonObject> rows = newest(of(s, "vipMembers", store, v -> clerkId.equals(str(v, "clerkId"))), "applyDate");
            JsonObject result = members(s, rows, r);
            result.addProperty("bindingCount", rows.size());
            result.addProperty("storeBindingCount", of(s, "vipMembers", store, v -> !get(v, "clerkId").isEmpty()).size());
            return result;
        });
        on(server, "storeapp/v2/getMemberLikeInfo", r -> {
            String text = r.need("mobile");
            JsonObject result = new JsonObject();
            result.add("items", State.array(s.where("members", m -> get(m, "mobile").contains(text))));
            return result;
        });
        // bindingStatus: 1 invited (the member has not answered), 2 bound, 3 declined (may be invited again), 6 unbound
        on(server, "storeapp/v2/getMemberBindingList", r -> {
            boolean bound = "2".equals(r.need("bindingStatus"));
            List<JsonObject> rows = newest(of(s, "clerks", store(s, r), c -> bound ? "2".equals(str(c, "bindingStatus"))
                    : "1".equals(str(c, "bindingStatus")) || "3".equals(str(c, "bindingStatus"))), "applyDate");
            JsonObject result = members(s, rows, r);
            result.addProperty("bindingCount", rows.size());
            return result;
        });
        on(server, "storeapp/v2/deleteMember", r -> {
            JsonObject clerk = clerk(s, r, "2", "该店员未绑定");
            clerk.addProperty("bindingStatus", "6");
            return ok();
        });
        on(server, "storeapp/v2/saveMemberBinding", r -> {
            JsonObject store = store(s, r);
            String memberId = r.need("memberId");
            if (s.find("members", "memberId", memberId) == null) throw new StubServer.Refusal("会员不存在");
            List<JsonObject> known = of(s, "clerks", store, c -> memberId.equals(str(c, "memberId")));
            JsonObject clerk = known.isEmpty() ? null : known.get(0);
            if (clerk != null && ("1".equals(str(clerk, "bindingStatus")) || "2".equals(str(clerk, "bindingStatus")))) {
                throw new StubServer.Refusal("该会员已是店员或已在邀请中");
            }
            if (clerk == null) clerk = s.insert("clerks", "bindingId", obj("storeId", id(store), "memberId", memberId));
            clerk.addProperty("bindingStatus", "1");
            clerk.addProperty("applyDate", now());
            return ok();
        });
        on(server, "storeapp/v2/sendBindingMember", r -> {
            JsonObject clerk = clerk(s, r, "3", "当前状态不能再次邀请");
            clerk.addProperty("bindingStatus", "1");
            clerk.addProperty("applyDate", now());
            return ok();
        });

        // ---- discount mode: the store's setting, and its changes (table "discounts", reviewed by the agent) ----
        on(server, "storeapp/v2/getUserRateInfo4", r -> {
            JsonObject store = store(s, r);
            JsonObject set = setting(s, store);
            JsonObject sub = set.getAsJsonObject("subscribe");
            if (sub != null && get(sub, "activityDate").compareTo(now()) <= 0) {
                makeCurrent(set, sub);
                set.remove("subscribe");
                sub = null;
            }
            String current = str(set, "refundModelType");
            int rebate = set.get("cashbackRatio").getAsInt();
            JsonObject d = obj("banStatus", pending(s, store) != null ? "3" : str(set, "banStatus"),
                    "subscribeFlag", sub != null ? "1" : "2", "subscribeDate", sub != null ? get(sub, "activityDate") : "",
                    "refundModelType", current, "ageCount", "");
            d.add("cashbackRatio", set.get("cashbackRatio"));
            d.add("refundsRatio", set.get("refundsRatio"));
            JsonArray modes = new JsonArray();
            for (JsonObject def : s.table("discountModes")) {
                JsonObject mode = def.deepCopy();
                String type = str(mode, "modelType");
                boolean isCurrent = type.equals(current);
                JsonObject rate = rate(mode, String.valueOf(rebate));
                if (isCurrent && rate != null) {
                    d.addProperty("ageCount", get(rate, "ageCount"));
                    for (JsonElement refund : rate.getAsJsonArray("refundsRatioList")) {
                        if (set.get("refundsRatio").getAsString().equals(str(refund.getAsJsonObject(), "refundsRatio"))) {
                            d.addProperty("ageCount", get(refund.getAsJsonObject(), "ageCount"));
                        }
                    }
                }
                JsonObject activity = "4".equals(type) && sub != null ? sub : isCurrent ? view(set) : null;
                mode.addProperty("lineUpNumber", activity == null ? 0 : (int) number(get(activity, "lineupNumber")));
                mode.addProperty("surplusNember", get(set, "surplusNember"));
                mode.addProperty("activityName", "4".equals(type) ? get(activity, "activityName") : "");
                mode.addProperty("activityStartDate", "4".equals(type) ? get(activity, "activityDate") : "");
                mode.addProperty("activityCashbackRatio", "4".equals(type) ? get(sub, "discount") : "");
                mode.addProperty("activityRefundsRatio", "4".equals(type) ? get(sub, "refubdsRatio") : "");
                mode.add("storeRefundList", "3".equals(type) && isCurrent && rate != null ? rate.get("ratioPreinstallList") : new JsonArray());
                modes.add(mode);
            }
            d.add("discountRefundQueryList", modes);
            return d;
        });
        // discount = rebate in tenths ("85" = 8.5折), refundRatio = refund %, refundModel = the mode type
        on(server, "storeapp/v2/changeUserRateInfo4", r -> {
            JsonObject store = store(s, r);
            JsonObject set = setting(s, store);
            if ("1".equals(str(set, "banStatus"))) throw new StubServer.Refusal("当前折扣为签约折扣，不能更改。");
            if (pending(s, store) != null) throw new StubServer.Refusal("折扣变更正在审核中");
            String mode = r.need("refundModel");
            JsonObject def = s.find("discountModes", "modelType", mode);
            if (def == null) throw new StubServer.Refusal("折扣模式不存在");
            String discount = r.need("discount");
            number(discount);
            String createDate = now();
            JsonObject old = view(set);
            JsonObject next = obj("rebateModel", mode, "discount", discount, "refubdsRatio", r.get("refundRatio"),
                    "lineupNumber", r.get("lineupNumber"), "activityName", r.get("activityName"), "activityDate", r.get("activityStartDate"));
            String oldMode = str(old, "rebateModel");
            JsonObject change = obj("storeId", id(store), "agentId", get(store, "agentId"), "aliasName", get(store, "storeName"),
                    "storeAddress", get(store, "storeAddress"), "contactPhone", get(store, "storePhone"), "remarks", str(def, "modelName"),
                    "createDate", createDate, "updateDate", "", "rejectReason", "",
                    "promptly", "4".equals(mode) && "1".equals(r.get("promptly")) ? "1" : "0",
                    "uiType", "3".equals(oldMode) ? ("3".equals(mode) ? "1" : "3") : ("3".equals(mode) ? "4" : "2"),
                    "nowPromotionMode", mode, "oldSurpriseMode", oldMode);
            int surplus = (int) number(get(set, "surplusNember"));
            change.addProperty("oldCount", surplus);
            change.addProperty("nowCount", surplus);
            change.add("oldResponse", old);
            change.add("nowResponse", next);
            boolean review = "2".equals(str(set, "banStatus"));
            change.addProperty("status", review ? "1" : "2");
            if (review) {
                s.insert("discounts", "aid", change);
                for (JsonObject response : new JsonObject[]{old, next}) {
                    response.addProperty("aid", str(change, "aid"));
                    response.addProperty("aliasName", str(change, "aliasName"));
                    response.addProperty("contactPhone", str(change, "contactPhone"));
                    response.addProperty("createDate", createDate);
                }
            } else {
                applyDiscount(s, change);
            }
            JsonObject result = ok();
            result.addProperty("auditingStatus", review ? "1" : "2");
            return result;
        });
        on(server, "storeapp/v2/getStoreHistory", r ->
                page(newest(of(s, "discountHistory", store(s, r), h -> true), "rateTime"), r));

        // ---- recommended goods: merchStatus 1 not listed, 2 listing under review, 3 listed, 4 listing rejected ----
        on(server, "storeapp/v2/getStoreMerchandiseList", r -> {
            JsonObject store = store(s, r);
            boolean listed = "3".equals(r.need("merchStatus"));
            List<JsonObject> all = of(s, "goods", store, g -> true);
            List<JsonObject> rows = newest(filter(all, g -> listed == "3".equals(str(g, "merchStatus"))), "createDate");
            JsonObject result = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject row : State.page(rows, r.num("numStart", 1), r.num("pageCount", 20), 1)) {
                JsonObject item = obj("merchId", str(row, "merchId"), "merchName", str(row, "merchName"), "merchDescribe", str(row, "merchDescribe"),
                        "merchStatus", str(row, "merchStatus"), "reportReason", get(row, "reportReason"));
                item.add("merchPrice", row.get("merchPrice"));
                item.add("merchRebate", row.get("merchRebate"));
                JsonArray images = images(s, "4", "quamevexId", str(row, "merchId"));
                item.addProperty("merchImage", images.size() > 0 ? images.get(0).getAsString() : "");
                items.add(item);
            }
            result.add("items", items);
            result.addProperty("merchCount", String.valueOf(rows.size()));
            result.addProperty("numCount", Math.max(0, s.settings.get("goodsLimit").getAsInt() - all.size()));
            result.addProperty("reportCount", String.valueOf(filter(all, g -> "4".equals(str(g, "merchStatus"))).size()));
            return result;
        });
        on(server, "storeapp/v2/merchIsGrounding", r -> {
            JsonObject goods = goods(s, r.need("merchId"));
            boolean up = "1".equals(r.need("merchStatus"));
            if (!(up ? "1" : "3").equals(str(goods, "merchStatus"))) throw new StubServer.Refusal(up ? "当前状态不能上架" : "当前状态不能下架");
            goods.addProperty("merchStatus", up ? "2" : "1");
            // taken down: its pictures are deleted
            if (!up) s.table("uploads").removeAll(uploads(s, "4", "quamevexId", str(goods, "merchId")));
            return ok();
        });
        on(server, "storeapp/v2/getStoreMerchandiseDetailInfo", r -> {
            JsonObject details = goods(s, r.need("merchId")).deepCopy();
            JsonArray images = images(s, "4", "quamevexId", str(details, "merchId"));
            details.add("merchImageList", images);
            details.add("merchImage", images.deepCopy());
            return details;
        });
        on(server, "storeapp/v2/merchDeleteInfo", r -> {
            JsonObject goods = goods(s, r.need("merchId"));
            s.table("goods").remove(goods);
            s.table("uploads").removeAll(uploads(s, "4", "quamevexId", str(goods, "merchId")));
            return ok();
        });
        on(server, "storeapp/v2/saveStoreMerchandiseInfo", r -> {
            JsonObject store = store(s, r);
            String merchId = r.get("merchId");
            JsonObject goods;
            if (merchId.isEmpty()) {
                if (of(s, "goods", store, g -> true).size() >= s.settings.get("goodsLimit").getAsInt()) throw new StubServer.Refusal("商品数量已达上限");
                goods = s.insert("goods", "merchId", obj("storeId", id(store), "merchStatus", "1", "reportUserName", "", "reportDate", "",
                        "reportReason", "", "createDate", now()));
                goods.addProperty("heatCount", 0);
            } else {
                goods = goods(s, merchId);
                if ("4".equals(str(goods, "merchStatus"))) goods.addProperty("merchStatus", "1");
            }
            for (String field : new String[]{"merchName", "merchDescribe", "merchTags"}) goods.addProperty(field, r.need(field));
            goods.addProperty("merchPrice", number(r.need("merchPrice")));
            goods.addProperty("merchRebate", r.get("merchRebate").trim().isEmpty() ? 0 : number(r.get("merchRebate")));
            goods.addProperty("merchTagName", get(s.find("categories", "catId", r.get("merchTags")), "catName"));
            JsonObject result = ok();
            result.addProperty("merchId", str(goods, "merchId"));
            return result;
        });
        // uploadFile: one or more Base64 images ("b64a,b64b"); a goods (4) or store (2) picture replaces the owner's earlier ones
        on(server, "storeapp/v2/uploadFile", r -> {
            String type = r.get("imageType");
            String owner = r.get("quamevexId");
            if (("2".equals(type) || "4".equals(type)) && !owner.isEmpty()) s.table("uploads").removeAll(uploads(s, type, "quamevexId", owner));
            JsonArray files = new JsonArray();
            for (String part : r.need("uploadFile").split(",")) {
                if (part.trim().isEmpty()) continue;
                JsonObject upload = s.insert("uploads", "fileId", obj("filePath", s.keepUpload(part), "quamevexId", owner,
                        "reviewId", r.get("reviewId"), "imageType", type, "fileType", r.get("fileType")));
                files.add(obj("fileId", str(upload, "fileId"), "filePath", s.baseUrl + str(upload, "filePath")));
            }
            JsonObject result = new JsonObject();
            result.add("sysFileImageList", files);
            return result;
        });

        // ---- invoices for the QR-code purchases ----
        on(server, "storeapp/v2/checkBuyQrcode", r -> {
            JsonObject store = store(s, r);
            double amount = invoiceable(s, store);
            if (amount <= 0) throw new StubServer.Refusal("暂无可开发票的金额");
            return obj("qrcodeAmount", money(amount), "storeName", get(store, "storeName"));
        });
        on(server, "storeapp/v2/applicationUserCode", r -> {
            JsonObject store = store(s, r);
            Account.account(s, r);
            double amount = number(r.need("appMoney"));
            if (amount <= 0 || amount > invoiceable(s, store) + 0.001) throw new StubServer.Refusal("开票金额超出可开票额度");
            boolean special = "1".equals(r.get("invoiceCatType"));
            String[] fields = special ? new String[]{"companyAddress", "taxRegCode", "bankName", "cardNumber", "storeAddress", "storePhone"}
                    : new String[]{"companyAddress", "taxRegCode"};
            for (String field : fields) r.need(field);
            JsonObject address = s.find("mailingAddresses", "id", r.get("mailingAddressId"));
            if (address == null) throw new StubServer.Refusal("请选择地址");
            // kept as sent (the client sends the invoice title as companyAddress), with the mailing address as items
            JsonObject invoice = obj("invoiceAmount", money(amount), "invoiceTaxCode", r.get("taxRegCode"), "billingMonth", "",
                    "createDate", now(), "invoiceStatus", "1");
            for (String field : new String[]{"userId", "storeId", "invoiceType", "invoiceCatType", "invoiceCategory", "companyAddress",
                    "taxRegCode", "bankName", "cardNumber", "storeAddress", "storePhone", "mailingAddressId"}) {
                invoice.addProperty(field, r.get(field));
            }
            JsonArray items = new JsonArray();
            items.add(address.deepCopy());
            invoice.add("items", items);
            return s.insert("invoices", "id", invoice);
        });
        on(server, "storeapp/v2/getInvoiceHistory", r -> {
            String userId = r.need("userId");
            return page(newest(s.where("invoices", i -> userId.equals(str(i, "userId"))), "createDate"), r);
        });

        // ---- complaints (table "complaints", shared with the agent's review) ----
        on(server, "storeapp/v2/qureyMerchantsCatStoreReportV2", r -> {
            List<JsonObject> rows = newest(of(s, "complaints", store(s, r), c -> true), "createDate");
            JsonObject result = page(rows, r);
            result.addProperty("totalNum", rows.size());
            result.addProperty("pendingCount", filter(rows, c -> type(c) == 1 || type(c) == 4).size());
            return result;
        });
        on(server, "storeapp/v2/qureyMerchantsStoreReportInfo", r -> {
            JsonObject complaint = complaint(s, r.get("reportId"), r.get("storeReportId"));
            if (complaint == null) return null;
            complaint.addProperty("statusChange", "0");
            return complaintDetails(s, complaint);
        });
        // the store's handling of a new (1) or rejected (4) complaint; its pictures follow as uploads under the new storeReportId
        on(server, "storeapp/v2/storeHandleReport", r -> {
            JsonObject complaint = complaint(s, r.need("reportId"), "");
            if (complaint == null) throw new StubServer.Refusal("投诉不存在");
            if (type(complaint) != 1 && type(complaint) != 4) throw new StubServer.Refusal("该投诉当前不能处理");
            String reportId = "sr" + s.newId();
            String time = now();
            complaint.addProperty("storeReportId", reportId);
            complaint.addProperty("storeReviewId", reportId);
            complaint.addProperty("storeContent", r.need("processingContent"));
            complaint.addProperty("hearDate", time);
            complaint.addProperty("reviewUpdateDate", time);
            complaint.addProperty("storeReviewStatus", "2");
            complaint.addProperty("userReviewStatus", "2");
            complaint.addProperty("agentReviewStatus", "");
            complaint.addProperty("statusChange", "0");
            JsonObject result = ok();
            result.addProperty("storeReportId", reportId);
            return result;
        });

        // ---- secondary (payment) password: the "secPwd" of the user's selected store ----
        on(server, "storeapp/v2/getExistStorePassword", r ->
                obj("status", get(ownStore(s, r), "secPwd").isEmpty() ? "no" : "ok"));
        on(server, "storeapp/v2/checkStorePassword", r -> {
            String secPwd = get(ownStore(s, r), "secPwd");
            if (secPwd.isEmpty()) throw new StubServer.Refusal("请先设置二级密码");
            if (!secPwd.equals(r.get("password"))) throw new StubServer.Refusal("二级密码错误");
            return ok();
        });
    }

    /**
     * Makes a discount change the store's setting (a change passed by the agent, or one that needs no review):
     * a scheduled promotion (promptly "1") waits for its start, anything else applies now; the history gets a row.
     */
    static void applyDiscount(State s, JsonObject change) {
        JsonObject set = s.find("discountSettings", "storeId", str(change, "storeId"));
        JsonObject next = change.getAsJsonObject("nowResponse");
        String mode = str(next, "rebateModel");
        boolean scheduled = "1".equals(str(change, "promptly"));
        if (scheduled) {
            set.add("subscribe", next.deepCopy());
        } else {
            makeCurrent(set, next);
            set.remove("subscribe");
        }
        String text = String.format(Locale.US, "%.1f折", number(str(next, "discount")) / 10);
        if (!get(next, "refubdsRatio").isEmpty()) text += "，退款比例" + str(next, "refubdsRatio") + "%";
        if (("3".equals(mode) || "4".equals(mode)) && !get(next, "lineupNumber").isEmpty()) text += "，排队" + str(next, "lineupNumber") + "单";
        String time = now();
        s.table("discountHistory").add(obj("storeId", str(change, "storeId"), "modelName", str(s.find("discountModes", "modelType", mode), "modelName"),
                "discountSettingText", text, "effectTime", scheduled ? get(next, "activityDate") : time, "rateTime", time));
    }

    private static void makeCurrent(JsonObject set, JsonObject next) {
        set.addProperty("refundModelType", str(next, "rebateModel"));
        set.addProperty("cashbackRatio", (int) number(get(next, "discount")));
        set.addProperty("refundsRatio", (int) number(get(next, "refubdsRatio")));
        set.addProperty("lineUpNumber", (int) number(get(next, "lineupNumber")));
        set.addProperty("activityName", get(next, "activityName"));
        set.addProperty("activityStartDate", get(next, "activityDate"));
    }

    /** The store's current setting in the shape of a discount change's old/new response. */
    private static JsonObject view(JsonObject set) {
        return obj("rebateModel", str(set, "refundModelType"), "discount", get(set, "cashbackRatio"), "refubdsRatio", get(set, "refundsRatio"),
                "lineupNumber", get(set, "lineUpNumber"), "activityName", get(set, "activityName"), "activityDate", get(set, "activityStartDate"));
    }

    /** The mode's rebate entry (queryRefundList) for the given rebate, or null. */
    private static JsonObject rate(JsonObject mode, String rebate) {
        for (JsonElement entry : mode.getAsJsonArray("queryRefundList")) {
            if (rebate.equals(str(entry.getAsJsonObject(), "rebate"))) return entry.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject setting(State s, JsonObject store) throws StubServer.Refusal {
        JsonObject set = s.find("discountSettings", "storeId", id(store));
        if (set == null) throw new StubServer.Refusal("未找到店铺折扣信息");
        return set;
    }

    /** The store's change awaiting the agent's review, or null. */
    private static JsonObject pending(State s, JsonObject store) {
        List<JsonObject> rows = of(s, "discounts", store, d -> "1".equals(str(d, "status")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The store's latest bank-account change if it is still under review or was rejected, else null. */
    private static JsonObject openChange(State s, JsonObject store) {
        List<JsonObject> rows = of(s, "bankChanges", store, c -> true);
        JsonObject last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        return last != null && ("0".equals(str(last, "status")) || "1".equals(str(last, "status"))) ? last : null;
    }

    /** The store's withdraw account, else the settlement account of its application (kept on the row by addStoreV5). */
    private static JsonObject bank(State s, JsonObject store) {
        JsonObject account = s.find("bankAccounts", "storeId", id(store));
        return account != null || get(store, "cardNumber").isEmpty() ? account : store;
    }

    private static JsonObject wallet(State s, JsonObject store) throws StubServer.Refusal {
        JsonObject wallet = s.find("vipWallets", "storeId", id(store));
        if (wallet == null) throw new StubServer.Refusal("未开通VIP服务");
        return wallet;
    }

    private static JsonObject clerk(State s, StubServer.Req r, String status, String refusal) throws StubServer.Refusal {
        JsonObject clerk = s.find("clerks", "bindingId", r.need("bindingId"));
        if (clerk == null) throw new StubServer.Refusal("店员不存在");
        if (!status.equals(str(clerk, "bindingStatus"))) throw new StubServer.Refusal(refusal);
        return clerk;
    }

    private static JsonObject goods(State s, String merchId) throws StubServer.Refusal {
        JsonObject goods = s.find("goods", "merchId", merchId);
        if (goods == null) throw new StubServer.Refusal("商品不存在");
        return goods;
    }

    /** A page of member rows (vipMembers / clerks) as the lists show them, joined with the member's name, phone and face. */
    private static JsonObject members(State s, List<JsonObject> rows, StubServer.Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject row : State.page(rows, r.num("numStart", 1), r.num("pageCount", 20), 1)) items.add(member(s, row));
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private static JsonObject member(State s, JsonObject row) {
        JsonObject member = s.find("members", "memberId", str(row, "memberId"));
        return obj("memberId", str(row, "memberId"), "nickName", get(member, "nickName"), "mobilePhone", get(member, "mobile"),
                "headImgUrl", get(member, "headImgUrl"), "applyDate", get(row, "applyDate"), "bindingId", get(row, "bindingId"),
                "bindingStatus", get(row, "bindingStatus"));
    }

    /** Paid QR-code purchases less what has been invoiced already. */
    private static double invoiceable(State s, JsonObject store) {
        return sum(of(s, "qrcodePurchases", store, p -> true), "amount") - sum(of(s, "invoices", store, i -> true), "invoiceAmount");
    }

    /** The complaint by its id (reviewId = contentId) or by the store's handling id. */
    private static JsonObject complaint(State s, String reportId, String storeReportId) {
        JsonObject complaint = s.find("complaints", "reviewId", reportId);
        if (complaint == null) complaint = s.find("complaints", "storeReportId", reportId);
        if (complaint == null && !storeReportId.isEmpty()) complaint = s.find("complaints", "storeReportId", storeReportId);
        return complaint;
    }

    /** The list type as ShopComplaintItem.getType() reads it: 1 to handle, 2 under review, 3 done, 4 rejected, 5 withdrawn. */
    private static int type(JsonObject c) {
        String store = get(c, "storeReviewStatus");
        String user = get(c, "userReviewStatus");
        if ("5".equals(user)) return 5;
        if ("1".equals(store) || "1".equals(user)) return 1;
        if ("2".equals(store) || "2".equals(user)) return 2;
        return "3".equals(store) ? 3 : "4".equals(store) ? 4 : 0;
    }

    /** The complaint with the pictures of its handling rounds (uploads of type 3 under each storeReportId). */
    private static JsonObject complaintDetails(State s, JsonObject complaint) {
        JsonObject details = complaint.deepCopy();
        JsonArray current = images(s, "3", "reviewId", get(complaint, "storeReportId"));
        details.add("storeImageItems", current);
        details.add("storeReviewImgeList", current.deepCopy());
        JsonArray rounds = complaint.getAsJsonArray("dissatisfiedList");
        details.add("storeDissatisfiedImgeList", rounds != null && rounds.size() > 0
                ? images(s, "3", "reviewId", get(rounds.get(0).getAsJsonObject(), "storeReportId")) : new JsonArray());
        if (details.getAsJsonArray("reportReviewReject") != null) {
            for (JsonElement reject : details.getAsJsonArray("reportReviewReject")) {
                JsonObject entry = reject.getAsJsonObject();
                if (!entry.has("storeRejectImageList")) entry.add("storeRejectImageList", images(s, "3", "reviewId", get(entry, "storeReportId")));
            }
        }
        return details;
    }

    private static List<JsonObject> uploads(State s, String type, String field, String owner) {
        return s.where("uploads", u -> type.equals(str(u, "imageType")) && !owner.isEmpty() && owner.equals(str(u, field)));
    }

    private static JsonArray images(State s, String type, String field, String owner) {
        JsonArray urls = new JsonArray();
        for (JsonObject upload : uploads(s, type, field, owner)) urls.add(s.baseUrl + str(upload, "filePath"));
        return urls;
    }

    /** The store of the user's account (the selected one, else the first the user owns). */
    private static JsonObject ownStore(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject account = Account.account(s, r);
        JsonObject store = s.find("stores", "storeId", str(account, "storeSelected"));
        if (store == null) store = s.find("stores", "userId", str(account, "userId"));
        if (store == null) throw new StubServer.Refusal("店铺不存在");
        return store;
    }

    private static JsonObject store(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject store = s.find("stores", "storeId", r.need("storeId"));
        if (store == null) throw new StubServer.Refusal("店铺不存在");
        return store;
    }

    private static String id(JsonObject store) {
        return str(store, "storeId");
    }

    /** The store's rows of a table that pass the test. */
    private static List<JsonObject> of(State s, String table, JsonObject store, Predicate<JsonObject> test) {
        String storeId = id(store);
        return s.where(table, row -> storeId.equals(str(row, "storeId")) && test.test(row));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) kept.add(row);
        return kept;
    }

    private static JsonObject page(List<JsonObject> rows, StubServer.Req r) {
        JsonObject result = new JsonObject();
        result.add("items", State.array(State.page(rows, r.num("numStart", 1), r.num("pageCount", 20), 1)));
        return result;
    }

    private static double sum(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) total += number(get(row, field));
        return total;
    }

    private static double number(String text) {
        return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }

    private static JsonObject ok() {
        return obj("status", "ok");
    }

    /** Registers the handler; a bad number in the input is refused. */
    private static void on(StubServer server, String path, StubServer.Handler handler) {
        server.on(path, r -> {
            try {
                return handler.handle(r);
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal(2, "数字格式错误");
            }
        });
    }

}
