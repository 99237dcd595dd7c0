/*
 * Holds a list of groups, each a guifanjixing string paired with a list of value rows of num,
 * totalnum and type.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgDosageFormDistributionModel extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String guifanjixing;
        private List<Value> value;

        public String getGuifanjixing() {
            return guifanjixing;
        }

        public List<Value> getValue() {
            return value;
        }

        public static class Value {
            /**
             * num is an int while totalnum is a string, so comparing the two means parsing
             * totalnum first.
             */
            private int num;
            /**
             * Nothing here checks that it agrees with num or with any sum of the rows.
             */
            private String totalnum;
            private String type;

            public int getNum() {
                return num;
            }

            public String getTotalnum() {
                return totalnum;
            }

            public String getType() {
                return type;
            }
        }
    }
}
