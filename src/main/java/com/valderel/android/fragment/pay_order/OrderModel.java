/*
 * Holds one order-list response: data carries a count and a res list of entries, each with order
 * number, title, price, type and status fields. There are no setters, so values reach the private
 * fields only when something outside writes them directly. Int fields that were never filled read
 * 0, and the others read null.
 */
package com.valderel.android.fragment.pay_order;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class OrderModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * res can be null rather than empty when no list was filled, so callers that iterate it
         * must check first.
         */
        private List<ResBean> res;
        private int count;

        public List<ResBean> getRes() {
            return res;
        }

        public int getCount() {
            return count;
        }

        public static class ResBean {
            private int renew_type;
            private int has_invoice;
            private String grade_image;
            private String order_no;
            private String title;
            private String buy_type;
            private String unit;
            /**
             * real_price is a String, so any arithmetic on it needs parsing first.
             */
            private String real_price;
            private int status;

            public int getRenew_type() {
                return renew_type;
            }

            public int getHas_invoice() {
                return has_invoice;
            }

            public String getGrade_image() {
                return grade_image;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getTitle() {
                return title;
            }

            public String getBuy_type() {
                return buy_type;
            }

            public String getUnit() {
                return unit;
            }

            public String getReal_price() {
                return real_price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
