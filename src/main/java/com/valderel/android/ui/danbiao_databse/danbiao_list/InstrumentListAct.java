/*
 * Shows one database's records as a paged list that can be sorted, filtered a second time,
 * collected, exported or visualised; the "href" extra names the database. onCreate requests the
 * table config with instrumentinstrument02(href). onLoadData02 then keeps the sortable columns,
 * the filter list and a "|"-joined permission string, and only after that issues the first list
 * request with OnTenderDB(duobiaoid, hashMap). Results return through onLoadData, which mixes ad
 * rows into each batch. Every list request shares the same hashMap of query parameters (page,
 * pageSize, order, filter_condition). Each new query resets page to 1 and adsize to 0 together
 * before it is sent.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.adapter.AdapterIRankResutl;
import com.valderel.android.adapter.AdapterInstrumentlist;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua.XiaoShoukeshihuaAct;
import com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua.ZhongBiaoKSHAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back through the InstrumentDataBaseListDate.View methods (onLoadData02,
 * onLoadData, onShowNull, noproession, onCollectStatus). OnStateListener sends taps on the empty
 * and error pages to onClickEmpty and onClickErr.
 */
public class InstrumentListAct extends BaseActivity<InstrumentDataBaseListPresenter> implements InstrumentDataBaseListDate.View, BaseActivity.OnStateListener {


    @BindView(R.id.instrument_list)
    LRecyclerView recResultList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_daochu)
    TextView tvDaochu;
    @BindView(R.id.liebiao_liner)
    LinearLayout liebiaoLiner;
    /**
     * Page number, starting at 1. Load-more adds one, and refresh, sort, filter and retry set it
     * back to 1. A response with a null JSON object takes one off again, so the next load-more
     * asks for the same page.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    AdapterInstrumentlist adapter;
    /**
     * Columns whose order flag is "1", taken from the table config, listed in the sort popup.
     * lastpos and the pos handed to the rank click handler both index this list.
     */
    private ArrayList<InstrumentDataBaseModel.DataBean.TableconfBean> arrayList = new ArrayList<>();
    /**
     * Filter items from the first response with a non-empty filter list; it stays null until then.
     * tv_screen is made visible only once it has been set.
     */
    private ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> array;
    private CustomPopWindow pop;
    private CheckBox checkBox;
    private String href;
    private String title;
    private PopWindow popWindow;
    /**
     * Query parameters taken from the intent's "data" extra. Every list request and the export
     * screen read this same map, so a key put here stays in effect for later pages until it is
     * removed.
     */
    private HashMap<String, String> hashMap;
    AdapterDataBaseKeySrceenResutl adapter02;
    DBHelpModel dbHelpModel;
    /**
     * Index in arrayList of the sort column picked last, so the next pick can clear its check mark
     * and direction.
     */
    int lastpos = 0;
    /**
     * Id passed to each OnTenderDB call. It is href unless the "isfrom" extra is "kuozhan", in
     * which case "kuozhan_href" is used instead.
     */
    private String duobiaoid;
    private PopWindow checkemialwindow;
    /**
     * Rule values from the config's norules.common, joined as for example "2|4|". Buttons check it
     * with a substring test for the digit of their feature.
     */
    private String quanxian;
    /**
     * Set when the filter popup's clear button is used and reset by its search button. While it is
     * set, closing the popup with no conditions left reloads the list without filter_condition.
     */
    private boolean ischcek = false;
    /**
     * Total count reported by the last successful response, handed to the export screen as "num".
     */
    private int allnum = 0;
    private int outdata = 0;
    private int isout = 0;
    /*二次筛选的筛选条件*/
    List<InstrumentDataBaseModel.DataBean.FilterBea> filterBeaList = new ArrayList<>();
    /**
     * Number of ad rows mixed into the list since page 1. The end-of-list test compares the
     * adapter size with count plus adsize.
     */
    int adsize = 0; // 广告size
    /** Set once the table config has arrived; a retry before that fetches the config again. */
    private boolean configLoaded = false;

    @Override
    protected InstrumentDataBaseListPresenter createPresenter() {
        return new InstrumentDataBaseListPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_instrumentlist);
        ButterKnife.bind(this);
        initRecResult();
        initInfo();
        initPop();
        setOnStateListener(this);
        initReadPop();
        // Only the config is requested here. The list itself is first requested from onLoadData02,
        // once the sort columns and permissions are known.
        mvpPresenter.instrumentinstrument02(href);
        mvpPresenter.ongetvip();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initInfo() {
        setNulltitle("暂无搜索结果，反馈给我们");
        showBackLable();
        init_view(recResultList);
        showLoading();
        ImageView iv_empty_state = (ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state);
        iv_empty_state.setImageResource(R.drawable.icon_null_default);
        // The later put calls need this extra to be present. The same map is then shared by every
        // request this screen makes.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        href = getIntent().getStringExtra("href");
        // Both branches set duobiaoid to href. The "instruct" database only hides the two export
        // buttons.
        if (href.equals("instruct")) {
            tvExport.setVisibility(View.GONE);
            tvDaochu.setVisibility(View.GONE);
            duobiaoid = this.href;
        } else {
            duobiaoid = this.href;
        }
        // For these two databases the visualisation button (tvExport) is shown in place of the
        // bar's export button.
        if (href.equals("yaopinzhongbiao") || href.equals("ypxs")) {
            tvExport.setVisibility(View.VISIBLE);
            tvDaochu.setVisibility(View.GONE);
        }

        title = getIntent().getStringExtra("title");
        setTitle(title);


        if (getIntent().getStringExtra("isfrom") != null) {
            if (getIntent().getStringExtra("isfrom").equals("kuozhan")) {
                duobiaoid = getIntent().getStringExtra("kuozhan_href");
            }
        }
        // Page size is fixed at 10. The page value is sent as a string because the map holds only
        // strings.
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));

        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });

        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });
        // Looks up the help article for this database in the cached "dbhelp" JSON. Any failure,
        // such as a missing cache, is caught here and art_id stays 0.
        String json = SharePrenceHelper.getStringData("dbhelp");
        try {

            dbHelpModel = JsonUtils.jsonToObject(json, DBHelpModel.class);

            for (int i = 0; i < dbHelpModel.getData().getRes().size(); i++) {
                // For each entry, a match on "allhref" is tried first and a match on href only as
                // a fallback. The loop does not stop early, so the last matching entry sets
                // art_id.
                if (getIntent().getStringExtra("allhref") != null && getIntent().getStringExtra("allhref").equals(dbHelpModel.getData().getRes().get(i).getDbename())) {
                    adapter.setAllhref(getIntent().getStringExtra("allhref"));
                    art_id = dbHelpModel.getData().getRes().get(i).getArt_id();
                } else {
                    if (getIntent().getStringExtra("href").equals(dbHelpModel.getData().getRes().get(i).getDbename())) {
                        art_id = dbHelpModel.getData().getRes().get(i).getArt_id();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        popDataBase.mPopDataBase(this);
    }

    /**
     * Help article id found in initInfo. 0 means none was found, and the help entry then opens the
     * general help list.
     */
    int art_id;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with App.app.OnPause in onPause.
        App.app.starTime(this);
        // Re-syncs the collect box on each resume, because collecting may change from another
        // screen. The test matches href only as a whole entry of the stored "hrefs" string.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }


    /**
     * Builds the overflow menu that the title bar's right icon drops down: home, export, feedback,
     * collect and help.
     */
    public void initPop() {
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        View tv_main = contentView.findViewById(R.id.tv_main);

        tv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });

        TextView tv_daochu = (TextView) contentView.findViewById(R.id.tv_daochu);
        // The menu's export entry becomes visible only for these two databases; otherwise the
        // layout's default applies.
        if (href.equals("yaopinzhongbiao") || href.equals("ypxs")) {
            tv_daochu.setVisibility(View.VISIBLE);
        }
        tv_daochu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "4" in the permission string means export is restricted, so a VIP prompt opens
                // instead. With no bound email the user is asked to bind one first.
                if (quanxian != null && quanxian.indexOf("4") != -1) {
                    PopVipShow.popshow(InstrumentListAct.this);
                } else {
                    if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                        checkemialwindow.show();
                    } else {
                        // Passes the current query map, so the export uses the same sort and
                        // filter as the list, together with the counts and the export flags from
                        // the config.
                        Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                        intent.putExtra("hashMap", hashMap);
                        intent.putExtra("url", href);
                        intent.putExtra("num", allnum);
                        intent.putExtra("outnum", outdata);
                        intent.putExtra("isout", isout);
                        startActivity(intent);
                    }
                }
            }
        });
        View tv_feedback = contentView.findViewById(R.id.tv_feedback);
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        checkBox = (CheckBox) contentView.findViewById(R.id.cb_collection);
        // By the time this runs the click has already toggled the box. Checked sends 1 (collect)
        // and unchecked sends 2 (remove). onCollectStatus toggles the box back if the request
        // fails.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dissmiss();
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne(href, 1);
                } else {
                    mvpPresenter.onAddOne(href, 2);
                }
            }
        });
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
            checkBox.setChecked(true);
        }
        View tv_help = contentView.findViewById(R.id.tv_help);
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A help article found for this database opens directly. Otherwise the general
                // help screen opens.
                if (art_id != 0) {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", String.valueOf(art_id));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    startActivity(intent);
                    pop.dissmiss();
                } else {
                    Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                    startActivity(intent);
                    pop.dissmiss();
                }
            }
        });
        pop = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).enableBackgroundDark(true).setBgDarkAlpha(0.8f).setOnDissmissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }).create();
    }


    /**
     * Sets up the main list with a refresh header and a load-more footer. Both listeners reuse
     * duobiaoid and the shared hashMap.
     */
    private void initRecResult() {

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);

        recResultList.setLayoutManager(new LinearLayoutManager(this));
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterInstrumentlist(this, this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        recResultList.setLoadMoreFooter(coustomLoad, true); // 加载更多
        recResultList.setLoadMoreEnabled(true);
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only page changes on load-more, so sort and filter carry over to the next page.
                page++;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(duobiaoid, hashMap);
            }


        });
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and resets the ad count, because onLoadData replaces
                // the list when the response's page is 1. setNoMore(false) re-enables load-more
                // after an earlier end of list.
                page = 1;
                adsize = 0;
                hashMap.put("page", String.valueOf(page));
                mvpPresenter.OnTenderDB(duobiaoid, hashMap);
                recResultList.setNoMore(false);
            }
        });

    }


    /**
     * Opens a drop-down of the sortable columns below the tapped view. A pick sends a new page-1
     * request and updates the check flags stored in arrayList.
     */
    public void initPopRank(View view) {
        View vv = View.inflate(this, R.layout.layout_list, null);
        AdapterIRankResutl adapter = new AdapterIRankResutl(getApplicationContext());
        LRecyclerView rcylist = (LRecyclerView) vv.findViewById(R.id.rcylist);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);


        final PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(vv).setIsShowCircleBackground(false)
                .show(view);
        adapter.setOnClickPos(new AdapterIRankResutl.OnClickPos() {
            @Override
            public void onclick(int pos, String str, boolean isClick) {
                pop.dismiss();
                // An empty string from the adapter means no sort, so the order key is removed
                // rather than sent empty.
                if (!str.equals("")) {

                    hashMap.put("order", str);
                } else {
                    hashMap.remove("order");
                }
                page = 1;
                adsize = 0;
                hashMap.put("page", String.valueOf(page));

                mvpPresenter.OnTenderDB(duobiaoid, hashMap);


                tvRank.setText(adapter.getDataList().get(pos).getLabel());
                // Clears the previous pick before marking the new one. The direction comes from a
                // substring of str, with "asc" tested first. An empty str leaves the entry
                // unchecked.
                arrayList.get(lastpos).setIscheck(false);
                arrayList.get(lastpos).setCheckstr("");
                if (str.indexOf("asc") != -1) {
                    arrayList.get(pos).setCheckstr("asc");
                } else if (str.indexOf("desc") != -1) {
                    arrayList.get(pos).setCheckstr("desc");
                }
                if (!str.equals("")) {
                    arrayList.get(pos).setIscheck(true);
                } else {
                    arrayList.get(pos).setIscheck(false);
                }
                lastpos = pos;
                adapter.notifyDataSetChanged();

            }
        });

        // The popup adapter lists a copy of arrayList, made as it opens, so the flags set in the
        // click handler persist the next time this popup opens.
        adapter.setDataList(InstrumentDataBaseModel.DataBean.TableconfBean.asConfig(arrayList));

    }


    /**
     * Builds the second-filter popup over array. It runs each time onLoadData gets a non-empty
     * filter list, replacing popWindow and adapter02.
     */
    public void initPopSrceen() {

        View view = View.inflate(this, R.layout.pop_srceen, null);
        LRecyclerView recyclerView = (LRecyclerView) view.findViewById(R.id.rec_list);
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
        recyclerView.addItemDecoration(divider);
        adapter02 = new AdapterDataBaseKeySrceenResutl(view.getContext());


        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter02);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter02.setDataList(array);
        adapter02.notifyDataSetChanged();
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing wipes the selections kept in the adapter, in PutcheckUtil and in each
                // item's duppos, then lists the same items again. No request is sent until search,
                // back or dismiss.
                recyclerView.removeAllViews();
                adapter02.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < array.size(); i++) {
                    array.get(i).setDuppos(null);
                }
                adapter02.setDataList(array);

                adapter02.notifyDataSetChanged();
                ischcek = true;


            }
        });
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false).create();
        popWindow.isMatch();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                page = 1;
                adsize = 0;
                // A null from adapter02.getString() means no condition is selected, so
                // filter_condition is dropped and the unfiltered list is requested.
                if (adapter02.getString() != null) {
                    hashMap.put("filter_condition", adapter02.getString());
                    hashMap.put("page", String.valueOf(page));
                    mvpPresenter.OnTenderDB(duobiaoid, hashMap);
                } else {
                    hashMap.remove("filter_condition");
                    hashMap.put("page", String.valueOf(page));
                    mvpPresenter.OnTenderDB(duobiaoid, hashMap);
                }
                popWindow.dismiss();
                showLoading();
                ischcek = false;

            }
        });
        comm_back_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads only when the conditions were cleared and none were picked again, so
                // closing the popup without searching still drops the old filter.
                if (ischcek) {
                    if (adapter02.getString() == null) {
                        page = 1;
                        adsize = 0;
                        hashMap.remove("filter_condition");
                        hashMap.put("page", String.valueOf(page));
                        mvpPresenter.OnTenderDB(duobiaoid, hashMap);
                    }
                }

                popWindow.dismiss();

            }
        });
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {

                if (ischcek) {
                    if (adapter02.getString() == null) {
                        page = 1;
                        adsize = 0;
                        hashMap.remove("filter_condition");
                        hashMap.put("page", String.valueOf(page));
                        mvpPresenter.OnTenderDB(duobiaoid, hashMap);
                    }
                }
            }
        });
    }

    /**
     * 加载广告的index 由小到多
     */

    @Override
    public void onLoadData(ArrayList model, JSONObject obj, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arr) {
        // The adapter is given the database id and title on every response, before any rows are
        // set.
        adapter.setHerf(href);
        adapter.setDbtitle(title);
        // Requires arr to be non-null. The filter popup is rebuilt from it every time it is
        // non-empty.
        if (model != null && arr.size() != 0) {
            array = new ArrayList<RegistDataBaseModel.DataBean.ScrennListBean>();
            array = arr;
            initPopSrceen();
            tvScreen.setVisibility(View.VISIBLE);
        }
        try {
            if (obj != null) {
                // data.List is read before code is checked, so a response without it throws a
                // JSONException, which is caught below.
                JSONObject object = obj.getJSONObject("data").getJSONObject("List");
                if (obj.getInt("code") == 200) {
                    if (model.size() > 0) {
                        tvCount.setText(new StringBuffer("共").append(object.getInt("count")).append("条").toString());
                        allnum = object.getInt("count");

                        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getDbListAd() != null) {
                            int sss = 0;
                            // sss counts rows already shown, ads included. On page 1 it is 0 and
                            // adsize restarts.
                            if (page != 1) {
                                sss = adapter.getDataList().size();
                            } else {
                                sss = 0;
                                adsize = 0;
                            }


                            for (int i = 0; i < App.app.getAdDataBean().getDbListAd().size(); i++) {
                                // An ad whose place_id p lies strictly between sss and sss plus
                                // the batch size (p not 0) goes at index p minus sss. Example: 10
                                // rows shown, a batch of 10 and p = 15 put the ad at batch index
                                // 5, the 16th row overall. Each insertion grows model, which
                                // widens the range tested for later ads.
                                if (sss + model.size() > App.app.getAdDataBean().getDbListAd().get(i).getPlace_id() && sss < App.app.getAdDataBean().getDbListAd().get(i).getPlace_id() && App.app.getAdDataBean().getDbListAd().get(i).getPlace_id() != 0) {
                                    JSONObject adjson = new JSONObject();
                                    adjson.put("ad_img", App.app.getAdDataBean().getDbListAd().get(i).getAndroidcontent());
                                    adsize++;
                                    model.add(App.app.getAdDataBean().getDbListAd().get(i).getPlace_id() - sss, adjson);

                                } else if (model.size() + sss > 2 && sss + model.size() < App.app.getAdDataBean().getDbListAd().get(i).getPlace_id() && i == 0) {
                                    JSONObject adjson = new JSONObject();
                                    adsize++;
                                    adjson.put("ad_img", App.app.getAdDataBean().getDbListAd().get(i).getAndroidcontent());
                                    model.add(model.size(), adjson);
                                }
                            }
                        }


                        // The page number in the response, not the local counter, decides whether
                        // the list is replaced or appended to.
                        if (object.getInt("page") == 1) {
                            adapter.setDataList(model);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addAll(model);
                            adapter.notifyDataSetChanged();

                        }

                        // The list ends when the adapter's rows equal count plus the ads mixed in.
                        // Example: count 23 with 2 ads means 25 rows. When code is not 200 or the
                        // batch is empty, the list and the refresh state are left unchanged here.
                        if (adapter.getDataList().size() == object.getInt("count") + adsize) {
                            recResultList.refreshComplete(0);
                            recResultList.setNoMore(true);
                        } else {
                            recResultList.refreshComplete(model.size());
                        }
                    }
                }
            }else{
                // A null response object counts as a failed load: the footer is completed with no
                // rows and the page counter steps back.
                recResultList.refreshComplete(0);
                page--;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获得用户是否有下载/一次/二次/导出权限
    @Override
    public void onLoadData02(InstrumentDataBaseModel instrumentDataBaseModel) {

        // Lets onClickErr skip refetching the config on a retry.
        configLoaded = true;
        // Passed on to the visualisation screens by tv_export. It replaces the empty list set at
        // construction.
        filterBeaList = instrumentDataBaseModel.getData().getFilter();

        tvRank.setVisibility(View.VISIBLE);
        adapter.setBaseModel(instrumentDataBaseModel);
        // 接口中获取是否有下载权限
        outdata = instrumentDataBaseModel.getData().getOutdata();
        // Export stays available only when baseconf.outdata is 1.
        isout = instrumentDataBaseModel.getData().getBaseconf().getOutdata();
        if (isout != 1) {
            tvDaochu.setVisibility(View.GONE);
        }
        // arrayList is not cleared here. Inside the loop, tvRank's visibility follows whether
        // arrayList is non-empty after each column. With no columns at all, the VISIBLE set above
        // stays.
        for (InstrumentDataBaseModel.DataBean.TableconfBean model : instrumentDataBaseModel.getData().getTableconf()) {
            if (model.getOrder() != null && model.getOrder().equals("1")) {
                arrayList.add(model);
            }
            if (arrayList.size() > 0) {
                tvRank.setVisibility(View.VISIBLE);
            } else {
                tvRank.setVisibility(View.GONE);
            }
        }

        if (instrumentDataBaseModel.getData().getNorules() != null) {
            if (instrumentDataBaseModel.getData().getNorules().getCommon() != null && instrumentDataBaseModel.getData().getNorules().getCommon().size() > 0) {

                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < instrumentDataBaseModel.getData().getNorules().getCommon().size(); i++) {
                    stringBuffer.append(instrumentDataBaseModel.getData().getNorules().getCommon().get(i).getRuleint() + "").append("|");
                }
                // Example: rules 2 and 4 give "2|4|", which blocks sorting and export through the
                // substring checks.
                quanxian = stringBuffer.toString();
            }
        }
        // The first list request is made only now, with duobiaoid and the params prepared in
        // initInfo.
        mvpPresenter.OnTenderDB(duobiaoid, hashMap);

    }

    @Override
    public void noproession() {
        // Hides the list and shows the no-permission layout, whose buttons call support or open
        // the VIP application.
        liebiaoLiner.setVisibility(View.GONE);

        try {
            // A ViewStub can be inflated only once. A second call throws, and the catch then just
            // makes the already inflated layout visible again.
            View inflate = viewstubTest.inflate();
            TextView tv_nopression_state02 = (TextView) inflate.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = (TextView) inflate.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopVipShow.showcall(InstrumentListAct.this);
                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(InstrumentListAct.this, ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            viewstubTest.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onCollectStatus(int status) {
        // Any status but 200 undoes the toggle the user's tap made on the collect box.
        if (status != 200) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }

    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        tvCount.setText(new StringBuffer("共").append("0").append("条").toString());

        TextView tv_empty_state = (TextView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state);
        ImageView iv_empty_state = (ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state);
        // When rows were already shown and a filter is active, the empty page suggests using fewer
        // conditions and reopens the filter popup, and the list is hidden.
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0 && hashMap.get("filter_condition") != null) {
            tv_empty_state.setText("哇哦，没有搜到结果，尝试减少条件");
            tv_empty_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.show();
                }
            });
            iv_empty_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.show();
                }
            });
            pageStateManager.showEmpty();
            recResultList.setVisibility(View.GONE);

        } else if (adapter.getDataList() == null || adapter.getDataList().size() == 0) {

            // The spans colour the text in three ranges: characters 0–7 grey, 7–9 ("反馈") in the
            // main colour, and the rest grey. The end index is the length of the empty title set
            // in initInfo, which has the same 12 characters.
            SpannableStringBuilder stringBuffer01 = new SpannableStringBuilder("暂无搜索结果，反馈给我们");
            stringBuffer01.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 0, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuffer01.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)), 7, 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuffer01.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 9, getNulltitle().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_empty_state.setText(stringBuffer01);
            tv_empty_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstrumentListAct.this, FeedBackAct.class);
                    startActivity(intent);
                }
            });
            iv_empty_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstrumentListAct.this, FeedBackAct.class);
                    startActivity(intent);
                }
            });
            pageStateManager.showEmpty();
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


    @Override
    public void onClickErr() {
        liebiaoLiner.setVisibility(View.VISIBLE);
        if (!configLoaded) {
            mvpPresenter.instrumentinstrument02(href);
            return;
        }
        page = 1;
        adsize = 0;
        hashMap.put("page", String.valueOf(page));
        mvpPresenter.OnTenderDB(duobiaoid, hashMap);
    }

    @OnClick({R.id.tv_rank, R.id.tv_screen, R.id.tv_daochu, R.id.tv_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The digits 2, 3, 4 and 5 in the permission string restrict sorting, filtering,
            // export and visualisation in turn.
            case R.id.tv_rank:
                if (quanxian != null && quanxian.indexOf("2") != -1) {
                    PopVipShow.popshow(InstrumentListAct.this);
                } else {
                    if (arrayList.size() == 0) {
                        ToastUtils.showShort(InstrumentListAct.this, "暂时还没有数据！");
                    } else if (arrayList.size() == 0) {
                        ToastUtils.showShort(InstrumentListAct.this, "暂时还没有数据！");
                    } else {
                        initPopRank(view);
                    }
                }


                break;
            case R.id.tv_screen:

                if (quanxian != null && quanxian.indexOf("3") != -1) {
                    PopVipShow.popshow(InstrumentListAct.this);
                } else {
                    // array is set before tv_screen is made visible, so this check runs on a list
                    // that exists.
                    if (array.size() == 0) {
                        ToastUtils.showShort(InstrumentListAct.this, "暂时还没有数据！");
                    } else {
                        popWindow.show();
                    }
                }


                break;
            case R.id.tv_daochu:
                if (quanxian != null && quanxian.indexOf("4") != -1) {
                    PopVipShow.popshow(InstrumentListAct.this);
                } else {
                    if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                        checkemialwindow.show();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), RegistDBOutFileActivity.class);
                        intent.putExtra("hashMap", hashMap);
                        intent.putExtra("url", href);
                        intent.putExtra("num", allnum);

                        intent.putExtra("outnum", outdata);

                        intent.putExtra("isout", isout);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_export:
                if (quanxian != null && quanxian.indexOf("5") != -1) {
                    PopVipShow.popshow(InstrumentListAct.this);
                } else {
                    // For these two databases the visualisation screen gets the original intent
                    // data and the config's filter list. Any other href opens nothing, but the
                    // menu popup is still dismissed.
                    if (filterBeaList != null) {
                        if (href.equals("yaopinzhongbiao")) {
                            Intent intent = new Intent(getApplicationContext(), ZhongBiaoKSHAct.class);
                            intent.putExtra("data", getIntent().getSerializableExtra("data"));
                            intent.putExtra("filter", (Serializable) filterBeaList);
                            startActivity(intent);
                        } else if (href.equals("ypxs")) {
                            Intent intent = new Intent(getApplicationContext(), XiaoShoukeshihuaAct.class);
                            intent.putExtra("data", getIntent().getSerializableExtra("data"));
                            intent.putExtra("filter", (Serializable) filterBeaList);
                            startActivity(intent);
                        }
                        pop.dissmiss();
                    }
                }
                break;
        }
    }

    /**
     * Builds the "email not bound" alert that export shows. Its confirm button opens the
     * bind-email screen for a result with request code 17.
     */
    private void initReadPop() {
        final View noemailview = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        final PopWindow checkpopwindow02 = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(noemailview)
                .setIsShowCircleBackground(true)
                .create();
        checkemialwindow = checkpopwindow02;
        TextView title = (TextView) noemailview.findViewById(R.id.tv_title);
        title.setText("提示");
        TextView context = (TextView) noemailview.findViewById(R.id.tv_content);
        context.setPadding(10, 0, 10, 0);
        TextView cancel = (TextView) noemailview.findViewById(R.id.tv_cancel);
        TextView comfir = (TextView) noemailview.findViewById(R.id.tv_comfir);

        context.setText("你还未绑定邮箱！");
        context.setTextSize(14);
        cancel.setText("取消");
        comfir.setText("去绑定邮箱");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkpopwindow02.dismiss();
            }
        });
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkpopwindow02.dismiss();
                Intent intent = new Intent(getApplicationContext(),
                        BindEmail_Act.class);
                startActivityForResult(intent, 17);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the filter selections kept in PutcheckUtil when the screen is destroyed, and
        // detaches the presenter so later callbacks do not reach this activity.
        PutcheckUtil.delteall();
        mvpPresenter.detachView();
    }
}
