/*
 * Shows a list of entries that arrive as a JSON string in the launching intent; this screen loads
 * no data over the network itself. onCreate reads the extras first, then sets up the ad banner and
 * the title-bar button, then the list, then the popup menu. The adapter and the menu both rely on
 * herf and on the list parsed from the intent. The popup's collect checkbox asks the presenter to
 * add or cancel herf. The checkbox reverts when onCollectStatus reports a status other than 200.
 * The other view callbacks do nothing.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterZhongJianti;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.modle.DrugHCModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 中间体查询详情结果页
 */
public class DrugZhongJianDetilAct extends BaseActivity<DrugHcPresenter> implements DrugHcDate.View {
    @BindView(R.id.zhongjianti_list)
    LRecyclerView rcylist;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    AdapterZhongJianti adapter;
    /**
     * Id from the "herf" extra. It is the id added to or removed from the collection, and it is
     * also handed to the adapter.
     */
    private String herf;
    private String data;
    private String title;
    /**
     * initIntentData replaces this with the parsed result; initRecResult checks it for null before
     * use.
     */
    List<DrugHCModel.DataBean.GroupListBean.HcBean.FzkBean> list = new ArrayList<>();

    @Override
    protected DrugHcPresenter createPresenter() {

        // The activity serves both as the view and as the Activity the presenter uses to build its
        // dialog.
        return new DrugHcPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhongjianti);
        ButterKnife.bind(this);
        // Must run first, because initRecResult and initPop read herf, title and list, which it
        // sets.
        initIntentData();
        initInfo();
        initRecResult();
        // Built after initInfo even though the title-bar listener uses pop. This works only
        // because pop is read when the button is clicked, not when the listener is set.
        initPop();
        LogUtil.e("-------------DrugZhongJianDetilAct");
    }

    private void initInfo() {
        showBackLable();
        // The first dbDetailAd entry is shown only when the ad data and its list exist and the
        // list is not empty. Otherwise the banner and its close button are hidden.
        if (App.app.getAdDataBean()!=null&& App.app.getAdDataBean().getDbDetailAd()!=null&&!App.app.getAdDataBean().getDbDetailAd().isEmpty()){
            Picasso.with(this).load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent())
                    .error(R.drawable.icon_default_whit).into(ivAdvertising);
        }else {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when the banner is hidden. Type 2 opens an article
                // screen by id; any other type opens the link in a web page with "time_type" set
                // to "db". adid is passed as a string in the first branch and with its own type in
                // the second.
                if (App.app.getAdDataBean().getDbDetailAd().get(0).getType()==2){
                    Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                    intent.putExtra("aid",String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                    intent.putExtra("adid",String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                    intent.putExtra("url",App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                    intent.putExtra("title",App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                    intent.putExtra("adid",App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                    intent.putExtra("time_type","db");
                    startActivity(intent);
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner and the close button for as long as this screen lives;
                // nothing shows them again.
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops the menu below the clicked button, offset 10 vertically.
                        pop.showAsDropDown(v, 0, 10);
                    }
                });
    }

    private void initIntentData() {
        // A missing extra yields null, which is then passed to setTitle and the adapter.
        herf = getIntent().getStringExtra("herf");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        data = getIntent().getStringExtra("data");
        // 反序列化
        try {
            // Parses the "data" extra into entries. On a JsonException the error is only logged
            // and list keeps its initial empty value.
            list = JsonUtils.jsonToArray(data,
                    DrugHCModel.DataBean.GroupListBean.HcBean.FzkBean.class);
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    private CustomPopWindow pop;

    public void initPop() {

        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        customView.findViewById(R.id.tv_main).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MainAct.class);
                        startActivity(intent);
                        pop.dissmiss();
                    }
                });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                        startActivity(intent);
                        pop.dissmiss();
                    }
                });
        // Kept as a field so that onCollectStatus can flip it back later.
        checkBox = ((CheckBox) customView.findViewById(R.id.cb_collection));
        checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dissmiss();
                            // The checkbox has already toggled by the time of the click, so
                            // checked means the user just asked to add (1), and unchecked means
                            // cancel (2).
                            if (checkBox.isChecked()) {
                                mvpPresenter.onAddOne(herf, 1);
                            } else {
                                mvpPresenter.onAddOne(herf, 2);
                            }
                        }
                    });
        // Whole-entry search in the comma-separated string the presenter maintains. It only presets
        // the checked state; it is never cleared here.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), herf)) {
            checkBox.setChecked(true);
        }
        customView.findViewById(R.id.tv_help).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                        startActivity(intent);
                        pop.dissmiss();
                    }
                });


        // The popup wraps customView with the background dimmed to 0.8 alpha; its dismiss listener
        // does nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }

    private CheckBox checkBox;

    private void initRecResult() {
        // The adapter also receives the title and the "commonId" extra, which may be null if the
        // intent lacks it.
        adapter = new AdapterZhongJianti(this, title, getIntent().getStringExtra("commonId"));
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.c_e5)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Refresh and load-more are off because every row comes from the intent.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
        adapter.setHerf(herf);
        // With a null or empty list, no data is set and the adapter keeps whatever it starts with.
        if (list != null && list.size() > 0) {
            adapter.setDataList(list);
            LogUtil.i("dev_user", "data=" + list.size());
        }
    }

    /**
     * Left empty. This screen itself never calls yaowuhc, which is the only caller of the load
     * callbacks in the presenter.
     */
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onLoadData(JSONObject model) {

    }


    @Override
    public void onpression() {

    }

    @Override
    public void onCollectStatus(int status) {
        // Any status other than 200 undoes the user's toggle. The presenter sends 1006 only on
        // failure and nothing on success, so after a success the checkbox keeps its new state.
        if (status != 200) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, and App.app.OnPause on every pause, so the two calls stay paired
        // across each visit to this screen.
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();
    }
}
