/*
 * Holds a VIP purchase-options response: data, then access_primary, which carries a list of
 * ListBean entries, base and repurchase info groups, a repurchase flag, a help URL and a pc_info
 * title and text pair. Unlike the other response models here, it does not extend BaseModel;
 * instead every nested class implements Serializable, so the whole tree can be written out as one
 * object. That works only if every list element is serializable too, including the shared
 * InfoBean.
 */
package com.valderel.android.ui.order_core.vip_combo;

import java.io.Serializable;
import java.util.List;

/**
 * Each nested type repeats implements Serializable because a single non-serializable member
 * anywhere in the tree makes writing the whole object fail with NotSerializableException.
 */
public class OrderPayInfoModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the response lacks access_primary, so getAccess_primary callers need a check
         * before reaching the lists.
         */
        private AccessPrimaryBean access_primary;

        public AccessPrimaryBean getAccess_primary() {
            return access_primary;
        }

        public static class AccessPrimaryBean implements Serializable {
            /**
             * The elements are the sibling ListBean declared directly under DataBean, not a class
             * nested inside this one, which is why the name is qualified.
             */
            private List<DataBean.ListBean> list;
            private List<Base_infoBean> base_info;
            private List<Repurchase_infoBean> repurchase_info;
            /**
             * Kept as an int flag. isIs_repurchase returns it unchanged, so callers compare it
             * with a number instead of using it as a boolean.
             */
            private int is_repurchase;
            private String help_url;
            /**
             * pc_info is a single object, not a list, and is null when absent.
             */
            private Pc_infoBean pc_info;

            public Pc_infoBean getPc_info() {
                return pc_info;
            }

            public static class Pc_infoBean implements Serializable {
                private String title;
                private String info;

                public String getTitle() {
                    return title;
                }

                public String getInfo() {
                    return info;
                }
            }

            public List<DataBean.ListBean> getList() {
                return list;
            }

            public List<Base_infoBean> getBase_info() {
                return base_info;
            }

            public List<Repurchase_infoBean> getRepurchase_info() {
                return repurchase_info;
            }

            public int isIs_repurchase() {
                return is_repurchase;
            }

            public String getHelp_url() {
                return help_url;
            }

            /**
             * Repurchase_infoBean and Base_infoBean have identical fields but are separate types,
             * so one cannot be passed where the other is expected.
             */
            public static class Repurchase_infoBean implements Serializable {
                private String title;
                private List<com.valderel.android.modle.InfoBean> info;

                public String getTitle() {
                    return title;
                }

                public List<com.valderel.android.modle.InfoBean> getInfo() {
                    return info;
                }
            }

            public static class Base_infoBean implements Serializable {
                private String title;
                private List<com.valderel.android.modle.InfoBean> info;

                public String getTitle() {
                    return title;
                }

                public List<com.valderel.android.modle.InfoBean> getInfo() {
                    return info;
                }
            }
        }

        /**
         * One entry of access_primary's list. real_price and price are ints, while discount stays
         * a String; none of them is converted here.
         */
        public static class ListBean implements Serializable {
            private String buy_type;
            private String discount;
            private String remark;
            /**
             * tips_info is null when the entry has none, so getTips_info callers have to check it
             * before reading level or tips.
             */
            private Tips_infoBean tips_info;
            private String unit;
            private int real_price;
            /**
             * is_hot is an int flag stored next to hot_introduction; both are returned exactly as
             * received.
             */
            private int is_hot;
            private String hot_introduction;
            private String id;
            private String productid;
            private String image;
            private String title;
            private String name;
            private int price;

            public String getBuy_type() {
                return buy_type;
            }

            public String getDiscount() {
                return discount;
            }

            public String getRemark() {
                return remark;
            }

            public Tips_infoBean getTips_info() {
                return tips_info;
            }

            public String getUnit() {
                return unit;
            }

            public int getReal_price() {
                return real_price;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public String getHot_introduction() {
                return hot_introduction;
            }

            public String getId() {
                return id;
            }

            public String getProductid() {
                return productid;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            /**
             * level reads 0 and tips reads null when the entry's tips_info fields were never set.
             */
            public static class Tips_infoBean implements Serializable {
                private int level;
                private String tips;

                public int getLevel() {
                    return level;
                }

                public String getTips() {
                    return tips;
                }
            }
        }
    }
}
