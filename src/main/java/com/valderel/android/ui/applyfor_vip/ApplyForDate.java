/*
 * Contract pairing a presenter that submits application fields as string key-value pairs with a
 * view that receives the resulting BaseModel.
 */
package com.valderel.android.ui.applyfor_vip;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.BaseModel;

import java.util.HashMap;

public class ApplyForDate {
    interface Presenter {
        void  Onapplyfor(HashMap<String, String> stringStringHashMap);
    }
    interface   View extends IBaseView<Presenter> {
        void getdata( BaseModel model);

    }
}
