/*
 * Shows a paged, sortable list of drug database search results and lets the user open an entry,
 * change the sort order or export the results. The filter map from the launching intent is the
 * shared request state. Paging, sorting, refresh and retry all rewrite its page and order keys and
 * hand it to the presenter. Results come back through onLoadData, and sort options and rule codes
 * come back through OnRank. The rule codes decide whether the rank and export buttons open their
 * features or a VIP popup, so both presenter calls are made at the end of onCreate, after every
 * view and popup exists.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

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
import com.valderel.android.adapter.AdapterDBFDurgDAResutl;
import com.valderel.android.adapter.AdapterIRankResutl;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class DrugDataBaseList extends BaseActivity<DrugDataBasePresenter> implements DrugDataBaseDate.View, BaseActivity.OnStateListener {
    /**
     * Each common rule's ruleint followed by a pipe, built by OnRank; while it is null neither the
     * rank nor the export button is gated.
     */
    private String quanxian;
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    private PopWindow checkemialwindow;

    @Override
    protected DrugDataBasePresenter createPresenter() {
        return new DrugDataBasePresenter(this);
    }

    private AdapterDBFDurgDAResutl adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent with each request; onLoadData replaces the list on page 1 and
     * appends on any later page.
     */
    private int page = 1;
    /**
     * Request parameters sent on every load: the intent's data extra plus pageSize 10, the current
     * page, and order once a sort is chosen. The whole map is also passed to the export screen.
     */
    private HashMap<String, String> hashMap;
    private String title;
    private String href;
    private DurgDataBaseModel model;
    private CustomPopWindow pop;
    /**
     * Sort options collected by OnRank, with their check state and direction kept across popups
     * because each rank popup is rebuilt from this list.
     */
    private ArrayList<InstrumentDataBaseModel.DataBean.TableconfBean> arrayList = new ArrayList<>();
    /**
     * Index in arrayList of the last chosen sort option, so its check mark can be cleared when
     * another is picked; it starts at the first option.
     */
    int lastpos = 0;
    private PopWindow mPopDataBase;
    /**
     * Total result count from the latest response; it is passed to the export screen.
     */
    private int allnum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_drug_db);
        ButterKnife.bind(this);
        initInfo();
        initRecResult();
        initPop();
        mPopDataBase();
        initReadPop();
        // Both requests run only after initInfo has filled hashMap and the popups are built;
        // results return through onLoadData and OnRank.
        mvpPresenter.OncfdaDrugDataBase(hashMap);
        mvpPresenter.OnRank(getIntent().getStringExtra("href"));
    }

    /**
     * 实例化搜索详情信息
     */
    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        setOnStateListener(this);
        tvRank.setVisibility(View.VISIBLE);
        // A missing data extra yields an empty map, so a search with no filters still loads; the
        // paging keys are added either way.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        title = getIntent().getStringExtra("title");
        href = getIntent().getStringExtra("href");
        setTitle(title);
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // The right icon opens the navigation menu; pop is assigned later in onCreate by initPop,
        // but it is only read on click.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        // Tapping the title shows the database picker created in mPopDataBase.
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
     * 初始化弹窗信息
     */
    public void initPop() {
        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        // Each menu entry starts its screen and then dismisses the menu.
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
        //popupWindow初始化之后，任然可以添加setOnDismissListener来监听消失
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
     * Builds a fresh dropdown of sort options under the clicked view on every call. The local
     * adapter and mLRecyclerViewAdapter shadow the fields of the same names, so adapter below
     * means the sort list, not the result list.
     */
    public void initPopRank(View view) {
        View customView = View.inflate(this, R.layout.layout_list, null);
        AdapterIRankResutl adapter = new AdapterIRankResutl(getApplicationContext());
        LRecyclerView recycler = customView.findViewById(R.id.rcylist);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        recycler.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(mLRecyclerViewAdapter);
        // The sort list is fixed, so pull-to-refresh and load-more are turned off.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        final PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(customView)
                .setIsShowCircleBackground(false)
                .show(view);
        adapter.setOnClickPos(new AdapterIRankResutl.OnClickPos() {
            @Override
            public void onclick(int pos, String str, boolean isClick) {
                pop.dismiss();
                // An empty value means no sorting, so the order key is dropped. Any new choice
                // restarts at page 1 so the results are replaced, not appended.
                if (!str.equals("")) {
                    hashMap.put("order", str);
                } else {
                    hashMap.remove("order");
                }
                page = 1;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OncfdaDrugDataBase(hashMap);
                // The rank button takes the chosen option's label.
                tvRank.setText(adapter.getDataList().get(pos).getLabel());
                // The direction is read from the returned value: a value containing asc marks the
                // option asc, one containing desc marks it desc, and any other value leaves its
                // direction as it was.
                if (str.indexOf("asc") != -1) {
                    arrayList.get(pos).setCheckstr("asc");
                } else if (str.indexOf("desc") != -1) {
                    arrayList.get(pos).setCheckstr("desc");
                }
                // The previous choice is unchecked first, then the new one is checked unless it
                // cleared sorting. For example, with lastpos 0 and a pick of option 2 with a
                // value, option 0 is unchecked, option 2 is checked and lastpos becomes 2.
                arrayList.get(lastpos).setIscheck(false);
                if (!str.equals("")) {
                    arrayList.get(pos).setIscheck(true);
                } else {
                    arrayList.get(pos).setIscheck(false);
                }
                lastpos = pos;
            }
        });
        // Options are rebuilt from arrayList each time, so the check marks and directions set
        // above carry into the next popup.
        adapter.setDataList(InstrumentDataBaseModel.DataBean.TableconfBean.asConfig(arrayList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnRank(InstrumentDataBaseModel model) {
        // Only columns whose order is "1" become sort options; they are appended to whatever
        // arrayList already holds. getData() is read without a null check.
        for (InstrumentDataBaseModel.DataBean.TableconfBean model_item : model.getData().getTableconf()) {
            if (model_item.getOrder() != null) {
                if (model_item.getOrder().equals("1")) {
                    arrayList.add(model_item);
                }
            }
        }
        // For rules 2 and 4 the string becomes "2|4|"; with no common rules, quanxian keeps its
        // previous value.
        if (model.getData().getNorules() != null && model.getData().getNorules().getCommon() != null && model.getData().getNorules().getCommon().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                stringBuffer.append("" + model.getData().getNorules().getCommon().get(i).getRuleint());
                stringBuffer.append("|");
            }
            quanxian = stringBuffer.toString();
        }
    }

    /**
     * 初始哈搜索结果信息
     */
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterDBFDurgDAResutl(this);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setLoadMoreFooter(new CoustomLoad(getApplicationContext()), true);
        // Loading more bumps the page and resends the same filters and sort; onLoadData then
        // appends the rows.
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OncfdaDrugDataBase(hashMap);
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns the load-more footer back on after
                // setNoMore(true) has stopped it.
                page = 1;
                recResultList.setNoMore(false);
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OncfdaDrugDataBase(hashMap);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the result adapter's list directly; the id is sent as text, and
                // the database title travels along as dbtitle.
                DurgDataBaseModel.DataBean.ListBean.ResBean item = adapter.getDataList().get(position);
                Intent intent = new Intent(DrugDataBaseList.this, InstrumentDataBaseDetilsAct.class);
                intent.putExtra("href", adapter.getDataList().get(position).getHref());
                intent.putExtra("id", adapter.getDataList().get(position).getId() + "");
                intent.putExtra("title", adapter.getDataList().get(position).getName());
                intent.putExtra("dbtitle", title);
                // Only country 1 gets the fixed label; any other value sends the item's
                // guojiazhongwen text.
                if (item.getCountry() != 1) {
                    intent.putExtra("counrty", item.getGuojiazhongwen());
                } else {
                    intent.putExtra("counrty", "国产");
                }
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
        // On error and on empty the count and sort bar are hidden; onLoadData shows them again
        // when rows arrive.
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
        //重试事件
        page = 1;
        // Retry reloads from page 1 with the current filters and sort.
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OncfdaDrugDataBase(hashMap);
    }

    @Override
    public void onClickErr() {
    }

    @Override
    public void onLoadData(DurgDataBaseModel model) {
        this.model = model;
        // The total is read before the code check, whenever the response carries a list.
        if (model.getData() != null && model.getData().getList() != null) {
            tv_count.setText(new StringBuffer().append("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        // A non-200 code changes nothing beyond the count above, and a 200 reply with no rows
        // leaves the current list in place.
        if (model.getCode() == 200) {
            if (model.getData().getList() != null && model.getData().getList().getRes().size() > 0) {
                liebiaoLiner.setVisibility(View.VISIBLE);
                // Ends the running refresh or load-more with this page's row count.
                recResultList.refreshComplete(model.getData().getList().getRes().size());
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Page 1 (first load, refresh, sort or retry) replaces the list; later pages
                // append.
                if (page == 1) {
                    adapter.setDataList(model.getData().getList().getRes());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(model.getData().getList().getRes());
                    adapter.notifyDataSetChanged();
                }
                // Paging stops once every row is loaded. For example, with 23 results at 10 per
                // page, pages 1 and 2 give 20 rows, page 3 adds 3, and 23 equals the count, so no
                // more loads are requested. The sizes must match exactly.
                if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                    recResultList.refreshComplete(0);
                    recResultList.setNoMore(true);
                }
            }
        }
    }

    @OnClick({R.id.tv_rank, R.id.tv_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rank:
                // quanxian is searched as text, so this matches any rule value whose digits
                // include 2, not only 2 itself; a match shows the VIP popup instead of the sort
                // menu.
                if (quanxian != null && quanxian.indexOf("2") != -1) {
                    PopVipShow.popshow(this);

                } else {
                    // With no options from OnRank, either none returned or none arrived yet, a
                    // toast is shown instead of an empty popup.
                    if (arrayList.size() == 0) {
                        ToastUtils.showShort(this, "暂时还没有数据！");

                    } else {
                        initPopRank(view);
                    }

                }
                break;
            case R.id.tv_export:
                // The same substring test, with 4, gates export.
                if (quanxian != null && quanxian.indexOf("4") != -1) {
                    PopVipShow.popshow(this);
                } else {
                    // Export needs a non-empty email on the user; otherwise the prompt built by
                    // initReadPop offers to bind one.
                    if (!(App.app.getUserInfo().getEmail() == null) && !App.app.getUserInfo().getEmail().equals("")) {
                        Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                        // The export screen receives the current filters, including page and
                        // order, the database href and the total count.
                        intent.putExtra("hashMap", hashMap);
                        intent.putExtra("url", getIntent().getStringExtra("href"));
                        intent.putExtra("num", allnum);
                        startActivity(intent);
                    } else {
                        checkemialwindow.show();
                    }
                }
                break;
        }
    }

    /**
     * 创建提示弹窗
     */

    private void initReadPop() {
        // Builds the missing-email prompt once in onCreate; the export button shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("你还未绑定邮箱！");
        tv_content.setTextSize(14);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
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
                // Opens the email binding screen with request code 17.
                startActivityForResult(intent, 17);
            }
        });
    }
}
