/*
 * Holds a list of rows, each pairing a double amount with a first label string.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgShounianCaigouliangModel extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * A double, so summed amounts can carry rounding error; it reads 0.0 when absent.
         */
        private double amount;
        private String first;

        public double getAmount() {
            return amount;
        }

        public String getFirst() {
            return first;
        }
    }
}
