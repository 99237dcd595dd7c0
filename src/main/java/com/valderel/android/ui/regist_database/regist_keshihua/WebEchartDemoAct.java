// Stands in for the missing chart demo screen that WebEchartDemoAct_ViewBinding binds (written from the binding and its layout).
package com.valderel.android.ui.regist_database.regist_keshihua;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.wight.EChartsMapWebView;

public class WebEchartDemoAct extends BaseActivity {
    @BindView(R.id.wv_pie_by_android)
    EChartsMapWebView web;

    @Override
    public BasePresenter createPresenter_2() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_echart_demo_act);
        ButterKnife.bind(this);
    }
}
