package com.valderel.android.ui.subscribe;

import com.valderel.android.modle.SubscribeModel;

import com.valderel.android.base.BasePresenter;

public class SubscribePresenter extends BasePresenter<SubscribeModel> implements SubscribeDate.Presenter
{
    private SubscribeDate.View view;
    /**
     * Keeps the view and calls attachView once. No request is started here.
     */
    SubscribePresenter(SubscribeDate.View view)
    {
        this.view = view;
        attachView();
    }
}
