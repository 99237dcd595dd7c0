/*
 * Screen that shows one record's detail as swipeable tabs and acts as the detail contract's view.
 * onCreate reads the list item and database from the intent extras, then the presenter fetches
 * data and calls back loadDetail or loadListDetail, loadRelateInfo and loadRelateDB, each adding
 * its tab once through setUpViewPager. The menu opens a text-size popup, whose changes go to the
 * detail fragment, or a feedback screen. Clicks on related items and related databases start new
 * detail screens or build search intents from the current item.
 */
package com.valderel.android.pages.DBDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.adapter.TabLayoutFragmentAdapter;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.bean.UnusualInstruct;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.fragments.DataDetailFragment;
import com.valderel.android.pages.DBDetail.fragments.DataListDetailFragment;
import com.valderel.android.pages.DBDetail.fragments.RelateDBFragment;
import com.valderel.android.pages.datalist.DataListFragment;
import com.valderel.android.pages.feedback.NewFeedbackActivity;
import com.valderel.android.pop.TextSizePickPopupWindow;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.TupleTwo;

import java.util.ArrayList;
import java.util.HashMap;

public class DataDetailActivity extends BaseActivity implements DBDetailContract.View,
        TextSizePickPopupWindow.OnTextSizeChangeListener,DataListFragment.CallBack{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabLayoutFragmentAdapter tabLayoutFragmentAdapter;
    private DataDetailFragment dataDetailFragment;
    private DataListDetailFragment dataListDetailFragment;
    private RelateDBFragment relateDBFragment;
    private DataListFragment mRelateInfoFragment;
    private DBListBean bean;
    private DataBase mDataBase;
    private DBDetailPresenter mPresenter;
    private DBDetail mDBDetail;
    private ArrayList<DBListBean> mRelateInfoList;
    /**
     * Time of the first touch in a pending double tap on the title; 0 means no tap is pending.
     */
    private long currentTimeInMillis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without both extras the screen closes at once and nothing below runs, so bean and
        // mDataBase are non-null from here on.
        if (hasNullExtra()) {
            finish();
        } else {
            setContentView(R.layout.activity_data_detail);
            super.initLoadingViews();//隐藏和显示基类Loadingfragment需要调用的方法
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            bean = (DBListBean) getIntent().getSerializableExtra("bean");
            mDataBase = (DataBase) getIntent().getSerializableExtra("database");
            getSupportActionBar().setTitle("");
            tabLayout = (TabLayout) findViewById(R.id.tablayout);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            initToolbarTitle();
            // Keeps two pages on each side alive, enough for the detail, related-info and
            // related-database tabs to all stay loaded.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mPresenter = new DBDetailPresenter(this);
            refresh();
        }
    }

    public void refresh() {
        // The request url is the item's url with its me_uid appended, so the url set by
        // openRelateInfo and onItemClicked serves as a prefix.
        mPresenter.getDetail(bean.getUrl() + bean.getMe_uid(), bean.getMe_uid(), bean.getDbPath());
    }


    private void initToolbarTitle() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        String title = bean.getDisplayName();
        toolbarTitle.setText(title);
        toolbarTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A second down event within 300 ms of the first scrolls the detail to the
                    // top; for example taps at t and t+200 ms scroll, while taps at t and t+500 ms
                    // only clear the state, so the next tap starts a new pair.
                    if (currentTimeInMillis == 0) {
                        currentTimeInMillis = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - currentTimeInMillis < 300) {
                            currentTimeInMillis = 0;
                            if(dataDetailFragment!=null){
                                dataDetailFragment.back2top();
                            }
                        } else {
                            currentTimeInMillis = 0;
                        }
                    }
                }
                // Returns false so the touch is not consumed and the title's normal handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * These keys must match the extras written by start(); onCreate finishes the screen when any
     * of them is missing.
     */
    @Override
    protected String[] getIntentParamsKey() {
        return new String[]{
                "bean",
                "database"
        };
    }

    /**
     * The adapter is created lazily and shared by every tab; the tab strip becomes visible only
     * once a second page exists, so a single detail page shows no tabs.
     */
    private void setUpViewPager(BaseFragment fragment, String title) {
        if (tabLayoutFragmentAdapter == null) {
            tabLayoutFragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager());
        }
        tabLayoutFragmentAdapter.addFragment(fragment, title);
        if(tabLayoutFragmentAdapter.getCount()>1){
            tabLayout.setVisibility(View.VISIBLE);
        }
        // Re-setting the adapter and re-linking the tabs after each add makes the new page appear
        // in the tab strip.
        viewPager.setAdapter(tabLayoutFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayoutFragmentAdapter.notifyDataSetChanged();
    }

    public void openRelateInfo(DBDetail.RelatedInfoEntity relatedInfoEntity) {
        // Works on a clone so the current item's fields stay unchanged; only the url differs in
        // the new screen.
        DBListBean listBean = (DBListBean) bean.clone();
        listBean.setUrl(relatedInfoEntity.getDbhref());
        DataDetailActivity.start(this, listBean, mDataBase);
    }

    public Intent prepareRelateDBIntent(DBDetail.RelatedDbEntity relatedDbEntity, Intent intent) {
        ShortCut shortCut = new ShortCut();
        shortCut.setName(relatedDbEntity.getDbname());
        shortCut.setUrl(relatedDbEntity.getDbhref());
        HashMap<String, String> params = new HashMap<>();
        // Branches are checked in order, so a name containing the first literal uses the display
        // name under "chufangs" even for the global database; the two me_name branches need a
        // loaded detail, and otherwise the display name is used.
        if (relatedDbEntity.getDbname().contains("中成药处方")) {
            params.put("chufangs", bean.getDisplayName());
        } else if (mDataBase.equals(DataBase.GLOBAL_RD) && mDBDetail != null) {
            params.put("name", mDBDetail.getData().getMe_name());
        } else if(relatedDbEntity.getDbname().equals("中药材基本信息库") && mDBDetail != null){
            params.put("name", mDBDetail.getData().getMe_name());
        }else {
            params.put("name", bean.getDisplayName());
        }
        // From here the local bean shadows the field, so the field reads above must stay before
        // this line.
        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        bean.setParams(params);
        intent.putExtra("intent", bean);
        return intent;
    }

    @Override
    public void loadRelateInfo(ArrayList<DBListBean> relateInfo) {
        // The list is stored on every call because onItemClicked looks up positions in it, while
        // the fragment and tab are made only on the first call.
        mRelateInfoList = relateInfo;
        if (mRelateInfoFragment == null) {
            mRelateInfoFragment = DataListFragment.newInstance(relateInfo, mDataBase, false);
            mRelateInfoFragment.setCallback(this);
            setUpViewPager(mRelateInfoFragment, "相关内容");
        }
    }

    @Override
    public void loadRelateDB(ArrayList<DBDetail.RelatedDbEntity> realateDB) {
        if (relateDBFragment == null) {
            relateDBFragment = new RelateDBFragment();
            setUpViewPager(relateDBFragment, "相关数据库");
        }
        // Unlike the tab, the data is replaced on every call.
        relateDBFragment.setDatas(realateDB);
    }

    @Override
    public void loadDetail(TupleTwo<String, String> tuple, DBDetail dbDetail) {
        hideLoading();
        mDBDetail = dbDetail;
        // Only the first result builds the fragment and its arguments; later results update
        // mDBDetail but not the tab contents.
        if (dataDetailFragment == null) {
            dataDetailFragment = new DataDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", tuple);
            bundle.putString("name", bean.getDisplayName());
            bundle.putSerializable("database", mDataBase);
            // Only this database also passes the full detail object to the fragment.
            if (mDataBase == DataBase.DRUG_REGISTER) {
                bundle.putSerializable("db_detail", dbDetail);
            }
            dataDetailFragment.setArguments(bundle);
            setUpViewPager(dataDetailFragment, "数据详情");
        }
    }

    @Override
    public void loadListDetail(TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> group) {
        hideLoading();
        // Takes the same tab title as the plain detail, as it stands in for it when groups exist.
        if (dataListDetailFragment == null) {
            dataListDetailFragment = new DataListDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", group);
            bundle.putSerializable("database", mDataBase);
            dataListDetailFragment.setArguments(bundle);
            setUpViewPager(dataListDetailFragment, "数据详情");
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String msg) {
        showTips(msg);
    }

    @Override
    public void onError(ErrorMessage message) {
        showTips(message.getMessage(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public DataBase getDataBase() {
        return mDataBase;
    }

    @Override
    public DBListBean getBean() {
        return bean;
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.data_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_font:
                popUpFontPickWindow();
                break;
            case R.id.menu_feedback:
                openFeedBack();
                break;
        }
        // The chosen item is handled above but still passed to the base class, which may handle
        // the home item and other ids.
        return super.onOptionsItemSelected(item);
    }

    public void popUpFontPickWindow() {
        TextSizePickPopupWindow textSizePop = new TextSizePickPopupWindow(this);
        textSizePop.setOnTextSizeChangeListener(this);
        textSizePop.showAsDropDown(findViewById(R.id.toolbar), 0, 0);
    }

    public void openFeedBack() {
        // The feedback text bundles the database name, display name and id so the report
        // identifies this record.
        String extra = "(数据库:" + bean.getDbName() + " 名称:" + bean.getDisplayName() + " id:" + bean.getMe_uid() + ")";
        NewFeedbackActivity.open(this, extra);
    }

    @Override
    public void onTextSizeChange(float fontSize, int textZoomIndex) {
        // Text size only applies to the plain detail tab; with none created, the change is
        // ignored.
        if(dataDetailFragment!=null){
            dataDetailFragment.onTextSizeChange(fontSize, textZoomIndex);
        }
    }

    public static void start(Context context, DBListBean listBean, DataBase dataBase) {
        Intent starter = new Intent(context, DataDetailActivity.class);
        starter.putExtra("bean", listBean);
        starter.putExtra("database", dataBase);
        context.startActivity(starter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded because the detail fragment is hosted here and the result arrives at the
        // activity.
        if(dataDetailFragment!=null){
            dataDetailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Clones the clicked related item but keeps this screen's url, so the new screen fetches
        // that url with the item's me_uid appended.
        DBListBean dbListBean = (DBListBean) mRelateInfoList.get(position).clone();
        dbListBean.setUrl(bean.getUrl());
        start(this,dbListBean,mDataBase);
    }

    @Override
    public void onNextPage() {

    }
}
