/*
 * Same shape as DlcgAtcClassificationModel, with shengfen as the group label: a list of groups,
 * each holding (num, type) rows.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgEnterpriseSProvinceModel extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String shengfen;
        private List<Value> value;

        public String getShengfen() {
            return shengfen;
        }

        public List<Value> getValue() {
            return value;
        }

        public static class Value {
            /**
             * An int that reads 0 when absent.
             */
            private int num;
            private String type;

            public int getNum() {
                return num;
            }

            public String getType() {
                return type;
            }
        }
    }
}
