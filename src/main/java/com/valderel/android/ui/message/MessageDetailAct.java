/*
 * Fetches one message's detail from the server, then hands it to a web screen and closes itself.
 * onCreate reads the message id and a type flag from the intent and picks an endpoint: type 0 uses
 * getMessageDetail, any other value uses getMessageDetailSec. Both requests show a loading state
 * when they start. On a 200 reply with data, they open CommonWebAct with the content URL and
 * title, then finish. Requests are tracked in a CompositeDisposable that onDestroy clears.
 */
package com.valderel.android.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.MessageDetailModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.web.CommonWebAct;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailAct extends BaseActivity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    private ApiStores apiStores;
    private String msgid;
    private int type;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through this class's own addSubscription instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_detail);
        ButterKnife.bind(this);
        // initInfo has to run before the branch below, since it fills apiStores, msgid and type.
        initInfo();
        if (type != 0) {
            getHelplistDetailSec(msgid);
        } else {
            getHelplistDetail(msgid);
        }



    }

    private void initInfo() {
        setTitle("详情");
        showBackLable();


        apiStores = ApiClient.retrofit().create(ApiStores.class);
        msgid = getIntent().getStringExtra("msgid");
        // A missing "type" extra defaults to 0, which selects getMessageDetail.
        type = getIntent().getIntExtra("type", 0);
        init_view(ll_layout);




    }


    private void getHelplistDetail(String msgid) {
        addSubscription(apiStores.getMessageDetail(msgid), new ApiCallback<MessageDetailModel>() {


            @Override
            protected void onStart() {
                super.onStart();
                pageStateManager.showLoading();
            }

            @Override
            public void onSuccess(MessageDetailModel model) {
                pageStateManager.showContent();
                // If the code is not 200 or data is null, the loading state is replaced by content
                // but nothing is opened and no message is shown, so the user stays on this screen.
                if (model.getCode() == 200 && model.getData() != null) {
                    setTitle(model.getData().getTitle());
                    Intent mIntent = new Intent(getApplicationContext(), CommonWebAct.class);
                    mIntent.putExtra("url", model.getData().getContent_url());
                    mIntent.putExtra("title", model.getData().getTitle());
                    // Only message types 3 and 9 add show_rightlael=false; for other types the
                    // extra is left unset.
                    if (model.getData().getMsgtype() == 3 || model.getData().getMsgtype() == 9) {
                        mIntent.putExtra("show_rightlael",false);
                    }
                    startActivity(mIntent);
                    // Finishing removes this screen, so pressing back on the web page skips it.
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with its content shown and the error text
                // toasted.
                pageStateManager.showContent();
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as getHelplistDetail, but it calls getMessageDetailSec; the reply is handled
     * identically.
     */
    private void getHelplistDetailSec(String msgid) {
        addSubscription(apiStores.getMessageDetailSec(msgid), new ApiCallback<MessageDetailModel>() {


            @Override
            protected void onStart() {
                super.onStart();
                pageStateManager.showLoading();
            }

            @Override
            public void onSuccess(MessageDetailModel model) {
                pageStateManager.showContent();
                if (model.getCode() == 200 && model.getData() != null) {
                    setTitle(model.getData().getTitle());
                    Intent mIntent = new Intent(getApplicationContext(), CommonWebAct.class);
                    mIntent.putExtra("url", model.getData().getContent_url());
                    mIntent.putExtra("title", model.getData().getTitle());
                    if (model.getData().getMsgtype() == 3 || model.getData().getMsgtype() == 9) {
                        mIntent.putExtra("show_rightlael",false);
                    }
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                pageStateManager.showContent();
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Created lazily by the first addSubscription call, so it stays null until a request is made.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The observer is added to the composite before subscribing, so onDestroy can dispose it even
     * while the request is in flight. Work runs on the io scheduler and results arrive on the main
     * thread, where the callbacks touch views.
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
        if (mCompositeDisposable != null) {
            // clear disposes every tracked observer so no callback runs on a destroyed activity,
            // and it leaves the composite usable.
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }


}
