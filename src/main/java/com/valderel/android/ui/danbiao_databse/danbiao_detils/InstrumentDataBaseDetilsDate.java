package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

/**
 * Contract between the instrument detail screen and its presenter. Each View callback is driven by
 * one of the Presenter requests.
 */
public interface InstrumentDataBaseDetilsDate {
interface   View extends IBaseView<InstrumentDataBaseDetilsDate.Presenter>{
    //请求成功
    void   onLoadData(JSONObject data);
    //有数据
    void  onLoadData02( InstrumentDataBaseModel model);
    //返回码 11016
    void onpression();
    //同步收藏状态
    void onCollectStatus(int id);
    }
interface Presenter{
    void  instrumentdetilsDB(String id, String id02);
    void  instrumentinstrument02(String dbname);
    //1 收藏  其他 取消收藏
    void  onAddOne(String id, int type);
}
}
