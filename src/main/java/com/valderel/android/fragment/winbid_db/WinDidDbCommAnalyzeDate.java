/*
 * Contract between a drug-analysis view and its presenter. Presenter methods take request
 * parameters as a string or a string map, and View methods receive the parsed model objects or
 * chart series (legend, x-axis and colour arrays). The onLoadData overloads differ only in their
 * parameter lists.
 */
package com.valderel.android.fragment.winbid_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxQiYeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface WinDidDbCommAnalyzeDate {
    /**
     * Extending IBaseView with this Presenter type ties each view to this presenter contract.
     */
    interface View extends IBaseView<Presenter> {
        void onConfigView(JsonObject object);

        void onLoadData(WindidDbYpfxQiYeModel model);

        void onLoadData1(String what, ArrayList<String> legend, ArrayList<String> xaxis);


        void onLoadData(String what, ArrayList<String> legend, ArrayList<String> xaxis);

        /**
         * 参与药品数量
         */
        void onMostNum(WinDidDbDurgAnalyzeMostNumModel model);

        void noPression(BaseModel model);

        /**
         * This overload is told apart from the three-argument one by its extra list of Integer
         * arrays for area colours.
         */
        void onLoadData(String what, List<String> legend,List<String> xaxis,ArrayList<Integer[]> areaColor);

    }



    interface Presenter {

        void onConfigView(String map);

        void onMostNum(HashMap<String, String> map);

        /**
         * Takes one string of parameters plus a boolean flag, unlike the map-based methods below.
         */
        void onYpfxQiYefx(String map, boolean isLoad);

        void onYpfxQiYeHot(String map);

        void onYpfxQiYepz(HashMap<String, String> map);

        void onYpfxQiYetime(HashMap<String, String> map);



    }
}
