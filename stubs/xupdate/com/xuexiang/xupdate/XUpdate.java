// Stand-in for XUpdate (com.xuexiang.xupdate): update() fetches the update URL on okhttp (a relative one, such as the app's
// "Appsetting", on the host of the setting valderel.api) and hands the reply to the app's parser on the main thread, as the
// library does; an update the parser finds is not offered, for there is nothing to download.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XUpdate {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private IUpdateParser parser;

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public Builder promptThemeColor(int color) {
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            HttpUrl api = HttpUrl.parse(System.getProperty("valderel.api", ""));
            HttpUrl target = api != null ? api.resolve(url) : HttpUrl.parse(url);
            if (target == null || parser == null) {
                return;
            }
            final IUpdateParser p = parser;
            CLIENT.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String json = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                p.parseJson(json);
                            } catch (Exception e) {
                                // the library reports a reply it can't parse as a check error; nothing listens here
                            }
                        }
                    });
                }
            });
        }
    }
}
