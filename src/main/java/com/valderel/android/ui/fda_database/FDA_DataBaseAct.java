/*
 * Hosts two tabbed fragments, a search page and a comprehensive page, which FragmentSwitchTool
 * switches inside R.id.realtabcontent. onCreate sets the layout and binds the two radio buttons.
 * It then sets the title and back label before wiring the tool. No presenter is created.
 */
package com.valderel.android.ui.fda_database;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.fragment.ComprehensiveFragment;
import com.valderel.android.fragment.FDADataBaseSearchFragment;
import com.valderel.android.fragment.FragmentSwitchTool;

public class FDA_DataBaseAct extends BaseActivity{


    @BindView(R.id.tab_rb_search)
    RadioButton tabRbSearch;
    @BindView(R.id.tab_rb_Comprehensive)
    RadioButton tabRbComprehensive;
    private Bundle[] bundles;
    private FragmentManager fragmentManager;
    private FragmentSwitchTool tool;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist_data_base);
        ButterKnife.bind(this);
        initInfo();
        initView();
    }
    private void initInfo() {
        setTitle("美国FDA药品数据库");
        showBackLable();
    }
    private void initView(){
        // The "href" and "title" extras go only to the first bundle; the second bundle carries
        // just its "Fragment" tag.
        String href=getIntent().getStringExtra("href");
        fragmentManager = getSupportFragmentManager();
        tool = new FragmentSwitchTool(fragmentManager, R.id.realtabcontent, this);
        // Clickable views, fragment classes and bundles are each listed in the order search,
        // comprehensive; keep the three lists in step when adding or moving a tab.
        tool.setClickableViews(tabRbSearch, tabRbComprehensive);
        tool.setFragments(FDADataBaseSearchFragment.class,ComprehensiveFragment.class);
        tool.addSelectedViews(tabRbComprehensive)
                .addSelectedViews(tabRbSearch);
        bundles=new Bundle[2];
        bundles[0]=new Bundle();
        bundles[0].putString("Fragment","MainFragment");
        bundles[0].putString("href",href);
        bundles[0].putString("title",getIntent().getStringExtra("title"));
        bundles[1]=new Bundle();
        bundles[1].putString("Fragment","MessageFragment");
        tool.setBundles(bundles);
        // changeTag runs last, so the tool already holds the fragments and bundles when it is
        // handed tabRbSearch.
        tool.changeTag(tabRbSearch);
    }
}
