/*
 * Loads a list screen in two requests and routes each result to the view. instrumentinstrument02
 * fetches a configuration and caches it in instrumentDataBaseModel. ondataduobiao fetches rows and
 * tags each with an item type chosen by the id; for qxzhuce ids it also builds filter menus from
 * the cached configuration, so that call should finish first. Failures with message "11016" go to
 * noproession, and other failures go to onShowNull.
 */
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoJianShiPinDataBasePresenter extends BasePresenter<BaoJianShiPinDataBaseModel> implements BaoJianShiPinDataBaseDate.Presenter {

    BaoJianShiPinDataBaseDate.View view;

    /**
     * Stores the view before calling the base class's attachView.
     */
    public BaoJianShiPinDataBasePresenter(BaoJianShiPinDataBaseDate.View view) {
        this.view = view;
        attachView();
    }

    /**
     * Set by instrumentinstrument02 even when tableconf is null, and read later by the qxzhuce
     * branch. Until it arrives, that branch passes a null menu list.
     */
    public InstrumentDataBaseModel instrumentDataBaseModel;

    @Override
    public void instrumentinstrument02(String dbname) {
        addSubscription(apiStores.instrument02( dbname), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                // Cancels the base class's pending runnable on success and on failure alike.
                handler.removeCallbacks(runnable);
                try {
                    instrumentDataBaseModel = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                    // Both data and tableconf must be present; otherwise the view shows its empty
                    // state.
                    if (null != instrumentDataBaseModel.getData() && null != instrumentDataBaseModel.getData().getTableconf()) {
                        view.onLoadData02(instrumentDataBaseModel);
                    } else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // The comparison is written null-safe; any other message hides loading and shows
                // the empty state.
                if (msg != null && msg.equals("11016")) {
                    view.noproession();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }

    /**
     * Routes on substrings of id. "report" is checked first, so an id containing both words takes
     * that branch, and an id with neither gets no view callback.
     */
    @Override
    public void ondataduobiao(String id, HashMap<String, String> alls) {
        addSubscription(apiStores.ondataduobiao(id, alls), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                handler.removeCallbacks(runnable);
                if (id.indexOf("report") != -1) {
                    try {
                        BaoJianShiPinDataBaseModel regist = JsonUtils.jsonToObject(jsonObject.toString(), BaoJianShiPinDataBaseModel.class);
                        if (null != regist.getData() && null != regist.getData().getList() && null != regist.getData().getList().getRes()) {
                            if (regist.getData().getList().getRes().size() > 0) {
                                BaoJianShiPinDataBaseModel.DataBean.ListBean listBeans = regist.getData().getList();
                                List<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean> listBeanList = new ArrayList<>();
                                for (int i = 0; i < listBeans.getRes().size(); i++) {
                                    BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean resBean = regist.getData().getList().getRes().get(i);
                                    // Tags every row with "9", so getItemType returns 9.
                                    resBean.setDabasetype("9");
                                    listBeanList.add(resBean);
                                }
                                regist.getData().getList().setRes(listBeanList);
                                view.onLoadData04(regist);
                            } else {
                                view.onShowNull();
                            }
                        } else {
                            view.onShowNull();
                        }
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                } else if (id.indexOf("qxzhuce") != -1) {
                    try {
                        BaoJianShiPinDataBaseModel regist = JsonUtils.jsonToObject(jsonObject.toString(), BaoJianShiPinDataBaseModel.class);
                        if (null == regist.getData()) {
                            // The caller must put a "page" entry in alls. With data absent, "1"
                            // shows the empty state, while "2" leaves the view untouched.
                            if (Integer.parseInt(alls.get("page").toString()) == 1) {
                                view.onShowNull();
                            }
                        } else {
                            // Assumes List and res are present whenever data is.
                            BaoJianShiPinDataBaseModel.DataBean.ListBean listBeans = regist.getData().getList();
                            List<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean> listBeanList = new ArrayList<>();
                            for (int i = 0; i < listBeans.getRes().size(); i++) {
                                BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean resBean = regist.getData().getList().getRes().get(i);
                                resBean.setDabasetype("11");
                                listBeanList.add(resBean);
                            }
                            regist.getData().getList().setRes(listBeanList);

                            // Re-reads the raw JSON to look up entries by field name.
                            // optJSONObject yields null when GroupList is missing.
                            JSONObject jsonObjectGroup = new JSONObject(jsonObject.toString()).getJSONObject("data").optJSONObject("GroupList");
                            ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> loadList = null;
                            // Without GroupList or the cached configuration, onLoadData receives a
                            // null menu list.
                            if (null != jsonObjectGroup && instrumentDataBaseModel != null && instrumentDataBaseModel.getData() != null) {
                                loadList = new ArrayList<>();
                                for (InstrumentDataBaseModel.DataBean.FilterBea filterBea : instrumentDataBaseModel.getData().getFilter()) {
                                    RegistDataBaseModel.DataBean.ScrennListBean scrennList = new RegistDataBaseModel.DataBean.ScrennListBean();
                                    scrennList.setCname(filterBea.getLabel());
                                    scrennList.setName(filterBea.getName());
                                    try {
                                        // getString throws when a field is missing, so that filter
                                        // is skipped. For example, with filters a and b and only a
                                        // in GroupList, one menu is built.
                                        String jsonArray = jsonObjectGroup.getString(filterBea.getField());
                                        List<RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean> listBeen = JsonUtils.jsonToArray(jsonArray, RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class);
                                        scrennList.setDrupMenu(listBeen);
                                        loadList.add(scrennList);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            view.onLoadData(regist, loadList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg != null && msg.equals("11016")) {
                    view.noproession();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }
}
