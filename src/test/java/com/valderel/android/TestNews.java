package com.valderel.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.List;

/** More news on the backend stand-in, for lists that page. */
public final class TestNews {
    private TestNews() {
    }

    /** Adds n copies of the first news to the category, titled title1..titlen with ids 901..; returns their ids. */
    public static List<String> add(String cid, String title, int n) {
        JsonArray news = FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("news");
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            JsonObject o = news.get(0).getAsJsonObject().deepCopy();
            o.addProperty("id", String.valueOf(900 + i));
            o.addProperty("cate_id", cid);
            o.addProperty("title", title + i);
            news.add(o);
            ids.add(String.valueOf(900 + i));
        }
        return ids;
    }
}
