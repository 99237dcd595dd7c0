/*
 * Holds the reply that carries one record and its list of history entries; the getters only return
 * what was stored, and nothing in the class sets the fields.
 */
package com.valderel.android.ui.subscribe_core.resgist_shuoli;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class ResgistShuoLiChangeModel extends BaseModel {
    /**
     * Null unless something fills it from outside the class.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shoulihao;
        private String name;
        private String addtime;
        private String qiyemingcheng;
        /**
         * Returned as the same list, not a copy, so a caller that changes it changes the model.
         */
        private List<HistoryBean> history;

        public String getShoulihao() {
            return shoulihao;
        }

        public String getName() {
            return name;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getQiyemingcheng() {
            return qiyemingcheng;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        /**
         * One history step: three text values, each returned unchanged.
         */
        public static class HistoryBean {
            private String status;
            private String date;
            private String jielun;

            public String getStatus() {
                return status;
            }

            public String getDate() {
                return date;
            }

            public String getJielun() {
                return jielun;
            }
        }
    }
}
