/*
 * Holds a detail record as a list of label/value string pairs kept in response order; unlike the
 * list models it does not extend BaseModel.
 */
package com.valderel.android.ui.drug_database.drug_database_detail;

import java.util.List;

public class DrugDataBase_DetailModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
