// Part of the backend stand-in (FakeServer): the databases' search, result lists, details, favourites and export.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Data: databases.json. "dbs" holds each database by its href (dbname): its config (baseconf, tableconf,
 * infoconf, outconf, norules, filter), its search form (search: normal / high fields) and its records; "hot"
 * the hot search words; "special" a drug's special lists by key; "ndc" the packages of NDC products. Lists filter the records by every
 * request parameter named like a record field (an "_eq" suffix: the same field, equal), by searchwords and filter_condition, sort them
 * by order, and page them.
 */
class DatabaseApi {

    /** Request parameters that are no record field. */
    private static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList(
            "page", "pageSize", "pagesize", "order", "filter_condition", "searchfourth", "msg_readid",
            "timeStamp", "randStr", "signature", "accesstoken", "access_token", "type", "dbname", "searchwords"));

    static void register(FakeServer s) {
        // The routes are named by the databases and record ids of the data (loaded before the classes register).
        JsonObject file = s.data("databases").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : file.getAsJsonObject("dbs").entrySet()) {
            String href = e.getKey();
            // ApiStores.instrument(@Url href, params): {List: {count, res}}
            s.on(href, c -> {
                return c.list(find(c, records(s, href)));
            });
            // ApiStores.onsearchtishi(href, {field: text}): the field's values that hold the text (OnsearchTiBean)
            s.on(href + "/input", c -> Call.ok(c.hints(records(s, href), NOT_FIELDS)));
            // ApiStores.onSecondOption(href, params): per filter field of the config, the values of the records found
            s.on(href + "/secondoption", c -> Call.ok(Call.groups(db(s, href).getAsJsonArray("filter"), find(c, records(s, href)))));
            // ApiStores.onport(href, params): the records found are mailed to the e-mail sent (the bound one by default)
            s.on(href + "/outdata", c -> {
                JsonObject u = c.need();
                if (!u.has("email") || u.get("email").getAsString().isEmpty()) {
                    return Call.fail(10015, "请先绑定邮箱");
                }
                JsonArray sent = u.has("outdata") ? u.getAsJsonArray("outdata") : new JsonArray();
                sent.add(href);
                u.add("outdata", sent);
                String to = c.param("email").isEmpty() ? u.get("email").getAsString() : c.param("email");
                return Call.done("导出成功，" + find(c, records(s, href)).size() + "条数据已发送至" + to);
            });
            // ApiStores.instrumentdeitls(href, id) at href/ID, duobiaodeitls(href, id) at href/detail: {detail: record}
            for (JsonElement r : e.getValue().getAsJsonObject().getAsJsonArray("records")) {
                String id = r.getAsJsonObject().get("id").getAsString();
                s.on(href + "/" + id, c -> detail(s, href, id));
            }
            s.on(href + "/detail", c -> detail(s, href, c.param("id")));
        }
        // ApiStores.getyaowudata(key, params) at report/KEY: a drug's special lists (YaoWuDetilsAct), the rows of the
        // drug sent (ylbm), {List: {count, res}}
        for (Map.Entry<String, JsonElement> e : file.getAsJsonObject("special").entrySet()) {
            String key = e.getKey();
            s.on("report/" + key, c -> {
                return c.list(Call.byField(s.data("databases").getAsJsonObject().getAsJsonObject("special").getAsJsonArray(key), "ylbm", c.param("ylbm")));
            });
        }
        // ApiStores.guigeshuoming(productndc): the packages of the NDC product sent (YaoWuDetilsAct2), {List: {count, res}}
        s.on("ndc/guigeshuoming", c -> c.list(Call.byField(s.data("databases").getAsJsonObject().getAsJsonArray("ndc"), "productndc", c.param("productndc"))));
        // ApiStores.onTerminalSearch(type, content, source): the terminal sales entry of the home search (no such records here)
        s.on("terminal/searchall", c -> {
            JsonObject item = new JsonObject();
            item.addProperty("count", 0);
            item.addProperty("title", "终端销售");
            item.addProperty("href", "terminal");
            item.addProperty("type", "1");
            item.addProperty("commonId", "40");
            return Call.ok(item);
        });
        // ApiStores.timeline(shoulihao): a clinical trial's timeline (DBTimeLineFragment), TimeLinModel {data: [{date, label, mark}]}
        s.on("linchuangshiyan/timeline", c -> {
            JsonElement t = s.data("databases").getAsJsonObject().getAsJsonObject("timeline").get(c.param("shoulihao"));
            return t == null ? Call.fail(11028, "暂无数据") : Call.ok(t);
        });
        // ApiStores.configView(dbname): ConfigViewModel
        s.on("config/view", c -> {
            JsonObject db = db(s, c.param("dbname"));
            if (db == null) {
                return Call.fail(11028, "暂无数据");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"baseconf", "tableconf", "infoconf", "outconf", "norules", "filter", "outdata", "has_rss"}) {
                if (db.has(k)) {
                    data.add(k, db.get(k).deepCopy());
                }
            }
            // A field marked "vip" is a member's field: rule 1 (masked, behind the gate) unless the user is a VIP.
            JsonObject u = c.user();
            boolean vip = u != null && u.has("is_vip") && u.get("is_vip").getAsInt() == 1;
            for (String k : new String[]{"tableconf", "infoconf"}) {
                for (JsonElement f : data.has(k) ? data.getAsJsonArray(k) : new JsonArray()) {
                    if (f.getAsJsonObject().has("vip") && f.getAsJsonObject().get("vip").getAsBoolean()) {
                        f.getAsJsonObject().addProperty("rule", vip ? 0 : 1);
                    }
                }
            }
            return Call.ok(data);
        });
        // ApiStores.OnSearchDB(dbname): SearchDataBaseModel, the search form
        s.on("config/search", c -> {
            JsonObject db = db(s, c.param("dbname"));
            return db == null ? Call.fail(11028, "暂无数据") : Call.ok(db.get("search"));
        });
        // ApiStores.datbasesearch(dbname): NavDBModel, the catalogue's databases whose title or href holds the text sent
        s.on("config/getonenav", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement nav : s.data("nav").getAsJsonArray()) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : nav.getAsJsonObject().getAsJsonArray("groupList")) {
                    JsonArray hits = Call.filter(g.getAsJsonObject().getAsJsonArray("group"), c.param("dbname"), "title", "href");
                    if (hits.size() > 0) {
                        JsonObject group = g.getAsJsonObject().deepCopy();
                        group.add("group", hits);
                        groups.add(group);
                    }
                }
                if (groups.size() > 0) {
                    JsonObject one = nav.getAsJsonObject().deepCopy();
                    one.add("groupList", groups);
                    out.add(one);
                }
            }
            return Call.ok(out);
        });
        // ApiStores.ongetvip: the user's membership
        s.on("member/membergrade", c -> {
            JsonObject u = c.need();
            JsonObject data = new JsonObject();
            data.add("is_vip", u.get("is_vip"));
            data.add("vip_grade", u.get("vip_grade"));
            return Call.ok(data);
        });
        // ApiStores.onAddOne / onCancelFavdb / onFavdb(action): the user's favourite databases / records
        s.on("applist/addone", c -> fav(c, c.param("dbname"), true));
        s.on("applist/cancelone", c -> fav(c, c.param("dbname"), false));
        // ApiStores.hotsearch(type): hot words (ZhongHeSearchModel)
        s.on("search/apphot", c -> Call.ok(s.data("databases").getAsJsonObject().get("hot")));
        // ApiStores.histroydata / deltehistroy(type): the user's search history (HostryModel)
        s.on("search/apphistory", c -> {
            JsonObject u = c.user();
            return Call.ok(u != null && u.has("history") ? u.get("history") : new JsonArray());
        });
        s.on("search/delhistory", c -> {
            c.need().add("history", new JsonArray());
            return Call.done("删除成功");
        });
        // ApiStores.hotsearchtishi(type, content): the hot words holding the typed content (HotSearchTishiModel)
        s.on("search/appinput", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : s.data("databases").getAsJsonObject().getAsJsonArray("hot")) {
                if (!c.param("content").isEmpty() && w.getAsString().contains(c.param("content"))) {
                    out.add(w);
                }
            }
            return Call.ok(out);
        });
        // ApiStores.onSearchComprehensiveWords(searchwords, ...): each database's count of records holding the words
        // (ComperhensiveModel); the words join the user's history
        s.on("search/app", c -> {
            String words = c.param("content");
            JsonObject u = c.user();
            if (u != null && !words.isEmpty()) {
                JsonArray h = u.has("history") ? u.getAsJsonArray("history") : new JsonArray();
                h.remove(new JsonPrimitive(words));
                h.add(words);
                u.add("history", h);
            }
            JsonArray child = new JsonArray();
            for (Map.Entry<String, JsonElement> e : dbs(s).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("count", Call.holding(e.getValue().getAsJsonObject().getAsJsonArray("records"), words).size());
                item.addProperty("title", e.getValue().getAsJsonObject().getAsJsonObject("baseconf").get("dbname").getAsString());
                item.addProperty("href", e.getKey());
                item.addProperty("type", "1");
                item.add("commonId", e.getValue().getAsJsonObject().get("commonId"));
                child.add(item);
            }
            JsonObject db = new JsonObject();
            db.addProperty("title", "市场信息");
            db.addProperty("selected_icon", "");
            db.add("_child", child);
            JsonArray dbsOut = new JsonArray();
            dbsOut.add(db);
            JsonObject data = new JsonObject();
            data.add("dbs", dbsOut);
            return Call.ok(data);
        });
    }

    private static JsonObject detail(FakeServer s, String href, String id) {
        JsonObject rec = record(s, href, id);
        if (rec == null) {
            return Call.fail(11028, "暂无数据");
        }
        JsonObject data = new JsonObject();
        data.add("detail", rec);
        return Call.ok(data);
    }

    private static JsonObject dbs(FakeServer s) {
        return s.data("databases").getAsJsonObject().getAsJsonObject("dbs");
    }

    private static JsonObject db(FakeServer s, String href) {
        JsonElement e = dbs(s).get(href);
        return e == null ? null : e.getAsJsonObject();
    }

    private static JsonArray records(FakeServer s, String href) {
        return db(s, href).getAsJsonArray("records");
    }

    private static JsonObject record(FakeServer s, String href, String id) {
        for (JsonElement r : records(s, href)) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The records matching every field parameter of the request (contains, or equals for NAME_eq), holding the
     * searchwords of a comprehensive search, kept by filter_condition and sorted by order.
     */
    private static JsonArray find(Call c, JsonArray records) {
        JsonArray out = new JsonArray();
        for (JsonElement r : Call.holding(records, c.param("searchwords"))) {
            boolean ok = true;
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                String k = p.getKey();
                boolean eq = k.endsWith("_eq");
                String field = eq ? k.substring(0, k.length() - 3) : k;
                if (NOT_FIELDS.contains(k) || p.getValue().isEmpty() || !r.getAsJsonObject().has(field)) {
                    continue;
                }
                String v = r.getAsJsonObject().get(field).getAsString();
                if (eq ? !v.equals(p.getValue()) : !v.contains(p.getValue())) {
                    ok = false;
                }
            }
            if (ok) {
                out.add(r);
            }
        }
        return Call.sorted(Call.where(out, c.param("filter_condition")), c.param("order"));
    }

    private static JsonObject fav(Call c, String name, boolean add) {
        JsonObject u = c.need();
        JsonArray favs = u.has("favdb") ? u.getAsJsonArray("favdb") : new JsonArray();
        favs.remove(new JsonPrimitive(name));
        if (add) {
            favs.add(name);
        }
        u.add("favdb", favs);
        return Call.done(add ? "收藏成功" : "取消收藏成功");
    }
}
