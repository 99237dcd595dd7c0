/*
 * Fetches one page of the review list and turns the server's JSON answer into a single view call.
 * getList sends the page number with one listener that this Presenter keeps. A success goes to
 * processResult, and an error string goes straight to View.showMessage. processResult parses the
 * answer with Gson as BaseBean<RegisterReview> and picks an outcome from two status flags.
 */
package com.valderel.android.pages.subscribe.registerreview;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.bean.BaseBean;
import com.valderel.android.bean.RegisterReview;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Presenter implements Contract.Action {

    private Contract.View mView;
    private Map<String, String> params = new HashMap<>();
    private RequestManager.StateRequestListener<String> listener = new RequestManager.StateRequestListener<String>() {
        @Override
        public void onSuccess(String response, String tag) {
            processResult(response);
        }

        @Override
        public void onError(String error) {
            mView.showMessage(error);
        }
    };

    public Presenter(Contract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int page) {
        // Putting pagestr replaces the previous number, so each request carries only the latest
        // page; a fresh RequestManager is built per call from the view's Context.
        params.put("pagestr", page + "");
        RequestManager requestManager = new RequestManager(mView.context(), null);
        requestManager.plainRequest("http://db.example/api/index.php/Home/index/zhucerss_list", params, listener);
    }

    private void processResult(String response) {
        Type type = new TypeToken<BaseBean<RegisterReview>>() {
        }.getType();
        // A parse failure leaves bean null, and the view is then only shown a message for this response.
        BaseBean<RegisterReview> bean = null;
        try {
            bean = (BaseBean<RegisterReview>) new GsonUtil().toJavaBean(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            mView.showMessage("数据解析失败");
        }
        if (bean != null) {
            RegisterReview data = bean.data;
            if (data != null) {
                // rssstatus is tested first, so 0 there wins whatever datastatus is; rssstatus 1
                // with datastatus 0 gives the second message; only both equal to 1 reach
                // loadResult. Any other pair, or null data, sends nothing to the view.
                if (data.rssstatus == 0) {
                    mView.showMessage("还未订阅任何信息", false);
                } else if (data.datastatus == 0) {
                    mView.showMessage("订阅的信息还没有变化", false);
                } else if (data.datastatus == 1 && data.rssstatus == 1) {
                    mView.loadResult(data.list);
                }
            }
        }
    }
}
