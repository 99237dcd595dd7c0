/*
 * Wraps a list of strings as data.res; both data and res can be null until set.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgBatchListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> res;

        public List<String> getRes() {
            return res;
        }
    }
}
