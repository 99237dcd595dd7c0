/*
 * Holds a reply made of an int code, a String msg and a single nested Data object, all read and
 * written through plain accessors that never check or derive anything. Data groups nineteen
 * fields: five ints, which hold counts such as purchase_varieties and
 * most_selected_companies_nums, and fourteen Strings, which hold every rate, average, name and
 * price-drop value. No member reads one field to work out another, so any ratio or comparison
 * between them is left to the caller. Until a setter runs, code reads as 0 and msg and data read
 * as null.
 */
package com.valderel.android.modle.dlcg;

public class DlcgBatchTopModel {

    /**
     * A primitive int, so an unset code and an explicit 0 look the same to a caller.
     */
    private int code;
    private String msg;
    /**
     * One object, not a list, and null until setData is called, so reading through getData() on an
     * unfilled model throws NullPointerException.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it show up
     * in this model.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so outside code can create one with new DlcgBatchTopModel.Data(), and
     * it keeps no reference to any outer model.
     */
    public static class Data {

        /**
         * The five int fields start at 0. Their setters take any value, negatives included,
         * without a range check.
         */
        private int purchase_varieties;
        private int selected_varieties;
        /**
         * Stored as a String even though the counts beside it are ints. To check it against
         * selected_varieties and purchase_varieties, a caller must parse it first, because nothing
         * here checks its format.
         */
        private String winning_rate;
        private int stream_selection;
        private String stream_selection_rate;
        private int selected_companies;
        /**
         * Holds a String, while its matching count lives apart in the int
         * most_selected_companies_nums. The two are set independently, and nothing keeps them in
         * step.
         */
        private String most_selected_companies;
        private int most_selected_companies_nums;
        /**
         * The three average_drop fields are separate Strings. Setting one leaves the other two
         * unchanged, even when they stay null.
         */
        private String average_drop;
        private String average_drop_month_on_month;
        private String average_drop_pici;
        /**
         * The four fields from here describe the highest drop, and the four starting at
         * name_of_the_lowest_drop_drug mirror them for the lowest. Each field is set on its own,
         * so a partly filled Data can hold a name with no price or rate.
         */
        private String the_name_of_the_highest_drop_drug;
        private String name_of_the_company_with_the_highest_decline;
        private String the_highest_price_drop;
        private String highest_rate_of_decrease;
        private String name_of_the_lowest_drop_drug;
        private String minimum_decrease_company_name;
        private String the_lowest_price_drop;
        private String minimum_rate_of_decrease;

        /**
         * Returns 0, never null, when the field was never set, because it is a primitive.
         */
        public int getPurchase_varieties() {
            return purchase_varieties;
        }

        public void setPurchase_varieties(int purchase_varieties) {
            this.purchase_varieties = purchase_varieties;
        }

        public int getSelected_varieties() {
            return selected_varieties;
        }

        public void setSelected_varieties(int selected_varieties) {
            this.selected_varieties = selected_varieties;
        }

        public String getWinning_rate() {
            return winning_rate;
        }

        /**
         * Accepts null or any text, since no parsing happens when the value is stored.
         */
        public void setWinning_rate(String winning_rate) {
            this.winning_rate = winning_rate;
        }

        public int getStream_selection() {
            return stream_selection;
        }

        public void setStream_selection(int stream_selection) {
            this.stream_selection = stream_selection;
        }

        public String getStream_selection_rate() {
            return stream_selection_rate;
        }

        public void setStream_selection_rate(String stream_selection_rate) {
            this.stream_selection_rate = stream_selection_rate;
        }

        public int getSelected_companies() {
            return selected_companies;
        }

        public void setSelected_companies(int selected_companies) {
            this.selected_companies = selected_companies;
        }

        public String getMost_selected_companies() {
            return most_selected_companies;
        }

        public void setMost_selected_companies(String most_selected_companies) {
            this.most_selected_companies = most_selected_companies;
        }

        /**
         * The count is not checked against most_selected_companies, so a caller can set it to 3
         * while that String stays null.
         */
        public int getMost_selected_companies_nums() {
            return most_selected_companies_nums;
        }

        public void setMost_selected_companies_nums(int most_selected_companies_nums) {
            this.most_selected_companies_nums = most_selected_companies_nums;
        }

        public String getAverage_drop() {
            return average_drop;
        }

        public void setAverage_drop(String average_drop) {
            this.average_drop = average_drop;
        }

        public String getAverage_drop_month_on_month() {
            return average_drop_month_on_month;
        }

        public void setAverage_drop_month_on_month(String average_drop_month_on_month) {
            this.average_drop_month_on_month = average_drop_month_on_month;
        }

        public String getAverage_drop_pici() {
            return average_drop_pici;
        }

        public void setAverage_drop_pici(String average_drop_pici) {
            this.average_drop_pici = average_drop_pici;
        }

        public String getThe_name_of_the_highest_drop_drug() {
            return the_name_of_the_highest_drop_drug;
        }

        public void setThe_name_of_the_highest_drop_drug(String the_name_of_the_highest_drop_drug) {
            this.the_name_of_the_highest_drop_drug = the_name_of_the_highest_drop_drug;
        }

        public String getName_of_the_company_with_the_highest_decline() {
            return name_of_the_company_with_the_highest_decline;
        }

        public void setName_of_the_company_with_the_highest_decline(String name_of_the_company_with_the_highest_decline) {
            this.name_of_the_company_with_the_highest_decline = name_of_the_company_with_the_highest_decline;
        }

        public String getThe_highest_price_drop() {
            return the_highest_price_drop;
        }

        public void setThe_highest_price_drop(String the_highest_price_drop) {
            this.the_highest_price_drop = the_highest_price_drop;
        }

        public String getHighest_rate_of_decrease() {
            return highest_rate_of_decrease;
        }

        public void setHighest_rate_of_decrease(String highest_rate_of_decrease) {
            this.highest_rate_of_decrease = highest_rate_of_decrease;
        }

        public String getName_of_the_lowest_drop_drug() {
            return name_of_the_lowest_drop_drug;
        }

        public void setName_of_the_lowest_drop_drug(String name_of_the_lowest_drop_drug) {
            this.name_of_the_lowest_drop_drug = name_of_the_lowest_drop_drug;
        }

        public String getMinimum_decrease_company_name() {
            return minimum_decrease_company_name;
        }

        public void setMinimum_decrease_company_name(String minimum_decrease_company_name) {
            this.minimum_decrease_company_name = minimum_decrease_company_name;
        }

        public String getThe_lowest_price_drop() {
            return the_lowest_price_drop;
        }

        public void setThe_lowest_price_drop(String the_lowest_price_drop) {
            this.the_lowest_price_drop = the_lowest_price_drop;
        }

        public String getMinimum_rate_of_decrease() {
            return minimum_rate_of_decrease;
        }

        /**
         * Overwrites the previous value with no history kept, so the last setter call wins.
         */
        public void setMinimum_rate_of_decrease(String minimum_rate_of_decrease) {
            this.minimum_rate_of_decrease = minimum_rate_of_decrease;
        }
    }
}
