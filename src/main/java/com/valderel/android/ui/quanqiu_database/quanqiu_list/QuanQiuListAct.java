/*
 * Shows one page-by-page list of database search results, reached with a filter map, a database
 * href and a title in the launching intent. onCreate binds the views, then initInfo sends the
 * first page request and a separate rule request for the href through the presenter, whose
 * callbacks come back as onLoadData and onLoadData02. The shared hashMap carries the filters plus
 * pageSize and page, and every refresh, load-more or retry rewrites its page entry before
 * requesting again, so the page field and that map must stay in step. The rule string from
 * onLoadData02 and the total count from onLoadData later decide what the export button does.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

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
import com.valderel.android.adapter.AdapterQuanQiuList;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.quanqiu_database.quanqiu_deitls.QuanQiuDetilsAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

/**
 * Serves as the view for QuanQiuListPresenter and as the listener for taps on the empty and error
 * page states.
 */
public class QuanQiuListAct extends BaseActivity<QuanQiuListPresenter> implements QuanQiuListDate.View, BaseActivity.OnStateListener {

    /**
     * The adapter actually installed on the LRecyclerView; it wraps adapter, which owns the row
     * data, so both are notified when rows change.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    AdapterQuanQiuList adapter;
    QuanQiuListModel model;
    @BindView(R.id.quanqiu_recycle)
    LRecyclerView recResultList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_export)
    TextView tvExport;
    /**
     * 1-based page index of the latest request; refresh and retry reset it to 1, load-more
     * increments it, and it is copied into hashMap's page entry before each request.
     */
    private int page = 1;
    private CustomPopWindow pop;
    /**
     * Request filters from the intent's data extra; this same map object goes to the presenter on
     * every request and to the export screen.
     */
    private HashMap<String, String> hashMap;
    private PopWindow mPopDataBase;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    private String href;
    private String title;
    /**
     * Rule values joined as text, such as 2|4| ; it stays null until onLoadData02 receives at
     * least one rule.
     */
    private String quanxian;
    private PopWindow checkemialwindow;
    /**
     * Total row count from the latest response that had data, sent to the export screen as num; 0
     * until then.
     */
    private int allnum = 0;

    @Override
    protected QuanQiuListPresenter createPresenter() {
        return new QuanQiuListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quanqiu_list);
        ButterKnife.bind(this);
        // initInfo has to run after ButterKnife.bind because it uses recResultList; the pop
        // windows its click listeners show are built by the next calls, which works because those
        // fields are only read when tapped.
        initInfo();
        initPop();
        mPopDataBase();
        initReadPop();

    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        initRecResult();
        // The caller's filter keys are kept as they are; only pageSize and page are added, so
        // everything else goes to the server unchanged.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        href = getIntent().getStringExtra("href");
        title = getIntent().getStringExtra("title");
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // The list request and the rule request run independently, so their responses can arrive
        // in either order.
        mvpPresenter.quanqiudata(hashMap);
        mvpPresenter.instrumentinstrument02(href);
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is assigned in initPop, which onCreate runs right after initInfo, so it
                // exists before the icon can be tapped.
                pop.showAsDropDown(v, 0, 0);
            }
        });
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
     * Builds the overflow menu with three entries; each starts its screen and then closes the
     * menu.
     */
    public void initPop() {
        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();

    }

    /**
     * Receives every list response that is not an empty first page; the count text and allnum
     * update whenever data is present, even if the page has no rows.
     */
    @Override
    public void onLoadData(QuanQiuListModel model) {
        this.model = model;
        if (model.getData() != null) {
            tvCount.setText(new StringBuffer().append("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        adapter.notifyDataSetChanged();
        // A code-200 page with rows changes the list; an empty or failed page only ends the
        // refresh, and on page 1 clears the list.
        if (model.getCode() == 200 && model.getData() != null && model.getData().getList().getRes().size() > 0) {
            liebiaoLiner.setVisibility(View.VISIBLE);
            recResultList.refreshComplete(model.getData().getList().getRes().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page == 1) {
                adapter.setDataList(model.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(model.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            }

            // Stops paging once every row is loaded: with a count of 25 and pageSize 10, the
            // adapter holds 10, then 20, then 25 rows, and the third page sets no-more.
            if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                recResultList.refreshComplete(0);
                recResultList.setNoMore(true);
            }
        } else {
            // refreshComplete(0) ends the spinner or footer without adding rows; on later pages
            // the rows already shown are kept.
            recResultList.refreshComplete(0);
            if (page == 1) {
                adapter.getDataList().clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // Only the common rule list is read; when it is empty, quanxian keeps its previous value,
        // which is null on first load.
        if (model.getData().getNorules() != null && model.getData().getNorules().getCommon() != null && model.getData().getNorules().getCommon().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                // Each rule value is followed by a separator, so rules 2 and 4 produce 2|4| .
                stringBuffer.append("" + model.getData().getNorules().getCommon().get(i).getRuleint());
                stringBuffer.append("|");
            }
            quanxian = stringBuffer.toString();
        }

    }

    /**
     * Switches the page state back to content; the presenter calls this on every successful list
     * response before delivering it.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    /**
     * Hides the list and count bar behind the empty state; the presenter uses it for an empty
     * first page, a failed first page and an unusable rule response.
     */
    @Override
    public void onShowNull() {
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showError();
    }

    @Override
    public void onClickEmpty() {

    }

    /**
     * Retrying from the error state restarts at page 1 with the same filters.
     */
    @Override
    public void onClickErr() {
        page = 1;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.quanqiudata(hashMap);
    }

    /**
     * Sets up the list with a refresh header and a load-more footer; the load-more and refresh
     * listeners below drive paging through page and hashMap.
     */
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterQuanQiuList(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setLoadMoreFooter(new CoustomLoad(getApplicationContext()), true);
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page; onLoadData then appends its rows because page is no
                // longer 1.
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.quanqiudata(hashMap);
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clears the no-more flag set when all rows were loaded, so load-more works again
                // after a refresh.
                recResultList.setNoMore(false);
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.quanqiudata(hashMap);
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row, passing the database href and title
                // along with the row's id, type, status and names; id and type are sent as
                // strings.
                Intent intent = new Intent(getApplicationContext(), QuanQiuDetilsAct.class);
                intent.putExtra("href", href);
                intent.putExtra("id", "" + adapter.getDataList().get(position).getId());
                intent.putExtra("type", "" + adapter.getDataList().get(position).getType());
                intent.putExtra("higheststatus", adapter.getDataList().get(position).getHigheststatus());
                intent.putExtra("title", adapter.getDataList().get(position).getName());
                intent.putExtra("dbtitle", title);
                intent.putExtra("englisttitle", adapter.getDataList().get(position).getEnglishname());
                startActivity(intent);
            }
        });
    }

    /**
     * Export goes through three checks in order: a rule value containing 4 shows the VIP popup, a
     * missing or empty account email shows the bind prompt, and only otherwise does the export
     * screen open.
     */
    @OnClick(R.id.tv_export)
    public void onViewClicked() {
        // The test is a substring search on the joined text, so any rule whose digits include 4,
        // such as 14 in 1|14|, also matches.
        if (quanxian!=null&&quanxian.indexOf("4")!=-1){
            PopVipShow.popshow(QuanQiuListAct.this);
        }
        else if (App.app.getUserInfo().getEmail()==null||App.app.getUserInfo().getEmail().equals("")){
           checkemialwindow.show();
        }else{
            Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
            // The map sent still holds the page entry of the latest request alongside the filters.
            intent.putExtra("hashMap", hashMap);
            intent.putExtra("url", getIntent().getStringExtra("href"));
            intent.putExtra("num", allnum);
            startActivity(intent);
        }
    }
    /**
     * Builds the prompt shown when exporting without a bound email; cancel only closes it, while
     * confirm closes it and opens the email binding screen.
     */
    private void initReadPop() {
        //获取对话框视图
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        //创建对话框并设置PopWindow风格
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        TextView tv_content=(TextView)view.findViewById(R.id.tv_content);
        tv_content.setPadding(10,0,10,0);
        tv_content.setText("你还未绑定邮箱！");
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir=(TextView)view.findViewById(R.id.tv_comfir);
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
                // Started for a result with request code 0x11 (17), so the outcome comes back to
                // this activity.
                startActivityForResult(intent, 0x11);
            }
        });
    }


}
