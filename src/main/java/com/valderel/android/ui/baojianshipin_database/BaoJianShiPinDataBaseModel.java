/*
 * Holds one response as a tree of mutable beans made of an int code, a msg string and a DataBean
 * payload. The payload pairs GroupList, which has two facet lists whose entries carry key, label
 * and doc_count, with List, which is one page of records given by page, count and res. Each
 * ResBean record is Serializable and implements MultiItemEntity by returning its dabasetype as the
 * item type, so records can be split by layout type in a multi-type list. Setters store what they
 * are given without checks. Getters return fields as stored, except the four for type,
 * pijianzhuangtai, chanpinleibie and zczbh, which replace null with a default.
 */
package com.valderel.android.ui.baojianshipin_database;

import com.valderel.android.adapter.base.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * data, code and msg start as null, 0 and null until set, so callers must null-check getData
 * before walking into the payload.
 */
public class BaoJianShiPinDataBaseModel {

    private DataBean data;
    /**
     * code is a primitive int, so an unset code reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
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

    /**
     * msg is returned as stored and may be null when unset.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds the facet counts and the result page side by side; either member may be null if never
     * set, and neither getter creates a default.
     */
    public static class DataBean {

        private GroupListBean GroupList;
        /**
         * The fields named GroupList and List compile because Java keeps field names and type
         * names apart; inside the nested classes, List<...> still means java.util.List, not this
         * field or ListBean.
         */
        private ListBean List;

        public GroupListBean getGroupList() {
            return GroupList;
        }

        public void setGroupList(GroupListBean GroupList) {
            this.GroupList = GroupList;
        }

        public ListBean getList() {
            return List;
        }

        /**
         * Replaces the whole page; nothing merges its res with records already held.
         */
        public void setList(ListBean List) {
            this.List = List;
        }

        /**
         * Holds two facet lists of the same shape but with separate element types, so a
         * GuifanjixingBean list cannot be passed where a FirstBean list is expected, even though
         * the fields match.
         */
        public static class GroupListBean {
            private List<GuifanjixingBean> guifanjixing;
            private List<FirstBean> first;

            /**
             * Returns the stored reference itself, so changes made to the returned list show up in
             * this bean, and an unset list comes back as null rather than empty.
             */
            public List<GuifanjixingBean> getGuifanjixing() {
                return guifanjixing;
            }

            public void setGuifanjixing(List<GuifanjixingBean> guifanjixing) {
                this.guifanjixing = guifanjixing;
            }

            /**
             * Behaves like getGuifanjixing: it returns the stored reference and gives null when
             * unset.
             */
            public List<FirstBean> getFirst() {
                return first;
            }

            public void setFirst(List<FirstBean> first) {
                this.first = first;
            }

            /**
             * Holds one facet bucket with key, label and an int doc_count; an unset doc_count
             * reads as 0, and the two Strings read as null.
             */
            public static class GuifanjixingBean {

                private String key;
                private int doc_count;
                private String label;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                /**
                 * The setter accepts any int, negative values included, and this returns it
                 * unchanged.
                 */
                public int getDoc_count() {
                    return doc_count;
                }

                public void setDoc_count(int doc_count) {
                    this.doc_count = doc_count;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }
            }

            /**
             * Has the same three fields as GuifanjixingBean but is kept as its own type, so a
             * change to one class's fields is not carried over to the other.
             */
            public static class FirstBean {

                private String key;
                private int doc_count;
                private String label;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public int getDoc_count() {
                    return doc_count;
                }

                public void setDoc_count(int doc_count) {
                    this.doc_count = doc_count;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }
            }
        }

        /**
         * Holds one page of results: page and count are ints that read 0 when unset, and res is
         * the list of records on that page.
         */
        public static class ListBean {

            private int page;
            private int count;
            private List<ResBean> res;

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * count is stored apart from res and is not recomputed from it; for example, count may
             * read 120 while getRes returns 20 records, or 0 while res is non-empty.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns null when res was never set, so iterating the result without a null check
             * throws NullPointerException.
             */
            public List<ResBean> getRes() {
                return res;
            }

            public void setRes(List<ResBean> res) {
                this.res = res;
            }

            /**
             * Holds a single result record with many optional String fields. Serializable works
             * only because every field is a String or int; adding a field of a type that is not
             * serializable would make Java serialization throw NotSerializableException. No
             * serialVersionUID is declared, so the JVM computes one from the class structure.
             * Adding or removing fields changes that value and breaks reading records serialized
             * before the change.
             */
            public static class ResBean implements MultiItemEntity, Serializable {

                private String name;
                private String href;
                private String id;
                private String yuanliao;
                /**
                 * country and dabasetype are the only int fields; unset, they read as 0, whereas
                 * every String field reads as null unless its getter supplies a default.
                 */
                private int country;
                /**
                 * Also serves as the item type from getItemType, so its value chooses the row
                 * type; a record that never had it set reports type 0.
                 */
                private int dabasetype;
                private String zczbh;
                private String feiyong;
                private String applno;
                private String form;
                private String type;
                private String shengchanqiye;
                private String sqlx;
                private String chanpinleibie;
                /**
                 * This is a String, while GroupListBean has a list with the same name; the two are
                 * unrelated fields in different classes.
                 */
                private String guifanjixing;
                private String pijianzhuangtai;
                private String sbm;
                private String zfm;
                private String csm;
                private String inn;
                private String cas;
                private String fzs;
                private String pizhunwenhao;
                private String guige;
                private String date;
                private String guojiazhongwen;
                private String appltype;
                private String drugname;
                private String activeingredient;
                private String cname;
                private String submissionstatusdate;
                private String sponsorname;
                private String bidder;
                private String jixing;
                private String packaging;
                private String source;
                private String baozhuanguige2;
                private String approvaldate;
                private String guifanguige;
                private String guifanname;
                /**
                 * This is also a String, unlike the first list of FirstBean objects in
                 * GroupListBean.
                 */
                private String first;
                private String ename;
                private String originatorcompany;
                private String englishname;
                private String ylbm;
                private String higheststatus;
                private String target;
                private String structpicture;
                private String yblb;
                private String baojiangongneng;
                private String slh;
                private String sqqy;
                private String spztgf;
                private String ztkssj;
                private String spjlid;
                private String blzt;
                private String spjl;
                private String spzt;
                private String originalc;
                private String blztgf;


                /**
                 * zgss and leixing2 are declared apart from the other fields; where a field is
                 * declared in the class has no effect on how it behaves.
                 */
                private String zgss;

                public String getZgss() {
                    return zgss;
                }

                public void setZgss(String zgss) {
                    this.zgss = zgss;
                }

                /**
                 * Reads leixing2, which is declared only below this accessor; Java allows a method
                 * to use a field declared later in the class.
                 */
                public String getLeixing2() {
                    return leixing2;
                }

                public void setLeixing2(String leixing2) {
                    this.leixing2 = leixing2;
                }

                private String leixing2;

                public String getSqlx() {
                    return sqlx;
                }

                public void setSqlx(String sqlx) {
                    this.sqlx = sqlx;
                }

                public String getSlh() {
                    return slh;
                }

                public void setSlh(String slh) {
                    this.slh = slh;
                }

                public String getSqqy() {
                    return sqqy;
                }

                public void setSqqy(String sqqy) {
                    this.sqqy = sqqy;
                }

                public String getSpztgf() {
                    return spztgf;
                }

                public void setSpztgf(String spztgf) {
                    this.spztgf = spztgf;
                }

                public String getBlztgf() {
                    return blztgf;
                }

                public void setBlztgf(String blztgf) {
                    this.blztgf = blztgf;
                }

                public String getZtkssj() {
                    return ztkssj;
                }

                public void setZtkssj(String ztkssj) {
                    this.ztkssj = ztkssj;
                }

                public String getSpjlid() {
                    return spjlid;
                }

                public void setSpjlid(String spjlid) {
                    this.spjlid = spjlid;
                }

                public String getBlzt() {
                    return blzt;
                }

                public void setBlzt(String blzt) {
                    this.blzt = blzt;
                }

                public String getSpjl() {
                    return spjl;
                }

                public void setSpjl(String spjl) {
                    this.spjl = spjl;
                }

                public String getSpzt() {
                    return spzt;
                }

                public void setSpzt(String spzt) {
                    this.spzt = spzt;
                }

                public String getOriginalc() {
                    return originalc;
                }

                public void setOriginalc(String originalc) {
                    this.originalc = originalc;
                }

                public String getEname() {
                    return ename;
                }

                public void setEname(String ename) {
                    this.ename = ename;
                }

                /**
                 * Falls back to the string "0" when type is null, so callers never receive null
                 * here; an empty string that was set explicitly is returned as is, so "" and "0"
                 * stay distinct.
                 */
                public String getType() {
                    if (type == null)
                        return "0";
                    return type;
                }

                /**
                 * Storing null is allowed and makes getType return "0" again.
                 */
                public void setType(String type) {
                    this.type = type;
                }

                public String getOriginatorcompany() {
                    return originatorcompany;
                }

                public void setOriginatorcompany(String originatorcompany) {
                    this.originatorcompany = originatorcompany;
                }

                public String getEnglishname() {
                    return englishname;
                }

                public void setEnglishname(String englishname) {
                    this.englishname = englishname;
                }

                public String getYlbm() {
                    return ylbm;
                }

                public void setYlbm(String ylbm) {
                    this.ylbm = ylbm;
                }

                public String getHigheststatus() {
                    return higheststatus;
                }

                public void setHigheststatus(String higheststatus) {
                    this.higheststatus = higheststatus;
                }

                public String getTarget() {
                    return target;
                }

                public void setTarget(String target) {
                    this.target = target;
                }

                public String getStructpicture() {
                    return structpicture;
                }

                public void setStructpicture(String structpicture) {
                    this.structpicture = structpicture;
                }

                public String getSbm() {
                    return sbm;
                }

                public void setSbm(String sbm) {
                    this.sbm = sbm;
                }

                public String getZfm() {
                    return zfm;
                }

                public void setZfm(String zfm) {
                    this.zfm = zfm;
                }

                public String getCsm() {
                    return csm;
                }

                public void setCsm(String csm) {
                    this.csm = csm;
                }

                public String getInn() {
                    return inn;
                }

                public void setInn(String inn) {
                    this.inn = inn;
                }

                public String getCas() {
                    return cas;
                }

                public void setCas(String cas) {
                    this.cas = cas;
                }

                public String getFzs() {
                    return fzs;
                }

                public void setFzs(String fzs) {
                    this.fzs = fzs;
                }

                public String getPizhunwenhao() {
                    return pizhunwenhao;
                }

                public void setPizhunwenhao(String pizhunwenhao) {
                    this.pizhunwenhao = pizhunwenhao;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                /**
                 * Returns the date as the stored String, with no parsing or format check.
                 */
                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                /**
                 * Returns the record's own guifanjixing String, not a facet from GroupListBean; it
                 * is null when unset.
                 */
                public String getGuifanjixing() {
                    return guifanjixing;
                }

                public void setGuifanjixing(String guifanjixing) {
                    this.guifanjixing = guifanjixing;
                }

                public String getYblb() {
                    return yblb;
                }

                public void setYblb(String yblb) {
                    this.yblb = yblb;
                }

                public String getGuojiazhongwen() {
                    return guojiazhongwen;
                }

                public void setGuojiazhongwen(String guojiazhongwen) {
                    this.guojiazhongwen = guojiazhongwen;
                }

                public String getApplno() {
                    return applno;
                }

                public void setApplno(String applno) {
                    this.applno = applno;
                }

                public String getAppltype() {
                    return appltype;
                }

                public void setAppltype(String appltype) {
                    this.appltype = appltype;
                }

                public String getDrugname() {
                    return drugname;
                }

                public void setDrugname(String drugname) {
                    this.drugname = drugname;
                }

                public String getActiveingredient() {
                    return activeingredient;
                }

                public void setActiveingredient(String activeingredient) {
                    this.activeingredient = activeingredient;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getForm() {
                    return form;
                }

                public void setForm(String form) {
                    this.form = form;
                }

                public String getSubmissionstatusdate() {
                    return submissionstatusdate;
                }

                public void setSubmissionstatusdate(String submissionstatusdate) {
                    this.submissionstatusdate = submissionstatusdate;
                }

                public String getSponsorname() {
                    return sponsorname;
                }

                public void setSponsorname(String sponsorname) {
                    this.sponsorname = sponsorname;
                }

                public String getShengchanqiye() {
                    return shengchanqiye;
                }

                public void setShengchanqiye(String shengchanqiye) {
                    this.shengchanqiye = shengchanqiye;
                }

                public String getBidder() {
                    return bidder;
                }

                public void setBidder(String bidder) {
                    this.bidder = bidder;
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

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getFeiyong() {
                    return feiyong;
                }

                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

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

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getGuifanname() {
                    return guifanname;
                }

                public void setGuifanname(String guifanname) {
                    this.guifanname = guifanname;
                }

                /**
                 * Returns a String and has no connection to GroupListBean.getFirst, which returns
                 * a list.
                 */
                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }

                /**
                 * Unlike most getters, this returns "" instead of null when unset, so the result
                 * can be used in string operations without a null check.
                 */
                public String getPijianzhuangtai() {
                    if (pijianzhuangtai == null) {
                        return "";
                    }
                    return pijianzhuangtai;
                }


                /**
                 * Returns the same field that getItemType returns, so the two always agree.
                 */
                public int getDabasetype() {
                    return dabasetype;
                }

                public void setDabasetype(int dabasetype) {
                    this.dabasetype = dabasetype;
                }

                /**
                 * Stores the value as given, including null or an empty string; both later read
                 * back as "" through getPijianzhuangtai.
                 */
                public void setPijianzhuangtai(String pijianzhuangtai) {
                    this.pijianzhuangtai = pijianzhuangtai;
                }

                /**
                 * Follows the same null-to-empty rule as getPijianzhuangtai: an unset
                 * chanpinleibie reads as "", and a stored "" also reads as "", so the two cases
                 * cannot be told apart here.
                 */
                public String getChanpinleibie() {
                    if (chanpinleibie == null) {
                        return "";
                    }
                    return chanpinleibie;
                }

                public void setChanpinleibie(String chanpinleibie) {
                    this.chanpinleibie = chanpinleibie;
                }


                /**
                 * Also maps null to ""; for example, a record where zczbh was never set returns
                 * "", not null.
                 */
                public String getZczbh() {
                    if (zczbh == null) {
                        return "";
                    }
                    return zczbh;
                }

                public void setZczbh(String zczbh) {
                    this.zczbh = zczbh;
                }

                /**
                 * id is a String with no default, so an unset id comes back as null; callers
                 * comparing ids should allow for that.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getYuanliao() {
                    return yuanliao;
                }

                public void setYuanliao(String yuanliao) {
                    this.yuanliao = yuanliao;
                }

                /**
                 * An unset country reads as 0, the same as an explicit 0.
                 */
                public int getCountry() {
                    return country;
                }

                public void setCountry(int country) {
                    this.country = country;
                }

                /**
                 * Returns href as stored, with no check on its form; it is null when unset.
                 */
                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                /**
                 * Like the other getters without a default, this returns null when baojiangongneng
                 * was never set.
                 */
                public String getBaojiangongneng() {
                    return baojiangongneng;
                }

                public void setBaojiangongneng(String baojiangongneng) {
                    this.baojiangongneng = baojiangongneng;
                }

                /**
                 * Implements MultiItemEntity by returning dabasetype unchanged; for example, a
                 * record with dabasetype 3 reports item type 3, and one without it reports 0.
                 */
                @Override
                public int getItemType() {
                    return dabasetype;
                }

            }
        }
    }
}
