/*
 * Shows one registration-database record as a key/value list, with an optional ad banner above it
 * and a row of related-database labels below it. onViewCreated reads the record id, an optional
 * message id and a field configuration from the arguments, then asks the presenter to load. The
 * presenter answers through onLoadData(JSONObject), nopression or the page-state callbacks.
 * onLoadData turns the configured fields into adapter rows, reports the name and tags to an
 * optional OnBackDetialMessage listener, and builds clickable labels from extendList that open
 * list screens. Retry clicks on the empty and error states repeat the same load request.
 */
package com.valderel.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valderel.android.base.BaseFragment;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.RegistDataBaseTimeModel;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailDate;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailPresenter;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugsDetailsFragment extends BaseFragment<DataBase_DetailPresenter> implements DataBase_DetailDate.View,
        BaseFragment.OnStateListener {

    /**
     * Root view kept across onCreateView calls, so the inflated layout is reused instead of being
     * rebuilt.
     */
    private View view;
    private String regsit_database_id;
    private Gson gson = new Gson();
    /**
     * Optional message id sent with the load request; when the argument is absent, an empty string
     * is sent instead.
     */
    private String msg_readid;
    ImageView ivAdvertising;
    ImageView ivClose;
    /**
     * Field configuration from the "tableconf" argument. Its order sets the order of the displayed
     * rows, and only entries whose getModeltyle() is null become rows.
     */
    private List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.ll)
    LinearLayout ll;
    private AdapterInstrumentDetils adapter;
    /**
     * Rows handed to the adapter, one per eligible configuration entry.
     */
    private List<InstrumentDataBaseDetilsModel02> modellist = new ArrayList<>();
    /**
     * Related-database entries parsed from extendList; label click positions index into this list.
     */
    private List<ExtendListModel> extendListModelList = new ArrayList<>();

    public List<InstrumentDataBaseDetilsModel02> getInstrumentList() {
        return instrumentList;
    }

    public void setInstrumentList(List<InstrumentDataBaseDetilsModel02> instrumentList) {
        this.instrumentList = instrumentList;
    }

    /**
     * Four fixed header rows built in onLoadData; they are exposed through the getter and are
     * never passed to this fragment's adapter.
     */
    List<InstrumentDataBaseDetilsModel02> instrumentList = new ArrayList<>();

    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    /**
     * Optional callback; when it is null, onLoadData skips building the name/tag map.
     */
    private OnBackDetialMessage onBackDetialMessage;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.ll_05)
    LinearLayout ll05;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Whoever creates the fragment must supply these arguments, and getArguments() must not
        // return null.
        regsit_database_id = getArguments().getString("regsit_database_id");
        msg_readid=getArguments().getString("msg_readid");
        list = (List<InstrumentDataBaseModel.DataBean.InfoconfBean>) getArguments().getSerializable("tableconf");
        // A missing message id is sent as an empty string rather than null.
        if(msg_readid!=null){
            mvpPresenter.onRead(regsit_database_id, msg_readid);
        }else {
            mvpPresenter.onRead(regsit_database_id, "");
        }
    }

    @Override
    protected DataBase_DetailPresenter createPresenter() {
        return new DataBase_DetailPresenter(this);
    }

    public void setOnBackDetialMessage(OnBackDetialMessage onBackDetialMessage) {
        this.onBackDetialMessage=onBackDetialMessage;
    }

    public interface OnBackDetialMessage{
     void onDetial(HashMap<String,String> map);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only on the first call; later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list, container, false);
        }
        // A View can have only one parent, so the cached view is detached from its previous
        // container before it is returned and attached again.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        // Binding must come before initAD and initLRecy, because initAD adds the banner to the
        // bound ll field.
        ButterKnife.bind(this, view);
        initAD();
        //初始化RecyclerView
        initLRecy();
        init_view(nested);
        // Replaces the image in the base class's empty-state layout with this screen's
        // placeholder.
        ImageView ivEmptyHint = ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state));
        ivEmptyHint.setImageResource(R.drawable.icon_null_default);
        // Registers this fragment for the retry clicks that onClickEmpty and onClickErr handle.
        setOnStateListener(this);
        return view;
    }

    /**
     * Adds a banner at the top of ll: a full-width image of height_60 with a height_30 close
     * button in its top-right corner. The margins are raw pixel values, because setMargins and the
     * margin fields do no unit conversion.
     */
    private void initAD() {
        RelativeLayout rl_3 = new RelativeLayout(getActivity());
        ivAdvertising = new ImageView(rl_3.getContext());
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen.height_60));
        lp3.setMargins(15, 8, 15, 0);
        ivAdvertising.setLayoutParams(lp3);
        rl_3.addView(ivAdvertising);
        ivClose = new ImageView(rl_3.getContext());
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.height_30), (int) getActivity().getResources().getDimension(R.dimen.height_30));
        lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp4.rightMargin=15;
        lp4.topMargin=15;
        ivClose.setLayoutParams(lp4);
        Picasso.with(getContext()).load(R.drawable.icon_close).into(ivClose);
        rl_3.addView(ivClose);
        rl_3.setLayoutParams(lp3);
        ll.addView(rl_3);
        // The banner is shown only when the app-wide ad data has a non-empty detail-ad list, and
        // only the first entry of that list is used. Otherwise the image and the close button are
        // both hidden.
        if((App.app.getAdDataBean()!=null)&&(App.app.getAdDataBean().getDbDetailAd()!=null)&&!App.app.getAdDataBean().getDbDetailAd().isEmpty()){
            Picasso.with(getContext()).load( App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising);
        }else {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Ad type 2 opens an in-app article using the ad's article id. Any other type
                 // opens a web page with the ad's link and title. Both paths pass the ad id along.
                 if(App.app.getAdDataBean().getDbDetailAd().get(0).getType()==2){
                     Intent intent=new Intent(getContext(), NewDetailAct.class);
                     intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                     intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
                     startActivity(intent);
                 }else {
                     Intent intent=new Intent(getContext(), CommonWebAct.class);
                     intent.putExtra("url",App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                     intent.putExtra("title",App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                     intent.putExtra("adid",App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                     intent.putExtra("time_type","db");
                     startActivity(intent);
                 }
            }
        });
        // Closing hides the banner for this view only. Nothing is stored, so the next onCreateView
        // builds and shows the banner again.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Sets up the record list as a fixed list: pull-to-refresh and load-more are off, and nested
     * scrolling is disabled so the list moves with the enclosing NestedScrollView instead of
     * scrolling on its own.
     */
    private void initLRecy() {
        LRecyclerView rcylist = (LRecyclerView) view.findViewById(R.id.rcylist);
        adapter = new AdapterInstrumentDetils(getActivity().getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // Draws a white divider of height_5 between rows.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_5)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        //设置adapter

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        //禁止下拉刷新
        rcylist.setPullRefreshEnabled(false);
        //禁止上拉加载更多
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
    }
    /**
     * Builds the detail rows from the response's data object. If data or any of the four fixed
     * keys is missing, getString throws JSONException, and everything up to the adapter update is
     * skipped. The extendList section and the label listener below run either way.
     */
    @Override
    public void onLoadData(JSONObject model) {
        JSONObject jsonObject=null;
        try {
            jsonObject=model.getJSONObject("data");
            InstrumentDataBaseDetilsModel02 model_one=new InstrumentDataBaseDetilsModel02();
            model_one.setKey("受理号");
            model_one.setVaule(jsonObject.getString("shoulihao"));
            instrumentList.add(model_one);
            InstrumentDataBaseDetilsModel02 model_one01=new InstrumentDataBaseDetilsModel02();
            model_one01.setKey("名称");
            model_one01.setVaule(jsonObject.getString("name"));
            instrumentList.add(model_one01);
            InstrumentDataBaseDetilsModel02 model_one02=new InstrumentDataBaseDetilsModel02();
            model_one02.setKey("企业名称");
            model_one02.setVaule(jsonObject.getString("qiyemingcheng"));
            instrumentList.add(model_one02);
            InstrumentDataBaseDetilsModel02 model_one03=new InstrumentDataBaseDetilsModel02();
            model_one03.setKey("中文活性成分");
            model_one03.setVaule(jsonObject.getString("zwylbm"));
            instrumentList.add(model_one03);
            if(instrumentList.size()>0){
                setInstrumentList(instrumentList);
            }
            if(onBackDetialMessage!=null){
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("name",jsonObject.getString("name"));
                // Joins the optional tags, each followed by a comma. For example, yaopinleixing_1
                // "X", yxsp "1" and tspz "0" give "X,优,". Only a value of exactly "1" adds 优 or 特.
                StringBuffer stringBuffer01=new StringBuffer();
                if(jsonObject.has("yaopinleixing_1")){
                    stringBuffer01.append(jsonObject.getString("yaopinleixing_1")).append(",");
                }
                if(jsonObject.has("yxsp")&&"1".equals(jsonObject.getString("yxsp"))){
                    stringBuffer01.append("优").append(",");
                }
                if(jsonObject.has("tspz")&&"1".equals(jsonObject.getString("tspz"))){
                    stringBuffer01.append("特").append(",");
                }
                hashMap.put("labe",stringBuffer01.toString());
               onBackDetialMessage.onDetial(hashMap);
            }
            // Each configuration entry yields at most one row, in configuration order. Entries
            // with a non-null getModeltyle() are skipped entirely.
            for (int i = 0; i < list.size(); i++) {

                // Because each entry has its own try, a missing key, a wrong JSON type or a null
                // field name blanks only that entry's value instead of ending the loop.
                try {
                    String field = list.get(i).getField();
                    // atc is an array of objects whose shuoming values are joined with ">". For
                    // example, three objects with shuoming A, B and C give "A>B>C", with no
                    // separator after the last one.
                    if(field.equals("atc")&&list.get(i).getModeltyle()==null){
                        String fa_name1 = list.get(i).getLabel();
                        JSONArray jsonArray1 = jsonObject.getJSONArray("atc");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int b = 0; b < jsonArray1.length(); b++) {
                            JSONObject jsonObject1 = (JSONObject) jsonArray1.get(b);
                            String shuoming = jsonObject1.getString("shuoming");
                            if (b == jsonArray1.length() - 1) {
                                stringBuffer.append(shuoming);
                            } else {
                                stringBuffer.append(shuoming + ">");
                            }
                        }

                        String s = stringBuffer.toString();
                        InstrumentDataBaseDetilsModel02 model_one003 = new InstrumentDataBaseDetilsModel02();
                        model_one003.setKey(fa_name1);
                        model_one003.setVaule(s);
                        model_one003.setField(list.get(i).getField());
                        modellist.add(model_one003);
                    }else if(field.equals("songda")&&list.get(i).getModeltyle()==null){
                        String fa_name1 = list.get(i).getLabel();
                        JSONArray jsonArray1 = jsonObject.getJSONArray("songda");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int b = 0; b < jsonArray1.length(); b++) {
                            String shuoming = String.valueOf(jsonArray1.get(b));
                            if (b == jsonArray1.length() - 1) {
                                stringBuffer.append(shuoming);
                            } else {
                                stringBuffer.append(shuoming);
                                stringBuffer.append("\n");
                            }
                        }
                        String s = stringBuffer.toString();
                        InstrumentDataBaseDetilsModel02 model_one003 = new InstrumentDataBaseDetilsModel02();
                        model_one003.setKey(fa_name1);
                        model_one003.setVaule(s);
                        model_one003.setField(list.get(i).getField());
                        modellist.add(model_one003);
                    }else if(field.equals("dengjihao")&&list.get(i).getModeltyle()==null){
                        String fa_name1 = list.get(i).getLabel();
                        JSONArray jsonArray1 = jsonObject.getJSONArray("dengjihao");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int b = 0; b < jsonArray1.length(); b++) {
                            String shuoming = String.valueOf(jsonArray1.get(b));
                            if (b == jsonArray1.length() - 1) {
                                stringBuffer.append(shuoming);
                            } else {
                                stringBuffer.append(shuoming);
                                stringBuffer.append("\n");
                            }
                        }
                        String s = stringBuffer.toString();
                        InstrumentDataBaseDetilsModel02 model_one003 = new InstrumentDataBaseDetilsModel02();
                        model_one003.setKey(fa_name1);
                        model_one003.setVaule(s);
                        model_one003.setField(list.get(i).getField());
                        modellist.add(model_one003);
                    } else if (list.get(i).getModeltyle()==null) {
                        String fa_name = list.get(i).getLabel();
                        String label = LogUtils.replaceBlank(jsonObject.getString(list.get(i).getField().replaceAll(" ", "")));
                        model_one01 = new InstrumentDataBaseDetilsModel02();
                        model_one01.setKey(fa_name);
                        model_one01.setVaule(label);
                        model_one01.setField(list.get(i).getField());
                        modellist.add(model_one01);
                    }
                } catch (Exception e) {
                    // A failed entry still yields a row with its configured label and an empty
                    // value, so every entry with a null model type appears in the list.
                    if (list.get(i).getModeltyle() == null) {
                        String fa_name = list.get(i).getLabel();
                        String label = "";
                        model_one01 = new InstrumentDataBaseDetilsModel02();
                        model_one01.setKey(fa_name);
                        model_one01.setVaule(label);
                        model_one01.setField( list.get(i).getField());
                        modellist.add(model_one01);
                    }
                }
            }
            // Only modellist is displayed; the fixed header rows are not part of the adapter data.
            adapter.setDataList(modellist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each extendList element is mapped to ExtendListModel by Gson. Any failure here,
        // including a missing extendList, is silently caught, and ll05 and the labels are left as
        // they were.
        try {
            JSONObject data = model.getJSONObject("data");
            JSONArray extendList = data.getJSONArray("extendList");
            if(extendList!=null&&extendList.length()>0){
               for (int i=0;i<extendList.length();i++){
                   jsonObject=extendList.getJSONObject(i);
                   ExtendListModel extendListModel=gson.fromJson(jsonObject.toString(),ExtendListModel.class);
                   extendListModelList.add(extendListModel);
               }
            }
            if(extendListModelList.size()>0){
                ll05.setVisibility(View.VISIBLE);
                labels.setLabels(extendListModelList, new LabelsView.LabelTextProvider<ExtendListModel>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, ExtendListModel data) {
                        // Shows the label with its count in parentheses: label "Reports" with
                        // count 12 shows "Reports(12)".
                        return data.getLabel()+"("+data.getCount()+")";
                    }
                });
            }
        }catch (Exception e){

        }
       // This listener is registered even when no labels were set. The click position indexes
       // extendListModelList, so the labels must be built from that same list in the same order.
       labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
           @Override
           public void onLabelClick(TextView label, Object data, int position) {
               // The "data" extra is always an empty map.
               HashMap<String, String> hashMap = new HashMap<>();
               ExtendListModel item=extendListModelList.get(position);
               // dbename picks the target screen: zhuce opens the registration list, report and
               // qxzhuce open BaoJianShiPingDBListAct with type "1", and any other value opens
               // InstrumentListAct.
               switch (item.getDbename()) {
                   case("zhuce"):
                       Intent zhuce=new Intent(getActivity(), RegistDataBaseList.class);
                       zhuce.putExtra("data", hashMap);
                       zhuce.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       zhuce.putExtra("href",item.getDbename());
                       zhuce.putExtra("title", item.getLabel());
                       // The longer /zhuce/qiyegroup and /zhuce/namegroup forms are checked before
                       // plain /zhuce. Removing only /zhuce from "/zhuce/qiyegroup?a=1" would give
                       // "/qiyegroup?a=1&" instead of "?a=1&". Every branch appends "&".
                       if(item.getHref().indexOf("zhuce/qiyegroup")!=-1){
                           zhuce.putExtra("kuozhan_href", item.getHref().replace("/zhuce/qiyegroup","")+"&");
                       }else if(item.getHref().indexOf("zhuce/namegroup")!=-1){
                           zhuce.putExtra("kuozhan_href",item.getHref().replace("/zhuce/namegroup","")+"&");
                       }else {
                           zhuce.putExtra("kuozhan_href",item.getHref().replace("/zhuce","")+"&");
                       }
                       zhuce.putExtra("isfrom", "kuozhan");
                       startActivity(zhuce);
                       break;
                   case("report"):
                   case("qxzhuce"):
                       Intent bao_jian=new Intent(getActivity(), BaoJianShiPingDBListAct.class);
                       bao_jian.putExtra("data", hashMap);
                       bao_jian.putExtra("href",item.getDbename());
                       bao_jian.putExtra("title", item.getLabel());
                       bao_jian.putExtra("isfrom", "kuozhan");
                       // Removes every slash, not just the leading one: "/report?a=1" gives
                       // "report?a=1&".
                       bao_jian.putExtra("kuozhan_href",item.getHref().replace("/","")+"&");
                       bao_jian.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       bao_jian.putExtra("type", "1");
                       startActivity(bao_jian);
                       break;
                   default:
                       Intent yan=new Intent(getActivity(), InstrumentListAct.class);
                       yan.putExtra("data", hashMap);
                       yan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       yan.putExtra("href",item.getDbename());
                       yan.putExtra("title", item.getLabel());
                       // The same all-slash removal and trailing "&" as the report branch.
                       yan.putExtra("kuozhan_href", item.getHref().replace("/","")+"&");
                       yan.putExtra("isfrom", "kuozhan");
                       startActivity(yan);
                       break;
               }
           }
       });
    }


    /**
     * Does nothing; this screen renders only from the JSONObject overload.
     */
    @Override
    public void onLoadData(ArrayList<RegistDataBaseTimeModel.DataBean> model) {

    }

    /**
     * Swaps the content for the no-permission layout. ViewStub.inflate works only once, so a
     * repeated call throws. The catch then only makes the already inflated layout visible again
     * and hides the content.
     */
    @Override
    public void nopression() {
        try {
     View view = viewstubTest.inflate();
    TextView tv_nopression_state02 = (TextView) view.findViewById(R.id.tv_nopression_state02);
    TextView tv_nopression_state03 = (TextView) view.findViewById(R.id.tv_nopression_state03);
    // The first button shows the VIP popup; the second opens ApplyForActivity.
    tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopVipShow.showcall(getActivity());
        }
    });
    tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ApplyForActivity.class);
            startActivity(intent);
        }
    });
    viewstubTest.setVisibility(View.VISIBLE);
    nested.setVisibility(View.GONE);
} catch (Exception e) {
    viewstubTest.setVisibility(View.VISIBLE);
    nested.setVisibility(View.GONE);
     }
    }

    /**
     * These three callbacks map presenter states onto the base class's page-state layout: content,
     * empty and error.
     */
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
     * The retry repeats the initial request with the same ids and sends an empty string when there
     * is no message id. onClickErr below does the same.
     */
    @Override
    public void onClickEmpty() {
        if(msg_readid!=null){
            mvpPresenter.onRead(regsit_database_id, msg_readid);
        }else {
            mvpPresenter.onRead(regsit_database_id, "");
        }
    }

    @Override
    public void onClickErr() {
        if(msg_readid!=null){
            mvpPresenter.onRead(regsit_database_id, msg_readid);
        }else {
            mvpPresenter.onRead(regsit_database_id, "");
        }
    }
}
