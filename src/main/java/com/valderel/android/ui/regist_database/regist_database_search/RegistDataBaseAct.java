/*
 * Hosts a two-tab screen that swaps a search fragment and a comprehensive fragment inside the
 * realtabcontent container. onCreate binds the radio buttons and sets the title and back label. It
 * then passes the buttons, the fragment classes and one argument bundle per fragment to a
 * FragmentSwitchTool, and selects the search tab.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.fragment.ComprehensiveFragment;
import com.valderel.android.fragment.FragmentSwitchTool;
import com.valderel.android.fragment.regist_database.RegistDataBaseSearchFragment;

public class RegistDataBaseAct extends BaseActivity  {
    private FragmentManager fragmentManager;
    @BindView(R.id.tab_rb_search)
    RadioButton tabRbSearch;

    @BindView(R.id.tab_rb_comprehensive)
    RadioButton tabRbComprehensive;

    private Bundle[] bundles; //用于每个Fragment的参数传递

    private FragmentSwitchTool tool;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist_data_base);
        ButterKnife.bind(this);
        initInfo();
        initView();
    }

    /**
     * Returns null, so this screen runs without a presenter of its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    private void initInfo(){
        setTitle("药品注册与受理");
        showBackLable();
    }
    private void initView(){
        // getStringExtra yields null when the launching intent has no href extra, and that null is
        // still stored in the first bundle.
        String href=getIntent().getStringExtra("href");
        fragmentManager=getSupportFragmentManager();
        tool=new FragmentSwitchTool(fragmentManager,R.id.realtabcontent,this);
        tool.setClickableViews(tabRbSearch,tabRbComprehensive);
        tool.setFragments(RegistDataBaseSearchFragment.class,ComprehensiveFragment.class);
        tool.addSelectedViews(tabRbComprehensive).addSelectedViews(tabRbSearch);

        //为各个Fragment设置传入的数据
        bundles = new Bundle[2];
        bundles[0] = new Bundle();
        bundles[0].putString("Fragment", "MainFragment");
        bundles[0].putString("href",href);
        bundles[0].putString("title",getIntent().getStringExtra("title"));
        bundles[1] = new Bundle();
        bundles[1].putString("Fragment", "MessageFragment");
        tool.setBundles(bundles);
        // Called last, after the bundles are set, so the search tab opens first.
        tool.changeTag(tabRbSearch);
    }



}
