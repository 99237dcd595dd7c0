// Part of the backend stand-in (FakeServer): intelligent analysis (pqf), clinical-trial charts and the specialty databases (health insurance, health food, FDA, drugs, Martindale, global).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Data: specialty-lists.json (the rows of each database, whose pqf and linchuangshiyan rows the analysis charts count), specialty-config.json (config/view and config/search by dbname). */
class SpecialtyApi {

    /** Request parameters that are no filter. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "page", "pagesize", "order", "timestamp", "randstr", "signature", "accesstoken", "token", "msg_readid"));

    /** The databases this class answers (their config/view and config/search come from specialty-config.json). */
    private static final Set<String> SPECIALTY_DBS = new HashSet<>(Arrays.asList(
            "pqf", "linchuangshiyan", "baojianshipin", "yibao", "yibaozy", "fda", "cfdadrug", "martindale", "quanqiu",
            "report", "qxzhuce", "orangebook"));

    static void register(FakeServer s) {
        // ApiStores.configView / instrument02 (config/view?dbname=): ConfigViewModel (JsonObject) for these
        // databases; the other databases keep the answer of the handler registered before this one
        FakeServer.Handler viewBefore = s.route("config/view");
        s.on("config/view", c -> SPECIALTY_DBS.contains(c.param("dbname")) || viewBefore == null
                ? config(s, c, "view", c.param("dbname")) : viewBefore.handle(c));
        // ApiStores.OnSearchDB (config/search?dbname=): SearchDataBaseModel (JsonObject), the same way
        FakeServer.Handler searchBefore = s.route("config/search");
        s.on("config/search", c -> SPECIALTY_DBS.contains(c.param("dbname")) || searchBefore == null
                ? config(s, c, "search", c.param("dbname")) : searchBefore.handle(c));
        // The old list screens: {list: {count, res}} filtered by their search map, paged
        s.on("quanqiu/list", c -> list(s, c, "quanqiu"));
        s.on("fda/list", c -> list(s, c, "fda"));
        s.on("cfdadrug/list", c -> list(s, c, "cfdadrug"));
        s.on("martindale/list", c -> list(s, c, "martindale"));
        s.on("martindale/preplist", c -> list(s, c, "martindaleprep"));
        // The @Url lists (instrument(href) / ondataduobiao(href)): {List: {count, res}}
        s.on("pqf", c -> list(s, c, "pqf"));
        s.on("baojianshipin", c -> list(s, c, "baojian"));
        s.on("yibao", c -> list(s, c, "yibao"));
        // The older list (baojianshipin_list.BaoJianShiPingDBListAct) by ondataduobiao(@Url href): {List, GroupList},
        // GroupList: per filter field of the config, the values of the rows found
        s.on("report", c -> groups(s, c, "report"));
        s.on("qxzhuce", c -> groups(s, c, "qxzhuce"));
        // Details by id: ApiStores.instrumentdeitls(href, id) asks /{href}/{id}
        for (String id : new String[]{"q1", "q2", "q3"}) {
            s.on("quanqiu/" + id, c -> detail(s, id, "quanqiu"));
        }
        for (String id : new String[]{"b1", "b2"}) {
            s.on("baojianshipin/" + id, c -> detail(s, id, "baojian"));
        }
        // The drug / Martindale details (DrugDataBase_DetailModel): data is a list of {label, value}
        s.on("cfdadrug/detail", c -> labelled(s, c.param("pzwh").isEmpty() ? c.param("id") : c.param("pzwh"), "cfdadrug"));
        s.on("cfdadrug/jkdetail", c -> labelled(s, c.param("id"), "cfdadrug"));
        s.on("martindale/detail", c -> labelled(s, c.param("id"), "martindale"));
        s.on("martindale/zjdetail", c -> labelled(s, c.param("id"), "martindale"));
        // The FDA detail (FDADataBase_DetailAct): appread is the row by applno; ypxx / ssp have no groups
        s.on("fda/appread", c -> {
            JsonArray found = Call.filter(rows(s, "fda"), c.param("id"), "applno");
            return found.size() == 0 ? Call.fail(11028, "暂无数据") : Call.ok(found.get(0));
        });
        s.on("fda/ypxx", c -> Call.ok(new JsonArray()));
        s.on("fda/ssp", c -> Call.ok(new JsonArray()));
        // The orange-book detail (Chinese_chengpi_DetilAct): {GroupList: {list, title: {name, jixing, cname}}}
        s.on("orangebook/o1", c -> {
            JsonObject title = new JsonObject();
            title.addProperty("name", "阿托伐他汀钙片");
            title.addProperty("jixing", "片剂");
            title.addProperty("cname", "立普妥");
            JsonObject group = new JsonObject();
            group.add("list", new JsonObject());
            group.add("title", title);
            JsonObject data = new JsonObject();
            data.add("GroupList", group);
            return Call.ok(data);
        });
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
        // Input suggestions of the Martindale search form: per field sent (the form's search_hint), the values of
        // that field in the rows that hold the typed text
        s.on("martindale/input", c -> Call.ok(c.hints(rows(s, "martindale"), NOT_FILTERS)));
        // Analysis charts (pqf): the rows the request keeps, their sales volume (piliang) and amount (total) summed
        // by drug, company, year, quarter, origin (chandi) and class (leibie: zdsj, xyzp, yml)
        s.on("pqf/mostview", c -> {
            JsonArray r = rows(s, "pqf");
            JsonObject data = new JsonObject();
            data.add("name", AnalyticsApi.counts(r, "name").get(0).getAsJsonObject().get("key"));
            data.add("qiye", AnalyticsApi.counts(r, "qiye").get(0).getAsJsonObject().get("key"));
            return Call.ok(data);
        });
        s.on("pqf/visualization", c -> {
            JsonArray r = found(rows(s, "pqf"), c.params);
            JsonObject base = new JsonObject();
            base.addProperty("name", AnalyticsApi.groups(r, "name").size());
            base.addProperty("qiye", AnalyticsApi.groups(r, "qiye").size());
            base.addProperty("date", AnalyticsApi.groups(r, "year").size());
            base.addProperty("gc", Call.byField(r, "chandi", "国产").size());
            base.addProperty("jk", Call.byField(r, "chandi", "进口").size());
            JsonObject data = new JsonObject();
            data.add("base", base);
            data.add("spphxsl", AnalyticsApi.sorted(AnalyticsApi.sums(r, "name", "piliang"), "piliang", true));
            data.add("qyphxsl", AnalyticsApi.sorted(AnalyticsApi.sums(r, "qiye", "piliang"), "piliang", true));
            data.add("spphxse", AnalyticsApi.sorted(AnalyticsApi.sums(r, "name", "total"), "total", true));
            data.add("qyphxse", AnalyticsApi.sorted(AnalyticsApi.sums(r, "qiye", "total"), "total", true));
            JsonArray ndxs = AnalyticsApi.sums(r, "year", "piliang");
            for (JsonElement e : ndxs) {
                String y = e.getAsJsonObject().get("year").getAsString();
                e.getAsJsonObject().addProperty("total", (long) AnalyticsApi.sum(Call.byField(r, "year", y), "total"));
            }
            data.add("ndxs", AnalyticsApi.rename(ndxs, "year", "newdate"));
            data.add("jplb", AnalyticsApi.rename(classes(r), "year", "newdate"));
            return Call.ok(data);
        });
        // The drug (name) and company (qiye) tabs: the header figures (the latest year's sales) and the years
        s.on("pqf/ypfxoption", c -> option(found(rows(s, "pqf"), c.params), "guige"));
        s.on("pqf/qyfxoption", c -> option(found(rows(s, "pqf"), c.params), "name"));
        s.on("pqf/ypfxview", c -> {
            JsonArray r = found(rows(s, "pqf"), c.params);
            JsonObject data = new JsonObject();
            data.add("viewXszl", volumes(r, "qiye"));
            data.add("viewDateXszl", quarters(r));
            JsonArray origin = new JsonArray();
            for (Map.Entry<String, JsonArray> y : AnalyticsApi.groups(r, "year").entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("year", y.getKey());
                for (String[] k : new String[][]{{"guochan", "国产"}, {"jinkou", "进口"}}) {
                    o.addProperty(k[0] + "_total", (long) AnalyticsApi.sum(Call.byField(y.getValue(), "chandi", k[1]), "total"));
                    o.addProperty(k[0] + "_piliang", (long) AnalyticsApi.sum(Call.byField(y.getValue(), "chandi", k[1]), "piliang"));
                }
                origin.add(o);
            }
            data.add("viewjckXszl", origin);
            return Call.ok(data);
        });
        s.on("pqf/qyfxview", c -> {
            JsonArray r = found(rows(s, "pqf"), c.params);
            JsonObject data = new JsonObject();
            data.add("viewDateXszl", quarters(r));
            data.add("viewQyXsze", volumes(r, "name"));
            data.add("viewQyJplb", classes(r));
            return Call.ok(data);
        });
        // The clinical-trial charts (ClinicTrialVisualizationAct): the trials the request keeps, counted
        s.on("linchuangshiyan/visualization", c -> {
            JsonArray r = found(rows(s, "linchuangshiyan"), c.params);
            JsonObject aggs = new JsonObject();
            aggs.addProperty("me_id_zj", r.size());
            aggs.addProperty("phase_zj", String.valueOf(Call.byField(r, "phase", "III期").size()));
            aggs.addProperty("qiyemingcheng_zj", AnalyticsApi.groups(r, "qiyemingcheng").size());
            aggs.addProperty("name_guifan_zj", AnalyticsApi.groups(r, "name_guifan").size());
            aggs.addProperty("institutes_guifan_zj", AnalyticsApi.groups(r, "institutes_guifan").size());
            aggs.addProperty("me_status_zj", Call.byField(r, "me_status", "已完成").size());
            aggs.addProperty("me_status_phase_zj", String.valueOf(Call.byField(Call.byField(r, "me_status", "已完成"), "phase", "III期").size()));
            aggs.addProperty("yzx_zj", Call.byField(r, "yzx", "是").size());
            for (String[] k : new String[][]{{"qiyemingcheng", "most_qiyemingcheng"}, {"type", "most_type"}, {"institutes_guifan", "most_institutes_guifan"}}) {
                JsonArray n = AnalyticsApi.counts(r, k[0]);
                if (n.size() > 0) {
                    aggs.add(k[1], n.get(0).getAsJsonObject().get("doc_count"));
                    aggs.add(k[1] + "_name", n.get(0).getAsJsonObject().get("key"));
                }
            }
            JsonObject view = new JsonObject();
            String[][] charts = {{"views_djqs", "year"}, {"views_sbzdw", "qiyemingcheng"}, {"views_syjg", "institutes_guifan"},
                    {"views_ypph", "name_guifan"}, {"views_yplx", "type"}, {"views_syzt", "me_status", "me_statusint"},
                    {"views_syfl", "sort"}, {"views_syfq", "phase"}};
            for (String[] k : charts) {
                view.add(k[0], AnalyticsApi.rename(AnalyticsApi.counts(r, k[1]), "key", k.length > 2 ? k[2] : k[1], "doc_count", "count"));
            }
            JsonObject data = new JsonObject();
            data.add("aggs", aggs);
            data.add("view", view);
            return Call.ok(data);
        });
    }

    /** {base: {FIELD: its count, qiye, date: the years, piliang / total: the latest year's sales}, year: the years, newest first}. */
    private static Object option(JsonArray r, String field) {
        java.util.List<String> years = new java.util.ArrayList<>(AnalyticsApi.groups(r, "year").keySet());
        years.sort(java.util.Comparator.reverseOrder());
        JsonArray latest = years.isEmpty() ? new JsonArray() : Call.byField(r, "year", years.get(0));
        JsonObject base = new JsonObject();
        base.addProperty(field, String.valueOf(AnalyticsApi.groups(r, field).size()));
        base.addProperty("qiye", String.valueOf(AnalyticsApi.groups(r, "qiye").size()));
        base.addProperty("date", String.valueOf(years.size()));
        base.addProperty("piliang", String.valueOf((long) AnalyticsApi.sum(latest, "piliang")));
        base.addProperty("total", String.valueOf((long) AnalyticsApi.sum(latest, "total")));
        JsonObject data = new JsonObject();
        data.add("base", base);
        data.add("year", FakeServer.GSON.toJsonTree(years));
        return Call.ok(data);
    }

    /** [{KEY, piliang, total}]: the sales per value of the key, the most first. */
    private static JsonArray volumes(JsonArray r, String key) {
        JsonArray out = AnalyticsApi.sums(r, key, "piliang");
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("total", (long) AnalyticsApi.sum(Call.byField(r, key, e.getAsJsonObject().get(key).getAsString()), "total"));
        }
        return AnalyticsApi.sorted(out, "piliang", true);
    }

    /** [{year, quarter, piliang, total}]: the sales a quarter. */
    private static JsonArray quarters(JsonArray r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> y : AnalyticsApi.groups(r, "year").entrySet()) {
            for (JsonElement e : volumes(y.getValue(), "quarter")) {
                e.getAsJsonObject().addProperty("year", y.getKey());
                out.add(e);
            }
        }
        return out;
    }

    /** [{year, zdsj_piliang, zdsj_total, xyzp_..., yml_...}]: the sales of each class a year. */
    private static JsonArray classes(JsonArray r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> y : AnalyticsApi.groups(r, "year").entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("year", y.getKey());
            for (String k : new String[]{"zdsj", "xyzp", "yml"}) {
                o.addProperty(k + "_piliang", String.valueOf((long) AnalyticsApi.sum(Call.byField(y.getValue(), "leibie", k), "piliang")));
                o.addProperty(k + "_total", (long) AnalyticsApi.sum(Call.byField(y.getValue(), "leibie", k), "total"));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonArray rows(FakeServer s, String kind) {
        return s.data("specialty-lists").getAsJsonObject().getAsJsonArray(kind);
    }

    private static Object config(FakeServer s, Call c, String kind, String dbname) {
        JsonObject all = s.data("specialty-config").getAsJsonObject().getAsJsonObject(kind);
        JsonElement one = all.has(dbname) ? all.get(dbname) : all.get("default");
        // norules.common (the member-only actions) holds for users who are not VIP
        JsonObject u = c.user();
        if (u != null && u.has("is_vip") && u.get("is_vip").getAsInt() == 1 && one.getAsJsonObject().has("norules")) {
            one = one.deepCopy();
            one.getAsJsonObject().getAsJsonObject("norules").add("common", new JsonArray());
        }
        return Call.ok(one);
    }

    /** The rows whose fields hold each filter's value (a key "name_eq" or "name" filters the field "name"). */
    private static Object list(FakeServer s, Call c, String kind) {
        JsonObject list = c.counted(found(rows(s, kind), c.params));
        JsonObject data = new JsonObject();
        // the older screens read "list", the newer "List"
        data.add("list", list);
        data.add("List", list);
        return Call.ok(data);
    }

    /** list() plus GroupList: {field: [{key, doc_count, label}]} for each filter of the config/view of the kind. */
    private static Object groups(FakeServer s, Call c, String kind) {
        JsonArray items = found(rows(s, kind), c.params);
        JsonObject conf = s.data("specialty-config").getAsJsonObject().getAsJsonObject("view").getAsJsonObject(kind);
        JsonObject groups = Call.groups(conf.getAsJsonArray("filter"), items);
        JsonObject data = ((JsonObject) list(s, c, kind)).getAsJsonObject("data");
        data.add("GroupList", groups);
        return Call.ok(data);
    }

    /**
     * The rows of the kind the request's filters keep: each parameter naming a field, and filter_condition
     * ("field_eq=v1\u10e6v2 _and field2_eq=v3", values URL-encoded) keeps the rows whose field is one of the values;
     * searchwords keeps the rows one of whose fields holds the words.
     */
    static JsonArray found(JsonArray items, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String field = p.getKey().replaceAll("_(eq|like)$", "");
            if (p.getKey().equals("searchwords")) {
                items = Call.holding(items, p.getValue());
            }
            if (NOT_FILTERS.contains(p.getKey().toLowerCase()) || p.getValue().isEmpty()
                    || items.size() == 0 || !items.get(0).getAsJsonObject().has(field)) {
                continue;
            }
            items = Call.filter(items, p.getValue(), field);
        }
        return Call.where(items, params.containsKey("filter_condition") ? params.get("filter_condition") : "");
    }

    /** The row's fields (but id and href) as [{label, value}], or the failure of detail(). */
    private static Object labelled(FakeServer s, String id, String kind) {
        for (JsonElement e : rows(s, kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getKey().equals("id") && !f.getKey().equals("href")) {
                        JsonObject one = new JsonObject();
                        one.addProperty("label", f.getKey());
                        one.add("value", f.getValue());
                        out.add(one);
                    }
                }
                return Call.ok(out);
            }
        }
        return detail(s, id, kind);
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
