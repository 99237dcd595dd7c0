/*
 * Shows one tender record's detail screen: the header text comes from the launching Intent's
 * extras and the body list is built from a server response. onCreate binds the views, registers
 * itself for empty and error page clicks, reads the extras and asks the presenter for the record,
 * then builds the two popups. On success the presenter calls onLoadData, which pairs each
 * configured field from the "tableconf" extra with its value in the response's "data" object and
 * hands the rows to the adapter. The empty and error pages resend the same request with the stored
 * id.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterInstrumentDetils;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TenderDataBase_DetailAct extends BaseActivity<TenderDataBase_DetailPresenter> implements TenderDataBase_DetailDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Created in initLRecy and filled by onLoadData; the recycler view holds it only through the
     * LRecyclerViewAdapter wrapper.
     */
    AdapterInstrumentDetils adapter;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Field configuration: each entry's field is a key in the response data and its label becomes
     * the row key; replaced by the "tableconf" extra in initInfo.
     */
    private List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
    /**
     * Rows built by onLoadData, one per configuration entry, passed to the adapter as a whole
     * list.
     */
    List<InstrumentDataBaseDetilsModel02> modellist = new ArrayList<>();
    List<InstrumentDataBaseModel.DataBean.NorulesBean.DetailBean> detailBeanList = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    /**
     * Kept so the empty and error retry callbacks resend the request for the same record.
     */
    private String tender_database_id;
    private CustomPopWindow pop;
    private PopWindow mPopDataBase;
    /**
     * From the "href" extra; handed to the adapter right after the rows are set.
     */
    private String href;

    /**
     * Binding must come before initInfo, which writes into the bound TextViews; the popup
     * listeners read pop and mPopDataBase only when clicked, so those fields can be built after
     * initInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tender_detail);
        ButterKnife.bind(this);
        init_view(ll);
        setOnStateListener(this);
        initInfo();
        initPop();
        mPopDataBase();
    }

    /**
     * Builds the dropdown menu shown from the right-hand image; each of its three entries starts
     * an activity and then dismisses the menu.
     */
    public void initPop() {
        //设置contentView
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        //跳转首页
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                // pop is assigned at the end of initPop, but this runs only on a click, after it
                // has been set.
                pop.dissmiss();
            }
        });
        //跳转意见反馈
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        //跳转帮助
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();

            }
        });
        //创建popWindow
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }

    /**
     * Creates the popup that the title click shows.
     */
    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    /**
     * 初始化数据
     */
    private void initInfo() {
        showBackLable();
        initLRecy();

        Intent intent = getIntent();

        tender_database_id = intent.getStringExtra("tender_database_id");
        String company = intent.getStringExtra("company");
        String name = intent.getStringExtra("name");
        String privone = intent.getStringExtra("province");
        String money = intent.getStringExtra("money");
        String title = intent.getStringExtra("title");
        href = intent.getStringExtra("href");

        // Unchecked cast: the extra must be a serialized List of InfoconfBean entries.
        list = (List<InstrumentDataBaseModel.DataBean.InfoconfBean>) getIntent().getSerializableExtra("tableconf");
        // A missing or empty province hides the view instead of leaving a blank line; company is
        // handled the same way.
        if (privone != null && !privone.equals("")) {
            tvProvince.setText(privone);
        } else {
            tvProvince.setVisibility(View.GONE);
        }

        if (company != null && !company.equals("")) {
            tvCompany.setText(company);

        } else {
            tvCompany.setVisibility(View.GONE);

        }
        // Prefixes the amount with the currency sign, e.g. "12.5" gives "￥12.5"; a missing extra
        // is appended by StringBuffer as "null".
        tvMoney.setText(new StringBuffer().append("￥").append(money).toString());
        tvName.setText(name);
        // The answer comes back through onLoadData, onShowNull or onShowNetError.
        mvpPresenter.OnTenderDB(tender_database_id);
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    protected TenderDataBase_DetailPresenter createPresenter() {
        return new TenderDataBase_DetailPresenter(this);

    }

    /**
     * The local rcylist looks up the same view id as the bound field; pull refresh and load more
     * are turned off, so the list is filled once by onLoadData.
     */
    private void initLRecy() {
        LRecyclerView rcylist = (LRecyclerView) findViewById(R.id.rcylist);
        adapter = new AdapterInstrumentDetils(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();

        rcylist.addItemDecoration(divider);

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);

        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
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
     * Walks the configuration in its own order, so rows appear in configuration order whatever the
     * key order in the response.
     */
    @Override
    public void onLoadData(JSONObject model) {
        try {
            JSONObject jsonObject = model.getJSONObject("data");
            for (int i = 0; i < list.size(); i++) {
                Iterator it = jsonObject.keys();
                String field = list.get(i).getField();
                try {
                    // The "atc" field is an array of objects whose "shuoming" values are joined
                    // with ">", e.g. entries A, B, C give "A>B>C"; an empty array gives "".
                    if (field.equals("atc")) {
                        String fa_name1 = list.get(i).getLabel();
                        JSONArray jsonArray = jsonObject.getJSONArray("atc");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject object = (JSONObject) jsonArray.get(j);
                            String string = object.getString("shuoming");
                            if (j == jsonArray.length() - 1)
                                stringBuffer.append(string);
                            else
                                stringBuffer.append(string + ">");

                        }
                        String s = stringBuffer.toString();
                        InstrumentDataBaseDetilsModel02 model02 = new InstrumentDataBaseDetilsModel02();
                        model02.setKey(fa_name1);
                        model02.setVaule(s);
                        model02.setField(list.get(i).getField());
                        modellist.add(model02);
                    } else {
                        String fa_name = list.get(i).getLabel();
                        // getString also turns non-string values such as numbers into text; a
                        // missing key throws and lands in the catch below.
                        String label = jsonObject.getString(list.get(i).getField());
                        InstrumentDataBaseDetilsModel02 model02 = new InstrumentDataBaseDetilsModel02();
                        model02.setKey(fa_name);
                        model02.setVaule(label);
                        model02.setField(list.get(i).getField());
                        modellist.add(model02);
                    }
                } catch (Exception e) {
                    String fa_name = list.get(i).getLabel();
                    String label = "";
                    InstrumentDataBaseDetilsModel02 model02 = new InstrumentDataBaseDetilsModel02();
                    model02.setKey(fa_name);
                    model02.setVaule(label);
                    model02.setField(list.get(i).getField());
                    modellist.add(model02);
                }
            }
            // Sets the whole accumulated list.
            adapter.setDataList(modellist);
            adapter.setHref(href);
            LogUtil.i("tender_detail", "" + modellist.size());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both retry paths resend the request for the id read in initInfo.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.OnTenderDB(tender_database_id);

    }

    @Override
    public void onClickErr() {
        mvpPresenter.OnTenderDB(tender_database_id);
    }

}
