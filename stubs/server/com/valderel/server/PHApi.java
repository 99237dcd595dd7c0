// Part of the backend stand-in (FakeServer): the oldest API (datasource.remote.APIService, the HttpResult envelope) and its Volley calls.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Data: PH-db.json (database rows by database, home ads, feedback replies, the version); users.json for logins. */
class PHApi {

    static void register(FakeServer s) {
        // APIService.onLogin (LoginPresenter): username (name, mobile or email), pwd in clear; HttpResult<User>
        s.plain("api/index.php/User/login", c -> {
            JsonObject u = s.findUser(c.param("username"));
            if (u == null || !u.get("password").getAsString().equals(c.param("pwd"))) {
                return Call.fail(0, "用户名或密码错误");
            }
            return Call.ok(user(s, u));
        });
        // APIService.databaseList(url = the shortcut's url, e.g. api/instruct): rows of that database whose
        // me_name holds params name, page pagestr (20 a page); an empty page: data [] (the app's 404)
        for (String db : new String[]{"instruct", "bid"}) {
            s.plain("api/" + db, c -> {
                JsonArray rows = Call.filter(db(s, db), c.param("name"), "me_name");
                int page = Math.max(1, c.intParam("pagestr", 1));
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
                    out.add(rows.get(i));
                }
                JsonObject o = Call.ok(out);
                o.addProperty("module", "app_" + db);
                o.addProperty("baseurl", s.url());
                return o;
            });
        }
        // APIService.homeAdList (HomeFragment): the home ads
        s.plain("api/Home/ad/index_ad", c -> Call.ok(db(s, "ads")));
        s.plain("api/Home/ad/adClick", c -> Call.ok("ok"));
        // APIService.checkUpdate("lookup/<package>") (VersionUtils): the latest version
        s.plain("api/lookup/com.valderel.android", c -> Call.ok(s.data("PH-db").getAsJsonObject().get("version")));
        // Volley (FeedbackPresenter): the replies list, and a new feedback ({"status":1} when it has content)
        s.plain("api/index.php/Home/help/AlppayList", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            o.add("data", db(s, "feedback"));
            return o;
        });
        s.plain("api/index.php/Home/Help/Alppay", c -> {
            JsonObject o = new JsonObject();
            boolean ok = !c.param("content").trim().isEmpty();
            o.addProperty("status", ok ? 1 : 0);
            o.addProperty("msg", ok ? "提交成功" : "内容不能为空");
            if (ok) {
                JsonObject f = new JsonObject();
                f.addProperty("content", c.param("content"));
                f.addProperty("reply", "");
                f.addProperty("addtime", System.currentTimeMillis() / 1000);
                db(s, "feedback").add(f);
            }
            return o;
        });
        // Volley (pages.subscribe): the user's subscriptions of database dbid, deleting one by id, the register
        // reviews of the subscribed acceptance numbers; no user: the app's "token expired" answer
        s.plain("api/index.php/Home/index/rsswhere", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : db(s, "rss")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("uid").getAsString().equals(u.get("uid").getAsString()) && r.get("dbid").getAsString().equals(c.param("dbid"))) {
                    mine.add(r);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            o.add("data", c.page(mine));
            return o;
        });
        s.plain("api/index.php/Home/index/delrsswhere", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonArray rss = db(s, "rss");
            JsonObject msg = new JsonObject();
            msg.addProperty("error", 1);
            msg.addProperty("msg", "订阅不存在");
            for (int i = 0; i < rss.size(); i++) {
                JsonObject r = rss.get(i).getAsJsonObject();
                if (r.get("id").getAsString().equals(c.param("id")) && r.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                    rss.remove(i);
                    msg.addProperty("error", 0);
                    msg.addProperty("msg", "删除成功");
                    break;
                }
            }
            return Call.ok(msg);
        });
        s.plain("api/index.php/Home/index/zhucerss_list", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : db(s, "reviews")) {
                if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
                    mine.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("rssstatus", mine.size() > 0 ? 1 : 0);
            data.addProperty("datastatus", mine.size() > 0 ? 1 : 0);
            data.add("list", mine);
            return Call.ok(data);
        });
        // A document (DocumentPreviewActivity, DownloadService): a small file; any other files/ path a 404
        s.plain("files/amoxicillin.pdf", c -> "%PDF-1.4 sample document".getBytes(StandardCharsets.UTF_8));
        // The new version's package (UpdateDownloadService, from the update dialog)
        s.plain("files/app.apk", c -> "PK sample package".getBytes(StandardCharsets.UTF_8));
    }

    /** What the old server answered for a missing or expired access_token (RequestManager then opens the login). */
    private static JsonObject expired() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "Token不存在或者已过期");
        return o;
    }

    private static JsonArray db(FakeServer s, String name) {
        return s.data("PH-db").getAsJsonObject().getAsJsonArray(name);
    }

    /** bean.User as the old API sends it: a new access_token; vip 11 (not a member) unless the user is a VIP. */
    private static JsonObject user(FakeServer s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"uid", "username", "mobile", "email"}) {
            o.add(f, u.get(f));
        }
        JsonElement vip = u.get("is_vip");
        o.addProperty("vip", vip != null && vip.getAsInt() == 1 ? 4 : 11);
        o.addProperty("picture", u.get("head_img").getAsString());
        o.addProperty("access_token", token);
        return o;
    }
}
