package com.valderel.android.ui.order_core.vip_combo;

import java.io.Serializable;

public class OrderPayInfoModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String access_primary;

        public String getAccess_primary() {
            return access_primary;
        }

        public static class AccessPrimaryBean implements Serializable {
            private String list;
            private String base_info;
            private String repurchase_info;
            private int is_repurchase;
            private String help_url;

            public String getList() {
                return list;
            }

            public String getBase_info() {
                return base_info;
            }

            public String getRepurchase_info() {
                return repurchase_info;
            }

            public int isIs_repurchase() {
                return is_repurchase;
            }

            public String getHelp_url() {
                return help_url;
            }
        }

        public static class ListBean implements Serializable {
            private String buy_type;
            private String discount;
            private String remark;
            private String tips_info;
            private String unit;
            private String real_price;
            private int is_hot;
            private String hot_introduction;

            public String getBuy_type() {
                return buy_type;
            }

            public String getDiscount() {
                return discount;
            }

            public String getRemark() {
                return remark;
            }

            public String getTips_info() {
                return tips_info;
            }

            public String getUnit() {
                return unit;
            }

            public String getReal_price() {
                return real_price;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public String getHot_introduction() {
                return hot_introduction;
            }
        }
    }
}
