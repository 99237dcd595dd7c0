/*
 * Shows one record of a database in detail. The caller passes the database key, the record id,
 * titles, and optionally the field configuration and a list of masked fields. If no configuration
 * was passed, it is fetched first through onLoadData02, and then the record itself is requested.
 * onLoadData maps the record's JSON onto header views or list rows. Masked fields show a
 * placeholder that opens a VIP prompt, and extension labels open related list screens. The fields
 * list, href and id are shared by loading, retry and the overflow menu, so they must be set before
 * any request or menu action.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterInstrumentDetils;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the presenter's view, receiving data and state callbacks, and the page-state
 * listener whose empty and error clicks retry the record request.
 */
public class InstrumentDataBaseDetilsAct extends BaseActivity<InstrumentDataBaseDetilsPresenter> implements InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.instrument_detils_title)
    TextView instrumentDetilsTitle;
    @BindView(R.id.instrument_detils_comment)
    TextView instrumentDetilsComment;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.label_province)
    LabelsView labelProvince;
    @BindView(R.id.instrument_detil_rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.detils_relate)
    RelativeLayout detilsRelate;
    @BindView(R.id.ll_05)
    LinearLayout ll05;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Field configuration: one entry per field of the record, giving its label, JSON key, display
     * slot and optional link parts. It comes from the "data" extra or from onLoadData02.
     */
    List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
    AdapterInstrumentDetils adapter;
    /**
     * Fields the current user may not see, read from the "norules" extra in initLRecy. Their names
     * are joined with commas and matched against each configured field in onLoadData.
     */
    List<InstrumentDataBaseModel.DataBean.NorulesBean.DetailBean> detailBeanList = new ArrayList<>();
    @BindView(R.id.nested)
    NestedScrollView nested;
    /**
     * Rows for the detail list, built in onLoadData from every configured field that has no header
     * slot.
     */
    List<InstrumentDataBaseDetilsModel02> modellist = new ArrayList<>();
    /**
     * Texts for the province label row: the "counrty" extra for the "jinkou" database, then any
     * slot-3 values, in that order.
     */
    List<String> alist = new ArrayList<>();
    private String dbtitle;
    private String title;
    @BindView(R.id.comm_title)
    TextView commTitle;
    private String id;
    private String href;
    private CustomPopWindow pop;
    private CheckBox checkBox;
    /**
     * Help mapping parsed from the "dbhelp" preference. It is only used to find art_id for this
     * database.
     */
    DBHelpModel dbHelpModel;
    /**
     * Help article id for this database; 0 means no match was found, and the help entry then opens
     * the general help list.
     */
    int art_id;

    Gson gson = new Gson();
    /**
     * Related-database entries parsed from data.extendList. A label's click position indexes
     * straight into this list, so its order must match the labels shown.
     */
    List<ExtendListModel> extendListModelList = new ArrayList<>();

    @Override
    protected InstrumentDataBaseDetilsPresenter createPresenter() {
        return new InstrumentDataBaseDetilsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_instrument_detils);
        // Views must be bound before anything below touches them, and init_view needs rcylist
        // already bound.
        ButterKnife.bind(this);
        init_view(rcylist);
        // Swaps the picture of the shared empty-state layout for this screen's own drawable.
        ImageView iv_empty_state = (ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state);
        iv_empty_state.setImageResource(R.drawable.icon_null_default);
        initInfo();
        // Registers this activity so onClickEmpty and onClickErr receive taps on the empty and
        // error states.
        setOnStateListener(this);
        // initIntentData has to run before initPop, because initPop reads href to set the collect
        // box's starting state. The right-image listeners only touch pop when tapped, so pop may
        // still be unset when they are registered.
        initIntentData();
        initPop();
    }

    private void initInfo() {
        showBackLable();
        // The advert is shown only when the app holds at least one database-detail ad. Only the
        // first ad's Android content is loaded; otherwise both the image and its close button are
        // hidden.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getDbDetailAd() != null && !App.app.getAdDataBean().getDbDetailAd().isEmpty()) {
            Picasso.with(this).load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).
                    into(ivAdvertising);
        } else {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 10);
            }
        });
        // The stored help mapping is parsed here. If it or its data or result list is missing, the
        // method returns early and art_id stays 0.
        String Jsondata = SharePrenceHelper.getStringData("dbhelp");
        try {
            dbHelpModel = JsonUtils.jsonToObject(Jsondata, DBHelpModel.class);
            if (dbHelpModel == null || dbHelpModel.getData() == null || dbHelpModel.getData().getRes() == null)
                return;
            // Each entry is checked against "allhref" first, then against "href". Every match
            // overwrites art_id, so the last matching entry wins. For example, entries A (art 3)
            // and B (art 7) that both match give 7.
            for (int i = 0; i < dbHelpModel.getData().getRes().size(); i++) {
                if (getIntent().getStringExtra("allhref") != null && getIntent().getStringExtra("allhref").equals(dbHelpModel.getData().getRes().get(i).getDbename())) {
                    art_id = dbHelpModel.getData().getRes().get(i).getArt_id();
                } else if ((getIntent().getStringExtra("href").equals(dbHelpModel.getData().getRes().get(i).getDbename()))) {
                    art_id = dbHelpModel.getData().getRes().get(i).getArt_id();
                }
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    private void initIntentData() {
        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        dbtitle = getIntent().getStringExtra("dbtitle");
        // A null or empty config here means the configuration must be fetched first. The record is
        // requested from onLoadData02 once it arrives.
        list = (List<InstrumentDataBaseModel.DataBean.InfoconfBean>) getIntent().getSerializableExtra("data");
        // For the import database the title comes from the intent rather than the record, and the
        // country extra becomes the first province label.
        if (href.equals("jinkou")) {
            alist.clear();
            instrumentDetilsTitle.setText(title);
            if (getIntent().getStringExtra("counrty") != null)
            alist.add(getIntent().getStringExtra("counrty"));
        }
        if (list == null || list.size() == 0) {
            mvpPresenter.instrumentinstrument02(href);
        } else {
            mvpPresenter.instrumentdetilsDB(href, id);
        }
        // Builds the adapter over the current list, which is null when the config is still to be
        // fetched, and loads the masked-field list that onLoadData relies on.
        initLRecy();
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        // Tapping the title opens the database picker popup.
        setTitle(dbtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });
    }

    private void mPopDataBase(){
        PopDataBase popDataBase = new PopDataBase();
        popDataBase.mPopDataBase(InstrumentDataBaseDetilsAct.this);

    }
    /**
     * Builds the overflow menu once. It offers home, feedback, a collect toggle and help, and each
     * action closes the popup.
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
        checkBox = (CheckBox) view.findViewById(R.id.cb_collection);
        // The box has already toggled by the time this runs. 1 is sent when it is now checked and
        // 2 when it is not, and onCollectStatus reverts the toggle if the server does not return
        // 200.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dissmiss();
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne(href, 1);
                } else
                    mvpPresenter.onAddOne(href, 2);
            }
        });
        // The collect box starts checked only when href is a whole entry of the stored
        // comma-separated "hrefs" string.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
            checkBox.setChecked(true);
        }
        view.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转帮助中心
                if (art_id != 0) {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", String.valueOf(art_id));
                    intent.putExtra("title", dbtitle);
                    startActivity(intent);
                    pop.dissmiss();
                } else {
                    Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                    startActivity(intent);
                    pop.dissmiss();
                }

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
    public void onLoadData(JSONObject model) {
        // Masked field names joined with trailing commas, for example "price,phone,". The adapter
        // gets this string, and each field below is checked with indexOf against it.
        StringBuffer stringBuffer = new StringBuffer();
        if (detailBeanList != null && detailBeanList.size() > 0) {
            for (int j = 0; j < detailBeanList.size(); j++) {
                stringBuffer.append(detailBeanList.get(j).getField()).append(",");
            }
            adapter.setDetailst(stringBuffer.toString());
        }
        String fa_name;
        try {
            JSONObject jsonObject = model.getJSONObject("data");
            // Fields are handled in configuration order, so the order of rows and province labels
            // follows list.
            for (int i = 0; i < list.size(); i++) {
                fa_name = list.get(i).getLabel();
                String byteclass;
                InstrumentDataBaseDetilsModel02 dataBean;
                try {
                    // Throws JSONException when the record lacks this key. The catch below then
                    // shows the field with an empty value.
                    byteclass = jsonObject.getString(list.get(i).getField());

                    dataBean = new InstrumentDataBaseDetilsModel02();
                    dataBean.setField(list.get(i).getField());
                    dataBean.setKey(fa_name);
                    dataBean.setVaule(byteclass);
                    if (list.get(i).getUrlsep() != null) {
                        dataBean.setFengefu(list.get(i).getUrlsep());
                    }
                    if (list.get(i).getUrllabel() != null) {
                        dataBean.setUrlname(list.get(i).getUrllabel());
                    }
                    if (list.get(i).getUrl() != null) {
                        dataBean.setUrl(list.get(i).getUrl());
                    }
                    if (list.get(i).getUri() != null) {
                        dataBean.setUri(list.get(i).getUri());
                    }
                    // The file link needs both a uri and a parameter name, and the parameter key
                    // must exist in the record.
                    if (list.get(i).getParameter() != null && list.get(i).getUri() != null && jsonObject.has(list.get(i).getParameter())) {
                        // The file link is the uri plus the record's value of the parameter field.
                        // For example, uri "/file?id=" and a value of "42" give "/file?id=42". If
                        // the parameter key is missing, no file link is set and the value read
                        // above is kept.
                        dataBean.setFileurl(list.get(i).getUri() + jsonObject.getString(list.get(i).getParameter()));  //只拼一个
                    }
                    if (list.get(i).getStrtype() != null) {
                        dataBean.setRxtext(list.get(i).getStrtype());
                    }
                    // A field with a header slot goes to that view and is never also added to the
                    // detail list.
                    if (list.get(i).getModeltyle() != null) {
                        //modeltyle不为null时显示在头部，否则作为明细项
                        //modeltyle=1  标题
                        //modeltyle=2  副标题
                        //modeltyle=3  省份标签
                        //modeltyle=4  价格，带￥
                        //modeltyle=5  右侧文字
                        switch (list.get(i).getModeltyle()) {
                            case "1":
                                // A masked field shows the placeholder and opens the VIP popup
                                // when tapped, instead of showing its value.
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    instrumentDetilsTitle.setText("会员查看");
                                    onviewclistenr(instrumentDetilsTitle);
                                } else {
                                    // Unlike the other slots, the title is set even when the value
                                    // is empty.
                                    instrumentDetilsTitle.setText(byteclass);
                                }
                                break;
                            case "2":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    instrumentDetilsComment.setText("会员查看");
                                    onviewclistenr(instrumentDetilsComment);
                                    instrumentDetilsComment.setVisibility(View.VISIBLE);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        instrumentDetilsComment.setText(byteclass);
                                        instrumentDetilsComment.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case "3":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    // Masked province values still add a placeholder label so the
                                    // row appears.
                                    alist.add("会员查看");
                                } else {
                                    if (byteclass != null && !byteclass.equals(""))
                                        alist.add(byteclass);
                                }
                                break;
                            case "4":
                                // Slots 4 and 5 share tvMoney. When both are configured, the later
                                // field in list overwrites the earlier one. Slot 4 prefixes the
                                // yuan sign, for example "120" shows as "￥120".
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    tvMoney.setVisibility(View.VISIBLE);
                                    tvMoney.setText("会员查看");
                                    onviewclistenr(tvMoney);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        tvMoney.setVisibility(View.VISIBLE);
                                        tvMoney.setText("￥" + byteclass);
                                    }
                                }
                                break;
                            case "5":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    tvMoney.setVisibility(View.VISIBLE);
                                    tvMoney.setText("会员查看");
                                    onviewclistenr(tvMoney);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        tvMoney.setVisibility(View.VISIBLE);
                                        tvMoney.setText(byteclass);
                                    }
                                }
                                break;
                        }

                    } else {
                        modellist.add(dataBean);
                    }
                } catch (Exception e) {
                    //取值失败时以空值显示
                    byteclass = "";
                    // Builds the same model as the normal path, but with only field, key and an
                    // empty value. The link, separator, file and type settings are not copied
                    // here.
                    dataBean = new InstrumentDataBaseDetilsModel02();
                    dataBean.setField(list.get(i).getField());
                    dataBean.setKey(fa_name);
                    dataBean.setVaule(byteclass);
                    if (list.get(i).getModeltyle() != null) {
                        // Same routing as above. With an empty value, slots 2 to 5 leave their
                        // views unchanged unless the field is masked, while slot 1 clears the
                        // title.
                        switch (list.get(i).getModeltyle()) {
                            case "1":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    instrumentDetilsTitle.setText("会员查看");
                                    onviewclistenr(instrumentDetilsTitle);
                                } else {
                                    instrumentDetilsTitle.setText(byteclass);
                                }
                                break;
                            case "2":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    instrumentDetilsComment.setText("会员查看");
                                    onviewclistenr(instrumentDetilsComment);
                                    instrumentDetilsComment.setVisibility(View.VISIBLE);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        instrumentDetilsComment.setText(byteclass);
                                        instrumentDetilsComment.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case "3":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    alist.add("会员查看");
                                } else {
                                    if (byteclass != null && !byteclass.equals(""))
                                        alist.add(byteclass);
                                }
                                break;
                            case "4":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    tvMoney.setVisibility(View.VISIBLE);
                                    tvMoney.setText("会员查看");
                                    onviewclistenr(tvMoney);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        tvMoney.setVisibility(View.VISIBLE);
                                        tvMoney.setText("￥" + byteclass);
                                    }
                                }
                                break;
                            case "5":
                                if (stringBuffer.toString().indexOf(list.get(i).getField()) != -1) {
                                    tvMoney.setVisibility(View.VISIBLE);
                                    tvMoney.setText("会员查看");
                                    onviewclistenr(tvMoney);
                                } else {
                                    if (byteclass != null && !byteclass.equals("")) {
                                        tvMoney.setVisibility(View.VISIBLE);
                                        tvMoney.setText(byteclass);
                                    }
                                }
                                break;
                        }

                    } else {
                        modellist.add(dataBean);
                    }
                    e.printStackTrace();
                }
            }

            // The province row only becomes visible when at least one label was collected, from
            // the import country or from slot 3.
            if (alist.size() > 0) {
                DensityUtil.getDensityWidth(this);
                labelProvince.setVisibility(View.VISIBLE);
                labelProvince.setLabels(alist);
            }
            // The adapter gets the rows after all fields are processed, together with href for its
            // own use.
            adapter.setDataList(modellist);
            adapter.setHref(href);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //拓展
        try {
            // A missing data object or extendList is swallowed by the empty catch, so the
            // extension section just stays hidden.
            JSONArray jsonArray = model.getJSONObject("data").getJSONArray("extendList");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each entry is converted back to text and parsed with Gson into the model
                    // used for labels and clicks.
                    ExtendListModel datalist = gson.fromJson(jsonObject.toString(), ExtendListModel.class);
                    extendListModelList.add(datalist);
                }
            }
            if (extendListModelList.size() > 0) {
                ll05.setVisibility(View.VISIBLE);
                labels.setLabels(extendListModelList, new LabelsView.LabelTextProvider<ExtendListModel>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, ExtendListModel data) {
                        // The label text is the name followed by the count in brackets, for
                        // example label "Reports" with count 12 shows "Reports(12)".
                        return data.getLabel() + "(" + data.getCount() + ")";
                    }
                });
            }
        } catch (Exception e) {
        }
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // An empty filter map is always passed to the target list screen.
                HashMap<String, String> map = new HashMap<String, String>();
                ExtendListModel model = extendListModelList.get(position);
                // The target screen is chosen by the entry's database key. kuozhan_href is the
                // entry's href with slashes removed and "&" appended, for example "/report?id=5"
                // becomes "report?id=5&".
                switch (model.getDbename()) {
                    case "qxzhuce":
                        Intent intent01 = new Intent(InstrumentDataBaseDetilsAct.this, BaoJianShiPingDBListAct.class);
                        intent01.putExtra("data", map);
                        intent01.putExtra("href", model.getDbename());
                        intent01.putExtra("title", model.getLabel());
                        intent01.putExtra("isfrom", "kuozhan");
                        intent01.putExtra("kuozhan_href", model.getHref().replace("/", "") + "&");
                        intent01.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent01.putExtra("type", "1");
                        startActivity(intent01);
                        break;
                    case "zhuce":
                        Intent intent = new Intent(InstrumentDataBaseDetilsAct.this, RegistDataBaseList.class);
                        intent.putExtra("data", map);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("href", model.getDbename());
                        intent.putExtra("title", model.getLabel());
                        // Registration links drop their path prefix instead, for example
                        // "/zhuce/qiyegroup?c=9" gives "?c=9&", and the longest matching prefix is
                        // checked first.
                        if (model.getHref().indexOf("zhuce/qiyegroup") != -1) {  //企业的
                            intent.putExtra("kuozhan_href", model.getHref().replace("/zhuce/qiyegroup", "") + "&");
                        } else if (model.getHref().indexOf("zhuce/namegroup") != -1) {   //名称的
                            intent.putExtra("kuozhan_href", model.getHref().replace("/zhuce/namegroup", "") + "&");
                        } else {
                            intent.putExtra("kuozhan_href", model.getHref().replace("/zhuce", "") + "&");
                        }
                        intent.putExtra("isfrom", "kuozhan");
                        startActivity(intent);
                        break;
                    case "report":
                        Intent intent02 = new Intent(InstrumentDataBaseDetilsAct.this, BaoJianShiPingDBListAct.class);
                        intent02.putExtra("data", map);
                        intent02.putExtra("href", model.getDbename());
                        intent02.putExtra("title", model.getLabel());
                        intent02.putExtra("isfrom", "kuozhan");
                        intent02.putExtra("kuozhan_href", model.getHref().replace("/", "") + "&");
                        intent02.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent02.putExtra("type", "1");
                        startActivity(intent02);

                        break;
                    // Any other database key opens the generic instrument list screen with the
                    // same extension parameters.
                    default:
                        Intent intent1 = new Intent(InstrumentDataBaseDetilsAct.this, InstrumentListAct.class);
                        intent1.putExtra("data", map);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("href", model.getDbename());
                        intent1.putExtra("title", model.getLabel());
                        intent1.putExtra("kuozhan_href", model.getHref().replace("/", "") + "&");
                        intent1.putExtra("isfrom", "kuozhan");
                        startActivity(intent1);
                        break;

                }

            }
        });

    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        list = model.getData().getInfoconf();
        mvpPresenter.instrumentdetilsDB(href, id);
    }

    @Override
    public void onpression() {
        detilsRelate.setVisibility(View.GONE);
        try {
            // A ViewStub can only be inflated once; a second call throws. The catch path then just
            // makes the already inflated panel visible again.
            View inflate = viewstubTest.inflate();
            TextView tv_nopression_state02 = (TextView) inflate.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = (TextView) inflate.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopVipShow.showcall(InstrumentDataBaseDetilsAct.this);
                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstrumentDataBaseDetilsAct.this, ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //已经inflate过，直接显示
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCollectStatus(int s) {
        if (s != 200) {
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
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    private void initLRecy() {
        // The adapter starts with the list as it is now. In the fetched-config case that list is
        // null, and the rows arrive later through setDataList.
        adapter = new AdapterInstrumentDetils(getApplicationContext(), list, this);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_4)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Refresh, load-more and nested scrolling are off, because the list shows one record's
        // fields inside the NestedScrollView.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
        // The masked list is read here, after the adapter exists and before any record arrives.
        // Null or empty means no field is masked.
        detailBeanList = (List<InstrumentDataBaseModel.DataBean.NorulesBean.DetailBean>) getIntent().getSerializableExtra("norules");
    }

    @Override
    public void onClickEmpty() {
        mvpPresenter.instrumentdetilsDB(href, id);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.instrumentdetilsDB(href, id);
    }

    /**
     * Makes a view that shows the member placeholder open the VIP popup when tapped.
     */
    private void onviewclistenr(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopVipShow.popshow(InstrumentDataBaseDetilsAct.this);
            }
        });
    }
    @Override
    protected void onResume() {
        // The app's timing starts here and is ended by the OnPause call in onPause.
        super.onResume();
        // 统计时长
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with starTime in onResume, so each visible stretch of this screen is timed.
        App.app.OnPause();
    }
}
