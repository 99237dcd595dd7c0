/*
 * Defines the contract between the database detail screens and their presenter. The presenter
 * calls View methods with parsed results, an empty state, or the 11016 signal. The screen drives
 * the network through Presenter. Default bodies let a screen implement only the callbacks it uses;
 * onLoadData and onpression have none and must be implemented.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.TimeLinModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

import java.util.List;

public interface InstrumentDataBaseDetilsDate {
/**
 * The view is typed with this contract's Presenter through IBaseView.
 */
interface   View extends IBaseView<InstrumentDataBaseDetilsDate.Presenter>{
    //请求成功
    void   onLoadData(JSONObject data);
    //有数据
    default void  onLoadData02( InstrumentDataBaseModel model) {}
    //返回码 11016
    void onpression();
    //同步收藏状态
    default void onCollectStatus(int id) {}
    // The newer detail screens (NewInstrumentDataBaseDetilsAct, ChineseJournalDataBaseDetils) also take the config and the timeline
    default void onConfig(ConfigViewModel model) {}
    default void onTimeLineResult(List<TimeLinModel.DataBean> dataBean) {}
    }
/**
 * InstrumentDataBaseDetilsPresenter implements this, and its two duobiao methods reuse the same
 * single detail request as instrumentdetilsDB.
 */
interface Presenter{
    void  instrumentdetilsDB(String id, String id02);
    void  instrumentinstrument02(String dbname);
    //1 收藏  其他 取消收藏
    void  onAddOne(String id, int type);
    /**
     * The presenter fetches the same endpoint as instrumentinstrument02 but delivers the result
     * through onConfig.
     */
    void  configView(String dbname);
    void  duobiaodetilsDB(String id, String id02);
    void  duobiaodetilsDB02(String id, String id02);
}
}
