/*
 * Hosts three tabbed list fragments over a registration database, plus a top-right menu that acts
 * on whichever of them PutcheckUtil reports. onCreate binds views, reads the title and a help
 * article id, and builds the menu and the bind-email alert. The fragments are created only on the
 * first onResume, so fragment, fragment1 and fragment2 stay null until then. The export entry
 * checks a permission string and the user's email before passing the chosen fragment's filters and
 * counts to RegistDBOutFileActivity. The favorite checkbox sends its new state through the
 * DrugHcPresenter and is flipped back by onCollectStatus when the reply code is not 200.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.fragment.regist_database.RegistCompanyDataBaseListFragment;
import com.valderel.android.fragment.regist_database.RegistDataBaseListFragment;
import com.valderel.android.fragment.regist_database.RegistGroupNameDataBaseListFragment;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DrugHcDate;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DrugHcPresenter;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.android.ui.subscribeconfirmation.SubscribeConfirmationAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Of the DrugHcDate.View callbacks, only onCollectStatus has a body; the rest are empty.
 */
public class RegistDataBaseList extends BaseActivity<DrugHcPresenter> implements DrugHcDate.View {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_subscribe)
    ImageView iv_subscribe;
    /**
     * Created in initTab on the first onResume and set back to null in onDestroy; the export and
     * subscribe handlers read their filters and counts, so those handlers depend on initTab having
     * run.
     */
    RegistDataBaseListFragment fragment;
    RegistGroupNameDataBaseListFragment fragment1;
    RegistCompanyDataBaseListFragment fragment2;

    @BindView(R.id.comm_history_lable)
    ImageView commHistoryLable;
    private ArrayList<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CustomPopWindow pop;
    private CheckBox checkBox;//收藏
    private String title;
    private PopWindow checkemialwindow;//绑定邮箱弹窗
    DBHelpModel dbHelpModel;
    /**
     * Help article id matched from the cached dbhelp list in initInfo; it stays 0 when nothing
     * matches or parsing fails, which sends the help item to the general help screen.
     */
    int art_id;




    @Override
    protected DrugHcPresenter createPresenter() {
        return new DrugHcPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist_database_list);
        ButterKnife.bind(this);
        initInfo();
        initPop();
        initReadPop();
        iv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscription always takes the addwhere filter from the first tab's fragment,
                // whichever tab is showing, together with the fixed database name zhuce and the
                // page title.
                Intent intent = new Intent(getApplicationContext(), SubscribeConfirmationAct.class);
                intent.putExtra("db_name","zhuce");
                intent.putExtra("addwhere",fragment.getAddwhere());
                intent.putExtra("name",title);
                startActivity(intent);

            }
        });

    }

    private void initInfo() {
        showBackLable();
        title = getIntent().getStringExtra("title");
        // The right-side image opens the shared menu built in initPop, dropped down under the
        // tapped view.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v);
            }
        });


        // Tapping the title opens the database list menu from PopDataBase instead of acting as
        // plain text.
        setTitle(title , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });

        // Looks up the help article for this database: the cached dbhelp JSON is parsed, and each
        // res entry whose dbename equals the href extra overwrites art_id, so if two entries
        // match, the later one wins.
        String  json = SharePrenceHelper.getStringData("dbhelp");

        try {
            dbHelpModel =   JsonUtils.jsonToObject(json , DBHelpModel.class);
            if (dbHelpModel!=null&&dbHelpModel.getData()!=null &&dbHelpModel.getData().getRes()!=null){
                for (int i = 0; i < dbHelpModel.getData().getRes().size(); i++) {
                    if (getIntent().getStringExtra("href").equals(dbHelpModel.getData().getRes().get(i).getDbename())){
                        art_id=dbHelpModel.getData().getRes().get(i).getArt_id();
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure or a null href extra (whose equals call throws) lands here, leaving
            // art_id at its previous value, which is 0 on a fresh activity.
            e.printStackTrace();
        }

    }

    /**
     * 药品数据库列表菜单
     */
    private void mPopDataBase() {

        PopDataBase popDataBase = new PopDataBase();
        popDataBase.mPopDataBase(this);
    }

    /**
     * 默认右上角菜单
     */
    public void initPop() {
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });


        //数据导出
        final TextView tvDaochu = contentView.findViewById(R.id.tv_daochu);
        tvDaochu.setVisibility(View.VISIBLE);
        tvDaochu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export branches on PutcheckUtil.getFragment(): 1, 2 and 3 read fragment,
                // fragment1 and fragment2 respectively, and any other value does nothing. Each
                // branch applies the same gate. A permission string containing the character 4
                // anywhere, such as "1,4" or "14", shows the VIP popup. Otherwise a null or empty
                // email shows the bind-email alert. Only when both checks pass is the export
                // screen started and the menu dismissed.
                if (PutcheckUtil.getFragment() == 1) {

                    if (fragment.getQuanxian() != null && fragment.getQuanxian().indexOf("4") != -1) {
                        PopVipShow.popshow(RegistDataBaseList.this);
                    } else {
                        if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                            checkemialwindow.show();
                        } else {
                            Intent intent = new Intent(RegistDataBaseList.this, RegistDBOutFileActivity.class);

                            intent.putExtra("hashMap", fragment.getHashMap());
                            intent.putExtra("url", getIntent().getStringExtra("href"));
                            intent.putExtra("num", fragment.getAllnum());
                            intent.putExtra("outnum", fragment.getOutdata());
                            intent.putExtra("isout", fragment.getIsout());
                            startActivity(intent);
                            pop.dissmiss();
                        }
                    }


                } else if (PutcheckUtil.getFragment() == 2) {


                    if (fragment1.getQuanxian() != null && fragment1.getQuanxian().indexOf("4") != -1) {
                        PopVipShow.popshow(RegistDataBaseList.this);
                    } else {
                        if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                            checkemialwindow.show();
                        } else {
                            Intent intent = new Intent(RegistDataBaseList.this, RegistDBOutFileActivity.class);

                            intent.putExtra("hashMap", fragment1.getHashMap());
                            intent.putExtra("url", getIntent().getStringExtra("href"));
                            intent.putExtra("num", fragment1.getAllnum());
                            intent.putExtra("outnum", fragment1.getOutdata());
                            intent.putExtra("isout", fragment1.getIsout());
                            startActivity(intent);
                            pop.dissmiss();
                        }
                    }


                } else if (PutcheckUtil.getFragment() == 3) {

                    if (fragment2.getQuanxian() != null && fragment2.getQuanxian().indexOf("4") != -1) {
                        PopVipShow.popshow(RegistDataBaseList.this);
                    } else {
                        if (App.app.getUserInfo().getEmail() == null || App.app.getUserInfo().getEmail().equals("")) {
                            checkemialwindow.show();
                        } else {
                            Intent intent = new Intent(RegistDataBaseList.this, RegistDBOutFileActivity.class);

                            intent.putExtra("hashMap", fragment2.getHashMap());
                            intent.putExtra("url", getIntent().getStringExtra("href"));
                            intent.putExtra("num", fragment2.getAllnum());
                            intent.putExtra("outnum", fragment2.getOutdata());
                            intent.putExtra("isout", fragment2.getIsout());
                            startActivity(intent);
                            pop.dissmiss();
                        }
                    }


                }





            }
        });


        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });


        checkBox = contentView.findViewById(R.id.cb_collection);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes first. By the time this runs the checkbox has already toggled,
                // so checked sends onAddOne with 1 and unchecked with 2, both for zhuce, and
                // onCollectStatus undoes the toggle if the reply is not 200.
                pop.dissmiss();

                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne("zhuce", 1);
                } else {
                    mvpPresenter.onAddOne("zhuce", 2);
                }

            }
        });
        // The checkbox starts checked when the "hrefs" preference has a "zhuce" entry. onResume
        // re-syncs it in both directions.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), "zhuce")) {
            checkBox.setChecked(true);
        }
//帮助
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A matched art_id opens that article with this page's title; 0 means no match, so
                // the general help list opens instead.
                if (art_id!=0){
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id",  String.valueOf(art_id));
                    intent.putExtra("title",  getIntent().getStringExtra("title"));
                    startActivity(intent);
                    pop.dissmiss();
                }else {
                    Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                    startActivity(intent);
                    pop.dissmiss();
                }

            }
        });

        // Built last, after every listener above; those listeners read the pop field only when
        // clicked, which is after onCreate has assigned it. The dismiss listener is empty, and the
        // background dims to alpha 0.8 while shown.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }


    private void initTab() {

        // Clearing both lists first keeps titles and fragments in step if this runs again. The
        // three titles read browse by acceptance number, by drug name and by company name, in the
        // same order as the fragments added below.
        mTitle.clear();
        mFragments.clear();
        mTitle.add("按受理号浏览");
        mTitle.add("按药品名称浏览");
        mTitle.add("按企业名称浏览");

        fragment = new RegistDataBaseListFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets the same data, href and title from the launching intent. kuozhan_href
        // is added only when isfrom equals kuozhan, and the null check stops equals from being
        // called on a missing extra.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putString("href", getIntent().getStringExtra("href"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
            bundle.putString("kuozhan_href", getIntent().getStringExtra("kuozhan_href"));
        }
        fragment.setArguments(bundle);
        mFragments.add(fragment);

        fragment1 = new RegistGroupNameDataBaseListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle1.putString("href", getIntent().getStringExtra("href"));
        bundle1.putString("title", getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
            bundle1.putString("kuozhan_href", getIntent().getStringExtra("kuozhan_href"));
        }
        fragment1.setArguments(bundle1);
        mFragments.add(fragment1);

        fragment2 = new RegistCompanyDataBaseListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle2.putString("href", getIntent().getStringExtra("href"));
        bundle2.putString("title", getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("isfrom") != null && getIntent().getStringExtra("isfrom").equals("kuozhan")) {
            bundle2.putString("kuozhan_href", getIntent().getStringExtra("kuozhan_href"));
        }
        fragment2.setArguments(bundle2);
        mFragments.add(fragment2);

        ViewPFAdapter viewPFAdapter = new ViewPFAdapter(getSupportFragmentManager(), mTitle, mFragments);
        // A limit of 3 with three pages keeps every page's view retained while off screen, so
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(viewPFAdapter);
        tab_layout.setupWithViewPager(viewpager);
    }


    /**
     * Builds the alert shown when export is attempted without an email: title Tip, a message that
     * no email is bound yet, and two buttons. Cancel only dismisses; confirm dismisses and opens
     * BindEmail_Act with request code 17.
     */
    private void initReadPop() {
        View viewMain = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        checkemialwindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(viewMain)
                .setIsShowCircleBackground(true)
                .create();
        TextView text = viewMain.findViewById(R.id.tv_title);
        text.setText("提示");

        TextView content = viewMain.findViewById(R.id.tv_content);
        content.setPadding(10, 0, 10, 0);
        content.setText("你还未绑定邮箱！");
        content.setTextSize(14);

        TextView cancle = viewMain.findViewById(R.id.tv_cancel);
        TextView comfir = viewMain.findViewById(R.id.tv_comfir);
        cancle.setText("取消");
        comfir.setText("去绑定邮箱");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkemialwindow.dismiss();
            }
        });
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkemialwindow.dismiss();
                Intent intent = new Intent(RegistDataBaseList.this, BindEmail_Act.class);
                startActivityForResult(intent, 17);
            }
        });

    }


    @Override
    public void onLoadData(JSONObject o) {

    }

    @Override
    public void onpression() {


    }

    @Override
    public void onCollectStatus(int recode) {
        // A 200 reply keeps the checkbox as the user left it; any other code flips it back, e.g.
        // checking it and getting 500 leaves it unchecked again.
        if (recode == 200) {

        } else {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);

            }

        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    protected void onDestroy() {
        // References are dropped before super.onDestroy so the activity no longer holds the
        // fragments.
        fragment = null;
        fragment1 = null;
        fragment2 = null;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // App.app.starTime runs on every resume and is paired with App.app.OnPause in onPause.
        App.app.starTime(this);

        // Tabs are built only when none exist yet, which is the first resume. Later resumes skip
        // this, so the existing fragments and the selected tab stay, while the first build scrolls
        // the indicator to tab 0.
        if (tab_layout.getTabCount() == 0) {
            initTab();
            tab_layout.setScrollPosition(0, 0, true);
        }

        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), "zhuce")) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();


        App.app.OnPause();

    }
}
