/*
 * Holds a reply whose data is a list of entries; each entry pairs a guifanname with an int
 * xiaoshoue, and BaseModel carries the rest of the reply.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgShounianXiaoshoueZhuzhuangModel extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * As an int this field reads as 0 when a reply leaves it out. The Zhexian model keeps the
         * same name as a String.
         */
        private int xiaoshoue;
        private String guifanname;

        public int getXiaoshoue() {
            return xiaoshoue;
        }

        public String getGuifanname() {
            return guifanname;
        }
    }
}
