// Part of the backend stand-in (FakeServer): the search forms of the older registration and tender database screens (RegistDataBaseAct, TenderDataBaseAct).
package com.valderel.server;

import com.google.gson.JsonElement;

import java.util.Collections;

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
        s.on("zhongbiao/input", c -> Call.ok(c.hints(s.data("analytics").getAsJsonObject().getAsJsonArray("zhongbiao"), Collections.emptySet())));
    }
}
