/*
 * Shows a paged list of records from one database, chosen by the "href" extra, with
 * pull-to-refresh, load-more, a secondary filter popup, a sort popup, export and a navigation
 * menu. onCreate binds views, builds the popups, and asks the presenter for the table
 * configuration. When that arrives, onLoadData02 collects the sortable columns and the permission
 * codes, then requests the list. List pages come back through onLoadData or onLoadData04, which
 * replace the rows on page 1 and append them otherwise. One shared hashMap holds the request
 * parameters (page, pageSize, filter_condition, order), and every reload path edits it before
 * calling ondataduobiao with duobiaoid as the target.
 */
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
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
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.adapter.AdapterBaojianFoodlist;
import com.valderel.android.adapter.AdapterIRankResutl;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsAct;
import com.valderel.android.ui.fda_database.fda_database_detail.Chinese_chengpi_DetilAct;
import com.valderel.android.ui.fda_database.fda_database_detail.FDADataBase_DetailAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.PopVipShow;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the presenter's View callbacks and the page-state listener, so loading, empty and
 * error screens and their retry clicks are routed here.
 */
public class BaoJianShiPingDBListAct extends BaseActivity<BaoJianShiPinDataBasePresenter> implements BaoJianShiPinDataBaseDate.View, BaseActivity.OnStateListener {
    /**
     * Stub for the no-permission panel, inflated only by noproession.
     */
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    /**
     * Container of the list and its header controls; it is hidden on no-permission, empty and
     * network-error results and shown again when a page has rows.
     */
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    /**
     * Wraps adapter so LRecyclerView can add its refresh header and load-more footer; it is
     * notified after each successful page.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Last list response seen by onLoadData04.
     */
    BaoJianShiPinDataBaseModel model;
    /**
     * Table configuration from onLoadData02; the yaopinzhongbiao item click reads its infoconf and
     * norules, so that click needs this response to have arrived.
     */
    InstrumentDataBaseModel model02;
    @BindView(R.id.baojianfood_recycle)
    LRecyclerView recResultList;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_export)
    TextView tvExport;
    AdapterBaojianFoodlist adapter;
    /**
     * One-based page number sent as "page"; refresh, filter, sort and error retry reset it to 1,
     * and load-more adds 1.
     */
    private int page = 1;
    /**
     * Request parameters taken from the "data" extra; the extra must be present, because initInfo
     * writes to the map at once.
     */
    private HashMap<String, String> hashMap;
    /**
     * Database key from the intent; it picks the request target, the detail screen opened on a
     * click and the export key.
     */
    private String href;
    private CustomPopWindow pop;
    private String title;
    private PopWindow mPopDataBase;
    /**
     * Sortable columns (tableconf entries whose order is "1"), shown by the rank popup and holding
     * each column's check state and direction.
     */
    private ArrayList<InstrumentDataBaseModel.DataBean.TableconfBean> arrayList = new ArrayList<>();
    /**
     * Filter options passed into onLoadData; the filter popup lists them, and clearing resets each
     * option's pos to null.
     */
    private ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayListScreen = new ArrayList<>();
    /**
     * Filter popup; initPopSrceen creates it, and a new one replaces it each time that method
     * runs.
     */
    private PopWindow popWindow;
    AdapterDataBaseKeySrceenResutl adapter02;
    /**
     * Index in arrayList of the sort column checked last, so the next choice can uncheck it; it
     * starts at 0.
     */
    int lastpos = 0;

    @Override
    protected BaoJianShiPinDataBasePresenter createPresenter() {
        return new BaoJianShiPinDataBasePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Building the popups after the content view is bound matters, because their listeners use
        // bound views such as tvRank and recResultList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_baojianfood_list);
        ButterKnife.bind(this);
        initInfo();
        initPop();
        initReadPop();
        mPopDataBase();
    }

    /**
     * Request target passed to ondataduobiao. It is href for "report" and "qxzhuce", or the
     * "kuozhan_href" extra when "isfrom" is "kuozhan".
     */
    private String duobiaoid;

    private void initInfo() {
        // Sets the text of the empty state and wires the list to the page-state manager before any
        // request goes out.
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        initRecResult();
        setOnStateListener(this);
        // href must not be null, because a switch on a null String throws NullPointerException.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        href = getIntent().getStringExtra("href");
        // Requests the table configuration; its callback, onLoadData02, later sends the list
        // request with the current duobiaoid.
        mvpPresenter.instrumentinstrument02(href);
        title = getIntent().getStringExtra("title");
        // Page size is fixed at 10 rows, and the paging tests compare the rows loaded so far
        // against the server's total count.
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        // For "report" the first page is requested here as well as from onLoadData02. For
        // "qxzhuce" only the target is set, and the request waits for onLoadData02. For example,
        // href "report" with isfrom "kuozhan" sends the kuozhan_href value as the target.
        switch (href) {
            case "report":
                duobiaoid = "report";
                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                }
                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                break;
            case "qxzhuce":
                duobiaoid = "qxzhuce";
                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                }
                break;
        }
        // The right icon drops the navigation menu (pop) down below itself.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.showAsDropDown(view, 0, 0);
            }
        });
        // Tapping the title opens the database menu built by mPopDataBase.
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }

    /**
     * 菜单列表
     */
    private void mPopDataBase() {
        // The PopDataBase helper builds the menu that the title click shows.
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }


    /**
     * Rebuilds the filter popup from arrayListScreen, replacing adapter02 and popWindow.
     * onLoadData calls it when a page with rows brings filter options, and onShowNull calls it
     * after the selections are reset.
     */
    public void initPopSrceen() {
        View view = View.inflate(this, R.layout.pop_srceen, null);
        final LRecyclerView rec_list = (LRecyclerView) view.findViewById(R.id.rec_list);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_search = (TextView) view.findViewById(R.id.tv_search);
        ImageView comm_back_lable = (ImageView) view.findViewById(R.id.comm_back_lable);
        TextView comm_title = (TextView) view.findViewById(R.id.comm_title);
        comm_back_lable.setVisibility(View.VISIBLE);
        comm_title.setText("二次筛选");

        DividerDecoration divider = new DividerDecoration.Builder(view.getContext())
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.white)
                .build();
        rec_list.addItemDecoration(divider);
        adapter02 = new AdapterDataBaseKeySrceenResutl(view.getContext());
        rec_list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter02);
        rec_list.setAdapter(mLRecyclerViewAdapter);
        // The filter list is a fixed set, so paging gestures are off.
        rec_list.setPullRefreshEnabled(false);
        rec_list.setLoadMoreEnabled(false);
        adapter02.setDataList(arrayListScreen);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear drops the views and adapter rows, calls PutcheckUtil.delteall, sets each
                // option's pos to null, and then rebinds the same options so they show as
                // unselected.
                rec_list.removeAllViews();
                adapter02.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < arrayListScreen.size(); i++) {
                    arrayListScreen.get(i).setPos(null);
                }
                adapter02.setDataList(arrayListScreen);
                adapter02.notifyDataSetChanged();
                // Marks that the selection was cleared without a search, so that closing the popup
                // with nothing selected reloads the unfiltered list.
                ischcek = true;
            }
        });

        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false)
                .create();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search restarts at page 1 and sends adapter02.getString() as filter_condition; a
                // null value removes the key, so the server gets no filter.
                page = 1;
                if (adapter02.getString() != null) {
                    hashMap.put("filter_condition", adapter02.getString());
                } else {
                    hashMap.remove("filter_condition");

                }


                hashMap.put("page", String.valueOf(page));
                switch (href) {
                    case "report":
                        duobiaoid = "report";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                    case "qxzhuce":
                        duobiaoid = "qxzhuce";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                }
                popWindow.dismiss();
                // Once a search has run, closing the popup no longer triggers a reload.
                ischcek = false;
            }
        });
        comm_back_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back reloads only if Clear was pressed and nothing has been chosen since. In
                // that case filter_condition is dropped and page 1 is requested. In any case the
                // popup is dismissed.
                if (ischcek) {
                    if (adapter02.getString() == null) {
                        page = 1;

                        hashMap.remove("filter_condition");

                        hashMap.put("page", String.valueOf(page));

                        switch (href) {
                            case "report":
                                duobiaoid = "report";
                                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                                }
                                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                                break;
                            case "qxzhuce":
                                duobiaoid = "qxzhuce";
                                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                                }
                                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                                break;
                        }
                    }

                }

                popWindow.dismiss();

            }
        });

        // The dismiss callback runs the same check as back, so closing the popup by other means
        // also reloads the unfiltered list after a Clear.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                if (ischcek) {
                    if (adapter02.getString() == null) {
                        page = 1;

                        hashMap.remove("filter_condition");

                        hashMap.put("page", String.valueOf(page));

                        switch (href) {
                            case "report":
                                duobiaoid = "report";
                                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                                }
                                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                                break;
                            case "qxzhuce":
                                duobiaoid = "qxzhuce";
                                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                                }
                                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                                break;
                        }
                    }

                }
            }
        });
    }


    /**
     * Builds the drop-down menu behind the right icon. Each of its three entries starts its screen
     * and then dismisses the menu.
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
        // The background dims to an alpha of 0.8 while the menu is shown.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();


    }

    /**
     * Sets up the main list: a 10-unit divider, the custom refresh header and load-more footer,
     * and the click routing to detail screens.
     */
    private void initRecResult() {

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterBaojianFoodlist(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setLoadMoreFooter(new CoustomLoad(getApplicationContext()), true);
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onLoadData or onLoadData04 appends the rows
                // because page is no longer 1.
                page = page + 1;
                hashMap.put("page", String.valueOf(page));

                switch (href) {
                    case "report":
                        duobiaoid = "report";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                    case "qxzhuce":
                        duobiaoid = "qxzhuce";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                }
            }
        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the no-more flag so the footer can load again, then requests page
                // 1, whose rows replace the list.
                recResultList.setNoMore(false);
                page = 1;
                hashMap.put("page", String.valueOf(page));

                switch (href) {
                    case "report":
                        duobiaoid = "report";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                    case "qxzhuce":
                        duobiaoid = "qxzhuce";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;

                }

            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes adapter.getDataList() directly. "bjsp" has no break, so it
                // falls through to the qixie group and opens InstrumentDataBaseDetilsAct with the
                // row's href, id and name.
                switch (href) {
                    case "bjsp":

                    case "qixie":
                    case "huazhuang":
                    case "bjspcf":

                        Intent intent = new Intent(BaoJianShiPingDBListAct.this, InstrumentDataBaseDetilsAct.class);
                        intent.putExtra("href", adapter.getDataList().get(position).getHref());
                        intent.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intent.putExtra("title", adapter.getDataList().get(position).getName());
                        intent.putExtra("dbtitle", title);
                        startActivity(intent);
                        break;
                    case "fdadrug":
                        Intent intentFda = new Intent(getApplicationContext(), FDADataBase_DetailAct.class);
                        intentFda.putExtra("applno", String.valueOf(adapter.getDataList().get(position).getApplno()));
                        intentFda.putExtra("sponsorname", adapter.getDataList().get(position).getSubmissionstatusdate());
                        intentFda.putExtra("name", String.valueOf(adapter.getDataList().get(position).getDrugname()));
                        intentFda.putExtra("href", getIntent().getStringExtra("href"));
                        intentFda.putExtra("title", getIntent().getStringExtra("title"));
                        startActivity(intentFda);
                        break;
                    case "cfdadrug":

                        Intent intentCfda = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                        intentCfda.putExtra("href", adapter.getDataList().get(position).getHref());
                        intentCfda.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intentCfda.putExtra("title", adapter.getDataList().get(position).getName());
                        intentCfda.putExtra("dbtitle", title);
                        // The country extra gets the row's guojiazhongwen text, except when
                        // getCountry() is 1, where a fixed label is sent.
                        if (adapter.getDataList().get(position).getCountry() != 1) {
                            intentCfda.putExtra("counrty", adapter.getDataList().get(position).getGuojiazhongwen());
                        } else {
                            intentCfda.putExtra("counrty", "国产");
                        }
                        startActivity(intentCfda);
                        break;
                    case "martindale":
                        Intent intentMartindale = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                        intentMartindale.putExtra("href", adapter.getDataList().get(position).getHref());
                        intentMartindale.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intentMartindale.putExtra("title", adapter.getDataList().get(position).getName());
                        intentMartindale.putExtra("dbtitle", "马丁代尔大药典");
                        startActivity(intentMartindale);
                        break;

                    case "zhiji":
                        Intent intentZhiji = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                        intentZhiji.putExtra("href", adapter.getDataList().get(position).getHref());
                        intentZhiji.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intentZhiji.putExtra("title", adapter.getDataList().get(position).getZfm());
                        intentZhiji.putExtra("dbtitle", "马丁代尔大药典");
                        startActivity(intentZhiji);
                        break;
                    case "yaopinzhongbiao":

                        Intent intentYaopin = new Intent(getApplicationContext(), InstrumentDataBaseDetilsAct.class);
                        // Unlike the other cases, id is put without string concatenation, and the
                        // table layout and no-permission rules come from model02 rather than from
                        // the row.
                        intentYaopin.putExtra("id", adapter.getDataList().get(position).getId());
                        intentYaopin.putExtra("tableconf", (Serializable) model02.getData().getInfoconf());
                        // norules detail is attached only when it holds at least one entry.
                        if (model02.getData().getNorules().getDetail() != null && model02.getData().getNorules().getDetail().size() > 0) {
                            intentYaopin.putExtra("norules", (Serializable) model02.getData().getNorules().getDetail());
                        }
                        intentYaopin.putExtra("dbtitle", title);
                        intentYaopin.putExtra("href", getIntent().getStringExtra("href"));
                        startActivity(intentYaopin);
                        break;
                    case "report":
                    case "qxzhuce":
                        // Both multi-table databases open DuoBiaoDetilsAct with the original href,
                        // not duobiaoid, and with country fixed at 0.
                        Intent intentDuobiao = new Intent(getApplicationContext(), DuoBiaoDetilsAct.class);
                        intentDuobiao.putExtra("href", href);
                        intentDuobiao.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intentDuobiao.putExtra("title", adapter.getDataList().get(position).getName());
                        intentDuobiao.putExtra("dbtitle", title);
                        intentDuobiao.putExtra("country",0);
                        startActivity(intentDuobiao);
                        break;
                    case "orangebook":
                        Intent intentOrange = new Intent(getApplicationContext(), Chinese_chengpi_DetilAct.class);
                        intentOrange.putExtra("id", "" + adapter.getDataList().get(position).getId());
                        intentOrange.putExtra("name", String.valueOf(adapter.getDataList().get(position).getDrugname()));
                        intentOrange.putExtra("href", getIntent().getStringExtra("href"));
                        intentOrange.putExtra("title", getIntent().getStringExtra("title"));
                        startActivity(intentOrange);
                        break;


                }


            }
        });

    }

    /**
     * True after Clear in the filter popup and false after Search; it decides whether closing the
     * popup reloads the unfiltered list.
     */
    private boolean ischcek = false;

    @OnClick({R.id.tv_screen, R.id.tv_rank, R.id.tv_export})
    public void onViewClicked(View view) {
        // Each control is checked against quanxian first. For example, with quanxian "2|4|" the
        // rank and export taps show the VIP popup, while screen opens the filter popup.
        switch (view.getId()) {
            case R.id.tv_screen:
                if (quanxian != null && quanxian.indexOf("3") != -1) {
                    PopVipShow.popshow(this);
                } else {
                    popWindow.show();
                }


                break;
            case R.id.tv_rank:
                if (quanxian != null && quanxian.indexOf("2") != -1) {
                    PopVipShow.popshow(this);

                } else {
                    // The rank popup needs at least one sortable column; otherwise a toast is
                    // shown.
                    if (arrayList.size() == 0) {
                        ToastUtils.showShort(this, "暂时还没有数据！");
                    } else {
                        initPopRank(view);
                    }

                }

                break;
            case R.id.tv_export:

                if (quanxian != null && quanxian.indexOf("4") != -1) {
                    PopVipShow.popshow(this);

                } else {
                    // Export needs a non-empty email on the current user, or else the bind-email
                    // alert opens.
                    if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                        Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                        // The export screen gets the current request map, so it sees the same
                        // filter, order and page keys as the list.
                        intent.putExtra("hashMap", hashMap);
                        // export key of the database, href itself stays unchanged
                        String url = href;
                        // For example, both "bjsp" and "bjspcf" export as "cfdafood", and
                        // "martindale" exports as "fdadrug".
                        switch (href) {
                            case "bjsp":
                                url = "cfdafood";
                                break;
                            case "bjspcf":
                                url = "cfdafood";
                                break;
                            case "huazhuang":
                                url = "cosmetic";
                                break;
                            case "qixie":
                                url = "cfdaqixie";
                                break;
                            case "fdadrug":
                                url = "fdadrug";
                                break;
                            case "martindale":
                                url = "fdadrug";
                                break;
                            case "zhiji":
                                url = "zhiji";
                                break;
                            case "qxzhuce":
                                url = "qxzhuce";
                                break;

                        }
                        intent.putExtra("url", url);
                        // Passes the total row count from the last list response and the outdata
                        // value from the table configuration.
                        intent.putExtra("num", allnum);
                        intent.putExtra("outnum", outdata);
                        startActivity(intent);
                    } else {
                        checkemialwindow.show();
                    }
                }


                break;
        }
    }

    /**
     * Builds and shows the sort drop-down anchored under the tapped view. The callback applies the
     * chosen order, reloads page 1 and records the check state in arrayList.
     */
    public void initPopRank(View view) {
        View view1 = View.inflate(this, R.layout.layout_list, null);
        final AdapterIRankResutl adapter = new AdapterIRankResutl(getApplicationContext());
        LRecyclerView recycler = (LRecyclerView) view1.findViewById(R.id.rcylist);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        recycler.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(mLRecyclerViewAdapter);
        // The sort list is a fixed set, so refresh and load-more are off.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        final PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view1)
                .setIsShowCircleBackground(true)
                .show(view);
        adapter.setOnClickPos(new AdapterIRankResutl.OnClickPos() {
            @Override
            public void onclick(int pos, String order, boolean isClick) {
                pop.dismiss();
                // An empty order string means no sorting, so the key is removed rather than sent
                // empty.
                if (!order.equals("")) {
                    hashMap.put("order", order);

                } else {
                    hashMap.remove("order");
                }

                page = 1;
                hashMap.put("page", String.valueOf(page));
                // The rank button then shows the label of the chosen row.
                tvRank.setText(adapter.getDataList().get(pos).getLabel());
                switch (href) {
                    case "report":
                        duobiaoid = "report";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                    case "qxzhuce":
                        duobiaoid = "qxzhuce";
                        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                            duobiaoid = getIntent().getStringExtra("kuozhan_href");
                        }
                        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                        break;
                }
                // pos indexes both the popup list and arrayList, so both must keep the same order.
                // For example, choosing pos 2 with an order containing "desc" after pos 0 unchecks
                // entry 0, marks entry 2 checked with direction desc, and sets lastpos to 2.
                if (order.indexOf("asc") != -1) {
                    arrayList.get(pos).setCheckstr("asc");
                } else if (order.indexOf("desc") != -1) {
                    arrayList.get(pos).setCheckstr("desc");
                }
                // The previous column is unchecked before the new one is checked; when pos equals
                // lastpos, the later lines leave the final state.
                arrayList.get(lastpos).setIscheck(false);
                if (!order.equals("")) {
                    arrayList.get(pos).setIscheck(true);
                } else {
                    arrayList.get(pos).setIscheck(false);
                }


                lastpos = pos;
            }
        });
        // The adapter lists a copy of arrayList, made as the popup opens, so the check and direction
        // state persist the next time the popup opens.
        adapter.setDataList(InstrumentDataBaseModel.DataBean.TableconfBean.asConfig(arrayList));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        model02 = model;
        outdata = model.getData().getOutdata();
        // Keeps only columns with order "1"; a null order is skipped and does not throw.
        for (InstrumentDataBaseModel.DataBean.TableconfBean model_item : model.getData().getTableconf()) {
            if (model_item.getOrder() != null) {
                if (model_item.getOrder().equals("1")) {
                    arrayList.add(model_item);
                }
            }
        }
        // tvRank is made visible only when there is something to sort by.
        if (arrayList.size() > 0) {
            tvRank.setVisibility(View.VISIBLE);
        }
        // Joins each common rule's ruleint with a trailing "|". For example, ruleints 2 and 4 give
        // "2|4|", which onViewClicked searches for codes 2, 3 and 4.
        if (model.getData().getNorules() != null && model.getData().getNorules().getCommon() != null && model.getData().getNorules().getCommon().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < model.getData().getNorules().getCommon().size(); i++) {
                stringBuffer.append("" + model.getData().getNorules().getCommon().get(i).getRuleint());
                stringBuffer.append("|");
            }
            quanxian = stringBuffer.toString();
        }
        if (model.getData().getNorules() != null && model.getData().getNorules().getList() != null && model.getData().getNorules().getList().size() > 0) {
            // Row-level rules go to the list adapter, and only when the list is non-empty.
            adapter.setListBeanList(model.getData().getNorules().getList());
        }
        mvpPresenter.ondataduobiao(duobiaoid, hashMap);
    }

    /**
     * Total row count from the last list response; export passes it as "num".
     */
    private int allnum = 0;
    /**
     * outdata from the table configuration; export passes it as "outnum".
     */
    private int outdata = 0;

    @Override
    public void onLoadData04(BaoJianShiPinDataBaseModel model) {
        this.model = model;
        if (model.getData() != null) {
            // The count label reads the total from the response. For example, a count of 25 shows
            // that number between the two label characters.
            tvCount.setText(new StringBuffer().append("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        adapter.notifyDataSetChanged();
        if (model.getCode() == 200) {
            if (model.getData() != null) {
                if (model.getData().getList().getRes().size() != 0) {
                    liebiaoLiner.setVisibility(View.VISIBLE);
                    recResultList.refreshComplete(model.getData().getList().getRes().size());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // Page 1 replaces the rows, and later pages are appended.
                    if (page == 1) {
                        adapter.setDataList(model.getData().getList().getRes());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addAll(model.getData().getList().getRes());
                        adapter.notifyDataSetChanged();
                    }
                    // With a count of 25 and pageSize 10, pages 1 to 3 give 10, 20 and 25 rows,
                    // and at 25 the footer switches to no more.
                    if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                        recResultList.refreshComplete(0);
                        recResultList.setNoMore(true);
                    }
                } else {
                    // An empty page, a missing data object or a code other than 200 all stop the
                    // footer and mark no more.
                    recResultList.refreshComplete(0);
                    recResultList.setNoMore(true);
                }
            } else {
                recResultList.refreshComplete(0);
                recResultList.setNoMore(true);
            }
        } else {
            recResultList.refreshComplete(0);
            recResultList.setNoMore(true);
        }
    }

    @Override
    public void onLoadData(BaoJianShiPinDataBaseModel model, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayList) {
        if (model.getData().getList() != null) {
            if (model.getData().getList().getRes().size() != 0) {
                if (arrayList != null && arrayList.size() != 0) {
                    // The passed list itself becomes arrayListScreen, so the filter popup edits
                    // those option objects.
                    arrayListScreen = arrayList;
                    initPopSrceen();
                    tvScreen.setVisibility(View.VISIBLE);
                }
            }
        }

        if (model.getData().getList() != null) {
            tvCount.setText(new StringBuffer().append("共").append(model.getData().getList().getCount()).append("条").toString());
            allnum = model.getData().getList().getCount();
        }
        // Same paging as onLoadData04, but an empty page or a code other than 200 is not handled
        // here, so the footer state is left as it was.
        if (model.getCode() == 200) {
            if (model.getData().getList() != null) {
                if (model.getData().getList().getRes().size() > 0) {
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
                    if (adapter.getDataList().size() == model.getData().getList().getCount()) {
                        recResultList.refreshComplete(0);
                        recResultList.setNoMore(true);
                    }
                }
            }


        }
    }


    /**
     * Permission codes joined with "|", built in onLoadData02; while it is null, no control is
     * gated.
     */
    private String quanxian;

    @Override
    public void noproession() {
        liebiaoLiner.setVisibility(View.GONE);
        try {

            // A ViewStub can be inflated only once. A later call throws because the stub has left
            // its parent, and the catch then just sets the visibility.
            View view = viewstubTest.inflate();
            TextView tv_nopression_state02 = (TextView) view.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = (TextView) view.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopVipShow.showcall(BaoJianShiPingDBListAct.this);

                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaoJianShiPingDBListAct.this, ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideLoading() {
        // Loading has finished, so the page-state manager switches to the content view.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        liebiaoLiner.setVisibility(View.GONE);
        pageStateManager.showEmpty();
        recResultList.setNoMore(true);
        tvCount.setText(new StringBuffer().append("共").append("0").append("条").toString());

        // Filter selections are reset and the popup is rebuilt, so the user can loosen a filter
        // that matched nothing.
        if (arrayListScreen.size() > 0) {
            for (int i = 0; i < arrayListScreen.size(); i++) {
                arrayListScreen.get(i).setPos(null);
            }
            PutcheckUtil.delteall();
            initPopSrceen();
        }
    }

    /**
     * Total-count label, set from every list response and reset to zero on an empty result.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // PutcheckUtil.delteall runs on destroy as well as on clear and empty results.
        PutcheckUtil.delteall();
    }

    @Override
    public void onShowNetError() {
        liebiaoLiner.setVisibility(View.GONE);
        // Hides the list and shows the error state; a tap there reaches onClickErr.
        pageStateManager.showError();
    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {
        page = 1;
        hashMap.put("page", String.valueOf(page));

        switch (href) {
            case "report":
                duobiaoid = "report";
                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                }
                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                break;
            case "qxzhuce":
                duobiaoid = "qxzhuce";
                if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                    duobiaoid = getIntent().getStringExtra("kuozhan_href");
                }
                mvpPresenter.ondataduobiao(duobiaoid, hashMap);
                break;
        }
    }


    /**
     * Alert shown when export is tapped without a bound email.
     */
    private PopWindow checkemialwindow;

    /**
     * Builds the bind-email alert. Cancel only closes it, and confirm closes it and opens
     * BindEmail_Act for a result with request code 17.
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
        tv_content.setTextSize(14f);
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
