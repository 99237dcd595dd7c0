/*
 * Hosts two tab fragments, a Martindale search fragment and a comprehensive fragment. Two radio
 * buttons switch between them through FragmentSwitchTool inside the realtabcontent container. The
 * launching intent's "href" and "title" set the screen title and go to the search fragment in its
 * bundle, and the search tab is the one opened at start.
 */
package com.valderel.android.ui.martindale_database.martindale_search;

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
import com.valderel.android.fragment.martindale.MartindaleDatabaseSearchFrament;

public class MartindaleDataBaseAct extends BaseActivity {

    @BindView(R.id.tab_rb_search)
    RadioButton tabRbSearch;
    @BindView(R.id.tab_rb_comprehensive)
    RadioButton tabRbComprehensive;
    private Bundle[] bundles;
    private FragmentManager fragmentManager;

    private FragmentSwitchTool tool;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since this screen only switches fragments and makes no requests.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_instrumentdatabase);
        ButterKnife.bind(this);
        initInfo();
        initView();
    }

    private void initInfo() {
        showBackLable();
    }

    private void initView() {
        String href = getIntent().getStringExtra("href");
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        //1、FragmentManager管理Fragment
        fragmentManager = getSupportFragmentManager();
        //2、实例化FragmentSwitchTool类
        tool = new FragmentSwitchTool(fragmentManager, R.id.realtabcontent, this);
        //3、给点击产生反应的控件和Fragment布局设置事件监听
        tool.setClickableViews(tabRbSearch, tabRbComprehensive);
        //4、把选中的Fragment对应的java文件添加进去
        tool.setFragments(MartindaleDatabaseSearchFrament.class, ComprehensiveFragment.class);
        //5、填写默认选中的Fragment
        tool.addSelectedViews(tabRbComprehensive).addSelectedViews(tabRbSearch);
        //6、需要传入bundle对象时添置-没有就不需要此设置
        bundles = new Bundle[2];

        // Bundles line up by index with the classes given to setFragments. Index 0 goes to the
        // search fragment with href and title, and index 1 to the comprehensive fragment.
        bundles[0] = new Bundle();
        bundles[0].putString("href", href);
        bundles[0].putString("title", title);

        bundles[1] = new Bundle();
        bundles[1].putString("Fragment", "MessageFragment");
        tool.setBundles(bundles);
        //7、提交更改
        tool.changeTag(tabRbSearch);
    }
}
