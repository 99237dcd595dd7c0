/*
 * Runs a live search over the database navigation list: each non-empty edit of the search box is
 * saved and sent to the presenter's ondata. The presenter answers through onLoadData, which gives
 * the adapter the trimmed query and the returned rows. The activity registers itself with EventBus
 * during setup and unregisters in onDestroy, so the two calls stay paired. The keyboard's search
 * key only checks for empty input and hides the keyboard, so queries are started by text changes
 * alone. A one-shot timer asks for the soft keyboard a second after setup.
 */
package com.valderel.android.fragment.database;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterdatabaseSearch;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.regist_database.regist_database_search.DataBaseSearchDate;
import com.valderel.android.ui.regist_database.regist_database_search.DataBaseSearchPresenter;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.edit.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class DataBaseSearchAct extends BaseActivity<DataBaseSearchPresenter> implements DataBaseSearchDate.View {
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.rec_result_list)
    LRecyclerView recResultList;

    AdapterdatabaseSearch adapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Last non-empty text sent to the presenter; onLoadData reads it rather than the live box
     * text. Clearing the box leaves it unchanged, since afterTextChanged ignores empty text.
     */
    private String editstring="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_database_search);
        // Binding has to come before initdata and initRecResult, which both use the bound views;
        // called earlier they would see null fields.
        ButterKnife.bind(this);
        initdata();
        initRecResult();
    }

    @Override
    protected DataBaseSearchPresenter createPresenter() {
        return new DataBaseSearchPresenter(this);
    }

    private void initdata() {
        EventBus.getDefault().register(this);
        setTitle("数据库导航");
        init_view(recResultList);
        recResultList.setPullRefreshEnabled(false);
        commBackLable.setVisibility(View.VISIBLE);
        editSearch.addTextChangedListener(textWatcher);
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the cursor at the end of the text on every touch; returning false lets the
                // EditText still handle the touch as usual.
                editSearch.setSelection(editSearch.length());
                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                //判断是否是搜索键
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //判断是否有内容，没内容提示，有内容则隐藏软键盘
                    if(editSearch.getText().toString().equals("")){
                        toastShow("搜索关键字不能为空");;
                    }else{
                        LogUtils.hideSoftInput(DataBaseSearchAct.this);
                    }
                    // Returning true marks the search action as consumed, whether the box was
                    // empty or not; other actions return false and keep their default handling.
                    flag = true ;
                }
                return flag;
            }
        });
        // Runs once, 1000 ms after setup, on the Timer's own thread instead of the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editSearch.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editSearch, 0);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Built as a field initializer, so it already exists when onCreate reaches initdata and
     * attaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            // Every non-empty change sends a request, with no delay between them: typing "abc"
            // sends "a", "ab" and "abc" in turn.
            if (s.length() > 0) {
                editstring=s.toString();
                mvpPresenter.ondata(s.toString());
            }
        }
    };
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AdapterdatabaseSearch(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh is turned off in initdata and load-more here, so the list only changes
        // through onLoadData.
        recResultList.setLoadMoreEnabled(false);
    }


    @Override
    public void onLoadData(NavDBModel model) {
        // The query is set before the rows, so any rebind caused by setDataList already uses it.
        adapter.setString(editstring.trim());
        adapter.setDataList(model.getData());
    }

    /**
     * Empty: a null result leaves the current list and page state as they are.
     */
    @Override
    public void onShowNull() {

    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNetError() {

    }
}
