// Part of the backend stand-in (FakeServer): log in and the user centre (ui.login_regist.login's presenter, MainAct, MainFragment).
package com.valderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Data: users.json (each user's userinfo, its password in clear, its third-party openids by type). */
class UserApi {

    /** Fields of a users.json record that are not sent back. */
    private static final String[] HIDDEN = {"password", "openids", "addlist", "dialog"};
    /** userinfo fields member/usersave may change (province, city, area are {id, name}: not yet). */
    private static final String[] EDITABLE = {"position", "sex", "comname", "department", "comarea", "head_img", "username"};

    static void register(FakeServer s) {
        // ApiStores.loadLogin(name, pwd = SHA.md5(password), rgid, model, first_installation, channel): JsonObject
        s.on("user/login", c -> {
            JsonObject u = s.findUser(c.param("name"));
            if (u == null) {
                return Call.fail(201, "账号不存在");
            }
            if (!FakeServer.md5(u.get("password").getAsString()).equals(c.param("pwd"))) {
                return Call.fail(202, "账号或密码错误");
            }
            if (!c.param("rgid").isEmpty()) {
                u.addProperty("registration_id", c.param("rgid"));
            }
            return Call.ok(login(s, u));
        });
        // ApiStores.loadLoginThired(openid, type, ...): the account bound to that openid, or 11023 (bind one first)
        s.on("user/thirdtopage", c -> {
            for (JsonElement e : s.users()) {
                JsonObject openids = e.getAsJsonObject().getAsJsonObject("openids");
                if (openids != null && openids.has(c.param("type")) && openids.get(c.param("type")).getAsString().equals(c.param("openid"))) {
                    return Call.ok(login(s, e.getAsJsonObject()));
                }
            }
            return Call.fail(11023, "该账号未绑定，请绑定已有账号");
        });
        // ApiStores.onMember(accesstoken) / onMember(), okhttputils "member" (MainAct): UserInfoModel;
        // with no accesstoken the guest's, with an unknown one 11051
        s.on("member", c -> member(s, c));
        // ApiStores.onUserSave / okhttputils "member/usersave" (MainAct, position): changes the profile, answers UserInfoModel
        s.on("member/usersave", c -> {
            JsonObject u = c.need();
            for (String f : EDITABLE) {
                if (c.params.containsKey(f)) {
                    u.addProperty(f, c.param(f));
                }
            }
            return member(s, c);
        });
        // ApiStores.updataid(rgid): the push id
        s.on("user/upregid", c -> {
            c.need().addProperty("registration_id", c.param("rgid"));
            return Call.ok();
        });
        // ApiStores.getvipisnot: the daily VIP check (BaseModel)
        s.on("member/pushVipOut", c -> {
            c.need();
            return Call.ok();
        });
        // ApiStores.OnUserRead: the privacy policy: where it is (data.href), its title and text (data.title, data.content)
        s.on("user/getuserRead", c -> {
            JsonObject home = s.data("home").getAsJsonObject();
            JsonObject read = home.getAsJsonObject("userRead").deepCopy();
            read.add("content", home.getAsJsonObject("documents").get(read.remove("document").getAsString()));
            return Call.ok(read);
        });
        // publicmsg/systemDocument?id=1..4 (privacy, user, member agreements, SDK list): HTML
        s.plain("publicmsg/systemDocument", c -> {
            JsonElement doc = s.data("home").getAsJsonObject().getAsJsonObject("documents").get(c.param("id"));
            return doc == null ? "<html><body>404</body></html>" : doc.getAsString();
        });
    }

    /** A new accesstoken for the user: {"accessToken", "uid", "is_bind_mobile"}. */
    static JsonObject login(FakeServer s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("uid", u.get("uid").getAsString());
        data.addProperty("is_bind_mobile", !u.get("mobile").getAsString().isEmpty());
        return data;
    }

    /** UserInfoModel: {"data":{"userinfo":{...},"noview":0}}. */
    static Object member(FakeServer s, Call c) {
        String token = c.params.containsKey("accesstoken") ? c.param("accesstoken") : c.param("access_token");
        JsonObject info;
        if (token.isEmpty()) {
            info = s.data("home").getAsJsonObject().getAsJsonObject("guest").deepCopy();
        } else {
            JsonObject u = c.need();
            info = u.deepCopy();
            for (String f : HIDDEN) {
                info.remove(f);
            }
            info.addProperty("accesstoken", token);
        }
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        data.addProperty("noview", 0);
        return Call.ok(data);
    }
}
