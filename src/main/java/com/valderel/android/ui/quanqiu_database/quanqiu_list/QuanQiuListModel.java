/*
 * Models a list response as a nested chain: getData returns DataBean, DataBean returns ListBean,
 * and ListBean pairs a count with the res list of ResBean items. Each ResBean carries names, a
 * company, a status, a picture text, an id and an int type. Nothing in these classes assigns a
 * field, so until the fields are filled from outside, each reference getter returns null and count
 * and type read 0.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class QuanQiuListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * count is a separate field from res, and nothing here ties it to res.size().
             */
            private int count;
            private List<ResBean> res;

            public int getCount() {
                return count;
            }

            public List<ResBean> getRes() {
                return res;
            }

            public static class ResBean {
                private String higheststatus;
                private String originatorcompany;
                private String structpicture;
                private String name;
                /**
                 * type is an int, so an absent value reads as 0 rather than null, while the String
                 * fields read null.
                 */
                private int type;
                private String englishname;
                private String id;

                public String getHigheststatus() {
                    return higheststatus;
                }

                public String getOriginatorcompany() {
                    return originatorcompany;
                }

                public String getStructpicture() {
                    return structpicture;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public String getEnglishname() {
                    return englishname;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
