/*
 * Shows one database record as label/value rows in two network steps: onCreate asks the presenter
 * for the database's field config, onConfig keeps that config and asks for the record, and
 * onLoadData turns the record into rows for the adapter. The config list is the state both
 * callbacks share, so the record request is only sent from onConfig, after the config has arrived.
 * The error and empty callbacks switch the page state manager, when there is one.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterNewInstrumentDetils;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsDate;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsPresenter;
import com.valderel.android.wight.LabelsView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Written from its callers (AdapterInstrumentlist, BaoJianShiPingDBListAct start it; the labels'
 * listener and text provider read it): the record of a multi-table database. Extras: href (the
 * database), id (the record), title, dbtitle. It loads the database's field config, then the
 * record, and shows one row per configured field under the record's title.
 */
public class DuoBiaoDetilsAct extends BaseActivity<InstrumentDataBaseDetilsPresenter> implements InstrumentDataBaseDetilsDate.View {

    /**
     * Of these views, this class itself only uses nested, rcylist, instrumentDetilsTitle and
     * labels.
     */
    TextView commTitle;
    LRecyclerView rcylist;
    TextView instrumentDetilsTitle;
    TextView instrumentDetilsComment;
    TextView tvMoney;
    LabelsView labelProvince;
    RelativeLayout detilsRelate;
    LRecyclerView rcylist00;
    LRecyclerView rcylist01;
    LRecyclerView rcylist02;
    LRecyclerView rcylist03;
    LRecyclerView rcylist04;
    LinearLayout ll00;
    LinearLayout ll01;
    LinearLayout ll02;
    LinearLayout ll03;
    LinearLayout ll04;
    TextView ll01TitleTv;
    TextView ll01Text01Tv;
    TextView ll01Text02Tv;
    TextView ll02TitleTv;
    TextView ll02Text01Tv;
    TextView ll02Text02Tv;
    LinearLayout ll05;
    NestedScrollView nested;
    ViewStub viewstubTest;
    ImageView ivAdvertising;
    ImageView ivClose;
    LabelsView labels;

    /** The other databases this record appears in (the labels). */
    List<ExtendListModel> extendListModelList = new ArrayList<>();
    /**
     * The database's field config; null until onConfig runs, and onLoadData draws nothing while it
     * is null.
     */
    private List<ConfigViewModel.DataBean.InfoconfBean> list;
    private AdapterNewInstrumentDetils adapter;
    private String href;
    /**
     * href selects the database in both requests, while id selects the record in the second
     * request only.
     */
    private String id;

    @Override
    protected InstrumentDataBaseDetilsPresenter createPresenter() {
        return new InstrumentDataBaseDetilsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duo_biao_detils_act);
        ButterKnife.bind(this);
        // init_view runs after binding because it is handed the bound scroll view.
        init_view(nested);
        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");
        showBackLable();
        setTitle(getIntent().getStringExtra("dbtitle"));
        instrumentDetilsTitle.setText(getIntent().getStringExtra("title"));
        adapter = new AdapterNewInstrumentDetils(this, getIntent().getStringExtra("dbtitle"));
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        rcylist.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh and load-more are turned off because the list shows one record's fields
        // and has no paging.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        labels.setOnLabelClickListener(new DuoBiaoDetilsLabelClickListener(this));
        // Starts the chain; the record request follows in onConfig.
        mvpPresenter.configView(href);
    }

    @Override
    public void onConfig(ConfigViewModel model) {
        list = model.getData().getInfoconf();
        // Requested only here, so the config is in place before onLoadData reads it.
        mvpPresenter.duobiaodetilsDB(href, id);
    }

    @Override
    public void onLoadData(JSONObject data) {
        JSONObject record = data.optJSONObject("data");
        if (record == null || list == null) {
            return;
        }
        List<InstrumentDataBaseDetilsModel02> rows = new ArrayList<>();
        for (ConfigViewModel.DataBean.InfoconfBean item : list) {
            // A field the record lacks becomes an empty string, so its row still shows, with a
            // blank value.
            String value = record.optString(item.getField(), "");
            // A config entry with modeltyle "1" fills the heading instead of adding a row; e.g.
            // config name (type 1) and price (label Price) on record {name: X} gives heading X and
            // one row, Price, with a blank value.
            if ("1".equals(item.getModeltyle())) {
                instrumentDetilsTitle.setText(value);
                continue;
            }
            InstrumentDataBaseDetilsModel02 row = new InstrumentDataBaseDetilsModel02();
            row.setField(item.getField());
            row.setKey(item.getLabel());
            row.setVaule(value);
            rows.add(row);
        }
        adapter.setDataList(rows);
        // Labels are set only when the list has entries; otherwise the label view is left as it
        // was.
        if (!extendListModelList.isEmpty()) {
            labels.setLabels(extendListModelList, new DuoBiaoDetilsLabelTextProvider(this));
        }
    }

    @Override
    public void onpression() {
        // Handled the same way as an empty result.
        onShowNull();
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowNetError() {
        if (pageStateManager != null) {
            pageStateManager.showError();
        }
    }

    @Override
    public void onShowNull() {
        if (pageStateManager != null) {
            pageStateManager.showEmpty();
        }
    }
}
