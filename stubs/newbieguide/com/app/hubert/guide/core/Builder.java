// Stand-in for NewbieGuide (com.app.hubert.guide): takes the guide's settings and pages; show() draws nothing.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

public class Builder {
    public Builder(Activity activity) {
    }

    public Builder alwaysShow(boolean alwaysShow) {
        return this;
    }

    /**
     * Ignored here. NewbieGuide shows a labelled guide at most this many times.
     */
    public Builder setShowCounts(int showCounts) {
        return this;
    }

    public Builder setLabel(String label) {
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        return this;
    }

    public Controller show() {
        return new Controller();
    }
}
