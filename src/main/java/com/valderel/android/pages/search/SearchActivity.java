/*
 * Runs a category-scoped search screen. A spinner picks one of five categories, which sets both
 * the autocomplete type and the search path passed to SearchPresenter. The text field asks for
 * suggestions on every change and starts a search on the keyboard's search key, on a suggestion
 * tap, on a history tap, or when the category changes while text is present. The activity is the
 * presenter's SearchContract.View, so results, suggestions, history, loading state and errors all
 * come back through its callbacks. Tapping a result opens DataListActivity with that result's
 * database name and link plus the current keyword.
 */
package com.valderel.android.pages.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valderel.android.API;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.adapter.AutoCompleteAdapter;
import com.valderel.android.adapter.HomeSearchListAdapter;
import com.valderel.android.bean.HomeSearchBean;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher, PopupMenu.OnMenuItemClickListener, SearchContract.View {
    private CleanableAutoCompleteTextView autoTextView;

    private HomeSearchListAdapter resultAdapter;
    private Spinner spinner;

    private ArrayList<HomeSearchBean> resultList;
    private ListView mHistoryListView;
    private LinearLayout mHistoryLL;


    /**
     * Spinner labels. The spinner position indexes this array, autoCompleteTypes and API.DB.DBURlS
     * alike, so all three must stay in the same order.
     */
    private String[] searchType =
            new String[]{"药品搜索", "药材搜索", "医疗器械", "保健食品", "化妆品类"};
    /**
     * Autocomplete type codes, one per spinner position; for example, position 2 selects code 7.
     */
    private int[] autoCompleteTypes = new int[]{1, 2, 7, 4, 8};
    /**
     * Search path used until the spinner reports a selection; each selection then replaces it from
     * API.DB.DBURlS.
     */
    private String searchUrl = "yaopinchaxun";
    /**
     * Equals autoCompleteTypes[0] until a spinner selection overrides it.
     */
    private int autocompleteType = 1;
    /**
     * Created on the first autocomplete response and refilled afterwards, so the text view keeps
     * one adapter.
     */
    private AutoCompleteAdapter mAdapter;
    private SearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        super.initLoadingViews();

        // The presenter's constructor calls back into getContext() to build its history DAO.
        mPresenter = new SearchPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        spinner = (Spinner) findViewById(R.id.spinner_home_search);
        mHistoryListView = (ListView) findViewById(R.id.lv_search_history);
        mHistoryLL = (LinearLayout) findViewById(R.id.ll_search_history);
        // resultList is the one list shared with resultAdapter and read by onItemClick;
        // loadSearchResults refills it in place.
        resultList = new ArrayList<>();
        ListView resultLV = (ListView) findViewById(R.id.lv_search_result_home_search);
        autoTextView = (CleanableAutoCompleteTextView) findViewById(R.id.at_homesearch);
        // Every text change reaches onTextChanged, which requests suggestions.
        autoTextView.addTextChangedListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, searchType);
        resultAdapter = new HomeSearchListAdapter(this, resultList);
        spinner.setAdapter(adapter);
        resultLV.setAdapter(resultAdapter);
        resultLV.setOnItemClickListener(this);
        hideLoading();
        initListener();
        // open the keyboard once the layout has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSoftInput(true, autoTextView);
            }
        }, 500);
        // Asynchronous; the stored keywords arrive later in loadHistory.
        mPresenter.getSearchHistory();
    }

    private void initListener() {
        autoTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false leaves the keyboard's
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion has already been written into the field, so search() reads the
                // chosen text.
                search();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolours the collapsed spinner label white.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                }
                // The position drives three parallel lookups. For example, position 1 gives
                // autocomplete type 2, path API.DB.DBURlS[1], and the hint searchType[1] followed
                // by the search_hint string.
                autocompleteType = autoCompleteTypes[position];
                searchUrl = API.DB.DBURlS[position];
                autoTextView.setHint(searchType[position] + getString(R.string.search_hint));
                // Switching category re-runs the current query only when the field has text.
                if (!StringUtil.isEmpty(autoTextView.getText().toString())) {
                    search();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides the history panel and the keyboard, then sends the trimmed text and the current
     * category path to the presenter. The presenter does nothing for an empty keyword, but the
     * panel stays hidden.
     */
    private void search() {
        if (mHistoryLL.getVisibility() == View.VISIBLE) {
            mHistoryLL.setVisibility(View.GONE);
        }
        toggleSoftInput(false, autoTextView);
        mPresenter.search(searchUrl, autoTextView.getText().toString().trim());
    }

    private void toggleSoftInput(boolean open, View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input service the call does nothing.
        if (imm != null)
            if (open) {
                imm.showSoftInput(v, 0);
            } else {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

    }


    /**
     * An out-of-range position is caught and ignored, and so is a null entry. The tapped bean's
     * dbname and dbhref become the ShortCut inside a SearchIntentBean, put under the key "intent"
     * with the keyword as its extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeSearchBean searchBean;
        try {
            searchBean = resultList.get(position);
            if (searchBean == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // The tapped result's name is overwritten with the current keyword.
        searchBean.name = getKeyword();
        Intent intent = new Intent(this, DataListActivity.class);
        ShortCut shortCut = new ShortCut();
        shortCut.setName(searchBean.dbname);
        shortCut.setUrl(searchBean.dbhref);
        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        bean.setExtra(getKeyword());
        intent.putExtra("intent", bean);
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, such as after clearing the field, sends no autocomplete request.
        if (s.length() > 0)
            mPresenter.getAutoComplete(s, autocompleteType);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Puts the menu item's title into the field with the cursor at its end, then searches for it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        autoTextView.setText(item.getTitle());
        autoTextView.setSelection(item.getTitle().length());
        search();
        return false;
    }

    /**
     * Fills the field with the given text, moves the cursor after it and runs a search.
     */
    @Override
    public void setText(String text) {
        autoTextView.setText(text);
        autoTextView.setSelection(text.length());
        search();
    }

    /**
     * Retries the current query after the base class refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
        search();
    }

    /**
     * Null or empty input hides the history panel. Otherwise a new adapter is bound, and the row
     * click and the clear button are wired. Clearing deletes the stored history, and the presenter
     * then calls back here with null, which hides the panel.
     */
    @Override
    public void loadHistory(ArrayList<String> historys) {
        if (historys == null || historys.size() == 0) {
            mHistoryLL.setVisibility(View.GONE);
        } else {
            SearchHistoryAdapter mAdapter = new SearchHistoryAdapter(getContext(), historys, R.layout.item_search_history);
            mHistoryListView.setAdapter(mAdapter);
            mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows hold the stored keyword strings, so the tapped one is searched
                    // directly.
                    String key = (String) adapterView.getAdapter().getItem(i);
                    autoTextView.setText(key);
                    autoTextView.setSelection(key.length());
                    search();
                }
            });
            findViewById(R.id.tv_clear_search_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.deleteSearchHistory();
                }
            });
        }
    }

    @Override
    public void loadAutoComplete(String[] results) {
        if (mAdapter == null) {
            mAdapter = new AutoCompleteAdapter(getApplicationContext(), results);
            autoTextView.setAdapter(mAdapter);
        } else {
            mAdapter.setArray(results);
        }

    }

    /**
     * Copies into the shared list rather than replacing it, so resultAdapter and onItemClick see
     * the same entries.
     */
    @Override
    public void loadSearchResults(List<HomeSearchBean> list) {
        resultList.clear();
        resultList.addAll(list);
        resultAdapter.setList(resultList);
    }

    @Override
    public void setLoadingActive(boolean active) {
        if (active) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void noResultFount() {
        // Called for the presenter's 404 case, which includes an empty server response.
        showTips("没有找到结果，换个分类或关键词试试", false);
    }

    @Override
    public void showError(String error) {
        // A null message shows nothing.
        if (error != null)
            showTips(error);
    }


    /**
     * Never returns null. A missing view or blank text both give an empty string; otherwise it
     * returns the trimmed text.
     */
    @Override
    public String getKeyword() {
        String key;
        if (autoTextView == null) {
            key = "";
        } else {
            key = autoTextView.getText().toString().trim();
            if (StringUtil.isEmpty(key)) {
                key = "";
            }
        }

        return key;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same general_search
        // label.
        MobclickAgent.onPageStart(getString(R.string.general_search));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.general_search));
        mPresenter.onPause();
    }
}
