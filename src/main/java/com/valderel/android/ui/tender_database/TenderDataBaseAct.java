/*
 * Hosts the tender database screen with the same two-tab setup as the registration screen: a
 * search fragment and a comprehensive fragment switched inside realtabcontent. onCreate binds the
 * tab buttons and sets the title and back label. It then configures a FragmentSwitchTool with the
 * fragment classes and argument bundles and selects the search tab.
 */
package com.valderel.android.ui.tender_database;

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
import com.valderel.android.fragment.tender_database.TenderDataBaseSearchFragment;

/**
 * 描述：中标数据库
 */
public class TenderDataBaseAct extends BaseActivity {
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
        // Reuses the act_regist_data_base layout, which must contain both tab ids and the
        // realtabcontent container.
        setContentView(R.layout.act_regist_data_base);
        ButterKnife.bind(this);
        initInfo();
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
    private void initInfo(){
        setTitle("中标数据库");
        showBackLable();
    }
    private void initView(){
        String href=getIntent().getStringExtra("href");
        fragmentManager=getSupportFragmentManager();
        tool=new FragmentSwitchTool(fragmentManager,R.id.realtabcontent,this);

        tool.setClickableViews(tabRbSearch,tabRbComprehensive);
        tool.setFragments(TenderDataBaseSearchFragment.class,ComprehensiveFragment.class);



        tool.addSelectedViews(tabRbComprehensive).addSelectedViews(tabRbSearch);

        //为各个Fragment设置传入的数据
        bundles = new Bundle[2];
        bundles[0] = new Bundle();
        bundles[0].putString("Fragment", "MainFragment");
        // Only the search fragment's bundle gets href, which is null if the intent lacks it.
        // Unlike the registration screen, no title is passed.
        bundles[0].putString("href",href);
        bundles[1] = new Bundle();
        bundles[1].putString("Fragment", "MessageFragment");
        tool.setBundles(bundles);

        // Opens the search tab only after the bundles have been handed over.
        tool.changeTag(tabRbSearch);


    }



}
