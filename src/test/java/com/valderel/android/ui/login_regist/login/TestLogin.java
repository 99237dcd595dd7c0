package com.valderel.android.ui.login_regist.login;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Logs a stand-in user in as LoginPresenter does (user/login, then member) and keeps the reply with App.app.setUserInfo. */
public final class TestLogin {
    private TestLogin() {
    }

    public static UserInfoModel as(String name, String password) {
        String token = JsonParser.parseString(get("user/login?rgid=&name=" + enc(name) + "&pwd=" + FakeServer.md5(password)))
                .getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        UserInfoModel model = new Gson().fromJson(get("member?accesstoken=" + token), UserInfoModel.class);
        App.app.setUserInfo(model);
        return model;
    }

    /** A tap as the user makes it: the ButterKnife listener, then the main looper runs (it re-enables taps). */
    public static void click(android.view.View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A signed request to the backend stand-in; the answer decrypted. */
    static String get(String path) {
        try {
            String ts = String.valueOf(System.currentTimeMillis() / 1000), rand = "testrand";
            URL url = new URL(FakeServer.shared().url() + path + "&timeStamp=" + ts + "&randStr=" + rand
                    + "&signature=" + FakeServer.sign(ts, rand));
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
                return FakeServer.decrypt(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) throws RuntimeException {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
