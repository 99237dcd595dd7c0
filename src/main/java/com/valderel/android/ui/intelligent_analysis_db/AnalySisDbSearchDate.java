/*
 * Contract between the search screen and its presenter. The presenter offers six lookups that each
 * take the typed text, and the view receives the resulting suggestion strings through
 * onLoadDatatishi.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import com.valderel.android.base.mvp.IBaseView;

import java.util.List;

public interface AnalySisDbSearchDate {
    interface View extends IBaseView<Presenter> {
        void onLoadDatatishi(List<String> data);

    }

    interface Presenter {
        void onAppInput(String name);

        void onAppInputCom(String name);


        void onAppInput1(String search);

        void onAppInputCom1(String search);

        void onInputAnaly(String search);

        void onQyInputAnaly(String search);
    }
}
