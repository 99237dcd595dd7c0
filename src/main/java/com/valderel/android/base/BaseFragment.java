/*
 * Base for the app's MVP fragments: when the view is created it builds the presenter through the
 * subclass's createPresenter, styles the system bars with ImmersionBar, hides the keyboard and
 * registers with EventBus, and when the view is destroyed it unregisters and detaches the
 * presenter. Page-time statistics go to MobclickAgent and StatService between onResume and
 * onPause, and StatService is keyed by the title that setTitle stores. Subclasses call init_view
 * to wrap their content in a StateManager that switches among loading, empty, error and
 * network-error views. Tapping the empty or error view shows loading and notifies the
 * OnStateListener. An OutLoginEvent posted on EventBus opens one of two logout popups.
 */
package com.valderel.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.valderel.android.R;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    /**
     * Created anew in every onViewCreated by createPresenter; it may be null, and each use in this
     * class checks for that.
     */
    protected P mvpPresenter;
    protected FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Built on the first OutLoginEvent of type "1" and reused for later ones; mPopLoginOtherOut
     * does the same for type "2".
     */
    private PopWindow mPopLoginOut;
    private PopWindow mPopLoginOtherOut;
    /**
     * When set before init_view, this text replaces the empty view's own text, and tapping the
     * empty view opens FeedBackAct instead of notifying the listener. It needs at least 9
     * characters, because init_view colours the ranges 0-7, 7-9 and 9 to the end.
     */
    private String nulltitle;

    public String getNulltitle() {
        return nulltitle;
    }

    public void setNulltitle(String nulltitle) {
        this.nulltitle = nulltitle;
    }

    /**
     * 加载弹框
     */
    public TipLoadDialog tipLoadDialog;
    protected ImmersionBar mImmersionBar;
    /**
     * setRightImg and setTitle look up header widgets in this view; nothing in this class assigns
     * it, so a subclass must set it before calling either method.
     */
    protected View view;
    /**
     * When this is null, taps on the error or empty view do nothing at all, and loading is not
     * shown either.
     */
    private OnStateListener onStateListener;
    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    /**
     * 页面时长统计
     */
    private String title;

    @Override
    public void onStop() {
        super.onStop();
            // Closes the soft keyboard whenever the fragment stops.
            LogUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent always gets the fixed page name "MainScreen". StatService gets the stored
        // title, which stays null until setTitle is called.
        MobclickAgent.onPageStart("MainScreen");
        StatService.onPageStart(getActivity(), title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so every page start reported there has a matching end here.
        MobclickAgent.onPageEnd("MainScreen");
        StatService.onPageEnd(getActivity(), title);

    }

    /**
     * 绑定presenter
     *
     * @return
     */
    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mImmersionBar is only set in onViewCreated, so a fragment destroyed before its view was
        // created has nothing to release.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();  //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpPresenter = createPresenter();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        LogUtils.hideSoftInput(getActivity());
        // The fragment-scoped instance on the next line is the one that is configured, kept and
        // destroyed in onDestroy.
        ImmersionBar.with(getActivity());
        mImmersionBar = ImmersionBar.with(this);
        // init() applies the chained settings: keyboard handling on, white Flyme status-bar font
        // and a c_00 navigation bar.
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).flymeOSStatusBarFontColor(R.color.white).navigationBarColor(R.color.c_00).init();
        // Required for go(OutLoginEvent) to receive events; onDestroyView undoes it, so each
        // onViewCreated is paired with one onDestroyView.
        EventBus.getDefault().register(this);
        // pageStateManager is non-null only if init_view already ran, for example from
        // onCreateView. Otherwise the presenter's runnable stays unset, and detachView has nothing
        // to remove from its handler.
        if (mvpPresenter != null && pageStateManager != null) {
            mvpPresenter.runnable = new Runnable() {
                public void run() {
                    pageStateManager.showLoading();
                }
            };
        }

    }

    public void showLoading() {
            // tipLoadDialog is not created in this class; a subclass must assign it before
            // showLoading or hideLoading is called.
            tipLoadDialog.setMsgAndType("玩命加载中...", 1).show();
    }

    public void hideLoading() {
           tipLoadDialog.dismiss();
    }

    public void toastShow(int str) {
            ToastUtils.showLong(getActivity(), str);
    }

    public void toastShow(String str) {
            ToastUtils.showLong(getActivity(), str);
    }

    /**
     * 退出登录
     */
    @Subscriber
    private void go(OutLoginEvent event) {
        if (event != null) {
            String title = event.type;
            // Only types "1" and "2" open a popup, and any other value is ignored. A null type
            // would throw at equals.
            if (title.equals("1")) {
                // Both branches end by calling show(); the else branch first builds the popup if
                // it does not exist yet, and it also calls show() again when the popup is already
                // showing.
                if (mPopLoginOut != null && !mPopLoginOut.isShow()) {
                    mPopLoginOut.show();
                } else {
                    if (mPopLoginOut == null) {
                        mPopLoginOut = new PopOutLogin().initLoginOutPop(getActivity());
                    }
                    mPopLoginOut.show();
                }
            }
            if (title.equals("2")) {
                if (mPopLoginOtherOut != null && !mPopLoginOtherOut.isShow()) {
                    mPopLoginOtherOut.show();
                } else {
                    if (mPopLoginOtherOut == null) {
                        mPopLoginOtherOut = new PopOutLogin().initOtherLoginOutPop(getActivity());
                    }
                    mPopLoginOtherOut.show();
                }

            }
        }
    }


    public void setRightImg(Integer imgId, View.OnClickListener click) {
        // Needs the comm_history_lable view inside view; it is made visible, given the image and
        // given the click listener.
        ImageView img = (ImageView) view.findViewById(R.id.comm_history_lable);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(imgId);
        img.setOnClickListener(click);
    }


    public void setTitle(String title) {
        TextView tv = (TextView) view.findViewById(R.id.comm_title);
        tv.setText(title);
        // The stored title names the page for StatService in onResume and onPause, so it must be
        // set before onResume for the first start to carry a name.
        this.title = title;
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated. detachView removes the presenter's posted
        // runnable and disposes its subscriptions.
        EventBus.getDefault().unregister(this);
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Built by init_view and null until then; the listeners and the presenter runnable call
     * showLoading on it.
     */
    protected StateManager pageStateManager;

    /**
     * Needs the fragment attached, since getContext() is used throughout. The given view becomes
     * the StateManager's content, and the empty and error layouts are inflated here so their text
     * and taps can be set up before the StateManager is built.
     */
    protected void init_view(View view) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View empty = inflater.inflate(R.layout.pager_empty_aku, null);

        TextView textView = empty.findViewById(R.id.tv_empty_state);
        ImageView img = empty.findViewById(R.id.iv_empty_state);

        View error = inflater.inflate(R.layout.pager_error_aku, null);

        ImageView img1 = error.findViewById(R.id.iv_error_state);
        TextView tvErrorState = (TextView) error.findViewById(R.id.tv_error_state);
        // The first 6 characters of the error text are coloured c_99 and the rest maintain_color;
        // the layout text must be at least 6 characters long.
        SpannableStringBuilder style = new SpannableStringBuilder(tvErrorState.getText().toString());
        style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.maintain_color)), 6, tvErrorState.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvErrorState.setText(style);

        tvErrorState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading first and then asks the listener to retry; the image below behaves
                // the same way.
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        });
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        });


        // This 11-character text is coloured c_99 for characters 0-5 and maintain_color for 6-10,
        // and is then handed to the network-error view through setNetErrorText.
        SpannableStringBuilder style3 = new SpannableStringBuilder("网络不给力，请刷新试试");
        style3.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style3.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.maintain_color)), 6, "网络不给力，请刷新试试".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (getNulltitle() != null) {
            SpannableStringBuilder style2 = new SpannableStringBuilder(getNulltitle());
            // Example: a 12-character title is coloured grey for 7 characters, maintain_color for
            // 2, then grey for the last 3.
            style2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.maintain_color)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 9, getNulltitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(style2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a custom empty title, both the text and the image open FeedBackAct
                    // rather than calling onClickEmpty.
                    Intent intent = new Intent(getActivity(), FeedBackAct.class);
                    startActivity(intent);
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FeedBackAct.class);
                    startActivity(intent);
                }
            });

        } else {

            // The layout's default empty text must have at least 11 characters: 0-7 are grey and
            // 7-11 are maintain_color, and anything after index 11 keeps its default colour.
            SpannableStringBuilder style2 = new SpannableStringBuilder(textView.getText().toString());
            style2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.maintain_color)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(style2);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStateListener != null) {
                        pageStateManager.showLoading();
                        onStateListener.onClickEmpty();
                    }
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStateListener != null) {
                        pageStateManager.showLoading();
                        onStateListener.onClickEmpty();
                    }
                }
            });
        }


        // The loading and network-error views are passed as layout ids, while the empty and error
        // views are the instances prepared above with their colours and click handlers.
        pageStateManager = StateManager.builder(getContext())
                .setContent(view)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(empty)
                .setEmptyImage(R.drawable.icon_message_null)
                .setErrorView(error)
                .setErrorImage(R.drawable.error_net)
                .setNetErrorView(R.layout.pager_net_error_aku)
                .setNetErrorImage(R.drawable.error_net)
                .setNetErrorText(style3)
                .build();
    }

    /**
     * onClickErr fires on taps on the error view. onClickEmpty fires on taps on the empty view
     * only when no custom empty title is set. Each is called just after the loading state is
     * shown.
     */
    public interface OnStateListener {
        /**
         * 刷新重试回调
         */
        void onClickErr();

        /**
         * 刷新重试回调
         */
        void onClickEmpty();

    }
}
