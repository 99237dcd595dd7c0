// Part of the backend stand-in (FakeServer): the endpoints of the start (MainAct) and its home tab (MainFragment).
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/** Data: home.json (ads, the default shortcuts, timers, help, update), nav.json (the database catalogue). */
class StartApi {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static void register(FakeServer s) {
        // ApiStores.getAdList: ADModel
        s.data("news/getAdList", "home", "ads");
        // ApiStores.actionTime: reading / searching timers (JsonObject)
        s.data("scorev1/actionTime", "home", "actionTime");
        // ApiStores.onBrand: brand channels (JsonObject)
        s.data("user/brand", "home", "brand");
        // ApiStores.getdbhelp: DBHelpModel
        s.data("member/getDbHelp", "home", "dbhelp");
        // MainAct.getNav (okhttputils) / ApiStores.getNav: NavDBModel
        s.on("config/getNav", c -> Call.ok(s.data("nav")));
        // ApiStores.onGetAppList: MainFunctionModel, the whole catalogue the shortcuts come from
        s.on("applist/getquicknav", c -> Call.ok(s.data("nav")));
        // ApiStores.onGetAppUserList: UserMainFunctionModel, the user's shortcuts (or the default ones)
        s.on("applist/getaddlist", c -> {
            JsonObject u = c.user();
            JsonArray ids = u != null && u.has("addlist") ? u.getAsJsonArray("addlist")
                    : s.data("home").getAsJsonObject().getAsJsonArray("addlist");
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject item = catalogueItem(s, id.getAsString());
                if (item != null) {
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("groupList", list);
            return Call.ok(data);
        });
        // ApiStores.onUpDate(listid = "3,7,9"): keeps the user's shortcuts
        s.on("applist/update", c -> {
            JsonObject u = c.need();
            JsonArray ids = new JsonArray();
            for (String id : c.param("listid").split(",")) {
                if (catalogueItem(s, id.trim()) != null) {
                    ids.add(id.trim());
                }
            }
            u.add("addlist", ids);
            return Call.done("保存成功");
        });
        // ApiStores.onDialog: the scoring dialog's state (JsonObject); news/savedialog (okhttputils) keeps it
        s.on("news/getdialog", c -> {
            JsonObject u = c.user();
            return Call.ok(u != null && u.has("dialog") ? u.get("dialog") : s.data("home").getAsJsonObject().get("dialog"));
        });
        s.on("news/savedialog", c -> {
            JsonObject dialog = new JsonObject();
            dialog.addProperty("status", c.intParam("status", 0));
            dialog.addProperty("addtime", System.currentTimeMillis() / 1000);
            c.need().add("dialog", dialog);
            return Call.ok();
        });
        // ApiStores.setScanAds: ad view statistics (JSON body adData), kept
        s.on("news/setScanAds", c -> {
            JsonObject home = s.data("home").getAsJsonObject();
            if (!home.has("scanAds")) {
                home.add("scanAds", new JsonArray());
            }
            home.getAsJsonArray("scanAds").add(c.param("adData"));
            return Call.ok();
        });
        // BaseAdIntent.clickAds (okhttputils, a banner tapped): kept
        s.on("member/clickAds", c -> {
            JsonObject home = s.data("home").getAsJsonObject();
            if (!home.has("adClicks")) {
                home.add("adClicks", new JsonArray());
            }
            home.getAsJsonArray("adClicks").add(c.param("adid"));
            return Call.ok();
        });
        // the update check of MainFragment (XUpdate, url "Appsetting"): UpdateModel, plain
        s.plain("Appsetting", c -> Call.ok(s.data("home").getAsJsonObject().get("appsetting")));
        // pictures the data names
        s.plain("static/banner.png", c -> PNG);
        s.plain("static/icon.png", c -> PNG);
    }

    /** The catalogue entry (nav.json group item) with the id, or null. */
    static JsonObject catalogueItem(FakeServer s, String id) {
        for (JsonElement cat : s.data("nav").getAsJsonArray()) {
            for (JsonElement gl : cat.getAsJsonObject().getAsJsonArray("groupList")) {
                for (JsonElement item : gl.getAsJsonObject().getAsJsonArray("group")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }
}
