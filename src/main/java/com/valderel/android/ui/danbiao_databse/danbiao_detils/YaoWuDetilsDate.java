/*
 * Declares the view and presenter contracts for the detail screen: the presenter issues requests,
 * and the view receives the JSON payload through getdata or the onpression signal.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import com.google.gson.JsonObject;
import com.valderel.android.base.IBaseView;

import java.util.HashMap;

public class YaoWuDetilsDate {
  interface View extends IBaseView<Presenter> {

    void getdata(JsonObject object);
    void onpression();
  }

  interface Presenter {
    void getdata(String key,HashMap<String,String> params);
    void guigeshuoming(String key);

  }
}
