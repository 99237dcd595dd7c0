/*
 * Shows the drug timetable for one registration record, with an optional ad row above the list.
 * onCreateView inflates or reuses the layout, binds the views, builds the ad row and sets up a
 * list with paging and pull-to-refresh turned off. onViewCreated then reads "regsit_database_id"
 * from the arguments and asks the presenter for the timeline. The presenter answers through
 * onLoadData, which flattens each bean's rows into the adapter, and through state callbacks that
 * switch the page between content, empty and error. Retry taps on the empty and error states
 * repeat the same request, and nopression swaps the whole scroll view for a stubbed notice with
 * two actions.
 */
package com.valderel.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterRegistDataBaseTiem;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.RegistDataBaseTimeModel;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailDate;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailPresenter;
import com.valderel.android.util.DensityUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/***
 * 药品时间表
 */

public class DrugsTimeFragment extends BaseFragment<DataBase_DetailPresenter> implements DataBase_DetailDate.View, BaseFragment.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * These two are built in code by initAD, not bound from the layout, so the binding class
     * leaves them untouched.
     */
    ImageView ivAdvertising;
    ImageView ivClose;
    private AdapterRegistDataBaseTiem adapter;
    /**
     * Record id from the fragment arguments; every timeline request, retries included, reuses it.
     */
    private String regsit_database_id;
    /**
     * Layout root kept across view recreation so the same tree is handed back each time.
     */
    private View view;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.nested)
    NestedScrollView nested;//整体


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request goes out only after onCreateView has created the adapter, so the
        // adapter is in place before any answer arrives.
        regsit_database_id = getArguments().getString("regsit_database_id");
        mvpPresenter.onTimeLine(regsit_database_id);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; a reused view may still sit in its old parent and
        // must be detached, because a view can have only one parent and adding it again would
        // throw.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list02, container, false);
        }
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        // Binding runs on every call, so the fields point at the views of the cached tree.
        ButterKnife.bind(this, view);
        init_view(nested);
        // Swaps the default empty-state picture for this screen's own icon.
        ImageView iv_empty_state = pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state);
        iv_empty_state.setImageResource(R.drawable.icon_null_default);
        // Retry taps on the empty and error states come back to onClickEmpty and onClickErr.
        setOnStateListener(this);
        initAD();
        initLRecy();
        return view;
    }

    @Override
    protected DataBase_DetailPresenter createPresenter() {
        return new DataBase_DetailPresenter(this);
    }

    /**
     * Builds a row holding a full-width ad image with a close button pinned to its top right
     * corner, and appends that row to the bound linear layout.
     */
    private void initAD() {
        RelativeLayout rl_3 = new RelativeLayout(getActivity());
        ivAdvertising = new ImageView(rl_3.getContext());
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen.height_60));
        // setMargins takes raw pixels, so these gaps are not scaled by screen density, unlike the
        // heights read from dimension resources.
        lp3.setMargins(15, 8, 15, 0);
        ivAdvertising.setLayoutParams(lp3);
        rl_3.addView(ivAdvertising);
        ivClose = new ImageView(rl_3.getContext());
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.height_30),
                (int) getActivity().getResources().getDimension(R.dimen.height_30));
        lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp4.rightMargin = 15;
        lp4.topMargin = 15;
        ivClose.setLayoutParams(lp4);
        Picasso.with(getContext()).load(R.drawable.icon_close).into(ivClose);
        rl_3.addView(ivClose);
        // Only the first entry of the app-wide getDbDetailAd list is shown; with no ad data, a
        // null list or an empty list, both views are hidden.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getDbDetailAd() != null
                && App.app.getAdDataBean().getDbDetailAd().size() > 0) {
            // If the image fails to load, a default drawable shows instead and the row stays
            // visible.
            Picasso.with(getContext()).load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising);
        } else {

            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        // Closing only hides the two views for this fragment instance; nothing is stored.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });

        ll.addView(rl_3);
        // The image only takes clicks while visible, and it is visible only when the checks above
        // found a first ad.
        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 2 opens the article screen with the article and ad ids as strings; any
                // other type opens the web screen with the ad's link, title and id plus time_type
                // "db".
                if (App.app.getAdDataBean().getDbDetailAd().get(0).getType() == 2) {
                    Intent intent = new Intent(getContext(), NewDetailAct.class);
                    intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                    intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CommonWebAct.class);
                    intent.putExtra("url", App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                    intent.putExtra("title", App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                    intent.putExtra("adid", App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                    intent.putExtra("time_type", "db");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Pull-to-refresh and load-more are off, so the list changes only when the presenter calls
     * onLoadData.
     */
    private void initLRecy() {
        adapter = new AdapterRegistDataBaseTiem(getActivity().getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }


    /**
     * The JSON form of the view callback is ignored here; the timeline arrives through the list
     * overload below.
     */
    @Override
    public void onLoadData(JSONObject model) {

    }

    @Override
    public void onLoadData(ArrayList<RegistDataBaseTimeModel.DataBean> model) {
        // Replaces the whole list rather than appending to it.
        // The adapter binds the timeline rows (each DataBean's res), not the DataBeans themselves.
        ArrayList<RegistDataBaseTimeModel.DataBean.Res> rows = new ArrayList<>();
        // Beans whose res is null add nothing: beans holding 2, null and 3 rows give a list of 5.
        for (RegistDataBaseTimeModel.DataBean bean : model) if (bean.getRes() != null) rows.addAll(bean.getRes());
        adapter.setDataList(rows);

    }


    /**
     * Inflates the stubbed notice, wires its two actions (a VIP call popup and the application
     * screen) and hides the scroll view.
     */
    @Override
    public void nopression() {
        try {
            // A ViewStub inflates only once; a repeat call throws, and the catch then only redoes
            // the visibility swap, leaving the listeners from the first inflation in place.
            View inflate = viewstubTest.inflate();
            TextView tv_nopression_state02 = inflate.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = inflate.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopVipShow.showcall(getActivity());
                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
            nested.setVisibility(View.GONE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
            nested.setVisibility(View.GONE);

        }
    }

    /**
     * Each state callback hands the switch to the base class's page state manager.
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
     * Both retries resend the request for the same stored record id, and the result replaces the
     * list.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onTimeLine(regsit_database_id);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onTimeLine(regsit_database_id);
    }
}
