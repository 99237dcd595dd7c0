/*
 * Declares the contract between the variety-analysis screen and its presenter. Every Presenter
 * request has a View callback of the same name that takes that request's response model.
 * noPression is the one extra View callback, used for permission failures.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisNameModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgFirstQiyeSelectModel;
import com.valderel.android.modle.dlcg.DlcgGuigeSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesNameModel;
import com.valderel.android.modle.dlcg.DlcgQiyeZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianCaigouliangModel;

public interface DlcgVarietyAnalysisDate {
    /**
     * Extends IBaseView with Presenter as its type argument, tying each view to this contract's
     * presenter type.
     */
    interface View extends IBaseView<Presenter>{
        void onMostEnterprisesName(DlcgMostEnterprisesNameModel model);
        void onInputAnaly(DlcgInputAnalyModel model);
        void onBatchAnalysisName(DlcgBatchAnalysisNameModel model);
        void onFirstPiciSelect(DlcgFirstPiciSelectModel model);
        void onGuigeSelect(DlcgGuigeSelectModel model);
        void onFirstQiyeSelect(DlcgFirstQiyeSelectModel model);
        void onQiyeZhongxuanJiage(DlcgQiyeZhongxuanJiageModel model);
        void onShounianCaigouliang(DlcgShounianCaigouliangModel model);
        /**
         * Receives the failing reply so the view can read its details.
         */
        void noPression(BaseModel model);
    }
    interface Presenter{
        void onMostEnterprisesName();
        void onInputAnaly(String tname);
        void onBatchAnalysisName(String tname);
        /**
         * Both parameters are Strings, so the caller must keep the order tname, gg.
         */
        void onFirstPiciSelect(String tname,String gg);
        void onGuigeSelect(String tname);
        /**
         * startproc comes first and company second. Swapping them compiles without error.
         */
        void onFirstQiyeSelect(String startproc,String company);
        void onQiyeZhongxuanJiage(String startproc,String company);
        /**
         * Takes four String arguments in the order tname, gg, company, proc. Nothing in the types
         * catches a misordered call.
         */
        void onShounianCaigouliang(String tname,String gg,String company,String proc);
    }
}
