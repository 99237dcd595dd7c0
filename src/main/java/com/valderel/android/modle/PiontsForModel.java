/*
 * Models a points page. data holds a BaseBean with share and help links plus a score string, and a
 * list of ScoreListBean groups, each with a title and task rows. Each ListBean row implements
 * MultiItemEntity and picks its item type from motion, which splits rows into two types.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;
import java.util.List;

public class PiontsForModel extends BaseModel {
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

        public static class ScoreListBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements MultiItemEntity {
                private String motion;
                private String button_title;
                private int complete_count;
                private String count;
                private String title;
                /**
                 * is_complete, complete_count and signin_date are ints that read 0 when absent,
                 * while count and point are strings.
                 */
                private int is_complete;
                private String point;
                private int signin_date;
                private String desc;

                public String getMotion() {
                    return motion;
                }

                public String getButton_title() {
                    return button_title;
                }

                public int getComplete_count() {
                    return complete_count;
                }

                public String getCount() {
                    return count;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * title is the only row field with a setter, so it can be rewritten after the row
                 * is built.
                 */
                public void setTitle(String title) {
                    this.title = title;
                }

                public int getIs_complete() {
                    return is_complete;
                }

                public String getPoint() {
                    return point;
                }

                public int getSignin_date() {
                    return signin_date;
                }

                public String getDesc() {
                    return desc;
                }

                @Override
                public int getItemType() {
                    // The null test runs first, so equals is never called on null. motion null or
                    // "signin" gives 0, and any other value, say "share", gives 1.
                    return motion == null || motion.equals("signin") ? 0 : 1;
                }
            }
        }

        public static class BaseBean {
            private String share_url;
            private String share_title;
            /**
             * score is stored as text, so arithmetic on it needs parsing first.
             */
            private String score;
            private String help_url;

            public String getShare_url() {
                return share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getScore() {
                return score;
            }

            public String getHelp_url() {
                return help_url;
            }
        }
    }
}
