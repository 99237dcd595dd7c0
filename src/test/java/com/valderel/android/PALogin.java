package com.valderel.android;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.SHA;

/** Logs a user of the backend stand-in in as the app does: user/login, then member with the new accesstoken into App.setUserInfo. */
public final class PALogin {
    private PALogin() {
    }

    public static void as(String name, String password) {
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        JsonObject reply = api.loadLogin(name, SHA.md5(password), "", "", "", "").blockingFirst();
        String token = reply.getAsJsonObject("data").get("accessToken").getAsString();
        App.app.setUserInfo(api.onMember(token).blockingFirst());
    }
}
