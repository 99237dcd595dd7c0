/*
 * Presenter that keeps the view handed in by PointsForAct and attaches itself through
 * BasePresenter when constructed.
 */
package com.valderel.android.ui.points_for;

import com.valderel.android.base.mvp.BasePresenter;

public class PointsForPresenter extends BasePresenter<PointsForModel> implements PointsForDate.Presenter {

    private PointsForDate.View view;


    PointsForPresenter(PointsForDate.View view) {
        this.view = view;
        attachView();
    }

}
