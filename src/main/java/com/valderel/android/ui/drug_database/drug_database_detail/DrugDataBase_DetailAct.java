/*
 * Shows one drug database record. It reads id, type, name and maker from the launching Intent,
 * puts the page into its loading state and asks the presenter for the detail list, choosing
 * onDetailDB when type parses to 1 and onJkDetailDB otherwise. The presenter answers through
 * onHideLoading, onLoadData or onShowNetError, which switch the page state or fill the list
 * adapter. Tapping the empty or error state repeats the same request with the stored id and type.
 * A drop-down menu under the right icon opens the main, feedback and help screens, and tapping the
 * title shows a second popup built by PopDataBase.
 */
package com.valderel.android.ui.drug_database.drug_database_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDrugDataBaseDetail;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

public class DrugDataBase_DetailAct extends BaseActivity<DrugDataBase_DetailPresenter> implements DrugDataBase_DetailDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    private CustomPopWindow pop;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterDrugDataBaseDetail adapter;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name; //生产企业
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Kept from the Intent so the retry handlers can resend the same request; type must hold a
     * decimal integer, because Integer.parseInt throws NumberFormatException on null or other
     * text.
     */
    private String id,type;
    private PopWindow mPopDataBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_drug_detail);
        // Views must be bound before initInfo, which writes to tvName and tv_company_name.
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        // pop and mPopDataBase can be built after initInfo because the listeners registered there
        // read them only when tapped.
        initPop();
        mPopDataBase();
        // Registers this activity as the listener whose onClickEmpty and onClickErr overrides
        // below handle retry taps.
        setOnStateListener(this);
    }

    private void initInfo() {
        showBackLable();
        init_view(rcylist);
        // Loading stays visible until the presenter calls onHideLoading or onShowNetError.
        pageStateManager.showLoading();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        String shengchanqiye = getIntent().getStringExtra("shengchanqiye");
        // TextUtils.isEmpty is true for both a missing and a zero-length extra, so in either case
        // the maker line is hidden instead of shown blank.
        if (TextUtils.isEmpty(shengchanqiye)){
            tv_company_name.setVisibility(View.GONE);
        }else {
            tv_company_name.setText(shengchanqiye);
        }
        tvName.setText(name);
      // A type of "1" selects onDetailDB; any other integer, such as "2", selects onJkDetailDB.
      if(Integer.parseInt(type)==1){
          mvpPresenter.onDetailDB(id);
        }
        else {
          mvpPresenter.onJkDetailDB(id);
      }
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        setTitle("药品数据库详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }
    private void mPopDataBase(){
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);

    }

    /*初始化popWindow*/
    public void initPop() {
        // Builds the overflow menu once; each entry starts its screen and then dismisses the
        // popup.
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);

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
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // While shown, the popup dims the window behind it to 0.8 alpha; its dismiss listener does
        // nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }
    @Override
    protected DrugDataBase_DetailPresenter createPresenter() {
        return new DrugDataBase_DetailPresenter(this);
    }


    /**
     * Wraps the detail adapter in LRecyclerViewAdapter with pull-to-refresh and load-more turned
     * off, so the list shows only what one response delivers; rows are separated by white dividers
     * of height_6.
     */
    private void initLRecy() {
        adapter = new AdapterDrugDataBaseDetail(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    public void onLoadData(DrugDataBase_DetailModel model) {
        // Hands the reply's data straight to the adapter; the page was already switched to content
        // by onHideLoading, which the presenter calls first.
        adapter.setDataList(model.getData());
    }

    @Override
    public void onClickEmpty() {
        // Retry from the empty state repeats the branch used in initInfo with the same id and
        // type.
        if(Integer.parseInt(type)==1){
            mvpPresenter.onDetailDB(id);
        }
        else {
            mvpPresenter.onJkDetailDB(id);
        }
    }

    @Override
    public void onClickErr() {
        // Same retry as onClickEmpty, for the network error state that the presenter shows on
        // failure.
        if(Integer.parseInt(type)==1){
            mvpPresenter.onDetailDB(id);
        }
        else {
            mvpPresenter.onJkDetailDB(id);
        }
    }
}
