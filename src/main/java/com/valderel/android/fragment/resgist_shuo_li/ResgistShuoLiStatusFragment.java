/*
 * Displays two strings passed in the fragment arguments under the keys "back" and "front", showing
 * "--" for either one that is missing or empty. The inflated layout is kept in `view` and reused
 * when `onCreateView` runs again. The screen has no presenter.
 */
package com.valderel.android.fragment.resgist_shuo_li;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.base.mvp.BasePresenter;

public class ResgistShuoLiStatusFragment extends BaseFragment {

    @BindView(R.id.tv_front)
    TextView tvFront;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.lin_layout)
    LinearLayout lineLayout;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only once. A view can have just one parent, so a cached view still attached to
        // an earlier container is detached before it is returned again.
        if (view == null) view = inflater.inflate(R.layout.fragment_regitsdb_shuoli, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding must run before the text views are touched, because the fields stay null until
        // it does.
        ButterKnife.bind(this, view);
        // `getArguments()` returns null when no Bundle was set, so the fragment must be created
        // with arguments. A null or "" value for either key falls back to "--".
        if (getArguments().getString("back") != null && !getArguments().getString("back").equals("")) {
            tvBack.setText(getArguments().getString("back"));
        } else {
            tvBack.setText("--");
        }

        if (getArguments().getString("front") != null && !getArguments().getString("front").equals("")) {
            tvFront.setText(getArguments().getString("front"));
        } else {
            tvFront.setText("--");
        }

        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter is created for this screen.
        return null;
    }



    @Override
    public void onResume() {
        super.onResume();


    }


}
