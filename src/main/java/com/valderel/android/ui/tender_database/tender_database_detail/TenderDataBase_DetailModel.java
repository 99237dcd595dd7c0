/*
 * Bean shape for the tender detail response: a status code, a message and a data object holding
 * the record's text fields and an untyped url. It is the type argument given to BasePresenter by
 * the detail presenter, but that presenter's request is typed as a raw JsonObject and the screen
 * reads values from org.json by configured field name, so no code shown here fills or reads this
 * class. Its fields and accessors are plain, with no checks or defaults.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

/**
 * Field names match the response keys one to one; a mapper fills them by name.
 */
public class TenderDataBase_DetailModel {

    /**
     * The record itself; stays null if the response has no data object.
     */
    private DataBean data;
    /**
     * Status code; the presenter treats 200 as success.
     */
    private int code;
    /**
     * Server message text, not read by the shown screen.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Holds the record's fields, all text except url; fields are declared between accessors, but
     * that order has no effect on how they are filled.
     */
    public static class DataBean {

        private String approvaldate;
        private String baozhuanguige2;
        private String name;
        private String remarks2;
        private String guige;
        private String first;
        private String source;
        private String bidder;

        public String getShengchanqiye() {
            return shengchanqiye;
        }

        public void setShengchanqiye(String shengchanqiye) {
            this.shengchanqiye = shengchanqiye;
        }

        private String shengchanqiye;
        /**
         * Declared as Object, so it takes whatever JSON value arrives without a fixed type.
         */
        private Object url;

        public String getBidder() {
            return bidder;
        }

        public void setBidder(String bidder) {
            this.bidder = bidder;
        }

        public String getQlevel() {
            return qlevel;
        }

        public void setQlevel(String qlevel) {
            this.qlevel = qlevel;
        }

        public String getJixing() {
            return jixing;
        }

        public void setJixing(String jixing) {
            this.jixing = jixing;
        }

        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        private String qlevel;
        private String jixing;
        private String packaging;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        private String brandname;

        public String getFeiyong() {
            return feiyong;
        }

        public void setFeiyong(String feiyong) {
            this.feiyong = feiyong;
        }

        private String feiyong;


        public String getBaozhuanguige2() {
            return baozhuanguige2;
        }

        public void setBaozhuanguige2(String baozhuanguige2) {
            this.baozhuanguige2 = baozhuanguige2;
        }

        public String getApprovaldate() {
            return approvaldate;
        }

        public void setApprovaldate(String approvaldate) {
            this.approvaldate = approvaldate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemarks2() {
            return remarks2;
        }

        public void setRemarks2(String remarks2) {
            this.remarks2 = remarks2;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }
}
