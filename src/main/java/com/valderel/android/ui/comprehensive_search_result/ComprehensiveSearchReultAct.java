/*
 * Runs a category search screen: the user picks one of eight categories, types or dictates a
 * keyword, sees suggestion, hot and history labels, and gets results grouped into expandable
 * database groups. Typed text goes through a TextWatcher to the presenter's suggestion request.
 * The IME search action, labels and suggestion rows go to onSearchComprehensiveWords, and the
 * presenter answers through the View callbacks such as onLoadData and onLoadDatatishi. The fields
 * type and is_result are shared state: type picks the category for every request, and is_result,
 * set before each programmatic setText, stops the watcher from requesting suggestions until a
 * result arrives. Voice input records PCM on a background thread, feeds it to the speech engine in
 * packets of 2048 samples, and the engine's text reaches the field through a Handler.
 */
package com.valderel.android.ui.comprehensive_search_result;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.evrovan.audiosource.AudioRecordDataProviderFactory;
import com.evrovan.audiosource.DefaultAudioSource;
import com.evrovan.audiosource.IAudioSource;
import com.evrovan.audiosource.IAudioSourceListener;
import com.evrovan.sogocommon.utils.CommonSharedPreference;
import com.evrovan.sogocommon.utils.RingBufferFlip;
import com.evrovan.sogouspeech.EventListener;
import com.evrovan.sogouspeech.SogoSpeech;
import com.evrovan.sogouspeech.SogoSpeechSettings;
import com.evrovan.sogouspeech.auth.TokenFetchTask;
import com.evrovan.speech.asr.v1.StreamingRecognitionResult;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseResutl;
import com.valderel.android.adapter.AdapterHotSeachTi;
import com.valderel.android.adapter.AdapterString;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.HistroySearchBean;
import com.valderel.android.modle.HostryModel;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.modle.Level0Item;
import com.valderel.android.modle.Level1Item;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One object receives everything: presenter results through the View interface, empty and error
 * page clicks through OnStateListener, and recorded audio through IAudioSourceListener.
 */
public class ComprehensiveSearchReultAct extends BaseActivity<ComprehensiveSearchReultPresenter> implements ComprehensiveSearchReultDate.View, BaseActivity.OnStateListener, IAudioSourceListener {

    // 搜索类型-名称
    private String[] typeids = {"drug", "company", "targets", "devices", "disease", "chinesemedicine","food","cosmetic"};
    private String[] typeNames = {"药品", "企业", "靶点", "器械", "疾病", "中药材","食品","化妆品"};
    /**
     * Starts at index 0 of typeids and is sent with every hot-label, history, suggestion and
     * result request.
     */
    private String type = "drug";

    /**
     * onLoadData replaces the result list when this is 1 and appends to it otherwise.
     */
    private int page = 1;
    /**
     * True while a submitted search or a programmatic setText is pending. The watcher then shows
     * the default panels instead of requesting suggestions, and onLoadData sets it back to false.
     */
    private boolean is_result = false;

    @BindView(R.id.hostry_tv)
    TextView hostryTv;
    @BindView(R.id.labels_search_histroy)
    LabelsView labelsSearchHistroy;
    @BindView(R.id.search_liner)
    LinearLayout searchLiner;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.hotsearch_tv)
    TextView tvHotSearch;
    @BindView(R.id.rec_result_list)
    LRecyclerView rcylist_result;
    @BindView(R.id.rec_prompt_list)
    LRecyclerView rcylist_prompt;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.search_liner02)
    LinearLayout searchLiner02;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private AdapterDataBaseResutl adapter;
    private CustomPopWindow pop;
    /**
     * Keyword passed in by the intent; when it is null or empty, no result search runs on open.
     */
    private String search = "";
    @BindView(R.id.rl_list)
    LinearLayout rl_list;
    @BindView(R.id.tv_limts)
    TextView tvLimts;

    /**
     * 存放历史搜索数据
     */
    private List<HistroySearchBean> histroySearch = new ArrayList<>();

    private AdapterHotSeachTi adapter02;
    /**
     * Compared in onRequestPermissionsResult to recognise the microphone permission answer.
     */
    private static final int RECORD_AUDIO_CODE = 123;
    private PermissionTipsDialog permissionTipsDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comprehensive_result);
        // bind must run before the init methods because each one uses bound views. initInfo loads
        // hot labels and history for the default type before initGetIntent may switch the type and
        // reload the hot labels.
        ButterKnife.bind(this);
        initInfo();
        initGetIntent();
        initListener();
        initRecResult();
        initRecPrompt();
        initVoiceRecord();
        // The VIP request is sent only for a logged-in user.
        if (LoginUtil.isLogin()) {
            mvpPresenter.ongetvip();
        }
    }

    @Override
    protected ComprehensiveSearchReultPresenter createPresenter() {
        return new ComprehensiveSearchReultPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the two wakeup flags that the speech event listener checks. initVoiceRecord
        // writes both as false during onCreate, before this runs.
        LogUtils.openSoftInput(this);
        continiousWakup = CommonSharedPreference.getInstance(this).getBoolean("CONTINIOUS_WAKEUP", false);
        needWakup = CommonSharedPreference.getInstance(this).getBoolean("WAKEUP_IS_NEEDED", false);
    }

    @Override
    protected void onDestroy() {
        // Stops recording first and detaches this listener, so no audio callback reaches the
        // finishing activity. Then it destroys the online session before the base class tears
        // down.
        stopRecordMic();
        if (mAudioSource != null) {
            mAudioSource.removeAudioSourceListener(this);
        }
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.destroy", "", null, 0, 0);
        }
        super.onDestroy();
    }

    /**
     * 页面基本信息初始化
     */
    private void initInfo() {
        initImmersionBar();
        init_view(rl_list);
        setOnStateListener(this);
        // type is still the default here, so hot labels and history are first requested for that
        // category.
        mvpPresenter.onSearch(type);
        mvpPresenter.onhistroy(type);
    }

    /**
     * 获取上个界面的值
     */
    private void initGetIntent() {
        // A missing "position" extra gives 0, the first category.
        int index = getIntent().getIntExtra("position", 0);
        search = getIntent().getStringExtra("search");
        // Without a "typeSource" extra, the search is reported with "1", the same source value the
        // typed search uses.
        String typeSource = getIntent().getStringExtra("typeSource");
        if (typeSource == null) {
            typeSource = "1";
        }
        // The category is taken from the intent only when "type_name" is present. A "type" extra
        // then overrides the index and sets the label from the id; otherwise the index picks both
        // type and hint. Example: position 4 with no "type" gives "disease" and the hint
        // "中(英)文名称".
        if (getIntent().getStringExtra("type_name") != null) {
            tv_type.setText(getIntent().getStringExtra("type_name"));
            type = typeids[index];
            String t = getIntent().getStringExtra("type");
            if (t != null) {
                type = getIntent().getStringExtra("type");
                switch (type) {
                    case "drug":
                        tv_type.setText("药品");
                        break;
                    case "company":
                        tv_type.setText("企业");
                        break;
                    case "targets":
                        tv_type.setText("靶点");
                        break;
                    case "devices":
                        tv_type.setText("器械");
                        break;
                    case "disease":
                        tv_type.setText("疾病");
                        break;
                    case "chinesemedicine":
                        tv_type.setText("中药材");
                        break;
                    case "food":
                        tv_type.setText("食品");
                        break;
                    case "cosmetic":
                        tv_type.setText("化妆品");
                        break;
                }
                mvpPresenter.onSearch(type);
            } else {
                mvpPresenter.onSearch(type);
                if (index == 0) {
                    editSearch.setHint("名称或完整受理号/批准文号");
                } else if (index == 1) {
                    editSearch.setHint("中文名称");

                } else if (index == 2) {
                    editSearch.setHint("英文简称/全称/别称");

                } else if (index == 3) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                } else if (index == 4) {
                    editSearch.setHint("中(英)文名称");

                } else if (index == 5) {
                    editSearch.setHint("中文名称");

                } else if (index == 6) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                } else if (index == 7) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                }
            }

        }
        // is_result is set before setText, so the watcher does not fire a suggestion request for
        // the prefilled keyword. The keyword is then stored and the result search runs with the
        // intent's source.
        if (!TextUtils.isEmpty(search)) {
            rcylist_prompt.setVisibility(View.GONE);
            rcylist_result.setVisibility(View.VISIBLE);
            is_result = true;
            editSearch.setText(search);
            SharePrenceHelper.setInfo("name", editSearch.getText().toString());
            mvpPresenter.onSearchComprehensiveWords(type, search, typeSource);
        }
    }

    /**
     * 监听
     */
    private void initListener() {

        editSearch.addTextChangedListener(textWatcher);
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        //设置显示键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editSearch.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editSearch, 0);
            }
        }, 1000);
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Moves the cursor to the end on every touch. Returning false leaves the touch to
                // the field's normal handling.
                editSearch.setSelection(editSearch.length());
                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed. Empty text only shows a toast; otherwise
                // the keyboard is hidden and the search runs with source "1".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearch.getText().toString().equals("")) {
                        toastShow("搜索关键字不能为空");
                    } else {
                        is_result = true;
                        LogUtils.hideSoftInput(ComprehensiveSearchReultAct.this);
                        mvpPresenter.onSearchComprehensiveWords(type, editSearch.getText().toString(), "1");
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_搜索页_搜索", editSearch.getText().toString());

                    }
                    return true;
                }
                return false;
            }
        });


        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object data, int position) {
                // Hot-label taps search with source "2". is_result comes before setText so no
                // suggestion request fires.
                is_result = true;
                editSearch.setText(textView.getText().toString());
                mvpPresenter.onSearchComprehensiveWords(type, textView.getText().toString(), "2");
                editSearch.setSelection(editSearch.length());
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_搜索页_热门搜索", textView.getText().toString());
            }
        });
        labelsSearchHistroy.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object data, int position) {
                // Resets the category label from the current type before searching with source
                // "3". "targets" has no case here, so for it tv_type keeps its current text.
                switch (type) {
                    case "drug":
                        tv_type.setText("药品");
                        break;
                    case "company":
                        tv_type.setText("企业");
                        break;
                    case "devices":
                        tv_type.setText("器械");
                        break;
                    case "disease":
                        tv_type.setText("疾病");
                        break;
                    case "chinesemedicine":
                        tv_type.setText("中药材");
                        break;
                    case "food":
                        tv_type.setText("食品");
                        break;
                    case "cosmetic":
                        tv_type.setText("化妆品");
                        break;
                }
                is_result = true;

                editSearch.setText(textView.getText().toString());
                mvpPresenter.onSearchComprehensiveWords(type, textView.getText().toString(), "3");
                editSearch.setSelection(editSearch.length());
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_搜索页_历史搜索", textView.getText().toString());

            }
        });

    }

    /**
     * Only afterTextChanged acts; it switches between the suggestion view and the default panels.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-empty text with no pending result hides the default panels and requests
            // suggestions for the trimmed text. Empty text, or a pending result, brings the panels
            // back and hides the suggestion list. Example: typing "a" requests suggestions for
            // "a"; clearing the field restores the hot and history labels.
            if (editable.length() > 0 && !is_result) {

                searchLiner.setVisibility(View.GONE);
                searchLiner02.setVisibility(View.GONE);
                labels.setVisibility(View.GONE);
                labelsSearchHistroy.setVisibility(View.GONE);
                hostryTv.setVisibility(View.GONE);
                mvpPresenter.hotsearchtishi(type, editable.toString().trim());

            } else {
                hideLoading();
                searchLiner.setVisibility(View.VISIBLE);
                searchLiner02.setVisibility(View.VISIBLE);
                labels.setVisibility(View.VISIBLE);
                labelsSearchHistroy.setVisibility(View.VISIBLE);
                rcylist_prompt.setVisibility(View.GONE);
            }
        }

    };

    /**
     * 加载弹出
     */
    public void initPop() {
        // Builds a new list and popup on every call and keeps only the latest popup in pop.
        View view = View.inflate(this, R.layout.popwinows_list, null);
        LRecyclerView rcylist = (LRecyclerView) view.findViewById(R.id.rcylist);
        AdapterString adapter = new AdapterString(rcylist.getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Rows come from typeNames in order, so a clicked row position indexes typeids directly.
        adapter.setDataList(Arrays.asList(typeNames));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a row updates the label, the type and the hint for that index, and
                // reloads hot labels and history for the new type. It then dismisses the popup and
                // clears the shown history labels and the in-memory history list.
                tv_type.setText(typeNames[position]);
                type = typeids[position];
                mvpPresenter.onSearch(type);
                mvpPresenter.onhistroy(type);
                if (position == 0) {
                    editSearch.setHint("名称或完整受理号/批准文号");
                } else if (position == 1) {
                    editSearch.setHint("中文名称");

                } else if (position == 2) {
                    editSearch.setHint("英文简称/全称/别称");

                } else if (position == 3) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                } else if (position == 4) {
                    editSearch.setHint("中(英)文名称");

                } else if (position == 5) {
                    editSearch.setHint("中文名称");

                } else if (position == 6) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                } else if (position == 7) {
                    editSearch.setHint("名称或完整受理号/批准文号");

                }

                if (pop != null) {
                    pop.dissmiss();
                }
                labelsSearchHistroy.removeAllViews();
                histroySearch.clear();
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("option", "APP_搜索页_分类", typeNames[position]);

            }
        });
        // The popup darkens the background to alpha 0.8 and opens below tv_type, offset by 10
        // pixels.
        pop = new CustomPopWindow.PopupWindowBuilder(this).setView(view).enableBackgroundDark(true).setBgDarkAlpha(0.8f).setOnDissmissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }).create().showAsDropDown(tv_type, 0, 10);

    }

    /**
     * Ignores its argument and rebuilds the popup through initPop.
     */
    public void showPop(View view) {
        initPop();
    }

    /**
     * 初始化搜索结果列表
     */
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist_result.addItemDecoration(divider);

        // The result adapter holds Level0Item groups with Level1Item children, and its expand and
        // collapse calls work on group positions.
        adapter = new AdapterDataBaseResutl(this);
        rcylist_result.setLayoutManager(new LinearLayoutManager(this));

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        rcylist_result.setAdapter(mLRecyclerViewAdapter);
        // Collapses every group and then expands p, so only one group is open at a time. Example:
        // tapping group 2 while group 0 is open collapses 0 and expands 2.
        adapter.setOnChangePostion(new AdapterDataBaseResutl.OnChangePostion() {
            @Override
            public void onChangePostion(int p) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    adapter.collapse(i, false);
                }
                adapter.expand(p, true);


            }
        });
        // Results come from a single request, so pull-to-refresh and load-more are both off.
        rcylist_result.setPullRefreshEnabled(false);
        rcylist_result.setLoadMoreEnabled(false);

    }

    /**
     * 初始化搜索词提示列表
     */
    private void initRecPrompt() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        rcylist_prompt.addItemDecoration(divider);

        adapter02 = new AdapterHotSeachTi(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter02);
        rcylist_prompt.setLayoutManager(new LinearLayoutManager(this));
        // Suggestion taps hide the keyboard and search with source "1". Only positions inside the
        // adapter's data list trigger a search.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                is_result = true;
                LogUtils.hideSoftInput(ComprehensiveSearchReultAct.this);
                if (position < adapter02.getDataList().size()) {
                    editSearch.setText(adapter02.getDataList().get(position).trim());
                    editSearch.setSelection(editSearch.length());
                    mvpPresenter.onSearchComprehensiveWords(type, adapter02.getDataList().get(position).trim(), "1");
                }

            }
        });
        rcylist_prompt.setAdapter(mLRecyclerViewAdapter);
        rcylist_prompt.setPullRefreshEnabled(false);
        rcylist_prompt.setLoadMoreEnabled(false);
    }

    /**
     * 渲染页面数据--搜索结果请求成功
     */
    @Override
    public void onLoadData(ComperhensiveModel comperhensiveModel) {
        // A 10014 code only adds a long toast showing the server message; processing continues
        // below.
        if (comperhensiveModel.getCode() == 10014) {
            ToastUtils.showLong(getBaseContext(), comperhensiveModel.getMsg());
        }
        // The current keyword and type are stored on every response, whatever its code.
        SharePrenceHelper.setInfo("name", editSearch.getText().toString());
        SharePrenceHelper.setInfo("type", type);
        rcylist_prompt.setVisibility(View.GONE);
        rcylist_result.setVisibility(View.VISIBLE);
        // Needs code 200 and a non-null db list. Otherwise the list is marked complete with 0
        // items and no more data.
        if (comperhensiveModel.getCode() == 200 && comperhensiveModel.getData().getDbs() != null) {
            rcylist_result.refreshComplete(comperhensiveModel.getData().getDbs().size());
            List<MultiItemEntity> list = new ArrayList<>();
            int size = comperhensiveModel.getData().getDbs().size();
            for (int i = 0; i < size; i++) {
                ComperhensiveModel.DataBean.DbsBean dbsBean = comperhensiveModel.getData().getDbs().get(i);
                String dbsTitle = dbsBean.getTitle();
                //如果返回title是空串 就赋值默认值
                if (TextUtils.isEmpty(dbsTitle)) {
                    // Untitled groups are numbered from 1 by position; for example, an empty title
                    // at index 0 becomes "数据库分类1".
                    dbsTitle = "数据库分类" + (i + 1);
                }
                Level0Item lv0 = new Level0Item(dbsTitle, dbsBean.getSelected_icon());

                // Only the first group starts expanded.
                if (i == 0) {
                    lv0.setExpanded(true);
                } else {
                    lv0.setExpanded(false);

                }
                lv0.setPos(i);
                // A group's count is the sum of its children's counts; children with counts 3 and
                // 5 give num 8.
                int num = 0;
                int size1 = dbsBean.get_child().size();
                for (int j = 0; j < size1; j++) {
                    ComperhensiveModel.DataBean.DbsBean.ChildBean child = dbsBean.get_child().get(j);
                    Level1Item lv1 = new Level1Item(child.getTitle(), child.getHref(), child.getCount(), child.getType());
                    lv1.setCommonId(child.getCommonId());
                    num = num + child.getCount();
                    lv0.addSubItem(lv1);
                }
                lv0.setNum(num);
                list.add(lv0);
            }


            // On page 1 the list is replaced and the length notice updated, then every group is
            // collapsed and group 0 expanded.
            if (page == 1) {

                adapter.setDataList(list);
                adapter.notifyDataSetChanged();

                // For keywords over 50 characters, the notice shows the character at index 50 in
                // quotes followed by the limit text. A 55-character keyword shows its 51st
                // character.
                if (editSearch.getText().toString().length() > 50) {
                    String limtsString = new StringBuffer("\"").append(editSearch.getText().toString().substring(50, 51))
                            .append("\"").append(getResources().getString(R.string.limmts_com)).toString();

                    tvLimts.setText(limtsString);
                    tvLimts.setVisibility(View.VISIBLE);
                } else {
                    tvLimts.setVisibility(View.GONE);
                }

                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    adapter.collapse(i, false);
                }
                adapter.expand(0, true);
            } else {
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            }

        } else {
            rcylist_result.refreshComplete(0);
            rcylist_result.setNoMore(true);
        }
        // Cleared after every result response so that later typing triggers suggestions again.
        is_result = false;
    }


    /**
     * 渲染页面数据-搜索词提示请求成功
     */
    @Override
    public void onLoadDatatishi(HotSearchTishiModel hotSearchTishiModel) {
        // Shows the suggestion list in place of the results. When the response is not 200 or is
        // empty, the adapter keeps its previous rows and the list is only marked complete with 0
        // items.
        rcylist_prompt.setVisibility(View.VISIBLE);
        rcylist_result.setVisibility(View.GONE);
        if (hotSearchTishiModel.getCode() == 200 && hotSearchTishiModel.getData().size() > 0) {
            rcylist_prompt.refreshComplete(hotSearchTishiModel.getData().size());
            adapter02.setDataList(hotSearchTishiModel.getData());
            adapter02.notifyDataSetChanged();
        } else {
            rcylist_prompt.refreshComplete(0);
            rcylist_prompt.setNoMore(true);
        }
    }

    /**
     * 渲染页面数据-搜索词提示请求失败
     */
    @Override
    public void onLoadDatatishiFialed(String msg) {
        // The toast appears only for a non-blank message; the suggestion list is hidden either
        // way.
        if (msg != null && !msg.trim().equals("")) {
            ToastUtils.showLong(getBaseContext(), msg);
        }
        rcylist_prompt.setVisibility(View.GONE);
    }

    /**
     * 渲染页面数据
     */
    @Override
    public void onLoadData(UserInfoModel userInfoModel) {

    }

    /**
     * 渲染页面数据-热门搜索
     */
    @Override
    public void onLoadData(ZhongHeSearchModel zhongHeSearchModel) {
        // Labels use each string as its own text, and the placeholder is hidden once data arrives.
        tvHotSearch.setVisibility(View.GONE);
        labels.setLabels(zhongHeSearchModel.getData(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

    }

    /**
     * 渲染页面数据-热门搜索失败
     */
    @Override
    public void onHotSearchFialed() {
        // Shows the placeholder and clears the hot labels.
        tvHotSearch.setVisibility(View.VISIBLE);
        labels.setLabels(null);
    }

    /**
     * 渲染页面数据-历史搜索
     */
    @Override
    public void onhistroydata(HostryModel model) {
        // A non-empty history shows the clear icon and the labels. An empty or null list shows
        // only the placeholder.
        if (model.getData() != null && model.getData().size() > 0) {
            ivClear.setVisibility(View.VISIBLE);
            hostryTv.setVisibility(View.GONE);
            labelsSearchHistroy.setLabels(model.getData(), new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        } else {
            hostryTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 渲染页面数据-清除后
     */
    @Override
    public void deltedate(JsonObject t) {
        // Runs after the history clear request returns; removes the labels and the clear icon and
        // shows the placeholder.
        labelsSearchHistroy.removeAllViews();
        ivClear.setVisibility(View.GONE);
        hostryTv.setVisibility(View.VISIBLE);

    }

    /**
     * 渲染页面数据-无历史搜索
     */
    @Override
    public void onhistroynull() {
        ivClear.setVisibility(View.GONE);
        hostryTv.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void onHideLoading() {
        // Switches the page state back to the content view.
        pageStateManager.showContent();
    }

    /**
     * 渲染页面数据-无搜索结果
     */
    @Override
    public void onShowNull() {
        // Hides suggestions only when the suggestion adapter holds rows. rl_list is stretched to
        // match its parent before the empty view is shown; the cast needs a FrameLayout parent.
        if (adapter02.getDataList().size() != 0) {
            rcylist_prompt.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_list.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rl_list.setLayoutParams(layoutParams);
        pageStateManager.showEmpty();
    }

    /**
     * 渲染页面数据-网络错误
     */
    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    /**
     * 无网络点击
     */
    @Override
    public void onClickErr() {

    }

    /**
     * 空页面点击
     */
    @Override
    public void onClickEmpty() {
    }

    /**
     * 存历史搜索
     */
    private void insertData(String type, String name) {
        // 12 serves as the not-found marker. A matching name replaces it with that entry's index,
        // and only a name that is not found is appended.
        int index = 12;
        for (HistroySearchBean histroySearchBean : histroySearch) {
            if (histroySearchBean.getName().equals(name)) {
                index = histroySearch.lastIndexOf(histroySearchBean);
            }
        }
        if (index == 12) {
            HistroySearchBean bean = new HistroySearchBean();
            bean.setName(name);
            bean.setType(type);
            histroySearch.add(bean);
        }


        // The list is then replaced by the JSON array stored under "histroy_search", and the
        // result is written back under the same key.
        String histroy_search = SharePrenceHelper.getStringData("histroy_search");
        histroySearch.clear();
        try {
            histroySearch.addAll(JsonUtils.jsonToArray(histroy_search, HistroySearchBean.class));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        if (histroySearch.size() > 9) {//超过9个时删除第10个
            histroySearch.remove(9);
        }
        try {
            SharePrenceHelper.setInfo("histroy_search", JsonUtils.arrayToJson(histroySearch));
            LogUtil.e("histroy_searhc" + JsonUtils.arrayToJson(histroySearch));

        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }

    /**
     * 语音识别返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries recognizer results. The first result is written into the field,
        // which passes through the watcher.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            editSearch.setText(results.get(0));
        }
    }

    /**
     * 点击事件
     */

    @OnClick({R.id.iv_arrow, R.id.iv_voice, R.id.comm_back_lable, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                initPop();
                break;
            case R.id.comm_back_lable:
                LogUtils.hidenKeyboars(view);
                finish();
                break;
            case R.id.iv_clear:
                mvpPresenter.delteonhistryo(type);
                break;
            case R.id.iv_voice:
                // Without microphone permission, the tips dialog is shown and the permission
                // requested. Recording starts only on a later tap once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限
                    permissionTipsDialog = new PermissionTipsDialog(ComprehensiveSearchReultAct.this, PermissionTipsDialog.PermissionTipEnum.SOUND_RECORDING);
                    permissionTipsDialog.show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_CODE);
                } else {
                    // The 16000-sample ring buffer is created once and reset on each start, so
                    // leftover samples from an earlier recording are not sent. resultBuffer is
                    // cleared so the new dictation starts from empty text.
                    if (resizeDataCache == null) {
                        resizeDataCache = new RingBufferFlip(16000);
                    }
                    resizeDataCache.reset();
                    resultBuffer = null;
                    editSearch.setText("");
                    if (SogoSpeechSettings.shareInstance().needWakeup && CommonSharedPreference.getInstance(this).getBoolean("CONTINIOUS_WAKEUP", false)) {
                        // 需要启动唤醒
                        resetWakeup();
                    }
                    hasWakeup = false;
                    // A null thread means no recording is running. onEnd sets it back to null, so
                    // each tap starts at most one recording thread.
                    if (mAudioSourceThread == null) {
                        mAudioSource.addAudioSourceListener(ComprehensiveSearchReultAct.this);
                        mAudioSourceThread = new Thread(mAudioSource, "audioRecordSource");
                        mAudioSourceThread.start();
                    }
                    // Dismissing this dialog stops the audio source, through the listener set in
                    // initVoiceRecord.
                    tipLoadDialog.setMsgAndType("请说话", 5).show();
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RECORD_AUDIO_CODE) {
            if (permissionTipsDialog != null) {
                permissionTipsDialog.dismiss();
            }
            // An empty grant array counts as a denial and gets the same toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(this, "请去设置打开录音权限！！");
            }
        }
    }

    // 语音识别操作
    private SogoSpeech sogoSpeech;
    /**
     * Set by the "wakeup.success" event, and cleared when recording starts and on speech end or
     * error.
     */
    private boolean hasWakeup = false;
    /**
     * Read in onResume; at speech end and on error, continuous wakeup resets the wakeup state
     * instead of stopping the microphone.
     */
    private boolean continiousWakup = false;
    private boolean needWakup = false;
    /**
     * what codes for handler messages: the final segment of a result, or a partial one.
     */
    public final static int UPDATE_RESULT = 1;
    public final static int UPDATE_PART_RESULT = 2;

    private DefaultAudioSource mAudioSource;
    /**
     * Non-null only while a recording thread runs; it is the guard used by stopRecordMic and the
     * dialog's dismiss listener.
     */
    private Thread mAudioSourceThread = null;

    /**
     * 设置录音流 回调监听
     */
    private void initVoiceRecord() {
        // Both wakeup flags are written as false before onResume reads them.
        CommonSharedPreference.getInstance(this).setBoolean("CONTINIOUS_WAKEUP", false);
        CommonSharedPreference.getInstance(this).setBoolean("WAKEUP_IS_NEEDED", false);
        AudioRecordDataProviderFactory factory = new AudioRecordDataProviderFactory(this);
        mAudioSource = new DefaultAudioSource(factory);
        // 申请token--创建识别账号
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.destroy", "", null, 0, 0);
        }
        long currentTime = System.currentTimeMillis();
        // The stored stamp is treated as seconds, moved back by 1800 and converted to
        // milliseconds. The engine starts directly only if at least 1800 seconds remain; for
        // example, a stamp 1000 s ahead gives a negative diff, so a token is fetched. A missing
        // stamp reads 0 and always forces a fetch.
        long timeOutTime = CommonSharedPreference.getInstance(this).getLong("TIMEOUT_STAMP", 0) - 1800;
        long diffTime = (timeOutTime * 1000) - currentTime;
        if (diffTime < 0) {
            fetchToken();
        } else {
            initEngine();
        }
        // Closing the tip dialog stops the audio source, but only while a recording thread exists.
        tipLoadDialog.setDismissListener(new TipLoadDialog.DismissListener() {
            @Override
            public void onDimissListener() {
                if (mAudioSourceThread != null && mAudioSource != null) {
                    mAudioSource.stop();
                }
            }
        });
    }

    /**
     * 初始化语音识别
     */
    private void initEngine() {
        // A default base URL is set only when none is set yet.
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com";
        }
        sogoSpeech = new SogoSpeech(this);
        sogoSpeech.registerListener(mEventListener);
        // Only creates the online session; "asr.online.start" is sent later from onBegin, once
        // recording begins.
        sogoSpeech.send("asr.online.create", null, null, 0, 0);

    }

    /**
     * 通过key申请token
     */
    private void fetchToken() {
        // When no base URL was set, the stored uuid, appid and appkey are also cleared before the
        // token request.
        if (TextUtils.isEmpty(SogoSpeech.sBaseUrl)) {
            SogoSpeech.sBaseUrl = "api.zhiyin.evrovan.com";
            CommonSharedPreference.getInstance(this).setString("uuid", "");
            CommonSharedPreference.getInstance(this).setString("appid", "");
            CommonSharedPreference.getInstance(this).setString("appkey", "");
        }
        // On success, a toast is shown and the engine is built on the UI thread. On failure, only
        // a log line is written and sogoSpeech stays null, so the null checks skip every later
        // send.
        TokenFetchTask task = new TokenFetchTask(this, SogoSpeech.sBaseUrl, new TokenFetchTask.TokenFetchListener() {
            @Override
            public void onTokenFetchSucc(final String result) {
                com.evrovan.sogocommon.utils.LogUtil.d("xq", "onTokenFetchSucc");
                toastShow("请重新进入页面使用语音识别");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initEngine();
                    }
                });
            }

            @Override
            public void onTokenFetchFailed(String errMsg) {
                com.evrovan.sogocommon.utils.LogUtil.d("xq", "onTokenFetchFailed errMsg " + errMsg);
            }
        });
        task.execute(null);

    }

    @Override
    public void onBegin(IAudioSource iAudioSource) {
        LogUtil.i("audioSourceManager", "@onBegin 录音开始");
        // Recording has begun, so the online recognition session is started before any audio is
        // sent, provided the engine exists.
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.start", "", null, 0, 0);
        }

    }

    @Override
    public void onNewData(IAudioSource iAudioSource, Object o, long l, long l1, int i) {
        // With VAD on, packets whose length is not 2048 are regrouped through the ring buffer; all
        // others go straight to the engine. i == 1 marks the last packet, and its id is made
        // negative to carry the end mark. Example: a final 1000-sample packet with id 7 is
        // regrouped with id -7.
        short[] data = (short[]) o;
        if (data.length != 2048 && SogoSpeechSettings.shareInstance().enableVad) {
            resizeShortAudioData(data, data.length, i == 1 ? -Math.abs((int) l) : (int) l, false);
        } else {
            dealRawVoiceData(data, l, l1, i);
        }
    }

    @Override
    public void onEnd(IAudioSource iAudioSource, int i, Exception e, long l) {
        // Ends the online session, detaches this listener and clears the thread, so the next voice
        // tap starts a new recording.
        LogUtil.i("audioSourceManager", "@onEnd 录音结束");
        if (sogoSpeech != null) {
            sogoSpeech.send("asr.online.stop", null, null, 0, 0);
        }
        mAudioSource.removeAudioSourceListener(this);
        mAudioSourceThread = null;
    }

    /**
     * 重置唤醒状态
     */
    private void resetWakeup() {
        // Clears hasWakeup only when an engine exists.
        if (sogoSpeech != null) {
            hasWakeup = false;
        }
    }

    /**
     * 停止录音
     */
    private void stopRecordMic() {
        if (mAudioSourceThread != null && mAudioSource != null) {
            mAudioSource.stop();
        }
    }

    /**
     * 发送语音数据进行识别
     */
    private void dealRawVoiceData(short[] data, long packetId, long timestamp, int index) {
        // Sends nothing until the engine exists. After a wakeup, the engine's wakeup property is
        // turned off, and packet id 1 reopens the session before its audio is sent. index 1 makes
        // the id negative, the same end mark used in onNewData.
        if (sogoSpeech != null) {
            if (hasWakeup == true) {
                // 唤醒设置
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", false);
                if (packetId == 1) {
                    sogoSpeech.send("asr.online.start", "", null, 0, 0);
                }
            }
            // 发送语音流到服务器等待返回识别结果
            sogoSpeech.send("asr.online.recognize", "", data, index == 1 ? -Math.abs((int) packetId) : (int) packetId, 0);
        }
    }

    /**
     * 将PCM数据按2048分包发送
     */
    private RingBufferFlip resizeDataCache = null;

    /**
     * Buffers samples and sends them in chunks of 2048, keeping any remainder for the next call; a
     * negative count asks to flush everything. Example: 3000 samples with count 5 send one 2048
     * chunk with id 5 and keep 952. A later 1000 samples with count -7 flush 1952 with id -7 and
     * reset the buffer.
     */
    private void resizeShortAudioData(short[] data, int length, int count, boolean isNeedSendEndFlag) {
        LogUtil.d("data to resizeShortAudioData size is " + data.length + " packageid = " + count + "  package size = 2048");
        if (data != null) {
            resizeDataCache.put(data, length);
        }
        int curCount = count;
        boolean needSendEndFlag = count >= 0 ? false : true;
        while (true) {
            int available = resizeDataCache.available();
            // Without the end flag, the loop stops once fewer than 2048 samples remain. With the
            // flag, a shorter last chunk is sent, and a zero-length one if the buffer is already
            // empty.
            if (available >= 2048 || needSendEndFlag) {
                short[] temData = new short[Math.min(available, 2048)];
                resizeDataCache.take(temData, Math.min(available, 2048));
                // Only the chunk that empties the buffer under the end flag carries the negative
                // id; earlier chunks carry the absolute count.
                curCount =  (resizeDataCache.available() == 0 && needSendEndFlag) ? -Math.abs(count) : Math.abs(count);
                try {
                    long timeStamp =curCount;
                    dealRawVoiceData(temData,timeStamp, 16000L, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loop ends once the buffer is empty; the reset happens only at the end of a
                // stream.
                if (resizeDataCache.available() <= 0) {
                    if (needSendEndFlag) {
                        resizeDataCache.reset();
                    }
                    break;
                }
            } else {
                break;
            }
        }
    }


    /**
     * Accumulates final result segments for one dictation; it is cleared on each voice tap.
     */
    private String resultBuffer = null;
    /**
     * Character class of ASCII and full-width punctuation, plus newline and space, that is
     * stripped from recognized text before it goes into the field.
     */
    String regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]";
    /**
     * 处理回调函数
     */
    private EventListener mEventListener = new EventListener() {
        @Override
        public void onEvent(String name, String json_args, byte[] data, int string1_len, int string2_len, Object extra) {
            LogUtil.e("@onEvent eventName:" + name + " param:" + json_args);
            // End of speech restores the wakeup requirement when needed. Continuous mode resets
            // wakeup, while any other mode stops the microphone, and the prompt dialog closes in
            // both cases.
            if (TextUtils.equals(name, "asr.online.speech.end")) {
                if (needWakup) {
                    hasWakeup = false;
                    SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true);
                }
                if (continiousWakup) {
                    resetWakeup();
                }
                if (!continiousWakup) {
                    stopRecordMic();
                }
                LogUtil.e("检测到说话结束");
                tipLoadDialog.dismiss();
            } else if (TextUtils.equals(name, "asr.online.speech.start")) {
                com.evrovan.sogocommon.utils.LogUtil.e("检测到说话开始");
            } else if (TextUtils.equals(name, "asr.online.part.result")) {
                // Partial and final results are passed to the handler, so the field is changed
                // only on the looper the handler was built with.
                Message m = new Message();
                m.what = UPDATE_PART_RESULT;
                m.obj = json_args;
                handler.sendMessage(m);
            } else if (TextUtils.equals(name, "asr.online.last.result")) {

                Message m = new Message();

                m.what = UPDATE_RESULT;
                if (extra != null) {
                    StreamingRecognitionResult result = (StreamingRecognitionResult) extra;
                    m.obj = json_args;
                } else {
                    m.obj = json_args;
                }
                handler.sendMessage(m);
            } else if (TextUtils.equals(name, "asr.online.ready")) {
                com.evrovan.sogocommon.utils.LogUtil.e("ars------ASR就绪");
            } else if (TextUtils.equals(name, "asr.online.working")) {
                com.evrovan.sogocommon.utils.LogUtil.e("ars------ASR识别中");
            } else if (TextUtils.equals(name, "asr.online.completed")) {
                com.evrovan.sogocommon.utils.LogUtil.e("ars------ASR完成");
            } else if (TextUtils.equals(name, "asr.online.terminate")) {
                com.evrovan.sogocommon.utils.LogUtil.e("ars------ASR终止");
                // A terminated session also closes the prompt dialog.
                tipLoadDialog.dismiss();
            } else if (TextUtils.equals(name, "wakeup.success")) {
                hasWakeup = true;//语音唤醒
                LogUtil.e("ars------ 唤醒成功，唤醒词：" + json_args);
            } else if (TextUtils.equals(name, "wakeup.init.success")) {
                LogUtil.e("ars------唤醒初始化成功");
            }
        }

        @Override
        public void onError(String name, int errID, String subErrID, Object extra) {
            LogUtil.v("xq", "@onError " + name + " " + errID + " " + subErrID);
            // Every error closes the prompt dialog; only the wakeup-init error also shows a toast.
            tipLoadDialog.dismiss();
            if (TextUtils.equals(name, "error.asr.online.preprocess")) {

            } else if (TextUtils.equals(name, "error.asr.online.server")) {
            } else if (TextUtils.equals(name, "error.asr.online.network")) {
            } else if (TextUtils.equals(name, "error.wakeup.init.not")) {
                toastShow("请重新进入页面使用语音识别");
            }
            if (needWakup) {
                hasWakeup = false;
                SogoSpeechSettings.shareInstance().setProperty("wakeup.is.needed", true);
            }
            if (continiousWakup) {
                resetWakeup();
            }
            // Error 3201 in continuous mode recreates the session and resets wakeup. Every other
            // case stops the microphone.
            if (errID == 3201 && continiousWakup == true) {
                sogoSpeech.send("asr.online.create", null, null, 0, 0);
                resetWakeup();//语音唤醒
            } else {
                stopRecordMic();
            }
        }
    };

    /**
     * Built while the activity is constructed, so it uses the main thread's looper and the field
     * is updated there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String tmpStr;
            switch (msg.what) {
                case UPDATE_RESULT: {
                    // A final segment is appended to resultBuffer, and the whole buffer, without
                    // the stripped characters, replaces the field text. Example: buffer "头孢" plus
                    // the segment "克肟。" shows "头孢克肟".
                    if (resultBuffer == null) {
                        resultBuffer = (String) msg.obj;
                    } else {
                        resultBuffer += (String) msg.obj;
                    }
                    String resultBufferCopy = (SogoSpeechSettings.shareInstance().enableVad) ? resultBuffer : resultBuffer;
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(resultBufferCopy);
                    tmpStr = m.replaceAll("").trim();
                    editSearch.setText(tmpStr);
                    editSearch.setSelection(editSearch.length());
                }
                break;
                case UPDATE_PART_RESULT: {
                    // Partial text is shown after the stored final text but is not kept, so the
                    // next partial or final segment replaces it.
                    if (resultBuffer == null) {
                        tmpStr = (String) msg.obj;
                    } else {
                        tmpStr = resultBuffer + (String) msg.obj;
                    }

                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(tmpStr);
                    tmpStr = m.replaceAll("").trim();
                    editSearch.setText(tmpStr);
                    editSearch.setSelection(editSearch.length());
                }
                break;
                default:
                    break;
            }
            return true;
        }
    });

}
