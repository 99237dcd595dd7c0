/*
 * Shows the detail page of one database entry, identified by the href and id passed in the Intent.
 * The presenter loads the entry and answers through onLoadData with JSON. That method fills an
 * expandable list of off-label usage groups, and a row of extension labels that open other list
 * screens. onCreate must bind the views first and must run initIntentData before initPop, because
 * initPop reads href to set up the collection checkbox. The checkbox is toggled optimistically,
 * and onCollectStatus undoes the toggle when the server does not answer 200. Empty and error page
 * states retry the same request.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSuperInstruce;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.modle.SuperModel0ITem;
import com.valderel.android.modle.SuperModel1ITem;
import com.valderel.android.modle.SuperModel2ITem;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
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

public class InstrumentDataBaseDetilsAct02 extends BaseActivity<InstrumentDataBaseDetilsPresenter>
    implements InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

  /**
   * Created in onCreate and used in onLoadData, both to parse the whole response and to parse each
   * extension entry.
   */
  Gson gson;
  @BindView(R.id.instrument_detils_title)
  TextView instrumentDetilsTitle;
  @BindView(R.id.rcylist_result)
  LRecyclerView rcylist_result;
  @BindView(R.id.comm_title)
  TextView commTitle;
  List<InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList<>();
  @BindView(R.id.labels)
  LabelsView labels;
  /**
   * Built in initPop. The title-bar image shows it as a drop-down, and each menu action dismisses
   * it.
   */
  private CustomPopWindow pop;
  private String href, id;
  private String dbtitle;
  AdapterSuperInstruce adapterSuperInstruce;
  /**
   * Collection toggle inside the drop-down menu; onCollectStatus reads and reverts it.
   */
  private CheckBox checkBox;
  @BindView(R.id.iv_advertising)
  ImageView ivAdvertising;
  @BindView(R.id.iv_close)
  ImageView ivClose;

  @BindView(R.id.ll_05)
  LinearLayout ll05;
  @BindView(R.id.indication)
  TextView tv_indication;
  /**
   * Filled in onLoadData in the same order as the labels, so a label's click position indexes
   * straight into this list.
   */
  List<ExtendListModel> extendListModelList = new ArrayList<>();

  @Override
  protected InstrumentDataBaseDetilsPresenter createPresenter() {
    return new InstrumentDataBaseDetilsPresenter(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    gson = new Gson();
    // The layout must be set before ButterKnife.bind, or the @BindView lookups find nothing.
    setContentView(R.layout.act_instrument_detils02);
    ButterKnife.bind(InstrumentDataBaseDetilsAct02.this);
    initInfo();
    init_view(findViewById(R.id.ll));
    // pageStateManager comes from BaseActivity; only the image of its empty state is replaced
    // here.
    ImageView img = (ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById((R.id.iv_empty_state));
    img.setImageResource(R.drawable.icon_null_default);
    LogUtil.e("-------------InstrumentDataBaseDetilsAct02");
    setOnStateListener(this);
    initRecResult();
    // Runs after initRecResult, so the adapter exists before the load request is sent.
    initIntentData();
    // Runs after initIntentData, because the checkbox state depends on href.
    initPop();
  }


  /**
   * 初始化标题和广告
   */
  private void initInfo() {
    //广告

    if (App.app.getAdDataBean() == null || App.app.getAdDataBean().getDbDetailAd() == null || App.app.getAdDataBean().getDbDetailAd().isEmpty()) {
      ivAdvertising.setVisibility(View.GONE);
      ivClose.setVisibility(View.GONE);
    } else {
      Picasso.with(InstrumentDataBaseDetilsAct02.this)
          .load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent())
          .error(R.drawable.icon_default_whit)
          .into(ivAdvertising);
    }
    ivAdvertising.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Type 2 opens NewDetailAct with the article and ad ids as strings. Any other type opens
        // CommonWebAct with the link, the title, the ad id and time_type "db".
        if (App.app.getAdDataBean().getDbDetailAd().get(0).getType() == 2) {
          Intent intent =
              new Intent(InstrumentDataBaseDetilsAct02.this.getApplicationContext(), NewDetailAct.class);
          intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
          intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
          startActivity(intent);
        } else {
          Intent intent = new Intent(InstrumentDataBaseDetilsAct02.this.getApplicationContext(), CommonWebAct.class);
          intent.putExtra("url", App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
          intent.putExtra("title", App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
          intent.putExtra("adid", App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
          intent.putExtra("time_type", "db");
          startActivity(intent);
        }
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ivAdvertising.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
      }
    });
    showBackLable();
    // pop is only read when the image is clicked, and by then initPop has run in onCreate.
    setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
      @Override public void onClick(View v) {
        pop.showAsDropDown(v, 0, 0);
      }
    });
  }

  /**
   * 初始化传递的参数
   */
  private void initIntentData() {
    href = getIntent().getStringExtra("href");
    id = getIntent().getStringExtra("id");
    dbtitle = getIntent().getStringExtra("dbtitle");
    list = (List<InstrumentDataBaseModel.DataBean.InfoconfBean>) getIntent().getSerializableExtra("data");
    // The request uses this same href/id pair that onClickEmpty and onClickErr resend.
    mvpPresenter.instrumentdetilsDB(href, id);
    // Tapping the title opens the database switcher through PopDataBase.
    setTitle(dbtitle, new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPopDataBase();
      }
    });
  }

  private void initRecResult() {
    // The adapter gets dbtitle and commonId straight from the Intent, not from the fields that
    // initIntentData sets.
    adapterSuperInstruce = new AdapterSuperInstruce(this, getIntent().getStringExtra("dbtitle"), getIntent().getStringExtra("commonId"));
    rcylist_result.setLayoutManager(new LinearLayoutManager(this));
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterSuperInstruce);
    rcylist_result.setAdapter(mLRecyclerViewAdapter);
    // Pull-to-refresh and load-more are off because the list shows one fixed result set. Nested
    // scrolling is off so the list moves with its parent.
    rcylist_result.setPullRefreshEnabled(false);
    rcylist_result.setLoadMoreEnabled(false);
    rcylist_result.setNestedScrollingEnabled(false);
  }

  /**
   * 初始化数据库切换
   */

  private void mPopDataBase() {
    PopDataBase popDataBase = new PopDataBase();
    popDataBase.mPopDataBase(this);
  }

  public void initPop() {

    View customView = View.inflate(this, R.layout.layout_drap_list, null);
    customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        Intent intent = new Intent(InstrumentDataBaseDetilsAct02.this.getApplicationContext(), MainAct.class);
        startActivity(intent);
        pop.dissmiss();
      }
    });
    customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(InstrumentDataBaseDetilsAct02.this.getApplicationContext(), FeedBackAct.class);
        startActivity(intent);
        pop.dissmiss();
      }
    });

    checkBox = (CheckBox) customView.findViewById((R.id.cb_collection));
    // The checkbox has already changed state when this runs, so isChecked gives the new state:
    // checked sends onAddOne(href, 1), unchecked sends onAddOne(href, 2).
    checkBox.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        pop.dissmiss();
        if (checkBox.isChecked()) {
          mvpPresenter.onAddOne(href, 1);
        } else {
          mvpPresenter.onAddOne(href, 2);
        }
      }
    });

    // Whole-entry test against the stored comma-separated "hrefs" string: the box starts checked
    // only when href is one of its entries.
    if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href)) {
      checkBox.setChecked(true);
    }

    customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(InstrumentDataBaseDetilsAct02.this.getApplicationContext(), HelpeAct.class);
        startActivity(intent);
        pop.dissmiss();
      }
    });
    // The pop-up dims the background to alpha 0.8. Its dismiss listener does nothing.
    pop = new CustomPopWindow.PopupWindowBuilder(this).setView(customView)
        .enableBackgroundDark(true)
        .setBgDarkAlpha(0.8f)
        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
          }
        })
        .create();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onLoadData(JSONObject model) {
    hideLoading();
    try {
      // Any missing key, such as data.Jbxx.indication or Title, throws JSONException and skips the
      // rest of this block, including the list. The extension block below still runs.
      JSONObject jsonObject = model.getJSONObject("data");
      JSONObject jsonObject1 = jsonObject.getJSONObject("Jbxx");
      String indication = jsonObject1.getString("indication");
      tv_indication.setText("批准适应症："+indication);

      instrumentDetilsTitle.setText(jsonObject.getString("Title"));
      // The whole response is parsed a second time with Gson into ChaoJishuoModel02 to get the
      // typed sms entries.
      ChaoJishuoModel02 chaoJishuoModel02 = gson.fromJson(model.toString(), ChaoJishuoModel02.class);
      rcylist_result.refreshComplete(chaoJishuoModel02.getData().getSms().size());

      ArrayList<MultiItemEntity> res = new ArrayList<>();

      // Each sms entry becomes one level-0 group titled with its 1-based index (the third entry
      // reads "超说明书用药(3)"). Its children are three key/value rows and a fourth row that holds the
      // references.
      int size = chaoJishuoModel02.getData().getSms().size();
      for (int i = 0; i < size; i++) {

        ChaoJishuoModel02.DataBean.SmsBean item = chaoJishuoModel02.getData().getSms().get(i);
        SuperModel0ITem lv0 = new SuperModel0ITem();
        lv0.setPos(i);
        lv0.setShiyingzheng("超说明书用药" + "(" + (i + 1) + ")");
        // Only the first group is marked unexpanded here; the loop after setDataList collapses
        // every group anyway.
        if (i == 0) {
          lv0.setExpanded(false);
        }
        SuperModel1ITem lv = new SuperModel1ITem();
        lv.setKey("超说明书适应症");
        lv.setVaule(item.getShiyingzheng());
        lv0.addSubItem(lv); //添加二级
        SuperModel1ITem lv02 = new SuperModel1ITem();
        lv02.setKey("用法用量");
        lv02.setVaule(item.getYongfaliang());
        lv0.addSubItem(lv02); //添加二级

        SuperModel1ITem lv03 = new SuperModel1ITem();
        lv03.setKey("机制");
        lv03.setVaule(item.getJizhi());
        lv0.addSubItem(lv03); //添加二级

        //超说明书参考 这个有点特殊 因为它有多个
        SuperModel1ITem lv04 = new SuperModel1ITem();

        // lv04 gets no key or value. It only holds one level-2 item per reference, each with its
        // own href and title.
        List<ChaoJishuoModel02.DataBean.SmsBean.CkxxBean> CkxxBeanlist = item.getCkxx();
        for (int j = 0; j < CkxxBeanlist.size(); j++) {
          SuperModel2ITem superModel2ITem = new SuperModel2ITem();
          superModel2ITem.setHref(CkxxBeanlist.get(j).getHref());
          superModel2ITem.setTitle(CkxxBeanlist.get(j).getTitle());
          //添加3级
          lv04.addSubItem(superModel2ITem);
        }
        lv0.addSubItem(lv04); //添加二级
        res.add(lv0);
      }

      // The collapse and expand calls work on positions in the list just set, so they must come
      // after setDataList.
      adapterSuperInstruce.setDataList(res);
      //默认是折叠状态
      for (int i = 0; i < adapterSuperInstruce.getDataList().size(); i++) {
        adapterSuperInstruce.collapse(i, false);
      }
      //将第一个展开
      adapterSuperInstruce.expand(0, true);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    /**
     * 展开列表
     * */
    try {
      // getJSONArray throws if extendList is missing. The broad catch then swallows the error, and
      // ll05 keeps its layout visibility.
      JSONArray jsonArray = model.getJSONObject("data").getJSONArray("extendList");
      if (jsonArray != null && jsonArray.length() > 0) {
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          ExtendListModel extendListModel = gson.fromJson(jsonObject.toString(), ExtendListModel.class);
          extendListModelList.add(extendListModel);
        }
      }

      if (extendListModelList.size() > 0) {
        ll05.setVisibility(View.VISIBLE);
        labels.setLabels(extendListModelList, new LabelsView.LabelTextProvider<ExtendListModel>() {
          @Override
          public CharSequence getLabelText(TextView label, int position, ExtendListModel data) {
            // A label "A" with count 5 reads "A(5)".
            return data.getLabel() + "(" + data.getCount() + ")";
          }
        });
      }
    } catch (Exception e) {

    }

    // Set even when no labels were added, so a click always resolves through extendListModelList.
    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
      @Override public void onLabelClick(TextView label, Object data, int position) {
        //扩展列表传递过来的参数
        HashMap<String, String> hashMap = new HashMap<>();

        final ExtendListModel item = extendListModelList.get(position);
        // The target screen is chosen by dbename: "zhuce" opens RegistDataBaseList, "report" and
        // "qxzhuce" open BaoJianShiPingDBListAct, and anything else opens InstrumentListAct. Each
        // receives an empty map as "data".
        switch (item.getDbename()) {
          case "zhuce":
            Intent intent00 = new Intent(InstrumentDataBaseDetilsAct02.this, RegistDataBaseList.class);
            intent00.putExtra("data", hashMap);
            intent00.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent00.putExtra("href", item.getDbename());
            intent00.putExtra("title", item.getLabel());

            // The prefix is cut before "&" is appended. For example, "/zhuce/qiyegroup?x=1"
            // becomes "?x=1&", and "/zhuce?x=1" becomes "?x=1&".
            if (item.getHref().indexOf("zhuce/qiyegroup") != -1) {
              intent00.putExtra("kuozhan_href", item.getHref().replace("/zhuce/qiyegroup", "") + "&");
            } else if (item.getHref().indexOf("zhuce/namegroup") != -1) {
              intent00.putExtra("kuozhan_href", item.getHref().replace("/zhuce/namegroup", "") + "&");
            } else {
              intent00.putExtra("kuozhan_href", item.getHref().replace("/zhuce", "") + "&");
            }
            intent00.putExtra("isfrom", "kuozhan");

            startActivity(intent00);
            break;
          case "report":
          case "qxzhuce":
            Intent intent01 = new Intent(InstrumentDataBaseDetilsAct02.this, BaoJianShiPingDBListAct.class);
            intent01.putExtra("data", hashMap);
            intent01.putExtra("href", item.getDbename());
            intent01.putExtra("title", item.getLabel());
            //扩展列表传递过来的参数
            intent01.putExtra("isfrom", "kuozhan");
            // Every "/" is removed, not just the first; "/report?a=1" becomes "report?a=1&".
            intent01.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");

            intent01.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent01.putExtra("type", "1");
            startActivity(intent01);
            break;
          default:
            Intent intent = new Intent(InstrumentDataBaseDetilsAct02.this, InstrumentListAct.class);

            intent.putExtra("data", hashMap);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("href", item.getDbename());
            intent.putExtra("title", item.getLabel());

            intent.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");
            //扩展列表传递过来的参数
            intent.putExtra("isfrom", "kuozhan");

            startActivity(intent);
            break;
        }
      }
    });
  }

  @Override
  public void onLoadData02(InstrumentDataBaseModel model) {

  }

  @Override
  public void onpression() {

  }

  /**
   * 收藏状态
   * 200成功
   * 否则去反，
   *
   * @param status
   */
  @Override
  public void onCollectStatus(int status) {
    // On any code other than 200, the checkbox flips back. A failed add (box checked) ends
    // unchecked again, and a failed removal ends checked.
    if (status == 200) {
      return;
    } else {
      if (checkBox.isChecked()) {
        checkBox.setChecked(false);
      } else {
        checkBox.setChecked(true);
      }
    }
  }

  @Override public void onHideLoading() {
    pageStateManager.showContent();
  }

  @Override public void onShowNull() {
    pageStateManager.showEmpty();
  }

  @Override public void onShowNetError() {
    pageStateManager.showError();
  }

  /**
   * Empty and error states both resend the original href/id request.
   */
  @Override public void onClickEmpty() {
    mvpPresenter.instrumentdetilsDB(href, id);
  }

  @Override public void onClickErr() {
    mvpPresenter.instrumentdetilsDB(href, id);
  }

  @Override protected void onResume() {

    super.onResume();
    // App timing starts on every resume and is paused in onPause, so the two calls stay paired.
    App.app.starTime(this);
  }

  @Override protected void onPause() {
    super.onPause();
    App.app.OnPause();
  }
}
