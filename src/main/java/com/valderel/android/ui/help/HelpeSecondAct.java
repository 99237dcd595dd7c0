/*
 * Second-level help list: reads title and art_id from the launching intent, loads that category's
 * child articles and shows them in a list with refresh and load-more turned off. Tapping a row
 * opens HelpDetail_Act with the article's id and title. It also passes along the key extra this
 * screen received. The request runs through the activity's own addSubscription and is disposed in
 * onDestroy.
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
import com.valderel.android.adapter.AdapterSecondHelp;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.HelpSecondBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HelpeSecondAct extends BaseActivity {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSecondHelp adapter;
    private CompositeDisposable mCompositeDisposable;
    private ApiStores apiStores;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help);
        ButterKnife.bind(this);
        // initInfo starts the request before initLRecy creates the adapter. This works only
        // because the reply is delivered on the main thread, which cannot run it until onCreate
        // has returned.
        initInfo();
        initLRecy();
    }

    private void initInfo() {
        setTitle(getIntent().getStringExtra("title"));
        showBackLable();
        String art_id=getIntent().getStringExtra("art_id");
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        getHelplistDetail(art_id);
    }

    private void initLRecy() {
        adapter = new AdapterSecondHelp(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(itemDecoration);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                // The article id is turned into a String extra; for example, 42 becomes "42".
                intent.putExtra("art_id",String.valueOf(adapter.getDataList().get(position).getArt_id()));
                intent.putExtra("title", adapter.getDataList().get(position).getTitle());
                // The key comes from this screen's own launching intent, not from the tapped row.
                intent.putExtra("key",getIntent().getStringExtra("key"));
                startActivity(intent);
            }
        });
        rcylist.setAdapter(recyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }

    private void getHelplistDetail(String art_id) {
        addSubscription(apiStores.getHelplistChild(art_id), new ApiCallback<HelpSecondBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HelpSecondBean model) {
                // The list is replaced only when the code is 200 and both data and list are
                // non-null.
                if (model.getCode() == 200 && model.getData() != null && model.getData().getList() != null) {
                    adapter.setDataList(model.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike HelpeAct, a failed request here shows the message as a long toast.
                ToastUtils.showLong(App.app, msg);
            }
        });
    }
    /**
     * The observer joins the composite before subscribing, so onDestroy can dispose it. Callbacks
     * arrive on the main thread.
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
        // The composite is null only if no request was ever made. Disposing it keeps late replies
        // from touching the adapter.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
