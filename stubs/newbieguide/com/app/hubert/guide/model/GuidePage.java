// Stand-in for NewbieGuide (com.app.hubert.guide): one guide page; nothing is drawn, so its settings are not kept.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class GuidePage {
    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        return this;
    }

    public GuidePage addHighLight(View view) {
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, Object relativeGuide) {
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        return this;
    }
}
