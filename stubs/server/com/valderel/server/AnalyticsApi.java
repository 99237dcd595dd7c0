// Part of the backend stand-in (FakeServer): the older database list and detail screens and the tender, terminal and sales analytics.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Data: analytics.json. "config" holds the field config of the databases qixie (the older result
 * list and detail screens), zhongbiao (the older tender screens), yaopinzhongbiao (tender) and dailiangcaigounew
 * (volume procurement); "qixie", "zhongbiao", "yaopinzhongbiao" and "dailiangcaigounew" their records;
 * "terminal" the terminal sales (a drug's sales by company, brand, year and platform).
 */
class AnalyticsApi {

    static void register(FakeServer s) {
        // ApiStores.instrument02 / configView (config/view?dbname=): the config of the databases in "config";
        // every other database keeps the answer of the handler registered before this one.
        FakeServer.Handler before = s.route("config/view");
        s.on("config/view", c -> {
            JsonElement conf = db(s).getAsJsonObject("config").get(c.param("dbname"));
            if (conf != null) {
                return Call.ok(conf);
            }
            return before != null ? before.handle(c) : Call.fail(11028, "暂无数据");
        });
        // ApiStores.instrument(@Url "qixie", params): {List: {count, res}, GroupList: {}}, by keyword name / qiye
        s.on("qixie", c -> list(c, "List", records(s, "qixie"), "name", "qiye"));
        // ApiStores.instrumentdeitls("qixie", id): {data: record}
        for (JsonElement r : records(s, "qixie")) {
            String id = r.getAsJsonObject().get("id").getAsString();
            s.on("qixie/" + id, c -> detail(s, "qixie", id));
        }
        // ApiStores.OnTenderDB (zhongbiao/list?name=&page=): {list: {count, res}, GroupList: {}}
        s.on("zhongbiao/list", c -> list(c, "list", records(s, "zhongbiao"), "name", "shengchanqiye"));
        // ApiStores.OnTenderDBDetail (zhongbiao/detail?id=): {data: record}
        s.on("zhongbiao/detail", c -> detail(s, "zhongbiao", c.param("id")));
        tender(s);
        volume(s);
        sales(s);
        duobiao(s);
        registerOld(s);
    }

    /**
     * The tender analysis (ZhongBiaoKSHAct, WinDidDbDurg/CommAnalyzeFragment) and list of yaopinzhongbiao: the records
     * the request keeps, counted by name, company, form, ATC, province and year. The drug routes send the drug as
     * "name", the company routes the company.
     */
    private static void tender(FakeServer s) {
        String[] drug = {"name", "guifanname", "qiye", "guifanqiyezhongbiao", "guige", "guifanguige", "bzguige", "baozhuanguige2"};
        String[] company = {"name", "guifanqiyezhongbiao"};
        // ApiStores.instrument(@Url "yaopinzhongbiao"): {List: {count, res}}
        s.on("yaopinzhongbiao", c -> c.list(found(s, "yaopinzhongbiao", c, drug)));
        // ApiStores.aggskeshihua: {count_all: {count, count_name, ..., count_feiyong}}
        s.on("yaopinzhongbiao/aggs", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, drug);
            JsonObject all = new JsonObject();
            all.addProperty("count", r.size());
            for (String[] k : new String[][]{{"count_name", "guifanname"}, {"count_jixing", "guifanjixing"}, {"count_yppg", "guifanguige"},
                    {"count_qiye", "guifanqiyezhongbiao"}, {"count_year", "year"}, {"count_first", "first"}}) {
                all.addProperty(k[0], groups(r, k[1]).size());
            }
            all.addProperty("count_feiyong", String.format("%.2f", sum(r, "feiyong")));
            JsonObject data = new JsonObject();
            data.add("count_all", all);
            return Call.ok(data);
        });
        // ApiStores.zhongbiaokeshihua: ZhongBiaoKSHModel, the buckets of each chart
        s.on("yaopinzhongbiao/aggsview", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, drug);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"guifanname", "guifanqiyezhongbiao", "atcb_fw", "guifanjixing", "first"}) {
                data.add(f, counts(r, f));
            }
            data.add("firsts", byYear(r, "first"));
            return Call.ok(data);
        });
        s.on("yaopinzhongbiao/secondoption", c -> Call.ok(new JsonArray()));
        // ApiStores.mostnum: the names and companies with the most records, most first
        s.on("yaopinzhongbiao/mostnum", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, drug);
            JsonObject data = new JsonObject();
            data.add("guifanname", counts(r, "guifanname"));
            data.add("guifanqiyezhongbiao", counts(r, "guifanqiyezhongbiao"));
            return Call.ok(data);
        });
        // ApiStores.onAppInput / onAppInputCom: the names / companies holding the typed text
        s.on("yaopinzhongbiao/inputyp", c -> input(found(s, "yaopinzhongbiao", c, drug), "guifanname", "name"));
        s.on("yaopinzhongbiao/inputqy", c -> input(found(s, "yaopinzhongbiao", c, company), "guifanqiyezhongbiao", "qiye"));
        // ApiStores.onYpfxfilter(name): WindidDbYpfxfilterModel, the drug's specs, provinces, companies and years
        s.on("yaopinzhongbiao/ypfxfilter", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, drug);
            JsonObject data = new JsonObject();
            JsonArray guige = counts(r, "guifanguige");
            JsonArray bzguige = counts(r, "baozhuanguige2");
            guige.forEach(g -> g.getAsJsonObject().add("guige", g.getAsJsonObject().get("key")));
            bzguige.forEach(g -> g.getAsJsonObject().add("baozhuanguige2", g.getAsJsonObject().get("key")));
            data.add("guige", guige);
            data.add("bzguige", bzguige);
            data.add("first", counts(r, "first"));
            data.add("guifanqiyezhongbiao", counts(r, "guifanqiyezhongbiao"));
            data.add("year", counts(r, "year"));
            return Call.ok(data);
        });
        // ApiStores.onYpfxtj(name): WinDidDbDurgAnalyzeModel, the newest, oldest, dearest and cheapest award, and counts
        s.on("yaopinzhongbiao/ypfxtj", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, drug);
            if (r.size() == 0) {
                return Call.fail(11028, "暂无数据");
            }
            JsonObject list = new JsonObject();
            list.add("news", max(r, "approvaldate", false));
            list.add("old", max(r, "approvaldate", true));
            list.add("top", max(r, "feiyong", false));
            list.add("low", max(r, "feiyong", true));
            JsonObject count = new JsonObject();
            for (String f : new String[]{"guifanguige", "guifanqiyezhongbiao", "first"}) {
                count.addProperty(f, groups(r, f).size());
            }
            JsonObject data = new JsonObject();
            data.add("List", list);
            data.add("count", count);
            return Call.ok(data);
        });
        // ApiStores.onYpfxTime / onYpfxCom / onYpfxFirst: the award prices by year / company / province
        s.on("yaopinzhongbiao/ypfxtime", c -> prices(found(s, "yaopinzhongbiao", c, drug), "year", "year"));
        s.on("yaopinzhongbiao/ypfxqiye", c -> prices(found(s, "yaopinzhongbiao", c, drug), "guifanqiyezhongbiao", "qiye"));
        s.on("yaopinzhongbiao/ypfxfirst", c -> prices(found(s, "yaopinzhongbiao", c, drug), "first", "first"));
        // ApiStores.onYpfxArea: {first: [{key: province, year: {buckets}}]}
        s.on("yaopinzhongbiao/ypfxarea", c -> {
            JsonObject data = new JsonObject();
            data.add("first", byYear(found(s, "yaopinzhongbiao", c, drug), "first"));
            return Call.ok(data);
        });
        // The company tab: its drugs by year (ypfxqiyehot), its awards by year (ypfxqiyetime), its drugs with their
        // provinces (ypfxqiyepz) and its figures (ypfxQiyeFx)
        s.on("yaopinzhongbiao/ypfxqiyehot", c -> {
            JsonObject data = new JsonObject();
            data.add("first", byYear(found(s, "yaopinzhongbiao", c, company), "guifanname"));
            return Call.ok(data);
        });
        s.on("yaopinzhongbiao/ypfxqiyetime", c -> {
            JsonObject data = new JsonObject();
            data.add("year", counts(found(s, "yaopinzhongbiao", c, company), "year"));
            return Call.ok(data);
        });
        s.on("yaopinzhongbiao/ypfxqiyepz", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, company);
            JsonArray out = counts(r, "guifanname");
            for (JsonElement e : out) {
                JsonObject first = new JsonObject();
                first.addProperty("value", groups(Call.byField(r, "guifanname", e.getAsJsonObject().get("key").getAsString()), "first").size());
                e.getAsJsonObject().add("first", first);
            }
            JsonObject data = new JsonObject();
            data.add("guifanname", out);
            return Call.ok(data);
        });
        s.on("yaopinzhongbiao/ypfxQiyeFx", c -> {
            JsonArray r = found(s, "yaopinzhongbiao", c, company);
            if (r.size() == 0) {
                return Call.fail(11028, "暂无数据");
            }
            JsonObject data = new JsonObject();
            data.add("first_option", counts(r, "first"));
            data.add("year", counts(r, "year"));
            JsonObject yppg = new JsonObject();
            yppg.addProperty("value", groups(r, "guifanguige").size());
            data.add("yppg", yppg);
            JsonObject first = new JsonObject();
            first.addProperty("value", groups(r, "first").size());
            data.add("first", first);
            JsonObject res = new JsonObject();
            res.add("top", max(r, "feiyong", false));
            res.add("low", max(r, "feiyong", true));
            data.add("res", res);
            return Call.ok(data);
        });
    }

    /** [{key, doc_count, min, max, avg, percentiles (the median), first_count (its provinces)}] of the prices, as {name: [...]}. */
    private static JsonObject prices(JsonArray r, String field, String name) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups(r, field).entrySet()) {
            java.util.List<Double> p = new java.util.ArrayList<>();
            g.getValue().forEach(e -> p.add(e.getAsJsonObject().get("feiyong").getAsDouble()));
            java.util.Collections.sort(p);
            JsonObject o = new JsonObject();
            o.addProperty("key", g.getKey());
            o.addProperty("doc_count", p.size());
            o.addProperty("min", p.get(0));
            o.addProperty("max", p.get(p.size() - 1));
            o.addProperty("avg", Math.round(sum(g.getValue(), "feiyong") / p.size() * 100) / 100.0);
            o.addProperty("percentiles", p.get(p.size() / 2));
            o.addProperty("first_count", groups(g.getValue(), "first").size());
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add(name, out);
        return Call.ok(data);
    }

    /** [{key, year: {buckets: [{key: year, yearcount: {value}, qiye: {value}}]}}]: per value of the field, its records and companies a year. */
    private static JsonArray byYear(JsonArray r, String field) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups(r, field).entrySet()) {
            JsonArray buckets = new JsonArray();
            for (Map.Entry<String, JsonArray> y : groups(g.getValue(), "year").entrySet()) {
                JsonObject b = new JsonObject();
                b.addProperty("key", y.getKey());
                b.add("yearcount", value(y.getValue().size()));
                b.add("qiye", value(groups(y.getValue(), "guifanqiyezhongbiao").size()));
                buckets.add(b);
            }
            JsonObject year = new JsonObject();
            year.add("buckets", buckets);
            JsonObject o = new JsonObject();
            o.addProperty("key", g.getKey());
            o.add("year", year);
            out.add(o);
        }
        return out;
    }

    private static JsonObject value(Number n) {
        JsonObject o = new JsonObject();
        o.addProperty("value", n);
        return o;
    }

    /** {res: {name: [{key}]}}: the field's values among the records. */
    private static JsonObject input(JsonArray r, String field, String name) {
        JsonObject res = new JsonObject();
        res.add(name, counts(r, field));
        JsonObject data = new JsonObject();
        data.add("res", res);
        return Call.ok(data);
    }

    /**
     * The volume procurement (dailiangcaigounew): its list, and the batch (type), variety (guifanname, guifanguige) and
     * company (guifanqiyezhongbiao) analyses of BatchAnalysisFragment, VarietyAnalysisFragment and EnterpriseFragment,
     * from the records the request keeps. A record with status 流标 is a variety no company won.
     */
    private static void volume(FakeServer s) {
        String p = "dailiangcaigounew/";
        // ApiStores.instrument(@Url "dailiangcaigounew"): {List: {count, res}}
        s.on("dailiangcaigounew", c -> c.list(found(s, "dailiangcaigounew", c)));
        s.on(p + "secondoption", c -> Call.ok(new JsonArray()));
        // The batches, the variety and the company with the most selected records
        s.on(p + "BatchAnalysisList", c -> {
            JsonObject data = new JsonObject();
            data.add("res", keys(records(s, "dailiangcaigounew"), "type"));
            return Call.ok(data);
        });
        s.on(p + "mostEnterprisesName", c -> most(won(records(s, "dailiangcaigounew")), "guifanname"));
        s.on(p + "mostEnterprises", c -> most(won(records(s, "dailiangcaigounew")), "guifanqiyezhongbiao"));
        // The pickers: the specs of a variety, the batches and companies of a variety / company, the typed names
        s.on(p + "guigeSelect", c -> Call.ok(keys(found(s, "dailiangcaigounew", c), "guifanguige")));
        s.on(p + "firstPiciSelect", c -> Call.ok(keys(won(found(s, "dailiangcaigounew", c)), "type")));
        s.on(p + "firstQiyeSelect", c -> Call.ok(keys(won(found(s, "dailiangcaigounew", c)), "guifanqiyezhongbiao")));
        s.on(p + "inputAnaly", c -> Call.ok(keys(found(s, "dailiangcaigounew", c),
                c.params.containsKey("guifanqiyezhongbiao") ? "guifanqiyezhongbiao" : "guifanname")));
        // The batch tab (type=batch, "" for all)
        s.on(p + "stream_selection_list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Call.byField(found(s, "dailiangcaigounew", c), "status", "流标")) {
                JsonObject o = new JsonObject();
                o.add("name", e.getAsJsonObject().get("guifanname"));
                o.add("type", e.getAsJsonObject().get("type"));
                o.add("status", e.getAsJsonObject().get("status"));
                out.add(o);
            }
            return Call.ok(out);
        });
        s.on(p + "enterpriseSProvince", c -> Call.ok(byBatch(won(found(s, "dailiangcaigounew", c)), "shengfen", "shengfen")));
        s.on(p + "dosageFormDistribution", c -> Call.ok(byBatch(won(found(s, "dailiangcaigounew", c)), "guifanjixing", "guifanjixing")));
        s.on(p + "numberOfSelectedProductsInTheEnterprise", c -> Call.ok(byBatch(won(found(s, "dailiangcaigounew", c)), "guifanqiyezhongbiao", "guifanqiyezhongbiao")));
        s.on(p + "atcClassification", c -> Call.ok(byBatch(won(found(s, "dailiangcaigounew", c)), "atc", "shuoming")));
        s.on(p + "drugDeclineRanking", c -> Call.ok(sorted(won(found(s, "dailiangcaigounew", c)), "jiangfu", true)));
        s.on(p + "lowestSelectedUnitPrice", c -> {
            JsonArray out = sorted(won(found(s, "dailiangcaigounew", c)), "danjia", false);
            out.forEach(e -> e.getAsJsonObject().addProperty("zhongxuanpinzhongdanjia", e.getAsJsonObject().get("danjia").getAsString()));
            return Call.ok(out);
        });
        s.on(p + "highestDrop", c -> {
            JsonArray out = won(found(s, "dailiangcaigounew", c)).deepCopy();
            for (JsonElement e : out) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("zhongxuanpinzhongdanjia", o.get("danjia").getAsString());
                o.add("zuigaoshenbaoxianjia", o.get("xianjia"));
                o.addProperty("xianjiayudanjiazhicha", o.get("xianjia").getAsDouble() - o.get("danjia").getAsDouble());
            }
            return Call.ok(sorted(out, "xianjiayudanjiazhicha", true));
        });
        s.on(p + "batchAnalysis", c -> {
            JsonArray all = found(s, "dailiangcaigounew", c);
            JsonArray won = won(all);
            if (won.size() == 0) {
                return Call.fail(11028, "暂无数据");
            }
            int names = groups(all, "guifanname").size();
            JsonObject d = new JsonObject();
            d.addProperty("purchase_varieties", names);
            d.addProperty("selected_varieties", groups(won, "guifanname").size());
            d.addProperty("winning_rate", percent(groups(won, "guifanname").size() * 100.0 / Math.max(1, names)));
            d.addProperty("stream_selection", names - groups(won, "guifanname").size());
            d.addProperty("stream_selection_rate", percent((names - groups(won, "guifanname").size()) * 100.0 / Math.max(1, names)));
            d.addProperty("selected_companies", groups(won, "guifanqiyezhongbiao").size());
            JsonObject most = counts(won, "guifanqiyezhongbiao").get(0).getAsJsonObject();
            d.add("most_selected_companies", most.get("key"));
            d.addProperty("most_selected_companies_nums", groups(Call.byField(won, "guifanqiyezhongbiao", most.get("key").getAsString()), "guifanname").size());
            d.addProperty("average_drop", percent(sum(won, "jiangfu") / won.size()));
            // the batch before the one asked, when one is asked
            java.util.List<String> types = new java.util.ArrayList<>(groups(records(s, "dailiangcaigounew"), "type").keySet());
            int i = types.indexOf(c.param("type"));
            if (i > 0) {
                JsonArray before = won(Call.byField(records(s, "dailiangcaigounew"), "type", types.get(i - 1)));
                d.addProperty("average_drop_pici", types.get(i - 1));
                d.addProperty("average_drop_month_on_month", percent(sum(won, "jiangfu") / won.size() - sum(before, "jiangfu") / before.size()));
            } else {
                d.addProperty("average_drop_pici", "");
                d.addProperty("average_drop_month_on_month", "");
            }
            JsonObject high = sorted(won, "jiangfu", true).get(0).getAsJsonObject();
            JsonObject low = sorted(won, "jiangfu", false).get(0).getAsJsonObject();
            d.add("the_name_of_the_highest_drop_drug", high.get("guifanname"));
            d.add("name_of_the_company_with_the_highest_decline", high.get("guifanqiyezhongbiao"));
            d.addProperty("the_highest_price_drop", high.get("danjia").getAsString());
            d.addProperty("highest_rate_of_decrease", percent(high.get("jiangfu").getAsDouble()));
            d.add("name_of_the_lowest_drop_drug", low.get("guifanname"));
            d.add("minimum_decrease_company_name", low.get("guifanqiyezhongbiao"));
            d.addProperty("the_lowest_price_drop", low.get("danjia").getAsString());
            d.addProperty("minimum_rate_of_decrease", percent(low.get("jiangfu").getAsDouble()));
            return Call.ok(d);
        });
        // The variety tab (guifanname, guifanguige) and the company tab (guifanqiyezhongbiao)
        s.on(p + "batchAnalysisName", c -> extremes(won(found(s, "dailiangcaigounew", c)), "qiye_of_", "guifanqiyezhongbiao"));
        s.on(p + "batchAnalysisQiye", c -> extremes(won(found(s, "dailiangcaigounew", c)), "guifanname_of_", "guifanname"));
        s.on(p + "qiyeZhongxuanJiage", c -> Call.ok(won(found(s, "dailiangcaigounew", c))));
        s.on(p + "nameZhongxuanJiage", c -> Call.ok(won(found(s, "dailiangcaigounew", c))));
        s.on(p + "shounianCaigouliang", c -> Call.ok(sums(won(found(s, "dailiangcaigounew", c)), "first", "amount")));
        s.on(p + "shounianXiaoshoueZhexian", c -> Call.ok(sums(won(found(s, "dailiangcaigounew", c)), "type", "xiaoshoue")));
        s.on(p + "shounianXiaoshoueZhuzhuang", c -> Call.ok(sums(won(found(s, "dailiangcaigounew", c)), "guifanname", "xiaoshoue")));
    }

    /** The records a company won (not 流标). */
    private static JsonArray won(JsonArray r) {
        return Call.byField(r, "status", "中选");
    }

    private static String percent(double v) {
        return String.format("%.2f%%", v);
    }

    /** {field: the value with the most records}. */
    private static JsonObject most(JsonArray r, String field) {
        JsonObject data = new JsonObject();
        data.add(field, counts(r, field).get(0).getAsJsonObject().get("key"));
        return Call.ok(data);
    }

    /** [{name: value, value: [{num, totalnum, type}]}]: per value of the field, its records in each batch. */
    private static JsonArray byBatch(JsonArray r, String field, String name) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups(r, field).entrySet()) {
            JsonArray value = new JsonArray();
            for (Map.Entry<String, JsonArray> t : groups(g.getValue(), "type").entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("num", t.getValue().size());
                v.addProperty("totalnum", String.valueOf(g.getValue().size()));
                v.addProperty("type", t.getKey());
                value.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty(name, g.getKey());
            o.add("value", value);
            out.add(o);
        }
        return out;
    }

    /** [{key: value, field: sum}] of the numbers per value of the key, keyed as the models read them. */
    static JsonArray sums(JsonArray r, String key, String field) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups(r, key).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(key, g.getKey());
            double n = sum(g.getValue(), field);
            o.addProperty(field, n == Math.rint(n) ? (Number) (long) n : n);
            out.add(o);
        }
        return out;
    }

    /**
     * The figures of a variety (batchAnalysisName) or company (batchAnalysisQiye): its batches and counts, the average
     * drop, and the records of the highest and lowest drop and unit price, whose other side is named WHO_...
     */
    private static JsonObject extremes(JsonArray r, String who, String other) {
        if (r.size() == 0) {
            return Call.fail(11028, "暂无数据");
        }
        JsonObject d = new JsonObject();
        d.addProperty("zxpici_count", groups(r, "type").size());
        d.addProperty("zxguifanguige_count", groups(r, "guifanguige").size());
        d.addProperty("zxqiye_count", groups(r, "guifanqiyezhongbiao").size());
        d.addProperty("zxguifanname_count", groups(r, "guifanname").size());
        d.addProperty("average_drop", percent(sum(r, "jiangfu") / r.size()));
        d.addProperty("zxpici", String.join("、", groups(r, "type").keySet()));
        String[][] ends = {{"the_highest_decline", "jiangfu", "down"}, {"the_minimum_decline", "jiangfu", ""},
                {"of_max_selected_unit_price", "danjia", "down"}, {"of_min_selected_unit_price", "danjia", ""}};
        for (String[] e : ends) {
            JsonObject o = sorted(r, e[1], !e[2].isEmpty()).get(0).getAsJsonObject();
            d.add(who + e[0].replaceFirst("^of_", ""), o.get(other));
            d.add("guifanguige_" + e[0], o.get("guifanguige"));
            d.add("baozhuanguige_" + e[0], o.get("baozhuanguige"));
            d.add("type_" + e[0], o.get("type"));
            d.add("danjian_" + e[0], o.get("danjia"));
        }
        d.addProperty("highest_rate_of_decrease", percent(sorted(r, "jiangfu", true).get(0).getAsJsonObject().get("jiangfu").getAsDouble()));
        d.addProperty("minimum_rate_of_decrease", percent(sorted(r, "jiangfu", false).get(0).getAsJsonObject().get("jiangfu").getAsDouble()));
        // the company tab reads the drug of its lowest unit price as qiye_of_min_selected_unit_price
        d.add("qiye_of_min_selected_unit_price", sorted(r, "danjia", false).get(0).getAsJsonObject().get(other));
        return Call.ok(d);
    }

    /**
     * The sales (XiaoShoukeshihuaAct, ypxs/visualization) of the records of databases.json's ypxs the request keeps, and the
     * terminal sales (TerminalVisualizationAct, TerminalDetailAct) of analytics.json's terminal records.
     */
    private static void sales(FakeServer s) {
        // ApiStores.xiaoshoushihua: XiaoShouModel, the counts and the sales by name, company, year and ATC class
        s.on("ypxs/visualization", c -> {
            JsonArray r = SpecialtyApi.found(s.data("databases").getAsJsonObject().getAsJsonObject("dbs").getAsJsonObject("ypxs").getAsJsonArray("records"), c.params);
            JsonObject basic = new JsonObject();
            basic.addProperty("sp_count", String.valueOf(groups(r, "name").size()));
            basic.addProperty("qy_count", String.valueOf(groups(r, "company").size()));
            basic.addProperty("atc_count", String.valueOf(groups(r, "atc").size()));
            basic.addProperty("nd_count", String.valueOf(groups(r, "year").size()));
            JsonObject data = new JsonObject();
            data.add("basic", basic);
            data.add("spxx", rename(sums(r, "name", "amount"), "name", "name1", "amount", "salesvolume"));
            data.add("qyxx", rename(sums(r, "company", "amount"), "amount", "salesvolume"));
            data.add("ndxx", rename(sums(r, "year", "amount"), "amount", "salesvolume"));
            JsonArray atc = new JsonArray();
            for (JsonElement e : counts(r, "atc")) {
                JsonObject o = new JsonObject();
                o.add("name", e.getAsJsonObject().get("key"));
                o.addProperty("num", e.getAsJsonObject().get("doc_count").getAsString());
                atc.add(o);
            }
            data.add("atcls", atc);
            return Call.ok(data);
        });
        String[] terminal = {"name", "drug_name", "analy_year", "year"};
        // ApiStores.terminalYears / terminalDeatilYears: the years of the drug's sales, newest first
        s.on("terminal/years", c -> {
            java.util.List<String> years = new java.util.ArrayList<>(groups(found(s, "terminal", c, terminal), "year").keySet());
            years.sort(java.util.Comparator.reverseOrder());
            return Call.ok(FakeServer.GSON.toJsonTree(years));
        });
        // ApiStores.getTerminalAnalyList(action, ...): the sales by year and platform, by drug, company or brand, and
        // the brands' shares of a year: [{name, sale}] (year_platform: [{year, platform, sale}], pingpai_share: with share)
        s.on("terminal/analyList", c -> {
            JsonArray r = found(s, "terminal", c, terminal);
            switch (c.param("action")) {
                case "year_platform":
                    JsonArray out = new JsonArray();
                    for (Map.Entry<String, JsonArray> y : groups(r, "year").entrySet()) {
                        for (JsonElement e : sums(y.getValue(), "platform", "sale")) {
                            e.getAsJsonObject().addProperty("year", y.getKey());
                            out.add(e);
                        }
                    }
                    return Call.ok(out);
                case "guifanname_sale":
                    return Call.ok(sorted(rename(sums(r, "drug_name", "sale"), "drug_name", "name"), "sale", true));
                case "guifanqiye_sale":
                    return Call.ok(sorted(rename(sums(r, "standard_ent_name", "sale"), "standard_ent_name", "name"), "sale", true));
                default:
                    return Call.ok(shares(sorted(rename(sums(r, "pingpai", "sale"), "pingpai", "name"), "sale", true)));
            }
        });
        // ApiStores.getTerminalDetail(action, drug, company, year): the drug's brands (brand), their shares
        // (brand_market_share), its companies' sales of the year (sale)
        s.on("terminal/details", c -> {
            JsonArray r = found(s, "terminal", c, terminal);
            if (c.param("action").equals("sale")) {
                return Call.ok(rename(sums(r, "standard_ent_name", "sale"), "standard_ent_name", "name"));
            }
            return Call.ok(shares(rename(sums(r, "pingpai", "sale"), "pingpai", "name")));
        });
    }

    /** The rows with each one's share of the sales ("12.50%"). */
    private static JsonArray shares(JsonArray rows) {
        double all = sum(rows, "sale");
        rows.forEach(e -> e.getAsJsonObject().addProperty("share", percent(e.getAsJsonObject().get("sale").getAsDouble() * 100 / all)));
        return rows;
    }

    /** The rows with their fields renamed by the pairs (old, new). */
    static JsonArray rename(JsonArray rows, String... pairs) {
        for (JsonElement e : rows) {
            for (int i = 0; i < pairs.length; i += 2) {
                e.getAsJsonObject().add(pairs[i + 1], e.getAsJsonObject().remove(pairs[i]));
            }
        }
        return rows;
    }

    // ---- records ----

    /** The records of analytics.json's NAME that the request keeps (SpecialtyApi.found), a parameter renamed by the pairs of alias (param, field). */
    private static JsonArray found(FakeServer s, String name, Call c, String... alias) {
        Map<String, String> params = new java.util.LinkedHashMap<>(c.params);
        for (int i = 0; i < alias.length; i += 2) {
            String v = params.remove(alias[i]);
            if (v != null) {
                params.put(alias[i + 1], v);
            }
        }
        return SpecialtyApi.found(records(s, name), params);
    }

    /** The records by their (non-empty) value of the field, in the order met. */
    static Map<String, JsonArray> groups(JsonArray r, String field) {
        Map<String, JsonArray> out = new java.util.LinkedHashMap<>();
        for (JsonElement e : r) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty()) {
                out.computeIfAbsent(v.getAsString(), k -> new JsonArray()).add(e);
            }
        }
        return out;
    }

    /** [{key, doc_count}] of the field's values, most first. */
    static JsonArray counts(JsonArray r, String field) {
        java.util.List<Map.Entry<String, JsonArray>> g = new java.util.ArrayList<>(groups(r, field).entrySet());
        g.sort((a, b) -> b.getValue().size() - a.getValue().size());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : g) {
            JsonObject o = new JsonObject();
            o.addProperty("key", e.getKey());
            o.addProperty("doc_count", e.getValue().size());
            out.add(o);
        }
        return out;
    }

    /** The field's values, in the order met. */
    private static JsonArray keys(JsonArray r, String field) {
        return FakeServer.GSON.toJsonTree(groups(r, field).keySet()).getAsJsonArray();
    }

    static double sum(JsonArray r, String field) {
        double n = 0;
        for (JsonElement e : r) {
            n += e.getAsJsonObject().get(field).getAsDouble();
        }
        return n;
    }

    /** The records sorted by the (number or text) field, the greatest first when down. */
    static JsonArray sorted(JsonArray r, String field, boolean down) {
        return Call.sorted(r, field + (down ? " desc" : " asc"));
    }

    /** The record with the least (first) or greatest value of the field. */
    private static JsonObject max(JsonArray r, String field, boolean least) {
        return sorted(r, field, !least).get(0).getAsJsonObject();
    }

    /**
     * Data: old-lists.json, the older list and detail screens' databases ypjg (InstrumentListAct, InstrumentDataBaseDetilsAct),
     * instruct (InstructShuomingShuDetilsAct, InstructDetilsAct) and unlabeleduse (InstrumentDataBaseDetilsAct02).
     * A config field marked "vip" is a member's field: for a user who is no VIP it has rule 1 and stands in
     * norules.detail, and norules.common holds rule 4 (export).
     */
    private static void registerOld(FakeServer s) {
        FakeServer.Handler before = s.route("config/view");
        s.on("config/view", c -> {
            JsonElement conf = old(s).getAsJsonObject("config").get(c.param("dbname"));
            if (conf == null) {
                return before != null ? before.handle(c) : Call.fail(11028, "暂无数据");
            }
            JsonObject data = conf.getAsJsonObject().deepCopy();
            JsonObject u = c.user();
            boolean vip = u != null && u.has("is_vip") && u.get("is_vip").getAsInt() == 1;
            JsonArray detail = new JsonArray();
            for (String k : new String[]{"tableconf", "infoconf"}) {
                for (JsonElement f : data.getAsJsonArray(k)) {
                    JsonObject field = f.getAsJsonObject();
                    if (field.has("vip") && !vip) {
                        field.addProperty("rule", 1);
                        if (k.equals("infoconf")) {
                            JsonObject d = new JsonObject();
                            d.add("field", field.get("field"));
                            detail.add(d);
                        }
                    }
                }
            }
            JsonArray common = new JsonArray();
            if (!vip) {
                JsonObject rule = new JsonObject();
                rule.addProperty("ruleint", 4);
                rule.addProperty("action", "outdata");
                common.add(rule);
            }
            JsonObject norules = new JsonObject();
            norules.add("list", new JsonArray());
            norules.add("detail", detail);
            norules.add("common", common);
            data.add("norules", norules);
            return Call.ok(data);
        });
        for (Map.Entry<String, JsonElement> e : old(s).entrySet()) {
            if (e.getKey().equals("config")) {
                continue;
            }
            String name = e.getKey();
            // ApiStores.instrument(@Url name, params): {List: {count, page, res}, GroupList: {}}, the records holding
            // each field parameter sent (name=..), sorted by order ("field asc|desc"), paged
            s.on(name, c -> {
                JsonArray found = old(s).getAsJsonArray(name);
                for (Map.Entry<String, String> p : c.params.entrySet()) {
                    if (found.size() > 0 && found.get(0).getAsJsonObject().has(p.getKey())) {
                        found = Call.filter(found, p.getValue(), p.getKey());
                    }
                }
                String[] order = c.param("order").split(" ");
                if (order.length == 2) {
                    java.util.List<JsonElement> rows = new java.util.ArrayList<>();
                    found.forEach(rows::add);
                    rows.sort(java.util.Comparator.comparing(r -> r.getAsJsonObject().has(order[0]) ? r.getAsJsonObject().get(order[0]).getAsString() : ""));
                    if (order[1].equals("desc")) {
                        java.util.Collections.reverse(rows);
                    }
                    found = new JsonArray();
                    for (JsonElement r : rows) {
                        found.add(r);
                    }
                }
                JsonObject list = c.counted(found);
                list.addProperty("page", Math.max(1, c.intParam("page", 1)));
                JsonObject data = new JsonObject();
                data.add("List", list);
                data.add("GroupList", new JsonObject());
                return Call.ok(data);
            });
            // ApiStores.instrumentdeitls(name, id): {data: record}
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                String id = r.getAsJsonObject().get("id").getAsString();
                s.on(name + "/" + id, c -> {
                    for (JsonElement x : old(s).getAsJsonArray(name)) {
                        if (x.getAsJsonObject().get("id").getAsString().equals(id)) {
                            return Call.ok(x);
                        }
                    }
                    return Call.fail(11028, "暂无数据");
                });
            }
        }
    }

    private static JsonObject old(FakeServer s) {
        return s.data("old-lists").getAsJsonObject();
    }

    /**
     * Data: duobiao.json. The multi-table detail screens: the synthesis records of ywfzk / fzk1
     * (DrugHechengDetialAct) and the Chinese journal zwqk (ChineseJournalDataBaseDetils).
     */
    private static void duobiao(FakeServer s) {
        // ApiStores.configView (config/view?dbname=zwqk): a field marked "vip" is masked (rule 1) unless the user is a VIP
        FakeServer.Handler before = s.route("config/view");
        s.on("config/view", c -> {
            JsonElement conf = s.data("duobiao").getAsJsonObject().getAsJsonObject("config").get(c.param("dbname"));
            if (conf == null) {
                return before != null ? before.handle(c) : Call.fail(11028, "暂无数据");
            }
            JsonObject data = conf.getAsJsonObject().deepCopy();
            JsonObject u = c.user();
            boolean vip = u != null && u.has("is_vip") && u.get("is_vip").getAsInt() == 1;
            for (JsonElement f : data.getAsJsonArray("infoconf")) {
                if (f.getAsJsonObject().has("vip")) {
                    f.getAsJsonObject().addProperty("rule", vip ? 0 : 1);
                }
            }
            return Call.ok(data);
        });
        for (String href : new String[]{"ywfzk", "fzk1", "zwqk"}) {
            // ApiStores.duobiaodeitls(href, id) at href/detail?id=, instrumentdeitls(href, id) at href/ID: {data: record less its id}
            s.on(href + "/detail", c -> duobiaoDetail(s, href, c.param("id")));
            for (JsonElement r : s.data("duobiao").getAsJsonObject().getAsJsonArray(href)) {
                String id = r.getAsJsonObject().get("id").getAsString();
                s.on(href + "/" + id, c -> duobiaoDetail(s, href, id));
            }
        }
    }

    private static JsonObject duobiaoDetail(FakeServer s, String href, String id) {
        for (JsonElement r : s.data("duobiao").getAsJsonObject().getAsJsonArray(href)) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject data = r.getAsJsonObject().deepCopy();
                data.remove("id");
                return Call.ok(data);
            }
        }
        return Call.fail(11028, "暂无数据");
    }

    private static JsonObject db(FakeServer s) {
        return s.data("analytics").getAsJsonObject();
    }

    private static JsonArray records(FakeServer s, String name) {
        return db(s).getAsJsonArray(name);
    }

    /** The records holding the request's keyword (the first of the fields' parameters sent), paged. */
    private static JsonObject list(Call c, String key, JsonArray all, String... fields) {
        JsonArray found = all;
        for (String f : fields) {
            found = Call.filter(found, c.param(f), f);
        }
        JsonObject data = new JsonObject();
        data.add(key, c.counted(found));
        data.add("GroupList", new JsonObject());
        return Call.ok(data);
    }

    private static JsonObject detail(FakeServer s, String name, String id) {
        for (JsonElement r : records(s, name)) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                return Call.ok(r);
            }
        }
        return Call.fail(11028, "暂无数据");
    }
}
