// Part of the backend stand-in (FakeServer): the oldest API (datasource.remote.APIService, the HttpResult envelope) and its Volley calls.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Data: oldest.json (database rows by database, home ads, feedback replies, the version); users.json for logins. */
class OldestApi {

    static void register(FakeServer s) {
        // APIService.onLogin (LoginPresenter): username (name, mobile or email), pwd in clear; HttpResult<User>
        s.plain("api/index.php/User/login", c -> {
            JsonObject u = s.findUser(c.param("username"));
            if (u == null || !u.get("password").getAsString().equals(c.param("pwd"))) {
                return Call.fail(0, "用户名或密码错误");
            }
            return Call.ok(user(s, u));
        });
        // APIService.onRegist (RegisterPresenter): username, email, pwd; a new user (not a member), or the name or email taken
        s.plain("api/index.php/User/Register", c -> {
            if (s.findUser(c.param("username")) != null || s.findUser(c.param("email")) != null) {
                return Call.fail(0, "用户名或邮箱已被注册");
            }
            JsonObject u = s.users().get(0).getAsJsonObject().deepCopy();
            u.addProperty("uid", String.valueOf(10001 + s.users().size()));
            u.addProperty("username", c.param("username"));
            u.addProperty("email", c.param("email"));
            u.addProperty("password", c.param("pwd"));
            u.addProperty("mobile", "");
            u.addProperty("phone", "");
            u.addProperty("is_vip", 0);
            u.add("openids", new JsonObject());
            s.users().add(u);
            return Call.ok(user(s, u));
        });
        // APIService.databaseList(url = the shortcut's url, e.g. api/instruct): rows of that database whose
        // me_name holds params name, page pagestr (20 a page)
        for (String db : new String[]{"instruct", "bid"}) {
            s.plain("api/" + db, c -> {
                JsonArray rows = Call.filter(db(s, db), c.param("name"), "me_name");
                int page = Math.max(1, c.intParam("pagestr", 1));
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
                    out.add(rows.get(i));
                }
                // The old list envelope has no code: data, module, baseurl (HandleHttpCode: no rows is its 404)
                JsonObject o = new JsonObject();
                o.add("data", out);
                o.addProperty("module", "app_" + db);
                o.addProperty("baseurl", s.url());
                return o;
            });
        }
        // APIService.search (SearchActivity, one url a kind): per database, how many rows hold the keyword (those with any)
        for (String kind : new String[]{"yaopinchaxun", "yaocaichaxun", "qixiechaxun", "baojianchaxun", "huazhuangchaxun"}) {
            s.plain("api/index.php/Home/DBsearch/" + kind, c -> {
                JsonArray out = new JsonArray();
                String[][] dbs = kind.equals("yaopinchaxun") ? new String[][]{{"instruct", "药品说明书"}, {"bid", "药品中标信息"}} : new String[0][];
                for (String[] db : dbs) {
                    int n = Call.filter(db(s, db[0]), c.param("name"), "me_name").size();
                    if (n > 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("index", out.size());
                        o.addProperty("name", db[1]);
                        o.addProperty("dbhref", s.url() + "api/" + db[0]);
                        o.addProperty("count", String.valueOf(n));
                        o.addProperty("dbname", db[1]);
                        out.add(o);
                    }
                }
                return out;
            });
        }
        // APIService.autocomplete (SearchActivity: searchname, FilterActivity: q): names holding the text
        for (String path : new String[]{"ajax/ajaxsearch", "ajax/inputts"}) {
            s.plain(path, c -> {
                JsonArray out = new JsonArray();
                for (String db : new String[]{"instruct", "bid"}) {
                    for (JsonElement e : Call.filter(db(s, db), c.param(path.endsWith("inputts") ? "q" : "searchname"), "me_name")) {
                        out.add(e.getAsJsonObject().get("me_name"));
                    }
                }
                return out;
            });
        }
        // Volley (User.updateVIPState): the logged-in user's VIP end date, empty for a user who is not a member
        s.plain("api/index.php/User/User/TokenGetViptrial", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonObject data = new JsonObject();
            boolean vip = u.has("is_vip") && u.get("is_vip").getAsInt() == 1;
            data.addProperty("member_vipendtime", vip ? u.get("endtime").getAsString() : "");
            JsonObject o = new JsonObject();
            o.addProperty("type", 1);
            o.addProperty("data", data.toString());
            return o;
        });
        // APIService.homeAdList (HomeFragment): the home ads
        s.plain("api/index.php/Home/ad/index_ad", c -> Call.ok(db(s, "ads")));
        s.plain("api/index.php/Home/ad/adClick", c -> Call.ok("ok"));
        // APIService (FindPassActivity, base api/index.php/): the user's bound mobile and email, a code sent to
        // either (kept in oldest.json's codes until used), the new password set with that code
        s.plain("api/index.php/User/login/namegetinfo", c -> {
            JsonObject u = s.findUser(c.param("username"));
            if (u == null) {
                return Call.fail(0, "用户不存在");
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"username", "mobile", "email"}) {
                o.add(f, u.get(f));
            }
            return Call.ok(o);
        });
        s.plain("api/index.php/User/login/postmobilecode", c -> sendCode(s, c.param("mobile")));
        s.plain("api/index.php/User/login/postpinemailcode", c -> sendCode(s, c.param("email")));
        s.plain("api/index.php/User/login/forgetpwd", c -> {
            String contact = c.param("type").equals("1") ? c.param("mobile") : c.param("email");
            JsonObject u = s.findUser(c.param("username"));
            JsonObject codes = s.data("oldest").getAsJsonObject().getAsJsonObject("codes");
            if (u == null || !contact.equals(u.get(c.param("type").equals("1") ? "mobile" : "email").getAsString())) {
                return Call.fail(0, "账号信息不符");
            }
            if (!codes.has(contact) || !codes.get(contact).getAsString().equals(c.param("vcode"))) {
                return Call.fail(0, "验证码错误");
            }
            codes.remove(contact);
            u.addProperty("password", c.param("newpwd"));
            return Call.ok("修改成功");
        });
        // Volley (VIPTrailActivity): an application for a VIP trial is kept (once a user); it grants nothing by itself
        s.plain("api/index.php/User/user/viptrial", c -> {
            JsonObject o = new JsonObject();
            JsonObject u = c.user();
            String who = u != null ? u.get("uid").getAsString() : c.param("mobile");
            JsonObject trials = s.data("oldest").getAsJsonObject().getAsJsonObject("trials");
            if (trials.has(who)) {
                o.addProperty("type", 2);
                o.addProperty("msg", "您已提交过一次试用申请");
            } else {
                JsonObject form = new JsonObject();
                c.params.forEach(form::addProperty);
                trials.add(who, form);
                o.addProperty("type", 1);
                o.addProperty("msg", "提交成功");
            }
            return o;
        });
        // APIService.promotionList (HomeActivity): the VIP trial offers; users have no trial, so none (the app's 404)
        s.plain("api/index.php/User/user/TokenGetViptrialActive", c -> new JsonObject());
        // Volley (HomeFragment, NewsFragment): the recommended news, and the news of a category (Newslist/cid/N), 10 a page
        s.plain("api/index.php/News/index/recommend", c -> newsList(s, c, db(s, "news")));
        for (int cid : new int[]{1, 2, 3, 4, 5, 9, 11, 12, 13}) {
            s.plain("api/index.php/News/index/Newslist/cid/" + cid, c -> {
                JsonArray items = new JsonArray();
                for (JsonElement e : db(s, "news")) {
                    if (e.getAsJsonObject().get("cid").getAsString().equals(String.valueOf(cid))) {
                        items.add(e);
                    }
                }
                int page = Math.max(1, c.intParam("pagestr", 1));
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * 10; i < Math.min(items.size(), page * 10); i++) {
                    out.add(items.get(i));
                }
                return newsList(s, c, out);
            });
        }
        // APIService.checkUpdate("lookup/<package>") (VersionUtils): the latest version
        s.plain("api/lookup/com.valderel.android", c -> Call.ok(s.data("oldest").getAsJsonObject().get("version")));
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
        // Volley (HelpActivity, HelpDetailActivity): the help categories, a category's articles, an article's content
        s.plain("api/index.php/Home/Help/DbHelpCatList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db(s, "help")) {
                JsonObject cat = new JsonObject();
                cat.add("cat_name", e.getAsJsonObject().get("cat_name"));
                cat.addProperty("art_cat_id", e.getAsJsonObject().get("cat").getAsString());
                cat.addProperty("url", s.url() + "api/index.php/Home/Help/DbHelpList?cat=" + e.getAsJsonObject().get("cat").getAsString());
                out.add(cat);
            }
            return out;
        });
        s.plain("api/index.php/Home/Help/DbHelpList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db(s, "help")) {
                if (e.getAsJsonObject().get("cat").getAsString().equals(c.param("cat"))) {
                    for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) {
                        JsonObject art = new JsonObject();
                        art.add("art_title", a.getAsJsonObject().get("art_title"));
                        art.addProperty("url", s.url() + "api/index.php/Home/Help/DbHelpDetail?id=" + a.getAsJsonObject().get("id").getAsString());
                        out.add(art);
                    }
                }
            }
            return out;
        });
        s.plain("api/index.php/Home/Help/DbHelpDetail", c -> {
            for (JsonElement e : db(s, "help")) {
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) {
                    if (a.getAsJsonObject().get("id").getAsString().equals(c.param("id"))) {
                        JsonObject o = new JsonObject();
                        o.add("content", a.getAsJsonObject().get("content"));
                        return o;
                    }
                }
            }
            return Call.fail(404, "文章不存在");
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
        // Volley (NewsDetailActivity, NEWS_TYPE 1006): a news article (Article/id/N), its text from the list record
        for (String id : new String[]{"501", "502", "503"}) {
            s.plain("api/index.php/News/index/Article/id/" + id, c -> {
                JsonObject n = byId(db(s, "news"), id).deepCopy();
                n.addProperty("content", "<p>" + n.get("description").getAsString() + "</p>");
                n.addProperty("create_time", "2016-03-01");
                n.add("web_url", n.get("share_url"));
                JsonObject o = new JsonObject();
                o.add("data", n);
                o.addProperty("baseurl", s.url());
                return o;
            });
        }
        // Volley (NewsDetailActivity's collect): toggles the user's favourite; status 1 collected, 0 cancelled
        s.plain("api/index.php/News/index/addFavor", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonObject all = s.data("oldest").getAsJsonObject();
            if (!all.has("favors")) {
                all.add("favors", new JsonObject());
            }
            String key = u.get("uid").getAsString() + ":" + c.param("art_id");
            boolean had = all.getAsJsonObject("favors").has(key);
            if (had) {
                all.getAsJsonObject("favors").remove(key);
            } else {
                all.getAsJsonObject("favors").addProperty(key, true);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", had ? 0 : 1);
            return o;
        });
        // APIService.databaseDetail (DataDetailActivity, url + id): a register review (zhuce/id/N, from the subscribed
        // reviews) or a bid (zhongbiao/id/N, and app_bid/id/N: the module of the bid list's rows, FilterResultFragment);
        // the related databases are the instructions of the same name, a bid's related info the other bids
        for (String[] r : new String[][]{{"zhuce", "reviews", "301"}, {"zhongbiao", "bid", "201"}, {"zhongbiao", "bid", "202"},
                {"app_bid", "bid", "201"}, {"app_bid", "bid", "202"}}) {
            s.plain("api/index.php/Home/index/" + r[0] + "/id/" + r[2], c -> {
                JsonObject o = new JsonObject();
                o.addProperty("baseurl", s.url());
                o.add("data", byId(db(s, r[1]), r[2]));
                JsonArray related = new JsonArray();
                JsonObject instruct = new JsonObject();
                instruct.addProperty("dbname", "药品说明书");
                instruct.addProperty("dbhref", s.url() + "api/instruct");
                related.add(instruct);
                o.add("related_db", related);
                // a bid's related info: the other bids, as list rows
                JsonArray info = new JsonArray();
                for (JsonElement e : r[1].equals("bid") ? db(s, "bid") : new JsonArray()) {
                    if (!e.getAsJsonObject().get("id").getAsString().equals(r[2])) {
                        JsonObject row = e.getAsJsonObject().deepCopy();
                        row.add("me_uid", row.get("id"));
                        info.add(row);
                    }
                }
                o.add("related_info", info);
                return o;
            });
        }
        // Volley (SubscribeActivity): subscribes the user to an acceptance number (me_shoulihao) or a maker
        // (me_qiyemingchenges); the same one twice is refused with error 1
        s.plain("api/index.php/Home/index/zhucerss", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            String what = c.params.containsKey("me_shoulihao") ? c.param("me_shoulihao") : c.param("me_qiyemingchenges");
            JsonObject msg = new JsonObject();
            for (JsonElement e : db(s, "rss")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("uid").getAsString().equals(u.get("uid").getAsString()) && r.get("me_keywords").getAsString().equals(what)) {
                    msg.addProperty("error", 1);
                    msg.addProperty("msg", "已订阅过");
                    return Call.ok(msg);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(100 + db(s, "rss").size()));
            r.add("uid", u.get("uid"));
            r.addProperty("dbid", "12");
            r.addProperty("me_keywords", what);
            r.addProperty("send_type", c.param("send_type"));
            db(s, "rss").add(r);
            msg.addProperty("error", 0);
            msg.addProperty("msg", "订阅成功");
            return Call.ok(msg);
        });
        // Volley (SecondFilterActivity/Fragment): the choices of a list's second filter with their counts, the
        // bids by province (yaopinzhongbiao_scr), the reviews by state (zhuce_scr)
        s.plain("api/index.php/Home/index/yaopinzhongbiao_scr", c -> Call.ok(choices(db(s, "bid"), "me_first", "中标省份")));
        s.plain("api/index.php/Home/index/zhuce_scr", c -> Call.ok(choices(db(s, "reviews"), "me_banlizhuangtai", "办理状态")));
        // Volley (BindEmailActivity, BindPhoneActivity, ModifyPassActivity): type 1 done, type 2 with msg refused
        s.plain("api/index.php/User/login/updateemail", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonObject other = s.findUser(c.param("email"));
            if (other != null && other != u) {
                return typed(2, "该邮箱已被其他账号绑定");
            }
            u.addProperty("email", c.param("email"));
            return typed(1, "绑定成功");
        });
        s.plain("api/index.php/User/login/postpincode", c -> {
            if (c.user() == null) {
                return expired();
            }
            if (s.findUser(c.param("mobile")) != null) {
                return typed(2, "该手机号已被绑定");
            }
            sendCode(s, c.param("mobile"));
            return typed(1, "发送成功");
        });
        s.plain("api/index.php/User/login/updatemobile", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            JsonObject codes = s.data("oldest").getAsJsonObject().getAsJsonObject("codes");
            if (!codes.has(c.param("mobile")) || !codes.get(c.param("mobile")).getAsString().equals(c.param("vcode"))) {
                return typed(2, "验证码错误");
            }
            codes.remove(c.param("mobile"));
            u.addProperty("mobile", c.param("mobile"));
            return typed(1, "绑定成功");
        });
        s.plain("api/index.php/User/login/updatepwd", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return expired();
            }
            if (!u.get("password").getAsString().equals(c.param("oldpwd"))) {
                return typed(2, "原密码错误");
            }
            u.addProperty("password", c.param("newpwd"));
            return typed(1, "修改成功");
        });
        // The instructions database for offline use (DownloadService): a zip holding app.db
        s.plain("files/app_20160225.zip", c -> {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("app.db"));
                zip.write("SQLite format 3 sample".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        });
        // A document (DocumentPreviewActivity, DownloadService): a small file; any other files/ path a 404
        s.plain("files/amoxicillin.pdf", c -> "%PDF-1.4 sample document".getBytes(StandardCharsets.UTF_8));
        // The new version's package (UpdateDownloadService, from the update dialog)
        s.plain("files/app.apk", c -> "PK sample package".getBytes(StandardCharsets.UTF_8));
    }

    /** The record with the id (a copy of the first record when none has it). */
    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return rows.get(0).getAsJsonObject();
    }

    /** One SecondFilterBean: the distinct values of the field, each with its count. */
    private static JsonArray choices(JsonArray rows, String field, String title) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement e : rows) {
            counts.merge(e.getAsJsonObject().get(field).getAsString(), 1, Integer::sum);
        }
        JsonArray values = new JsonArray();
        counts.forEach((v, n) -> {
            JsonObject item = new JsonObject();
            item.addProperty("name", v);
            item.addProperty("value", v);
            item.addProperty("count", String.valueOf(n));
            values.add(item);
        });
        JsonObject bean = new JsonObject();
        bean.addProperty("name", field);
        bean.addProperty("title", title);
        bean.add("value", values);
        JsonArray out = new JsonArray();
        out.add(bean);
        return out;
    }

    /** The old account answers: {"type":1|2,"msg":..}. */
    private static JsonObject typed(int type, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        return o;
    }

    /** A new 6-digit code for the contact, kept in oldest.json's codes (a test reads it there). */
    private static JsonObject sendCode(FakeServer s, String contact) {
        if (contact.isEmpty()) {
            return Call.fail(0, "号码不能为空");
        }
        s.data("oldest").getAsJsonObject().getAsJsonObject("codes").addProperty(contact, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        return Call.ok("发送成功");
    }

    /** The news list envelope: data and baseurl (the home tab takes a reply holding "type" for an error). */
    private static JsonObject newsList(FakeServer s, Call c, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.addProperty("baseurl", s.url());
        return o;
    }

    /** What the old server answered for a missing or expired access_token (RequestManager then opens the login). */
    private static JsonObject expired() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "Token不存在或者已过期");
        return o;
    }

    private static JsonArray db(FakeServer s, String name) {
        return s.data("oldest").getAsJsonObject().getAsJsonArray(name);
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
