/*
 * Help centre list: loads help categories from the server once on creation and shows them in a
 * list with refresh and load-more turned off. Tapping a row routes by its help_detail value. "1"
 * opens HelpeSecondAct with a sub-list, "0" opens HelpDetail_Act directly, and "2" opens a PDF in
 * PdfAct after a login check. Any other value, or null, does nothing. The request goes through the
 * activity's own addSubscription and is disposed in onDestroy.
 */
package com.valderel.android.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterHelp;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.HelpBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HelpeAct extends BaseActivity {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterHelp adapter;
    private CompositeDisposable mCompositeDisposable;
    private ApiStores apiStores;

    /**
     * No presenter: this screen sends its request directly through apiStores.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help);
        ButterKnife.bind(this);
        // The order matters: initInfo creates apiStores and initLRecy creates the adapter, and
        // getHelplist and its callback use both.
        initInfo();
        initLRecy();
        getHelplist();
    }

    private void initInfo() {
        setTitle("帮助中心");
        showBackLable();
        apiStores = ApiClient.retrofit().create(ApiStores.class);
    }

    private void initLRecy() {
        adapter = new AdapterHelp(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(itemDecoration);
        // The wrapper's click position is used directly as an index into AdapterHelp's data list.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: a row with help_detail "1" and cat_name "Account" opens HelpeSecondAct
                // with art_id set to its art_cat_id, and with "Account" as both title and key.
                // HelpeSecondAct forwards that key to the detail screen.
                if (adapter.getDataList().get(position).getHelp_detail() != null && adapter.getDataList().get(position).getHelp_detail().equals("1")) {
                    Intent intent = new Intent(getApplicationContext(), HelpeSecondAct.class);
                    intent.putExtra("art_id", adapter.getDataList().get(position).getArt_cat_id());
                    intent.putExtra("title", adapter.getDataList().get(position).getCat_name());
                    intent.putExtra("key", adapter.getDataList().get(position).getCat_name());
                    startActivity(intent);
                } else if (adapter.getDataList().get(position).getHelp_detail() != null && adapter.getDataList().get(position).getHelp_detail().equals("0")) {
                    // A "0" row skips the sub-list and opens the detail on the category id, marked
                    // with type "0".
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", adapter.getDataList().get(position).getArt_cat_id());
                    intent.putExtra("title", adapter.getDataList().get(position).getCat_name());
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else if (adapter.getDataList().get(position).getHelp_detail() != null && adapter.getDataList().get(position).getHelp_detail().equals("2")) {
                    // A guest only gets the login check, and the method returns, so the PDF screen
                    // is never started.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.checkLogin(HelpeAct.this);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), PdfAct.class);
                    // NEW_TASK is set on this intent, which is built with the application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", adapter.getDataList().get(position).getHelp_url());
                    intent.putExtra("isfrom", "产品手册");
                    startActivity(intent);
                }
            }
        });
        rcylist.setAdapter(recyclerViewAdapter);
        // Both are turned off because the list is filled by one request and never paged.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }

    private void getHelplist() {
        addSubscription(apiStores.getHelplist(), new ApiCallback<HelpBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HelpBean model) {
                // The list is replaced only when the code is 200 and both data and res are
                // non-null. Other codes and failures leave the list empty with no message.
                if (model.getCode() == 200 && model.getData() != null && model.getData().getRes() != null) {
                    adapter.setDataList(model.getData().getRes());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * The observer is added to the composite first, so onDestroy can dispose it. Work runs on the
     * IO scheduler, with callbacks on the main thread for adapter updates.
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    @Override
    protected void onDestroy() {
        // The composite stays null if no request was ever started. Disposing it stops callbacks
        // from reaching the adapter after the screen is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
