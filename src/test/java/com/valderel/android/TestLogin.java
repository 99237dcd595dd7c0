package com.valderel.android;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.SHA;
import com.valderel.server.FakeServer;

/** Logs a user of the backend stand-in in as the app does: user/login, then member with the new accesstoken into App.setUserInfo. */
public final class TestLogin {
    private TestLogin() {
    }

    /**
     * The backend stand-in, reset, with the app pointed at it: a test class that runs in another
     * Robolectric sandbox (support resources, native graphics) starts its own FakeServer.shared() and
     * moves valderel.api there, so each test points it back at its own.
     */
    public static FakeServer server() {
        FakeServer s = FakeServer.shared();
        System.setProperty("valderel.api", s.url());
        s.reset();
        return s;
    }

    public static void as(String name, String password) {
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        JsonObject reply = api.loadLogin(name, SHA.md5(password), "", "", "", "").blockingFirst();
        String token = reply.getAsJsonObject("data").get("accessToken").getAsString();
        App.app.setUserInfo(api.onMember(token).blockingFirst());
    }
}
