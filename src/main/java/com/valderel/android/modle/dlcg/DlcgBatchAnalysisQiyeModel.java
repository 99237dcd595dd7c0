/*
 * Holds a response with an int code, a String msg and a Data object of batch summary values. Most
 * of its record groups use guifanname where the name-based model uses qiye, and none has a
 * baozhuanguige field. Each field sits just above its setter and getter, and every accessor only
 * stores or returns the value. Parallel fields differ in type: danjian_of_max_selected_unit_price
 * is a String while danjian_of_min_selected_unit_price is a double, so comparing the two prices
 * means converting one of them.
 */
package com.valderel.android.modle.dlcg;

public class DlcgBatchAnalysisQiyeModel {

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
     * Declared without static, so each Data instance is tied to an enclosing
     * DlcgBatchAnalysisQiyeModel and must be created as outer.new Data().
     */
    public class Data {

        /**
         * Primitive int count, so an unset value reads 0, just like a real zero.
         */
        private int zxpici_count;
        public void setZxpici_count(int zxpici_count) {
            this.zxpici_count = zxpici_count;
        }
        public int getZxpici_count() {
            return zxpici_count;
        }

        private int zxguifanname_count;
        public void setZxguifanname_count(int zxguifanname_count) {
            this.zxguifanname_count = zxguifanname_count;
        }
        public int getZxguifanname_count() {
            return zxguifanname_count;
        }

        /**
         * Starts the highest-decline group of guifanname, guifanguige and type, whose rate follows
         * as highest_rate_of_decrease.
         */
        private String guifanname_of_the_highest_decline;
        public void setGuifanname_of_the_highest_decline(String guifanname_of_the_highest_decline) {
            this.guifanname_of_the_highest_decline = guifanname_of_the_highest_decline;
        }
        public String getGuifanname_of_the_highest_decline() {
            return guifanname_of_the_highest_decline;
        }

        private String guifanguige_the_highest_decline;
        public void setGuifanguige_the_highest_decline(String guifanguige_the_highest_decline) {
            this.guifanguige_the_highest_decline = guifanguige_the_highest_decline;
        }
        public String getGuifanguige_the_highest_decline() {
            return guifanguige_the_highest_decline;
        }

        private String type_the_highest_decline;
        public void setType_the_highest_decline(String type_the_highest_decline) {
            this.type_the_highest_decline = type_the_highest_decline;
        }
        public String getType_the_highest_decline() {
            return type_the_highest_decline;
        }
        private String highest_rate_of_decrease;
        public void setHighest_rate_of_decrease(String highest_rate_of_decrease) {
            this.highest_rate_of_decrease = highest_rate_of_decrease;
        }
        public String getHighest_rate_of_decrease() {
            return highest_rate_of_decrease;
        }
        /**
         * Starts the minimum-decline group, with the same three descriptors and its rate in
         * minimum_rate_of_decrease.
         */
        private String guifanname_of_the_minimum_decline;
        public void setGuifanname_of_the_minimum_decline(String guifanname_of_the_minimum_decline) {
            this.guifanname_of_the_minimum_decline = guifanname_of_the_minimum_decline;
        }
        public String getGuifanname_of_the_minimum_decline() {
            return guifanname_of_the_minimum_decline;
        }
        private String guifanguige_the_minimum_decline;
        public void setGuifanguige_the_minimum_decline(String guifanguige_the_minimum_decline) {
            this.guifanguige_the_minimum_decline = guifanguige_the_minimum_decline;
        }
        public String getGuifanguige_the_minimum_decline() {
            return guifanguige_the_minimum_decline;
        }
        private String type_the_minimum_decline;
        public void setType_the_minimum_decline(String type_the_minimum_decline) {
            this.type_the_minimum_decline = type_the_minimum_decline;
        }
        public String getType_the_minimum_decline() {
            return type_the_minimum_decline;
        }
        private String minimum_rate_of_decrease;
        public void setMinimum_rate_of_decrease(String minimum_rate_of_decrease) {
            this.minimum_rate_of_decrease = minimum_rate_of_decrease;
        }
        public String getMinimum_rate_of_decrease() {
            return minimum_rate_of_decrease;
        }
        /**
         * Starts the max-price group of guifanname, guifanguige and type, followed by its price.
         */
        private String guifanname_of_max_selected_unit_price;
        public void setGuifanname_of_max_selected_unit_price(String guifanname_of_max_selected_unit_price) {
            this.guifanname_of_max_selected_unit_price = guifanname_of_max_selected_unit_price;
        }
        public String getGuifanname_of_max_selected_unit_price() {
            return guifanname_of_max_selected_unit_price;
        }
        private String guifanguige_of_max_selected_unit_price;
        public void setGuifanguige_of_max_selected_unit_price(String guifanguige_of_max_selected_unit_price) {
            this.guifanguige_of_max_selected_unit_price = guifanguige_of_max_selected_unit_price;
        }
        public String getGuifanguige_of_max_selected_unit_price() {
            return guifanguige_of_max_selected_unit_price;
        }
        private String type_of_max_selected_unit_price;
        public void setType_of_max_selected_unit_price(String type_of_max_selected_unit_price) {
            this.type_of_max_selected_unit_price = type_of_max_selected_unit_price;
        }
        public String getType_of_max_selected_unit_price() {
            return type_of_max_selected_unit_price;
        }
        /**
         * Stored as text, so the getter returns it unparsed and any numeric sort or arithmetic
         * needs a conversion by the caller.
         */
        private String danjian_of_max_selected_unit_price;
        public void setDanjian_of_max_selected_unit_price(String danjian_of_max_selected_unit_price) {
            this.danjian_of_max_selected_unit_price = danjian_of_max_selected_unit_price;
        }
        public String getDanjian_of_max_selected_unit_price() {
            return danjian_of_max_selected_unit_price;
        }
        /**
         * The min-price group opens with qiye_of_min_selected_unit_price rather than a guifanname
         * field. Code that reads both price groups therefore can't use matching field names for
         * each.
         */
        private String qiye_of_min_selected_unit_price;
        public void setQiye_of_min_selected_unit_price(String qiye_of_min_selected_unit_price) {
            this.qiye_of_min_selected_unit_price = qiye_of_min_selected_unit_price;
        }
        public String getQiye_of_min_selected_unit_price() {
            return qiye_of_min_selected_unit_price;
        }
        private String guifanguige_of_min_selected_unit_price;
        public void setGuifanguige_of_min_selected_unit_price(String guifanguige_of_min_selected_unit_price) {
            this.guifanguige_of_min_selected_unit_price = guifanguige_of_min_selected_unit_price;
        }
        public String getGuifanguige_of_min_selected_unit_price() {
            return guifanguige_of_min_selected_unit_price;
        }
        private String type_of_min_selected_unit_price;
        public void setType_of_min_selected_unit_price(String type_of_min_selected_unit_price) {
            this.type_of_min_selected_unit_price = type_of_min_selected_unit_price;
        }
        public String getType_of_min_selected_unit_price() {
            return type_of_min_selected_unit_price;
        }
        /**
         * A double that reads 0.0 when unset, so a missing price and a real zero look alike.
         */
        private double danjian_of_min_selected_unit_price;
        public void setDanjian_of_min_selected_unit_price(double danjian_of_min_selected_unit_price) {
            this.danjian_of_min_selected_unit_price = danjian_of_min_selected_unit_price;
        }
        public double getDanjian_of_min_selected_unit_price() {
            return danjian_of_min_selected_unit_price;
        }
        /**
         * Primitive int, so it reads 0 when unset.
         */
        private int yzxpj_jindu;
        public void setYzxpj_jindu(int yzxpj_jindu) {
            this.yzxpj_jindu = yzxpj_jindu;
        }
        public int getYzxpj_jindu() {
            return yzxpj_jindu;
        }
        /**
         * An extra int that the name-based model lacks; it reads 0 when unset.
         */
        private int yzxpj_jindu_weijinru;
        public void setYzxpj_jindu_weijinru(int yzxpj_jindu_weijinru) {
            this.yzxpj_jindu_weijinru = yzxpj_jindu_weijinru;
        }
        public int getYzxpj_jindu_weijinru() {
            return yzxpj_jindu_weijinru;
        }

    }
}
