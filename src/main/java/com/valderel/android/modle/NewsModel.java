/*
 * Holds one page of a news list: data carries the res items and a separate int count, which the
 * class never compares with the list size. Each ResBean implements MultiItemEntity, and its item
 * type comes straight from is_ad.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;
import java.util.List;

public class NewsModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResBean> res;
        private int count;

        public List<ResBean> getRes() {
            return res;
        }

        public int getCount() {
            return count;
        }

        public static class ResBean implements MultiItemEntity {
            private String pic_title;
            private String id;
            private String tag_name;
            private String adid;
            private String ac_id;
            private String androidcontent;
            private int is_ad;
            private String title;
            private String create_time;
            private String link;

            public String getPic_title() {
                return pic_title;
            }

            public String getId() {
                return id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getAdid() {
                return adid;
            }

            public String getAc_id() {
                return ac_id;
            }

            public String getAndroidcontent() {
                return androidcontent;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLink() {
                return link;
            }

            @Override
            public int getItemType() {
                // The raw is_ad value is returned unchanged, so is_ad 0 gives type 0 and is_ad 1
                // gives type 1. Any other value becomes a further type, and a missing is_ad reads
                // as 0.
                return is_ad;
            }
        }
    }
}
