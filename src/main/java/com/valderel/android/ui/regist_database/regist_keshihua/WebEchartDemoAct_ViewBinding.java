/*
 * ButterKnife-style binder that finds the EChartsMapWebView with id wv_pie_by_android, stores it
 * in WebEchartDemoAct.web, and clears that field again on unbind.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.EChartsMapWebView;

public class WebEchartDemoAct_ViewBinding implements Unbinder {
    private WebEchartDemoAct target;

    @UiThread
    public WebEchartDemoAct_ViewBinding(WebEchartDemoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebEchartDemoAct_ViewBinding(WebEchartDemoAct target, View source) {
        this.target = target;
        target.web = Utils.findRequiredViewAsType(source, R.id.wv_pie_by_android,"field 'web'", EChartsMapWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebEchartDemoAct target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.web = null;
    }
}
