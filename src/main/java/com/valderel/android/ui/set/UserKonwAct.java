/*
 * Fetches a notice from the server and shows its title and its HTML content in a text view, using
 * RichText to render the HTML. onCreate builds the API client and starts the request. The reply is
 * checked for code 200, and then its data object supplies both the title and the body. Links to
 * documents or images open PdfAct, other links open CommonWebAct, and a tapped image opens a
 * full-size viewer. The request is held in a CompositeDisposable that onDestroy clears.
 */
package com.valderel.android.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.JsonUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserKonwAct extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private ApiStores apiStores;
    private CompositeDisposable mCompositeDisposable;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_konw);
        ButterKnife.bind(this);
        showBackLable();
        // apiStores must be set before OnUserRead runs, because the request is built from it.
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        OnUserRead();
    }


    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so a reply that arrives later is disposed and no
        // callback touches the destroyed views.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        RichText.recycle();//必须在onDestroy中进行回收
    }

    private void OnUserRead() {
        addSubscription(apiStores.OnUserRead(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                try {
                    // The reply is parsed twice: once into BaseModel to read the code, then with
                    // org.json to read data. Any code other than 200 leaves the screen blank.
                    BaseModel baseModel = JsonUtils.jsonToObject(object.toString(), BaseModel.class);
                    if (baseModel.getCode() == 200) {
                        JSONObject obj = new JSONObject(object.toString());
                        // A missing data, title or content key throws JSONException, which is
                        // caught below, so nothing is shown.
                        JSONObject obj2 = obj.getJSONObject("data");
                        setTitle(obj2.getString("title"));
                        // In regex form "\\\"" matches a plain double quote, so every quote is
                        // removed. Control characters are kept as they are.
                        String web = obj2.getString("content").toString().replaceAll("\\\"","");
                     /*初始化缓存目录*/
                        RichText.initCacheDir(UserKonwAct.this);

                        // Renders the HTML into tvContent with handlers for links, images and
                        // image size; the cache directory has to be set first, as the line above
                        // does.
                        RichText.fromHtml(web)
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(String url) {
                                        Intent intent;
                                        // The match is on the URL's ending and is case-sensitive,
                                        // so "a/b.pdf" opens PdfAct. "a/b.PDF", or a URL with a
                                        // query after the extension, opens CommonWebAct.
                                        if (url.endsWith(".word") ||
                                                url.endsWith(".doc") ||
                                                url.endsWith(".excel") ||
                                                url.endsWith(".xls") ||
                                                url.endsWith(".jpg") ||
                                                url.endsWith(".bmp") ||
                                                url.endsWith(".ppt") ||
                                                url.endsWith(".pps") ||
                                                url.endsWith(".gif") ||
                                                url.endsWith(".jpeg") ||
                                                url.endsWith(".pdf")) {
                                            intent = new Intent(getApplicationContext(), PdfAct.class);
                                        } else {
                                            intent = new Intent(getApplicationContext(), CommonWebAct.class);
                                        }

                                        // This is a literal replace, not a regex: it removes each
                                        // backslash-quote pair, so a\"b becomes ab, while plain
                                        // quotes stay.
                                        intent.putExtra("url", url.replace("\\\"",""));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        // Returns true so the click counts as handled here.
                                        return true;

                                    }
                                })
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {
                           /*短按监听*/
                                        LogUtil.e("img--->"+imageUrls.get(position));
                                        // Passes only the tapped URL, chosen by position from the
                                        // list of every image in the content.
                                        Intent intent =new Intent(getApplicationContext(),ImagViewBigActivity.class);
                                        intent.putExtra("img",imageUrls.get(position));
                                        startActivity(intent);

                                    }
                                })
                                .fix(new ImageFixCallback() {
                                    @Override
                                    public void onInit(ImageHolder holder) {
                                    }

                                    @Override
                                    public void onLoading(ImageHolder holder) {
                                    }

                                    @Override
                                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight,
                                                            ImageHolder.SizeHolder sizeHolder) {
                                        // Sets each image to the width and height reported for it.
                                        holder.setWidth(imageWidth);
                                        holder.setHeight(imageHeight);
                                    }

                                    @Override
                                    public void onImageReady(ImageHolder holder, int width, int height) {

                                    }

                                    @Override
                                    public void onFailure(ImageHolder holder, Exception e) {

                                    }
                                })
                                .scaleType(3)

                                .into(tvContent);

                    }
                } catch (JsonUtils.JsonException e) {
                    // Parse errors are only printed, and the screen stays without content.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            // Network failures are ignored: the screen stays empty and no retry is made.
            @Override
            public void onFailure(String msg) {
            }
        });
    }


    /**
     * Creates the CompositeDisposable on first use. The observer is added before subscribing, so
     * onDestroy's clear disposes it even in the middle of a request. Work runs on the io scheduler
     * and callbacks on the main thread, which the view updates in OnUserRead need.
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
