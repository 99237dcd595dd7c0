/*
 * Shows the photo-taking introduction screen from its layout, with no presenter behind it.
 */
package com.valderel.android.ui.scan;

import android.os.Bundle;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;

public class TakePhotoIntroduceActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_introduce);
    }
}
