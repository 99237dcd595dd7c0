// Part of the backend stand-in (FakeServer): verification codes, registration, SMS login, password reset, binding and account deletion (ui.login_regist, ui.accountsafe); the registration database (ui.regist_database, fragment.regist_database).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Data: codes.json: the code every send "texts" ("code") and the addresses a code was sent to ("sent").
 * A code is accepted only for an address it was sent to; each send is kept, so tests read it with sent().
 * A password set here (register, reset, change) is kept as its md5 ("pwd_md5") and replaces users.json's one at login.
 * regist-db.json: the registration database "zhuce": its config (norules "member" for a VIP, "guest" for everyone else),
 * its records, and its two group lists (by company, by product name).
 */
class AccountApi {

    static void register(FakeServer s) {
        registerZhuce(s);
        // user/login (UserApi): a user whose password was set here logs in with the new one
        FakeServer.Handler login = s.route("user/login");
        s.on("user/login", c -> {
            JsonObject u = s.findUser(c.param("name"));
            if (u != null && u.has("pwd_md5")) {
                return pwd(u).equals(c.param("pwd")) ? Call.ok(UserApi.login(s, u)) : Call.fail(202, "账号或密码错误");
            }
            return login.handle(c);
        });
        // member/usersave (UserApi) with new_pwd (Modification_Act): sets the password, after pre_pwd when there is one
        FakeServer.Handler save = s.route("member/usersave");
        s.on("member/usersave", c -> {
            if (c.params.containsKey("new_pwd")) {
                JsonObject u = c.need();
                if (u.get("has_pwd").getAsInt() == 1 && !pwd(u).equals(c.param("pre_pwd"))) {
                    return Call.fail(202, "原密码错误");
                }
                u.addProperty("pwd_md5", c.param("new_pwd"));
                u.addProperty("has_pwd", 1);
            }
            // the multipart upload of HeadImgAct (field "userfile"): the new picture's address
            if (c.body != null && c.body.contains("name=\"userfile\"")) {
                c.need().addProperty("head_img", "${api}pb/head/" + c.need().get("uid").getAsString() + ".png");
            }
            return save.handle(c);
        });
        // ApiStores.loadPostmobilecode: the server time every code request signs (data.time)
        s.on("user/gettime", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            return Call.ok(data);
        });
        // okhttputils user/postmobilecode (type 1 register, 2 login, 5 reset, 8 change password, 25 delete account, other: third-party bind)
        s.on("user/postmobilecode", c -> send(s, c.param("mobile"), c.param("type")));
        // okhttputils user/postemailcode (type 7 reset, 8 change password)
        s.on("user/postemailcode", c -> send(s, c.param("email"), c.param("type")));
        // ApiStores.loadBindPostmobilecode / loadBindPostemailecode: codes for binding, logged in
        s.on("member/postpincode", c -> {
            c.need();
            return send(s, c.param("mobile"), "bind");
        });
        s.on("member/postemail", c -> {
            c.need();
            return send(s, c.param("email"), "bind");
        });
        // ApiStores.verifyCode(mobile, vcode, type): checks a code only
        s.on("user/onlycheckvcode", c -> {
            check(s, c.param("mobile"), c.param("vcode"));
            return Call.done("验证成功");
        });
        // ApiStores.loadRegist(mobile, vcode, pwd = SHA.md5): a new user, logged in
        s.on("user/register", c -> {
            check(s, c.param("mobile"), c.param("vcode"));
            if (s.findUser(c.param("mobile")) != null) {
                return Call.fail(201, "该手机号已注册");
            }
            JsonObject u = s.users().get(s.users().size() - 1).getAsJsonObject().deepCopy();
            u.addProperty("uid", String.valueOf(Integer.parseInt(u.get("uid").getAsString()) + 1));
            for (String f : new String[]{"username", "mobile", "phone"}) {
                u.addProperty(f, c.param("mobile"));
            }
            for (String f : new String[]{"email", "comname", "department", "position", "comarea", "password"}) {
                u.addProperty(f, "");
            }
            u.addProperty("pwd_md5", c.param("pwd"));
            u.add("openids", new JsonObject());
            s.users().add(u);
            return Call.ok(UserApi.login(s, u));
        });
        // ApiStores.phoneLogin(mobile, vcode, ...): SMS-code login
        s.on("user/phonelogin", c -> {
            check(s, c.param("mobile"), c.param("vcode"));
            JsonObject u = s.findUser(c.param("mobile"));
            return u == null ? Call.fail(201, "账号不存在") : Call.ok(UserApi.login(s, u));
        });
        // ApiStores.loadForgetPwd(mobile, email, vcode, newpwd, mode): a new password (kept as its md5)
        s.on("user/forgetpwd", c -> {
            String to = c.param("mode").equals("2") ? c.param("email") : c.param("mobile");
            check(s, to, c.param("vcode"));
            JsonObject u = s.findUser(to);
            if (u == null) {
                return Call.fail(201, "账号不存在");
            }
            u.addProperty("pwd_md5", c.param("newpwd"));
            return Call.done("密码重置成功");
        });
        // ApiStores.getUpdatePwd(mode, vcode, mobile|email): a sign for Modification_Act
        s.on("member/updatePwdCheckVcode", c -> {
            check(s, c.param("mode").equals("1") ? c.param("mobile") : c.param("email"), c.param("vcode"));
            JsonObject data = new JsonObject();
            data.addProperty("update_pwd_sign", UUID.randomUUID().toString());
            return Call.ok(data);
        });
        // ApiStores.OnBindPhone / onBindEmail: binds to the logged-in user
        s.on("member/bindmobile", c -> {
            JsonObject u = c.need();
            check(s, c.param("mobile"), c.param("vcode"));
            u.addProperty("mobile", c.param("mobile"));
            u.addProperty("phone", c.param("mobile"));
            return Call.done("绑定成功");
        });
        s.on("member/bindemail", c -> {
            JsonObject u = c.need();
            check(s, c.param("email"), c.param("vcode"));
            u.addProperty("email", c.param("email"));
            return Call.done("绑定成功");
        });
        // ApiStores.thirdbindmobile: binds the openid to the account of that phone, logged in
        s.on("user/thirdbindmobile", c -> {
            check(s, c.param("mobile"), c.param("vcode"));
            JsonObject u = s.findUser(c.param("mobile"));
            if (u == null) {
                return Call.fail(201, "账号不存在");
            }
            return Call.ok(bind(s, u, c));
        });
        // ApiStores.thirdbindaccount: binds the openid to the account of that name and password
        s.on("user/thirdbindaccount", c -> {
            JsonObject u = s.findUser(c.param("name"));
            if (u == null || !pwd(u).equals(c.param("pwd"))) {
                return Call.fail(202, "账号或密码错误");
            }
            return Call.ok(bind(s, u, c));
        });
        // ApiStores.logoutState: whether a deletion is pending (data.is_exists)
        s.on("Userlogout/check", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_exists", c.need().has("logout_reason") ? 1 : 0);
            return Call.ok(data);
        });
        // ApiStores.logout(vcode, logout_reason): asks for the deletion of the account
        s.on("Userlogout/add", c -> {
            JsonObject u = c.need();
            check(s, u.get("mobile").getAsString(), c.param("vcode"));
            u.addProperty("logout_reason", c.param("logout_reason"));
            return Call.done("注销申请已提交");
        });
    }

    /** The md5 of the user's password now. */
    private static String pwd(JsonObject u) {
        return u.has("pwd_md5") ? u.get("pwd_md5").getAsString() : FakeServer.md5(u.get("password").getAsString());
    }

    /** The registration database (RegistDataBaseListAct, its three fragments, RegistKeShiHuaAct, the export). */
    static void registerZhuce(FakeServer s) {
        // ApiStores.configView / instrument02 (config/view?dbname=zhuce): ConfigViewModel; other names keep the handler before this one
        FakeServer.Handler before = s.route("config/view");
        s.on("config/view", c -> {
            if (!c.param("dbname").startsWith("zhuce")) {
                return before != null ? before.handle(c) : Call.fail(11028, "暂无数据");
            }
            JsonObject conf = zhuce(s).getAsJsonObject("config").deepCopy();
            JsonObject u = c.user();
            conf.add("norules", conf.remove(u != null && u.get("is_vip").getAsInt() == 1 ? "member" : "guest"));
            conf.remove(u != null && u.get("is_vip").getAsInt() == 1 ? "guest" : "member");
            return Call.ok(conf);
        });
        // ApiStores.OnRegistDataBase(@Url "zhuce") / OnCompanyRegistDataBase("zhuce/qiyegroup") / OnNameRegistDataBase("zhuce/namegroup"):
        // {List: {count, res}}; the companies and product names are those of the records found
        s.on("zhuce", c -> c.list(found(c, zhuce(s).getAsJsonArray("records"))));
        s.on("zhuce/qiyegroup", c -> c.list(of(found(c, zhuce(s).getAsJsonArray("records")), zhuce(s).getAsJsonArray("companies"), "qiyemingcheng")));
        s.on("zhuce/namegroup", c -> c.list(of(found(c, zhuce(s).getAsJsonArray("records")), zhuce(s).getAsJsonArray("names"), "name")));
        // ApiStores.onSecondOption("zhuce", params): per filter field of the config, the values of the records found, {field: [{key, doc_count, label}]}
        s.on("zhuce/secondoption", c -> Call.ok(Call.groups(zhuce(s).getAsJsonObject("config").getAsJsonArray("filter"),
                found(c, zhuce(s).getAsJsonArray("records")))));
        // ApiStores.zhucekeshihua: the charts' counts (members only)
        s.on("zhuce/visualization", c -> {
            JsonObject u = c.need();
            return u.get("is_vip").getAsInt() == 1 ? Call.ok(zhuce(s).get("visualization")) : Call.fail(11016, "开通VIP查看可视化");
        });
        // ApiStores.onport("zhuce", params): the export goes to the member's bound e-mail
        s.on("zhuce/outdata", c -> {
            JsonObject u = c.need();
            if (u.get("is_vip").getAsInt() != 1) {
                return Call.fail(11016, "开通VIP导出数据");
            }
            if (u.get("email").getAsString().isEmpty()) {
                return Call.fail(10015, "请先绑定邮箱");
            }
            return Call.done("导出成功，数据已发送至" + u.get("email").getAsString());
        });
        // ApiStores.OnEmail: the user's e-mail (EmailModel)
        s.on("member/getemail", c -> {
            JsonObject data = new JsonObject();
            data.add("email", c.need().get("email"));
            return Call.ok(data);
        });
        // ApiStores.OnRead("zhuce/ID") and OnTimeLine(id): a record (its fields, and again under "detail"), its timeline
        for (JsonElement r : zhuce(s).getAsJsonArray("records")) {
            String id = r.getAsJsonObject().get("id").getAsString();
            s.on("zhuce/" + id, c -> {
                for (JsonElement e : zhuce(s).getAsJsonArray("records")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        // the older detail screens read the fields from data, the current one from data.detail
                        JsonObject d = e.getAsJsonObject().deepCopy();
                        d.add("detail", e.deepCopy());
                        return Call.ok(d);
                    }
                }
                return Call.fail(11028, "暂无数据");
            });
        }
        // RegistDataBaseTimeModel {data: {res, is_yuce_tips}} of the record's id (regist-db.json "timeline"), else empty
        s.on("zhuce/timeline", c -> zhuce(s).getAsJsonObject("timeline").has(c.param("id"))
                ? Call.ok(zhuce(s).getAsJsonObject("timeline").get(c.param("id"))) : Call.ok(new JsonArray()));
        // the uploaded profile pictures (a 1x1 PNG)
        for (int uid = 10001; uid <= 10020; uid++) {
            s.plain("pb/head/" + uid + ".png", c -> java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
    }

    private static JsonObject zhuce(FakeServer s) {
        return s.data("regist-db").getAsJsonObject();
    }

    /** The rows whose field holds a value of that field in the records. */
    private static JsonArray of(JsonArray records, JsonArray rows, String field) {
        java.util.Set<JsonElement> values = new java.util.HashSet<>();
        records.forEach(r -> values.add(r.getAsJsonObject().get(field)));
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (values.contains(e.getAsJsonObject().get(field))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The records holding each request parameter named like a record field, kept by filter_condition, sorted by order. */
    private static JsonArray found(Call c, JsonArray all) {
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            boolean ok = true;
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                JsonElement v = e.getAsJsonObject().get(p.getKey());
                if (v != null && !p.getValue().isEmpty() && !v.getAsString().contains(p.getValue())) {
                    ok = false;
                }
            }
            if (ok) {
                found.add(e);
            }
        }
        return Call.sorted(Call.where(found, c.param("filter_condition")), c.param("order"));
    }

    private static JsonObject codes(FakeServer s) {
        return s.data("codes").getAsJsonObject();
    }

    /** Sends the code to the address: {"code":200,"msg":..}; a known address for login/reset, a new one to register. */
    private static JsonObject send(FakeServer s, String to, String type) {
        if (to.isEmpty()) {
            return Call.fail(201, "请输入手机号或邮箱");
        }
        boolean known = s.findUser(to) != null;
        if (type.equals("1") && known) {
            return Call.fail(201, "该手机号已注册");
        }
        if ((type.equals("2") || type.equals("5") || type.equals("7")) && !known) {
            return Call.fail(201, "账号不存在");
        }
        codes(s).getAsJsonObject("sent").addProperty(to, codes(s).get("code").getAsString());
        return Call.done("验证码已发送");
    }

    /** Answers 203 at once unless the code was sent to the address. */
    private static void check(FakeServer s, String to, String code) {
        JsonElement sent = codes(s).getAsJsonObject("sent").get(to);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new Call.Answer(Call.fail(203, "验证码错误"));
        }
    }

    private static JsonObject bind(FakeServer s, JsonObject u, Call c) {
        if (!u.has("openids")) {
            u.add("openids", new JsonObject());
        }
        u.getAsJsonObject("openids").addProperty(c.param("type"), c.param("openid"));
        return UserApi.login(s, u);
    }
}
