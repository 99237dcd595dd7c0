/*
 * Holds a header of counts reached through getData().getCount_all(); every count is a String, and
 * unlike the other models here each field has a setter, so code can also build or change an
 * instance.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import com.valderel.android.modle.BaseModel;

// Stands in for the app's missing tender-statistics bean (the header counts of the tender charts screen).
public class ZhongBiaoTongJiModel extends BaseModel {
    /**
     * Null when the response lacks data, and getCount_all cannot then be reached.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Null if the response has no count_all object.
         */
        private CountAllBean count_all;

        public CountAllBean getCount_all() { return count_all; }
        public void setCount_all(CountAllBean count_all) { this.count_all = count_all; }
    }

    /**
     * Declared beside DataBean rather than inside it, so its name is
     * ZhongBiaoTongJiModel.CountAllBean.
     */
    public static class CountAllBean {
        /**
         * Eight counts, all text: a blank or non-numeric value is kept as given, and a missing one
         * is null.
         */
        private String count;
        private String count_name;
        private String count_jixing;
        private String count_yppg;
        private String count_qiye;
        private String count_year;
        private String count_first;
        private String count_feiyong;

        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getCount_name() { return count_name; }
        public void setCount_name(String count_name) { this.count_name = count_name; }
        public String getCount_jixing() { return count_jixing; }
        public void setCount_jixing(String count_jixing) { this.count_jixing = count_jixing; }
        public String getCount_yppg() { return count_yppg; }
        public void setCount_yppg(String count_yppg) { this.count_yppg = count_yppg; }
        public String getCount_qiye() { return count_qiye; }
        public void setCount_qiye(String count_qiye) { this.count_qiye = count_qiye; }
        public String getCount_year() { return count_year; }
        public void setCount_year(String count_year) { this.count_year = count_year; }
        public String getCount_first() { return count_first; }
        public void setCount_first(String count_first) { this.count_first = count_first; }
        public String getCount_feiyong() { return count_feiyong; }
        public void setCount_feiyong(String count_feiyong) { this.count_feiyong = count_feiyong; }
    }
}
