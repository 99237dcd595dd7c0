/*
 * Shows a read-only list of the items passed in the launching Intent's "data" extra. It has no
 * presenter, no pull-to-refresh and no load-more.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.wight.CoustomRefresh;

import java.util.ArrayList;

//流标品种列表
public class DlcgStreamListAct extends BaseActivity{

    /**
     * Filled in by ButterKnife.bind in onCreate. It is null before that call.
     */
    @BindView(R.id.rec_result)
    LRecyclerView recList;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dlcg_stream_list);
        setTitle("流标品种");
        showBackLable();
        // Must run after setContentView, since binding looks the view up in the inflated layout,
        // and before recList is used below.
        ButterKnife.bind(this);

        // This is a raw cast. A missing extra gives null, and a Serializable that is not an
        // ArrayList throws ClassCastException.
        ArrayList data= (ArrayList)getIntent().getSerializableExtra("data");
        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.between_mppd_0_5)
                .setColorResource(com.valderel.android.R.color.white)
                .build();
        recList.addItemDecoration(divider);
        recList.setRefreshHeader(new CoustomRefresh(this));
        StreamListAdapter adapter=new StreamListAdapter(this);
        recList.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the wrapper, while the data is set on the inner adapter.
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        recList.setAdapter(lRecyclerViewAdapter);
        recList.setLoadMoreEnabled(false);
        recList.setPullRefreshEnabled(false);
        // A null or empty list leaves the adapter's list untouched, so the screen shows no rows.
        if (data!=null&&data.size()!=0){
           adapter.setDataList(data);
        }
        adapter.notifyDataSetChanged();
    }
}
