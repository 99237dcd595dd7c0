/*
 * Search screen that turns each edit of the search box into a suggestion request and returns the
 * tapped suggestion to the caller. The "type" extra chooses the title, the hint and which
 * presenter method each edit calls. The presenter answers through the View methods, which move
 * pageStateManager between loading, content, empty and network-error states and refill the
 * adapter. Tapping a row puts "name" and "type" on the launching intent and finishes with
 * RESULT_OK.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterHotSeachTi;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.wight.edit.ClearEditText;

import java.util.List;

public class AnalySisDbSearchAct extends BaseActivity<AnalySisDbAnalyzePresenter> implements AnalySisDbSearchDate.View {

    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;

    private AdapterHotSeachTi adapter;
    /**
     * Search type from the launching intent; it is read in initInfo and again on every edit and
     * row tap.
     */
    private String type;
    @Override
    protected AnalySisDbAnalyzePresenter createPresenter() {
        return new AnalySisDbAnalyzePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_winbid_search);
        ButterKnife.bind(this);
        init_view(recList);
        initInfo();
        initRecPrompt();

    }
    private void initInfo() {
        commBackLable.setVisibility(View.VISIBLE);
        // Sets the empty-state message once; onLoadDatatishi resets the same text later.
        TextView tv_empty = pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state);
        tv_empty.setText("当前没有数据，请重新输入");
        type = getIntent().getStringExtra("type");
        // Maps the type to a title and hint only. Any type not listed here gets the same company
        // title and hint as qy_dlcg, while afterTextChanged still sends qy_dlcg and unknown types
        // to different requests.
        if (type.equals("drug_yaopinzhongbiao")) {
            setTitle("药品-精准分析");
            editSearch.setHint("请输入药品名称");
        } else if (type.equals("company_yaopinzhongbiao")) {
            setTitle("企业-精准分析");
            editSearch.setHint("请输入企业名称");
        } else if (type.equals("drug_pfd")) {
            setTitle("检品分析");
            editSearch.setHint("请输入检品名称");
        } else if (type.equals("yp_dlcg")) {
            setTitle("品种分析");
            editSearch.setHint("请输入药品名称");
        }else if (type.equals("qy_dlcg")) {
            setTitle("企业分析");
            editSearch.setHint("请输入企业名称");
        }else {
            setTitle("企业分析");
            editSearch.setHint("请输入企业名称");
        }
        // Prefills the box from the "search" extra and moves the cursor to the end. The watcher is
        // added afterwards, so this prefilled text sends no request by itself.
        if (getIntent().getStringExtra("search") != null && !getIntent().getStringExtra("search").equals("")) {
            editSearch.setText(getIntent().getStringExtra("search"));
            editSearch.setSelection(editSearch.length());
        }
        editSearch.addTextChangedListener(textWatcher);
    }

    private void initRecPrompt() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();

        recList.addItemDecoration(divider);
        adapter = new AdapterHotSeachTi(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reuses the launching intent, so its original extras go back together with the
                // chosen name and the type.
                Intent intent = getIntent();
                intent.putExtra("name", adapter.getDataList().get(position));
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recList.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh and load-more are both turned off; the list changes only through the
        // View callbacks and the watcher.
        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);

    }


    @Override
    public void onLoadDatatishi(List<String> data) {
        // A non-empty list replaces the adapter contents and shows content; an empty list clears
        // the adapter and shows the empty state.
        if (data.size() > 0) {
            adapter.setDataList(data);
            adapter.notifyDataSetChanged();
            pageStateManager.showContent();

        } else {
            TextView tv_empty = pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state);
            // The empty message is reset and its click listener removed only when rows were
            // showing before.
            if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                tv_empty.setText("当前没有数据，请重新输入");
                tv_empty.setOnClickListener(null);
            }
            adapter.clear();
            adapter.notifyDataSetChanged();
            pageStateManager.showEmpty();
        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // The empty state appears only while the box has text; the list is cleared either way.
        if (editSearch.getText().toString().length() > 0) {
            pageStateManager.showEmpty();
        }
        adapter.clear();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onShowNetError() {
        // Shows the network-error state only while the box has text and leaves the current rows in
        // place.
        if (editSearch.getText().toString().length() > 0) {
            pageStateManager.showNetError();
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(
                CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(
                CharSequence s, int start, int before,
                int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                // Input over 50 characters is cut to its first 50 with a toast, so a 60-character
                // paste becomes its first 50 characters. setText re-enters this watcher with the
                // shortened text, which then sends its own request.
                if (s.length() > 50) {
                    toastShow("为提高查询效率和准确率，只查询前50字的内容");
                    editSearch.setText(s.toString().substring(0, 50));
                    editSearch.setSelection(editSearch.length());
                }
                pageStateManager.showLoading();
                // Dispatch by type: drug_yaopinzhongbiao goes to onAppInput1,
                // company_yaopinzhongbiao to onAppInputCom1, drug_pfd to onAppInput, yp_dlcg to
                // onInputAnaly, qy_dlcg to onQyInputAnaly, and any other value to onAppInputCom.
                if (type.equals("drug_yaopinzhongbiao")) {
                    mvpPresenter.onAppInput1(editSearch.getText().toString());
                } else if (type.equals("company_yaopinzhongbiao")) {
                    mvpPresenter.onAppInputCom1(editSearch.getText().toString());
                } else if (type.equals("drug_pfd")) {
                    mvpPresenter.onAppInput(editSearch.getText().toString());
                } else if (type.equals("yp_dlcg")) {
                    mvpPresenter.onInputAnaly(editSearch.getText().toString());
                }else if (type.equals("qy_dlcg")) {
                    mvpPresenter.onQyInputAnaly(editSearch.getText().toString());
                }else {
                    mvpPresenter.onAppInputCom(editSearch.getText().toString());
                }
            } else {
                // An emptied box shows content with no rows and sends no request.
                pageStateManager.showContent();
                adapter.getDataList().clear();
                adapter.notifyDataSetChanged();
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed; other keys go to the default handling. Back finishes without
        // setResult, so the caller gets RESULT_CANCELED and no name.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @OnClick({R.id.comm_back_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_back_lable:
                // The back icon finishes with RESULT_OK and the launching intent unchanged, unlike
                // the back key, which returns RESULT_CANCELED.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
