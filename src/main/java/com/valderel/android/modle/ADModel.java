/*
 * Holds an ad reply: BaseModel's code and msg plus a data block that groups ad entries under eight
 * fields. Seven of those fields are lists. newsDetailAd is a single object that nests two lists,
 * one and two. Every entry type shares BannerAdBean's fields, and the subclasses add none, so any
 * list is read the same way. BaseModel is not Serializable, so Java serialization stores only the
 * data tree, and code and msg come back as 0 and null after a round trip.
 */
package com.valderel.android.modle;

import java.io.Serializable;
import java.util.List;

public class ADModel extends BaseModel implements Serializable {
    /**
     * Private with no setter, so only reflection or deserialization fills it; it stays null when
     * not supplied, and the same holds for each list in DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BannerAdBean> bannerAd;
        private List<BannerAdBean> bootAd;
        private List<BannerAdBean> newsAd;
        private List<BannerAdBean> dbListAd;
        private List<DbDetailAdBean> dbDetailAd;
        private List<BannerAdBean> memberAd;
        /**
         * Unlike its neighbours this is a single object, not a list; its entries sit in its own
         * one and two lists.
         */
        private NewsDetailAdBean newsDetailAd;
        private List<PopIndexAdBean> popIndexAd;

        public List<BannerAdBean> getBannerAd() {
            return bannerAd;
        }

        public List<BannerAdBean> getBootAd() {
            return bootAd;
        }

        public List<BannerAdBean> getNewsAd() {
            return newsAd;
        }

        public List<BannerAdBean> getDbListAd() {
            return dbListAd;
        }

        public List<DbDetailAdBean> getDbDetailAd() {
            return dbDetailAd;
        }

        public List<BannerAdBean> getMemberAd() {
            return memberAd;
        }

        public NewsDetailAdBean getNewsDetailAd() {
            return newsDetailAd;
        }

        public List<PopIndexAdBean> getPopIndexAd() {
            return popIndexAd;
        }

        public static class BannerAdBean implements Serializable {
            private int adid;
            private int ac_id;
            private String arid;
            private int type;
            private int place_id;
            private String link;
            private String adtitle;
            private String androidcontent;
            private String fullcontent;
            private String nonfullcontent;
            private String frequency;
            private String hastrans;
            /**
             * These are longs, unlike the int ids, and this class gives them no unit.
             */
            private long start_time;
            private long end_time;
            private String sharedes;
            private String goods_id;
            private String commonId;

            public int getAdid() {
                return adid;
            }

            public int getAc_id() {
                return ac_id;
            }

            public String getArid() {
                return arid;
            }

            public int getType() {
                return type;
            }

            public int getPlace_id() {
                return place_id;
            }

            public String getLink() {
                return link;
            }

            public String getAdtitle() {
                return adtitle;
            }

            public String getAndroidcontent() {
                return androidcontent;
            }

            public String getFullcontent() {
                return fullcontent;
            }

            public String getNonfullcontent() {
                return nonfullcontent;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getHastrans() {
                return hastrans;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getSharedes() {
                return sharedes;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getCommonId() {
                return commonId;
            }

            /**
             * Setters cover ten fields. place_id, the three content fields, frequency and both
             * times have none, so only reflection or deserialization sets them.
             */
            public void setAdid(int adid) { this.adid = adid; }

            public void setAc_id(int ac_id) { this.ac_id = ac_id; }

            public void setArid(String arid) { this.arid = arid; }

            public void setType(int type) { this.type = type; }

            public void setLink(String link) { this.link = link; }

            public void setAdtitle(String adtitle) { this.adtitle = adtitle; }

            public void setHastrans(String hastrans) { this.hastrans = hastrans; }

            public void setSharedes(String sharedes) { this.sharedes = sharedes; }

            public void setGoods_id(String goods_id) { this.goods_id = goods_id; }

            public void setCommonId(String commonId) { this.commonId = commonId; }
        }

        /**
         * Adds no fields. It lets dbDetailAd be declared with its own element type while carrying
         * exactly BannerAdBean's data, and an instance passes wherever a BannerAdBean is expected.
         */
        public static class DbDetailAdBean extends BannerAdBean implements Serializable {
        }

        public static class NewsDetailAdBean implements Serializable {
            private List<BannerAdBean> one;
            private List<BannerAdBean> two;

            public List<BannerAdBean> getOne() {
                return one;
            }

            public List<BannerAdBean> getTwo() {
                return two;
            }
        }

        /**
         * Like DbDetailAdBean, it adds nothing to BannerAdBean and exists only as the element type
         * of popIndexAd.
         */
        public static class PopIndexAdBean extends BannerAdBean implements Serializable {
        }
    }
}
