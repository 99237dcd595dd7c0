// Stand-in for XUpdate (com.xuexiang.xupdate): no update service is there, so update() checks nothing.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateParser;

public class XUpdate {
    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder updateUrl(String url) {
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public Builder promptThemeColor(int color) {
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            return this;
        }

        public void update() {
        }
    }
}
