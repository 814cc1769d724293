// Stand-in backend: open-store wizard (salesman check, application submit), bank branches, setting the
// secondary password, shop information, single withdrawal. (Uploads, withdraw lists and the password check: ShopMore.)
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.State.now;
import static server.State.str;

class Improve {

    /** addStoreV5 fields kept on the store row as sent (the row is what getShopAppInfo gives back). */
    private static final String[] APPLY = {"chargeName", "type", "storeIdCardNo", "contactPhone", "email", "storeName",
            "aliasName", "merchantTypeId", "merchantType", "storeCatId", "storeProvinceCode", "storeCityCode", "districtCode",
            "storeProvinceName", "storeCityName", "districtName", "storeAddress", "storeImage", "memberCode", "settlements",
            "bankType", "accountName", "cardNumber", "accountProp", "bankBranchNo", "bankBranch", "bankIdCardNo",
            "settleAccountIdCardFrontImage", "settleAccountIdCardBehindImage", "settleBankCardImageIds", "accountOpeningBank",
            "companyName", "companyAddress", "businessScope", "legalName", "legalIdCardNo", "legalPersonIdcardPositive",
            "legalPersonIdcardReverse", "businessLicenseType", "m3BusinessLicense", "businessLicensePic", "taxRegCode",
            "taxRegCodePic", "orgCode", "orgCodePic1", "attentmentIds", "foodHygieneLicense", "foodHygieneLicensePic",
            "contractImageIds"};
    /** Single-picture file ids; the wizard reads each picture back from <field>Url. */
    private static final String[] PICTURES = {"storeImage", "storeDoorplate", "settleAccountIdCardFrontImage",
            "settleAccountIdCardBehindImage", "accountOpeningBank", "legalPersonIdcardPositive", "legalPersonIdcardReverse",
            "businessLicensePic", "taxRegCodePic", "orgCodePic1", "foodHygieneLicensePic"};
    /** Id lists ("a,b,") and the [{fileId, filePath}] list each is read back from. */
    private static final String[][] LISTS = {{"settleBankCardImageIds", "settleBankCardImages"},
            {"attentmentIds", "attentmentItems"}, {"contractImageIds", "contractMapList"}};
    /** storeBasicInformationMap text fields (all sent, "" when unset). */
    private static final String[] BASIC = {"aliasName", "businessTime", "catName", "storeAddress", "storeCatId", "storeDesc",
            "storeName", "storePhone", "storeStatus", "hintMessage"};

    static void register(StubServer server) {
        State s = server.state;

        server.on("storeapp/v2/memberCodeCheck", r -> salesman(s, r.need("memberCode")).deepCopy());

        // a new application, or a rejected store's one sent again: the store waits for first review ("1")
        server.on("storeapp/v2/addStoreV5", r -> {
            Account.account(s, r);
            JsonObject salesman = salesman(s, r.get("memberCode"));
            r.need("storeName");
            JsonObject store;
            if (r.get("storeId").isEmpty()) {
                store = new JsonObject();
                store.addProperty("userId", r.get("userId"));
                String pwd = secPwd(own(s, r.get("userId")));
                if (pwd != null) store.addProperty("secPwd", pwd);
                s.insert("stores", "storeId", store);
            } else {
                store = s.find("stores", "storeId", r.get("storeId"));
                if (store == null || !r.get("userId").equals(str(store, "userId"))) throw new StubServer.Refusal("店铺不存在");
                if (!"3".equals(str(store, "storeStatus")) && !"5".equals(str(store, "storeStatus"))) {
                    throw new StubServer.Refusal("该店铺不是驳回状态，不能重新提交");
                }
            }
            for (String field : APPLY) store.addProperty(field, r.get(field));
            store.addProperty("storeDoorplate", r.get("shopMainImageIds"));
            store.addProperty("longitude", number(r.get("longitude")));
            store.addProperty("latitude", number(r.get("latitude")));
            // the row's storePhoto is the picture URL (store list, store centre); a re-sent draft may carry that URL
            String logo = url(s, r.get("storePhoto"));
            store.addProperty("storePhoto", logo);
            store.addProperty("storePhotoUrl", logo);
            for (String field : PICTURES) store.addProperty(field + "Url", url(s, str(store, field)));
            for (String[] list : LISTS) store.add(list[1], files(s, str(store, list[0])));
            store.addProperty("catName", catName(s, r.get("storeCatId")));
            if (str(store, "storePhone") == null) store.addProperty("storePhone", r.get("contactPhone"));
            store.addProperty("agentId", str(salesman, "agentId"));
            store.addProperty("storeStatus", "1");
            store.addProperty("rejectReason", "");
            store.addProperty("pauseStatus", "0");
            store.addProperty("applyTime", now());
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"storeId", "storeName", "storeStatus"}) answer.addProperty(field, str(store, field));
            return answer;
        });

        server.on("storeapp/v2/searchForBankCitic", r -> {
            String query = r.get("queryStr").trim();
            List<JsonObject> rows = s.where("bankBranches", b -> str(b, "bankBranchName").contains(query) || query.equals(str(b, "bankBranchNo")));
            JsonObject result = new JsonObject();
            result.add("bankCitic", State.array(State.page(rows, r.num("numStart", 0), r.num("pageCount", 20), 0)));
            return result;
        });
        server.on("storeapp/v2/getBankCharges", r -> {
            JsonObject result = new JsonObject();
            result.add("registChannelList", State.array(s.table("bankChannels")));
            return result;
        });

        // secondary password: the owner's, kept as secPwd on each of the owner's store rows
        // (ShopMore answers getExistStorePassword / checkStorePassword from the same field)
        server.on("storeapp/v2/sendStorePwdMsgCode", r -> {
            String phone = r.need("userPhone");
            if (s.find("accounts", "userPhone", phone) == null) throw new StubServer.Refusal("该手机号未注册");
            s.makeSmsCode(phone);
            return null;
        });
        server.on("storeapp/v2/addStorePassword", r -> {
            List<JsonObject> stores = own(s, r);
            if (!s.useSmsCode(str(Account.account(s, r), "userPhone"), r.get("verificationCode"))) throw new StubServer.Refusal("验证码错误");
            return setSecPwd(stores, r.need("password"));
        });
        // type "2": modify (password = old one); otherwise forgotten (verificationCode = SMS code)
        server.on("storeapp/v2/forgotStorePassword", r -> {
            List<JsonObject> stores = own(s, r);
            if ("2".equals(r.get("type"))) {
                String pwd = secPwd(stores);
                if (pwd == null) throw new StubServer.Refusal("尚未设置二级密码");
                if (!pwd.equals(r.get("password"))) throw new StubServer.Refusal("原二级密码错误");
            } else if (!s.useSmsCode(str(Account.account(s, r), "userPhone"), r.get("verificationCode"))) {
                throw new StubServer.Refusal("验证码错误");
            }
            return setSecPwd(stores, r.need("nPassword"));
        });

        server.on("storeapp/v2/getNewStoreInfo", r -> {
            JsonObject result = new JsonObject();
            result.add("storeBasicInformationMap", basic(s, store(s, r)));
            return result;
        });
        server.on("storeapp/v2/changeStoreInfo", r -> {
            JsonObject store = store(s, r);
            if (!r.get("userId").equals(str(store, "userId"))) throw new StubServer.Refusal("无权修改该店铺");
            for (String field : new String[]{"aliasName", "storePhone", "storeDesc", "businessTime", "hintMessage", "pauseStatus"}) {
                if (r.params.containsKey(field)) store.addProperty(field, r.get(field));
            }
            if (!r.get("storeCatId").isEmpty()) {
                store.addProperty("storeCatId", r.get("storeCatId"));
                store.addProperty("catName", catName(s, r.get("storeCatId")));
            }
            if (!r.get("phoneDisplay").isEmpty()) store.addProperty("phoneDisplay", r.num("phoneDisplay", 0));
            // "" keeps the head picture; storeStatus is not taken: the client puts the pause flag in it
            if (!r.get("storeImage").isEmpty()) {
                store.addProperty("storeImage", r.get("storeImage"));
                store.addProperty("storeImageUrl", url(s, r.get("storeImage")));
            }
            return basic(s, store);
        });

        // withdraw again a failed day's payout: it goes back to "withdrawing"
        server.on("storeapp/v2/withdrawSingle", r -> {
            String storeId = store(s, r).get("storeId").getAsString(), day = r.need("bussDate");
            List<JsonObject> rows = s.where("withdrawals", w -> storeId.equals(str(w, "storeId")) && "5".equals(str(w, "state"))
                    && String.valueOf(str(w, "payTime")).startsWith(day));
            if (rows.isEmpty()) throw new StubServer.Refusal("该日没有提现失败的记录");
            for (JsonObject row : rows) {
                row.addProperty("state", "3");
                row.addProperty("withdrawApplyTime", now());
            }
            return null;
        });
    }

    private static JsonObject salesman(State s, String memberCode) throws StubServer.Refusal {
        JsonObject salesman = s.find("salesmen", "memberCode", memberCode);
        if (salesman == null) throw new StubServer.Refusal("业务员编码不存在");
        return salesman;
    }

    private static JsonObject store(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject store = s.find("stores", "storeId", r.need("storeId"));
        if (store == null) throw new StubServer.Refusal("店铺不存在");
        return store;
    }

    /** The request user's store rows (a refusal when there are none). */
    private static List<JsonObject> own(State s, StubServer.Req r) throws StubServer.Refusal {
        Account.account(s, r);
        List<JsonObject> stores = own(s, r.get("userId"));
        if (stores.isEmpty()) throw new StubServer.Refusal("您还没有店铺");
        return stores;
    }

    private static List<JsonObject> own(State s, String userId) {
        return s.where("stores", st -> userId.equals(str(st, "userId")));
    }

    private static String secPwd(List<JsonObject> stores) {
        for (JsonObject store : stores) if (str(store, "secPwd") != null) return str(store, "secPwd");
        return null;
    }

    private static JsonObject setSecPwd(List<JsonObject> stores, String pwd) {
        for (JsonObject store : stores) store.addProperty("secPwd", pwd);
        return status("ok");
    }

    /** CommonResult */
    private static JsonObject status(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        return result;
    }

    /** The store's storeBasicInformationMap: texts, head picture URL, pictures, phone flag (0 = shown). */
    private static JsonObject basic(State s, JsonObject store) {
        JsonObject map = new JsonObject();
        for (String field : BASIC) map.addProperty(field, str(store, field) == null ? "" : str(store, field));
        if (str(store, "catName") == null) map.addProperty("catName", catName(s, str(store, "storeCatId")));
        map.addProperty("pauseStatus", str(store, "pauseStatus") == null ? "0" : str(store, "pauseStatus"));
        map.addProperty("storeImage", str(store, "storeImageUrl") == null ? "" : str(store, "storeImageUrl"));
        // the store's pictures: its type "2" uploads (a new upload replaces them, see ShopMore's uploadFile)
        JsonArray pictures = new JsonArray();
        for (JsonObject upload : s.where("uploads", u -> "2".equals(str(u, "imageType")) && str(store, "storeId").equals(str(u, "quamevexId")))) {
            JsonObject file = new JsonObject();
            file.addProperty("fileId", str(upload, "fileId"));
            file.addProperty("filePath", s.baseUrl + str(upload, "filePath"));
            pictures.add(file);
        }
        map.add("sysFileImageList", pictures);
        map.addProperty("phoneDisplay", str(store, "phoneDisplay") == null ? 0 : store.get("phoneDisplay").getAsInt());
        return map;
    }

    /** The URL of an uploaded file id; a URL stays as it is; unknown → "". */
    private static String url(State s, String idOrUrl) {
        if (idOrUrl == null || idOrUrl.isEmpty()) return "";
        if (idOrUrl.startsWith("http")) return idOrUrl;
        JsonObject upload = s.find("uploads", "fileId", idOrUrl);
        return upload == null ? "" : s.baseUrl + str(upload, "filePath");
    }

    /** [{fileId, filePath}] of the ids in "a,b,". */
    private static JsonArray files(State s, String ids) {
        JsonArray list = new JsonArray();
        if (ids == null) return list;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject file = new JsonObject();
            file.addProperty("fileId", id.trim());
            file.addProperty("filePath", url(s, id.trim()));
            list.add(file);
        }
        return list;
    }

    /** The names of the category ids ("1,3" → "中餐,火锅"). */
    private static String catName(State s, String ids) {
        List<String> names = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                JsonObject category = s.find("categories", "catId", id.trim());
                if (category != null) names.add(str(category, "catName"));
            }
        }
        return String.join(",", names);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
