// Stand-in backend: accounts, login, SMS codes, passwords, profile, app version, articles, VIP application, feedback.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.State.str;

class Account {

    static void register(StubServer server) {
        State s = server.state;
        StubServer.Handler version = r -> s.settings.getAsJsonObject("appVersion");
        server.on("storeapp/v2/getUpgradeInfo", version);
        server.on("storeapp/v2/getAppVersionInformationList", version);

        server.on("storeapp/v2/login", r -> {
            JsonObject account = null;
            for (JsonObject row : s.table("accounts")) {
                if (r.get("userName").equals(str(row, "userName")) && r.get("userType").equals(str(row, "loginType"))) {
                    account = row;
                }
            }
            if (account == null) throw new StubServer.Refusal(211, "用户不存在");
            if (!r.get("userPassword").equals(str(account, "password"))) throw new StubServer.Refusal(212, "密码错误");
            return user(s, account);
        });

        server.on("storeapp/v2/sendVerificationCode", r -> {
            String phone = r.need("userPhone");
            boolean known = s.find("accounts", "userPhone", phone) != null;
            if ("1".equals(r.get("mode")) && known) throw new StubServer.Refusal("该手机号已注册");
            if ("2".equals(r.get("mode")) && !known) throw new StubServer.Refusal("该手机号未注册");
            s.makeSmsCode(phone);
            return null;
        });

        server.on("storeapp/v2/registerSubmit", r -> {
            String phone = r.need("userPhone");
            if (!s.useSmsCode(phone, r.get("verificationCode"))) throw new StubServer.Refusal("验证码错误");
            if (s.find("accounts", "userPhone", phone) != null) throw new StubServer.Refusal("该手机号已注册");
            JsonObject account = new JsonObject();
            account.addProperty("userName", phone);
            account.addProperty("userPhone", phone);
            account.addProperty("password", r.need("password"));
            account.addProperty("loginType", "1");
            account.addProperty("userType", "2");
            return user(s, s.insert("accounts", "userId", account));
        });

        server.on("storeapp/v2/retrievalPassword", r -> {
            String phone = r.need("userPhone");
            JsonObject account = s.find("accounts", "userPhone", phone);
            if (account == null) throw new StubServer.Refusal(211, "用户不存在");
            if (!s.useSmsCode(phone, r.get("verificationCode"))) throw new StubServer.Refusal("验证码错误");
            account.addProperty("password", r.need("nPassword"));
            return null;
        });

        server.on("storeapp/v2/changePassword", r -> {
            JsonObject account = account(s, r);
            if (!r.get("oldPassword").equals(str(account, "password"))) throw new StubServer.Refusal(212, "旧密码错误");
            account.addProperty("password", r.need("nPassword"));
            return null;
        });

        server.on("storeapp/v2/getUserInfo", r -> profile(account(s, r)));
        server.on("storeapp/v2/changeUserInfo", r -> {
            JsonObject profile = profile(account(s, r));
            for (String field : new String[]{"userName", "userBirth", "userAddress", "userPhone", "userSex"}) {
                if (r.params.containsKey(field)) profile.addProperty(field, r.get(field));
            }
            return profile;
        });

        server.on("storeapp/v2/getRuleInfo", r -> s.settings.getAsJsonObject("rule"));
        server.on("storeapp/v2/getArticle", r -> {
            Map<String, String> article = new LinkedHashMap<>();
            article.put("articleUrl", s.baseUrl + "files/contract-" + r.need("userType") + ".html");
            return article;
        });
        // VIP application: the store's row now shows the service as applied for (storeService "1")
        server.on("storeapp/v2/submissionService", r -> {
            JsonObject store = s.find("stores", "storeId", r.need("storeId"));
            if (store == null) throw new StubServer.Refusal("店铺不存在");
            store.addProperty("storeService", "1");
            JsonObject status = new JsonObject();
            status.addProperty("status", "ok");
            status.addProperty("storeVipAllay", str(s.settings.getAsJsonObject("storeVip"), "auditingUrl"));
            return status;
        });
        // the about-us page (article 3), opened under the server address
        s.files.put("article/view-3.html", ("<html><head><title>关于我们</title></head><body><h1>关于我们</h1>"
                + "<p>商家服务平台</p></body></html>").getBytes(StandardCharsets.UTF_8));
        server.on("storeapp/v2/sendFeedback", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("feedbackContent", r.need("feedbackContent"));
            feedback.addProperty("userId", r.get("userId"));
            feedback.addProperty("userType", r.get("userType"));
            return s.insert("feedback", "id", feedback);
        });
    }

    /** The account that the request's userId names, or a refusal. */
    static JsonObject account(State s, StubServer.Req r) throws StubServer.Refusal {
        JsonObject account = s.find("accounts", "userId", r.need("userId"));
        if (account == null) throw new StubServer.Refusal(211, "用户不存在");
        return account;
    }

    /** The login answer: the account without its password, with its selected store's name and state. */
    static JsonObject user(State s, JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("profile");
        JsonObject store = s.find("stores", "storeId", str(account, "storeSelected"));
        if (store != null) {
            user.addProperty("storeName", str(store, "storeName"));
            user.addProperty("storeStatus", str(store, "storeStatus"));
        }
        return user;
    }

    /** The account's profile (CatUserData), made from the account on first use. */
    static JsonObject profile(JsonObject account) {
        if (!account.has("profile")) {
            JsonObject profile = new JsonObject();
            profile.addProperty("userName", str(account, "name") == null ? str(account, "userName") : str(account, "name"));
            profile.addProperty("userPhone", str(account, "userPhone"));
            profile.addProperty("userSex", "1");
            profile.addProperty("userBirth", "");
            profile.addProperty("userAddress", "");
            profile.addProperty("userImage", "");
            account.add("profile", profile);
        }
        return account.getAsJsonObject("profile");
    }
}
