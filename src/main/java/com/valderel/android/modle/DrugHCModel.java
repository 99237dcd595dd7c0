/*
 * Holds a parsed payload made of a code, a message and a DataBean that carries one JbxxBean, a
 * list of HcBean entries with their nested HcmbBean, RefsBean and FzkBean data, a list of unknown
 * element type, and a grouped copy read from the JSON key GroupList. Unlike ConfigViewModel, every
 * nested class here is static, so instances need no enclosing object, and none of them is
 * Serializable. The Gson SerializedName annotation shows Gson maps this data, and Gson writes
 * fields directly, so GroupListBean works without setters. Getters return stored values unchanged:
 * unset objects and lists are null and unset ints are 0.
 */
package com.valderel.android.modle;

import java.util.List;

public class DrugHCModel {

    /**
     * Null until set, so callers reach jbxx or hc only after a null check.
     */
    private DataBean data;

    /**
     * code defaults to 0 and msg to null; nothing here interprets either value.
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
     * Static nested class, so it can be created on its own without a DrugHCModel.
     */
    public static class DataBean {
        private JbxxBean jbxx;

        public JbxxBean getJbxx() {
            return jbxx;
        }

        public void setJbxx(JbxxBean jbxx) {
            this.jbxx = jbxx;
        }

        /**
         * Element type is left open, so readers must cast each element themselves.
         */
        private List<?> extendList;
        /**
         * Holds DataBean.HcBean elements; the grouped copy in GroupListBean uses its own subclass
         * instead.
         */
        private List<HcBean> hc;

        public List<?> getExtendList() {
            return extendList;
        }

        public void setExtendList(List<?> extendList) {
            this.extendList = extendList;
        }

        public List<HcBean> getHc() {
            return hc;
        }

        public void setHc(List<HcBean> hc) {
            this.hc = hc;
        }

        /**
         * Gson reads this field from the key GroupList with a capital G; without the annotation it
         * would look for groupList. There is no setter, so outside this class only reflection, as
         * Gson uses, can fill it.
         */
        @com.google.gson.annotations.SerializedName("GroupList")
        private GroupListBean groupList;

        public GroupListBean getGroupList() {
            return groupList;
        }

        /**
         * Pairs a JbxxBean title with its own hc list; it has only getters, so its contents come
         * from Gson or from code inside DrugHCModel.
         */
        public static class GroupListBean {
            private JbxxBean title;
            /**
             * HcBean here resolves to the nested GroupListBean.HcBean below, not to
             * DataBean.HcBean, because the member class shadows the outer name inside this body;
             * Gson therefore builds GroupListBean.HcBean objects, which carry the same fields
             * through inheritance.
             */
            private List<HcBean> hc;

            public JbxxBean getTitle() {
                return title;
            }

            public List<HcBean> getHc() {
                return hc;
            }

            /**
             * Names its superclass in full because the simple name would mean this class itself
             * and make the inheritance cyclic. It adds nothing, so it behaves like DataBean.HcBean
             * while giving the grouped list its own element type.
             */
            public static class HcBean extends DrugHCModel.DataBean.HcBean {
            }
        }

        /**
         * Thirteen String fields and one int; every getter returns the field as stored, null when
         * unset.
         */
        public static class JbxxBean {

            private String fzl;
            private String inn;
            private String luj;
            private String fzs;
            private String enden;
            private String id;
            private String hxm;
            private String casn;
            private String pinm;
            private String cso;
            private String ylzy;
            private String ylbm;
            private String casimg;
            /**
             * An int here but a String in HcBean, so the same key name maps to different types in
             * the two classes; Gson can fill this one only from a numeric value, and it reads 0
             * when absent.
             */
            private int lxs;
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
            public String getEnden() {
                return enden;
            }

            public void setEnden(String enden) {
                this.enden = enden;
            }

            public String getPinm() {
                return pinm;
            }

            public void setPinm(String pinm) {
                this.pinm = pinm;
            }
            public String getInn() {
                return inn;
            }

            public void setInn(String inn) {
                this.inn = inn;
            }
            public String getHxm() {
                return hxm;
            }

            public void setHxm(String hxm) {
                this.hxm = hxm;
            }
            public String getCasn() {
                return casn;
            }

            public void setCasn(String casn) {
                this.casn = casn;
            }

            public String getFzs() {
                return fzs;
            }

            public void setFzs(String fzs) {
                this.fzs = fzs;
            }
            public String getFzl() {
                return fzl;
            }

            public void setFzl(String fzl) {
                this.fzl = fzl;
            }

            public String getYlzy() {
                return ylzy;
            }

            public void setYlzy(String ylzy) {
                this.ylzy = ylzy;
            }

            public int getLxs() {
                return lxs;
            }

            public void setLxs(int lxs) {
                this.lxs = lxs;
            }

            public String getLuj() {
                return luj;
            }

            public void setLuj(String luj) {
                this.luj = luj;
            }

            public String getCso() {
                return cso;
            }

            public void setCso(String cso) {
                this.cso = cso;
            }

            public String getYlbm() {
                return ylbm;
            }

            public void setYlbm(String ylbm) {
                this.ylbm = ylbm;
            }


            public String getCasimg() {
                return casimg;
            }

            public void setCasimg(String casimg) {
                this.casimg = casimg;
            }

        }

        /**
         * One hc entry: a String lxs, a single HcmbBean, two strings and the refs and fzk lists,
         * all null until set.
         */
        public static class HcBean {
            /**
             * A String here, unlike the int lxs in JbxxBean, so any text under this key is kept as
             * given.
             */
            private String lxs;
            public String getLxs() {
                return lxs;
            }

            public void setLxs(String lxs) {
                this.lxs = lxs;
            }

            /**
             * A single object, not a list; null when the data has none.
             */
            private HcmbBean hcmb;
            private String casimg;
            private String hectxt;
            private List<RefsBean> refs;
            private List<FzkBean> fzk;


            public String getCasimg() {
                return casimg;
            }

            public void setCasimg(String casimg) {
                this.casimg = casimg;
            }

            public String getHectxt() {
                return hectxt;
            }

            public void setHectxt(String hectxt) {
                this.hectxt = hectxt;
            }

            public HcmbBean getHcmb() {
                return hcmb;
            }

            public void setHcmb(HcmbBean hcmb) {
                this.hcmb = hcmb;
            }

            public List<RefsBean> getRefs() {
                return refs;
            }

            public void setRefs(List<RefsBean> refs) {
                this.refs = refs;
            }

            public List<FzkBean> getFzk() {
                return fzk;
            }

            public void setFzk(List<FzkBean> fzk) {
                this.fzk = fzk;
            }

            /**
             * Two strings, inn and id, both null until set.
             */
            public static class HcmbBean {

                private String inn;
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getInn() {
                    return inn;
                }

                public void setInn(String inn) {
                    this.inn = inn;
                }



            }

            /**
             * One reference entry: the int wxh reads 0 when unset and wxtxt reads null.
             */
            public static class RefsBean {

                private String wxtxt;
                private int wxh;

                public int getWxh() {
                    return wxh;
                }

                public void setWxh(int wxh) {
                    this.wxh = wxh;
                }

                public String getWxtxt() {
                    return wxtxt;
                }

                public void setWxtxt(String wxtxt) {
                    this.wxtxt = wxtxt;
                }

            }

            /**
             * Eight String fields declared in scattered places through the body; declaration order
             * affects neither Java nor Gson mapping, so fields can be regrouped freely.
             */
            public static class FzkBean {


                private String id;
                private String name;
                private String casn;

                private String en;
                private String pinm;


                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Declared between methods, but it is an ordinary instance field like the others.
                 */
                private String zjtbh;

                public String getZjtbh() {
                    return zjtbh;
                }

                public void setZjtbh(String zjtbh) {
                    this.zjtbh = zjtbh;
                }

                public String getEn() {
                    return en;
                }

                public void setEn(String en) {
                    this.en = en;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPinm() {
                    return pinm;
                }

                public void setPinm(String pinm) {
                    this.pinm = pinm;
                }
                public String getCasn() {
                    return casn;
                }

                public void setCasn(String casn) {
                    this.casn = casn;
                }
                private String fzs;

                public String getFzs() {
                    return fzs;
                }

                public void setFzs(String fzs) {
                    this.fzs = fzs;
                }


                private String xq;

                public String getXq() {
                    return xq;
                }

                public void setXq(String xq) {
                    this.xq = xq;
                }

            }
        }
    }
}
