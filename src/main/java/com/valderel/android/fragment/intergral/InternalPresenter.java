/*
 * Starts the points API calls through addSubscription and passes each outcome to the view
 * callbacks. The onScore and getScoreUseList requests share handler, runnable and is_into with
 * BasePresenter. Only the first of these requests to start posts the runnable after 50 ms, and
 * success or failure cancels it, so a fast response means it never runs. Failures show their
 * message as a toast unless it is null or equals Columns.Crawler. The share and sign-in calls have
 * no loading state and report only success.
 */
package com.valderel.android.fragment.intergral;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.modle.PiontsForModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.Columns;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InternalPresenter  extends BasePresenter implements  InternalDate.Presenter  {
    private InternalDate.View view;
    public InternalPresenter(InternalDate.View view) {
        this.view=view;
        attachView();
    }
    @Override
    public void onScore(String token) {
        // Flattens all sections into the first section's list. For example, sections A [a1, a2]
        // and B [b1] become [a1 titled A, a2, header B, b1]. If the first section holds no items,
        // its title is added as a header item instead.
        addSubscription(apiStores.onScore(), new ApiCallback<PiontsForModel>() {
            @Override
            public void onSuccess(final PiontsForModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A failed code, missing data or an empty section list gives the empty page rather
                // than a partial list.
                if (resultCodeStatus(model.getCode()) && model.getData()!=null&& model.getData().getScoreList()!=null && model.getData().getScoreList().size() > 0) {
                    int size = model.getData().getScoreList().size();
                    // The first section keeps its own items and puts its title on the first item,
                    // so no separate header is added for it.
                    if (model.getData().getScoreList().get(0).getList().size() > 0) {
                        model.getData().getScoreList().get(0).getList().get(0).setTitle(model.getData().getScoreList().get(0).getTitle());
                    } else {
                        PiontsForModel.DataBean.ScoreListBean.ListBean firstHead = new PiontsForModel.DataBean.ScoreListBean.ListBean();
                        firstHead.setTitle(model.getData().getScoreList().get(0).getTitle());
                        model.getData().getScoreList().get(0).getList().add(firstHead);
                    }
                    // The loop starts at 1 because section 0 was handled above. The later sections
                    // still hold their own lists, but the view reads the merged list from section
                    // 0.
                    for (int i = 1; size > i; i++) {
                        PiontsForModel.DataBean.ScoreListBean scoreListBean = model.getData().getScoreList().get(i);
                        PiontsForModel.DataBean.ScoreListBean.ListBean listBeanhead =new PiontsForModel.DataBean.ScoreListBean.ListBean();
                        listBeanhead.setTitle(scoreListBean.getTitle());
                        model.getData().getScoreList().get(0).getList().add(listBeanhead);
                        model.getData().getScoreList().get(0).getList().addAll(scoreListBean.getList());
                    }
                    view.onPiontsFor(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared after the first start, so later reloads never schedule the
                // runnable again.
                if (is_into) {
                    handler.postDelayed(runnable, 50);

                }
                is_into = false;

            }

            @Override
            public void onFailure( final String msg) {
                if (msg != null&& !msg.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, msg);
                }
                // The runnable is cancelled before the error page is shown, so it cannot run after
                // this failure is reported.
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }
        });
    }


    @Override
    public void onShare(String token) {
        addSubscription(apiStores.setSharescore(token), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The model is forwarded whatever its code; the view decides what to do with a
                // non-success result.
                view.onShareSuccess(baseModel);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }


            @Override
            public void onFailure(String msg) {
                if (msg != null && !msg.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, msg);
                }
            }
        });
    }

    @Override
    public void setSignin(String token) {
        addSubscription(apiStores.setSignin(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                JSONObject object = null;

                try {
                    object = new JSONObject(jsonObject.toString());
                    // The raw JSON is checked by hand: code 200 reports points and totle_date to
                    // the view, and any other code shows the response's msg as a short toast.
                    if(object.getInt("code")==200){
                        view.onSignin(object.getJSONObject("data").getInt("points"),object.getJSONObject("data").getInt("totle_date"));
                    }else {
                        ToastUtils.showShort(App.app,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key is only logged, so neither the view nor
                    // the user hears about it.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }


            @Override
            public void onFailure(String msg) {
                if (msg != null && !msg.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, msg);
                }
            }
        });
    }

    @Override
    public void getScoreUseList() {
        addSubscription(apiStores.getScoreUseList(), new ApiCallback<InternalModel>() {
            @Override
            public void onSuccess(InternalModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // resultCodeStatus alone decides between onScore and the empty page; the model's
                // data is not checked here for null.
                if (resultCodeStatus(model.getCode()) ) {
                    view.onScore(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                if (is_into) {
                    handler.postDelayed(runnable, 50);

                }
                is_into = false;

            }

            @Override
            public void onFailure( final String msg) {
                if (msg != null&& !msg.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, msg);
                }
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }
        });
    }
}
