/*
 * Holds one response as plain objects: a status code, a message and a data payload, with no logic
 * beyond getters and setters. The payload pairs one page of record rows with three whole-number
 * counters. Each row implements MultiItemEntity and reports as its item type a mutable field that
 * starts at 1, so a multi-type list adapter can pick a layout per row. A further nested bean
 * describes a named entry with a display name, a list of strings, a position and a list of menu
 * entries, each with a key, a count kept as text, and a label. Nothing here checks or converts
 * values, so every field holds exactly what was last set, or the Java default if nothing was.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import com.valderel.android.adapter.base.MultiItemEntity;

import java.util.List;

/**
 * Top-level envelope. No field has an initializer, so a fresh instance has code 0, msg null and
 * data null until the setters run.
 */
public class RegistDataBaseModel {

    /**
     * Null until setData is called, so callers that chain getData().getList() must check each step
     * for null first.
     */
    private DataBean data;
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
     * Groups the paged rows and the counters. Either may be null when it has not been set,
     * independently of the other.
     */
    public static class DataBean {

        /**
         * The field is named List, the same as the imported java.util.List. Java keeps field names
         * and type names apart, so List<ResBean> in the nested classes still means the collection
         * type.
         */
        private ListBean List;
        private ExtendCountBean ExtendCount;

        public ListBean getList() {
            return List;
        }

        public void setList(ListBean List) {
            this.List = List;
        }

        public ExtendCountBean getExtendCount() {
            return ExtendCount;
        }

        public void setExtendCount(ExtendCountBean ExtendCount) {
            this.ExtendCount = ExtendCount;
        }

        /**
         * One page of rows. count and page start at 0, and nothing here ties count to the size of
         * res, so each value means only what its setter was given.
         */
        public static class ListBean {

            private int count;
            private int page;
            /**
             * Null until setRes is called. An adapter or loop that reads it must handle null as
             * well as an empty list.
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
             * A single row shown in a list. It implements MultiItemEntity, so the adapter asks
             * getItemType rather than checking the class to choose how the row is drawn.
             */
            public static class ResBean implements MultiItemEntity {

                private String id;
                private String zhuangtaikaishishijian;
                private String zhuceleixing;
                private String qiyemingcheng;
                private String yaopinleixing;
                private String yaopinleixing_1;
                private String chengbanriqi;
                private String banlizhuangtai;
                private String name;
                private String shengfen;
                private String shoulihao;
                private String shenqingleixing_1;
                /**
                 * tspz, yxsp and zdzx are primitive ints, so a row whose value was never set reads
                 * back as 0, not null. Callers cannot tell an unset value from an explicit 0.
                 */
                private int tspz;
                private String guifanname;
                private String guifanqiyezhongbiao;
                private String guifanzhuangtaizhongwen;
                private int yxsp;
                private int zdzx;
                /**
                 * These four fields are typed Object, so they keep whatever value was set. Code
                 * reading them must check the runtime type before casting, or a mismatch will
                 * throw ClassCastException.
                 */
                private Object regtime;
                private Object xuhao;
                private Object shenpingrenwufenlei;
                private Object jielun;

                public String getGuifanqiyezhongbiao() {
                    return guifanqiyezhongbiao;
                }

                public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
                    this.guifanqiyezhongbiao = guifanqiyezhongbiao;
                }

                public String getGuifanname() {
                    return guifanname;
                }

                public void setGuifanname(String guifanname) {
                    this.guifanname = guifanname;
                }


                public String getGuifanzhuangtaizhongwen() {
                    return guifanzhuangtaizhongwen;
                }

                public void setGuifanzhuangtaizhongwen(String guifanzhuangtaizhongwen) {
                    this.guifanzhuangtaizhongwen = guifanzhuangtaizhongwen;
                }

                public Object getRegtime() {
                    return regtime;
                }

                public void setRegtime(Object regtime) {
                    this.regtime = regtime;
                }

                public String getShengfen() {
                    return shengfen;
                }

                public void setShengfen(String shengfen) {
                    this.shengfen = shengfen;
                }

                public int getYxsp() {
                    return yxsp;
                }

                public void setYxsp(int yxsp) {
                    this.yxsp = yxsp;
                }

                public String getChengbanriqi() {
                    return chengbanriqi;
                }

                public void setChengbanriqi(String chengbanriqi) {
                    this.chengbanriqi = chengbanriqi;
                }

                public String getShoulihao() {
                    return shoulihao;
                }

                public void setShoulihao(String shoulihao) {
                    this.shoulihao = shoulihao;
                }

                public String getShenqingleixing_1() {
                    return shenqingleixing_1;
                }

                public void setShenqingleixing_1(String shenqingleixing_1) {
                    this.shenqingleixing_1 = shenqingleixing_1;
                }

                public String getBanlizhuangtai() {
                    return banlizhuangtai;
                }

                public void setBanlizhuangtai(String banlizhuangtai) {
                    this.banlizhuangtai = banlizhuangtai;
                }

                public int getZdzx() {
                    return zdzx;
                }

                public void setZdzx(int zdzx) {
                    this.zdzx = zdzx;
                }

                public String getZhuangtaikaishishijian() {
                    return zhuangtaikaishishijian;
                }

                public void setZhuangtaikaishishijian(String zhuangtaikaishishijian) {
                    this.zhuangtaikaishishijian = zhuangtaikaishishijian;
                }

                public String getQiyemingcheng() {
                    return qiyemingcheng;
                }

                public void setQiyemingcheng(String qiyemingcheng) {
                    this.qiyemingcheng = qiyemingcheng;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getYaopinleixing_1() {
                    return yaopinleixing_1;
                }

                public void setYaopinleixing_1(String yaopinleixing_1) {
                    this.yaopinleixing_1 = yaopinleixing_1;
                }

                public String getYaopinleixing() {
                    return yaopinleixing;
                }

                public void setYaopinleixing(String yaopinleixing) {
                    this.yaopinleixing = yaopinleixing;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getZhuceleixing() {
                    return zhuceleixing;
                }

                public void setZhuceleixing(String zhuceleixing) {
                    this.zhuceleixing = zhuceleixing;
                }

                public int getTspz() {
                    return tspz;
                }

                public void setTspz(int tspz) {
                    this.tspz = tspz;
                }

                public Object getShenpingrenwufenlei() {
                    return shenpingrenwufenlei;
                }

                public void setShenpingrenwufenlei(Object shenpingrenwufenlei) {
                    this.shenpingrenwufenlei = shenpingrenwufenlei;
                }

                public Object getXuhao() {
                    return xuhao;
                }

                public void setXuhao(Object xuhao) {
                    this.xuhao = xuhao;
                }

                public Object getJielun() {
                    return jielun;
                }

                public void setJielun(Object jielun) {
                    this.jielun = jielun;
                }

                // Item view type used by the multi-type list adapter
                private int type = 1;

                /**
                 * Returns the same value as getItemType. It defaults to 1.
                 */
                public int getType() {
                    return type;
                }

                /**
                 * Changes the view type the adapter sees through getItemType. It must be called
                 * before the adapter reads the row, or the row keeps type 1. For example, after
                 * setType(2), getItemType returns 2, so the adapter draws the row with whatever
                 * layout it maps to 2.
                 */
                public void setType(int type) {
                    this.type = type;
                }


                /**
                 * Required by MultiItemEntity. It returns the type field directly, with no range
                 * check, so any int set through setType is passed to the adapter as it stands.
                 */
                @Override
                public int getItemType() {
                    return type;
                }
            }
        }

        /**
         * Three separate counters. Each is a primitive int that reads 0 when unset, and none is
         * derived from or checked against the rows in ListBean.
         */
        public static class ExtendCountBean {

            private int BaseCount;
            private int QiyeCount;
            private int NameCount;

            public int getBaseCount() {
                return BaseCount;
            }

            public void setBaseCount(int BaseCount) {
                this.BaseCount = BaseCount;
            }

            public int getQiyeCount() {
                return QiyeCount;
            }

            public void setQiyeCount(int QiyeCount) {
                this.QiyeCount = QiyeCount;
            }

            public int getNameCount() {
                return NameCount;
            }

            public void setNameCount(int NameCount) {
                this.NameCount = NameCount;
            }
        }

        /**
         * A standalone nested bean. Apart from its own getters and setters, nothing in this class
         * fills or reads it.
         */
        public static class ScrennListBean {

            private String cname;
            private String name;
            private List<DrupMenuBean> drupMenu;
            /**
             * Unlike the other fields it has no private modifier, so code in the same package can
             * read or replace the list directly, bypassing getDuppos and setDuppos.
             */
            List<String> duppos;
            private String pos;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public List<String> getDuppos() {
                return duppos;
            }

            public void setDuppos(List<String> duppos) {
                this.duppos = duppos;
            }

            /**
             * Stores pos exactly as given, with no check on its form.
             */
            public void setPos(String pos) {
                this.pos = pos;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DrupMenuBean> getDrupMenu() {
                return drupMenu;
            }

            public void setDrupMenu(List<DrupMenuBean> drupMenu) {
                this.drupMenu = drupMenu;
            }

            /**
             * One entry in drupMenu. All three values are Strings and none is validated.
             */
            public static class DrupMenuBean {

                private String key;
                /**
                 * The count is stored as text. A caller that needs a number must parse it, for
                 * example with Integer.parseInt, which throws NumberFormatException when the text
                 * is null, empty or not numeric.
                 */
                private String doc_count;
                private String label;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getDoc_count() {
                    return doc_count;
                }

                public void setDoc_count(String doc_count) {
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
    }
}
