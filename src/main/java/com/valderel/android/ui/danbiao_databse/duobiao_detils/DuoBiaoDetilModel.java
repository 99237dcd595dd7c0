/*
 * Holds a detail response as plain mutable beans: an envelope with an int code, a message and a
 * DataBean payload, which carries one GroupListBean and a list of ExtendListBean entries.
 * GroupListBean nests TitleBean, JbxxBean and YbxxBean plus four lists that all reuse BcsUsaBean
 * as element type. Every class is only private fields with matching getters and setters, with no
 * validation or links between instances, so absent objects and lists stay null and absent ints
 * read as 0. DuoBiaoDetilPresenter names this class as its BasePresenter type argument but reads
 * code from raw JSON instead.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import java.util.List;

public class DuoBiaoDetilModel {

    /**
     * Payload; null whenever it was never set, so readers must check it before calling
     * getGroupList or getExtendList.
     */
    private DataBean data;
    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from a literal 0; any
     * success check on it is left to the caller.
     */
    private int code;
    /**
     * Message text carried beside code; may be null, and nothing here keeps it consistent with
     * code.
     */
    private String msg;

    /**
     * Returns the stored reference with no lazy creation, so an unset payload comes back as null.
     */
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
     * Payload holder; its two fields are set and read independently, so either may be null while
     * the other is filled.
     */
    public static class DataBean {
        /**
         * Capital G, unlike every sibling field; a mapper that binds by field name, as Gson does
         * by default, would look for a key spelled GroupList exactly, and renaming the field would
         * change that key.
         */
        private GroupListBean GroupList;
        /**
         * The getter hands back the stored list itself, not a copy, so a caller that adds or
         * removes entries changes this bean.
         */
        private List<ExtendListBean> extendList;

        public GroupListBean getGroupList() {
            return GroupList;
        }

        public void setGroupList(GroupListBean GroupList) {
            this.GroupList = GroupList;
        }

        public List<ExtendListBean> getExtendList() {
            return extendList;
        }

        public void setExtendList(List<ExtendListBean> extendList) {
            this.extendList = extendList;
        }

        /**
         * One extension entry holding an href string, a label, a dbename string and two ints,
         * count and sign; nothing here checks that href or dbename is non-null or that count is
         * non-negative.
         */
        public static class ExtendListBean {

            private String href;
            private String label;
            /**
             * count and sign are primitives, so entries without them read as 0.
             */
            private int count;
            private String dbename;
            private int sign;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getDbename() {
                return dbename;
            }

            public void setDbename(String dbename) {
                this.dbename = dbename;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }
        }

        /**
         * Grouped detail block: three single nested objects and four lists, each held and returned
         * as stored.
         */
        public static class GroupListBean {

            /**
             * title, jbxx and ybxx are single objects rather than lists, so each group carries at
             * most one of each, and any of them may be null.
             */
            private TitleBean title;
            private JbxxBean jbxx;
            private YbxxBean ybxx;
            /**
             * This list and the three below share BcsUsaBean as element type, so one entry shape
             * serves all four; the underscore in bcs_usa and bcs_who is part of the field name,
             * and the accessors keep it as getBcs_usa and getBcs_who.
             */
            private List<BcsUsaBean> bcs_usa;
            private List<BcsUsaBean> bcs_who;
            private List<BcsUsaBean> cfda;
            private List<BcsUsaBean> yzcb;

            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            public JbxxBean getJbxx() {
                return jbxx;
            }

            public void setJbxx(JbxxBean jbxx) {
                this.jbxx = jbxx;
            }

            public YbxxBean getYbxx() {
                return ybxx;
            }

            public void setYbxx(YbxxBean ybxx) {
                this.ybxx = ybxx;
            }

            public List<BcsUsaBean> getBcs_usa() {
                return bcs_usa;
            }

            public void setBcs_usa(List<BcsUsaBean> bcs_usa) {
                this.bcs_usa = bcs_usa;
            }

            public List<BcsUsaBean> getBcs_who() {
                return bcs_who;
            }

            public void setBcs_who(List<BcsUsaBean> bcs_who) {
                this.bcs_who = bcs_who;
            }

            public List<BcsUsaBean> getCfda() {
                return cfda;
            }

            public void setCfda(List<BcsUsaBean> cfda) {
                this.cfda = cfda;
            }

            public List<BcsUsaBean> getYzcb() {
                return yzcb;
            }

            public void setYzcb(List<BcsUsaBean> yzcb) {
                this.yzcb = yzcb;
            }

            /**
             * Header object whose name, pizhunwenhao and shengchanqiye repeat field names from
             * JbxxBean; the two are separate instances, so setting one never updates the other,
             * and they may hold different values.
             */
            public static class TitleBean {

                /**
                 * drugid is held as a String, not a number, so leading zeros or non-digit
                 * characters survive unchanged.
                 */
                private String drugid;
                private String name;
                private String pizhunwenhao;
                private String shengchanqiye;
                private String yblb;
                private String atc;
                private String bianma;
                private String jiyao;
                private String qiyebianmatz;
                private String country;
                /**
                 * Only non-String field in TitleBean, so it defaults to 0 where the rest default
                 * to null.
                 */
                private int xuhao;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPizhunwenhao() {
                    return pizhunwenhao;
                }

                public void setPizhunwenhao(String pizhunwenhao) {
                    this.pizhunwenhao = pizhunwenhao;
                }

                public String getShengchanqiye() {
                    return shengchanqiye;
                }

                public void setShengchanqiye(String shengchanqiye) {
                    this.shengchanqiye = shengchanqiye;
                }

                public String getDrugid() {
                    return drugid;
                }

                public void setDrugid(String drugid) {
                    this.drugid = drugid;
                }

                public String getYblb() {
                    return yblb;
                }

                public void setYblb(String yblb) {
                    this.yblb = yblb;
                }

                public String getAtc() {
                    return atc;
                }

                public void setAtc(String atc) {
                    this.atc = atc;
                }

                public int getXuhao() {
                    return xuhao;
                }

                public void setXuhao(int xuhao) {
                    this.xuhao = xuhao;
                }

                public String getBianma() {
                    return bianma;
                }

                public void setBianma(String bianma) {
                    this.bianma = bianma;
                }

                public String getJiyao() {
                    return jiyao;
                }

                public void setJiyao(String jiyao) {
                    this.jiyao = jiyao;
                }

                public String getQiyebianmatz() {
                    return qiyebianmatz;
                }

                public void setQiyebianmatz(String qiyebianmatz) {
                    this.qiyebianmatz = qiyebianmatz;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }
            }

            /**
             * Thirteen String fields with no conversion: authorizationday stays raw text with no
             * date parsing or format check, so whatever string is set is returned unchanged.
             */
            public static class JbxxBean {

                /**
                 * pizhunwenhao and yuanpizhunwenhao are separate fields; nothing here copies one
                 * into the other or compares them.
                 */
                private String pizhunwenhao;
                private String yuanpizhunwenhao;
                private String name;
                private String englishname;
                private String brandname;
                private String benweima;
                private String remarks;
                private String guige;
                private String jixing;
                private String type;
                private String authorizationday;
                private String shengchanqiye;
                private String address;

                public String getPizhunwenhao() {
                    return pizhunwenhao;
                }

                public void setPizhunwenhao(String pizhunwenhao) {
                    this.pizhunwenhao = pizhunwenhao;
                }

                public String getYuanpizhunwenhao() {
                    return yuanpizhunwenhao;
                }

                public void setYuanpizhunwenhao(String yuanpizhunwenhao) {
                    this.yuanpizhunwenhao = yuanpizhunwenhao;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getEnglishname() {
                    return englishname;
                }

                public void setEnglishname(String englishname) {
                    this.englishname = englishname;
                }

                public String getBrandname() {
                    return brandname;
                }

                public void setBrandname(String brandname) {
                    this.brandname = brandname;
                }

                public String getBenweima() {
                    return benweima;
                }

                public void setBenweima(String benweima) {
                    this.benweima = benweima;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getJixing() {
                    return jixing;
                }

                public void setJixing(String jixing) {
                    this.jixing = jixing;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getAuthorizationday() {
                    return authorizationday;
                }

                public void setAuthorizationday(String authorizationday) {
                    this.authorizationday = authorizationday;
                }

                public String getShengchanqiye() {
                    return shengchanqiye;
                }

                public void setShengchanqiye(String shengchanqiye) {
                    this.shengchanqiye = shengchanqiye;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * Four String fields, each null until set; name1 has no link to the name fields of
             * TitleBean or JbxxBean.
             */
            public static class YbxxBean {

                private String yibao;
                private String yibaoxuhao;
                private String name1;
                private String syz;

                public String getYibaoxuhao() {
                    return yibaoxuhao;
                }

                public void setYibaoxuhao(String yibaoxuhao) {
                    this.yibaoxuhao = yibaoxuhao;
                }

                public String getYibao() {
                    return yibao;
                }

                public void setYibao(String yibao) {
                    this.yibao = yibao;
                }

                public String getName1() {
                    return name1;
                }

                public void setName1(String name1) {
                    this.name1 = name1;
                }

                public String getSyz() {
                    return syz;
                }

                public void setSyz(String syz) {
                    this.syz = syz;
                }
            }

            /**
             * Element type shared by bcs_usa, bcs_who, cfda and yzcb, so a change here alters all
             * four lists at once. urlType and txtType are plain Strings rather than enums, so any
             * value is stored unchecked and readers must handle unknown ones themselves.
             */
            public static class BcsUsaBean {

                private String label;
                private String field;
                /**
                 * subscribe is a String rather than a boolean, so any text, including an empty
                 * one, is kept as is.
                 */
                private String subscribe;
                private String urlType;
                private String txtType;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }

                public String getSubscribe() {
                    return subscribe;
                }

                public void setSubscribe(String subscribe) {
                    this.subscribe = subscribe;
                }

                public String getUrlType() {
                    return urlType;
                }

                public void setUrlType(String urlType) {
                    this.urlType = urlType;
                }

                public String getTxtType() {
                    return txtType;
                }

                public void setTxtType(String txtType) {
                    this.txtType = txtType;
                }
            }
        }
    }
}
