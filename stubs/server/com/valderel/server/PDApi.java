// Part of the backend stand-in (FakeServer): the older database list and detail screens (P05) and the tender, terminal and sales analytics (P07).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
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
        FakeServer.Handler before = handler(s, "config/view");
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
        // ApiStores.xiaoshoushihua (ypxs/visualization): XiaoShouModel, no chart data in this data
        s.on("ypxs/visualization", c -> Call.ok(new JsonObject()));
        s.on("ypxs/secondoption", c -> Call.ok(new JsonArray()));
        // ApiStores.terminalYears / terminalDeatilYears (terminal/years): the years, newest first
        s.on("terminal/years", c -> Call.ok(db(s).get("terminalYears")));
        // ApiStores.getTerminalAnalyList / getTerminalDetail: the chart rows (handed to the page's script as they are)
        s.on("terminal/analyList", c -> Call.ok(new JsonArray()));
        s.on("terminal/details", c -> Call.ok(new JsonArray()));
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
        JsonObject list = new JsonObject();
        list.addProperty("count", found.size());
        list.add("res", c.page(found));
        JsonObject data = new JsonObject();
        data.add(key, list);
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

    /** The handler registered for the path so far (FakeServer keeps its table private). */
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
}
