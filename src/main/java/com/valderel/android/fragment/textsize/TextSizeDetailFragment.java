/*
 * A detail screen that lists fixed label/value rows and rescales its title, body and list text to
 * a chosen step. onCreateView inflates or reuses the layout and binds the views, and onViewCreated
 * reads the "index" argument, fills the adapter and records base text sizes. setTextSize then
 * applies a new step to both the adapter and the two text views, so it must come after
 * onViewCreated has run.
 */
package com.valderel.android.fragment.textsize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDetailExample2;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.util.DensityUtil;

import java.util.ArrayList;

public class TextSizeDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    View view;
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    /**
     * Base title size in pixels with the step factor divided out.
     */
    private float textsize;
    private float textsize1;
    /**
     * Scale factor for the current step, computed as step*0.06+0.86.
     */
    private float textSizef=1.0f;

    private AdapterDetailExample2 adapterListExample;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same step value chooses the adapter's initial scale and the factor divided out
        // below.
        int flag = getArguments().getInt("index");
        initAdapter(flag);
        textSizef=flag*0.06f+0.86f;
        // Dividing by the factor gives a base size, so setTextSize can apply any other factor
        // without compounding: a 49 px title at index 2 (factor 0.98) gives a base of 50 px.
        textsize=tvTitle.getTextSize()/textSizef;
        textsize1=tvContent.getTextSize()/textSizef;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // The inflated view is cached and reused when the fragment's view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_explam, container, false);
        }
        // A view can have only one parent, so the reused view is detached from any old container
        // before it is returned.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }

        ButterKnife.bind(this,view);
        return view;
    }


    private void initAdapter(int flag) {
        adapterListExample = new AdapterDetailExample2(getContext(),flag);
        recList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterListExample);
        recList.setAdapter(mLRecyclerViewAdapter);


        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);

        ArrayList<String> datas = new ArrayList<>();
        // Each row joins a label and a value with "&".
        datas.add(new StringBuffer("数量").append("&").append("4种").toString());
        datas.add(new StringBuffer("设置方式").append("&").append("拖动下方的滑块进行字体大小设置").toString());
        datas.add(new StringBuffer("发布日期").append("&").append("2020-03-01").toString());
        datas.add(new StringBuffer("备注").append("&").append("设置后，将改变资讯、数据库列表及详情页等等页面的字体大小。如果在使用过程中遇到任何问题，请通过“我的-在线咨询”告知示例APP团队。").toString());
        adapterListExample.setDataList(datas);
        adapterListExample.notifyDataSetChanged();
    }

    public void setTextSize(int result) {
        adapterListExample.setTextSizef(result);
        adapterListExample.notifyDataSetChanged();
        // For example, result 4 gives 1.10, so a 50 px base becomes 55 px.
        textSizef=result*0.06f+0.86f;
        // getTextSize returns pixels while setTextSize(float) takes sp, so the scaled pixel size
        // is converted first.
        tvTitle.setTextSize(DensityUtil.px2sp(getContext(),textsize*textSizef));
        tvContent.setTextSize(DensityUtil.px2sp(getContext(),textsize1*textSizef));
    }
}
