/*
 * Runs a search screen with a category picker, hot-word labels, a local search history kept in
 * SQLite, live suggestions and grouped results. onCreate binds the views, then sets up the history
 * and hot labels, the result list and the suggestion list, in that order. Typing or tapping a
 * label sends the text to the presenter for suggestions, which come back through onLoadDatatishi.
 * Pressing the keyboard's search key or tapping a suggestion asks for full results, which
 * onLoadData(ComperhensiveModel) turns into expandable groups. The field type is shared state:
 * every presenter call sends it, and the category popup changes it.
 */
package com.valderel.android.ui.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.AdapterHotSeachTi;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseResutl;
import com.valderel.android.adapter.AdapterString;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.Level0Item;
import com.valderel.android.modle.Level1Item;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.db.RecordSQLiteOpenHelper;
import com.valderel.android.wight.edit.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ComprehensiveSearchAct extends BaseActivity<ComprehensiveSearchPresenter> implements ComprehensiveSearchDate.View, BaseActivity.OnStateListener {
    /**
     * Result list adapter, created in initRecResult and filled by onLoadData with Level0Item
     * groups.
     */
    private AdapterDataBaseResutl adapter;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Suggestion adapter, created in initRecPrompt and refilled on each suggestion response. The
     * item click handler reads it back by position to get the chosen word.
     */
    AdapterHotSeachTi adapter02;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.labels_search_histroy)
    LabelsView labelsSearchHistroy;
    /**
     * Kept so the popup's item click handler can dismiss it; each tap on the title builds a new
     * popup and stores it here.
     */
    private CustomPopWindow pop;
    @BindView(R.id.hostry_tv)
    TextView hostryTv;

    @BindView(R.id.tv_home_search)
    ClearEditText editSearch;
    @BindView(R.id.rec_prompt_list)
    LRecyclerView rcylist_prompt;
    @BindView(R.id.rec_result_list)
    LRecyclerView rcylist_result;
    /**
     * Category id sent with every presenter request. It starts as the first entry of typeids and
     * is replaced when a popup row is chosen.
     */
    private String type = "drug";
    @BindView(R.id.search_liner)
    LinearLayout searchLiner;
    @BindView(R.id.search_liner02)
    LinearLayout searchLiner02;
    @BindView(R.id.compre_title)
    TextView compreTitle;

    /**
     * History words read from the records table; initLabes replaces this list with the result of
     * queryData.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Gets the type column values read by queryData, which appends to it without clearing it
     * first.
     */
    List<String> keylist = new ArrayList<>();
    private RecordSQLiteOpenHelper helper;
    /**
     * Database handle; deleteData and insertData reopen it and close it again after each write.
     */
    private SQLiteDatabase db;
    /**
     * Parallel to typeNames: popup row i shows typeNames[i] and selects typeids[i], so both arrays
     * must keep the same order and length.
     */
    private String[] typeids = {"drug", "chinesemedicine", "food", "devices", "cosmetic", "company", "disease"};
    private String[] typeNames = {"药品", "中药材", "食品", "医疗器械", "化妆品", "企业", "疾病"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initInfo touches editSearch. initRecResult and
        // initRecPrompt create the adapters that onLoadData and onLoadDatatishi later fill.
        setContentView(R.layout.act_comprehensive_search);
        ButterKnife.bind(this);
        initInfo();
        // Sends taps on the empty and error pages to onClickEmpty and onClickErr, which both
        // repeat the hot-word request.
        setOnStateListener(this);
        init_view(labels);
        initLabes();
        initRecResult();
        initRecPrompt();
    }

    /**
     * Opens the history database, asks for hot words for the current type, makes both label views
     * start a suggestion search, and shows the saved history.
     */
    private void initLabes() {
        helper = new RecordSQLiteOpenHelper(this);
        db = helper.getWritableDatabase();
        // The reply arrives in onLoadData(ZhongHeSearchModel), which fills the labels view.
        mvpPresenter.onSearch(type);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                mvpPresenter.hotsearchtishi(type, label.getText().toString());
                // The watcher is removed while the text is set so afterTextChanged does not send a
                // second suggestion request for the same word. It is added back afterwards so
                // typing still works.
                editSearch.removeTextChangedListener(textWatcher);
                editSearch.setText(label.getText().toString());
                editSearch.addTextChangedListener(textWatcher);
                // Puts the cursor after the inserted word.
                editSearch.setSelection(editSearch.length());
            }
        });
        // Same handling as the hot labels, for saved history entries.
        labelsSearchHistroy.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mvpPresenter.hotsearchtishi(type, label.getText().toString());
                editSearch.removeTextChangedListener(textWatcher);
                editSearch.setText(label.getText().toString());
                editSearch.addTextChangedListener(textWatcher);
                editSearch.setSelection(editSearch.length());
            }
        });
        // The empty pattern becomes '%%', which matches every non-null name, newest first.
        stringList = queryData("");
        if (stringList != null) {
            // With saved entries the clear icon is shown and the placeholder text hidden; with
            // none, the placeholder stays visible.
            if (stringList.size() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                hostryTv.setVisibility(View.GONE);
            } else {
                hostryTv.setVisibility(View.VISIBLE);
            }

            labelsSearchHistroy.setLabels(stringList, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }
    }

    /**
     * Builds the category list from typeNames and drops it below the title. Tapping row position
     * sets the title, switches type to typeids[position], reloads hot words and closes the popup.
     * For example, tapping the third row shows 食品 and sets type to food.
     */
    public void initPop() {
        View customView = View.inflate(this, R.layout.popwinows_list, null);
        LRecyclerView rcylist = (LRecyclerView) customView.findViewById(R.id.rcylist);
        AdapterString adapter = new AdapterString(rcylist.getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(Arrays.asList(typeNames));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Refresh and load-more are off because the list holds only the fixed category names.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                compreTitle.setText(typeNames[position]);
                type = typeids[position];
                mvpPresenter.onSearch(type);
                // The listener runs only on a later tap, by which time pop holds the popup built
                // below.
                if (pop != null) {
                    pop.dissmiss();
                }
            }
        });
        //  创建并显示popWindow
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(compreTitle, 0, 10);
    }

    /**
     * onLoadData uses this to choose between replacing the list (1) and appending to it.
     */
    private int page = 1;

    @Override
    protected ComprehensiveSearchPresenter createPresenter() {
        return new ComprehensiveSearchPresenter(this);
    }

    /**
     * Sets the titles, attaches the text watcher and the touch and editor handlers, then focuses
     * the search field and asks for the keyboard.
     */
    private void initInfo() {
        showBackLable();
        setTitle("综合搜索");
        compreTitle.setText("综合搜索");
        initImmersionBar();
        editSearch.addTextChangedListener(textWatcher);
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the cursor at the end on every touch. Returning false lets the field
                // handle the touch as usual.
                editSearch.setSelection(editSearch.length());
                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field shows a toast and sends nothing. The check uses the untrimmed
                    // text, so a field holding only spaces passes and is sent.
                    if (editSearch.getText().toString().equals("")) {
                        toastShow("搜索关键字不能为空");
                        return true;
                    } else {
                        LogUtils.hideSoftInput(ComprehensiveSearchAct.this);
                        //请求网络，获取搜索到的内容
                        mvpPresenter.onSearchComprehensiveWords(type, editSearch.getText().toString());
                        //如果1是数据库有这个关键字就什么都不做
                        boolean hasData = hasData(editSearch.getText().toString().trim());
                        // hasData compares the trimmed text for an exact match, so 'abc' and 'abc
                        // ' count as the same history entry.
                        if (!hasData) {
                            //2如果数据库没有则更新数据库，把内容插入到数据库中
                            insertData(type, editSearch.getText().toString().trim());
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        // The keyboard request runs once, one second later, on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editSearch, 0);
            }
        }, 1000);

    }

    @Override
    public void onLoadData(ComperhensiveModel m) {
        rcylist_prompt.setVisibility(View.GONE);
        rcylist_result.setVisibility(View.VISIBLE);
        if (m.getCode() == 200) {
            if (m.getData().getDbs() != null) {
                rcylist_result.refreshComplete(m.getData().getDbs().size());
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                int size = m.getData().getDbs().size();
                for (int i = 0; i < size; i++) {
                    ComperhensiveModel.DataBean.DbsBean dataBean = m.getData().getDbs().get(i);
                    String title = dataBean.getTitle();
                    // A group with no title is named by its position counting from 1, so an
                    // untitled second group reads 数据库分类2.
                    if (TextUtils.isEmpty(title)) {
                        title = "数据库分类" + (i + 1);
                    }
                    Level0Item lv0 = new Level0Item(title);
                    // Only the first group gets an explicit collapsed flag; adapter.expand(0)
                    // below opens it when page 1 loads.
                    if (i == 0) {
                        lv0.setExpanded(false);
                    }
                    int size_x = dataBean.get_child().size();
                    int num = 0;
                    for (int j = 0; j < size_x; j++) {
                        ComperhensiveModel.DataBean.DbsBean.ChildBean dataBeanChile = dataBean.get_child().get(j);
                        Level1Item lv1 = new Level1Item(dataBeanChile.getTitle(), dataBeanChile.getHref(), dataBeanChile.getCount());

                        int k = dataBeanChile.getCount();
                        // For example, children with counts 3, 0 and 5 give the group the number
                        // 8.
                        num = num + k;
                        lv0.addSubItem(lv1);
                    }
                    lv0.setNum(num);
                    res.add(lv0);
                }
                // On page 1 the groups replace the list and the first group is opened; otherwise
                // they are added to the end.
                if (page == 1) {
                    adapter.setDataList(res);
                    adapter.notifyDataSetChanged();
                    adapter.expand(0);
                } else {
                    adapter.addAll(res);
                    adapter.notifyDataSetChanged();
                }
            } else {
                rcylist_result.refreshComplete(0);
                rcylist_result.setNoMore(true);
            }
        } else {
            rcylist_result.refreshComplete(0);
            rcylist_result.setNoMore(true);
        }
    }

    @Override
    public void onLoadDatatishi(HotSearchTishiModel m) {
        searchLiner.setVisibility(View.GONE);
        searchLiner02.setVisibility(View.GONE);
        labels.setVisibility(View.GONE);
        labelsSearchHistroy.setVisibility(View.GONE);
        hostryTv.setVisibility(View.GONE);

        rcylist_prompt.setVisibility(View.VISIBLE);
        rcylist_result.setVisibility(View.GONE);
        // Only a 200 code with at least one word replaces the suggestion data. Otherwise the old
        // items stay and the list is marked as having no more.
        if (m.getCode() == 200 && m.getData().size() > 0) {
            rcylist_prompt.refreshComplete(m.getData().size());
            adapter02.setDataList(m.getData());
            adapter02.notifyDataSetChanged();

        } else {
            rcylist_prompt.refreshComplete(0);
            rcylist_prompt.setNoMore(true);
        }
    }

    @Override
    public void onLoadData(UserInfoModel m) {

    }

    @Override
    public void onLoadData(ZhongHeSearchModel m) {
        labels.setLabels(m.getData(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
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


    @OnClick({R.id.compre_title, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.compre_title:
                initPop();
                break;
            case R.id.iv_clear:
                // The table is emptied and the icon hidden only when the history view reports a
                // label list.
                if (labelsSearchHistroy.getLabels() != null) {
                    deleteData();
                    ivClear.setVisibility(View.GONE);
                }

                break;
        }
    }
    /**
     * Deletes every row of records, then empties the history labels on screen by setting an empty
     * list.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();

        labelsSearchHistroy.clearCompulsorys();

        List<String> strings = new ArrayList<>();
        labelsSearchHistroy.setLabels(strings);

    }
    /**
     * Runs two like queries with the same pattern, one on name and one on type, each newest first
     * by id. It returns the names and appends the types to keylist.
     */
    private List<String> queryData(String tempName) {
        List<String> strings = new ArrayList<>();
        /**
         * 模糊查询数据 按照插入数据的时间，降序排列
         * order by id desc 按id倒序排列
         */
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        Cursor cursor1 = helper.getReadableDatabase().rawQuery(
                "select id as _id,type from records where type like ? order by id desc ", new String[]{"%" + tempName + "%"});
        // The column index is looked up by name on each row; the lint check for a possibly
        // negative index is suppressed.
        while (cursor.moveToNext()) {
            @SuppressLint("Range") String vaule = cursor.getString(cursor.getColumnIndex("name"));
            strings.add(vaule);
        }
        while (cursor1.moveToNext()) {
            @SuppressLint("Range") String type = cursor1.getString(cursor1.getColumnIndex("type"));
            keylist.add(type);
        }
        cursor.close();
        cursor1.close();
        db.close();

        return strings;
    }

    @Override
    public void onClickEmpty() {
        mvpPresenter.onSearch(type);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onSearch(type);
    }

    /**
     * Drives live suggestions. Any non-empty text hides the hot-word and history sections, shows
     * the suggestion list and asks for suggestions for the trimmed text. Clearing the field hides
     * only the suggestion list.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Length is checked before trimming, so a field of spaces still sends a request with
            // an empty key.
            if (s.length() > 0) {
                searchLiner.setVisibility(View.GONE);
                searchLiner02.setVisibility(View.GONE);

                labels.setVisibility(View.GONE);
                labelsSearchHistroy.setVisibility(View.GONE);
                hostryTv.setVisibility(View.GONE);
                rcylist_prompt.setVisibility(View.VISIBLE);
                mvpPresenter.hotsearchtishi(type, s.toString().trim());
            } else {
                rcylist_prompt.setVisibility(View.GONE);

            }

        }
    };

    /**
     * 只是查询数据
     *
     * @param tempName 搜索关键字
     * @return 是否查询到数据
     */
    private boolean hasData(String tempName) {
        /**
         * 仅仅是查询数据库
         */
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * 插入数据
     *
     * @param tempName 搜索关键字
     */
    private void insertData(String type, String tempName) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.execSQL("insert into records(type) values(?)", new Object[]{type});
        db.close();
    }

    /**
     * Wraps the result adapter in an LRecyclerViewAdapter with refresh and load-more turned off;
     * onLoadData fills it.
     */
    private void initRecResult() {
        adapter = new AdapterDataBaseResutl(this);

        rcylist_result.setLayoutManager(new LinearLayoutManager(this));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist_result.setAdapter(mLRecyclerViewAdapter);
        rcylist_result.setPullRefreshEnabled(false);
        rcylist_result.setLoadMoreEnabled(false);
    }

    /**
     * Sets up the suggestion list with a thin divider. Tapping a suggestion hides the keyboard and
     * asks for full results for the trimmed word, read from adapter02's current data by position.
     * Unlike the keyboard search path, this does not write to the history table.
     */
    private void initRecPrompt() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        rcylist_prompt.addItemDecoration(divider);
        adapter02 = new AdapterHotSeachTi(getApplicationContext());
        LRecyclerViewAdapter mLRecyclerViewAdapter02 = new LRecyclerViewAdapter(adapter02);
        rcylist_prompt.setLayoutManager(new LinearLayoutManager(this));

        mLRecyclerViewAdapter02.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.hideSoftInput(ComprehensiveSearchAct.this);
                mvpPresenter.onSearchComprehensiveWords(type, adapter02.getDataList().get(position).trim());
            }

        });
        rcylist_prompt.setAdapter(mLRecyclerViewAdapter02);
        rcylist_prompt.setPullRefreshEnabled(false);
        rcylist_prompt.setLoadMoreEnabled(false);

    }
}
