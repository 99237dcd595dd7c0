/*
 * Shows Martindale preparation search results and pages through them with the presenter, ten rows
 * per request. The query map arrives in the intent as "data" and gets page and pageSize keys. The
 * same map is reused for every request, so the page field and the map's "page" entry must change
 * together. The first load, pull-to-refresh and error retry ask for page 1, which replaces the
 * adapter list, while load-more asks for the next page, which is appended. A second request on
 * href supplies an export allowance and a "|"-joined rule string, which the right title button
 * uses to choose between a VIP prompt, the export screen and an email-binding prompt.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.valderel.android.adapter.AdapterMartindalePrepResutl;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.modle.MartindalePrepDataBaseModel;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

public class MartindalePrepDataBaseList extends BaseActivity<MartindaleDataBasePresenter> implements MartindaleDataBaseDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    /**
     * Query parameters sent with each search. The export screen receives this same map, including
     * whatever "page" value it holds at that moment.
     */
    private HashMap<String, String> hashMap;

    // 当前页码
    private int page = 1;
    // 数据总条数
    private int allnum = 0;
    /**
     * Export allowance taken from the second request's data. It stays 0 until that response
     * arrives and is passed on as "outnum".
     */
    private int outdata = 0;
    /**
     * 设置适配器
     */
    private AdapterMartindalePrepResutl adapter;
    //包装adapter
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Popup built by PopDataBase and shown when the title is tapped.
     */
    private PopWindow mPopDataBase;
    private String href;

    /**
     * Rule numbers joined by "|", or null while no non-empty rule list has been received. Null is
     * handled like a string without "4".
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
        // initInfo must run before the presenter calls below, because it reads hashMap and href
        // from the intent. initReadPop must run before the right title can be tapped, because
        // onViewClicked shows its window.
        initInfo();
        mPopDataBase();
        initRecResult();
        initReadPop();
        mvpPresenter.OnMartindalePrepSearch(hashMap);
        mvpPresenter.instrumentinstrument02(href);
    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        setOnStateListener(this);
        // Expects a HashMap of strings under "data". If it is missing, the put calls below throw
        // NullPointerException on the null map.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        href = getIntent().getStringExtra("href");
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        setTitle("马丁代尔大药典", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }

    /*结果列表*/
    private void initRecResult() {
        // 如果需要分隔线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_2)
                .setColorResource(R.color.c_ef)
                .setLeftPadding(R.dimen.between_mppd_0_5)
                .setRightPadding(R.dimen.between_mppd_0_5)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterMartindalePrepResutl(this);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setLoadMoreFooter(new CoustomLoad(getApplicationContext()), true);
        // 设置上拉加载更多监听
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so the next onLoadData sees page
                // greater than 1 and appends instead of replacing.
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnMartindalePrepSearch(hashMap);
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes onLoadData replace the list. Clearing noMore lets the
                // footer load again after an earlier response marked the end.
                page = 1;
                recResultList.setNoMore(false);
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnMartindalePrepSearch(hashMap);
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MartindalePrepDataBaseModel.DataBean.ListBean.ResBean bean = adapter.getDataList().get(position);
                // The detail screen receives the row's href, its id as a string, its getSbm value
                // as the title, and the fixed database title.
                Intent intent = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                intent.putExtra("href", adapter.getDataList().get(position).getHref());
                intent.putExtra("id", "" + adapter.getDataList().get(position).getId());
                intent.putExtra("title", adapter.getDataList().get(position).getSbm());
                intent.putExtra("dbtitle", "马丁代尔大药典");
                startActivity(intent);
            }
        });
    }

    /**
     * 数据多样化类型提示
     */
    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNetError() {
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
        // A retry after a network error restarts from page 1, so the result replaces the list
        // instead of being appended.
        page = 1;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OnMartindalePrepSearch(hashMap);
    }

    @Override
    public void onLoadData(MartindaleDataBaseModel model) {

    }

    @Override
    public void onLoadData(MartindalePrepDataBaseModel model) {
        pageStateManager.showContent();
        // The total is read from any response that has a list, even one whose code is not 200.
        // This keeps the header text and allnum, later sent as "num", on the server's count.
        if (model.getData() != null && model.getData().getList() != null) {
            tv_count.setText(new StringBuffer("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        if (model.getCode() == 200 && model.getData() != null) {
            if (model.getData().getList().getRes().size() > 0) {
                liebiaoLiner.setVisibility(View.VISIBLE);

                // Ends the running refresh or load-more and passes it this page's row count.
                recResultList.refreshComplete(model.getData().getList().getRes().size());
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Page 1 replaces the rows and any later page appends. For example, with pageSize
                // 10 and a count of 25, the list grows to 10, then 20, then 25.
                if (page == 1) {
                    adapter.setDataList(model.getData().getList().getRes());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(model.getData().getList().getRes());
                    adapter.notifyDataSetChanged();
                }
                // When the loaded rows equal the server count, the footer is switched to no-more.
                // In the 25-row example this happens once page 3 brings the list to 25.
                if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                    recResultList.refreshComplete(0);
                    recResultList.setNoMore(true);
                }
            } else {
                // An empty res list only ends the refresh, and on page 1 clears the list.
                recResultList.refreshComplete(0);
                if (page == 1) {
                    adapter.getDataList().clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // outdata is read before the null checks below, so getData must be non-null here.
        outdata = model.getData().getOutdata();
        if (model.getData().getNorules() != null) {
            if (model.getData().getNorules().getCommon() != null) {
                if (model.getData().getNorules().getCommon().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each rule's number is followed by "|", so rules 2 and 4 give "2|4|".
                    for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                        stringBuffer.append("" + model.getData().getNorules().getCommon().get(i).getRuleint());
                        stringBuffer.append("|");
                    }
                    quanxian = stringBuffer.toString();
                }
            }
        }
    }

    private PopWindow checkemialwindow;

    @OnClick(R.id.tv_right_title)
    public void onViewClicked() {
        if (quanxian != null) {
            // This is a substring test for "4" on the joined string. On a match only the VIP popup
            // is shown.
            if (quanxian.indexOf("4") != -1) {
                PopVipShow.popshow(this);
            } else {
                // Without a "4" rule, a non-empty email is required. With one, the export screen
                // gets the query map, the fixed url value "zhiji", the total count and the export
                // allowance. Otherwise the bind-email prompt appears.
                if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                    Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                    intent.putExtra("hashMap", hashMap);
                    intent.putExtra("url", "zhiji");
                    intent.putExtra("num", allnum);
                    intent.putExtra("outnum", outdata);
                    startActivity(intent);
                } else {
                    checkemialwindow.show();
                }
            }
        } else {
            // The same email check and export launch as above, used while no rule string is
            // present.
            if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("url", "zhiji");
                intent.putExtra("num", allnum);
                intent.putExtra("outnum", outdata);
                startActivity(intent);
            } else {
                checkemialwindow.show();
            }
        }

    }

    /**
     * 监测邮箱是否存在
     */
    private void initReadPop() {
        // The alert view is inflated once and kept in checkemialwindow. Cancel only dismisses it,
        // and the confirm button dismisses it and opens the email-binding screen for a result.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        TextView tv_tip_content = view.findViewById(R.id.tv_content);
        tv_tip_content.setPadding(10, 0, 10, 0);
        tv_tip_content.setText("你还未绑定邮箱！");
        tv_tip_content.setTextSize(14);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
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
