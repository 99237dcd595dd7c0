/*
 * Runs the app's home screen: an ad banner, a paged grid of the user's chosen shortcuts that
 * always ends in an add tile, and a popup editor where shortcuts are picked from a full catalogue.
 * The first onResume builds the grid from preferences. Two seconds later a posted task runs the
 * update check, the push-id sync and a batch of presenter requests, whose results come back
 * through onAppList, onAppGetList and onUserAppList. The shortcut list model_function, the
 * catalogue allData and the href list hrefs are shared by the grid, the popup's two lists and the
 * "main_fucntion", "allData" and "hrefs" preference keys, and every editing path rewrites all of
 * them together. The static status flag is 1 while the grid is being edited and 0 otherwise, and
 * the grid is redrawn after each change. The first boot ad is also downloaded into app storage and
 * tracked through preference keys so the cached file follows the server's choice.
 */
package com.valderel.android.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterMainFunction;
import com.valderel.android.adapter.FunctionGradAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseAdIntent;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.UpdateModel;
import com.valderel.android.modle.UserMainFunctionModel;
import com.valderel.android.pop.PopScoringShow;
import com.valderel.android.ui.comprehensive_search_result.ComprehensiveSearchReultAct;
import com.valderel.android.ui.danbiao_databse.preview.LoadFileModel;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.ui.scan.ScanActivity;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.FrescoImageLoader;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.ShadowLayout;
import com.valderel.android.wight.pagelayoutmanager.PagerGridLayoutManager;
import com.valderel.android.wight.pagelayoutmanager.PagerGridSnapHelper;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.recyclerxulc.DefaultItemCallback;
import com.valderel.android.wight.recyclerxulc.DefaultItemTouchHelper;
import com.valderel.android.wight.recyclerxulc.FunctionAdapter;
import com.valderel.android.wight.recyclerxulc.FunctionBlockAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The presenter built in createPresenter reports back through the MainDate.View methods below; the
 * empty onClick and the empty loading and error callbacks take no action.
 */
public class MainFragment extends BaseFragment<MainPresenter> implements MainDate.View, View.OnClickListener, BaseFragment.OnStateListener {
    @BindView(R.id.home_vip)
    ImageView rightImageView;
    @BindView(R.id.ll_scan)
    LinearLayout scanLayout;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.rg_home_indicator)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.shadow_layout_banner)
    ShadowLayout shadowLayoutBanner;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.comm_left_lable)
    TextView commLeftLable;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;

    /**
     * Set true the first time the popup ad is chosen in onAppList, so each instance offers it at
     * most once unless setIs_show_aded resets it.
     */
    private boolean is_show_aded = false;
    /**
     * Image URLs of the banner; onAppList fills it only while it is null or empty, so the first
     * banner set built is kept for later calls.
     */
    private List<String> imglist;
    /**
     * Href of each current shortcut, written to the "hrefs" preference as a comma-joined string
     * whenever the shortcut list is saved.
     */
    private ArrayList<String> hrefs;
    /**
     * Starts true and is cleared only in the parser's no-update branch; onAppList shows the popup
     * ad only once it is false, so the ad waits for the update check to finish without an update.
     */
    private boolean mHasUpdate = true;
    private AdapterMainFunction mAdapter;
    /**
     * Shortcut editor popup, built on the first Add and re-shown after that.
     */
    private PopWindow pop;
    /**
     * Both lists live in the popup layout and stay null until initPop runs.
     */
    private RecyclerView recyclerViewAll, recyclerViewExist;
    private FunctionBlockAdapter blockAdapter;
    private FunctionAdapter functionAdapter;
    /**
     * Full catalogue of categories; only the first group list of each category is read, and
     * shortcuts point into it through first_pos and second_pos.
     */
    private List<MainFunctionModel.DataBean> allData;
    /**
     * Static, so it is shared by every instance: 1 after a long press puts the grid in edit mode,
     * 0 after cancel, done, commit, popup cancel or onDestroy.
     */
    public static int status = 0;
    /**
     * The committed shortcut list, without the trailing add tile; cancel paths restore the grid
     * from it and save paths write it to preferences.
     */
    private List<MainFunctionModel.DataBean.GroupListBean.GroupBean> model_function;
    /**
     * Page currently shown in the grid, used to check the matching indicator button when the
     * indicator is rebuilt.
     */
    private int page = 0;
    //默认只能添加16个常用
    private int MAX_COUNT = 16;
    /**
     * Assigned only true, both here and at the end of onResume.
     */
    private boolean nofirst = true;
    /**
     * Set when the app version changed since the last run; it keeps the popup ad from showing on
     * that run.
     */
    private boolean isGuideShow = false;
    /**
     * Remembers whether the VIP icon belongs in the toolbar, so leaving edit mode can show it
     * again.
     */
    private boolean isShowVip = false;
    /**
     * Set when the launch falls on the day after the stored last launch; it triggers the rating
     * popup once, after the popup ad closes or instead of it.
     */
    private boolean isLuanchTwoDay = false;

    public void setIs_show_aded(boolean is_show_aded) {
        this.is_show_aded = is_show_aded;
    }

    /**
     * Returns the grid adapter's list, trailing add tile included; mAdapter exists only after the
     * first onResume has built the grid.
     */
    public List<MainFunctionModel.DataBean.GroupListBean.GroupBean> getSelData() {
        return mAdapter.getDataList();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment's view is created again; it is
        // detached from any earlier parent below, because a View can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        //首页常用功能缓存清除
        SharePrenceHelper.setInfo("main_fucntion", "");
        // Together with the line above, this empties the shortcut, href and catalogue caches on
        // every view creation, so initInfo finds no cached lists and asks the presenter for the
        // user's shortcuts.
        SharePrenceHelper.setInfo("hrefs", "");
        SharePrenceHelper.setInfo("allData", "");
        //连续使用2天
        if (App.app.getUserInfo().getAccesstoken() != null &&
                !App.app.getUserInfo().getAccesstoken().equals("") && TimeUtil.isToday(SharePrenceHelper.getLongData("last_luanch_time") + 86400000L)) {
            // Reached when an access token is present and TimeUtil.isToday accepts the stored last
            // launch time plus 86400000 ms (one day), i.e. the last recorded launch was one day
            // before today.
            LogUtil.e("连续两天使用");
            isLuanchTwoDay = true;
        }

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计日志
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_首页_拍照识药入口", "");

                Intent home_VipIntent = new Intent(getContext(), ScanActivity.class);
                // Type 2 opens the scanner from the photo entry; the scan entry in initInfo passes
                // 1.
                home_VipIntent.putExtra("type", 2);
                startActivity(home_VipIntent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 23 and above the setup also requires nofirst; apart from that the two branches
        // run the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (nofirst) {
                // A null adapter means the grid has not been built for this instance yet: full
                // setup runs. Otherwise only the user's shortcuts and the ad list are refreshed.
                if (mAdapter == null) {
                    SharePrenceHelper.setInfo("brand_en", false);
                    // initViewFuction must run before initInfo, because initInfo hands the cached
                    // shortcuts to mAdapter.
                    initViewFuction();
                    initInfo();
                    mvpPresenter.actionTime();
                    // Version name with its dots removed, e.g. "3.10.0" becomes "3100". A value
                    // different from the stored one marks the first run of this version: it is
                    // stored, the integral view is shown and isGuideShow keeps the popup ad away.
                    String replaceAll = RxDeviceTool.getAppVersionName(getActivity()).replaceAll("\\.", "");
                    if (SharePrenceHelper.getStringData("nowversion") == null || !SharePrenceHelper.getStringData("nowversion").equals(replaceAll)) {
                        SharePrenceHelper.setInfo("nowversion", replaceAll);
                        ((MainAct) getActivity()).showIntegral();
                        isGuideShow = true;
                    }
                    // The delayed task runs 2000 ms later on the thread that created the Handler.
                    // By then the fragment may be detached, which is why the update check first
                    // tests getContext().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onsave();
                            MainFragment.this.init();
                            mvpPresenter.onDBhelp();
                            //更新
                            if (getContext() != null) {
                                // CustomUpdateParser decides the outcome; its no-update branch
                                // clears mHasUpdate and requests the ad list, so banner and popup
                                // ad handling follow the update check.
                                XUpdate.newBuild(getContext())
                                        .updateUrl("Appsetting")
                                        .supportBackgroundUpdate(true)
                                        .promptThemeColor(getResources().getColor(R.color.maintain_color))
                                        .updateParser(new MainFragment.CustomUpdateParser())
                                        .update();
                            }
                            if (LoginUtil.isLogin()) {
                                // The catalogue is fetched only for a logged-in user.
                                mvpPresenter.onGetAppList();
                            }
                            mvpPresenter.onBrand();
                            mvpPresenter.onGetDilog();
                            mvpPresenter.setScanAds();
                        }
                    }, 2000);
                } else {
                    // Later resumes only refresh the user's shortcuts and the ad list.
                    mvpPresenter.onGetUserAppList();
                    mvpPresenter.getAdList();
                }
            }
        } else {
            // Pre-M devices run the same setup without the nofirst check.
            if (mAdapter == null) {
                SharePrenceHelper.setInfo("brand_en", false);
                initViewFuction();
                initInfo();
                mvpPresenter.actionTime();
                String replaceAll = RxDeviceTool.getAppVersionName(getActivity()).replaceAll("\\.", "");
                if (SharePrenceHelper.getStringData("nowversion") == null || !SharePrenceHelper.getStringData("nowversion").equals(replaceAll)) {
                    SharePrenceHelper.setInfo("nowversion", replaceAll);
                    ((MainAct) getActivity()).showIntegral();
                    isGuideShow = true;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onsave();
                        MainFragment.this.init();
                        mvpPresenter.onDBhelp();
                        //更新
                        if (getContext() != null) {
                            XUpdate.newBuild(getContext())
                                    .updateUrl("Appsetting")
                                    .supportBackgroundUpdate(true)
                                    .promptThemeColor(getResources().getColor(R.color.maintain_color))
                                    .updateParser(new MainFragment.CustomUpdateParser())
                                    .update();
                        }
                        if (LoginUtil.isLogin()) {
                            mvpPresenter.onGetAppList();
                        }
                        mvpPresenter.onBrand();
                        mvpPresenter.onGetDilog();
                        mvpPresenter.setScanAds();
                    }
                }, 2000);
            } else {
                // Same refresh as on API 23 and above.
                mvpPresenter.onGetUserAppList();
                mvpPresenter.getAdList();
            }
        }
        nofirst = true;
        // Autoplay restarts only when the banner has images; onPause and onHiddenChanged stop it.
        if (imglist != null && imglist.size() != 0) {
            banner_home.startAutoPlay();
        }
        if (mAdapter != null) {
            // Redraws the grid so a changed status flag or login state shows after returning to
            // the screen.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides whether to ask the presenter for the VIP state and syncs the push registration id;
     * any exception inside is swallowed.
     */
    private void init() {

        try {
            if (App.app.getUserInfo() != null) {
                // Key is the uid with "_vip_data" appended, e.g. uid "42" gives "42_vip_data"; its
                // stored value is compared with System.currentTimeMillis() as a millisecond time.
                String vip_time = new StringBuffer(App.app.getUserInfo().getUid()).append("_vip_data").toString();

                if (SharePrenceHelper.getLongData(vip_time) != 0) {

                    // The check runs again only after more than 24 whole hours, e.g. a stored time
                    // 100,000,000 ms ago gives 27 hours, so vipisnot is called.
                    if (getDistanceTime(SharePrenceHelper.getLongData(vip_time), System.currentTimeMillis()) > 24) {

                        if (LoginUtil.isLogin()) {
                            mvpPresenter.vipisnot();

                        }
                    }
                } else {

                    // With no stored time the check runs for any logged-in user.
                    if (LoginUtil.isLogin()) {
                        mvpPresenter.vipisnot();

                    }
                }
            }


            // The id is re-read from PushAgent and sent when the user's stored registration id is
            // null or differs from App.app.rid; the comparison uses rid as it was before this
            // assignment.
            if (App.app.getUserInfo().getRegistration_id() == null || (App.app.getUserInfo().getRegistration_id() != null && !App.app.getUserInfo().getRegistration_id().equals(App.app.rid))) {
                App.app.rid = PushAgent.getInstance(getActivity()).getRegistrationId();
                mvpPresenter.updataid(App.app.rid);
            }
        } catch (Exception e) {
            // Swallows every exception here, including a null user info reaching the registration
            // check.
            e.toString();
        }

    }

    //两个时间相差的小时数
    public long getDistanceTime(long time1, long time2) {
        // Returns the absolute difference in whole hours, truncated, so the argument order does
        // not matter, e.g. 5,400,000 ms apart gives 1.
        long diff;

        if (time1 < time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        return diff / (60 * 60 * 1000);

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Sets up the header, the VIP and scan entries, loads the cached shortcut and catalogue lists,
     * decides which list to fetch, and installs the cancel and done handlers for edit mode.
     */
    private void initInfo() {
        setTitle("示例平台");
        commRightLable.setText("完成");
        int vip_grade_true = App.app.getUserInfo().getVip_grade_true();

        // Only grades 3, 11 and 14 show the VIP icon; isShowVip keeps that choice for when edit
        // mode ends.
        if (vip_grade_true == 3 || vip_grade_true == 11 || vip_grade_true == 14) {
            isShowVip = true;
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            isShowVip = false;
            rightImageView.setVisibility(View.GONE);
        }
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("首页", "购买VIP", "1001", "底部导航");
                Intent home_VipIntent = new Intent(getContext(), VipMembersAct.class);
                startActivity(home_VipIntent);
            }
        });

        scanLayout.setVisibility(View.VISIBLE);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("首页", "扫码", "1001", "底部导航");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_首页_识药", "");
                Intent home_VipIntent = new Intent(getContext(), ScanActivity.class);
                home_VipIntent.putExtra("type", 1);
                startActivity(home_VipIntent);
            }
        });
        try {
            String main_fuction = SharePrenceHelper.getStringData("main_fucntion");
            // Fresh empty lists, so the fields are non-null even when nothing is cached or parsing
            // fails.
            allData = new ArrayList<>();
            hrefs = new ArrayList<>();
            model_function = new ArrayList<>();
            if (main_fuction != null && !main_fuction.isEmpty()) {
                model_function = JsonUtils.jsonToArray(main_fuction, MainFunctionModel.DataBean.GroupListBean.GroupBean.class);
            }
            // The grid always ends with a "添加" entry that acts as the add tile; every place that
            // reads the user's selection back from the adapter drops that last element with
            // subList(0, size - 1).
            mAdapter.setDataList(model_function);
            mAdapter.getDataList().add(new MainFunctionModel.DataBean.GroupListBean.GroupBean("添加"));
            mAdapter.notifyDataSetChanged();
            String allString = SharePrenceHelper.getStringData("allData");
            if (allString != null && !allString.isEmpty()) {
                allData = JsonUtils.jsonToArray(allString, MainFunctionModel.DataBean.class);
            }
            if (allData != null && allData.size() > 0) {
                // Marks catalogue entries that match a cached shortcut and collects their hrefs,
                // then caches the hrefs.
                markShortcuts(hrefs);
                SharePrenceHelper.setInfo("hrefs", StringUtils.join(hrefs, ","));
            }
            // The user's list is fetched when nothing is cached, the cached list is empty, or it
            // holds exactly 5 entries; otherwise the catalogue is fetched, and only when it is
            // missing and the user is logged in.
            if (main_fuction == null || model_function.size() == 0 || model_function.size() == 5) {
                mvpPresenter.onGetUserAppList();
            } else {
                if (allData == null || allData.size() == 0) {
                    if (LoginUtil.isLogin()) {
                        mvpPresenter.onGetAppList();
                    }
                }
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }


        // Cancel in edit mode: restores the header, leaves edit mode, puts back the committed list
        // with a new add tile, saves it, re-marks the catalogue and refreshes the popup lists when
        // the popup exists.
        commLeftLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commLeftLable.setVisibility(View.GONE);
                commRightLable.setVisibility(View.GONE);
                if (isShowVip) {
                    rightImageView.setVisibility(View.VISIBLE);

                } else {
                    rightImageView.setVisibility(View.GONE);

                }
                scanLayout.setVisibility(View.VISIBLE);
                // hrefs is refilled by markShortcuts below only when a catalogue is loaded;
                // without one it stays empty.
                hrefs.clear();
                status = 0;
                mAdapter.setDataList(model_function);
                mAdapter.getDataList().add(new MainFunctionModel.DataBean.GroupListBean.GroupBean("添加"));
                mAdapter.notifyDataSetChanged();
                try {
                    SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(model_function));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
                if (allData != null && allData.size() > 0) {
                    markShortcuts(hrefs);
                }
                // blockAdapter and functionAdapter are created together in initPop, so a non-null
                // blockAdapter means both exist.
                if (blockAdapter != null) {
                    functionAdapter.setDataList(allData);
                    blockAdapter.setDataList(model_function);
                }
            }
        });

        // Done in edit mode: makes the grid's current order the committed list, saves it and
        // uploads the ids.
        commRightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commLeftLable.setVisibility(View.GONE);
                commRightLable.setVisibility(View.GONE);
                if (isShowVip) {
                    rightImageView.setVisibility(View.VISIBLE);

                } else {
                    rightImageView.setVisibility(View.GONE);

                }
                scanLayout.setVisibility(View.VISIBLE);

                model_function.clear();
                hrefs.clear();
                status = 0;
                // Copies the grid entries minus the add tile, e.g. 7 adapter entries give 6
                // shortcuts.
                model_function.addAll(mAdapter.getDataList().subList(0, mAdapter.getDataList().size() - 1));
                mAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                // Ids are joined with a trailing comma, e.g. "3,8,12,", and the last character is
                // cut before the upload, giving "3,8,12"; with no shortcuts the string is empty
                // and nothing is sent.
                for (MainFunctionModel.DataBean.GroupListBean.GroupBean bean : model_function) {
                    hrefs.add(bean.getHref());
                    stringBuilder.append(bean.getId()).append(",");
                }
                try {
                    SharePrenceHelper.setInfo("hrefs", StringUtils.join(hrefs, ","));
                    SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(model_function));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
                if (!stringBuilder.toString().isEmpty())
                    mvpPresenter.onUpDate(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // Resets the shared static flag so the next instance does not start in edit mode; this
            // happens only when a grid was built.
            status = 0;
        }
        super.onDestroy();
    }

    /**
     * Builds the home grid: a paged layout with snapping, a radio-button page indicator, and the
     * adapter's delete, add and long-press handlers.
     */
    private void initViewFuction() {

        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, 1);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {// 监听页面信息
            @Override
            public void onPageSizeChanged(int pageSize) {
                // The indicator is rebuilt on every page count change; with a single page no
                // buttons are added and the group stays empty.
                radioGroup.removeAllViews();
                radioGroup.removeAllViewsInLayout();
                if (pageSize > 1) {
                    for (int i = 0; i < pageSize; i++) {
                        RadioButton radioButton = new RadioButton(getActivity());
                        RadioGroup.LayoutParams params = null;

                        radioGroup.addView(radioButton);
                        radioButton.setBackgroundResource(R.drawable.banner_select);
                        params = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_10), getResources().getDimensionPixelSize(R.dimen.height_1));
                        radioButton.setLayoutParams(params);
                        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Ids run from 1, so page i maps to id i + 1, and onPageSelect looks a
                        // button up by child index instead.
                        radioButton.setId(i + 1);
                        // The margins go into the params object already set on the button, so they
                        // apply at the next layout, which the requestLayout calls below force.
                        params.setMargins(10, 0, 0, 0);
                        //选中当前页
                        if (page == i) {
                            radioGroup.check(radioButton.getId());
                        }

                    }
                    LogUtil.e("page--->" + page);

                    radioGroup.invalidate();    //强制执行
                    radioGroup.requestLayout();   //强制改变布局
                    ll.invalidate();
                    ll.requestLayout();


                }


            }

            @Override
            public void onPageSelect(int pageIndex) {

                page = pageIndex;
                // Without this guard a one-page grid, which has no buttons, would fail in
                // getChildAt.
                if (radioGroup.getChildCount() != 0) {
                    radioGroup.check(radioGroup.getChildAt(pageIndex).getId());
                }

            }
        });
        recyclerView.setLayoutManager(layoutManager);

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);

        mAdapter = new AdapterMainFunction(getContext(), getActivity());

        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int itemCount = mAdapter.getItemCount();
            }
        });
        mAdapter.setOnItemDele(new AdapterMainFunction.OnItemDeleOrAdd() {
            @Override
            public void OnItemDele(int pos) {
                // The adapter list includes the add tile, so fewer than 7 entries means 5 or fewer
                // shortcuts, e.g. 6 shortcuts plus the tile may drop to 5, but 5 may not drop to
                // 4.
                if (mAdapter.getDataList().size() < 7) {
                    toastShow("首页至少显示5个数据库快捷方式");
                    return;
                }
                // Any exception in this block is swallowed; if it happens before the removal, the
                // entry stays in the grid.
                try {
                    if (functionAdapter != null) {
                        // When the popup exists, the catalogue entry at the first_pos and
                        // second_pos set by markShortcuts is unselected, both in allData and in
                        // that category's child grid inside recyclerViewAll.
                        allData.get(mAdapter.getDataList().get(pos).getFirst_pos()).getGroupList().get(0).getGroup().get(mAdapter.getDataList().get(pos).getSecond_pos()).setSelect(false);
                        RecyclerView gradview = (RecyclerView) recyclerViewAll.getChildAt(mAdapter.getDataList().get(pos).getFirst_pos()).findViewById(R.id.rec_gradview);
                        FunctionGradAdapter adapter = (FunctionGradAdapter) gradview.getAdapter();
                        adapter.getDataList().get(mAdapter.getDataList().get(pos).getSecond_pos()).setSelect(false);
                        adapter.notifyDataSetChanged();
                    }
                    // The removal comes after the lookups because they index the grid list through
                    // pos.
                    mAdapter.getDataList().remove(pos);
                    mAdapter.notifyDataSetChanged();
                    if (blockAdapter != null) {
                        // The popup's selected list gets the grid's entries without the add tile.
                        blockAdapter.setDataList(mAdapter.getDataList().subList(0, mAdapter.getDataList().size() - 1));
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void Add() {
                // Adding needs a login; the popup is built once and re-shown after that.
                // model_function is then replaced with the grid's entries minus the add tile.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());

                } else {
                    if (pop == null) {
                        initPop();
                    } else {
                        pop.show();
                    }
                    model_function.clear();
                    model_function.addAll(mAdapter.getDataList().subList(0, mAdapter.getDataList().size() - 1));
                }
            }
        });
        mAdapter.setOnLongClickLisenter(new AdapterMainFunction.onLongClickLisenter() {
            @Override
            public void onLongClickLisenter() {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());

                } else {
                    // Long press enters edit mode: status 1, done and cancel labels shown, scan
                    // entry and VIP icon hidden.
                    status = 1;
                    mAdapter.notifyDataSetChanged();
                    commRightLable.setVisibility(View.VISIBLE);
                    commLeftLable.setVisibility(View.VISIBLE);
                    scanLayout.setVisibility(View.GONE);
                    if (isShowVip) {
                        rightImageView.setVisibility(View.GONE);
                    }
                }
            }
        });

        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Shows the popup ad inside its start and end window when the user has has_index_ad 1 and the
     * ad has content: frequency "1" at most once per 1440 (24 * 60) units of
     * TimeUtil.getDistanceTime, frequency "2" every time, any other value never. An impression is
     * recorded and the popup opens only after the image has loaded.
     */
    private void initPopAd(final ADModel.DataBean.BannerAdBean memberAdBean) {
        try {
            // Key is the uid with "main_ad_time" appended, holding the last show time in
            // milliseconds.
            String key = new StringBuffer(App.app.getUserInfo().getUid()).append("main_ad_time").toString();
            long lastTime = SharePrenceHelper.getLongData(key);
            long nowTime = System.currentTimeMillis();
            long distanceTime = TimeUtil.getDistanceTime(nowTime, lastTime);
            // Start and end times are in seconds, so the current time is divided by 1000, e.g.
            // 5,123 ms becomes 5.
            if (memberAdBean.getStart_time() <= (nowTime / 1000)
                    && memberAdBean.getEnd_time() >= (nowTime / 1000)) {
                if (App.app.getUserInfo().getHas_index_ad() == 1 && memberAdBean.getAndroidcontent() != null
                        && !memberAdBean.getAndroidcontent().equals("") && memberAdBean.getFrequency() != null && memberAdBean.getFrequency().equals("1") && (distanceTime > 24 * 60 || lastTime == 0)) {
                    // The show time is stored only for frequency "1", since only that frequency
                    // reads it.
                    SharePrenceHelper.setInfo(key, nowTime);
                } else if (App.app.getUserInfo().getHas_index_ad() == 1 && memberAdBean.getAndroidcontent() != null
                        && !memberAdBean.getAndroidcontent().equals("") && memberAdBean.getFrequency() != null && memberAdBean.getFrequency().equals("2")) {
                    //频率为2时不限间隔
                } else {
                    //无需展示popwindow
                    return;
                }
                // Impression record sent to the ad statistics model before the popup opens.
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_id", String.valueOf(memberAdBean.getAdid()));
                map.put("adp_id", String.valueOf(memberAdBean.getAc_id()));
                map.put("uid", App.app.getUserInfo().getUid());
                map.put("client", "Android");
                map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addBgl(map);
                View view = View.inflate(getContext(), R.layout.pop_layout_ad, null);
                final PopWindow popAd = new PopWindow.Builder(getActivity())
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setView(view)
                        .setIsShowCircleBackground(false)
                        .setCancel(true).create();

                ImageView ivAd = (ImageView) view.findViewById(R.id.iv_ad);
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseAdIntent.goAdInent(getActivity(), memberAdBean, "首页_弹窗");
                        if (popAd != null && popAd.isShow())
                            popAd.dismiss();
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popAd.dismiss();
                        FragmentActivity activity = getActivity();
                        // Closing the ad shows the rating popup once when the two-day flag is set;
                        // the flag is cleared first so it cannot show again.
                        if (activity != null && isLuanchTwoDay) {
                            isLuanchTwoDay = false;
                            PopScoringShow.showPopScoringShow(activity);
                        }
                    }
                });
                OkHttpClient okHttpClient = new OkHttpClient();
                okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);
                okHttpClient.setReadTimeout(5, TimeUnit.SECONDS);
                okHttpClient.setWriteTimeout(3, TimeUnit.SECONDS);
                Picasso picasso = new Picasso.Builder(getActivity()).
                        downloader(new OkHttpDownloader(okHttpClient)).build();
                picasso.with(getActivity()).
                        load(memberAdBean.getAndroidcontent()).
                        into(ivAd, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The popup is shown only on a successful image load; a failed
                                // load shows nothing.
                                popAd.show();
                            }

                            @Override
                            public void onError() {
                            }
                        });

            }
        } catch (Exception e) {

        }


    }

    /**
     * Builds the shortcut editor popup: recyclerViewExist holds the selected shortcuts in a
     * 3-column grid that can be rearranged by touch, recyclerViewAll lists the catalogue, and the
     * commit and cancel buttons end editing.
     */
    public void initPop() {
        View view = View.inflate(getContext(), R.layout.pop_layout_function, null);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commLeftLable.setVisibility(View.GONE);
                commRightLable.setVisibility(View.GONE);
                if (isShowVip) {
                    rightImageView.setVisibility(View.VISIBLE);

                } else {
                    rightImageView.setVisibility(View.GONE);

                }
                scanLayout.setVisibility(View.VISIBLE);

                // Commit makes the popup's selected list the new shortcut list, rebuilds the grid
                // with its add tile, refreshes hrefs, uploads the ids and saves both preference
                // keys.
                StringBuilder stringBuilder = new StringBuilder();
                hrefs.clear();
                model_function.clear();
                pop.dismiss();
                status = 0;
                model_function.addAll(blockAdapter.getDataList());
                mAdapter.setDataList(model_function);
                mAdapter.getDataList().add(new MainFunctionModel.DataBean.GroupListBean.GroupBean("添加"));
                mAdapter.notifyDataSetChanged();
                for (MainFunctionModel.DataBean.GroupListBean.GroupBean bean : model_function) {
                    hrefs.add(bean.getHref());
                    stringBuilder.append(bean.getId()).append(",");
                }
                if (!stringBuilder.toString().isEmpty())
                    mvpPresenter.onUpDate(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                try {
                    SharePrenceHelper.setInfo("hrefs", StringUtils.join(hrefs, ","));
                    SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(model_function));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }

            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves edit mode at once. When the selected-list adapter exists, it saves
                // model_function, uploads the ids and resets both popup lists 1500 ms later.
                status = 0;
                pop.dismiss();
                mAdapter.notifyDataSetChanged();
                commLeftLable.setVisibility(View.GONE);
                commRightLable.setVisibility(View.GONE);
                if (isShowVip) {
                    rightImageView.setVisibility(View.VISIBLE);

                } else {
                    rightImageView.setVisibility(View.GONE);

                }
                scanLayout.setVisibility(View.VISIBLE);


                if (blockAdapter != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            hrefs.clear();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model_function.size(); i++) {

                                hrefs.add(model_function.get(i).getHref());
                                stringBuilder.append(model_function.get(i).getId()).append(",");
                            }
                            try {
                                SharePrenceHelper.setInfo("hrefs", StringUtils.join(hrefs, ","));
                                SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(model_function));
                            } catch (JsonUtils.JsonException e) {
                                e.printStackTrace();
                            }
                            if (!stringBuilder.toString().isEmpty())
                                mvpPresenter.onUpDate(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                            // hrefs was rebuilt just above, so only the selection marks and
                            // positions are refreshed here.
                            markShortcuts(null);
                            functionAdapter.setDataList(allData);
                            blockAdapter.setDataList(model_function);
                        }
                    }, 1500);

                }
            }
        });
        recyclerViewExist = (RecyclerView) view.findViewById(R.id.recyclerViewExist);
        recyclerViewAll = (RecyclerView) view.findViewById(R.id.recyclerViewAll);
        blockAdapter = new FunctionBlockAdapter(getContext());
        recyclerViewExist.setAdapter(blockAdapter);
        recyclerViewExist.setNestedScrollingEnabled(false);
        recyclerViewExist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Touch handling for the selected grid is driven by the block adapter through
        // DefaultItemCallback.
        DefaultItemCallback callback = new DefaultItemCallback(blockAdapter);
        DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerViewExist);
        LinearLayoutManager allLayoutManager = new LinearLayoutManager(getContext());
        functionAdapter = new FunctionAdapter(getContext());
        recyclerViewAll.setAdapter(functionAdapter);
        recyclerViewAll.setLayoutManager(allLayoutManager);
        recyclerViewAll.setNestedScrollingEnabled(false);
        addListener();
        // setCancel(false), unlike the ad popup, so the editor is closed through its own buttons.
        pop = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false)
                .setCancel(false)
                .create();
        pop.mIsMargin(false);

        // The catalogue is shown only when one has been loaded; onAppGetList fills it later when
        // the popup's list is still empty.
        if (allData != null && allData.size() != 0) {
            functionAdapter.setDataList(allData);
            functionAdapter.notifyDataSetChanged();
        }
        blockAdapter.setDataList(model_function);
        blockAdapter.notifyDataSetChanged();

        pop.show();


    }

    /**
     * Wires the catalogue lists to the selected grid: toggling a catalogue entry removes or adds
     * it there, and removing from the selected grid unselects the catalogue entry.
     */
    public void addListener() {

        functionAdapter.setOnItemAddListener(new FunctionAdapter.OnItemAddListener() {

            @Override
            public boolean delet(MainFunctionModel.DataBean.GroupListBean.GroupBean bean, int posAll, int posgroup) {
                // The selected list has no add tile, so fewer than 6 means 5 or fewer shortcuts;
                // returning false rejects the toggle.
                if (blockAdapter.getDataList().size() < 6) {
                    toastShow("首页至少显示5个数据库快捷方式");
                    return false;
                } else {
                    for (MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean : blockAdapter.getDataList()) {
                        // Entries match by title and only the first match is removed; the break
                        // also stops the for-each loop right after the removal, before the list
                        // iterator is advanced again.
                        if (groupBean.getTitle().equals(bean.getTitle())) {
                            blockAdapter.getDataList().remove(groupBean);
                            blockAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    return true;
                }
            }

            @Override
            public boolean add(MainFunctionModel.DataBean.GroupListBean.GroupBean bean) {
                // Adds until the list holds MAX_COUNT, e.g. 15 entries may grow to 16 and 16 may
                // not grow.
                if (blockAdapter.getDataList().size() < MAX_COUNT) {
                    blockAdapter.getDataList().add(bean);
                    blockAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    ToastUtils.showLong(getContext(), "首页最多添加" + MAX_COUNT + "个数据库快捷方式");
                    return false;
                }
            }
        });
        blockAdapter.setOnItemRemoveListener(new FunctionBlockAdapter.OnItemRemoveListener() {
            @Override
            public void remove(int allPos, int pos) {
                // Unselects the entry both in the visible child grid at allPos in recyclerViewAll
                // and in allData, so a later rebuild keeps the change.
                RecyclerView gradview = (RecyclerView) recyclerViewAll.getChildAt(allPos).findViewById(R.id.rec_gradview);
                FunctionGradAdapter adapter = (FunctionGradAdapter) gradview.getAdapter();
                adapter.getDataList().get(pos).setSelect(false);
                adapter.notifyDataSetChanged();

                allData.get(allPos).getGroupList().get(0).getGroup().get(pos).setSelect(false);
            }
        });
    }

    @OnClick(R.id.rl_to_sou_suo)
    public void onViewClicked() {
        // Opens the combined search with the "drug" type and an empty query.
        Intent intent = new Intent(getContext(), ComprehensiveSearchReultAct.class);
        intent.putExtra("type", "drug");
        intent.putExtra("search", "");
        startActivity(intent);
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_首页_搜索", "");
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Builds the banner once from the ad list, records its impressions, decides between the popup
     * ad and the rating popup, then syncs the cached boot ad.
     */
    @Override
    public void onAppList(final ADModel model) {

        if (imglist == null || imglist.size() == 0) {
            imglist = new ArrayList<String>();
            // Entries with empty content are removed from the model so banner positions match
            // bannerAd indexes; i-- re-reads the shifted element, e.g. [a, "", b] becomes images
            // [a, b].
            for (int i = 0; i < model.getData().getBannerAd().size(); i++) {
                String androidContent = model.getData().getBannerAd().get(i).getAndroidcontent();

                if (androidContent != null && !androidContent.equals(""))
                    imglist.add(androidContent);
                else
                    model.getData().getBannerAd().remove(i--);
            }
            // Only the first banner's impression is sent here; the rest are sent as pages are
            // selected.
            if (imglist.size() > 0 && App.app.getUserInfo() != null && App.app.getUserInfo().getUid() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_id", String.valueOf(model.getData().getBannerAd().get(0).getAdid()));
                map.put("adp_id", String.valueOf(model.getData().getBannerAd().get(0).getAc_id()));
                map.put("uid", App.app.getUserInfo().getUid());
                map.put("client", "Android");
                map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                LogUtil.e("--map-->" + map.toString());
                App.app.adStatisticsModel.addBgl(map);
            }
            banner_home
                    .setImages(imglist)
                    .setImageLoader(new FrescoImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position indexes the filtered bannerAd list, which matches imglist.
                            if (imglist != null && imglist.size() > 0)
                                BaseAdIntent.goAdInent(getActivity(), model.getData().getBannerAd().get(position), "首页");
                        }
                    })
                    .start();

            banner_home.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {


                    // Each selected page sends an impression; a failure is printed and ignored.
                    try {
                        if (App.app.getUserInfo() != null && App.app.getUserInfo().getUid() != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ad_id", String.valueOf(model.getData().getBannerAd().get(position).getAdid()));
                            map.put("adp_id", String.valueOf(model.getData().getBannerAd().get(position).getAc_id()));
                            map.put("uid", App.app.getUserInfo().getUid());
                            map.put("client", "Android");
                            map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                            App.app.adStatisticsModel.addBgl(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
        shadowLayoutBanner.setShadowColor(getActivity().getResources().getColor(R.color.c_shadow2));

        // The popup ad needs all of these: not shown yet, at least one popIndexAd, MainAct
        // reporting the main view as shown, the update check finished without an update, no
        // version guide this run and the activity not finishing. Only the first popIndexAd is
        // used.
        if (!is_show_aded && model.getData().getPopIndexAd() != null && model.getData().getPopIndexAd().size() > 0 && ((MainAct) getActivity()).getIsShowMain() && mHasUpdate == false && !isGuideShow && !getActivity().isFinishing()) {
            is_show_aded = true;
            initPopAd(model.getData().getPopIndexAd().get(0));
        } else if (isLuanchTwoDay) {
            isLuanchTwoDay = false;
            PopScoringShow.showPopScoringShow(getActivity());
        }
        cacheAdFile(model.getData());
    }

    //开屏广告
    private void cacheAdFile(ADModel.DataBean data) {
        // Keeps one cached boot ad file in step with the first bootAd: type 4 is stored as a video
        // under "videopath", other types as an image under "guide_img", and "androidcontent" holds
        // the URL of the cached file. Any exception, for example from a detached fragment, is
        // swallowed.
        try {
            ADModel.DataBean.BannerAdBean bannerAdBean;
            if (data.getBootAd() != null && data.getBootAd().size() > 0) {
                bannerAdBean = data.getBootAd().get(0);

                int add_type = bannerAdBean.getType();
                // The ad description is saved before any download is decided.
                SharePrenceHelper.setInfo("ad_message", JsonUtils.objectToJson(bannerAdBean));
                String androidcontent = getAndroidContent(bannerAdBean);

                // A cached video for a different URL is deleted and the new one downloaded; the
                // same URL keeps the cache.
                if (add_type == 4 && !SharePrenceHelper.getStringData("androidcontent").isEmpty() && androidcontent != null && !SharePrenceHelper.getStringData("videopath").isEmpty()) {
                    if (!SharePrenceHelper.getStringData("androidcontent").equals(androidcontent)) {
                        File videoFile = getContext().getDatabasePath(SharePrenceHelper.getStringData("videopath"));
                        videoFile.delete();
                        downImgLoadFromNet(androidcontent, 1, bannerAdBean);
                    }
                } else if (add_type != 4 && !SharePrenceHelper.getStringData("androidcontent").isEmpty() && androidcontent != null && !SharePrenceHelper.getStringData("guide_img").isEmpty()) {
                    if (!SharePrenceHelper.getStringData("androidcontent").equals(androidcontent)) {
                        File imgFile = getContext().getDatabasePath(SharePrenceHelper.getStringData("guide_img"));
                        imgFile.delete();
                        downImgLoadFromNet(androidcontent, 0, bannerAdBean);
                    }
                } else if (add_type == 4 && SharePrenceHelper.getStringData("videopath").isEmpty()) {
                    downImgLoadFromNet(androidcontent, 1, bannerAdBean);
                } else if (add_type != 4 && SharePrenceHelper.getStringData("guide_img").isEmpty()) {
                    downImgLoadFromNet(androidcontent, 0, bannerAdBean);
                }


            } else {

                // With no boot ad, the cached video is deleted when its URL and path are both set,
                // otherwise the image is deleted when its URL and path are set; then all four keys
                // are cleared.
                if (SharePrenceHelper.getStringData("androidcontent").isEmpty() || SharePrenceHelper.getStringData("videopath").isEmpty()) {
                    if (SharePrenceHelper.getStringData("androidcontent").isEmpty() || SharePrenceHelper.getStringData("guide_img").isEmpty()) {
                    } else {
                        File imgFile = getContext().getDatabasePath(SharePrenceHelper.getStringData("guide_img"));
                        imgFile.delete();
                    }
                } else {
                    File videoFile = getContext().getDatabasePath(SharePrenceHelper.getStringData("videopath"));
                    videoFile.delete();
                }
                SharePrenceHelper.setInfo("ad_message", "");
                SharePrenceHelper.setInfo("androidcontent", "");
                SharePrenceHelper.setInfo("videopath", "");
                SharePrenceHelper.setInfo("guide_img", "");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Full-screen devices get the full content URL, others the non-full one; requireNonNull throws
     * when the fragment has no activity, and cacheAdFile's catch absorbs that.
     */
    private String getAndroidContent(ADModel.DataBean.BannerAdBean bannerAdBean) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);

        int flags = activity.getWindow().getAttributes().flags;
        if (isAllScreenDevice(getContext())) {
            return bannerAdBean.getFullcontent();
        } else {
            return bannerAdBean.getNonfullcontent();
        }
    }

    /**
     * Static, so the screen check runs once per process and every later call returns the cached
     * answer.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * A device counts as full-screen when its real long side divided by its short side is at least
     * 1.97, e.g. 1080 by 2160 gives 2.0 (true) and 1080 by 1920 gives about 1.78 (false).
     * Orientation does not matter because the sides are sorted first.
     */
    public boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The checked flag is set before measuring, so an early return below API 21 still caches
        // false.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }


        return mIsAllScreenDevice;
    }

    /**
     * Stores the catalogue, updates allData in place, re-marks shortcuts when there are any, and
     * fills the popup's catalogue list if it is still empty; allData must already exist, which
     * initInfo ensures.
     */
    @Override
    public void onAppGetList(MainFunctionModel model) {
        if (model.getData() != null) {
            try {
                SharePrenceHelper.setInfo("allData", JsonUtils.objectToJson(model.getData()));
            } catch (JsonUtils.JsonException e) {
                e.printStackTrace();
            }
            // The existing list is cleared and refilled instead of replacing the field.
            allData.clear();
            allData.addAll(model.getData());
            if (model_function != null && model_function.size() != 0) {
                markShortcuts(hrefs);
            }

        }
        if (functionAdapter != null && functionAdapter.getDataList().size() == 0) {
            functionAdapter.setDataList(allData);
            functionAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Marks the catalogue entries that are shortcuts and records each shortcut's position in
     * allData, which deletion reads. The href of each matched entry is added to matchedHrefs
     * when it is given.
     */
    private void markShortcuts(List<String> matchedHrefs) {
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getGroupList() == null) continue;
            // Only the first group list of each category is read. A category with a non-null but
            // empty group list throws here.
            for (int j = 0; j < allData.get(i).getGroupList().get(0).getGroup().size(); j++) {
                MainFunctionModel.DataBean.GroupListBean.GroupBean bean = allData.get(i).getGroupList().get(0).getGroup().get(j);
                // Every entry is first unselected, so entries no longer chosen lose their mark.
                bean.setSelect(false);
                for (int c = 0; c < model_function.size(); c++) {
                    // Each shortcut whose title matches gets this entry's position, e.g. a match
                    // at category 2, index 4 gives first_pos 2 and second_pos 4; if a title
                    // appears in several places, the last match sets the positions and each match
                    // adds its href.
                    if (model_function.get(c).getTitle().equals(bean.getTitle())) {
                        bean.setSelect(true);
                        model_function.get(c).setFirst_pos(i);
                        model_function.get(c).setSecond_pos(j);
                        if (matchedHrefs != null) {
                            matchedHrefs.add(bean.getHref());
                        }
                    }
                }
            }
        }
    }

    /**
     * On code 200 with data, the user's shortcuts replace model_function, hrefs is rebuilt, the
     * catalogue is re-marked, both preference keys are saved and the grid gets the list plus its
     * add tile. The catalogue is then fetched if missing and the user is logged in.
     */
    @Override
    public void onUserAppList(UserMainFunctionModel model) {
        try {
            if (model.getCode() == 200) {
                if (model.getData() != null) {
                    // A fresh list replaces the field rather than clearing the old one.
                    model_function = new ArrayList<>();
                    hrefs.clear();
                    for (UserMainFunctionModel.DataBean.GroupListBean bean : model.getData().getGroupList()) {
                        // Converts each item by serializing it and parsing it as the grid's bean
                        // type, which copies the fields whose JSON names match.
                        MainFunctionModel.DataBean.GroupListBean.GroupBean
                                groupBean = JsonUtils.jsonToObject(JsonUtils.
                                objectToJson(bean), MainFunctionModel.DataBean.GroupListBean.GroupBean.class);
                        model_function.add(groupBean);
                        hrefs.add(bean.getHref());
                    }
                    if (allData != null) {
                        markShortcuts(null);
                        if (functionAdapter != null) {
                            functionAdapter.notifyDataSetChanged();
                        }
                    }
                    SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(model_function));
                    SharePrenceHelper.setInfo("hrefs", StringUtils.join(hrefs, ","));
                    mAdapter.setDataList(model_function);
                    mAdapter.getDataList().add(new MainFunctionModel.DataBean.GroupListBean.GroupBean("添加"));
                    mAdapter.notifyDataSetChanged();

                }
            }
            if (allData == null || allData.size() == 0) {
                if (LoginUtil.isLogin())
                    mvpPresenter.onGetAppList();
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onShowMessage(String msg) {

    }

    @Override
    public void onShowNetError() {

    }


    @Override
    public void onShowNull() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Parses the server's version reply for XUpdate and decides whether to offer a forced update;
     * both force preference keys are reset to "0" on every parse.
     */
    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            UpdateModel updateModel = JsonUtils.jsonToObject(json, UpdateModel.class);
            UpdateEntity updateEntity = new UpdateEntity();
            String versionName = updateModel.getData().getVersion_no();
            SharePrenceHelper.setInfo("is_force_status", "0");
            SharePrenceHelper.setInfo("is_force", "0");
            // Versions are compared numerically segment by segment, e.g. "3.10.0" is newer than
            // "3.9.1". A newer version is offered only when is_force is 1; any other value takes
            // the no-update branch.
            String nowversion = RxDeviceTool.getAppVersionName(getActivity());
            // Versions are compared numerically segment by segment, e.g. "3.10.0" is newer than
            // "3.9.1". A newer version is offered only when is_force is 1; any other value takes
            // the no-update branch.
            if (RxDeviceTool.compareVersion(nowversion, versionName) < 0 && updateModel.getData().getIs_force() == 1) {
                // Storage write permission is checked for the app's own package; without it a
                // toast is shown and no update is offered.
                int permission = getActivity().getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.valderel.android");
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // The offered update is forced, installs itself after download and shows a
                    // download notification; "is_force_status" becomes "1".
                    updateEntity.setHasUpdate(true);
                    updateEntity.setForce(true);
                    SharePrenceHelper.setInfo("is_force_status", "1");
                    updateEntity.setDownloadUrl(updateModel.getData().getDownload_url());
                    updateEntity.setUpdateContent(updateModel.getData().getDesc());
                    updateEntity.setIsAutoInstall(true);
                    updateEntity.setVersionName(updateModel.getData().getVersion_no());
                    updateEntity.getDownLoadEntity().setShowNotification(true);
                } else {
                    toastShow("您当前存储权限没有授予，请到手机设置内开启权限");
                    updateEntity.setHasUpdate(false);
                }

            } else {
                // Only this branch clears mHasUpdate and requests the ad list, so the popup ad can
                // follow; the permission-denied branch does neither.
                updateEntity.setHasUpdate(false);
                mHasUpdate = false;
                updateEntity.setVersionName(updateModel.getData().getVersion_no());
                mvpPresenter.getAdList();
            }
            return updateEntity;
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        }

        @Override
        public boolean isAsyncParser() {
            // false makes XUpdate call the synchronous parseJson(String), so the callback variant
            // above is never needed.
            return false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is paused and restarts in onResume when images exist.
        banner_home.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment, as when switching tabs, stops and restarts the banner.
        if (hidden) {
            banner_home.stopAutoPlay();
        } else {
            banner_home.startAutoPlay();
        }
    }

    /**
     * Size of the copy buffer used by saveFile.
     */
    private static final int btype = 2048;//单位是byte

    /**
     * Downloads a boot ad file through LoadFileModel and hands the response to saveFile. When the
     * cache path already exists with zero length, it is deleted and no download starts.
     */
    private void downImgLoadFromNet(final String url, final int type, final ADModel.DataBean.BannerAdBean bannerAdBean) {
        File file = getCacheFile(url);
        if (file.exists() && file.length() <= 0) {
            file.delete();
            return;
        }
        LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //写入到sd卡
                saveFile(url, type, bannerAdBean, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a failed request the cache path is deleted if present.
                File file = getCacheFile(url);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    /**
     * 通过响应体中获取的数据流，写入到sd卡文件中
     */
    private void saveFile(String url, int type, ADModel.DataBean.BannerAdBean bannerAdBean, Response<ResponseBody> response) {
        // Copies the response body to disk and records it in preferences only after the copy
        // finishes; the streams are closed in finally whatever happens.
        InputStream is = null;
        byte[] buf = new byte[btype];
        int len = 0;
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            is = body.byteStream();
            long total = body.contentLength();

            // The cache path is used as a directory, and the file goes inside it under the same
            // name, e.g. .../007/H.mp4/H.mp4 for a URL ending in ".mp4" whose hashKey is H.
            File videoCacheDir = getCacheFile(url);
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdirs();
            }
            File file = new File(videoCacheDir.getPath(), getFileName(url));
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // Copies up to 2048 bytes per read until read returns -1 at the end of the stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            fos.flush();// 下载完成
            // Preferences are written only after a full copy, so a failed copy leaves the previous
            // cache entries in place.
            SharePrenceHelper.setInfo("androidcontent", url);
            // Type 0 records an image path, any other type a video path.
            if (type == 0)
                SharePrenceHelper.setInfo("guide_img", file.getPath());
            else
                SharePrenceHelper.setInfo("videopath", file.getPath());
            SharePrenceHelper.setInfo("ad_message", JsonUtils.objectToJson(bannerAdBean));
            SharePrenceHelper.setInfo("time", 0L);
        } catch (final Exception e) {
            LogUtil.e("Exception" + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.toString();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.toString();
                }
            }
        }
    }

    private File getCacheFile(String url) {
        try {
            // Path is the app's external files directory, then "/007/", then the hashed name; any
            // exception, such as getActivity() returning null, yields a File with an empty path
            // instead.
            return new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/007/" + getFileName(url));
        } catch (Exception e) {
            return new File("");
        }
    }

    private String getFileName(String url) {
        // Name is hashKey of the URL, a dot and the URL's extension, so the same URL always maps
        // to the same file.
        return LogUtils.hashKey(url) + "." + getFileType(url);
    }

    /**
     * Returns the text after the last dot, e.g. "a/b.jpg" gives "jpg" and "x.jpg?v=2" gives
     * "jpg?v=2"; an empty URL or one without a dot gives "".
     */
    private String getFileType(String url) {
        String filetype = "";
        if (TextUtils.isEmpty(url)) {
            return filetype;
        }

        final int i = url.lastIndexOf('.');
        if (i > -1) {
            filetype = url.substring(i + 1);
        } else {
            LogUtil.e("i <= -1");
        }
        return filetype;
    }

    /**
     * Loads the bundled DBDetailNew.json asset into the "duobiao" preference; try-with-resources
     * closes both readers, and any failure leaves the key untouched.
     */
    private void onsave() {
        //存储多表数据到SharedPreference
        try (InputStreamReader inputStreamReader =
                     new InputStreamReader(getResources().getAssets().open("DBDetailNew.json"));
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            // Lines are joined without their line breaks.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            SharePrenceHelper.setInfo("duobiao", result.toString());
        } catch (Exception e) {

            e.toString();
        }
    }
}
