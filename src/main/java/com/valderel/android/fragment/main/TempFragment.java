/*
 * Drives the main home screen: it inflates or reuses a root view, binds its widgets, sets up a
 * paged function grid with a radio-button page indicator, and then asks the presenter for the
 * user's function list and for banner ads. The presenter answers through the MainDate.View
 * callbacks, where onUserAppList fills the grid adapter and onAppList fills the banner. Grid
 * paging and the indicator share the page field so the checked dot follows the visible page. Most
 * taps (banner, grid items, toolbar icons, search) start the login activity through doLogin.
 */
package com.valderel.android.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterMainFunction;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.UserMainFunctionModel;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.main.TempMainAct;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.FrescoImageLoader;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.ShadowLayout;
import com.valderel.android.wight.pagelayoutmanager.PagerGridLayoutManager;
import com.valderel.android.wight.pagelayoutmanager.PagerGridSnapHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TempFragment extends BaseFragment<MainPresenter> implements MainDate.View, View.OnClickListener, BaseFragment.OnStateListener {

    public static int status;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.shadow_layout_banner)
    ShadowLayout shadowLayoutBanner;
    @BindView(R.id.rg_home_indicator)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_vip)
    ImageView rightImageView;
    @BindView(R.id.ll_scan)
    LinearLayout scanLayout;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.comm_left_lable)
    TextView commLeftLable;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Holds the grid's data; getSelData hands out the adapter's live list, so changes made by a
     * caller show up in the grid after the next notify.
     */
    private AdapterMainFunction mAdapter;
    /**
     * Index of the last page reported by onPageSelect, read again when the indicator dots are
     * rebuilt so the right dot stays checked.
     */
    private int page = 0;
    private List<MainFunctionModel.DataBean.GroupListBean.GroupBean> model_function;
    private int MAX_COUNT = 16 ;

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
        // The grid and its adapter must exist before the presenter calls below, because
        // onUserAppList writes straight into mAdapter.
        initViewFuction();
        initInfo();
        mvpPresenter.onGetUserAppList();
        mvpPresenter.getAdList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in the view field and reused on later calls, so the layout is
        // inflated at most once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every onCreateView, so the widget fields always point at the views of
        // the root being returned.
        ButterKnife.bind(this, view);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        return view;
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GuidePage flag is false until set, so showIntegral runs only on the first resume
        // after install; the cast requires the host activity to be TempMainAct.
        if (!SharePrenceHelper.getBooleanData("GuidePage")) {//首次进入APP
            SharePrenceHelper.setInfo("GuidePage", true);
            ((TempMainAct) getActivity()).showIntegral();
        }
    }

    private void initInfo() {
        setTitle("示例应用");
        commRightLable.setText("完成");
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        scanLayout.setVisibility(View.VISIBLE);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载功能列表 gridview
     */
    private void initViewFuction() {
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, 1);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                // The dots are rebuilt from scratch on each page-count change; with zero or one
                // page the group stays empty and no indicator is shown.
                radioGroup.removeAllViews();
                radioGroup.removeAllViewsInLayout();
                if (pageSize > 1) {
                    for (int i = 0; i < pageSize; i++) {
                        RadioButton button = new RadioButton(getActivity());
                        radioGroup.addView(button);
                        button.setBackgroundResource(R.drawable.banner_select);
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_10), getResources().getDimensionPixelSize(R.dimen.height_1));
                        button.setLayoutParams(params);
                        button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Ids start at 1, so page i maps to id i+1; with 3 pages the ids are 1, 2,
                        // 3 and page 0 checks id 1.
                        button.setId(i + 1);
                        // The margin is set on the same params object already attached to the
                        // button, so it takes effect at the next layout pass.
                        params.setMargins(10, 0, 0, 0);
                        if (page == i) {
                            radioGroup.check(button.getId());
                        }
                    }
                    LogUtil.e("page--->" + page);
                    radioGroup.invalidate();
                    radioGroup.requestLayout();
                    ll.invalidate();
                    ll.requestLayout();
                }
            }

            @Override
            public void onPageSelect(int pageIndex) {
                page = pageIndex;
                // With one page or less there are no dots, so the check is skipped rather than
                // calling getChildAt on an empty group.
                if (radioGroup.getChildCount() != 0) {
                    radioGroup.check(radioGroup.getChildAt(pageIndex).getId());
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        //设置滚动辅助工具
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);
        mAdapter = new AdapterMainFunction(getContext(), getActivity());
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mAdapter.getItemCount();
            }
        });
        // Delete, add, long-press and item taps on the grid all lead to the login screen instead
        // of editing the list.
        mAdapter.setOnItemDele(new AdapterMainFunction.OnItemDeleOrAdd() {
            @Override
            public void OnItemDele(int position) {
                doLogin();
            }

            @Override
            public void Add() {
                doLogin();
            }
        });
        mAdapter.setOnLongClickLisenter(new AdapterMainFunction.onLongClickLisenter() {
            @Override
            public void onLongClickLisenter() {
                doLogin();
            }
        });
        mAdapter.setOnItemClickListener(new AdapterMainFunction.OnItemClickListener() {
            @Override
            public void onItemClickListener() {
                doLogin();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.tv_home_search)
    public void onViewClicked() {
        doLogin();
    }

    /**
     * Banner image URLs; a non-empty list means the banner has already been started.
     */
    private List<String> imglist;

    @Override
    public void onAppList(ADModel model) {
        // The banner is built only while the list is empty, so later ad results are ignored; if
        // every entry had empty content the list stays empty and the next result is tried again.
        if (imglist == null || imglist.size() == 0) {
            imglist = new ArrayList<>();
            for (int i = 0; i < model.getData().getBannerAd().size(); i++) {
                String androidcontent = model.getData().getBannerAd().get(i).getAndroidcontent();
                // Entries with null or empty Android content are left out, so the banner may show
                // fewer images than the ad list has.
                if (androidcontent == null || androidcontent.equals("")) {
                } else {
                    imglist.add(androidcontent);
                }
            }
            banner_home.setImages(imglist).setImageLoader(new FrescoImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    doLogin();
                }
            }).start();
        }
        // The shadow colour is applied on every result, including calls that skip rebuilding the
        // banner.
        shadowLayoutBanner.setShadowColor(getActivity().getResources().getColor(R.color.c_shadow2));
    }

    /**
     * Picks the full-screen or the regular image of a banner ad according to the aspect check in
     * isAllScreenDevice.
     */
    private String getAndroidContent(ADModel.DataBean.BannerAdBean model) {
        FragmentActivity activity = getActivity();
        int flags = Objects.requireNonNull(activity).getWindow().getAttributes().flags;
        if (isAllScreenDevice(getContext())) {
            return model.getFullcontent();
        } else {
            return model.getNonfullcontent();
        }
    }


    /**
     * Static cache shared by all instances: the first call of isAllScreenDevice stores its answer
     * and every later call returns it without measuring.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * 判断是否是全面屏
     */
    public boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The cache flag is set before the API and window checks, so a false result on old devices
        // or with no WindowManager is cached as well.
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
            // getRealSize gives the full physical display, system bars included, so the ratio
            // reflects the whole panel.
            display.getRealSize(point);
            float sizeRatio;
            // The longer side is always divided by the shorter one, so the result does not depend
            // on the current orientation.
            if (point.x < point.y) {
                float width = point.x;
                float height = point.y;
                sizeRatio = height / width;
            } else {
                float width = point.y;
                float height = point.x;
                sizeRatio = height / width;
            }
            // For 1080x2340 the ratio is 2340/1080 ≈ 2.17, which passes; for 1080x1920 it is about
            // 1.78, which does not.
            if (sizeRatio >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }

        return mIsAllScreenDevice;
    }


    @Override
    public void onAppGetList(MainFunctionModel model) {
    }

    @Override
    public void onUserAppList(UserMainFunctionModel model) {
        try {
            // Only a 200 code with data replaces the list; otherwise the grid keeps its old
            // contents.
            if (model.getCode() == 200 && model.getData() != null) {
                model_function = new ArrayList<>();
                for (UserMainFunctionModel.DataBean.GroupListBean groupListBean : model.getData().getGroupList()) {
                    // Each group is turned into JSON and parsed back as the grid's bean type; if
                    // any conversion throws, setDataList is never reached and the grid keeps its
                    // previous data.
                    model_function.add(JsonUtils.jsonToObject(JsonUtils.objectToJson(groupListBean), MainFunctionModel.DataBean.GroupListBean.GroupBean.class));
                }
                mAdapter.setDataList(model_function);
                // A trailing entry built from a label string is appended after the user's
                // functions, so the grid always ends with this extra tile when data loads.
                mAdapter.getDataList().add(new MainFunctionModel.DataBean.GroupListBean.GroupBean("添加"));
                mAdapter.notifyDataSetChanged();
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickErr() {

    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared target of most click handlers on this screen: it starts Login_Act on top of the host
     * activity.
     */
    private void doLogin() {
        Intent intent = new Intent(getActivity(), Login_Act.class);
        startActivity(intent);
    }
}
