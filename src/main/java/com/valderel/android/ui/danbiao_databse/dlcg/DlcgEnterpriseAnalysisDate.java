/*
 * Pairs the enterprise-analysis requests with the view callbacks that receive their results. Each
 * Presenter method starts one request, keyed by an enterprise id, a batch id, an enterprise name,
 * both ids, or nothing. The View method with the same name is given the result model, and View
 * also inherits the IBaseView callbacks.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisQiyeModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesModel;
import com.valderel.android.modle.dlcg.DlcgNameZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhexianModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhuzhuangModel;

public interface DlcgEnterpriseAnalysisDate {


    interface Presenter {

        /**
         * Keyed by enterprise id, while onBatchAnalysisQiye is keyed by batch id.
         */
        void onQyFirstPiciSelect(String enterprise_id);

        void onBatchAnalysisQiye(String batch_id);

        void onQyInputAnaly(String enterprise_id);

        /**
         * Looks up by enterprise name rather than by id.
         */
        void onNameZhongxuanJiage(String enterprise_name);

        /**
         * Takes no argument.
         */
        void onMostEnterprises();

        void onShounianXiaoshoueZhexian(String enterprise_id);

        /**
         * The only request that needs both a batch id and an enterprise id.
         */
        void onShounianXiaoshoueZhuzhuang(String batch_id, String enterprise_id);
    }

    interface View extends IBaseView<Presenter> {

        void onQyFirstPiciSelect(DlcgFirstPiciSelectModel dlcgFirstPiciSelectModel);

        void onBatchAnalysisQiye(DlcgBatchAnalysisQiyeModel dlcgBatchAnalysisQiyeModel);

        void onQyInputAnaly(DlcgInputAnalyModel dlcgInputAnalyModel);

        void onNameZhongxuanJiage(DlcgNameZhongxuanJiageModel dlcgNameZhongxuanJiageModel);

        void onMostEnterprises(DlcgMostEnterprisesModel dlcgMostEnterprisesModel);

        void onShounianXiaoshoueZhexian(DlcgShounianXiaoshoueZhexianModel dlcgShounianXiaoshoueZhexianModel);

        void onShounianXiaoshoueZhuzhuang(DlcgShounianXiaoshoueZhuzhuangModel dlcgShounianXiaoshoueZhuzhuangModel);

        /**
         * Receives the failure model when a request is refused for lack of permission.
         */
        void noPression(BaseModel baseModel);


    }
}
