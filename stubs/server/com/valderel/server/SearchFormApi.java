// Part of the backend stand-in (FakeServer): the search forms of the older registration and tender database screens (RegistDataBaseAct, TenderDataBaseAct).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Data: search-forms.json, the search form (normal, filter, high) of "zhuce", "zhongbiao" and "yaopinzhongbiao". Their lists and
 * configs stay with AccountApi (zhuce) and AnalyticsApi (zhongbiao/list, config/view zhongbiao).
 */
class SearchFormApi {

    static void register(FakeServer s) {
        // ApiStores.OnSearchDB (config/search?dbname=): SearchDataBaseModel; other databases keep the handler before this one
        FakeServer.Handler before = s.route("config/search");
        s.on("config/search", c -> {
            JsonElement form = s.data("search-forms").getAsJsonObject().get(c.param("dbname"));
            if (form != null) {
                return Call.ok(form);
            }
            return before != null ? before.handle(c) : Call.fail(11028, "暂无数据");
        });
        // ApiStores.onsearchtishi("zhongbiao", {field: text}): the tender names / companies holding the text (OnsearchTiBean)
        s.on("zhongbiao/input", c -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                if (p.getValue().isEmpty()) {
                    continue;
                }
                for (JsonElement r : s.data("analytics").getAsJsonObject().getAsJsonArray("zhongbiao")) {
                    JsonElement v = r.getAsJsonObject().get(p.getKey());
                    if (v != null && v.getAsString().contains(p.getValue()) && !out.contains(v)) {
                        out.add(v);
                    }
                }
            }
            return Call.ok(out);
        });
    }
}
