/*
 * Holds a payment-type response whose data carries two ints, weixin and alipay, read only through
 * getters; each reads 0 when never set.
 */
package com.valderel.android.ui.order_core.creat_order;

import com.valderel.android.modle.BaseModel;

public class PayTypeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int weixin;
        private int alipay;

        public int getWeixin() {
            return weixin;
        }

        public int getAlipay() {
            return alipay;
        }
    }
}
