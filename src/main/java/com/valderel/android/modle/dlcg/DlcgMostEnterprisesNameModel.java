/*
 * Wraps one guifanname string under data; both data and the string can be null when unset.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;

public class DlcgMostEnterprisesNameModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String guifanname;

        public String getGuifanname() {
            return guifanname;
        }
    }
}
