/*
 * Holds a response as an int code, a String msg and a Data object of batch summary values. Data
 * groups its fields into totals (three *_count ints plus yzxpj_jindu), an average_drop value and
 * two decline records. It also holds two unit-price records, each made of qiye, guifanguige,
 * baozhuanguige and type entries plus a rate or price. The rates and average_drop are Strings
 * while the two danjian prices are doubles, so only the prices can be compared numerically without
 * parsing. Each setter stores its argument and each getter returns it, with no checks.
 */
package com.valderel.android.modle.dlcg;

public class DlcgBatchAnalysisNameModel {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    /**
     * Null until setData is called; callers must check it before reading any summary value.
     */
    private Data data;
    private String msg;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Declared without static, so each Data instance belongs to an enclosing
     * DlcgBatchAnalysisNameModel and must be created as outer.new Data(). Anything that builds one
     * needs that outer instance.
     */
    public class Data {

        /**
         * The counts are primitive ints, so an unset count reads 0, which looks the same as a real
         * zero.
         */
        private int zxpici_count;

        private int zxguifanguige_count;

        private int zxqiye_count;

        /**
         * Held as text, so averaging, sorting or comparing it needs parsing.
         */
        private String average_drop;

        /**
         * This field and the next three describe the record with the highest decline; its rate is
         * held in highest_rate_of_decrease.
         */
        private String qiye_of_the_highest_decline;

        private String guifanguige_the_highest_decline;

        private String baozhuanguige_the_highest_decline;

        private String type_the_highest_decline;

        private String highest_rate_of_decrease;

        /**
         * Mirrors the highest-decline group for the minimum decline, ending at
         * minimum_rate_of_decrease.
         */
        private String qiye_of_the_minimum_decline;

        private String guifanguige_the_minimum_decline;

        private String baozhuanguige_the_minimum_decline;

        private String type_the_minimum_decline;

        private String minimum_rate_of_decrease;

        /**
         * Opens the record with the max selected unit price. Its price is the double
         * danjian_of_max_selected_unit_price, unlike the String rates above.
         */
        private String qiye_of_max_selected_unit_price;

        private String guifanguige_of_max_selected_unit_price;

        private String baozhuanguige_of_max_selected_unit_price;

        private String type_of_max_selected_unit_price;

        /**
         * A primitive double reads 0.0 when unset, so a real zero price and a missing one look
         * alike.
         */
        private double danjian_of_max_selected_unit_price;

        /**
         * Mirrors the max-price group for the minimum selected unit price, ending at
         * danjian_of_min_selected_unit_price.
         */
        private String qiye_of_min_selected_unit_price;

        private String guifanguige_of_min_selected_unit_price;

        private String baozhuanguige_of_min_selected_unit_price;

        private String type_of_min_selected_unit_price;

        private double danjian_of_min_selected_unit_price;

        /**
         * Primitive int, so it reads 0 when unset.
         */
        private int yzxpj_jindu;

        /**
         * Declared last but paired with zxpici_count at the top; this value is a String while that
         * count is an int.
         */
        private String zxpici;

        public void setZxpici(String zxpici) {
            this.zxpici = zxpici;
        }

        public String getZxpici() {
            return zxpici;
        }

        public void setZxpici_count(int zxpici_count) {
            this.zxpici_count = zxpici_count;
        }

        public int getZxpici_count() {
            return zxpici_count;
        }

        public void setZxguifanguige_count(int zxguifanguige_count) {
            this.zxguifanguige_count = zxguifanguige_count;
        }

        public int getZxguifanguige_count() {
            return zxguifanguige_count;
        }

        public void setZxqiye_count(int zxqiye_count) {
            this.zxqiye_count = zxqiye_count;
        }

        public int getZxqiye_count() {
            return zxqiye_count;
        }

        public void setAverage_drop(String average_drop) {
            this.average_drop = average_drop;
        }

        /**
         * Returns the stored text with no numeric conversion, so a null or non-numeric value
         * reaches the caller as it is.
         */
        public String getAverage_drop() {
            return average_drop;
        }

        public void setQiye_of_the_highest_decline(String qiye_of_the_highest_decline) {
            this.qiye_of_the_highest_decline = qiye_of_the_highest_decline;
        }

        public String getQiye_of_the_highest_decline() {
            return qiye_of_the_highest_decline;
        }

        public void setGuifanguige_the_highest_decline(String guifanguige_the_highest_decline) {
            this.guifanguige_the_highest_decline = guifanguige_the_highest_decline;
        }

        public String getGuifanguige_the_highest_decline() {
            return guifanguige_the_highest_decline;
        }

        public void setBaozhuanguige_the_highest_decline(String baozhuanguige_the_highest_decline) {
            this.baozhuanguige_the_highest_decline = baozhuanguige_the_highest_decline;
        }

        public String getBaozhuanguige_the_highest_decline() {
            return baozhuanguige_the_highest_decline;
        }

        public void setType_the_highest_decline(String type_the_highest_decline) {
            this.type_the_highest_decline = type_the_highest_decline;
        }

        public String getType_the_highest_decline() {
            return type_the_highest_decline;
        }

        public void setHighest_rate_of_decrease(String highest_rate_of_decrease) {
            this.highest_rate_of_decrease = highest_rate_of_decrease;
        }

        public String getHighest_rate_of_decrease() {
            return highest_rate_of_decrease;
        }

        public void setQiye_of_the_minimum_decline(String qiye_of_the_minimum_decline) {
            this.qiye_of_the_minimum_decline = qiye_of_the_minimum_decline;
        }

        public String getQiye_of_the_minimum_decline() {
            return qiye_of_the_minimum_decline;
        }

        public void setGuifanguige_the_minimum_decline(String guifanguige_the_minimum_decline) {
            this.guifanguige_the_minimum_decline = guifanguige_the_minimum_decline;
        }

        public String getGuifanguige_the_minimum_decline() {
            return guifanguige_the_minimum_decline;
        }

        public void setBaozhuanguige_the_minimum_decline(String baozhuanguige_the_minimum_decline) {
            this.baozhuanguige_the_minimum_decline = baozhuanguige_the_minimum_decline;
        }

        public String getBaozhuanguige_the_minimum_decline() {
            return baozhuanguige_the_minimum_decline;
        }

        public void setType_the_minimum_decline(String type_the_minimum_decline) {
            this.type_the_minimum_decline = type_the_minimum_decline;
        }

        public String getType_the_minimum_decline() {
            return type_the_minimum_decline;
        }

        public void setMinimum_rate_of_decrease(String minimum_rate_of_decrease) {
            this.minimum_rate_of_decrease = minimum_rate_of_decrease;
        }

        public String getMinimum_rate_of_decrease() {
            return minimum_rate_of_decrease;
        }

        public void setQiye_of_max_selected_unit_price(String qiye_of_max_selected_unit_price) {
            this.qiye_of_max_selected_unit_price = qiye_of_max_selected_unit_price;
        }

        public String getQiye_of_max_selected_unit_price() {
            return qiye_of_max_selected_unit_price;
        }

        public void setGuifanguige_of_max_selected_unit_price(String guifanguige_of_max_selected_unit_price) {
            this.guifanguige_of_max_selected_unit_price = guifanguige_of_max_selected_unit_price;
        }

        public String getGuifanguige_of_max_selected_unit_price() {
            return guifanguige_of_max_selected_unit_price;
        }

        public void setBaozhuanguige_of_max_selected_unit_price(String baozhuanguige_of_max_selected_unit_price) {
            this.baozhuanguige_of_max_selected_unit_price = baozhuanguige_of_max_selected_unit_price;
        }

        public String getBaozhuanguige_of_max_selected_unit_price() {
            return baozhuanguige_of_max_selected_unit_price;
        }

        public void setType_of_max_selected_unit_price(String type_of_max_selected_unit_price) {
            this.type_of_max_selected_unit_price = type_of_max_selected_unit_price;
        }

        public String getType_of_max_selected_unit_price() {
            return type_of_max_selected_unit_price;
        }

        public void setDanjian_of_max_selected_unit_price(double danjian_of_max_selected_unit_price) {
            this.danjian_of_max_selected_unit_price = danjian_of_max_selected_unit_price;
        }

        /**
         * Returns the stored double as it is, with no rounding or formatting applied.
         */
        public double getDanjian_of_max_selected_unit_price() {
            return danjian_of_max_selected_unit_price;
        }

        public void setQiye_of_min_selected_unit_price(String qiye_of_min_selected_unit_price) {
            this.qiye_of_min_selected_unit_price = qiye_of_min_selected_unit_price;
        }

        public String getQiye_of_min_selected_unit_price() {
            return qiye_of_min_selected_unit_price;
        }

        public void setGuifanguige_of_min_selected_unit_price(String guifanguige_of_min_selected_unit_price) {
            this.guifanguige_of_min_selected_unit_price = guifanguige_of_min_selected_unit_price;
        }

        public String getGuifanguige_of_min_selected_unit_price() {
            return guifanguige_of_min_selected_unit_price;
        }

        public void setBaozhuanguige_of_min_selected_unit_price(String baozhuanguige_of_min_selected_unit_price) {
            this.baozhuanguige_of_min_selected_unit_price = baozhuanguige_of_min_selected_unit_price;
        }

        public String getBaozhuanguige_of_min_selected_unit_price() {
            return baozhuanguige_of_min_selected_unit_price;
        }

        public void setType_of_min_selected_unit_price(String type_of_min_selected_unit_price) {
            this.type_of_min_selected_unit_price = type_of_min_selected_unit_price;
        }

        public String getType_of_min_selected_unit_price() {
            return type_of_min_selected_unit_price;
        }

        public void setDanjian_of_min_selected_unit_price(double danjian_of_min_selected_unit_price) {
            this.danjian_of_min_selected_unit_price = danjian_of_min_selected_unit_price;
        }

        public double getDanjian_of_min_selected_unit_price() {
            return danjian_of_min_selected_unit_price;
        }

        public void setYzxpj_jindu(int yzxpj_jindu) {
            this.yzxpj_jindu = yzxpj_jindu;
        }

        public int getYzxpj_jindu() {
            return yzxpj_jindu;
        }

    }
}
