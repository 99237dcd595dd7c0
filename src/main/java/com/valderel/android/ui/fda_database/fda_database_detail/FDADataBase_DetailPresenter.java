/*
 * Presenter for a database detail screen. Each public method subscribes to one API call through
 * addSubscription and reports the outcome to the view passed to the constructor. OnAppreadDB
 * checks a response code and passes the raw JSON on. instrumentinstrument parses a settings model.
 * OnYpxxDB and OnSspDB regroup a list of row lists into titled sections before display. Every
 * success path clears the shared handler's pending runnable, and only OnYpxxDB and OnSspDB
 * schedule that runnable, 100 ms after their request starts.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.valderel.android.modle.FDADataBase_DetailModel;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.FDADataBase_DetailPxxAssembleModel;
import com.valderel.android.modle.FDADataBase_DetailPxxModel;
import com.valderel.android.modle.FDADataBase_DetailSSPModel;
import com.valderel.android.modle.FDADataBase_DetailSSPModelAssembleModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class  FDADataBase_DetailPresenter extends BasePresenter<FDADataBase_DetailModel> implements FDADataBase_DetailDate.Presenter {
    /**
     * The view receives every loading, empty, error and data callback below and is fixed at
     * construction.
     */
    private FDADataBase_DetailDate.View view;

    public FDADataBase_DetailPresenter(FDADataBase_DetailDate.View view) {
        this.view = view;
        attachView();
    }


    @Override
    public void OnAppreadDB(String id) {
        addSubscription(apiStores.OnAppreadDB(id),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);

                        try {
                            // The Gson JsonObject is re-parsed as an org.json JSONObject through
                            // its string form so that code can be read with getInt; a missing or
                            // non-integer code throws JSONException, which is only printed, so the
                            // view gets no result callback after onHideLoading.
                            JSONObject jsonObject = new JSONObject(String.valueOf(model));
                            int code = jsonObject.getInt("code");
                            // resultCodeStatus from the base presenter decides success; on true
                            // the whole object goes to onLoadData, otherwise the view shows its
                            // empty state.
                            if (resultCodeStatus(code)) {
                                view.onLoadData(jsonObject);
                            } else {
                                view.onShowNull();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure shows the message as a long toast and switches the view to its
                        // network error state.
                        ToastUtils.showLong(App.AppContext, msg);
                        handler.removeCallbacks(runnable);
                        view.onShowNetError();

                    }
                });
    }

    @Override
    public void instrumentinstrument(String dbname) {
        addSubscription(apiStores.instrument02(dbname),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject respone) {
                        // Unlike the other calls, success here never calls onHideLoading, and
                        // failure below only toasts, without changing the view state or clearing
                        // the runnable.
                        handler.removeCallbacks(runnable);

                        try {
                            InstrumentDataBaseModel model = JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                            // Both data and its tableconf must be present for onLoadData02; either
                            // one null shows the empty state, and a parse failure is only printed.
                            if (model.getData()!=null&&model.getData().getTableconf()!=null){
                                view.onLoadData02(model);
                            }else {
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(App.AppContext, msg);

                    }
                });
    }

    @Override
    public void OnYpxxDB(String id) {
        addSubscription(apiStores.OnYpxxDB(id),
                new ApiCallback<FDADataBase_DetailPxxModel>() {
                    @Override
                    public void onSuccess(FDADataBase_DetailPxxModel model) {
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        //组装新集合，先遍历数组，按照新格式进行提取数据
                        FDADataBase_DetailPxxAssembleModel fdaDataBase_detailPxxAssembleModel = new FDADataBase_DetailPxxAssembleModel();
                        // The assembled model starts with an empty section list; each outer entry
                        // of model.getData() becomes one ListBean holding converted copies of that
                        // entry's rows.
                        fdaDataBase_detailPxxAssembleModel.setData(new ArrayList<FDADataBase_DetailPxxAssembleModel.ListBean>());

                        // model.getData() must be non-null here; an empty outer list adds no
                        // sections and never calls onLoadData, so the view gets no callback after
                        // loading is hidden.
                        int childer = model.getData().size();
                        for (int count = 0; count < childer; count++) {
                            try {
                                int childer_sec = model.getData().get(count).size();
                                FDADataBase_DetailPxxAssembleModel.ListBean listBean = new FDADataBase_DetailPxxAssembleModel.ListBean();
                                ArrayList<FDADataBase_DetailPxxAssembleModel.ListBean.DataBean> arrayList = new ArrayList<FDADataBase_DetailPxxAssembleModel.ListBean.DataBean>();
                                // Each row is converted to the assembled DataBean type by
                                // serializing it to JSON and parsing it back. A row whose cname is
                                // 规格/剂量 supplies the section's drup, and one named 剂型/给药途径
                                // supplies its name. If several rows match, the last one wins.
                                for (int count_sec = 0; count_sec < childer_sec; count_sec++) {
                                    arrayList.add(JsonUtils
                                            .jsonToObject(JsonUtils.objectToJson(model.getData().get(count).get(count_sec)), FDADataBase_DetailPxxAssembleModel.ListBean.DataBean.class));
                                    //获取段落名称
                                    if (model.getData().get(count).get(count_sec).getCname().equals("规格/剂量")) {
                                        listBean.setDrup(model.getData().get(count).get(count_sec).getDrup());
                                    }
                                    if (model.getData().get(count).get(count_sec).getCname().equals("剂型/给药途径"))
                                        listBean.setName(model.getData().get(count).get(count_sec).getDrup());

                                }
                                listBean.setData(arrayList);
                                fdaDataBase_detailPxxAssembleModel.getData().add(listBean);
                                // onLoadData runs once per section with the same growing model, so
                                // for three sections the view is handed it after one, two and
                                // three sections.
                                view.onLoadData(fdaDataBase_detailPxxAssembleModel);
                            } catch (JsonUtils.JsonException e) {
                                e.printStackTrace();
                                // A conversion failure stops the loop; sections finished earlier
                                // stay in the model and have already been sent to the view.
                                break;
                            }
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The runnable is scheduled 100 ms after the request starts and removed on
                        // success or failure, so a response arriving within 100 ms cancels it
                        // before it runs.
                        handler.postDelayed(runnable, 100);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(App.AppContext, msg);
                        // Failure toasts and hides loading but does not switch the view to an
                        // error state.
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);


                    }
                });
    }

    @Override
    public void OnSspDB(String id) {
        addSubscription(apiStores.OnSspDB(id),
                new ApiCallback<FDADataBase_DetailSSPModel>() {
                    @Override
                    public void onSuccess(FDADataBase_DetailSSPModel model) {
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        //组装新集合，先遍历数组，按照新格式进行提取数据
                        FDADataBase_DetailSSPModelAssembleModel fdaDataBase_detailPxxAssembleModel = new FDADataBase_DetailSSPModelAssembleModel();
                        fdaDataBase_detailPxxAssembleModel.setData(new ArrayList<FDADataBase_DetailSSPModelAssembleModel.ListBean>());
                        int childer = model.getData().size();
                        for (int count = 0; count < childer; count++) {
                            try {
                                int childer_sec = model.getData().get(count).size();
                                FDADataBase_DetailSSPModelAssembleModel.ListBean listBean = new FDADataBase_DetailSSPModelAssembleModel.ListBean();
                                ArrayList<FDADataBase_DetailSSPModelAssembleModel.ListBean.DataBean> arrayList = new ArrayList<FDADataBase_DetailSSPModelAssembleModel.ListBean.DataBean>();
                                // Same regrouping as OnYpxxDB, except that a row named 提交类型 fills
                                // the section name and one named 提交状态日期 fills drup; the last
                                // matching row wins.
                                for (int count_sec = 0; count_sec < childer_sec; count_sec++) {
                                    arrayList.add(JsonUtils
                                            .jsonToObject(JsonUtils.objectToJson(model.getData().get(count).get(count_sec)), FDADataBase_DetailSSPModelAssembleModel.ListBean.DataBean.class));
                                    //获取段落名称
                                    if (model.getData().get(count).get(count_sec).getCname().equals("提交类型")) {
                                        listBean.setName(model.getData().get(count).get(count_sec).getDrup());
                                    }
                                    if (model.getData().get(count).get(count_sec).getCname().equals("提交状态日期"))
                                        listBean.setDrup(model.getData().get(count).get(count_sec).getDrup());

                                }
                                listBean.setData(arrayList);
                                fdaDataBase_detailPxxAssembleModel.getData().add(listBean);
                                // As above, the view is handed the growing model once per finished
                                // section.
                                view.onLoadData(fdaDataBase_detailPxxAssembleModel);
                            } catch (JsonUtils.JsonException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.postDelayed(runnable, 100);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(App.AppContext, msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);


                    }
                });
    }
}
