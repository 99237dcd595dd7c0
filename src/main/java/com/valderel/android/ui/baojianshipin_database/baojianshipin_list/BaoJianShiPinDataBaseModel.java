/*
 * Holds the parsed response of a list query: a code and msg envelope around data, which carries
 * GroupList buckets and a paged List whose res entries are the rows. The presenter fills it with
 * JsonUtils.jsonToObject, then overwrites each row's dabasetype before handing the model to the
 * view. Rows implement MultiItemEntity, so getItemType turns that dabasetype into an int item
 * type. Rows are also Serializable; all their fields are String or int, so Java serialization can
 * write them.
 */
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import com.valderel.android.adapter.base.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class BaoJianShiPinDataBaseModel {

    /**
     * Null when the response has no data; the qxzhuce branch of the presenter uses that null to
     * decide whether to show an empty first page.
     */
    private DataBean data;
    /**
     * Reads as 0 when the response omits it, the default for an int field; the presenter never
     * reads code or msg.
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * GroupList and List keep the capital letters of their fields. A field named List does not
     * clash with java.util.List, because Java resolves type names and variable names separately,
     * so List<...> in the nested classes still means the collection type.
     */
    public static class DataBean {

        /**
         * The presenter never reads GroupList through this getter; it re-reads the raw
         * data.GroupList object so it can look entries up by each filter's field name.
         */
        private GroupListBean GroupList;
        /**
         * May be null even when data is present; only the report branch of the presenter checks it
         * before use.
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

        public void setList(ListBean List) {
            this.List = List;
        }

        /**
         * Exposes only the guifanjixing and first buckets. The presenter's filter menus are built
         * from the raw GroupList JSON instead, keyed by each filter's field.
         */
        public static class GroupListBean {
            /**
             * Null when absent; the presenter does not read these typed bucket lists.
             */
            private List<GuifanjixingBean> guifanjixing;
            private List<FirstBean> first;

            public List<GuifanjixingBean> getGuifanjixing() {
                return guifanjixing;
            }

            public void setGuifanjixing(List<GuifanjixingBean> guifanjixing) {
                this.guifanjixing = guifanjixing;
            }

            public List<FirstBean> getFirst() {
                return first;
            }

            public void setFirst(List<FirstBean> first) {
                this.first = first;
            }

            /**
             * Has the same key, doc_count and label shape as FirstBean. The two are separate
             * types, so a list of one cannot be assigned to a field of the other.
             */
            public static class GuifanjixingBean {

                private String key;
                /**
                 * Stays 0 when a bucket omits its count, the default for an int field.
                 */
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

            /**
             * Mirrors GuifanjixingBean field for field, for the first bucket list.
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
         * One page of rows. The presenter replaces res with a new list holding the same row
         * objects after tagging them, so anyone still holding the old list sees the same tagged
         * rows.
         */
        public static class ListBean {
            /**
             * count and page are plain ints that read as 0 when absent; nothing shown here checks
             * them against the size of res.
             */
            private int count;
            private int page;
            /**
             * Null if absent. The report branch checks it for null and for zero size; the qxzhuce
             * branch iterates it directly whenever data is present.
             */
            private List<ResBean> res;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public List<ResBean> getRes() {
                return res;
            }

            public void setRes(List<ResBean> res) {
                this.res = res;
            }

            /**
             * One result row. The presenter sets dabasetype to "9" for ids containing "report" and
             * to "11" for ids containing "qxzhuce", and getItemType returns that number. Most
             * fields are plain strings whose getters return null when unset; getType,
             * getPijianzhuangtai, getChanpinleibie and getZczbh substitute a default instead.
             */
            public static class ResBean implements MultiItemEntity,Serializable {

                private String drugname;
                private String activeingredient;
                private String cname;
                private String form;
                private String submissionstatusdate;
                private String sponsorname;
                private String shengchanqiye;
                private String bidder;
                private String jixing;
                private String packaging;
                private String source;
                private String feiyong;
                private String baozhuanguige2;
                private String guifanguige;
                private String guifanname;
                private String first;
                private String spjl;
                private String spjlid;
                private String id;
                private String ylbm;
                private String spzt;
                private String blzt;
                private String yblb;
                private String name;
                /**
                 * The only int field of the row; it reads as 0 when absent, so 0 cannot tell a
                 * missing value from a real zero.
                 */
                private int country;
                private String href;
                private String ztkssj;
                private String guifanjixing;
                private String type;
                /**
                 * The presenter overwrites this on every row before handing the model to the view,
                 * so any value it had after parsing is replaced.
                 */
                private String dabasetype;
                private String baojiangongneng;
                private String pijianzhuangtai;
                private String chanpinleibie;
                private String zczbh;
                private String yuanliao;
                private String higheststatus;


                private String applno;
                private String appltype;
                private String approvaldate;
                private String guojiazhongwen;
                private String originalc;
                //批准文号
                private String pizhunwenhao;
                //规格
                private String guige;
                private String date;
                private String ename;
                private String originatorcompany;
                private String englishname;
                private String target;
                private String structpicture;
                private String sbm;
                private String zfm;
                private String csm;
                private String inn;
                private String cas;
                private String fzs;

                private String slh;
                private String sqqy;
                private String spztgf;
                private String blztgf;

                /**
                 * slh, sqqy, spztgf and blztgf use plain passthrough accessors like most fields,
                 * returning null when the response lacks the key.
                 */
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
                 * Falls back to "0" when type is null, so callers always get a String; for
                 * example, a row parsed without type yields "0". Any non-null value, numeric or
                 * not, is returned unchanged.
                 */
                public String getType() {
                    if (type == null)
                        return "0";

                    return type;
                }

                /**
                 * Storing null here brings back the "0" fallback on the next getType call.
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

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                /**
                 * This row-level guifanjixing is a single String, separate from the GroupList
                 * bucket list of the same name.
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
                 * Like guifanjixing, this row-level first is a single String and is unrelated to
                 * the GroupList first bucket list.
                 */
                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }

                /**
                 * Returns an empty text instead of null, so callers can use String methods without
                 * a null check; the stored field itself stays null.
                 */
                public String getPijianzhuangtai() {
                    if (pijianzhuangtai == null)
                        return "";
                    return pijianzhuangtai;
                }

                /**
                 * Returns the raw string, which stays null until something sets it; getItemType,
                 * by contrast, needs it to hold a number.
                 */
                public String getDabasetype() {
                    return dabasetype;
                }

                public void setDabasetype(String dabasetype) {
                    this.dabasetype = dabasetype;
                }

                /**
                 * Storing null here still yields an empty text from getPijianzhuangtai.
                 */
                public void setPijianzhuangtai(String pijianzhuangtai) {
                    this.pijianzhuangtai = pijianzhuangtai;
                }

                /**
                 * Same null-to-empty rule as getPijianzhuangtai.
                 */
                public String getChanpinleibie() {
                    if (chanpinleibie == null)
                        return "";
                    return chanpinleibie;
                }

                public void setChanpinleibie(String chanpinleibie) {
                    this.chanpinleibie = chanpinleibie;
                }

                /**
                 * Same null-to-empty rule as getPijianzhuangtai.
                 */
                public String getZczbh() {
                    if (zczbh == null)
                        return "";
                    return zczbh;
                }

                public void setZczbh(String zczbh) {
                    this.zczbh = zczbh;
                }

                /**
                 * Plain passthrough; nothing here checks id for null.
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
                 * Returns 0 both for a real 0 and for a row without country.
                 */
                public int getCountry() {
                    return country;
                }

                public void setCountry(int country) {
                    this.country = country;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getBaojiangongneng() {
                    return baojiangongneng;
                }

                public void setBaojiangongneng(String baojiangongneng) {
                    this.baojiangongneng = baojiangongneng;
                }

                /**
                 * Parses dabasetype as a decimal int: "9" gives 9 and "11" gives 11. A null or
                 * non-numeric dabasetype makes Integer.parseInt throw NumberFormatException, so
                 * dabasetype must be set before anyone asks for the item type.
                 */
                @Override
                public int getItemType() {
                    return Integer.parseInt(dabasetype);
                }
            }
        }
    }
}
