/*
 * Collects ad statistics as two lists of maps, saves the whole model as JSON under the
 * "ad_data_statis" key after each addition, and uploads the saved JSON once a logged-in user has
 * more than 100 entries. addLal only appends and saves, while addBgl appends, saves, then calls
 * setScanAds. setScanAds snapshots and clears the shared App.app.adStatisticsModel lists before
 * sending, so new entries can build up during the request. On failure it puts the snapshot back at
 * the front, up to three times, and then drops the batch.
 */
package com.valderel.android.modle;

import com.google.gson.Gson;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.SharePrenceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ADStatisticsModel {
    /**
     * Counts failed uploads since the last success or reset. It lives on this instance, so the
     * retry limit is not shared between instances.
     */
    private int index=0;
    /**
     * Both lists start empty, so the size sum in setScanAds works before any setter is called.
     * Setters replace the list reference, and the new list may be null.
     */
    private List<Map> bgl = new ArrayList<>();
    private List<Map> lal = new ArrayList<>();


    public List<Map> getBgl() {
        return bgl;
    }

    public void setBgl(List<Map> bgl) {
        this.bgl = bgl;
    }

    public List<Map> getLal() {
        return lal;
    }

    public void setLal(List<Map> lal) {
        this.lal = lal;
    }

    /**
     * Saves the whole object, both lists included, so the stored JSON matches memory after each
     * addition. It does not check whether an upload is due. If serialization fails, the entry
     * stays in memory and is not saved.
     */
    public void addLal(Map map) {
        this.lal.add(map);
        try {
            SharePrenceHelper.setInfo("ad_data_statis", JsonUtils.objectToJson(this));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike addLal, this runs the upload check after saving, so only a bgl addition can start an
     * upload.
     */
    public void addBgl(Map map) {
        this.bgl.add(map);
        try {
            SharePrenceHelper.setInfo("ad_data_statis", JsonUtils.objectToJson(this));
            setScanAds();
        } catch (JsonUtils.JsonException e) {
            // If serialization fails, the shared model's pending entries are cleared rather than
            // kept in an unsaved state. The entry just added to this list is lost too when this
            // object is App.app.adStatisticsModel.
            if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getLal()!=null) {
                App.app.adStatisticsModel.getLal().clear();
            }
            if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getBgl()!=null) {
                App.app.adStatisticsModel.getBgl().clear();
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns without doing anything unless a user with a uid is present and the lists hold more
     * than 100 entries in total.
     */
    public void setScanAds() {
        if (App.app.getUserInfo()!=null&&App.app.getUserInfo().getUid()!=null){
            // The comparison is strict: 60 + 41 = 101 uploads, while 60 + 40 = 100 waits.
            boolean isUpLoad=(bgl.size()+lal.size())>100;
            if (!isUpLoad){
                return;
            }
        }else {
            return;
        }
        // These locals hide the fields of the same names. They hold the snapshot that is restored
        // if the upload fails.
        List<Map> lal = null;
        List<Map> bgl = null;
        if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getLal()!=null) {
            // Collections.copy needs a destination at least as long as the source, so the list is
            // first filled with nulls to this instance's size, then overwritten.
            lal = new ArrayList<Map>(Arrays.asList(new Map[getLal().size()]));

            Collections.copy(lal, App.app.adStatisticsModel.getLal());
            App.app.adStatisticsModel.getLal().clear();
        }

        if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getBgl()!=null) {
            bgl = new ArrayList<Map>(Arrays.asList(new Map[getBgl().size()]));
            Collections.copy(bgl, App.app.adStatisticsModel.getBgl());
            App.app.adStatisticsModel.getBgl().clear();
        }
        LogUtil.i("上传统计数据", "ad_data_stati");
        // The body is read back from storage, not built from the just-cleared lists. It still
        // holds the entries as last saved by addLal or addBgl.
        String json = SharePrenceHelper.getStringData("ad_data_statis");
        LogUtil.i("上传统计数据", json);
        // A missing or empty stored value stops the upload, but the shared lists have already been
        // cleared by this point.
        if (json == null || json.equals("")) {
            return;
        }
        Gson gson = new Gson();
        // Wraps the stored JSON text as a string value under "adData", so the model JSON is sent
        // escaped inside an outer object.
        Map<String, String> map1 = new HashMap<>();
        map1.put("adData", json);
        String strEntity = gson.toJson(map1);
        LogUtil.i("上传统计数据", strEntity);

        final RequestBody body = RequestBody.create
                (MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // copies taken before clearing, restored on failed upload
        final List<Map> finalLal = lal;
        final List<Map> finalBgl = bgl;
        ApiClient.retrofit().create(ApiStores.class)
                .setScanAds(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NOApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        // Only a code of 200 counts as success. Saving the shared model then keeps
                        // any entries added during the request and leaves out the uploaded batch.
                        if (response.getCode() == 200) {
                            index=0;
                            LogUtil.i("上传统计数据成功", "上传统计数据成功");
                            try {
                                SharePrenceHelper.setInfo("ad_data_statis", JsonUtils.objectToJson(App.app.adStatisticsModel));
                            } catch (JsonUtils.JsonException e) {
                                SharePrenceHelper.setInfo("ad_data_statis", "");
                                e.printStackTrace();
                            }
                        } else {
                            // A reply that is not 200 goes through the same retry path as a
                            // transport error.
                            onFailure(String.valueOf(response.getCode()));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        try {

                            // With index at 0, 1 or 2, the snapshot is put back in front of any
                            // newer entries, so the order is kept, and the result is saved. Three
                            // failures in a row restore three times, and the fourth failure
                            // resets.
                            if (index<3){
                                index++;
                                if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getLal()!=null) {
                                    App.app.adStatisticsModel.getLal().addAll(0,finalLal);
                                }

                                if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getBgl()!=null) {
                                    App.app.adStatisticsModel.getBgl().addAll(0,finalBgl);
                                }

                                SharePrenceHelper.setInfo("ad_data_statis", JsonUtils.objectToJson(App.app.adStatisticsModel));

                            }else {
                                // After the retry limit is reached, the counter is reset and both
                                // shared lists are emptied, so the snapshot is discarded. The
                                // stored JSON is not rewritten here.
                                index=0;
                                if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getLal()!=null) {
                                    App.app.adStatisticsModel.getLal().clear();

                                }

                                if (App.app.adStatisticsModel != null&&App.app.adStatisticsModel.getBgl()!=null) {
                                    App.app.adStatisticsModel.getBgl().clear();
                                }

                            }

                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
