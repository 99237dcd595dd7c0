/*
 * Lists the user's subscription conditions and lets one be cancelled. onCreate binds the views,
 * registers itself for empty and error retries, builds the list and the loading, empty and error
 * pages, and then asks the presenter to load. That order matters because the presenter's callbacks
 * switch pageStateManager and fill the adapter. Tapping delete on a row records its id and shows a
 * confirm popup whose confirm button asks the presenter to delete that id. The empty page offers a
 * button that opens the confirmation screen with this screen's own addwhere extra.
 */
package com.valderel.android.ui.subscribe_condition;

import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubscribeCondition;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.subscribeconfirmation.SubscribeConfirmationAct;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

public class SubscribeConditionAct extends BaseActivity<SubscribeConditionPresenter> implements SubscribeConditionDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_subscribe_condition)
    TextView tvSubscribeCondition;
    @BindView(R.id.rcylist_where)
    LRecyclerView rcylistWhere;

    private AdapterSubscribeCondition adapter;
    /**
     * Built on the first delete tap and reused for later ones.
     */
    private PopWindow popWindow;
    /**
     * Row id from the adapter's delete callback; it is set before the popup shows and read when
     * confirm is tapped.
     */
    private String id;

    @Override
    protected SubscribeConditionPresenter createPresenter() {
        // The activity is passed both as the view and as the Activity the presenter builds its
        // loading dialog with.
        return new SubscribeConditionPresenter(this, this);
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
        pageStateManager.showError();
    }

    /**
     * Both retry hooks from BaseActivity.OnStateListener simply reload the list.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onLoadWhere();
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onLoadWhere();
    }

    @Override
    public void onLoadData(SubscribeConditionModel homeData) {
        // The list is filled only when both data and its res list are present; a successful reply
        // without them falls to the empty page.
        if (homeData.getData() != null && homeData.getData().getRes() != null) {
            adapter.setDataList(homeData.getData().getRes());
        } else {
            pageStateManager.showEmpty();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_condition);
        ButterKnife.bind(this);
        setOnStateListener(this);
        setTitle("订阅条件");
        showBackLable();

        initLRecy();
        initNullTip();
        mvpPresenter.onLoadWhere();
    }

    private void initLRecy() {
        adapter = new AdapterSubscribeCondition(getApplicationContext(),this);
        rcylistWhere.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        rcylistWhere.addItemDecoration(divider);
        // The adapter is wrapped in an LRecyclerViewAdapter, with pull refresh and load more
        // turned off, so the list shows only what one load returns.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylistWhere.setAdapter(mLRecyclerViewAdapter);
        rcylistWhere.setPullRefreshEnabled(false);
        rcylistWhere.setLoadMoreEnabled(false);
        adapter.notifyDataSetChanged();

        adapter.setOnClickDelRssWhere(new AdapterSubscribeCondition.OnClickDelRssWhere()
        {
            @Override
            public void delRssWhere(String id) {
                // The id is stored on the activity rather than in the popup, so a reused popup
                // still confirms the row tapped last.
                SubscribeConditionAct.this.id = id;
                if(popWindow==null){
                    initPop();
                    popWindow.show();
                }else {
                    popWindow.show();
                }
            }
        });
    }

    private void initNullTip() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Both pages are inflated without a parent and handed to StateManager as views.
        View view_load = inflater.inflate(R.layout.pager_load_aku, null);
        View empty = inflater.inflate(R.layout.pager_empty_aku2, null);
        TextView textView = (TextView) empty.findViewById(R.id.tv_add);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getApplicationContext(), SubscribeConfirmationAct.class);
                intent2.putExtra("name", "药品注册与受理数据库");
                intent2.putExtra("db_name", "zhuce");
                // The addwhere extra is read again from this activity's intent at click time and
                // forwarded unchanged.
                intent2.putExtra("addwhere", getIntent().getStringExtra("addwhere"));
                startActivity(intent2);
            }
        });
        // layoutRoot is the content the manager switches against; the click listeners passed here
        // for the empty and error pages do nothing.
        pageStateManager = StateManager.builder(this)
                .setContent(layoutRoot)
                .setLoadingView(view_load)
                .setEmptyView(empty)
                .setEmptyText("您还没有订阅任何数据噢").setEmptyImage(R.drawable.icon_message_null).setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_error_default)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .build();

    }

    /**
     * Cancel only dismisses the popup; confirm sends the delete request for the stored id and then
     * dismisses it. The presenter reloads the list after a successful delete.
     */
    private void initPop() {

        final View viewDesp = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(viewDesp)
                .setIsShowCircleBackground(true)
                .create();

        TextView tvTitle = (TextView) viewDesp.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) viewDesp.findViewById(R.id.tv_content);
        tv_content.setText("是否取消订阅");
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) viewDesp.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) viewDesp.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mvpPresenter.onLoadDelRssWhere(id);
                popWindow.dismiss();
            }
        });
    }

}
