/*
 * Shows paged Martindale search results in a pull-to-refresh list, and lets the user open a
 * record, export the result set, or reach other screens from a drop-down menu. onCreate reads the
 * search map from the launching intent and builds the list, the menus and the email alert. It then
 * asks the presenter for page 1 of the search and for the database info named by href. onLoadData
 * replaces or appends rows depending on page, and onLoadData02 fills outdata and quanxian. The
 * shared hashMap is both the request parameters and the query handed to the export screen, so its
 * page entry must follow the page field.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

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
import com.valderel.android.adapter.AdapterMartindaleResutl;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.modle.MartindalePrepDataBaseModel;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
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

public class MartindaleDataBaseList extends BaseActivity<MartindaleDataBasePresenter> implements
        MartindaleDataBaseDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    /**
     * Current page number: at 1 the next response replaces the list, and above 1 it appends. Every
     * change must be copied into hashMap's page entry, which the presenter also reads to decide
     * whether to show the empty page.
     */
    private int page = 1;
    /**
     * Request parameters taken from the launching intent, also passed to the export screen when
     * exporting.
     */
    private HashMap<String, String> hashMap;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private AdapterMartindaleResutl adapter;
    private String title;
    private String href;
    private CustomPopWindow pop;
    private PopWindow mPopDataBase;
    /**
     * Total hit count from the latest search response; it stays 0 until one arrives and goes to
     * the export screen as num.
     */
    private int allnum = 0;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Taken from the database info response in onLoadData02 and passed to export as outnum; it is
     * 0 until that response arrives.
     */
    private int outdata = 0;
    /**
     * Rule numbers from the database info response, each followed by a bar, so rules 2 and 4 give
     * "2|4|". It stays null when the response lists none, which lets export go ahead.
     */
    private String quanxian;

    @Override
    protected MartindaleDataBasePresenter createPresenter() {
        return new MartindaleDataBasePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_drug_db);
        ButterKnife.bind(this);
        // initInfo must run first, because it loads hashMap and sets the page and pageSize entries
        // that the search at the end sends.
        initInfo();
        initRecResult();
        // The menus and the email alert are built before any request, so their click handlers find
        // their windows already created.
        initPop();
        mPopDataBase();
        initReadPop();
        // Both requests go out together and may answer in either order; export reads whatever
        // allnum and outdata hold at click time.
        mvpPresenter.OnMartindaleSearch(hashMap);
        mvpPresenter.instrumentinstrument02(href);
    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        setOnStateListener(this);
        // The caller must put a HashMap under the data extra, because the map is cast and then
        // written to a few lines below.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        href = getIntent().getStringExtra("href");
        title = getIntent().getStringExtra("title");
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // The right-hand icon opens the drop-down menu built in initPop, and the title opens the
        // database picker built in mPopDataBase.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.showAsDropDown(view, 0, 0);
            }
        });
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopDataBase.show();
            }
        });
    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase =  popDataBase.mPopDataBase(this);
    }

    /**
     * Builds the drop-down menu with links to the main, feedback and help screens; each link
     * starts its screen and then closes the menu.
     */
    public void initPop() {
        //相当于initview，这里是返回一个view赋给contentView
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        // 牵扯到点击事件
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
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
     * Sets up the list with a divider, a custom refresh header and a load-more footer, plus the
     * paging listeners that call the presenter.
     */
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_2)
                .setColorResource(R.color.c_ef)
                .setLeftPadding(R.dimen.between_mppd_0_5)
                .setRightPadding(R.dimen.between_mppd_0_5)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterMartindaleResutl(this);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        recResultList.setLoadMoreFooter(coustomLoad, true);
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more advances page and writes it into hashMap before requesting, so that
                // onLoadData appends the response.
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnMartindaleSearch(hashMap);
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and clears the no-more flag set when the total was
                // reached, so that load-more works again.
                page = 1;
                recResultList.setNoMore(false);
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnMartindaleSearch(hashMap);
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the shared detail screen for the tapped row, passing its href, its id as
                // text, its name and a fixed database title.
                Intent itent = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                itent.putExtra("href", adapter.getDataList().get(position).getHref());
                itent.putExtra("id", adapter.getDataList().get(position).getId() + "");
                itent.putExtra("title",adapter.getDataList().get(position).getName());
                itent.putExtra("dbtitle","马丁代尔大药典");
                startActivity(itent);
            }
        });
    }

    /**
     * Export button: when quanxian contains the character 4 the VIP prompt is shown instead;
     * otherwise a bound email is required, or the bind-email alert appears.
     */
    @OnClick(R.id.bt_xfwj_down)
    public void onViewClicked() {
        // indexOf looks for the character anywhere in the string, so "2|4|" blocks export, while
        // null or "1|3|" lets it go ahead.
        if (quanxian != null && quanxian.indexOf("4") != -1) {
            PopVipShow.popshow(MartindaleDataBaseList.this);
        } else {
            if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                // The export screen gets the current query, the fixed key martindale, the total
                // hit count and outdata.
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("url", "martindale");
                intent.putExtra("num", allnum);
                intent.putExtra("outnum", outdata);
                startActivity(intent);
            } else {
                checkemialwindow.show();
            }
        }
    }

    private PopWindow checkemialwindow;

    /**
     * Builds the alert shown when no email is bound; confirm closes it and opens the bind-email
     * screen for a result with request code 17.
     */
    private void initReadPop() {

        View mView = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(mView)
                .setIsShowCircleBackground(true)
                .create();
        ((TextView) mView.findViewById(R.id.tv_title)).setText("提示");
        TextView tv_content = (TextView) mView.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("你还未绑定邮箱！");
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) mView.findViewById(R.id.tv_comfir);
        tv_cancel.setText("取消");
        tv_comfir.setText("去绑定邮箱");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkemialwindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkemialwindow.dismiss();
                Intent intent = new Intent(getApplicationContext(), BindEmail_Act.class);
                startActivityForResult(intent, 17);
            }
        });
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNetError() {
        // Errors and empty results hide liebiaoLiner, and onLoadData shows it again once rows
        // arrive.
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showError();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
        liebiaoLiner.setVisibility(View.GONE);
    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {
        // Retrying after an error restarts from page 1.
        page = 1;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OnMartindaleSearch(hashMap);
    }


    /**
     * Applies one page of search results. With null data it only shows the content page and
     * returns; otherwise it updates the count label and allnum before placing the rows.
     */
    @Override
    public void onLoadData(MartindaleDataBaseModel listBean) {
        pageStateManager.showContent();
        if (listBean.getData() == null) {
            return;
        }
        tv_count.setText(new StringBuffer().append("共").append(listBean.getData().getList().getCount()).append("条").toString());
        allnum = listBean.getData().getList().getCount();
        // An empty res list only ends the refresh, and on page 1 clears the list.
        if (listBean.getCode() == 200 && listBean.getData() != null && listBean.getData().getList().getRes().size() > 0) {
            liebiaoLiner.setVisibility(View.VISIBLE);
            // Ends the refresh or load-more animation and reports how many rows came in.
            recResultList.refreshComplete(listBean.getData().getList().getRes().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page == 1) {
                adapter.setDataList(listBean.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(listBean.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            }
            // Paging stops once the list holds count rows: with count 23 and pageSize 10, page 3
            // brings the list to 23, so setNoMore(true) follows.
            if (adapter.getDataList().size() == listBean.getData().getList().getCount()) {
                recResultList.refreshComplete(0);
                recResultList.setNoMore(true);
            }
        } else {
            recResultList.refreshComplete(0);
            if (page == 1) {
                adapter.getDataList().clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadData(MartindalePrepDataBaseModel bean) {

    }

    /**
     * Stores outdata and rebuilds quanxian from the common no-rules list; when that list is null
     * or empty, quanxian keeps its previous value.
     */
    @Override
    public void onLoadData02(InstrumentDataBaseModel listBean) {
        outdata = listBean.getData().getOutdata();
        if (listBean.getData().getNorules() != null && listBean.getData().getNorules().getCommon() != null && listBean.getData().getNorules().getCommon().size() > 0) {
            StringBuffer sb_wei_quan = new StringBuffer();
            for (int i = 0; i < listBean.getData().getNorules().getCommon().size(); i++) {
                sb_wei_quan.append(listBean.getData().getNorules().getCommon().get(i).getRuleint() + "");
                sb_wei_quan.append("|");
            }
            quanxian = sb_wei_quan.toString();
        }
    }
}
