/*
 * Shows the points-exchange list and sends the user on to redeem an item or view their exchange
 * records. When the fragment is created or shown again, it asks InternalPresenter to load the list
 * if a user is logged in, and otherwise shows a login popup. The onScore callback fills the
 * adapter and keeps the user's score, VIP grade, exchange rule and help URL in fields. Those
 * fields are then passed as extras when the conversion screen opens. Both screens it opens use
 * request code 21, and onActivityResult either refreshes and shows a reward popup or tells the
 * host IntegralAct to switch tabs.
 */
package com.valderel.android.fragment.intergral;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterIntegral;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.modle.PiontsForModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.pop.PopScoringShow;
import com.valderel.android.ui.intergral_core.integral.IntegralAct;
import com.valderel.android.ui.intergral_core.integral_conversion.IntegralConversionAct;
import com.valderel.android.ui.points_for.PointsForAct;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.ScrollInterceptScrollView;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;

public class IntergralDetailFragment extends BaseFragment<InternalPresenter> implements BaseFragment.OnStateListener, InternalDate.View {
    private AdapterIntegral adapter;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Help URL from the latest onScore result, passed to both IntegralConversionAct and
     * PointsForAct; it stays null until the first load succeeds.
     */
    private String url;

    /**
     * Profile-incomplete popup, built again on each onCreateView and shown by the item click
     * handler when a required profile field is null or empty.
     */
    private PopWindow poptip;
    /**
     * These three are set only in onScore and read when the conversion screen is opened, so a
     * click before the first successful load sends null and zero values.
     */
    private String exchange_rule;
    private int megrade;
    private int score;
    @BindView(R.id.tv_more_intergral)
    TextView tv_more_intergral;
    @BindView(R.id.ss_ll)
    ScrollInterceptScrollView ss_ll;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every return to visible, so the list and score reflect any exchange made
        // while the fragment was hidden.
        if (!hidden) {
            if (App.app.getUserInfo() != null) {

                mvpPresenter.getScoreUseList();
            } else {
                PopISLoginShow.showpop(getActivity());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (App.app.getUserInfo() != null) {
            mvpPresenter.getScoreUseList();
        } else {
            PopISLoginShow.showpop(getActivity());
        }
    }

    @Override
    protected InternalPresenter createPresenter() {
        return new InternalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again, so the layout is
        // inflated only once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_points_for, container, false);
        }
        // A reused view may still be attached to its old container, and Android throws
        // IllegalStateException if a view with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs each time because the reused view may be bound to a fresh set of fields
        // after the previous binding was cleared.
        ButterKnife.bind(this, view);
        init_view(ss_ll);
        setOnStateListener(this);
        initLRecy();
        poptip = PopContractVipShow.poptip(getActivity());
        return view;
    }

    private void initLRecy() {
        adapter = new AdapterIntegral(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcylist.setLayoutManager(linearLayoutManager);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext()).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_e5).build();
        rcylist.addItemDecoration(divider);
        // The wrapper adds the load-more footer around AdapterIntegral, so the list's positions
        // pass through this wrapper.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh is off because reloading goes through onHiddenChanged and the retry
        // callbacks; load-more stays on only so the footer's no-more text can be shown.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(true);

        CoustomLoad footview = new CoustomLoad(getContext());
        footview.setHintBackgroundColor(R.color.white);
        footview.setNoMoreText("更多兑换商品，敬请期待...");
        rcylist.setLoadMoreFooter(footview, true);

        adapter.setOnShareOrSign(new AdapterIntegral.OnShareOrSign() {
            @Override
            public void onShareOrSign(int pos) {
                // The analytics event is logged before the profile and tips checks, so blocked
                // attempts are counted too.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("立即兑换","积分_"+ adapter.getDataList().get(pos).getTitle()+"_bt","1004","积分中心");
                /**
                 * 积分兑换需要判断 是否填写完全了个人信息
                 * comarea comname department position 如果这些没有填写 弹出提示
                 *
                 * */
                if (App.app.getUserInfo().getComarea() == null || App.app.getUserInfo().getDepartment() == null
                        || App.app.getUserInfo().getPosition() == null
                        || App.app.getUserInfo().getComname() == null || App.app.getUserInfo().getComarea() .equals("")
                        || App.app.getUserInfo().getDepartment() .equals("")
                        || App.app.getUserInfo().getPosition() .equals("")
                        || App.app.getUserInfo().getComname() .equals("")) {
                    poptip.show();
                    return;
                }
                // A tips_info with level 1 blocks the exchange and shows its tips text as a toast;
                // any other level, or no tips_info, lets the exchange go ahead.
                if(adapter.getDataList().get(pos).getTips_info()!=null&&adapter.getDataList().get(pos).getTips_info().getLevel()==1){
                    toastShow(adapter.getDataList().get(pos).getTips_info().getTips());
                    return;
                }
                Intent intent = new Intent(getContext(), IntegralConversionAct.class);
                // The item is passed as a Serializable extra, so the list item class must
                // implement Serializable or this cast throws ClassCastException.
                intent.putExtra("mDataList", (Serializable) adapter.getDataList().get(pos));
                intent.putExtra("exchange_rule", exchange_rule);
                intent.putExtra("megrade",megrade);
                intent.putExtra("score",score);
                intent.putExtra("url",url);
                // Request code 21 is shared with PointsForAct, and onActivityResult tells the two
                // results apart by their extras, not by the code.
                startActivityForResult(intent, 21);
            }
        });
        adapter.notifyDataSetChanged();

    }

    /**
     * The empty and error page retries both repeat the same list request.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.getScoreUseList();
    }

    @Override
    public void onClickErr() {
        mvpPresenter.getScoreUseList();
    }

    @Override
    public void onScore(final InternalModel model) {
        // The user's cached score is stored as a string because IntegralAct's score label later
        // reads it from there in onActivityResult.
        App.app.getUserInfo().setScore(String.valueOf(model.getData().getBase().getScore()));
        exchange_rule = model.getData().getBase().getExchange_rule();
        url =model.getData().getBase().getHelp_url();
        megrade  = model.getData().getBase().getVip_grade();
        score = model.getData().getBase().getScore();
        adapter.setUserIntergral(model.getData().getBase().getScore());
        adapter.setDataList(model.getData().getScoreList());
        adapter.notifyDataSetChanged();
        // The whole list arrives in one response, so the footer is switched straight to its
        // no-more state after each load.
        rcylist.setNoMore(true);
        rcylist.scrollToPosition(0);
        tv_more_intergral.setVisibility(View.VISIBLE);
    }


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
        pageStateManager.showNetError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "motion" extra means an exchange has finished: the list is reloaded, a reward popup is
        // shown, and the host's score label is set from the cached score.
        if (resultCode == Activity.RESULT_OK && requestCode == 21
            &&  data.getStringExtra("motion") != null) {
            mvpPresenter.getScoreUseList();
            initIntergral(data.getStringExtra("motion"));
            ((IntegralAct)getActivity()).getTextSorce().setText(App.app.getUserInfo().getScore());
        } else if (resultCode == Activity.RESULT_OK
            && requestCode == 21
            && data.getStringExtra("action") != null) {
            // An "action" extra asks IntegralAct to switch to its points-for tab ("pointfor") or
            // its conversion tab ("list"); any other value is ignored.
            if (data.getStringExtra("action").equals("pointfor")) {
                ((IntegralAct) getActivity()).showForPoint();
            } else if (data.getStringExtra("action").equals("list")) {
                ((IntegralAct) getActivity()).showConversion();
            }

        }
    }

    @Override
    public void onPiontsFor(PiontsForModel model) {

    }

    @Override
    public void onSignin(int points, int totleDate) {

    }

    @Override
    public void onShareSuccess(BaseModel model) {

    }

    @Override
    public void onShowMessage(String msg) {

    }

    private void initIntergral(String motion) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_alert_integral, null);
        ImageView ivIntegral = (ImageView) view.findViewById(R.id.iv_integral);
        TextView tvClick = (TextView) view.findViewById(R.id.tv_click);
        final PopWindow popWindow = new PopWindow.Builder(getActivity()).setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setCancel(true)
            .setView(view)
            .create();
        ApplicationInfo appInfo = getContext().getApplicationInfo();
        // The icon is found by name, so motion "share" looks up drawable icon_share; getIdentifier
        // returns 0 when no such drawable exists.
        int resID = getContext().getResources()
            .getIdentifier("icon_" + motion, "drawable", appInfo.packageName);
        // A motion with no matching drawable falls back to the icon_signin image.
        if (resID == 0) {
            ivIntegral.setImageResource(getContext().getResources()
                .getIdentifier("icon_signin", "drawable", appInfo.packageName));
        } else {
            ivIntegral.setImageResource(resID);
        }
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("action_type", "integral_conversion");
                // The host activity is finished with result code 21 and action_type
                // "integral_conversion", so whatever launched IntegralAct receives this request.
                getActivity().setResult(21, intent);
                getActivity().finish();
                popWindow.dismiss();
            }
        });
        popWindow.show();
        // After 3000 ms the reward popup is closed if it is still open, and then the scoring popup
        // may be shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(popWindow.isShow()){
                    popWindow.dismiss();
                }
                    int srcoing_status = SharePrenceHelper.getIntData("srcoing_status");
                    long mtime = SharePrenceHelper.getLongData("srcoing_time");
                    long tims = System.currentTimeMillis()/1000;
                    // The scoring popup needs the brand_en flag, plus either status 0 or enough
                    // time since the stored time: more than 43200 for status 1, 21600 for status
                    // 2, or 10080 for status 3, as measured by TimeUtil.getDistanceTime.
                    if(SharePrenceHelper.getBooleanData("brand_en")&&(srcoing_status == 0 || (srcoing_status==1 && TimeUtil.getDistanceTime(mtime, tims)>12*60*60L) || (srcoing_status==3 && TimeUtil.getDistanceTime(mtime, tims)>7*24*60L)  || (srcoing_status==2 && TimeUtil.getDistanceTime(mtime, tims)>6*60*60L))){
                        new PopScoringShow().popshow(getActivity());
                    }
            }
        }, 3000);

    }

    @OnClick(R.id.tv_more_intergral)
    public void onViewClicked() {
        //多次点击
        if(FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_more_intergral,700)){
            return;
        }
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心","积分_兑换记录","1004","积分中心");
        Intent intent = new Intent(getContext(), PointsForAct.class);
        intent.putExtra("url", url);
        intent.putExtra("fragment", "detail");
        // This shares request code 21 with the conversion screen, so an "action" result from
        // PointsForAct can switch IntegralAct's tab.
        startActivityForResult(intent, 21);

    }

}
