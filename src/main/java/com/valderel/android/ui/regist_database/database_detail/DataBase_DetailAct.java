/*
 * Shows one registration database record. Intent extras fill the shoulihao number, the name and
 * the labels, and the radio group switches between two fragments in realtabcontent, details and
 * timeline. onCreate runs initInfo, initIntentData, initView and then initPop; initIntentData must
 * come before initView because initView reads the id, labels and table config that it stores.
 * initInfo wires the title, menu and subscribe buttons and looks up the "zhuce" help article id in
 * cached JSON. The menu popup opens the main screen, feedback or help, and toggles the favorite
 * through the presenter, whose onCollectStatus reverts the box when the request fails.
 */
package com.valderel.android.ui.regist_database.database_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.fragment.DrugsDetailsFragment;
import com.valderel.android.fragment.DrugsTimeFragment;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DrugHcDate;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DrugHcPresenter;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.subscribeconfirmation.SubscribeConfirmationAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 注册数据库详情页面
 */
public class DataBase_DetailAct extends BaseActivity<DrugHcPresenter> implements DrugHcDate.View {


    @BindView(R.id.tab_detail)
    RadioButton tabDetail;
    @BindView(R.id.tab_time)
    RadioButton tabTime;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_shoulihao)
    TextView tvShoulihao;
    @BindView(R.id.labels_tag)
    LabelsView labelsTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_subscribe)
    ImageView iv_subscribe;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    private FragmentManager fragmentManager;
    /**
     * Used only for the first commit in initView; tab changes open their own transactions.
     */
    private FragmentTransaction transaction;
    private DrugsDetailsFragment drugsDetailsFragment;
    /**
     * Record id from the intent; both fragments receive it in their arguments.
     */
    private String regsit_database_id;
    /**
     * Comma-separated labels; null means none came with the intent, so the details fragment
     * supplies them later through its callback.
     */
    private String labe;
    private List<InstrumentDataBaseModel.DataBean.InfoconfBean> tableconfBean = new ArrayList<>();
    /**
     * Passed through unchanged to SubscribeConfirmationAct.
     */
    private String addwhere;
    private CustomPopWindow pop;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_database_detail);
        ButterKnife.bind(this);
        initInfo();
        initIntentData();
        initView();
        initPop();
        init_view(realtabcontent);
        //更改空布局
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)).setImageResource(R.drawable.icon_null_default);
    }

    @Override
    protected DrugHcPresenter createPresenter() {
        return new DrugHcPresenter(null, this);
    }

    private void initInfo() {

        showBackLable();
        title = getIntent().getStringExtra("title");
        // pop is assigned later, in initPop; the click can only arrive after onCreate finishes, so
        // it is set by then.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });


        // Tapping the title opens the PopDataBase popup.
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase();
            }
        });
        iv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SubscribeConfirmationAct.class);
                intent.putExtra("db_name", "zhuce");
                // Sends the details fragment's current instrument list, which is cast to
                // Serializable to fit the extra.
                intent.putExtra("data", (Serializable) drugsDetailsFragment.getInstrumentList());
                intent.putExtra("addwhere", addwhere);
                intent.putExtra("name", title);
                startActivity(intent);
            }
        });

        // Looks up the help article for the "zhuce" database in the cached "dbhelp" JSON. The loop
        // does not stop at a match, so the last matching entry's art_id wins; if parsing throws
        // JsonException or nothing matches, art_id stays 0.
        String json = SharePrenceHelper.getStringData("dbhelp");
        try {
            dbHelpModel = JsonUtils.jsonToObject(json, DBHelpModel.class);
            if (dbHelpModel != null && dbHelpModel.getData() != null && dbHelpModel.getData().getRes() != null) {
                for (int i = 0; i < dbHelpModel.getData().getRes().size(); i++) {
                    if ("zhuce".equals(dbHelpModel.getData().getRes().get(i).getDbename())) {
                        art_id = dbHelpModel.getData().getRes().get(i).getArt_id();
                    }
                }
            }

        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // With "to_main" set, MainAct is started with "mTag" before this screen finishes.
        if (getIntent().getBooleanExtra("to_main", false)) {
            Intent intent = new Intent(this, MainAct.class);
            intent.putExtra("mTag", true);
            startActivity(intent);
            super.finish();
        } else {
            super.finish();
        }
    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        popDataBase.mPopDataBase(this);
    }

    /**
     * 0 means no help article was found, which sends help taps to HelpeAct instead of
     * HelpDetail_Act.
     */
    int art_id;

    DBHelpModel dbHelpModel;
    private CheckBox checkBox;

    /**
     * Builds the overflow popup once; each item dismisses it after acting.
     */
    public void initPop() {
        final View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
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
        checkBox = (CheckBox) contentView.findViewById(R.id.cb_collection);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so 1 is sent when it became
                // checked and 2 when it became unchecked; onCollectStatus undoes the toggle if the
                // request fails.
                pop.dissmiss();
                if (checkBox.isChecked()) {
                    mvpPresenter.onAddOne("zhuce", 1);

                } else {
                    mvpPresenter.onAddOne("zhuce", 2);
                }
            }
        });
        // This is a whole-entry test, so only a stored "hrefs" entry equal to "zhuce" pre-checks
        // the box.
        if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), "zhuce")) {
            checkBox.setChecked(true);
        }

        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An art_id found in initInfo opens that article with this screen's title;
                // otherwise the general help screen opens.
                if (art_id != 0) {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", String.valueOf(art_id));
                    intent.putExtra("title", getIntent().getStringExtra("title"));


                    startActivity(intent);
                    pop.dissmiss();
                } else {
                    Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                    startActivity(intent);
                    pop.dissmiss();
                }


            }
        });
        // Dims the background to alpha 0.8 while the popup is shown; the dismiss listener does
        // nothing.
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


    private void initIntentData() {
        regsit_database_id = getIntent().getStringExtra("regsit_database_id");
        String shoulihao = getIntent().getStringExtra("shoulihao");
        String name = getIntent().getStringExtra("name");
        addwhere = getIntent().getStringExtra("addwhere");
        // Unchecked cast of the serialized table config list, which is forwarded to the details
        // fragment in initView.
        tableconfBean = (List<InstrumentDataBaseModel.DataBean.InfoconfBean>) getIntent().getSerializableExtra("tableconf");
        tvShoulihao.setText(shoulihao);
        tvName.setText(name);
        labe = getIntent().getStringExtra("labe");
        // Null or empty labels leave the view untouched; for example, "a,b" becomes the two labels
        // a and b.
        if (labe != null && !labe.equals("")) {
            labelsTag.setLabels(Arrays.asList(labe.split(",")));
        }
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        drugsDetailsFragment = new DrugsDetailsFragment();
        // The callback is registered only when no labels came in. It then takes name and labe from
        // the fragment's map and splits labe on commas.
        if (labe == null) {
            drugsDetailsFragment.setOnBackDetialMessage(new DrugsDetailsFragment.OnBackDetialMessage() {
                @Override
                public void onDetial(HashMap<String, String> bundle) {
                    String name = bundle.get("name");
                    labe = bundle.get("labe");
                    labelsTag.setLabels(Arrays.asList(labe.split(",")));
                    tvName.setText(name);
                }

            });
        }
        final DrugsTimeFragment timeFragment = new DrugsTimeFragment();
        // The details fragment gets the id, msg_readid and table config; the timeline fragment
        // gets only the id.
        Bundle bundle = new Bundle();
        bundle.putString("regsit_database_id", regsit_database_id);
        bundle.putString("msg_readid", getIntent().getStringExtra("msg_readid"));
        bundle.putSerializable("tableconf", (Serializable) tableconfBean);
        drugsDetailsFragment.setArguments(bundle);
        transaction.add(R.id.realtabcontent, drugsDetailsFragment);
        Bundle bundle1 = new Bundle();
        bundle1.putString("regsit_database_id", regsit_database_id);

        timeFragment.setArguments(bundle1);
        transaction.add(R.id.realtabcontent, timeFragment);
        // Both fragments are added once and toggled with hide and show, so each keeps its state
        // across tab changes.
        transaction.hide(timeFragment);
        transaction.show(drugsDetailsFragment);
        transaction.commit();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new transaction is opened for each change because a committed
                // FragmentTransaction cannot be committed again; ids other than the two tabs
                // change nothing.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (checkedId == R.id.tab_detail) {
                    transaction.hide(timeFragment);
                    transaction.show(drugsDetailsFragment);
                    transaction.commit();
                } else if (checkedId == R.id.tab_time) {
                    transaction.hide(drugsDetailsFragment);
                    transaction.show(timeFragment);
                    transaction.commit();
                }
            }
        });
    }

    @Override
    public void onLoadData(JSONObject model) {

    }

    @Override
    public void onpression() {

    }

    @Override
    public void onCollectStatus(int status) {
        // Any status other than 200 flips the box back and undoes the user's toggle; for example,
        // checking it and getting 500 leaves it unchecked.
        if (status != 200) {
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
    protected void onResume() {
        super.onResume();
        // App.starTime on resume and App.OnPause on pause are called as a pair.
        App.app.starTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnPause();

    }
}
