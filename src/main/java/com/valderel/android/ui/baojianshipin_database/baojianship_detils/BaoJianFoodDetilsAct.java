/*
 * Shows one record's detail list, with header text taken from the launching intent. Startup asks
 * the presenter for a field configuration. onLoadData02 stores its info entries in list, requests
 * the record and builds the recycler. onLoadData then pairs each configured field with the
 * record's value to fill the adapter. The empty and error states restart from the configuration
 * step, and two popups offer a menu of other screens and a database picker.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterInstrumentDetils;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.ShadowLayout;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoJianFoodDetilsAct extends BaseActivity<BaoJianFoodDetilPresenter> implements BaoJianFoodDetilsDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.baojian_detil_rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.baojian_detils_title)
    TextView baojianDetilsTitle;
    /**
     * Intent extras; href goes to both requests and id only to the record request.
     */
    private String href;
    private String id;
    private String country;
    private String title;
    private String chanpinleibie;
    private String dbtitle;
    private String zczbh;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.chanpinleibie)
    TextView textleibie;
    @BindView(R.id.sl)
    ShadowLayout sl;

    /**
     * Field configuration from the last onLoadData02; its order sets the order of the rows built
     * in onLoadData.
     */
    List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
    /**
     * Rows handed to the adapter; cleared and rebuilt on each record response.
     */
    List<InstrumentDataBaseDetilsModel02> modellist = new ArrayList<>();
    AdapterInstrumentDetils adapter;

    private PopWindow mPopDataBase;

    @Override
    protected BaoJianFoodDetilPresenter createPresenter() {
        return new BaoJianFoodDetilPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_baojianfood_detils);
        ButterKnife.bind(this);
        initdata();
        initPop();
        mPopDataBase();
        // Registers this activity with the base class so that onClickEmpty and onClickErr below
        // are called back.
        setOnStateListener(this);
    }

    private void initdata() {

        showBackLable();
        init_view(sl);
        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");

        title = getIntent().getStringExtra("title");
        country = getIntent().getStringExtra("country");
        chanpinleibie = getIntent().getStringExtra("chanpinleibie");
        dbtitle = getIntent().getStringExtra("dbtitle");
        zczbh = getIntent().getStringExtra("zczbh");
        setTitle(dbtitle);


        // The three-character label prefix gets color c_66 and the value after it gets c_33; with
        // a three-character value the second span covers indices 3 to 6.
        if (!TextUtils.isEmpty(chanpinleibie)) {
            textleibie.setVisibility(View.VISIBLE);
            SpannableStringBuilder style = new SpannableStringBuilder("类别：" + chanpinleibie);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_66)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_33)), 3, ("类别：" + chanpinleibie).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textleibie.setText(style);
        }
        // This check runs after the category check, so when both extras are present the plain
        // zczbh text replaces the styled category text.
        if (!TextUtils.isEmpty(zczbh)) {
            textleibie.setVisibility(View.VISIBLE);
            textleibie.setText(zczbh);
        }
        // A country of "1" picks the first label and any other value picks the second.
        if (country.equals("1")) {
            type.setText("国产");
        } else {
            type.setText("进口");
        }
        baojianDetilsTitle.setText(title);
        // Starts the chain with the configuration request; the record request waits until
        // onLoadData02.
        mvpPresenter.onBaojianDetils02(href);
        // The listener reads pop only when tapped, so it works even though initPop assigns pop
        // after this method returns.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 10);
            }
        });
        setTitle(dbtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });

    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    private CustomPopWindow pop;

    /**
     * Builds the overflow menu; each of its three entries starts another screen, dismisses the
     * popup and then calls LogUtils.getlayoutColor with this activity.
     */
    public void initPop() {
        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
                LogUtils.getlayoutColor(BaoJianFoodDetilsAct.this);
            }
        });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
                LogUtils.getlayoutColor(BaoJianFoodDetilsAct.this);
            }
        });
        customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
                LogUtils.getlayoutColor(BaoJianFoodDetilsAct.this);
            }
        });
        // Darkens the background to alpha 0.8 while the popup is shown; the dismiss listener does
        // nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();

    }


    @Override
    public void onLoadData(JSONObject model) {
        try {
            // A missing data object throws here and skips the whole update, leaving the adapter
            // unchanged.
            JSONObject jsonObject = model.getJSONObject("data");

            modellist.clear();
            for (int i = 0; i < list.size(); i++) {
                String fa_name = list.get(i).getLabel();
                try {
                    // Spaces are stripped from the configured field name before lookup, so a field
                    // "reg no" reads data["regno"]; a missing key throws and drops only that row.
                    String s = LogUtils.replaceBlank(jsonObject.getString(list.get(i).getField().replaceAll(" ", "")));
                    if (s != null) {
                        if (s.equals("")) {
                        }
                    }
                    InstrumentDataBaseDetilsModel02 model02 = new InstrumentDataBaseDetilsModel02();
                    model02.setKey(fa_name);
                    model02.setVaule(s);
                    // The link settings are copied only when the configuration sets them;
                    // otherwise those setters are never called.
                    if (list.get(i).getUrllabel() != null) {
                        model02.setFengefu(list.get(i).getUrllabel()); //分隔符
                    }
                    if (list.get(i).getUrl() != null) {
                        model02.setUrl(list.get(i).getUrl());
                    }
                    if (list.get(i).getUri()!=null){
                        model02.setUri(list.get(i).getUri());
                    }
                    modellist.add(model02);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // Needs adapter, which initLRecy creates in onLoadData02 right after it issues the
            // request that leads here.
            adapter.setDataList(modellist);
            LogUtil.i("devtag", modellist.size() + "   href=" + href);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // Replaces the contents of list with the entries from this config response.
        list.clear();
        list.addAll(model.getData().getInfoconf());
        // initLRecy runs right after this call, and onLoadData depends on the adapter it creates.
        mvpPresenter.onBaojianDetils(href, id);
        initLRecy();
    }

    private void initLRecy() {
        // The adapter starts with the configuration list; onLoadData later replaces its data with
        // the built rows.
        adapter = new AdapterInstrumentDetils(getApplicationContext(), list);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        final DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_1)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are turned off, so the only reload path is the empty or
        // error retry.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }


    @Override
    public void onHideLoading() {
        // The presenter calls this only after a successful record response, and it shows the
        // content page.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    public void onClickEmpty() {

        // Retrying restarts from the configuration request, which rebuilds list and then fetches
        // the record again.
        mvpPresenter.onBaojianDetils02(href);

    }

    @Override
    public void onClickErr() {
        mvpPresenter.onBaojianDetils02(href);

    }
}
