// Part of the backend stand-in (FakeServer): the older database list and detail screens (P05) and the tender, terminal and sales analytics (P07).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Data: PD-db.json. "config" holds the field config of the databases qixie (the older result
 * list and detail screens) and zhongbiao (the older tender screens); "qixie" and "zhongbiao" their
 * records; "zhongbiaoCount" the tender header counts; "terminalYears" the years of the terminal sales.
 */
class PDApi {

    static void register(FakeServer s) {
        // ApiStores.instrument02 / configView (config/view?dbname=): the config of qixie and zhongbiao;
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
        // ApiStores.aggskeshihua (yaopinzhongbiao/aggs): the header counts of the tender charts
        s.on("yaopinzhongbiao/aggs", c -> {
            JsonObject data = new JsonObject();
            data.add("count_all", db(s).get("zhongbiaoCount"));
            return Call.ok(data);
        });
        // ApiStores.zhongbiaokeshihua (yaopinzhongbiao/aggsview): ZhongBiaoKSHModel, no chart buckets in this data
        s.on("yaopinzhongbiao/aggsview", c -> Call.ok(new JsonObject()));
        s.on("yaopinzhongbiao/secondoption", c -> Call.ok(new JsonArray()));
        // ApiStores.xiaoshoushihua (ypxs/visualization): XiaoShouModel, the header counts only (no chart data)
        s.on("ypxs/visualization", c -> {
            JsonObject basic = new JsonObject();
            basic.addProperty("sp_count", 4);
            basic.addProperty("qy_count", 2);
            basic.addProperty("atc_count", 3);
            basic.addProperty("nd_count", 2);
            JsonObject data = new JsonObject();
            data.add("basic", basic);
            return Call.ok(data);
        });
        // ApiStores.terminalYears / terminalDeatilYears (terminal/years): the years, newest first
        s.on("terminal/years", c -> Call.ok(db(s).get("terminalYears")));
        // ApiStores.getTerminalAnalyList / getTerminalDetail: the chart rows (handed to the page's script as they are)
        s.on("terminal/analyList", c -> Call.ok(new JsonArray()));
        s.on("terminal/details", c -> Call.ok(new JsonArray()));
        // The volume-procurement analysis tabs (dailiangcaigounew): the batches, the most searched drug and company
        s.on("dailiangcaigounew/BatchAnalysisList", c -> {
            JsonObject data = new JsonObject();
            JsonArray res = new JsonArray();
            res.add("第一批");
            res.add("第二批");
            data.add("res", res);
            return Call.ok(data);
        });
        s.on("dailiangcaigounew/mostEnterprisesName", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("guifanname", "阿莫西林胶囊");
            return Call.ok(data);
        });
        s.on("dailiangcaigounew/mostEnterprises", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("guifanqiyezhongbiao", "华北制药");
            return Call.ok(data);
        });
        duobiao(s);
        registerOld(s);
    }

    /**
     * Data: PD-old.json, the older list and detail screens' databases ypjg (InstrumentListAct, InstrumentDataBaseDetilsAct),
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
        return s.data("PD-old").getAsJsonObject();
    }

    /**
     * Data: PD-duobiao.json. The multi-table detail screens: the synthesis records of ywfzk / fzk1
     * (DrugHechengDetialAct) and the Chinese journal zwqk (ChineseJournalDataBaseDetils).
     */
    private static void duobiao(FakeServer s) {
        // ApiStores.configView (config/view?dbname=zwqk): a field marked "vip" is masked (rule 1) unless the user is a VIP
        FakeServer.Handler before = s.route("config/view");
        s.on("config/view", c -> {
            JsonElement conf = s.data("PD-duobiao").getAsJsonObject().getAsJsonObject("config").get(c.param("dbname"));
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
            for (JsonElement r : s.data("PD-duobiao").getAsJsonObject().getAsJsonArray(href)) {
                String id = r.getAsJsonObject().get("id").getAsString();
                s.on(href + "/" + id, c -> duobiaoDetail(s, href, id));
            }
        }
    }

    private static JsonObject duobiaoDetail(FakeServer s, String href, String id) {
        for (JsonElement r : s.data("PD-duobiao").getAsJsonObject().getAsJsonArray(href)) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject data = r.getAsJsonObject().deepCopy();
                data.remove("id");
                return Call.ok(data);
            }
        }
        return Call.fail(11028, "暂无数据");
    }

    private static JsonObject db(FakeServer s) {
        return s.data("PD-db").getAsJsonObject();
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
