/*
 * Screen for changing the user's avatar: it shows the current head image, takes a newly chosen
 * photo, shows it at once and uploads it as multipart form data. showChoose comes from the base
 * class, and the chosen file arrives in the overridden showImages. The upload runs through this
 * activity's own addSubscription, on an IO thread with results on the main thread. On a 200 reply,
 * the returned image URL is written into the shared App user info. The presenter holds no request
 * logic.
 */
package com.valderel.android.ui.head_img;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.PhototBaseActivity;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HeadImgAct extends PhototBaseActivity<HeadImgPresenter> implements HeadImgDate.View {
    @BindView(R.id.img_head)
    BGAImageView imgHead;
    /**
     * Created on the first upload and collects every upload observer added after that.
     */
    private CompositeDisposable mCompositeDisposable;
    protected ApiStores apiStores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_headimg);
        ButterKnife.bind(this);
        initInfo();

        // Built in onCreate so it exists before any picked image can reach showImages.
        apiStores = ApiClient.retrofit().create(ApiStores.class);

        // The stored avatar is loaded only when its URL is non-null and non-empty. Otherwise the
        // view keeps its layout default.
        if (App.app.getUserInfo().getHead_img() != null && !App.app.getUserInfo().getHead_img().isEmpty()) {
            Picasso.with(this).load(App.app.getUserInfo().getHead_img()).into(imgHead);
        }
    }

    @Override
    protected HeadImgPresenter createPresenter() {
        return new HeadImgPresenter(this);
    }

    private void initInfo() {
        showBackLable();
        setTitle("更换头像");
    }

    @Override
    public void onShowLoad() {
        tipLoadDialog.setMsgAndType("更新头像",5).show();
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onLoadData(UserInfoModel model) {

    }

    @Override
    public void onShowNull() {
        hideLoading();
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @OnClick(R.id.tv_choose_pic)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_choose_pic) {
            showChoose();
        }
    }
    /**
     * The observer is added to the composite before subscribing. Work runs on the IO scheduler,
     * and callbacks come back on the main thread so they can touch views.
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
    public void showImages(File file) {
        // The picked file is shown before the upload finishes, so it stays visible even if the
        // upload fails.
        Picasso.with(this).load(file).into(imgHead);
        //构建body
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            // The file name is URL-encoded as UTF-8 and sent in the "userfile" part; for example,
            // "my pic.jpg" becomes "my+pic.jpg". UTF-8 is a charset every Java platform must
            // support, so the catch branch is not expected to run.
            MultipartBody.Part part = MultipartBody.Part.createFormData("userfile", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            addSubscription(apiStores.onUserSave(part), new ApiCallback<UserInfoModel>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showLoading();
                }

                @Override
                public void onSuccess(UserInfoModel model) {
                    hideLoading();
                    // Loading is hidden for any reply, but only code 200 replaces the cached
                    // head_img with the one the server returned.
                    if (model.getCode() == 200) {
                         App.app.getUserInfo().setHead_img(model.getData().getUserinfo().getHead_img());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    hideLoading();
                    ToastUtils.showLong(App.app, msg);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
