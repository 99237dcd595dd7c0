/*
 * Holds an order-detail response nested as data, then res, where res carries the order's number,
 * title, product, price, buy type, status and time fields. Every level is read only through
 * getters, so a missing data or res shows up as null at that level. Callers have to check each
 * step before reading the res fields.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import com.valderel.android.modle.BaseModel;

public class OrderDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An extra level between data and the order fields; getRes returns null when the response
         * lacks it.
         */
        private ResBean res;

        public ResBean getRes() {
            return res;
        }

        /**
         * Prices and times arrive as strings and are returned unchanged. resttime, status and
         * renew_type are ints that read 0 when absent, which cannot be told apart from a real 0.
         */
        public static class ResBean {
            private String grade_image;
            private int renew_type;
            /**
             * This real_price is a String, whereas OrderPayInfoModel.ListBean stores real_price as
             * an int, so the values need converting before the two are compared.
             */
            private String real_price;
            private String buy_type;
            private String unit;
            private String order_no;
            private String title;
            private int resttime;
            private int status;
            private String productid;
            private String username;
            private String addtime;
            private String operatetime;
            private String pay_type;
            private String starttime;
            private String endtime;

            public String getGrade_image() {
                return grade_image;
            }

            public int getRenew_type() {
                return renew_type;
            }

            public String getReal_price() {
                return real_price;
            }

            public String getBuy_type() {
                return buy_type;
            }

            public String getUnit() {
                return unit;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getTitle() {
                return title;
            }

            public int getResttime() {
                return resttime;
            }

            public int getStatus() {
                return status;
            }

            public String getProductid() {
                return productid;
            }

            public String getUsername() {
                return username;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getOperatetime() {
                return operatetime;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
