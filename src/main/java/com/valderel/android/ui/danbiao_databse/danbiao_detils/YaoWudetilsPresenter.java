/*
 * Implements the detail presenter. Each request goes through addSubscription, and its outcome
 * becomes one view callback. A success whose body has "code" 200 goes to view.getdata. Any other
 * code goes to onShowNull. A failure whose message is "11016" goes to onpression, and any other
 * failure goes to onShowNull. Both request methods deliver to the same view.getdata callback.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class YaoWudetilsPresenter extends BasePresenter<BaseModel> implements YaoWuDetilsDate.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  private YaoWuDetilsDate.View view;

  /**
   * attachView runs before the view is stored, so the view field is null during attachView.
   */
  public YaoWudetilsPresenter(YaoWuDetilsDate.View view) {
    attachView();
    this.view = view;
  }

  @Override
  public void getdata(String Versionid,HashMap<String,String> map) {
    if (PatchProxy.proxy(new Object[]{Versionid, map}, this, changeQuickRedirect, false, 2964, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
      return;
    }
    addSubscription(apiStores.getyaowudata(Versionid, map), new ApiCallback<JsonObject>() {
      @Override
      public void onSuccess(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2966, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
          return;
        }
        view.onHideLoading();
        // Cancels the base class's pending runnable on the handler once a response has arrived.
        handler.removeCallbacks(runnable);
        try {
          // Converts the Gson object to org.json only to read "code". If "code" is missing or not
          // numeric, getInt throws and just a stack trace is printed. The loading state is already
          // hidden at that point, but neither getdata nor onShowNull is called.
          JSONObject object=new JSONObject(jsonObject.toString());
          int code=object.getInt("code");
          if (code==200){
            // Example: a body of {"code":200,...} passes the original Gson object through, while
            // {"code":500} leads to onShowNull.
            view.getdata(jsonObject);
          }else {
            view.onShowNull();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onFailure(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2967, new Class[]{String.class}, Void.TYPE).isSupported) {
          return;
        }
        view.onHideLoading();
        // The failure message is compared as an exact string, so only "11016" selects onpression.
        if (msg.equals("11016")){
          view.onpression();
        }else {
          view.onShowNull();
        }

      }
    });
  }

  @Override
  public void guigeshuoming(String classid) {
    if (PatchProxy.proxy(new Object[]{classid}, this, changeQuickRedirect, false, 2965, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    addSubscription(apiStores.guigeshuoming(classid), new ApiCallback<JsonObject>() {
      @Override
      public void onSuccess(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2969, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
          return;
        }
        view.onHideLoading();
        handler.removeCallbacks(runnable);
        try {
          JSONObject object=new JSONObject(jsonObject.toString());
          int code=object.getInt("code");
          if (code==200){
            view.getdata(jsonObject);
          }else {
            view.onShowNull();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2970, new Class[]{String.class}, Void.TYPE).isSupported) {
          return;
        }
        view.onHideLoading();
        if (msg.equals("11016")){
          view.onpression();
        }else {
          view.onShowNull();
        }
      }
    });
  }
}
