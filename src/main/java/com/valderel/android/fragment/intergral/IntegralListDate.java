/*
 * Contract for the points screens: the presenter fetches points lists and score logs by page and
 * token, and the view receives either through overloaded onLoadData.
 */
package com.valderel.android.fragment.intergral;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.ScoreChangeLog;

public interface IntegralListDate {

    interface View extends IBaseView<Presenter> {

        void onLoadData(IntegralListModel integralList);

        void onLoadData(ScoreChangeLog changeLog);
    }

    interface Presenter {

        void getPointsForList(int page, String token);

        void getScoreList(int page, String token);
    }
}
