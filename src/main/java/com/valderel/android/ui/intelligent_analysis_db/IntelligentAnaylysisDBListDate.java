/*
 * Contract in which the presenter takes a comeFrom string and the view receives the resulting
 * configuration as a JsonObject.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;

public class IntelligentAnaylysisDBListDate {
    interface Presenter {
        void onConfigView(String comeFrom);
    }

    interface View extends IBaseView<Presenter> {
        void onConfigView(JsonObject config);
    }
}
