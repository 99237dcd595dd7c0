/*
 * Activity showing one instruction-manual detail record. onCreate binds views, sets up the advert
 * banner and the extension grid, reads the intent extras, asks the presenter for data and only
 * then builds the drop-down menu, because the menu needs href to pre-check its collect box. The
 * presenter answers through the View callbacks. onLoadData sets the title, renders the cleaned
 * HTML body in the WebView, chooses between the WebView and the download row from "downcheck",
 * stores the download file name in down and fills the extension grid. href and id are reused by
 * the retry handlers and the collect box, down by the download row, and onCollectStatus rolls back
 * the checkbox when the server rejects a change.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterExtendList;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.SoftKeyBoardUtil;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.RichWeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明书详情
 */

public class InstructShuomingShuDetilsAct extends BaseActivity<InstrumentDataBaseDetilsPresenter> implements InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.webView)
    RichWeview webView;
    @BindView(R.id.label_province)
    LabelsView labelProvince;
    @BindView(R.id.tv_vaule)
    TextView tvVaule;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_05)
    LinearLayout ll05;
    @BindView(R.id.detils_relate)
    RelativeLayout detilsRelate;
    /**
     * Replaced by the "data" extra in initIntentData and used only to choose which presenter call
     * loads the page.
     */
    List <InstrumentDataBaseModel.DataBean.InfoconfBean> list = new ArrayList <>();
    private String href;
    private String id;
    /**
     * Download file name taken from the response. onViewClicked appends it to the fixed instruct
     * base URL and picks the viewer from its extension.
     */
    String down;
    private String dbtitle;
    /**
     * The %s receives the cleaned HTML body, so text is justified and the body has no margin.
     */
    private static final String WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;\">%s</body></html>";
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected InstrumentDataBaseDetilsPresenter createPresenter() {
        return new InstrumentDataBaseDetilsPresenter(this, this);
    }

    private CheckBox checkBox;
    @BindView(R.id.rcylist_extend)
    LRecyclerView rcylistExtend;
    AdapterExtendList adapterExtendList;

    private CustomPopWindow pop;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.instrument_detils_comment)
    TextView instrumentDetilsComment;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.instrument_detils_title)
    TextView instrumentDetilsTitle;
    Gson gson = new Gson();
    /**
     * Backing list for the extension grid. Its indices match adapter positions, so the item click
     * listener reads the tapped entry by position. onLoadData appends to it.
     */
    List <ExtendListModel> extendListModelList = new ArrayList <>();
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shuomingdetils);
        ButterKnife.bind(this);
        LogUtil.e("-------------InstructShuomingShuDetilsAct");
        initInfo();
        init_view(findViewById(R.id.ll));
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)).setImageResource(R.drawable.icon_null_default);
        initLRecy();
        setOnStateListener(this);
        initIntentData();
        // Must run after initIntentData, because initPop checks the stored "hrefs" against href to
        // pre-check the collect box.
        initPop();
    }

    /**
     * Sets up the advert banner: with no detail-page advert both the banner and its close button
     * are hidden, otherwise the first advert's image is loaded and a default drawable is shown if
     * loading fails. It also adds the back label, the right menu icon that opens pop, and a
     * soft-keyboard listener whose callbacks do nothing.
     */
    private void initInfo() {
        if (App.app.getAdDataBean() == null || App.app.getAdDataBean().getDbDetailAd() == null || App.app.getAdDataBean().getDbDetailAd().isEmpty()) {
            ivAdvertising.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            Picasso.with(this).
                    load(App.app.getAdDataBean().getDbDetailAd().get(0).getAndroidcontent())
                    .error(R.drawable.icon_default_whit)
                    .into(ivAdvertising);
        }
        ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the news detail screen with the article id and advert id. The
                // return keeps the web-page branch below from also running.
                if (App.app.getAdDataBean().getDbDetailAd().get(0).getType() == 2) {
                    Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                    intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getArid()));
                    intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbDetailAd().get(0).getAdid()));
                    startActivity(intent);
                    return;
                }
                // Every other advert type opens its link in the common web screen, tagged with
                // time_type "db".
                Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                intent.putExtra("url", App.app.getAdDataBean().getDbDetailAd().get(0).getLink());
                intent.putExtra("title", App.app.getAdDataBean().getDbDetailAd().get(0).getAdtitle());
                intent.putExtra("adid", App.app.getAdDataBean().getDbDetailAd().get(0).getAdid());
                intent.putExtra("time_type", "db");
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);

            }
        });
        showBackLable();
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is built in initPop, which onCreate runs after initInfo, so it exists by the
                // time the icon can be tapped.
                pop.showAsDropDown(v, 0, 0);
            }
        });
        SoftKeyBoardUtil.addOnSoftKeyBoardListener(this, new SoftKeyBoardUtil.OnSoftKeyBoardListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
            }
        });
    }

    /**
     * Reads href, id, dbtitle and the "data" list from the intent. Tapping the title opens the
     * database picker popup.
     */
    private void initIntentData() {
        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");
        dbtitle = getIntent().getStringExtra("dbtitle");
        // getSerializableExtra returns null when the extra is absent, and the null check below
        // covers that case.
        list = (List <InstrumentDataBaseModel.DataBean.InfoconfBean>) getIntent().getSerializableExtra("data");
        setTitle(dbtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });
        // A missing or empty list loads through instrumentinstrument02(href). Otherwise
        // instrumentdetilsDB(href, id) is used, which is also what both retry handlers call,
        // whichever path loaded first.
        if (list == null || list.size() == 0) {
            mvpPresenter.instrumentinstrument02(href);
        } else {
            mvpPresenter.instrumentdetilsDB(href, id);
        }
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
     * Three-column grid of related databases with white 6-unit dividers. Pull-to-refresh,
     * load-more and nested scrolling are off, so the grid scrolls with the page instead of on its
     * own.
     */
    private void initLRecy() {
        adapterExtendList = new AdapterExtendList(this);
        rcylistExtend.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        DividerDecoration divider6 = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylistExtend.addItemDecoration(divider6);
        LRecyclerViewAdapter mLRecyclerViewAdapter5 = new LRecyclerViewAdapter(adapterExtendList);
        rcylistExtend.setAdapter(mLRecyclerViewAdapter5);
        rcylistExtend.setPullRefreshEnabled(false);
        rcylistExtend.setLoadMoreEnabled(false);
        rcylistExtend.setNestedScrollingEnabled(false);
        mLRecyclerViewAdapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Always empty. It is passed as the "data" extra to whichever list screen is
                // opened.
                HashMap <String, String> hashMap = new HashMap <>();
                ExtendListModel stringStringHashMap = extendListModelList.get(position);
                // dbename chooses the target list screen. Each target gets dbename as "href", the
                // label as "title" and isfrom "kuozhan".
                switch (stringStringHashMap.getDbename()) {
                    case "zhuce":
                        Intent intent1 = new Intent(InstructShuomingShuDetilsAct.this, RegistDataBaseList.class);
                        intent1.putExtra("data", hashMap);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("href", stringStringHashMap.getDbename());
                        intent1.putExtra("title", stringStringHashMap.getLabel());
                        // Strips the path prefix so only the query part is passed on, with "&"
                        // appended. For example, "/zhuce/qiyegroup?k=v" becomes "?k=v&".
                        if (stringStringHashMap.getHref().indexOf("zhuce/qiyegroup") != -1) {
                            intent1.putExtra("kuozhan_href", stringStringHashMap.getHref().replace("/zhuce/qiyegroup", "") + "&");
                        } else if (stringStringHashMap.getHref().indexOf("zhuce/namegroup") != -1) {
                            intent1.putExtra("kuozhan_href", stringStringHashMap.getHref().replace("/zhuce/namegroup", "") + "&");
                        } else {
                            // Any other registration href loses every "/zhuce" occurrence. For
                            // example, "/zhuce?k=v" becomes "?k=v&".
                            intent1.putExtra("kuozhan_href", stringStringHashMap.getHref().replace("/zhuce", "") + "&");
                        }
                        intent1.putExtra("isfrom", "kuozhan");
                        startActivity(intent1);
                        break;
                    // Both report and qxzhuce open the same list screen, which also receives type
                    // "1".
                    case "report":
                    case "qxzhuce":
                        Intent intent2 = new Intent(InstructShuomingShuDetilsAct.this, BaoJianShiPingDBListAct.class);
                        intent2.putExtra("data", hashMap);
                        intent2.putExtra("href", stringStringHashMap.getDbename());
                        intent2.putExtra("title", stringStringHashMap.getLabel());
                        intent2.putExtra("isfrom", "kuozhan");
                        // replace("/", "") removes every slash, not only the first. For example,
                        // "/report?a=b" becomes "report?a=b&".
                        intent2.putExtra("kuozhan_href", stringStringHashMap.getHref().replace("/", "") + "&");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("type", "1");
                        startActivity(intent2);
                        break;
                    // Any dbename not listed above falls back to the instrument list screen, with
                    // the same slash-stripped kuozhan_href.
                    default:
                        Intent intent = new Intent(InstructShuomingShuDetilsAct.this, InstrumentListAct.class);
                        intent.putExtra("data", hashMap);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("href", stringStringHashMap.getDbename());
                        intent.putExtra("title", stringStringHashMap.getLabel());
                        intent.putExtra("kuozhan_href", stringStringHashMap.getHref().replace("/", "") + "&");
                        intent.putExtra("isfrom", "kuozhan");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Two independent try blocks. A missing key in the first block (name, downcheck, context or
     * down) makes getString throw JSONException and skips the rest of that block, but the
     * extension grid below still loads.
     */
    @Override
    public void onLoadData(JSONObject model) {
        try {
            JSONObject jsonObject = model.getJSONObject("data");
            String treename = jsonObject.getString("name");
            instrumentDetilsTitle.setText(treename);
            String downcheck = jsonObject.getString("downcheck");
            String context = jsonObject.getString("context");
            down = jsonObject.getString("down");
            // Removes carriage returns, tabs and newlines, then collapses doubled <br>. replaceAll
            // works in one left-to-right pass, so "<br><br><br><br>" becomes "<br><br>", not
            // "<br>".
            context = context.toString().replaceAll("\\r", "").replaceAll("\\t", "").replaceAll("\\n", "").replaceAll("<br><br>", "<br>");
            // Only bodies containing a table get a wide viewport, overview mode and zoom controls,
            // so wide tables fit the screen and can be zoomed. JavaScript stays off.
            if (context.indexOf("</table>") > -1) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setJavaScriptEnabled(false);
                webSettings.setSupportZoom(true); //支持缩放
                webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
            }
            // A body of three characters or fewer is not loaded, so the WebView shows nothing new.
            if (context.length() > 3) {
                // Drops literal backslash-quote sequences before wrapping the body in
                // WEBVIEW_CONTENT. A null base URL is used and the content is UTF-8 HTML.
                webView.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, context.replace("\\\"", "")), "text/html", "utf-8", null);
            }
            // downcheck "0" shows only the text, "3" shows the text and the download row, and any
            // other value shows only the download row.
            if (downcheck.equals("0")) {
                relate.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else if (downcheck.equals("3")) {
                webView.setVisibility(View.VISIBLE);
                relate.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
                relate.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any exception in this block is swallowed, so a missing "extendList" leaves the grid
        // section hidden.
        try {
            JSONObject jsonObject1 = model.getJSONObject("data");
            JSONArray jsonArray = jsonObject1.getJSONArray("extendList");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    ExtendListModel extendListModel = gson.fromJson(jsonObject2.toString(), ExtendListModel.class);
                    extendListModelList.add(extendListModel);
                }
            }
            // The section holding the grid is shown only when at least one entry was parsed.
            if (extendListModelList.size() > 0) {
                ll05.setVisibility(View.VISIBLE);
                adapterExtendList.setDataList(extendListModelList);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {

    }

    /**
     * Replaces the detail content with a no-permission panel. Its first action opens the VIP popup
     * and its second opens the apply screen.
     */
    @Override
    public void onpression() {
        detilsRelate.setVisibility(View.GONE);
        try {
            // ViewStub.inflate works only once, because the stub leaves its parent. A second call
            // throws, and the catch then only re-shows the panel, since setVisibility on an
            // inflated stub acts on the inflated view.
            View view = viewstubTest.inflate();
            TextView tv_nopression_state02 = (TextView) view.findViewById(R.id.tv_nopression_state02);
            TextView tv_nopression_state03 = (TextView) view.findViewById(R.id.tv_nopression_state03);
            tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopVipShow.showcall(InstructShuomingShuDetilsAct.this);
                }
            });
            tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstructShuomingShuDetilsAct.this, ApplyForActivity.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The checkbox has already toggled when the request is sent, so any status other than 200
     * flips it back to match the server. For example, checking the box sends type 1, and a 500
     * response unchecks it again.
     */
    @Override
    public void onCollectStatus(int status) {
        if (status != 200) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            return;
        }
    }

    @Override
    public void onHideLoading() {
        // The presenter finished loading, so the page content is shown in place of the loading
        // state.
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
     * Builds a new database picker popup on each title tap.
     */
    private void mPopDataBase() {
        PopDataBase popDataBase = new com.valderel.android.base.PopDataBase();
        popDataBase.mPopDataBase(this);
    }

    /**
     * Builds the drop-down menu: home, collect, feedback and help. Each action dismisses the
     * popup.
     */
    public void initPop() {
        View conentView = View.inflate(this, R.layout.layout_drap_list, null);
        conentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        checkBox = (CheckBox) conentView.findViewById(R.id.cb_collection);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dissmiss();
                // isChecked is read after the click has toggled the box. Checked sends
                // onAddOne(href, 1) to add the collection, unchecked sends onAddOne(href, 2) to
                // remove it.
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne(href, 1);
                } else {
                    mvpPresenter.onAddOne(href, 2);
                }

            }
        });
        String hrefs = SharePrenceHelper.getStringData("hrefs");
        // This is a whole-entry test on the stored comma-separated "hrefs" string, so an href
        // contained inside a longer stored one does not pre-check the box.
        if (StringUtils.hasEntry(hrefs, href)) {
            checkBox.setChecked(true);
        }
        conentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        conentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // The screen behind is dimmed to alpha 0.8 while the menu shows. The dismiss listener does
        // nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(conentView)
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
     * Opens the download. Names ending in one of the listed document, image or archive extensions
     * go to PdfAct, and anything else goes to the common web screen. The suffix test is
     * case-sensitive, so "a.pdf" goes to PdfAct but "A.PDF" goes to the web screen.
     */
    @OnClick(R.id.relate)
    public void onViewClicked() {
        Intent intent = null;
        if (down.endsWith(".word") || down.endsWith(".doc") || down.endsWith(".excel") || down.endsWith(".xls") ||
                down.endsWith(".jpg") || down.endsWith(".bmp") || down.endsWith(".ppt") || down.endsWith(".pps") || down.endsWith(".gif") ||
                down.endsWith(".jpeg") || down.endsWith(".pdf") || down.endsWith(".rar") || down.endsWith(".zip")) {
            intent = new Intent(this, PdfAct.class);
        } else {
            intent = new Intent(this, CommonWebAct.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both viewers receive the fixed instruct base URL with down appended.
        intent.putExtra("url", "http://docs.example/instruct/" + down);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the WebView before the base class tears the screen
        // down.
        if (webView != null) {
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, paired with App.app.OnPause in onPause.
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();
    }
}
