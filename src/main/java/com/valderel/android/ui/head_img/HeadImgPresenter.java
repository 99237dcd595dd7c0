/*
 * Presenter for the avatar screen: it keeps a reference to its view and calls attachView on
 * construction, but sends no requests itself.
 */
package com.valderel.android.ui.head_img;

import com.valderel.android.base.mvp.BasePresenter;

public class HeadImgPresenter extends BasePresenter<HeadImgModel> implements HeadImgDate.Presenter {
    private HeadImgDate.View view;

    HeadImgPresenter(HeadImgDate.View view) {
        this.view = view;
        attachView();
    }
}
