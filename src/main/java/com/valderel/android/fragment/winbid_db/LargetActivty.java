/*
 * Shows a full-screen chart whose options string arrives as the "option" extra of the starting
 * intent. The chart view pulls that string through its DataSource callback, and the back control
 * closes the activity.
 */
package com.valderel.android.fragment.winbid_db;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.wight.tablayoutsroll.TEChartWebView;

public class LargetActivty extends BaseActivity {

    @BindView(R.id.echarts)
    TEChartWebView echarts;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_larget);
        // Binding must follow setContentView so echarts exists before initInfo uses it.
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {

        Intent intent=  getIntent();
        // Declared final so the anonymous DataSource below can capture it.
        final String option=intent.getStringExtra("option");
        intent.getStringExtra("type");

        // The chart asks for its options through this callback and receives the extra string
        // unchanged.
        echarts.setDataSource(new TEChartWebView.DataSource() {


            @Override
            public String markChartOptions() {
                return  option;
            }
        });


    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
