/*
 * Runs a keyword search screen with a search box whose text toggles a prompt list, a result list,
 * and several drop-down or pop-up panels anchored to a given view. onCreate binds the views, wires
 * the search box and then builds the result list, in that order because later steps read fields
 * that earlier ones set. The loading, empty and error callbacks forward to the base class's page
 * state manager, and GoVisual opens VisualizationAct.
 */
package com.valderel.android.ui.search_database_keyword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseKeyResutl;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.visualization.VisualizationAct;
import com.valderel.android.wight.edit.ClearEditText;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;

public class SearchDataBaseKeyWordAct extends BaseActivity<SearchDatabaseKeyWordPresenter> implements SearchDatabaseKeyWordDate.View {
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    /**
     * Suggestion list that is shown only while the search box holds text; it is assigned in
     * initInfo.
     */
    private  LRecyclerView rcylist_prompt;
    private LRecyclerView rcylist_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_database_keyword);
        ButterKnife.bind(this);
        initInfo();
        initRecResult();


        // rcylist_result is only assigned in initRecResult, so that call must come first or null
        // is passed here.
        init_view(rcylist_result);



    }

    /**
     * 初始化
     */
    @Override
    protected SearchDatabaseKeyWordPresenter createPresenter() {
        return new SearchDatabaseKeyWordPresenter(this);
    }

    private void initInfo() {

        // Looked up before the TextWatcher is attached, because afterTextChanged dereferences it.
        rcylist_prompt = (LRecyclerView) findViewById(R.id.rec_prompt_list);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires on both focus gain and focus loss, and puts the cursor after the last
                // character.
                editSearch.setSelection(editSearch.length());

            }
        });
//绑定TextWatcher
        editSearch.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing one character shows the prompt list. Deleting back to zero length hides it
            // with GONE, so it takes no layout space.
            if(s.length()>0){
                rcylist_prompt.setVisibility(View.VISIBLE);
            }else {
                rcylist_prompt.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Shows the pop_up layout as a drop-down panel anchored to the given view, with no circle
     * background.
     */
    public void initPop(View view) {
        View customView = View.inflate(SearchDataBaseKeyWordAct.this, R.layout.pop_up, null);
        new PopWindow.Builder(SearchDataBaseKeyWordAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(customView)
                .setIsShowCircleBackground(false)
                //调用显示方法
                .show(view);

    }

    /**
     * Same as initPop, but inflates the pop_rank layout.
     */
    public void initPopRank(View view) {
        View customView = View.inflate(SearchDataBaseKeyWordAct.this, R.layout.pop_rank, null);
        new PopWindow.Builder(SearchDataBaseKeyWordAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(customView)
                .setIsShowCircleBackground(false)
                //调用显示方法
                .show(view);

    }


    /**
     * Builds a fresh popup on each call. It inflates pop_srceen, sets up its own list with a thin
     * divider, and shows it in pop-up style anchored to the given view.
     */
    public void initPopSrceen(View view) {
        AdapterDataBaseKeySrceenResutl adapter;
        LRecyclerViewAdapter mLRecyclerViewAdapter;
        View customView = View.inflate(SearchDataBaseKeyWordAct.this, R.layout.pop_srceen, null);

        LRecyclerView rec_list = customView.findViewById(R.id.rec_list);


        ArrayList<String> strings = new ArrayList<String>();
        strings.add("sss");
        strings.add("sss");
        strings.add("sss");
        strings.add("sss");
        strings.add("sss");
        strings.add("sss");
        strings.add("sss");
        DividerDecoration divider = new DividerDecoration.Builder(customView.getContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.bg)
                .build();

        rec_list.addItemDecoration(divider);
        // The adapter gets the application context, while the layout manager and divider use the
        // inflated view's context.
        adapter = new AdapterDataBaseKeySrceenResutl(getApplicationContext());

        rec_list.setLayoutManager(new LinearLayoutManager(customView.getContext()));

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        rec_list.setAdapter(mLRecyclerViewAdapter);
        rec_list.setPullRefreshEnabled(false);//不可以下拉刷新
        rec_list.setLoadMoreEnabled(false);
        //不可以加载更多


        new PopWindow.Builder(SearchDataBaseKeyWordAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .setIsShowCircleBackground(false)
                .show(view);


    }



    /**
     * Sets up the result list once in onCreate. It gets a thick divider, a vertical linear layout
     * and an LRecyclerViewAdapter wrapping the result adapter.
     */
    private void initRecResult() {


        rcylist_result = (LRecyclerView) findViewById(R.id.rec_result_list);




        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.bg)
                .build();

        rcylist_result.addItemDecoration(divider);

        AdapterDataBaseKeyResutl adapter = new AdapterDataBaseKeyResutl(this, "-1", "");

        rcylist_result.setLayoutManager(new LinearLayoutManager(this));

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        rcylist_result.setAdapter(mLRecyclerViewAdapter);

        rcylist_result.setPullRefreshEnabled(false);//不可以下拉刷新
        rcylist_result.setLoadMoreEnabled(false);
        //不可以加载更多


    }


    @Override
    public void onLoadData(UserInfoModel data) {

    }

    @Override
    public void onHideLoading() {
        // Switches the page state to content once loading ends.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // Shows the empty state through the base class's page state manager.
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        // Shows the error state when the network call fails.
        pageStateManager.showError();
    }

    /**
     * Starts VisualizationAct without extras; the view argument is not read.
     */
    public void GoVisual(View view) {
        Intent intent=new Intent(SearchDataBaseKeyWordAct.this, VisualizationAct.class);
        startActivity(intent);
    }
}
