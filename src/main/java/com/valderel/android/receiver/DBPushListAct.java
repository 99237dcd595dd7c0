/*
 * Shows the list of database update entries for one push message and lets the user open each
 * database. onCreate binds the views first. Then initView reads the "id" extra and wires the
 * adapter, and only after that does initDate use the id to request the rows, so this call order
 * matters. The request's disposable is kept so onDestroy can cancel a load that is still pending.
 */
package com.valderel.android.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.adaptemine.SysPushDBListAdapter;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.SysPushModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DBPushListAct extends BaseActivity {
    @BindView(R.id.content_list)
    RecyclerView contentList;
    /**
     * Message id from the launching intent's "id" extra; the push handler fills it from msgid. It
     * is null if the extra is absent and is passed to loadSysPushInfo unchanged.
     */
    String id;
    SysPushDBListAdapter mAdapter;
    @BindView(R.id.comm_left_lable)
    TextView commLeftLable;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.comm_history_lable)
    ImageView commHistoryLable;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbpush_list);
        // Binding must run before initView, because the @BindView fields stay null until this
        // call.
        ButterKnife.bind(this);
        initView();
        initDate();
    }

    private void initView() {
        setTitle("数据库动态", 1);
        showBackLable();
        id = getIntent().getStringExtra("id");
        contentList.setLayoutManager(new LinearLayoutManager(DBPushListAct.this));
        mAdapter = new SysPushDBListAdapter();
        contentList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysPushDBListAdapter.DataModel model = mAdapter.getData().get(position);
                // Uses the same split as the push handler's database route. TextUtils.isEmpty
                // treats null as empty, so a blank or missing side_href opens
                // CommonDBSearchBaseAct with href. Otherwise HealthInsuranceDataBaseAct opens with
                // side_href as href and href as allhref.
                if (!TextUtils.isEmpty(model.getSide_href())) {

                    Intent intent = new Intent(DBPushListAct.this, HealthInsuranceDataBaseAct.class);
                    intent.putExtra("href", model.getSide_href());
                    intent.putExtra("allhref", model.getHref());
                    intent.putExtra("type", model.getType());
                    intent.putExtra("title", model.getDbname());
                    intent.putExtra("commonId", model.getCommonId());

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DBPushListAct.this, CommonDBSearchBaseAct.class);
                    intent.putExtra("href", model.getHref());
                    intent.putExtra("type", model.getType());
                    intent.putExtra("title", model.getDbname());
                    intent.putExtra("commonId", model.getCommonId());

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    private void initDate() {
        ApiClient.retrofit().create(ApiStores.class)
                .loadSysPushInfo(id).subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Stored as soon as the subscription starts, before any result arrives, so
                        // onDestroy can cancel even a request still in flight.
                        mDisposable = disposable;
                    }
                }).subscribe(new ApiCallback<SysPushModel>() {
            @Override
            public void onSuccess(SysPushModel model) {

                List<SysPushDBListAdapter.DataModel> res = model.getData().getRes();
                // addData appends to the adapter's existing rows rather than replacing them.
                // Because of observeOn, this callback runs on the main thread, so it may touch the
                // adapter directly.
                mAdapter.addData(res);

            }

            @Override
            public void onFailure(String errorMsg) {

                // A failure only shows the error text as a toast, and the list stays as it was.
                ToastUtils.show(DBPushListAct.this, errorMsg, 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the request never subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this activity calls the API directly.
        return null;
    }
}
