// Part of the backend stand-in (FakeServer): intelligent analysis (pqf), clinical-trial charts and the specialty databases (health insurance, health food, FDA, drugs, Martindale, global).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Data: PE-lists.json (the rows of each database), PE-config.json (config/view and config/search by dbname), PE-charts.json (the analysis charts). */
class PEApi {

    /** Request parameters that are no filter. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "page", "pagesize", "order", "timestamp", "randstr", "signature", "accesstoken", "token", "msg_readid"));

    /** This part's databases (their config/view and config/search come from PE-config.json). */
    private static final Set<String> MINE = new HashSet<>(Arrays.asList(
            "pqf", "linchuangshiyan", "baojianshipin", "yibao", "yibaozy", "fda", "cfdadrug", "martindale", "quanqiu"));

    static void register(FakeServer s) {
        // ApiStores.configView / instrument02 (config/view?dbname=): ConfigViewModel (JsonObject) for this part's
        // databases; the other databases keep the answer of the handler registered before this one
        FakeServer.Handler viewBefore = handler(s, "config/view");
        s.on("config/view", c -> MINE.contains(c.param("dbname")) || viewBefore == null
                ? config(s, "view", c.param("dbname")) : viewBefore.handle(c));
        // ApiStores.OnSearchDB (config/search?dbname=): SearchDataBaseModel (JsonObject), the same way
        FakeServer.Handler searchBefore = handler(s, "config/search");
        s.on("config/search", c -> MINE.contains(c.param("dbname")) || searchBefore == null
                ? config(s, "search", c.param("dbname")) : searchBefore.handle(c));
        // The old list screens: {list: {count, res}} filtered by their search map, paged
        s.on("quanqiu/list", c -> list(s, c, "quanqiu"));
        s.on("fda/list", c -> list(s, c, "fda"));
        s.on("cfdadrug/list", c -> list(s, c, "cfdadrug"));
        s.on("martindale/list", c -> list(s, c, "martindale"));
        s.on("martindale/preplist", c -> list(s, c, "martindale"));
        // The @Url lists (instrument(href) / ondataduobiao(href)): {List: {count, res}}
        s.on("pqf", c -> list(s, c, "pqf"));
        s.on("baojianshipin", c -> list(s, c, "baojian"));
        s.on("yibao", c -> list(s, c, "yibao"));
        // Details by id: ApiStores.instrumentdeitls(href, id) asks /{href}/{id}
        for (String id : new String[]{"q1", "q2", "q3"}) {
            s.on("quanqiu/" + id, c -> detail(s, id, "quanqiu"));
        }
        for (String id : new String[]{"b1", "b2"}) {
            s.on("baojianshipin/" + id, c -> detail(s, id, "baojian"));
        }
        s.on("cfdadrug/detail", c -> detail(s, c.param("pzwh").isEmpty() ? c.param("id") : c.param("pzwh"), "cfdadrug"));
        s.on("martindale/detail", c -> detail(s, c.param("id"), "martindale"));
        // The second filter menu: none
        s.on("pqf/secondoption", c -> Call.ok(new JsonArray()));
        s.on("linchuangshiyan/secondoption", c -> Call.ok(new JsonArray()));
        // Input suggestions: the names of the analysis rows that hold the typed text
        s.on("pqf/input", c -> {
            String key = c.param("name").isEmpty() ? "qiye" : "name";
            JsonArray out = new JsonArray();
            for (JsonElement e : Call.filter(rows(s, "pqf"), c.param(key), key)) {
                if (!out.contains(e.getAsJsonObject().get(key))) {
                    out.add(e.getAsJsonObject().get(key));
                }
            }
            return Call.ok(out);
        });
        // Analysis charts (pqf) and the clinical-trial charts: PE-charts.json
        for (String p : new String[]{"pqf/mostview", "pqf/ypfxoption", "pqf/qyfxoption", "pqf/visualization",
                "pqf/ypfxview", "pqf/qyfxview", "linchuangshiyan/visualization"}) {
            s.on(p, c -> Call.ok(s.data("PE-charts").getAsJsonObject().get(c.path.replaceAll("^/+", ""))));
        }
    }

    @SuppressWarnings("unchecked")
    private static FakeServer.Handler handler(FakeServer s, String path) {
        try {
            Field f = FakeServer.class.getDeclaredField("routes");
            f.setAccessible(true);
            return ((Map<String, FakeServer.Handler>) f.get(s)).get(path.toLowerCase());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static JsonArray rows(FakeServer s, String kind) {
        return s.data("PE-lists").getAsJsonObject().getAsJsonArray(kind);
    }

    private static Object config(FakeServer s, String kind, String dbname) {
        JsonObject all = s.data("PE-config").getAsJsonObject().getAsJsonObject(kind);
        JsonElement one = all.has(dbname) ? all.get(dbname) : all.get("default");
        return Call.ok(one);
    }

    /** The rows whose fields hold each filter's value (a key "name_eq" or "name" filters the field "name"). */
    private static Object list(FakeServer s, Call c, String kind) {
        JsonArray items = rows(s, kind);
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            String field = p.getKey().replaceAll("_(eq|like)$", "");
            if (NOT_FILTERS.contains(p.getKey().toLowerCase()) || p.getValue().isEmpty()
                    || items.size() == 0 || !items.get(0).getAsJsonObject().has(field)) {
                continue;
            }
            items = Call.filter(items, p.getValue(), field);
        }
        JsonObject list = new JsonObject();
        list.addProperty("count", items.size());
        list.add("res", c.page(items));
        JsonObject data = new JsonObject();
        // the older screens read "list", the newer "List"
        data.add("list", list);
        data.add("List", list);
        return Call.ok(data);
    }

    private static Object detail(FakeServer s, String id, String kind) {
        for (JsonElement e : rows(s, kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return Call.ok(e);
            }
        }
        return Call.fail(11028, "暂无数据");
    }
}
