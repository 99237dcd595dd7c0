/*
 * Shows one database record: an optional ad banner, a header filled from the title's name, jixing
 * and cname fields, and an overflow menu that holds a favourite checkbox. onCreate sets up the
 * views, the ad and the menus, then reads the "href", "id" and "title" extras and asks the
 * presenter for the table configuration. onLoadData02 keeps the infoconf entries and chains the
 * detail request, whose JSON lands in onLoadData. Toggling the checkbox sends an add or a cancel
 * to the presenter, and a failed call reports back through onCollectStatus so the box is reverted.
 * The presenter switches the page between content, empty and error through the pageStateManager
 * hooks.
 */
package com.valderel.android.ui.fda_database_detail;

import com.valderel.android.ui.fda_database.fda_database_detail.ChineseChengPiModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterFDADataBaseDetail;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the presenter's view and its own page-state listener; the empty and error click
 * hooks do nothing.
 */
public class Chinese_chengpi_DetilAct extends BaseActivity<Chinese_DetilPresenter> implements Chinese_DetilDate.View, BaseActivity.OnStateListener {
    private AdapterFDADataBaseDetail adapter;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.rcylist_01)
    LRecyclerView rcylistPxx;
    @BindView(R.id.rcylist_02)
    LRecyclerView rcylistSsp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_applno)
    TextView tvApplno;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.pxx_ll)
    LinearLayout pxxLl;
    @BindView(R.id.ssp_ll)
    LinearLayout sspLl;

    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    /**
     * Set by onLoadData from the detail response, and null until that response arrives.
     */
    ChineseChengPiModel chineseChengPiModel;
    /**
     * Gets the infoconf entries from each onLoadData02 call; entries are only appended, never
     * cleared.
     */
    List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<InstrumentDataBaseModel.DataBean.InfoconfBean>();
    /**
     * Taken from the intent. It is used as the dbname for the configuration request, the key for
     * the detail request, and the favourite key in "hrefs".
     */
    private String href;
    private String fda_database_id;
    private CheckBox checkBox;

    @Override
    protected Chinese_DetilPresenter createPresenter() {
        // The activity is passed as the view and also as the context for the presenter's progress
        // dialog.
        return new Chinese_DetilPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhongguo_chengpi_detail);
        ButterKnife.bind(this);
        // initInfo sets a menu click that uses pop, which initPop builds later in onCreate; the
        // click can only happen after onCreate returns.
        initInfo();
        init_view(ll);
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state))
                .setImageResource(R.drawable.icon_null_default);
        Chinese_chengpi_DetilAct.this.setOnStateListener(this);
        initLRecy();
        LogUtil.e("-------------Chinese_chengpi_DetilAct");
        // Starts the configuration request before initPop creates checkBox. onCollectStatus reads
        // checkBox, but it only follows a checkbox click, so the box exists by then.
        initIntentData();
        initPop();

    }

    /**
     * 加载广告数据
     */
    private void initInfo() {
        // The ad shows only when a non-empty detail ad list exists; only its first entry is used.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getDbDetailAd() != null && !App.app.getAdDataBean().getDbDetailAd().isEmpty()) {
            Picasso.with(Chinese_chengpi_DetilAct.this)
                    .load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent())
                    .error(R.drawable.icon_default_whit)
                    .into(ivAdvertising);
        } else {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }

        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the first ad entry again on each click. The banner is hidden when no entry
                // exists, and a hidden view gets no clicks, so this runs only when at least one
                // entry exists.
                if (App.app.getAdDataBean().getDbDetailAd().get(0).getType() == 2) {
                    // Type 2 opens the news detail screen, passing the ad's arid as "aid" and its
                    // adid as a string. Every other type opens the web screen with the link, the
                    // title, the raw adid and the time_type "db".
                    Intent intent = new Intent(Chinese_chengpi_DetilAct.this.getApplicationContext(),
                            NewDetailAct.class);
                    intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                    intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Chinese_chengpi_DetilAct.this.getApplicationContext(),
                            CommonWebAct.class);
                    intent.putExtra("url", App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                    intent.putExtra("title", App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                    intent.putExtra("adid", App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                    intent.putExtra("time_type", "db");
                    startActivity(intent);
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner and its close button for this screen only; nothing is stored,
                // so the ad shows again on the next launch.
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });
        showBackLable();

        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.showAsDropDown(view, 0, 0);
            }
        });
    }

    private void initIntentData() {
        // A missing extra leaves the field null, and it is passed to the requests and the
        // favourite calls as it is.
        href = getIntent().getStringExtra("href");
        fda_database_id = getIntent().getStringExtra("id");
        mvpPresenter.instrumentinstrument(href);
        setTitle(getIntent().getStringExtra("title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });
    }

    @Override
    public void finish() {
        // With the "to_main" extra, MainAct is started with "mTag" before this screen finishes.
        if (!getIntent().getBooleanExtra("to_main", false)) {
            super.finish();
        } else {
            Intent intent = new Intent(this, MainAct.class);
            intent.putExtra("mTag", true);
            startActivity(intent);
            super.finish();
        }

    }
    private PopWindow mPopDataBase;
    /**
     * Each title tap builds a new database popup and keeps only the latest one in mPopDataBase.
     */
    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }
    private CustomPopWindow pop;

    public void initPop() {
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Chinese_chengpi_DetilAct.this.getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Chinese_chengpi_DetilAct.this.getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        checkBox = (CheckBox) contentView.findViewById(R.id.cb_collection);
        // When the click listener runs, the box already shows its new state: checked sends an add
        // (flag 1) and unchecked sends a cancel (flag 2). The menu closes first.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dissmiss();
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne(href, 1);
                } else mvpPresenter.onAddOne(href, 2);

            }
        });

        // This is a whole-entry match in the comma-separated list, so an href contained in a longer
        // stored entry does not pre-check the box.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
            checkBox.setChecked(true);
        }
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Chinese_chengpi_DetilAct.this.getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // While open, the menu dims the background to 0.8 alpha; its dismiss listener is empty.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }

    private void initLRecy() {
        // The single main list gets a white divider of height_6 between items.
        adapter = new AdapterFDADataBaseDetail(Chinese_chengpi_DetilAct.this.getApplicationContext(), 1);
        Chinese_chengpi_DetilAct.this.rcylist.setLayoutManager(new LinearLayoutManager(Chinese_chengpi_DetilAct.this.getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(Chinese_chengpi_DetilAct.this.getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        Chinese_chengpi_DetilAct.this.rcylist.setAdapter(mLRecyclerViewAdapter);
        // The list has a fixed size: refresh and load-more are turned off, and nested scrolling is
        // off so the list moves with the enclosing page.
        Chinese_chengpi_DetilAct.this.rcylist.setPullRefreshEnabled(false);
        Chinese_chengpi_DetilAct.this.rcylist.setLoadMoreEnabled(false);
        Chinese_chengpi_DetilAct.this.rcylist.setNestedScrollingEnabled(false);
    }

    @Override
    public void onHideLoading() {
        // The presenter calls this after the detail response, which switches the page from loading
        // to content.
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
    public void onLoadData(JSONObject model) {
        Gson gson = new Gson();

        try {
            // The result is discarded. The call only throws JSONException when data or GroupList
            // is missing, which skips the Gson parse and the header update.
            model.getJSONObject("data").getJSONObject("GroupList").optJSONObject("list");
            // Gson maps the full response. The header is set only when data, GroupList and its
            // title are all present; otherwise the header keeps the text from the layout.
            chineseChengPiModel = gson.fromJson(model.toString(), ChineseChengPiModel.class);
            if (chineseChengPiModel.getData() != null && chineseChengPiModel.getData().getGroupList() != null
                    && chineseChengPiModel.getData().getGroupList().getTitle() != null) {
                tvName.setText(chineseChengPiModel.getData().getGroupList().getTitle().getName());
                tvProvince.setText(chineseChengPiModel.getData().getGroupList().getTitle().getJixing());
                // The view is made visible only here, after the header has been filled.
                tvProvince.setVisibility(View.VISIBLE);
                tvApplno.setText(chineseChengPiModel.getData().getGroupList().getTitle().getCname());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // getData() is non-null here because the presenter calls this only when data and tableconf
        // exist.
        if (model.getData().getInfoconf() != null) {
            Chinese_chengpi_DetilAct.this.list.addAll(model.getData().getInfoconf());
        }
        // The detail request is chained here, so it runs only after the configuration has loaded.
        mvpPresenter.instrumentdetilsDB(href, fda_database_id);
    }

    @Override
    public void onCollectStatus(int msg) {
        // Any code other than 200 undoes the toggle made by the click. For example, checking the
        // box and then getting 1006 leaves it unchecked again.
        if (msg != 200) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else checkBox.setChecked(true);
        }
    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired App hooks: starTime when this screen resumes, and OnPause when it pauses.
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();
    }
}
