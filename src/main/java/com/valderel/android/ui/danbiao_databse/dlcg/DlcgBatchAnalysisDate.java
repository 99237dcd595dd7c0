/*
 * Pairs the batch-analysis requests with the callbacks that receive their results. Each Presenter
 * method starts one request, and the View method with the same name is given the resulting model.
 * Most requests are keyed by a batch id. The list request takes no argument, and the
 * stream-selection request is keyed by a dosage-form string. View also inherits the shared
 * IBaseView callbacks and adds a separate one for permission refusals.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgAtcClassificationModel;
import com.valderel.android.modle.dlcg.DlcgBatchListModel;
import com.valderel.android.modle.dlcg.DlcgBatchTopModel;
import com.valderel.android.modle.dlcg.DlcgDosageFormDistributionModel;
import com.valderel.android.modle.dlcg.DlcgDrugDeclineRankingModel;
import com.valderel.android.modle.dlcg.DlcgEnterpriseSProvinceModel;
import com.valderel.android.modle.dlcg.DlcgHighestDropModel;
import com.valderel.android.modle.dlcg.DlcgLowestSelectedUnitPriceModel;
import com.valderel.android.modle.dlcg.DlcgNumberOfSelectedProductsInTheEnterpriseModel;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;

public interface DlcgBatchAnalysisDate {


    /**
     * Each method only starts a request; results come back asynchronously through View.
     */
    interface Presenter {

        /**
         * Loads the list of batches; it takes no id.
         */
        void onBatchAnalysisList();

        void onTopBatchAnalysis(String batch_id);

        void onLowestSelectedUnitPrice(String batch_id);

        void onDrugDeclineRanking(String batch_id);

        void onHighestDrop(String batch_id);

        void onNumberOfSelectedProductsInTheEnterprise(String batch_id);

        void onEnterpriseSProvince(String batch_id);

        void onDosageFormDistribution(String batch_id);

        void onAtcClassification(String batch_id);

        /**
         * Keyed by a dosage-form value rather than a batch id, unlike the other per-batch
         * requests.
         */
        void onStreamSelectionList(String dosage_form_name_end);


    }

    /**
     * Each result method receives the model of the matching request. The empty and network-error
     * states come from IBaseView.
     */
    interface View extends IBaseView<Presenter> {

        void onBatchAnalysisList(DlcgBatchListModel dlcgBatchListModel);

        void onTopBatchAnalysis(DlcgBatchTopModel dlcgBatchTopModel);

        void onLowestSelectedUnitPrice(DlcgLowestSelectedUnitPriceModel dlcgLowestSelectedUnitPriceModel);

        void onDrugDeclineRanking(DlcgDrugDeclineRankingModel dlcgDrugDeclineRankingModel);

        void onHighestDrop(DlcgHighestDropModel dlcgHighestDropModel);

        void onNumberOfSelectedProductsInTheEnterprise(DlcgNumberOfSelectedProductsInTheEnterpriseModel dlcgNumberOfSelectedProductsInTheEnterpriseModel);

        void onEnterpriseSProvince(DlcgEnterpriseSProvinceModel dlcgEnterpriseSProvinceModel);

        void onDosageFormDistribution(DlcgDosageFormDistributionModel dlcgDosageFormDistributionModel);

        void onAtcClassification(DlcgAtcClassificationModel dlcgAtcClassificationModel);

        void onStreamSelectionList(DlcgStreamSelectionListModel dlcgStreamSelectionListModel);

        /**
         * Called with the failure model when the server reports a permission code, in place of the
         * empty or network-error states.
         */
        void noPression(BaseModel baseModel);


    }
}
