/*
 * Holds an order-creation response whose data carries an order number and an int resttime, read
 * only through getters. Absent values read as null or 0.
 */
package com.valderel.android.ui.order_core.creat_order;

import com.valderel.android.modle.BaseModel;

public class CreateOrderModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        private int resttime;

        public String getOrder_no() {
            return order_no;
        }

        public int getResttime() {
            return resttime;
        }
    }
}
