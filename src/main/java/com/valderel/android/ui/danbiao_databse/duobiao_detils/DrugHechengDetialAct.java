/*
 * Shows one record from a drug or molecule database, with its synthesis routes and links to
 * related databases. onCreate binds the views, fills the ad banner and sets up the three lists. It
 * reads the record's href and id extras and a cached config JSON, then asks DrugHcPresenter to
 * load the record. The presenter reports back through the DrugHcDate.View callbacks. onLoadData
 * maps the response into the header views, the detail rows, expandable route groups and extension
 * links. onpression swaps the detail area for a no-permission panel, and onCollectStatus keeps the
 * favourite checkbox in line with the server. The order of calls in onCreate matters: the adapters
 * must exist before the request is sent, and href must be read before the popup menu checks the
 * favourite state.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDrugHC;
import com.valderel.android.adapter.AdapterDuoBiaoDetils;
import com.valderel.android.adapter.AdapterExtendList;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.DrugHCModel;
import com.valderel.android.modle.SuperModel0ITem;
import com.valderel.android.modle.SuperModel1ITem;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugHechengDetialAct extends BaseActivity<DrugHcPresenter> implements DrugHcDate.View, BaseActivity.OnStateListener {
    /**
     * One Gson instance is shared for parsing the cached detail config, the whole response into
     * DrugHCModel and each extension item.
     */
    Gson gson = new Gson();
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.rcylist_extend)
    LRecyclerView rcylistExtend;


    /**
     * Adapter for the three-column grid of links to related databases. It is filled only from
     * extendListModelList.
     */
    AdapterExtendList adapterExtendList;
    @BindView(R.id.label_province)
    LabelsView labelProvince;
    @BindView(R.id.ll_00)
    LinearLayout ll00;
    /**
     * Backs the extension grid. The item click handler looks up entries here by position, so this
     * list and the adapter's data must stay in the same order.
     */
    List<ExtendListModel> extendListModelList = new ArrayList<>();

    @BindView(R.id.hecheng_rcylist)
    LRecyclerView hechengRcylist;
    AdapterDrugHC adapterDrugHC;
    @Override
    protected DrugHcPresenter createPresenter() {
        return new DrugHcPresenter(this, this);
    }

    /**
     * The detailConfig object for the current href, taken from the cached "duobiao" JSON in
     * initIntentData.
     */
    JSONObject detailConfig;
    /**
     * Config entries for the header. Each one names a response field and a position code from "1"
     * to "5" that picks which header view shows it.
     */
    List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.TitleBean> titleBeanList = new ArrayList<>();
    /**
     * Config entries for the detail rows, in display order. Each one names a response field, a
     * label, a txtType and optional url settings.
     */
    List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DetailBean> detailBeanList = new ArrayList<>();
    /**
     * Collects non-empty header labels whose position code is "3", or the member placeholder when
     * that field is missing.
     */
    List<String> alist = new ArrayList<>();
    /**
     * Database key from the intent. It picks the config branch, the request and the variants of
     * the synthesis items, and it is the key sent when the user adds or removes a favourite.
     */
    private String href;
    private String id;
    private String json;
    private String title;
    private String dbtitle;
    AdapterDuoBiaoDetils adapter;
    @BindView(R.id.detils_relate)
    RelativeLayout detilsRelate;

    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.instrument_detils_title)
    TextView instrumentDetilsTitle;
    @BindView(R.id.instrument_detils_comment)
    TextView instrumentDetilsComment;
    @BindView(R.id.instrument_detil_rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.nested)
    NestedScrollView nested;
    private CustomPopWindow pop;
    /**
     * Rows handed to the detail adapter. Each row is built from one detailBeanList entry, or is a
     * member-only placeholder when that entry fails.
     */
    List<InstrumentDataBaseDetilsModel02> modellist = new ArrayList<>();
    /**
     * The favourite checkbox inside the popup menu. It is created in initPop, so it must not be
     * used before that call.
     */
    private CheckBox checkBox;
    /**
     * The "title" and "jbxx" objects under data.GroupList. They feed the header and the detail
     * rows.
     */
    JSONObject titlejsonObject, jbxxjsonObject;
    /**
     * Synthesis routes parsed from data.GroupList.hc. Each route becomes one expandable group.
     */
    List<DrugHCModel.DataBean.GroupListBean.HcBean> hcBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_drughc);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it receives the bound scroll view.
        init_view(nested);

        ((ImageView) (pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)))
                .setImageResource(R.drawable.icon_null_default);
        // Also shows the loading state, which stays up until onLoadData or onpression hides it.
        initInfo();
        initLRecy();
        LogUtil.e("-------------DrugHechengDetialAct");
        setOnStateListener(this);
        // Sends the network request, so it runs after initLRecy: every adapter used by the
        // response callbacks must already exist.
        initIntentData();

        // Runs after initIntentData because the favourite check reads href. The right-hand button
        // set in initInfo uses pop only when clicked, which happens after this has run.
        initPop();

    }

    /**
     * Sets up the ad banner from the first entry of the app-wide detail-ad list, the back label,
     * the menu button and the loading state.
     */
    private void initInfo() {


        // With no ad data, or an empty list, both the banner and its close button are hidden, so
        // the click handler below cannot fire.
        if (App.app.getAdDataBean() == null || App.app.getAdDataBean().getDbDetailAd() == null || App.app.getAdDataBean().getDbDetailAd().isEmpty()) {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            // Only the first ad is used. If the image fails to load, a default drawable is shown.
            Picasso.with(this).load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent())
                    .error(R.drawable.icon_default_whit)
                    .into(ivAdvertising);
        }

        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ad type 2 opens a news article, passing arid and adid as strings. Any other type
                // opens the ad link in the shared web page, with its title, the raw adid and
                // time_type "db".
                if (App.app.getAdDataBean().getDbDetailAd().get(0).getType() == 2) {
                    Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                    intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                    intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                    intent.putExtra("url", App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                    intent.putExtra("title", App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                    intent.putExtra("adid", App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                    intent.putExtra("time_type", "db");
                    startActivity(intent);

                }

            }
        });
        // Closing hides the banner only on this screen. Nothing is stored, so it shows again next
        // time.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });


        showBackLable();
        // The bullet icon in the title bar opens the popup menu built in initPop.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.showAsDropDown(view, 0, 0);
            }
        });
        showLoading();
    }

    /**
     * Reads the intent extras and the cached multi-table config, picks the config for this
     * database, then sends the record request.
     */
    private void initIntentData() {

        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");
        // The config comes from shared preferences under "duobiao", not from the network.
        json = SharePrenceHelper.getStringData("duobiao");

        dbtitle = getIntent().getStringExtra("dbtitle");
        // Tapping the title opens the database picker popup.
        setTitle(dbtitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopDataBase();
            }
        });
        // Only "ywfzk" and "fzk1" load a config. For any other href, both config lists stay empty,
        // so onLoadData fills no header views and no detail rows.
        switch (href) {
            case "ywfzk":
                //药物分子库
                try {
                    // Reads json["ywfzk"].detailConfig. If the cache is missing or has a different
                    // shape, the exception is swallowed and the lists stay empty.
                    detailConfig = new JSONObject(json).getJSONObject("ywfzk").getJSONObject("detailConfig");
                    DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean detailConfigBean = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.class);
                    titleBeanList = detailConfigBean.getTitle();
                    detailBeanList = detailConfigBean.getDetail();
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case "fzk1":
                try {
                    detailConfig = new JSONObject(json).getJSONObject("fzk1").getJSONObject("detailConfig");
                    DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean detailConfigBean = gson.fromJson(detailConfig.toString(), DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.class);
                    titleBeanList = detailConfigBean.getTitle();
                    detailBeanList = detailConfigBean.getDetail();

                } catch (Exception e) {
                    e.toString();
                }
                break;
        }
        // The request is sent whether or not a config was found.
        mvpPresenter.yaowuhc(href, id);


    }

    /**
     * Builds the three lists: base info, synthesis routes and the extension grid.
     */
    private void initLRecy() {

        //基础信息
        adapter = new AdapterDuoBiaoDetils(getApplicationContext(), DrugHechengDetialAct.this);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off, and nested scrolling is off, so each list lays
        // out in full and scrolls with the outer NestedScrollView.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
        //合成信息
        adapterDrugHC = new AdapterDrugHC(DrugHechengDetialAct.this, "" + getIntent().getStringExtra("id"), "" + getIntent().getStringExtra("dbtitle"));
        hechengRcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LRecyclerViewAdapter mLRecyclerViewAdapter02 = new LRecyclerViewAdapter(adapterDrugHC);
        hechengRcylist.setAdapter(mLRecyclerViewAdapter02);
        hechengRcylist.setPullRefreshEnabled(false);
        hechengRcylist.setLoadMoreEnabled(false);
        hechengRcylist.setNestedScrollingEnabled(false);


        //拓展标签列表
        adapterExtendList=new AdapterExtendList(DrugHechengDetialAct.this);
        // The extension links are laid out in a grid three columns wide.
        rcylistExtend.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        DividerDecoration divider6 = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylistExtend.addItemDecoration(divider6);
        LRecyclerViewAdapter mLRecyclerViewAdapter5 = new LRecyclerViewAdapter(adapterExtendList);
        rcylistExtend.setAdapter(mLRecyclerViewAdapter5);
        rcylistExtend.setPullRefreshEnabled(false);
        rcylistExtend.setLoadMoreEnabled(false);
        rcylistExtend.setNestedScrollingEnabled(false);

        mLRecyclerViewAdapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // An empty map is still sent as "data" to each list screen.
                HashMap<String, String> hashMap = new HashMap<>();

                ExtendListModel item = extendListModelList.get(position);

                // The target screen is chosen by the item's dbename. Each branch sends the item's
                // dbename as "href", its label as "title", isfrom "kuozhan" and a kuozhan_href
                // built from the item's href with "&" added at the end.
                switch (item.getDbename()) {
                    case "zhuce":
                        //注册
                        Intent intent = new Intent(DrugHechengDetialAct.this, RegistDataBaseList.class);
                        intent.putExtra("data", hashMap);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("href", item.getDbename());
                        intent.putExtra("title", item.getLabel());
                        // The first matching prefix is removed. For example,
                        // "/zhuce/qiyegroup?a=1" becomes "?a=1&", and "/zhuce?a=1" becomes
                        // "?a=1&".
                        if (item.getHref().indexOf("zhuce/qiyegroup") != -1) {
                            intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce/qiyegroup", "") + "&");
                        } else if (item.getHref().indexOf("zhuce/namegroup") != -1) {
                            intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce/namegroup", "") + "&");
                        } else {
                            intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce", "") + "&");
                        }

                        intent.putExtra("isfrom", "kuozhan");
                        startActivity(intent);
                        break;

                    // "report" and "qxzhuce" share one screen and also send type "1".
                    case "report":
                    case "qxzhuce":
                        //报件
                        Intent intent2 = new Intent(DrugHechengDetialAct.this, BaoJianShiPingDBListAct.class);
                        intent2.putExtra("data", hashMap);
                        intent2.putExtra("href", item.getDbename());
                        intent2.putExtra("title", item.getLabel());
                        intent2.putExtra("isfrom", "kuozhan");
                        // Every "/" is removed, not just the first. For example, "/report?a=1"
                        // becomes "report?a=1&".
                        intent2.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("type", "1");
                        startActivity(intent2);

                        break;


                    default:
                        //其余数据库的列表
                        Intent intent3 = new Intent(DrugHechengDetialAct.this, InstrumentListAct.class);
                        intent3.putExtra("data", hashMap);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent3.putExtra("href", item.getDbename());
                        intent3.putExtra("title", item.getLabel());
                        // Same rule as above: for example, "/abc?x=2" becomes "abc?x=2&".
                        intent3.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");
                        intent3.putExtra("isfrom", "kuozhan");
                        startActivity(intent3);
                        break;

                }
            }
        });


    }

    private void mPopDataBase() {

        PopDataBase popDataBase = new PopDataBase();
        popDataBase.mPopDataBase(this);

    }

    /**
     * Builds the drop-down menu: home, feedback, a favourite checkbox and help. Each entry closes
     * the popup.
     */
    public void initPop() {

        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();

            }
        });

        checkBox = customView.findViewById(R.id.cb_collection);
        // When this runs, the click has already toggled the checkbox. Checked sends 1 (add) and
        // unchecked sends 2 (remove) for href. If the call fails, onCollectStatus flips the box
        // back.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dissmiss();
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne(href, 1);
                } else {
                    mvpPresenter.onAddOne(href, 2);
                }
            }
        });

        // Collection state is a whole-entry test on the single stored comma-separated "hrefs"
        // string.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
            checkBox.setChecked(true);
        }


        customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // The popup darkens the screen behind it to alpha 0.8. Its dismiss listener does nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).create();
    }

    /**
     * The empty state and the error state both retry the same request with the same href and id.
     */
    @Override
    public void onClickEmpty() {

        mvpPresenter.yaowuhc(href, id);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.yaowuhc(href, id);
    }

    /**
     * Fills the screen from the response in three independent stages: header and detail rows,
     * synthesis routes, extension links. A JSONException in the first stage skips the rest of that
     * stage only.
     */
    @Override
    public void onLoadData(JSONObject model) {
        // The synthesis adapter gets href before its groups are built.
        adapterDrugHC.setHref(href);
        hideLoading();
        int i;

        try {

            // If data.GroupList.title or jbxx is missing, the whole header and detail stage is
            // skipped, but the routes and extensions below are still processed.
            titlejsonObject = model.getJSONObject("data").getJSONObject("GroupList").getJSONObject("title");
            jbxxjsonObject = model.getJSONObject("data").getJSONObject("GroupList").getJSONObject("jbxx");

            // Each header config entry reads its field from the title object. Codes "1" and "2"
            // set the title and the comment. "4" shows the money with a "￥" prefix, so "12"
            // becomes "￥12". "5" shows the money as it is. Empty labels are skipped, except for
            // code "1".
            for (i = 0; i < titleBeanList.size(); i++) {
                String postion = titleBeanList.get(i).getPostion();
                String label;
                try {
                    label = titlejsonObject.getString(titleBeanList.get(i).getField());
                    switch (postion) {
                        case "1":
                            instrumentDetilsTitle.setText(label);
                            break;
                        case "2":
                            if (label != null && !label.equals("")) {
                                instrumentDetilsComment.setText(label);
                                instrumentDetilsComment.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "3":
                            if (label != null && !label.equals("")) {
                                alist.add(label);
                            }
                            break;
                        case "4":
                            //多表   金额
                            if (label != null && !label.equals("")) {
                                tvMoney.setVisibility(View.VISIBLE);
                                tvMoney.setText("￥" + label);
                            }

                            break;
                        case "5":
                            if (label != null && !label.equals("")) {
                                tvMoney.setVisibility(View.VISIBLE);
                                tvMoney.setText(label);
                            }
                            break;
                    }
                } catch (Exception e) {
                    switch (postion) {
                        case "1":
                            instrumentDetilsTitle.setText("会员查看");
                            onviewclistenr(instrumentDetilsTitle);
                            instrumentDetilsTitle.setTextColor(getResources().getColor(R.color.maintain_color_ff));
                            break;
                        case "2":
                            instrumentDetilsComment.setText("会员查看");
                            onviewclistenr(instrumentDetilsComment);
                            instrumentDetilsComment.setVisibility(View.VISIBLE);
                            instrumentDetilsComment.setTextColor(getResources().getColor(R.color.maintain_color_ff));
                            break;
                        case "3":
                            alist.add("会员查看");
                            break;
                        case "4":
                            //多表   金额
                            tvMoney.setVisibility(View.VISIBLE);
                            tvMoney.setText("会员查看");
                            onviewclistenr(tvMoney);
                            tvMoney.setTextColor(getResources().getColor(R.color.maintain_color_ff));
                            break;
                        case "5":
                            tvMoney.setVisibility(View.VISIBLE);
                            tvMoney.setText("会员查看");
                            onviewclistenr(tvMoney);
                            tvMoney.setTextColor(getResources().getColor(R.color.maintain_color_ff));
                            break;
                    }
                }


            }

            // Each detail config entry becomes one row, keyed by the config label and valued with
            // the jbxx field. The entry's txtType then adjusts the row.
            for (i = 0; i < detailBeanList.size(); i++) {
                String fa_name = detailBeanList.get(i).getLabel();
                String label;
                InstrumentDataBaseDetilsModel02 model02;
                try {
                    label = jbxxjsonObject.getString(detailBeanList.get(i).getField());
                    model02 = new InstrumentDataBaseDetilsModel02();
                    model02.setField(detailBeanList.get(i).getField());
                    model02.setKey(fa_name);
                    model02.setVaule(label);
                    if (detailBeanList.get(i).getTxtType() != null) {
                        switch (detailBeanList.get(i).getTxtType()) {
                            case "0":
                                // txtType "0" with urlType "1" marks the row as a link labelled
                                // "查看". The url stored is the urlType text itself.
                                if (detailBeanList.get(i).getUrlType().equals("1")) {
                                    model02.setUrl(detailBeanList.get(i).getUrlType());
                                    model02.setUrlname("查看");
                                } else {
                                    model02.setVaule(label);
                                }
                                break;
                            case "1":
                                // txtType "1" stores the txtType value ("1") as the row's rxtext.
                                model02.setRxtext(detailBeanList.get(i).getTxtType());
                                break;
                            case "2":
                                // txtType "2" needs the value to be a JSON array. For href
                                // "report", the "shuoming" fields are joined with ">": two entries
                                // "a" and "b" give "a>b". If the join is empty, the raw value is
                                // kept.
                                JSONArray jsonArray = new JSONArray(label);
                                StringBuffer s = new StringBuffer("");
                                if (href.equals("report")) {
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(k);
                                        if (k == jsonArray.length() - 1) {
                                            s.append(jsonObject.getString("shuoming"));
                                        } else {
                                            s.append(jsonObject.getString("shuoming") + ">");
                                        }
                                    }
                                }
                                if (s.toString().length() > 0) {
                                    model02.setVaule(s.toString());
                                }
                                break;
                            case "3":
                                // txtType "3" with a urlType other than "0" parses the field as a
                                // JSON object. The row takes its value from the urlValue key and
                                // its link name from the urlName key, and an empty object "{}"
                                // gives an empty value.
                                if (detailBeanList.get(i).getUrlType() != null) {
                                    if (!detailBeanList.get(i).getUrlType().equals("0")) {
                                        model02.setUrl(detailBeanList.get(i).getUrlType());
                                        String jbxxjsonObjectString = jbxxjsonObject.getString(detailBeanList.get(i).getField());
                                        JSONObject jsonObject = new JSONObject(jbxxjsonObjectString);
                                        if (jsonObject != null && !jsonObject.toString().equals("{}")) {
                                            model02.setVaule(jsonObject.getString(detailBeanList.get(i).getUrlValue()));
                                            model02.setUrlname(jsonObject.getString(detailBeanList.get(i).getUrlName()));
                                        } else {
                                            model02.setVaule("");
                                        }
                                    }
                                }
                                break;
                            case "4":
                                //图片
                                model02.setImgurl(label);
                                break;
                        }
                    }
                    modellist.add(model02);
                } catch (Exception e) {

                    label = "会员查看";
                    model02 = new InstrumentDataBaseDetilsModel02();
                    model02.setField(detailBeanList.get(i).getField());
                    model02.setKey(fa_name);
                    model02.setIsneed(true);
                    model02.setVaule(label);
                    modellist.add(model02);
                }
            }

            adapter.setDataList(modellist);

            LogUtil.i("lidaming", modellist.size() + "   href=" + href);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        //合成信息
        DrugHCModel drugHCModel = gson.fromJson(model.toString(), DrugHCModel.class);
        hcBeanList = drugHCModel.getData().getGroupList().getHc();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        if (hcBeanList != null && hcBeanList.size() > 0) {
            // Route i becomes a group titled "合成路线" plus i+1, so the first route is "合成路线1". Every
            // child gets pos i, which ties it to its group.
            for (i = 0; i < hcBeanList.size(); i++) {
                DrugHCModel.DataBean.GroupListBean.HcBean item = hcBeanList.get(i);
                SuperModel0ITem lv0 = new SuperModel0ITem();
                lv0.setPos(i);
                lv0.setShiyingzheng("合成路线" + (i + 1));
                if (i == 0) {

                    lv0.setExpanded(false);
                }

                //合成路线图
                SuperModel1ITem lv = new SuperModel1ITem();
                // The route image is the first child, tagged type 2.
                lv.setKey("合成路线图");
                lv.setVaule(item.getCasimg());
                lv.setType(2);
                lv.setPos(i);
                lv0.addSubItem(lv);

                // Only "fzk1" adds a target child (hcmb.inn, type 0) before the description. Other
                // databases get the description (type 1) only.
                if (href.equals("fzk1")) {
                    //合成目标
                    SuperModel1ITem lv02 = new SuperModel1ITem();
                    lv02.setKey("合成目标");
                    lv02.setVaule(item.getHcmb().getInn());
                    lv02.setType(0);
                    lv02.setPos(i);
                    lv0.addSubItem(lv02);

                    //合成路线说明
                    SuperModel1ITem lv03 = new SuperModel1ITem();
                    lv03.setKey("合成路线说明");
                    lv03.setVaule(item.getHectxt());
                    lv03.setType(1);
                    lv03.setPos(i);
                    lv0.addSubItem(lv03);
                } else {
                    //合成路线说明
                    SuperModel1ITem lv03 = new SuperModel1ITem();
                    lv03.setKey("合成路线说明");
                    lv03.setVaule(item.getHectxt());
                    lv03.setType(1);
                    lv03.setPos(i);
                    lv0.addSubItem(lv03);
                }

                //参考文献
                SuperModel1ITem lv04 = new SuperModel1ITem();
                lv04.setKey("参考文献");
                List<DrugHCModel.DataBean.GroupListBean.HcBean.RefsBean> refsBeanList = item.getRefs();
                StringBuffer buffer = new StringBuffer();
                if (refsBeanList != null && refsBeanList.size() > 0) {

                    for (int j = 0; j < refsBeanList.size(); j++) {
                        DrugHCModel.DataBean.GroupListBean.HcBean.RefsBean resitem = refsBeanList.get(j);
                        // References are joined as "[wxh]wxtxt<br/>". For example, (1, "A") and
                        // (2, "B") give "[1]A<br/>[2]B<br/>". No references gives an empty value.
                        buffer.append("[").append(resitem.getWxh()).append("]").append(resitem.getWxtxt()).append("<br/>");
                    }
                }
                lv04.setVaule(buffer.toString());
                lv04.setType(1);
                lv04.setPos(i);
                lv0.addSubItem(lv04);

                //中间体
                SuperModel1ITem lv05 = new SuperModel1ITem();
                lv05.setKey("中间体");
                List<DrugHCModel.DataBean.GroupListBean.HcBean.FzkBean> fzkBeans = new ArrayList<>();
                if (item.getFzk() != null && item.getFzk().size() > 0) {
                    for (int j = 0; j < item.getFzk().size(); j++) {
                        // Each intermediate's name is replaced with the record's ylbm for "ywfzk",
                        // or its pinm otherwise. The list is then stored as a JSON array string,
                        // tagged type 3.
                        if (href.equals("ywfzk")) {
                            //药物
                            item.getFzk().get(j).setName(drugHCModel.getData().getGroupList().getTitle().getYlbm());
                        } else {
                            item.getFzk().get(j).setName(drugHCModel.getData().getGroupList().getTitle().getPinm());
                        }

                    }
                    try {
                        fzkBeans.addAll(item.getFzk());

                        LogUtil.i("lidaming", "length=" + fzkBeans.size());
                        lv05.setVaule(JsonUtils.arrayToJson(fzkBeans));
                    } catch (JsonUtils.JsonException e) {
                        // If serialization fails, or there are no intermediates, the child gets an
                        // empty value, so the group still has all its children.
                        lv05.setVaule("");
                        e.printStackTrace();
                    }


                } else {
                    lv05.setVaule("");
                }
                lv05.setType(3);
                lv05.setPos(i);
                lv0.addSubItem(lv05);


                res.add(lv0);

            }


            adapterDrugHC.setDataList(res);
            // Every group is collapsed, then the first is expanded, so only route 1 shows its
            // children at first. With no routes, the adapter is not touched.
            for (int count = 0; count < adapterDrugHC.getDataList().size(); count++) {
                adapterDrugHC.collapse(count, false);
            }
            adapterDrugHC.expand(0, true);
        }

        //底部拓展列表  最下面不需要加载更多
        try {
            // Each extension entry is parsed into ExtendListModel and appended. The section is
            // made visible only when the list is not empty. If extendList is missing, the error is
            // swallowed and this code never shows the section.
            JSONArray jsonArray = model.getJSONObject("data").getJSONArray("extendList");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    ExtendListModel extendListModel = gson.fromJson(jsonObject.toString(), ExtendListModel.class);
                    extendListModelList.add(extendListModel);
                }


            }


            if (extendListModelList.size() > 0) {
                ll00.setVisibility(View.VISIBLE);
                adapterExtendList.setDataList(extendListModelList);
            }
        } catch (Exception e) {
            e.toString();

        }
    }



    /**
     * Called when the user may not view this record. It hides the detail container and shows the
     * no-permission panel from the ViewStub, which offers a call popup and the apply screen.
     */
    @Override
    public void onpression() {
        detilsRelate.setVisibility(View.GONE);
        hideLoading();
        try {
            // ViewStub.inflate works only once, because the stub replaces itself. A second call
            // throws, and the catch just makes the panel visible through the stub again.
            View view = viewstubTest.inflate();

            TextView tv_nopression_state02 = view.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = view.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopVipShow.showcall(DrugHechengDetialAct.this);
                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DrugHechengDetialAct.this, ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any status other than 200 flips the checkbox back, undoing the toggle made by the click, so
     * the box matches the stored favourite state.
     */
    @Override
    public void onCollectStatus(int status) {
        if (status != 200) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    }

    /**
     * Switches the page-state layout to the content view.
     */
    @Override
    public void onHideLoading() {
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

    /**
     * Attached only to header views that show the member placeholder. Tapping one opens the VIP
     * popup.
     */
    private void onviewclistenr(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopVipShow.popshow(DrugHechengDetialAct.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with App.app.OnPause in onPause, so the app-level timer is told each time this
        // screen becomes visible or leaves the foreground.
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();
    }
}
