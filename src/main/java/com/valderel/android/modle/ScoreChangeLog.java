/*
 * Read-only tree holding a list of log rows and a base part whose score is a string. Callers go
 * through getData, then getLogList or getBase. Any level can be null, since nothing here creates
 * the nested objects or the list.
 */
package com.valderel.android.modle;

import java.util.List;

public class ScoreChangeLog extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LogListBean> logList;
        private BaseBean base;

        public List<LogListBean> getLogList() {
            return logList;
        }

        public BaseBean getBase() {
            return base;
        }

        public static class LogListBean {
            private String title;
            private String time_add;
            private String time_end;
            private String vip_daystr;
            private String status_str;
            /**
             * Kept as an int, unlike the other row fields, which are strings; it reads 0 when the
             * value is absent.
             */
            private int is_intime;

            public String getTitle() {
                return title;
            }

            public String getTime_add() {
                return time_add;
            }

            public String getTime_end() {
                return time_end;
            }

            public String getVip_daystr() {
                return vip_daystr;
            }

            public String getStatus_str() {
                return status_str;
            }

            public int getIs_intime() {
                return is_intime;
            }
        }

        public static class BaseBean {
            /**
             * The score is a string, so callers doing arithmetic must parse it and handle null or
             * non-numeric text.
             */
            private String score;

            public String getScore() {
                return score;
            }
        }
    }
}
