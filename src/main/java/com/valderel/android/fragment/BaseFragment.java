/*
 * Base for the app's fragments: it caches the App and a ProgressDialog in onCreate, inflates the
 * layout id a subclass returns from setLayout, and adds a slide-in animation to each activity
 * launched from the fragment. Loading and message display go through a StateLayout that is looked
 * up lazily in the fragment's view under R.id.state_layout. When that view or id is absent, the
 * loading helpers do nothing. A retry tapped in the StateLayout calls refresh, which subclasses
 * override to reload.
 */
package com.valderel.android.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderel.android.base.App;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.StateLayout;

public abstract class BaseFragment extends Fragment {


    /**
     * Set in onCreate, so it is null before that call.
     */
    public App app;
    protected ProgressDialog dialog;
    private TextView loadingipsTv;
    private LinearLayout loadingButtonsLL;
    private LinearLayout loadingRootRL;
    private ProgressBar progressBar;
    private StateLayout mStateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be App.
        app = (App) getActivity().getApplication();
        dialog = new ProgressDialog(getActivity());
    }

    /**
     * Subclasses return the layout resource id that onCreateView inflates.
     */
    public abstract int setLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached to container here; the
        // fragment manager adds the returned view.
        return inflater.inflate(setLayout(), null);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This runs after super.startActivity so that the transition applies to the activity just
        // launched.
        getActivity().overridePendingTransition(
                R.anim.activity_in_from_right,
                R.anim.start_activity_out_from_right);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(
                R.anim.activity_in_from_right,
                R.anim.start_activity_out_from_right);
    }

    /**
     * Returns true when no StateLayout is available. The first successful lookup caches the view
     * and wires its retry callback to refresh, so later calls skip findViewById. While getView()
     * is still null, the method keeps returning true and tries again on the next call.
     */
    private boolean isSateLayoutNull() {

        boolean isLayoutNull = true;

        if (mStateLayout == null) {

            if (getView() != null) {

                if (getView().findViewById(R.id.state_layout) != null) {
                    isLayoutNull = false;
                    mStateLayout = (StateLayout) getView().findViewById(R.id.state_layout);

                    mStateLayout.setCallBack(new StateLayout.CallBack() {
                        @Override
                        public void retry() {
                            refresh();
                        }
                    });
                }

            }

        } else {
            isLayoutNull = false;
        }

        return isLayoutNull;
    }

    public void hideLoading() {
        if (!isSateLayoutNull()) {
            mStateLayout.loadComplete();
        }
    }

    public void showTips(String msg, boolean isCircleLoadingVisibale) {
        if (!isSateLayoutNull()) {
            mStateLayout.setMessage(msg, isCircleLoadingVisibale);
        }
    }

    /**
     * Shows the message together with the circular loading indicator.
     */
    public void showTips(String msg) {
        showTips(msg, true);
    }

    /**
     * Empty hook reached from the StateLayout retry callback.
     */
    public void refresh() {
    }


    public void showLoading() {
        if (!isSateLayoutNull()) {
            mStateLayout.startLoading();
        }
    }

    public int getColor(int resid) {
        return ContextCompat.getColor(getContext(), resid);
    }

    /**
     * The message is dropped when it is empty or the fragment is detached. The cast requires the
     * host activity to be a BaseActivity.
     */
    public void showToast(final String message) {
        if (!StringUtil.isEmpty(message) && getActivity() != null) {
            ((BaseActivity) getActivity()).showToastMessage(message);
        }
    }


}
