/*
 * Wraps a single guifanqiyezhongbiao string under data; here data is one object, not a list.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;

public class DlcgMostEnterprisesModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String guifanqiyezhongbiao;

        public String getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }
    }
}
