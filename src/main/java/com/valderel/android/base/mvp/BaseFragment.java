package com.valderel.android.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.valderel.android.R;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import org.simple.eventbus.EventBus;

/**
 * Base of the current screens' fragments (androidx), the twin of base.mvp.BaseActivity: it
 * creates the presenter, registers the fragment on the event bus, builds the loading / empty /
 * error page states around a content view and reports page time.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;
    /**
     * The fragment's layout, kept by subclasses so it is inflated once.
     */
    protected View view;
    public StateManager pageStateManager;
    public TipLoadDialog tipLoadDialog;
    private OnStateListener onStateListener;
    /**
     * Empty-state text; with one set, a tap on the empty state opens feedback.
     */
    private String nulltitle;
    private String mTitle;

    protected abstract P createPresenter();

    public String getNulltitle() {
        return nulltitle;
    }

    public void setNulltitle(String nulltitle) {
        this.nulltitle = nulltitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter for each view: onDestroyView's detachView disposes the last one's requests.
        mvpPresenter = createPresenter();
        // The presenter posts this to show loading when a reply is slow.
        if (mvpPresenter != null) {
            mvpPresenter.runnable = new Runnable() {
                @Override
                public void run() {
                    if (pageStateManager != null) {
                        pageStateManager.showLoading();
                    }
                }
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTitle != null && SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            MobclickAgent.onPageStart(mTitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTitle != null && SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            MobclickAgent.onPageEnd(mTitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title in the layout's comm_title; it also names the page in the statistics and in a
     * pager's tab.
     */
    public void setTitle(String title) {
        TextView tv = view.findViewById(R.id.comm_title);
        tv.setText(title);
        mTitle = title;
    }

    public void setRightImg(Integer img, View.OnClickListener onClickListener) {
        ImageView imgRight = view.findViewById(R.id.img_right);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(img);
        imgRight.setOnClickListener(onClickListener);
    }

    public void showLoading() {
        if (tipLoadDialog == null) {
            tipLoadDialog = new TipLoadDialog(getActivity());
        }
        tipLoadDialog.setMsgAndType("玩命加载中...", TipLoadDialog.ICON_TYPE_LOADING).show();
    }

    public void hideLoading() {
        if (tipLoadDialog != null) {
            tipLoadDialog.dismiss();
        }
    }

    public void toastShow(String s) {
        ToastUtils.showLong(getActivity(), s);
    }

    /**
     * Wraps content in the page states. Set nulltitle before this call.
     */
    protected void init_view(View content) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.pager_empty_aku, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty_state);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_state);
        String emptyText = nulltitle != null ? nulltitle : tvEmpty.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(emptyText);
        if (emptyText.length() > 7) {
            // The lead text is grey, the rest (the action) in the main colour.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)), 7, emptyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvEmpty.setText(builder);
        View.OnClickListener emptyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nulltitle != null) {
                    startActivity(new Intent(getActivity(), FeedBackAct.class));
                } else if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickEmpty();
                }
            }
        };
        ivEmpty.setOnClickListener(emptyClick);
        tvEmpty.setOnClickListener(emptyClick);

        StateListener.OnClickListener errClick = new StateListener.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        };
        SpannableStringBuilder netBuilder = new SpannableStringBuilder("网络不给力，请刷新试试吧");
        netBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        netBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageStateManager = StateManager.builder(getContext()).setContent(content).setLoadingView(R.layout.pager_load_aku).setEmptyView(emptyView)
                .setErrorView(R.layout.pager_error_aku).setErrorText(netBuilder).setErrorOnClickListener(errClick)
                .setNetErrorView(R.layout.pager_net_error_aku).setNetErrorText(netBuilder).setNetErrorOnClickListener(errClick)
                .build();
    }

    /**
     * Taps on the empty and error states; pageStateManager shows loading first.
     */
    public interface OnStateListener {
        void onClickEmpty();

        void onClickErr();
    }
}
