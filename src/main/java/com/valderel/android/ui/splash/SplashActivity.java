/*
 * Splash screen activity that supplies no presenter to its base class and adds nothing to the base
 * class's creation step beyond calling it.
 */
package com.valderel.android.ui.splash;

import android.os.Bundle;
import android.support.annotation.RequiresApi;

import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;

public class SplashActivity extends BaseActivity
{

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    @RequiresApi(api = 19)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

}
