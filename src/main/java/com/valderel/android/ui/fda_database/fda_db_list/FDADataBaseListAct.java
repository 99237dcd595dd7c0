/*
 * Shows a paged list of database search results. The search parameters arrive as a map in the
 * launching intent, gain pageSize and page entries, and go to the presenter on start,
 * pull-to-refresh, load-more and error retry. onLoadData replaces or appends adapter rows
 * depending on page and stops load-more once the row count equals the reported total. A second
 * request for href yields rule codes joined into quanxian, which the right-hand button checks
 * before opening a VIP prompt, an email-binding prompt or the export screen. Tapping a row opens
 * the detail screen.
 */
package com.valderel.android.ui.fda_database.fda_db_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDBFDAResutl;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.fda_database.fda_database_detail.FDADataBase_DetailAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

public class FDADataBaseListAct extends BaseActivity<FDADataBaseListPresenter>
        implements FDADataBaseListDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;

    private AdapterDBFDAResutl adapter;
    /**
     * Request path from the intent's href extra, sent to instrumentinstrument02 and forwarded to
     * the detail and export screens.
     */
    private String href;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Request parameters; initInfo replaces this empty map with the intent's data extra when
     * present, and page is rewritten into it before each list request.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Starts at 1; refresh and error retry reset it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;
    private PopWindow mPopDataBase;
    private CustomPopWindow pop;
    /**
     * Rule codes from onLoadData02 joined with |, for example "2|4|"; null until that response
     * arrives with at least one common rule.
     */
    private String quanxian;
    private PopWindow checkemialwindow;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    /**
     * Total row count from the last list response, shown in tv_count and passed to the export
     * screen as num.
     */
    private int allnum = 0;

    @Override
    protected FDADataBaseListPresenter createPresenter() {
        return new FDADataBaseListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fda_db);
        ButterKnife.bind(this);
        initInfo();
        initRecResult();
        // Both requests go out only after initInfo has filled hashMap and href and initRecResult
        // has created the adapter that onLoadData writes into; the popups are built next, before
        // any click can reach them.
        mvpPresenter.OnFdaDrugDB(hashMap);
        mvpPresenter.instrumentinstrument02(href);
        initPop();
        mPopDataBase();
        initReadPop();

    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        setOnStateListener(this);
        // A missing data extra falls back to an empty map so the put calls below still work.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        href = getIntent().getStringExtra("href");
        // Page size 10: with a total of 25, pages 1, 2 and 3 bring 10, 10 and 5 rows, and after
        // page 3 the adapter holds 25, equal to the count, so load-more is switched off.
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // The right-hand icon opens the dropdown built in initPop, which is assigned later in
        // onCreate but before any click.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        String title = getIntent().getStringExtra("title");
        // Tapping the title shows the popup built by PopDataBase.
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    /**
     * Dropdown with three entries, each starting its activity and then dismissing the popup; the
     * background dims to alpha 0.8 while it is shown.
     */
    public void initPop() {
        View view = View.inflate(this, R.layout.layout_drap_list, null);
        view.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        view.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });

        view.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();

            }
        });
        pop = new CustomPopWindow.PopupWindowBuilder(this)

                .setView(view)

                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }

    @Override
    public void onLoadData(FDADataBaseListModel model) {
        pageStateManager.showContent();
        // The total is read before the code check, whenever the response carries a list.
        if (model.getData() != null && model.getData().getList() != null) {
            // Displayed as 共N条, meaning N items in total.
            tv_count.setText(new StringBuffer().append("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        // Only code 200 with a non-empty res list changes the list; an empty page leaves rows and
        // load-more state untouched and shows no empty view.
        if (model.getCode() == 200) {
            if (model.getData().getList() != null) {
                if (model.getData().getList().getRes().size() > 0) {
                    liebiaoLiner.setVisibility(View.VISIBLE);
                    // refreshComplete receives the number of rows just received.
                    recResultList.refreshComplete(model.getData().getList().getRes().size());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // Page 1 replaces the rows so that refresh and retry do not duplicate them;
                    // later pages append.
                    if (page == 1) {
                        adapter.setDataList(model.getData().getList().getRes());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addAll(model.getData().getList().getRes());
                        adapter.notifyDataSetChanged();
                    }
                    // Exact equality with the total ends paging: refreshComplete(0) and then
                    // setNoMore(true) disable load-more until onRefresh enables it again.
                    if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                        recResultList.refreshComplete(0);
                        recResultList.setNoMore(true);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // Each common rule's ruleint is appended with a trailing |, so rules 2 and 4 give "2|4|";
        // a null or empty list leaves quanxian unchanged. model.getData() must be non-null.
        if (model.getData().getNorules() != null) {
            if (model.getData().getNorules().getCommon() != null && model.getData().getNorules().getCommon().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                    stringBuffer.append("" + model.getData().getNorules().getCommon().get(i).getRuleint());
                    stringBuffer.append("|");
                }
                quanxian = stringBuffer.toString();
            }

        }
    }

    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterDBFDAResutl(this);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        recResultList.setLoadMoreFooter(coustomLoad, true);
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the request, so the presenter sees the next page number in
                // hashMap.
                page += 1;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnFdaDrugDB(hashMap);
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and re-enables the load-more that onLoadData may have
                // turned off; the page-1 response then replaces the rows.
                page = 1;
                recResultList.setNoMore(false);  //把之前加载更多中关闭的加载再打开
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnFdaDrugDB(hashMap);

            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes adapter.getDataList() directly. The extra key sponsorname
                // carries the row's submission status date, and href and title are passed through
                // from this screen's intent.
                FDADataBaseListModel.DataBean.ListBean.ResBean item = adapter.getDataList().get(position);
                Intent intent = new Intent(getApplicationContext(), FDADataBase_DetailAct.class);
                intent.putExtra("applno", String.valueOf(item.getApplno()));
                intent.putExtra("sponsorname", item.getSubmissionstatusdate());
                intent.putExtra("name", String.valueOf(item.getDrugname()));
                intent.putExtra("href", getIntent().getStringExtra("href"));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);

            }
        });


    }


    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNetError() {
        // Error and empty states both hide the list container liebiaoLiner; a later non-empty page
        // shows it again.
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showError();
    }

    @Override
    public void onShowNull() {
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showEmpty();
    }


    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {
        // Retrying from the error state restarts at page 1 with the current filters.
        page = 1;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OnFdaDrugDB(hashMap);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // quanxian is searched with indexOf, so a 4 anywhere in the joined codes leads to the VIP
        // prompt. Otherwise a null or empty email shows the bind-email prompt, and only a bound
        // email opens the export screen.
        if (quanxian != null && quanxian.indexOf("4") != -1) {
            PopVipShow.popshow(this);
        } else {
            if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                checkemialwindow.show();
            } else {
                Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                // The map includes the current page value, and num carries the total from the last
                // list response.
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("url", getIntent().getStringExtra("href"));
                intent.putExtra("num",allnum);
                startActivity(intent);
            }

        }


    }

    /**
     * Builds the alert shown when no email is bound: cancel only dismisses, while confirm
     * dismisses and opens BindEmail_Act for a result with request code 17.
     */
    private void initReadPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("你还未绑定邮箱！");
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_cancel.setText("取消");
        tv_comfir.setText("去绑定邮箱");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkemialwindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkemialwindow.dismiss();
                Intent intent = new Intent(getApplicationContext(), BindEmail_Act.class);
                startActivityForResult(intent, 17);
            }
        });
    }

}
