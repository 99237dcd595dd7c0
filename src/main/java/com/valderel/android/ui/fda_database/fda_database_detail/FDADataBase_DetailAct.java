/*
 * Shows the detail page for one record, chosen by its "applno" intent extra. Startup fetches a
 * field configuration from the "href" extra. When that arrives in onLoadData02, three detail
 * requests go out keyed by the applno, and each reply fills one of three lists: the field/value
 * rows, the Pxx section and the Ssp section. The config list is shared state:
 * onLoadData(JSONObject) reads it to know which fields to pick and how to label them, so the rows
 * depend on onLoadData02 having run first. Loading, empty and error states go through
 * BaseActivity's pageStateManager, and both retry buttons re-run the requests.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.valderel.android.modle.FDADataBase_DetailModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterFDADataBaseDetail;
import com.valderel.android.adapter.AdapterFDADataBaseDetailPxx;
import com.valderel.android.adapter.AdapterFDADataBaseDetailSsp;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.modle.FDADataBase_DetailPxxAssembleModel;
import com.valderel.android.modle.FDADataBase_DetailSSPModelAssembleModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**** FDA 数据库*/
public class FDADataBase_DetailAct extends BaseActivity<FDADataBase_DetailPresenter> implements FDADataBase_DetailDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_applno)
    TextView tvApplno;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Adapter for the field/value rows that onLoadData(JSONObject) builds from the config list.
     */
    private AdapterFDADataBaseDetail adapter;
    /**
     * Pxx and Ssp adapters take their reply's data list as it comes, with no per-row mapping here.
     */
    private AdapterFDADataBaseDetailPxx adapterPxx;
    private AdapterFDADataBaseDetailSsp adapterSsp;

    @BindView(R.id.rcylist_pxx)
    LRecyclerView rcylistPxx;
    @BindView(R.id.rcylist_ssp)
    LRecyclerView rcylistSsp;
    @BindView(R.id.pxx_ll)
    LinearLayout pxxLl;
    @BindView(R.id.ssp_ll)
    LinearLayout sspLl;
    private CustomPopWindow pop;
    /**
     * Field configuration from onLoadData02. Each entry's field key picks a value from the detail
     * data, its label names the row, and a non-null modeltyle keeps the entry out of the main
     * list.
     */
    List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
    /**
     * Rows shown by rcylist. Each onLoadData(JSONObject) call clears it before refilling it, so a
     * repeated load does not add the rows again.
     */
    List<FDADataBase_DetailModel.DataBean> modellist = new ArrayList<>();
    private PopWindow mPopDataBase;
    /**
     * The applno extra, used as the key for all three detail requests and for their retries.
     */
    private String fda_database_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fda_detail);
        // Views must be bound before initInfo, which writes to tvApplno and tvName and passes ll
        // to init_view.
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        initLRecyPxx();
        initLRecySsp();
        // pop and mPopDataBase are built after initInfo registers the click listeners that use
        // them. This works because the listeners only read the fields when clicked, and by then
        // both are set.
        initPop();
        mPopDataBase();
    }

    private void initInfo() {
        showBackLable();
        init_view(ll);
        // Registers this activity for the empty-page and error-page retry callbacks, onClickEmpty
        // and onClickErr.
        setOnStateListener(this);
        fda_database_id = getIntent().getStringExtra("applno");
        String applno = getIntent().getStringExtra("applno");
        String name = getIntent().getStringExtra("name");
        String href = getIntent().getStringExtra("href");
        getIntent().getStringExtra("sponsorname");
        // The applno row is hidden when the extra is missing, empty, or the literal text "null".
        if (applno != null && !applno.equals("") && !applno.equals("null")) {
            tvApplno.setText(applno);
        } else {
            tvApplno.setVisibility(View.GONE);
        }
        tvName.setText(name);
        // Starts the chain: the config reply arrives in onLoadData02, which then sends the three
        // detail requests.
        mvpPresenter.instrumentinstrument(href);
        // The right-hand image opens the navigation dropdown from initPop, anchored under the
        // tapped view with no offset.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        // Tapping the title shows the popup built by PopDataBase in mPopDataBase().
        setTitle(getIntent().getStringExtra("title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }


    @Override
    public void finish() {
        // When "to_main" is true, finishing calls App.app.removeALLActivity_() and starts MainAct
        // with mTag=true instead. super.finish() runs only when the extra is false or absent.
        Boolean to_main = getIntent().getBooleanExtra("to_main", false);
        if (!to_main) {
            super.finish();
        } else {
            App.app.removeALLActivity_();
            Intent intent = new Intent(this, MainAct.class);
            intent.putExtra("mTag", true);
            startActivity(intent);
        }
    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    /**
     * pop 弹框
     */
    public void initPop() {
        // Each of the three entries starts its screen and then dismisses the dropdown; this
        // activity stays open underneath.
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // Dims the rest of the screen to alpha 0.8 while the dropdown is shown; the dismiss
        // listener does nothing.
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

    @Override
    protected FDADataBase_DetailPresenter createPresenter() {
        return new FDADataBase_DetailPresenter(this);
    }

    private void initLRecy() {
        adapter = new AdapterFDADataBaseDetail(getApplicationContext(), 1);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        // LRecyclerView takes rows through an LRecyclerViewAdapter wrapped around the real
        // adapter. Pull-to-refresh and load-more are off because the list is refilled whole by
        // onLoadData.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
    }

    private void initLRecySsp() {
        // Same setup as initLRecy, but this adapter also receives the activity. Its rows come from
        // onLoadData(FDADataBase_DetailSSPModelAssembleModel).
        adapterSsp = new AdapterFDADataBaseDetailSsp(getApplicationContext(), this);
        rcylistSsp.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylistSsp.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterSsp);
        rcylistSsp.setAdapter(mLRecyclerViewAdapter);
        rcylistSsp.setPullRefreshEnabled(false);
        rcylistSsp.setLoadMoreEnabled(false);
        rcylistSsp.setNestedScrollingEnabled(false);
    }

    private void initLRecyPxx() {
        // Same setup as initLRecy, but this adapter also receives the activity. Its rows come from
        // onLoadData(FDADataBase_DetailPxxAssembleModel).
        adapterPxx = new AdapterFDADataBaseDetailPxx(getApplicationContext(), this);
        rcylistPxx.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylistPxx.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterPxx);
        rcylistPxx.setAdapter(mLRecyclerViewAdapter);
        rcylistPxx.setPullRefreshEnabled(false);
        rcylistPxx.setLoadMoreEnabled(false);
        rcylistPxx.setNestedScrollingEnabled(false);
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

    @Override
    public void onLoadData(JSONObject model) {
        try {
            // A missing or non-object "data" value throws before modellist is cleared. The
            // previous rows then stay on screen and the exception is only printed.
            JSONObject jsonObject = model.getJSONObject("data");
            modellist.clear();
            // One row per config entry, in config order. A field absent from data gives an empty
            // value instead of skipping the row.
            for (int i = 0; i < list.size(); i++) {

                String fa_name = list.get(i).getLabel();
                FDADataBase_DetailModel.DataBean model02 = new FDADataBase_DetailModel.DataBean();
                if (jsonObject.has(list.get(i).getField())) {
                    String label = jsonObject.getString(list.get(i).getField());
                    model02.setDrup(label);
                } else {
                    model02.setDrup("");
                }
                model02.setCname(fa_name);
                model02.setName(list.get(i).getLabel());
                // Example: an entry labelled "孤儿药" whose data value is also "孤儿药" shows tvProvince
                // with that text and adds no row. The same label with any other value falls to the
                // else branch and becomes an ordinary row if its modeltyle is null.
                if (model02.getCname().equals("孤儿药") && model02.getDrup().equals("孤儿药")) {
                    tvProvince.setText("孤儿药");
                    tvProvince.setVisibility(View.VISIBLE);
                } else {
                    // Rows labelled "商品名" and entries with a non-null modeltyle are left out of
                    // the list.
                    if (!model02.getCname().equals("商品名") && list.get(i).getModeltyle() == null) {
                        modellist.add(model02);
                    }
                }
            }
            // The adapter gets the same list instance on every load and is then told to redraw all
            // rows.
            adapter.setDataList(modellist);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadData(FDADataBase_DetailPxxAssembleModel model) {
        adapterPxx.setDataList(model.getData());
        // The Pxx section keeps the layout's visibility until its first reply makes it visible.
        pxxLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadData(FDADataBase_DetailSSPModelAssembleModel model) {
        adapterSsp.setDataList(model.getData());
        // The Ssp section likewise becomes visible only once its reply arrives.
        sspLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        // Appends instead of replacing. onClickEmpty re-fetches the config only while this list is
        // empty.
        list.addAll(model.getData().getInfoconf());
        // All three detail requests use the applno. Each reply fills its own list, so none waits
        // on another.
        mvpPresenter.OnAppreadDB(fda_database_id);
        mvpPresenter.OnYpxxDB(fda_database_id);
        mvpPresenter.OnSspDB(fda_database_id);
    }

    @Override
    public void onClickEmpty() {
        // Retry fetches the field config again if it never arrived; its reply starts the three
        // detail requests. Otherwise only the three detail requests are re-run.
        if (list.isEmpty()) {
            mvpPresenter.instrumentinstrument(getIntent().getStringExtra("href"));
            return;
        }
        mvpPresenter.OnAppreadDB(fda_database_id);
        mvpPresenter.OnYpxxDB(fda_database_id);
        mvpPresenter.OnSspDB(fda_database_id);
    }

    @Override
    public void onClickErr() {
        // The same retry as the empty page's.
        onClickEmpty();
    }
}
