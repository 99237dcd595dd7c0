/*
 * Holds a nested reply that extends BaseModel. data wraps a list of entries, a score kept as a
 * string and an int count. Each ListBean has a title, a time_add string and points as a string.
 * There are only getters, so every value stays at its default unless set from outside.
 */
package com.valderel.android.fragment.intergral;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class IntegralListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String score;
        /**
         * count is an int, so it reads 0 when never set, while score and list read null.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public String getScore() {
            return score;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {
            private String title;
            private String time_add;
            private String points;

            public String getTitle() {
                return title;
            }

            public String getTime_add() {
                return time_add;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
