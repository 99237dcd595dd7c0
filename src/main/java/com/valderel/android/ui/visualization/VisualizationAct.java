/*
 * Screen that sets its title and fills a horizontal RecyclerView with four fixed strings through
 * AdapterVisualizotion. It supplies its presenter to the base activity. Its callbacks for loaded
 * data, network errors, loading and the empty state have no bodies.
 */
package com.valderel.android.ui.visualization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVisualizotion;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

import java.util.ArrayList;

public class VisualizationAct extends BaseActivity<VisualizationPresenter> implements VisualizationDate.View{
    private RecyclerView rec_list_hrio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initRec, which looks up rec_list_hrio in this layout.
        setContentView(R.layout.act_visualizotion);
        ButterKnife.bind(this);
        initInfo();
        initRec();
    }

    private void initInfo() {
        setTitle("药品注册与受理");

    }

    @Override
    protected VisualizationPresenter createPresenter() {
        // The presenter keeps this activity as the view it reports to.
        return new VisualizationPresenter(this);
    }

    @Override
    public void onLoadData(UserInfoModel data) {

    }

    private void initRec() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("sss");
        arrayList.add("sss");
        arrayList.add("sss");
        arrayList.add("sss");
        rec_list_hrio = (RecyclerView) findViewById(R.id.rec_list_hrio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the four items out in a single row that scrolls sideways.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rec_list_hrio.setLayoutManager(linearLayoutManager);
        // The adapter is given the application context, not this activity.
        AdapterVisualizotion adapterVisualizotion = new AdapterVisualizotion(getApplication(),arrayList);
        rec_list_hrio.setAdapter(adapterVisualizotion);
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }
}
