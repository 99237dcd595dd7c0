/*
 * Shows a paged, sortable and filterable result list for one tender database, built from a query
 * map passed in the intent under "data" and a database address under "href". onCreate builds the
 * list and popups, then asks the presenter for the database configuration and the sort options
 * with that href. OnRank keeps the sortable columns, and onLoadData02 starts page 1 and records
 * restricted feature codes in quanxian. Every list request goes through
 * mvpPresenter.OnTenderDB(hashMap), so sort, filter, refresh and load-more all work by editing the
 * shared hashMap and the page counter before calling it. onLoadData then replaces the rows when
 * page is 1 and appends them otherwise.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.valderel.android.adapter.AdapterDBTenderResutl;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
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
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TenderDataBaseListAct extends BaseActivity<TenderDataBaseListPresenter> implements TenderDataBaseListDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;
    /**
     * Holds the result rows shown in recResultList; onLoadData replaces or appends to its list,
     * and the item click reads from it by position.
     */
    private AdapterDBTenderResutl adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Filter fields for the secondary-filter popup, taken from onLoadData; the popup's clear
     * button and onShowNull reset each field's pos to null.
     */
    private ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayListScreen = new ArrayList<>();
    AdapterDataBaseKeySrceenResutl adapter02;
    /**
     * Sortable columns, holding only tableconf entries whose order is "1", added by OnRank;
     * setCheckstr and setIscheck on these entries record the current sort so the next sort popup
     * shows it.
     */
    private ArrayList<InstrumentDataBaseModel.DataBean.TableconfBean> arrayList = new ArrayList<>();
    /**
     * Page number sent as "page" in hashMap; at 1 the next onLoadData replaces the list, above 1
     * it appends. Every path that changes sort or filter resets it to 1.
     */
    private int page = 1;
    private CustomPopWindow pop;
    private PopWindow mPopDataBase, checkemialwindow;

    /**
     * Query parameters shared by every list request: initInfo adds pageSize and page, sort adds or
     * removes "order", the filter adds or removes "filter_condition", and export hands the whole
     * map on.
     */
    private HashMap<String, String> hashMap;
    private String title;
    /**
     * Index in arrayList of the last chosen sort column, so its check flag can be cleared when
     * another one is picked.
     */
    int lastpos = 0;
    private PopWindow popWindow;
    /**
     * Set by the filter popup's clear button and reset by its search button; while set, closing
     * the popup with no filter string reloads page 1 without "filter_condition".
     */
    private boolean ischcek = false;
    InstrumentDataBaseModel baseModel;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    @BindView(R.id.tv_export)
    TextView tvExport;
    private String quanxian; //受限功能编号，以“|”分隔：2排序，3二次筛选，4导出
    /**
     * Server total from the last response that had a list object, sent to the export screen as
     * "num".
     */
    private int allnum = 0;

    @Override
    protected TenderDataBaseListPresenter createPresenter() {
        return new TenderDataBaseListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list, popups and state listener are set up before the two requests, so the callbacks
        // find adapter and the popups already built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tender_db);
        ButterKnife.bind(this);
        initInfo();
        initRecResult();
        initPop();
        mPopDataBase();
        initReadPop();
        setOnStateListener(this);
        // Both requests use the database address from the "href" extra; their results arrive later
        // through the View callbacks.
        mvpPresenter.instrumentinstrument01(getIntent().getStringExtra("href"));
        mvpPresenter.OnRank(getIntent().getStringExtra("href"));
    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        // The caller must pass a HashMap under "data"; it is changed in place and becomes the
        // query for every later request.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        title = getIntent().getStringExtra("title");
        // Page size is fixed at 10 and the first request asks for page 1.
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // pop is assigned in initPop, which onCreate calls after initInfo; the listener reads it
        // only when tapped, so it is set by then.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        // Tapping the title shows the database popup built in mPopDataBase.
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }

    /**
     * Builds the database popup through PopDataBase and keeps it for the title click.
     */
    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }


    /**
     * Builds the dropdown menu behind the right icon; each of its three entries starts its screen
     * and then closes the menu.
     */
    public void initPop() {
        View view = View.inflate(this, R.layout.layout_drap_list, null);
        view.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //主页面
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });

        view.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //反馈
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        view.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //帮助
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // The menu darkens the background while open; its dismiss listener does nothing.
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
    public void onLoadData(TenderDataBaseListModel model, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayList) {
        // The filter popup is rebuilt only when this page has rows and a non-empty list of filter
        // fields came with it; each rebuild creates a new popWindow and adapter02.
        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().getRes().size() != 0 && arrayList != null && arrayList.size()!=0) {
            this.arrayListScreen = arrayList;
            initPopSrceen();
        }

        // The count label and allnum follow the server total whenever a list object is present, so
        // a count of 0 shows 共0条.
        if (model.getData() != null && model.getData().getList() != null) {
            tv_count.setText(new StringBuffer("共").append(model.getData().getList().getCount()).append("条").toString());

            allnum = model.getData().getList().getCount();
        }

        // The list changes only on code 200 with at least one row. Otherwise the refresh ends, and
        // on page 1 the list is cleared.
        if (model.getCode() == 200 && model.getData() != null && model.getData().getList() != null && model.getData().getList().getRes().size() > 0) {
            liebiaoLiner.setVisibility(View.VISIBLE);
            // Ends the refresh or load-more state with the number of rows this page brought.
            recResultList.refreshComplete(model.getData().getList().getRes().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Page 1 also clears the no-more flag so load-more works again after a fresh query.
            if (page == 1) {
                recResultList.setNoMore(false);
                adapter.setDataList(model.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(model.getData().getList().getRes());
                adapter.notifyDataSetChanged();
            }
            // When loaded rows equal the server total, for example 25 rows after pages of 10, 10
            // and 5 with a count of 25, the footer switches to no more and load-more stops asking.
            if (adapter.getDataList().size() == model.getData().getList().getCount()) {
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

    /**
     * Builds a fresh sort popup under the tapped view each time, listing the sortable columns from
     * arrayList with a thin divider; refresh and load-more are off in it.
     */
    public void initPopRank(View view) {
        View view1 = View.inflate(this, R.layout.layout_list, null);
        final AdapterIRankResutl adapter = new AdapterIRankResutl(getApplicationContext());
        LRecyclerView recyclerView;
        recyclerView = view1.findViewById(R.id.rcylist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider01 = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        recyclerView.addItemDecoration(divider01);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view1)
                .setIsShowCircleBackground(false)
                .show(view);
        // Picking an entry closes the popup, sets "order" or removes it when the string is empty,
        // resets to page 1 and reloads, then updates the label and the check flags.
        adapter.setOnClickPos(new AdapterIRankResutl.OnClickPos() {
            @Override
            public void onclick(int pos, String str, boolean isClick) {
                pop.dismiss();
                if (!str.equals("")) {
                    hashMap.put("order", str);
                } else {
                    hashMap.remove("order");
                }
                page = 1;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(hashMap);
                // The label comes from the popup's list, whose positions match arrayList because
                // it is built from it.
                tv_rank.setText(adapter.getDataList().get(pos).getLabel());
                // The direction is read from the order string: one containing "asc" marks asc,
                // otherwise one containing "desc" marks desc; any other string leaves the earlier
                // checkstr.
                if (str.indexOf("asc") != -1) {
                    arrayList.get(pos).setCheckstr("asc");
                } else if (str.indexOf("desc") != -1) {
                    arrayList.get(pos).setCheckstr("desc");
                }
                // The previous pick is unchecked first so at most one column stays checked; when
                // pos equals lastpos the next lines set it again.
                arrayList.get(lastpos).setIscheck(false);
                if (!str.equals("")) {
                    arrayList.get(pos).setIscheck(true);
                } else {
                    arrayList.get(pos).setIscheck(false);
                }
                lastpos = pos;
            }
        });

        // The popup lists a copy of the activity's arrayList, made as it opens, so check flags set
        // above show the next time the sort popup is built.
        adapter.setDataList(InstrumentDataBaseModel.DataBean.TableconfBean.asConfig(arrayList));
    }

    /**
     * Keeps the whole response for item clicks and adds to arrayList only columns whose order
     * equals "1"; entries with a null order are skipped.
     */
    @Override
    public void OnRank(InstrumentDataBaseModel model) {
        baseModel = model;
        for (final InstrumentDataBaseModel.DataBean.TableconfBean model_item : model.getData().getTableconf()) {
            if (model_item.getOrder() != null) {
                if (model_item.getOrder().equals("1")) {
                    arrayList.add(model_item);
                }
            }
        }

        // Row rules from norules.list reach the result adapter only when that list is present and
        // non-empty.
        if (model.getData().getNorules() != null && model.getData().getNorules().getList() != null && model.getData().getNorules().getList().size() > 0) {
            adapter.setListBeanList(model.getData().getNorules().getList());
        }

    }

    /**
     * Starts the list from page 1, then builds quanxian from the ruleint of each common rule, each
     * followed by "|", so rules 2 and 4 give "2|4|".
     */
    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        page = 1;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OnTenderDB(hashMap);
        // With no common rules quanxian keeps its earlier value, null at first, and onViewClicked
        // then blocks none of its three actions.
        if (model.getData().getNorules() != null && model.getData().getNorules().getCommon() != null && model.getData().getNorules().getCommon().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                stringBuffer.append(model.getData().getNorules().getCommon().get(i).getRuleint() + "");
                stringBuffer.append("|");
            }
            quanxian = stringBuffer.toString();
        }

    }

    /**
     * Builds the secondary-filter popup over arrayListScreen; it is created but not shown, and
     * tv_screen shows it. Clear, search, back and the dismiss callback all use
     * adapter02.getString(), where null means no filter is chosen.
     */
    public void initPopSrceen() {
        View view = View.inflate(this, R.layout.pop_srceen, null);
        LRecyclerView rec_list = view.findViewById(R.id.rec_list);
        TextView tv_clear = view.findViewById(R.id.tv_clear);
        TextView tv_search = view.findViewById(R.id.tv_search);
        ImageView comm_back_lable = view.findViewById(R.id.comm_back_lable);
        TextView comm_title = view.findViewById(R.id.comm_title);
        comm_back_lable.setVisibility(View.VISIBLE);
        comm_title.setText("二次筛选");
        DividerDecoration divider01 = new DividerDecoration.Builder(view.getContext())
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.white)
                .build();
        rec_list.addItemDecoration(divider01);

        adapter02 = new AdapterDataBaseKeySrceenResutl(view.getContext());
        rec_list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter02);
        rec_list.setAdapter(mLRecyclerViewAdapter);
        rec_list.setPullRefreshEnabled(false);
        rec_list.setLoadMoreEnabled(false);
        adapter02.setDataList(arrayListScreen);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the adapter, resets each field's pos to null and shows the
                // fields again, but sends no request; ischcek marks that a reload is owed if the
                // popup closes without a search.
                rec_list.removeAllViews();
                adapter02.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < arrayListScreen.size(); i++) {
                    arrayListScreen.get(i).setPos(null);
                }
                adapter02.setDataList(arrayListScreen);
                adapter02.notifyDataSetChanged();
                ischcek = true;
            }
        });
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false)
                .create();

        // Search sends adapter02's string as "filter_condition", or removes it when null, reloads
        // page 1 and clears ischcek so a later back or dismiss does not reload again.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                if (adapter02.getString() != null) {
                    hashMap.put("filter_condition", adapter02.getString());
                } else {
                    hashMap.remove("filter_condition");
                }
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(hashMap);
                popWindow.dismiss();
                ischcek = false;
            }
        });
        // Back reloads without the filter only after a clear with nothing chosen since; otherwise
        // it just closes the popup.
        comm_back_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ischcek && adapter02.getString() == null) {
                    page = 1;
                    hashMap.remove("filter_condition");
                    hashMap.put("page", String.valueOf(page));
                    mvpPresenter.OnTenderDB(hashMap);
                }
                popWindow.dismiss();
            }
        });
        // The same check runs when the popup is dismissed another way, so a cleared filter still
        // takes effect.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                if (ischcek && adapter02.getString() == null) {
                    page = 1;
                    hashMap.remove("filter_condition");
                    hashMap.put("page", String.valueOf(page));
                    mvpPresenter.OnTenderDB(hashMap);
                }
            }
        });

    }

    /**
     * Sets up the main list with a custom refresh header, a load-more footer and a divider between
     * rows.
     */
    private void initRecResult() {
        DividerDecoration divider01 = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider01);
        adapter = new AdapterDBTenderResutl(this, this);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setLoadMoreFooter(new CoustomLoad(getApplicationContext()), true);

        // Load more asks for the next page with the same query; onLoadData appends because page is
        // now above 1.
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(hashMap);
            }
        });
        // Pull to refresh restarts at page 1 and clears the no-more flag so paging can resume.
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(hashMap);
                recResultList.setNoMore(false);
            }
        });
        // A row opens the detail screen with its id, the database's infoconf, the title and href,
        // plus the detail rules only when they are non-empty.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TenderDataBaseListModel.DataBean.ListBean.ResBean item = adapter.getDataList().get(position);
                Intent intent = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("tableconf", (Serializable) baseModel.getData().getInfoconf());
                if (baseModel.getData().getNorules() != null && baseModel.getData().getNorules().getDetail() != null && baseModel.getData().getNorules().getDetail().size() > 0) {
                    intent.putExtra("norules", (Serializable) baseModel.getData().getNorules().getDetail());
                }
                intent.putExtra("dbtitle", title);
                intent.putExtra("href", getIntent().getStringExtra("href"));
                startActivity(intent);
            }
        });
    }


    /**
     * Each action shows the VIP prompt instead when its code appears in quanxian: 2 for sort, 3
     * for filter, 4 for export.
     */
    @OnClick({R.id.tv_export, R.id.tv_rank, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rank:
                if (quanxian != null && quanxian.indexOf("2") != -1) {
                    PopVipShow.popshow(this);
                } else {
                    initPopRank(view);
                }

                break;
            case R.id.tv_screen:
                if (quanxian != null && quanxian.indexOf("3") != -1) {
                    PopVipShow.popshow(this);
                } else if (popWindow != null) {
                    popWindow.show();
                }
                break;

            case R.id.tv_export:
                if (quanxian != null && quanxian.indexOf("4") != -1) {
                    PopVipShow.popshow(this);
                } else {
                    // Export needs a non-empty email on the current user; otherwise the bind-email
                    // prompt appears.
                    if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                        Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                        // The export screen gets the current query with its sort and filter, the
                        // database address and the server total.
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
     * Builds the alert shown when export is tapped without a bound email; cancel closes it and
     * confirm closes it and opens the bind-email screen.
     */
    private void initReadPop() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view1)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = view1.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        TextView tv_content = view1.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("你还未绑定邮箱！");
        tv_content.setTextSize(14);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view1.findViewById(R.id.tv_comfir);
        tv_cancel.setText("取消");
        tv_comfir.setText("去绑定邮箱");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                checkemialwindow.dismiss();
            }
        });

        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkemialwindow.dismiss();
                Intent intent = new Intent(TenderDataBaseListAct.this, BindEmail_Act.class);
                // Opened for a result with request code 17.
                startActivityForResult(intent, 17);
            }
        });

    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    /**
     * On an empty result the list area hides and the empty page shows; if filter fields exist
     * their choices are reset and the filter popup is rebuilt from the cleared fields.
     */
    @Override
    public void onShowNull() {
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showEmpty();
        if (arrayListScreen.size() > 0) {
            for (int i = 0; i < arrayListScreen.size(); i++) {
                arrayListScreen.get(i).setPos(null);
            }
            PutcheckUtil.delteall();
            initPopSrceen();
        }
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
     * Retry after a network error repeats only the configuration request with the same href, not
     * the OnRank request.
     */
    @Override
    public void onClickErr() {
        mvpPresenter.instrumentinstrument01(getIntent().getStringExtra("href"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the same PutcheckUtil.delteall call used when the filter is cleared or a result is
        // empty, so it also runs when the screen closes.
        PutcheckUtil.delteall();
    }
}
