/*
 * Models a points page. data holds a BaseBean with the score, exchange rule, help URL and vip
 * grade, plus a list of ScoreListBean tasks. Each task carries point, title, desc, content, motion
 * and price strings, an is_complete int and a Tips_infoBean with a level and tips text. Tasks and
 * their tips implement Serializable; BaseBean does not.
 */
package com.valderel.android.modle;

import java.util.List;

public class InternalModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BaseBean base;
        private List<ScoreListBean> scoreList;

        public BaseBean getBase() {
            return base;
        }

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        /**
         * Tips_infoBean must be Serializable as well, because serializing a task also writes its
         * tips_info field. Without that, writing a task whose tips_info is non-null throws
         * NotSerializableException.
         */
        public static class ScoreListBean implements java.io.Serializable {
            private String point;
            private Tips_infoBean tips_info;
            private String title;
            private String desc;
            private String content;
            private String motion;
            private String price;
            private int is_complete;

            public String getPoint() {
                return point;
            }

            public Tips_infoBean getTips_info() {
                return tips_info;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getContent() {
                return content;
            }

            public String getMotion() {
                return motion;
            }

            public String getPrice() {
                return price;
            }

            public int getIs_complete() {
                return is_complete;
            }

            public static class Tips_infoBean implements java.io.Serializable {
                private int level;
                private String tips;

                public int getLevel() {
                    return level;
                }

                public String getTips() {
                    return tips;
                }

                /**
                 * setTips is the only setter in this model, so tips text is the one value that can
                 * be rewritten on a task.
                 */
                public void setTips(String tips) {
                    this.tips = tips;
                }
            }
        }

        public static class BaseBean {
            private int score;
            private String exchange_rule;
            private String help_url;
            private int vip_grade;

            public int getScore() {
                return score;
            }

            public String getExchange_rule() {
                return exchange_rule;
            }

            public String getHelp_url() {
                return help_url;
            }

            public int getVip_grade() {
                return vip_grade;
            }
        }
    }
}
