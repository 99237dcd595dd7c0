/*
 * Shows the signed-in user's points tasks in a single-page list and turns each task tap into an
 * action. A task can open a share popup, sign in through the presenter, open the invitation
 * screen, or finish the host activity with result code 21 and the task's action type. Whenever the
 * view is created or shown again, it asks the presenter for the score with the stored access
 * token, or shows the login popup when no user is stored. onPiontsFor fills the adapter, updates
 * the displayed score and keeps the model in internalModel, which the share link, help URL and
 * details button read later. Successful shares and sign-ins show a reward popup for one second and
 * reload the score.
 */
package com.valderel.android.fragment.intergral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterPointsFor;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.modle.PiontsForModel;
import com.valderel.android.ui.intergral_core.integral.IntegralAct;
import com.valderel.android.ui.points_for.PointsForAct;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.ScrollInterceptScrollView;
import com.valderel.android.wight.popwindow.PopWindow;

public class IntegralListFragment extends BaseFragment<InternalPresenter> implements InternalDate.View, BaseFragment.OnStateListener {


    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.tv_more_intergral)
    TextView tv_more_intergral;
    @BindView(R.id.ss_ll)
    ScrollInterceptScrollView ss_ll;
    /**
     * Created anew in initLRecy on every onCreateView; only onPiontsFor gives it data.
     */
    private AdapterPointsFor adapter;
    /**
     * Kept across onCreateView calls so the inflated layout is reused instead of inflated again.
     */
    private View view;
    /**
     * Built lazily on the first shareapp action and reused afterwards.
     */
    private PopWindow mSharePopUpWindow;
    /**
     * Reward alert, rebuilt on every share success or sign-in; each delayed dismiss acts on
     * whatever instance the field holds when it fires.
     */
    private PopWindow popWindow;
    /**
     * Last data from onPiontsFor, null until the first load; share can only start from a list row,
     * and rows exist only after onPiontsFor has set this.
     */
    private PiontsForModel internalModel;

    /**
     * Shared by all five share buttons: builds a web link from the loaded share URL and title with
     * the app logo as thumbnail, picks the platform from the clicked view's id, then dismisses the
     * popup whatever the id was.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bitmap bitmap = LogUtils.drawableToBitamp(getActivity().getResources().getDrawable(R.drawable.share_logo));
            UMImage img = new UMImage(getActivity(), bitmap);
            UMWeb web = new UMWeb(internalModel.getData().getBase().getShare_url());
            web.setTitle(internalModel.getData().getBase().getShare_title());//标题
            web.setThumb(img);  //缩略图
            web.setDescription("一款专业便捷易用的移动医药数据查询工具");//描述
            // The branches differ only in platform; the outcome goes to umShareListener, whose
            // onResult reports the share to the presenter.
            switch (v.getId()) {
                case R.id.tv_share_weichant:

                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                            .setCallback(umShareListener).share();

                    break;
                case R.id.tv_share_firends:


                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)

                            .setCallback(umShareListener).withMedia(web).share();


                    break;
                case R.id.tv_share_sina:
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                            .setCallback(umShareListener).share();

                    break;
                case R.id.tv_share_qq:
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).

                            withMedia(web)
                            .setCallback(umShareListener).share();
                    break;
                case R.id.tv_share_zone:
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                            .setCallback(umShareListener).share();
                    break;
            }
            mSharePopUpWindow.dismiss();
        }
    };
    /**
     * Image view of the current reward popup, reassigned each time a popup is built.
     */
    private ImageView iv_integral;

    /**
     * Starts the first score load; with no stored user only the login popup appears and the list
     * stays empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (App.app.getUserInfo() != null)
            mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());
        else
            PopISLoginShow.showpop(getActivity());
    }

    /**
     * Reloads the score every time the fragment becomes visible again, so the list and score
     * follow the server; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            if (App.app.getUserInfo() != null)
                mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());
            else
                PopISLoginShow.showpop(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; later calls reuse the same view tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_points, container, false);
        }
        // A reused view may still be attached to the previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding, page-state setup and list setup run on every call, so a reused view gets a
        // fresh, empty adapter until the next onPiontsFor.
        ButterKnife.bind(this, view);
        init_view(ss_ll);
        setOnStateListener(this);
        initLRecy();
        return view;
    }

    /**
     * Sets up the list as one fixed page with pull-to-refresh and load-more off, then maps each
     * row's action string to what the tap does.
     */
    private void initLRecy() {
        adapter = new AdapterPointsFor(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(lRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setBackgroundColor(getResources().getColor(R.color.c_ef));

        // Matching is exact and case-sensitive; an action string that matches no branch does
        // nothing.
        adapter.setOnShareOrSign(new AdapterPointsFor.OnShareOrSign() {
            @Override
            public void onShareOrSign(String action) {
                if (action.equals("shareapp")) {
                    if (mSharePopUpWindow == null) {
                        initSharePop();
                    }
                    mSharePopUpWindow.show();
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_分享APP_bt", "1004", "积分中心");
                } else if (action.equals("signin")) {
                    // The response comes back through onSignin, which shows the reward and reloads
                    // the score.
                    mvpPresenter.setSignin(App.app.getUserInfo().getAccesstoken());
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_签到_bt", "1004", "积分中心");

                } else if (action.equals("searchcount")) {
                    // Browsing tasks do not navigate from here: the host returns result code 21
                    // with the action type to whoever started it, then closes.
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "searchcount");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();

                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_数据库检索次数_bt", "1004", "积分中心");

                } else if (action.equals("searchtime")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "searchtime");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();

                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_数据库检索时长_bt", "1004", "积分中心");
                } else if (action.equals("readtime")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "readtime");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();

                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_文章_立即阅读_bt", "1004", "积分中心");
                } else if (action.equals("appsharenews")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "appsharenews");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();

                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_分享资讯_bt", "1004", "积分中心");

                } else if (action.equals("appcomment")) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_资讯评论_bt", "1004", "积分中心");
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "appcomment");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();
                } else if (action.equals("apppraise")) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_资讯点赞_bt", "1004", "积分中心");
                    Intent intent1 = new Intent();
                    intent1.putExtra("action_type", "apppraise");
                    getActivity().setResult(21, intent1);
                    getActivity().finish();
                } else if (action.equals("invite")) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "挑战任务_邀请注册", "1004", "积分中心");
                    // The only action that opens a new screen while keeping the host open.
                    Intent intent = new Intent(getActivity(), InvitionAct.class);
                    getContext().startActivity(intent);

                }

            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected InternalPresenter createPresenter() {
        return new InternalPresenter(this);
    }

    /**
     * Does nothing; the list and score are updated only in onPiontsFor.
     */
    @Override
    public void onScore(InternalModel internalModel) {
    }

    /**
     * Parses the user JSON kept in shared preferences, patches its score and sets it as the app's
     * user, then patches the in-memory user again, which still applies the score if parsing
     * failed.
     */
    @Override
    public void onPiontsFor(PiontsForModel data) {
        UserInfoModel userInfo = null;
        String s = SharePrenceHelper.getStringData("UserInfo");
        try {
            userInfo = JsonUtils.jsonToObject(s, UserInfoModel.class);
            userInfo.getData().getUserinfo().setScore(String.valueOf(data.getData().getBase().getScore()));
            App.app.setUserInfo(userInfo);
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        App.app.getUserInfo().setScore(String.valueOf(data.getData().getBase().getScore()));

        ((IntegralAct) getActivity()).getTextSorce().setText(String.valueOf(data.getData().getBase().getScore()));


        // Reads only group index 0, so the response must hold at least one score group; with two
        // groups, only the first group's tasks are shown.
        adapter.setDataList(data.getData().getScoreList().get(0).getList());
        adapter.notifyDataSetChanged();
        // No paging here, so the list is told there is nothing more to load.
        rcylist.setNoMore(true);
        // From here on, the share link, the help URL and the details button use this data.
        internalModel = data;
        tv_more_intergral.setVisibility(View.VISIBLE);

    }

    @Override
    public void onShowMessage(String message) {

    }


    /**
     * Inflates the share sheet and routes all five buttons to onClickListener, which tells them
     * apart by view id alone.
     */
    private void initSharePop() {
        View sh = View.inflate(getActivity(), R.layout.layout_share, null);
        TextView tv_share_sina = (TextView) sh.findViewById(R.id.tv_share_sina);
        TextView tv_share_weichant = (TextView) sh.findViewById(R.id.tv_share_firends);
        TextView tv_share_firendcircle = (TextView) sh.findViewById(R.id.tv_share_weichant);
        TextView tv_share_qq = (TextView) sh.findViewById(R.id.tv_share_qq);
        TextView tv_share_Zone = (TextView) sh.findViewById(R.id.tv_share_zone);

        mSharePopUpWindow = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .addContentView(sh)
                .create();

        mSharePopUpWindow.mIsMargin(false);


        tv_share_sina.setOnClickListener(onClickListener);
        tv_share_weichant.setOnClickListener(onClickListener);
        tv_share_firendcircle.setOnClickListener(onClickListener);
        tv_share_qq.setOnClickListener(onClickListener);
        tv_share_Zone.setOnClickListener(onClickListener);

    }


    /**
     * Every result is forwarded to the share library first so it can complete platform shares.
     * Request 19 is the details screen opened by onViewClicked; on RESULT_OK its action extra
     * picks the IntegralAct page, "pointfor" or "list", and any other value is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("action") != null) {
                if (data.getStringExtra("action").equals("pointfor")) {
                    ((IntegralAct) getActivity()).showForPoint();
                } else if (data.getStringExtra("action").equals("list")) {
                    ((IntegralAct) getActivity()).showConversion();
                }
            }
        }

    }

    /**
     * Only success has an effect: it reports "shareapp" to the presenter, whose answer reaches
     * onShareSuccess; start, error and cancel are only logged.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            mvpPresenter.onShare("shareapp");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            LogUtil.e("onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("onCancel");

        }
    };


    /**
     * Code 200 shows the icon_points_tow image for one second and reloads the score; any other
     * code shows the server message as a toast.
     */
    @Override
    public void onShareSuccess(BaseModel model) {
        if (model.getCode() == 200) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_alert_integral, null);
            iv_integral = (ImageView) view.findViewById(R.id.iv_integral);
            popWindow = new PopWindow.Builder(getActivity())
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .create();
            iv_integral.setImageResource(R.drawable.icon_points_tow);
            popWindow.show();

            mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());
            // The Handler uses the calling thread's looper; after 1000 ms it dismisses whichever
            // popup popWindow holds then, which may be a newer one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popWindow.dismiss();
                }
            }, 1000);
        } else {
            toastShow(model.getMsg());
        }
    }

    /**
     * Reloads the score first so the list refreshes while the reward shows. code picks the image:
     * 1, 2, 3, 5, 8 and 10 each have one, e.g. 5 gives icon_points_five, and any other value keeps
     * the layout's own image.
     */
    @Override
    public void onSignin(int code, int score) {
        mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_alert_integral, null);
        iv_integral = (ImageView) view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
        switch (code) {
            case 1:
                iv_integral.setImageResource(R.drawable.icon_points_one);
                break;
            case 2:
                iv_integral.setImageResource(R.drawable.icon_points_tow);
                break;
            case 3:
                iv_integral.setImageResource(R.drawable.icon_points_thire);
                break;
            case 5:
                iv_integral.setImageResource(R.drawable.icon_points_five);
                break;
            case 8:
                iv_integral.setImageResource(R.drawable.icon_points_eight);
                break;
            case 10:
                iv_integral.setImageResource(R.drawable.icon_points_ten);
                break;
        }

        popWindow.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 1000);
        // Marks only the in-memory user as signed in; shared preferences are not written here.
        App.app.getUserInfo().setIs_signin(1);


    }

    /**
     * Presenter page-state callbacks switch pageStateManager between content, empty and
     * network-error views.
     */
    @Override
    public void onHideLoading() {
        this.pageStateManager.showContent();
    }

    /**
     * The details button stays reachable even when the list is empty or failed to load.
     */
    @Override
    public void onShowNull() {
        this.pageStateManager.showEmpty();
        tv_more_intergral.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowNetError() {
        this.pageStateManager.showNetError();
        tv_more_intergral.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the empty or error view repeats the same score request with the current user's
     * token.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onScore(App.app.getUserInfo().getAccesstoken());
    }

    /**
     * Empty string until data has loaded; sent to the details screen as its url extra.
     */
    public String getUrl() {
        if (internalModel != null) {
            return internalModel.getData().getBase().getHelp_url();
        }
        return "";
    }

    /**
     * Analytics are logged before the 700 ms double-click check, so a quick second tap is counted
     * but opens nothing. The score extra is added only once data has loaded, and the result
     * returns to onActivityResult with request code 19.
     */
    @OnClick(R.id.tv_more_intergral)
    public void onViewClicked() {
        //积分明细
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_积分明细", "1004", "积分中心");
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_积分中心_积分明细", "");

        if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_more_intergral, 700)) {
            return;
        }
        Intent it = new Intent(getContext(), PointsForAct.class);
        it.putExtra("fragment", "list");
        if (internalModel != null) {
            it.putExtra("score", String.valueOf(internalModel.getData().getBase().getScore()));
        }
        it.putExtra("url", getUrl());
        startActivityForResult(it, 19);

    }
}
