/*
 * Shows the detail list for one Martindale entry chosen by intent extras, with a header of name
 * and optional cas. The "type" extra picks which of two presenter requests loads it: 1 selects
 * onDetailDB and any other number selects onMartindaleZJDetailDB. The presenter answers through
 * onHideLoading, onLoadData or onShowNetError, and a tap on the empty or error page repeats the
 * same request. A drop-down menu opens from the right icon, and the title opens a second popup.
 */
package com.valderel.android.ui.martindale_database.martindale_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

public class MaetindaleDataBase_DetailAct extends BaseActivity<MaetindaleDataBase_DetailPresenter> implements MaetindaleDataBase_DetailDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    private AdapterDrugDataBaseDetail adapter;
    private String id;
    private String type;
    private PopWindow mPopDataBase;
    private CustomPopWindow pop;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_drug_detail);
        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initInfo and initLRecy, which use them.
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        initPop();
        mPopDataBase();
        // Registers this activity for onClickEmpty and onClickErr, which retry the load.
        setOnStateListener(this);
    }

    private void initInfo() {
        showBackLable();
        init_view(ll);
        // Kept in fields so that retries can repeat the request chosen here.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        String cas = getIntent().getStringExtra("cas");
        // A null cas hides the company row, but an empty string still shows a blank row.
        if (cas != null) {
            tv_company_name.setText(cas);
        } else {
            tv_company_name.setVisibility(View.GONE);
        }
        tvName.setText(name);
        // The type extra must be a decimal integer string, or parseInt throws. For example, "1"
        // calls onDetailDB and "2" calls onMartindaleZJDetailDB.
        if (Integer.parseInt(type) == 1){
            mvpPresenter.onDetailDB(id);
        }else {
            mvpPresenter.onMartindaleZJDetailDB(id);
        }
        // pop is built later in onCreate, but it is only read when this icon is tapped.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });
        setTitle("马丁代尔（马丁代尔大药典）", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }

    private void mPopDataBase() {
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }

    /**
     * Each menu entry starts its screen and then dismisses the popup, so the popup isn't still
     * open on return.
     */
    public void initPop() {
        View mView = View.inflate(this, R.layout.layout_drap_list, null);
        mView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        mView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        mView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        //处理popWindow 显示内容
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(mView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.80f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }


    @Override
    protected MaetindaleDataBase_DetailPresenter createPresenter() {
        // Hands the presenter this activity as the view that its callbacks report to.
        return new MaetindaleDataBase_DetailPresenter(this);
    }

    private void initLRecy() {
        // The adapter is kept in a field because onLoadData replaces its data.
        adapter = new AdapterDrugDataBaseDetail(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        // LRecyclerView takes the list adapter wrapped in an LRecyclerViewAdapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off, so the list changes only through onLoadData.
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
        // Replaces the whole list with the model's data rather than appending to it.
        adapter.setDataList(model.getData());
    }

    @Override
    public void onClickEmpty() {
        // Uses the same type branch as initInfo, so a retry hits the endpoint that first failed or
        // came back empty.
        if (Integer.parseInt(type) == 1){
            mvpPresenter.onDetailDB(id);
        }else {
            mvpPresenter.onMartindaleZJDetailDB(id);
        }
    }

    @Override
    public void onClickErr() {
        if (Integer.parseInt(type) == 1){
            mvpPresenter.onDetailDB(id);
        }else {
            mvpPresenter.onMartindaleZJDetailDB(id);
        }
    }
}
