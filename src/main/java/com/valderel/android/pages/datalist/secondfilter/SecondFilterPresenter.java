/*
 * Requests the secondary filter definitions as a plain string through RequestManager and parses
 * them as a BaseBean that wraps a list of SecondFilterBean. Each group is passed to the view in
 * list order, followed by one loadComplete call. Request errors, parse exceptions and missing data
 * all end in showMessage. One listener instance serves every getData call made on this presenter.
 */
package com.valderel.android.pages.datalist.secondfilter;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.bean.BaseBean;
import com.valderel.android.bean.SecondFilterBean;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SecondFilterPresenter implements SecondFilterContract.Action {

    private SecondFilterContract.View mView;
    private RequestManager.StateRequestListener<String> listener = new RequestManager.StateRequestListener<String>() {
        @Override
        public void onSuccess(String data, String extra) {
            processData(data);
        }

        @Override
        public void onError(String err_message) {
            mView.showMessage(err_message);
        }
    };
    public SecondFilterPresenter(SecondFilterContract.View view){
        mView = view;
    }

    @Override
    public void getData(String url, HashMap<String, String> params) {
        // A new RequestManager is built for each call, using the view's context.
        new RequestManager(mView.getContext(),null).plainRequest(url,params,listener);
    }

    private void processData(String data) {
        Type jsonType = new TypeToken<BaseBean<ArrayList<SecondFilterBean>>>(){}.getType();
        BaseBean<ArrayList<SecondFilterBean>> result = null;
        // A parse failure shows the failure message and returns early.
        try {
            result = (BaseBean<ArrayList<SecondFilterBean>>) new GsonUtil().toJavaBean(data,jsonType);
        }catch (Exception e){
            e.printStackTrace();
            mView.showMessage("获取条件失败");
            return;
        }
        // A null result or null data shows the failure message, while an empty list reaches
        // loadComplete with no groups loaded.
        if(result != null &&  result.data!=null){
            for (SecondFilterBean filterBean: result.data) {
                mView.loadResult(filterBean);
            }
            mView.loadComplete();
        }else{
            mView.showMessage("获取条件失败");
        }

    }

}
