/*
 * Fetches pages of SubscribeItem entries and deletes single entries; both are plain requests that
 * send one shared params map. processResult parses a list answer with Gson as
 * BaseListBean<SubscribeItem> and either hands non-empty data to View.loadResult or shows one
 * message. A delete answer is parsed as BaseBean<BaseBean.Message>, and its outcome goes only to
 * the DeleteListener passed in.
 */
package com.valderel.android.pages.subscribe.subscribed;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.bean.BaseBean;
import com.valderel.android.bean.BaseListBean;
import com.valderel.android.bean.SubscribeItem;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Presenter implements Contract.Action {

    private Contract.View mView;
    /**
     * The map is static, so every Presenter shares it; each call adds or overwrites keys, and keys
     * left by earlier calls, such as id from delete, go out with later requests too.
     */
    private static Map<String, String> params = new HashMap<>();
    private RequestManager.StateRequestListener getList = new RequestManager.StateRequestListener<String>() {
        @Override
        public void onSuccess(String response, String tag) {
            processResult(response);
        }

        @Override
        public void onError(String error) {
            mView.showMessage(error);
        }
    };

    static {
        // Set once when the class loads, so every request from any instance carries dbid.
        params.put("dbid", "12");
    }

    public Presenter(Contract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int page) {
        params.put("pagestr", page + "");
        RequestManager requestManager = new RequestManager(mView.context(), null);
        requestManager.plainRequest("http://db.example/api/index.php/Home/index/rsswhere", params, getList);
    }

    @Override
    public void delete(String id, final int position, final Contract.DeleteListener listener) {
        // Each delete builds its own listener that captures this call's DeleteListener, so several
        // pending deletes each report to their own row.
        params.put("id", id);
        RequestManager requestManager = new RequestManager(mView.context(), null);
        requestManager.plainRequest("http://db.example/api/index.php/Home/index/delrsswhere", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String response, String tag) {
                if (mView != null) {
                    Type type = new TypeToken<BaseBean<BaseBean.Message>>() {
                    }.getType();
                    BaseBean<BaseBean.Message> bean = null;
                    try {
                        bean = (BaseBean<BaseBean.Message>) new GsonUtil().toJavaBean(response, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A parse exception leaves bean null and so ends in fail(), the same as a
                    // nonzero error code.
                    if (bean != null && bean.data.error == 0) {
                        // The row removes its own item, at its index when the answer comes.
                        listener.sucess();
                    } else {
                        listener.fail();
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    // A network error is reported the same way as a rejected delete.
                    listener.fail();
                }
            }
        });
    }

    private void processResult(String response) {
        Type type = new TypeToken<BaseListBean<SubscribeItem>>() {
        }.getType();
        BaseListBean<SubscribeItem> bean = null;
        String errorString = null;

        try {
            bean = (BaseListBean<SubscribeItem>) new GsonUtil().toJavaBean(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            errorString = "暂无数据";
        }

        // A parse failure, a null bean, and null or empty data all end in the same single message;
        // only a non-empty list reaches loadResult, and then no message is shown.
        if (bean != null) {
            if (bean.data != null && bean.data.size() > 0) {
                mView.loadResult(bean.data);
            } else {
                errorString = "暂无数据";
            }
        } else {
            errorString = "暂无数据";
        }
        if (errorString != null) {
            mView.showMessage(errorString);
        }
    }
}
