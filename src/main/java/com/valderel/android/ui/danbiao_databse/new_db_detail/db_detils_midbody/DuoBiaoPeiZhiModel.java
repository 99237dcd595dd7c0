/*
 * Holds a tree of plain mutable beans: a root with a version string and one CfdadrugBean, which
 * carries a name, an href and two independent configuration branches, DetailConfigBean and
 * DetailConfigJKBean. Each branch holds lists of small row beans. Most rows carry the same five
 * Strings (label, field, subscribe, urlType, txtType), title rows carry label, field and postion,
 * and detail rows add urlName, urlValue and remark. No method computes or checks anything: each
 * getter returns the stored reference and each setter overwrites it, so fields stay null until set
 * and callers must null-check every step of a chain such as
 * getCfdadrug().getDetailConfig().getCfda(). Row classes with the same simple name under the two
 * branches are separate types, so rows move between branches only by copying field by field.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody;

import java.util.List;

/**
 * Root of the tree; with no declared constructor it gets Java's default no-argument one, so a new
 * instance has both version and cfdadrug null until the setters run.
 */
public class DuoBiaoPeiZhiModel {

    /**
     * Stored exactly as set; nothing in this class parses or compares it, so any format rules
     * belong to whoever reads it.
     */
    private String version;
    /**
     * The single link from the root to every configuration list; while it is null, a chain like
     * getCfdadrug().getDetailConfig() throws NullPointerException at the first call on the null
     * value.
     */
    private CfdadrugBean cfdadrug;

    /**
     * Returns null for a fresh model, not an empty string, so callers comparing versions must
     * handle null first.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Overwrites unconditionally, null included; calling it twice with the same value leaves the
     * state as after the first call.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Hands back the stored object itself, so edits made through the returned bean, such as
     * setName, are seen by every other holder of this model.
     */
    public CfdadrugBean getCfdadrug() {
        return cfdadrug;
    }

    /**
     * Replaces the whole subtree at once; code that kept the previous CfdadrugBean still sees the
     * old values, because nothing here copies or detaches it.
     */
    public void setCfdadrug(CfdadrugBean cfdadrug) {
        this.cfdadrug = cfdadrug;
    }

    /**
     * Static nested class, so it can be created without a root instance, for example new
     * DuoBiaoPeiZhiModel.CfdadrugBean(), and attached later through setCfdadrug. Its two config
     * branches are independent fields: setting one never fills or clears the other.
     */
    public static class CfdadrugBean {

        /**
         * Plain String; empty and null are both stored unchanged, since no setter here validates
         * input.
         */
        private String name;
        /**
         * Kept as text; nothing here builds or checks an address from it.
         */
        private String href;
        /**
         * Branch holding the larger group of lists; it stays null unless setDetailConfig is
         * called, even when detailConfigjk is set.
         */
        private DetailConfigBean detailConfig;

        /**
         * Second branch; its row classes are declared inside DetailConfigJKBean, so a
         * DetailConfigJKBean.CfdaBean is a different type from a DetailConfigBean.CfdaBean despite
         * the shared simple name.
         */
        private DetailConfigJKBean detailConfigjk;

        /**
         * The accessor keeps the lowercase jk of the field name, so callers must use
         * getDetailConfigjk, not getDetailConfigJk.
         */
        public DetailConfigJKBean getDetailConfigjk() {
            return detailConfigjk;
        }

        /**
         * Stores the reference as given; passing one branch object to two CfdadrugBean instances
         * makes both share and mutate one set of lists.
         */
        public void setDetailConfigjk(DetailConfigJKBean detailConfigjk) {
            this.detailConfigjk = detailConfigjk;
        }

        /**
         * Returns null when no name was set; there is no fallback to href or any other field.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHref() {
            return href;
        }

        /**
         * Accepts any string, including one that is not a well-formed address.
         */
        public void setHref(String href) {
            this.href = href;
        }

        /**
         * Returns the live branch object, so adding rows to its lists changes this bean's content
         * directly.
         */
        public DetailConfigBean getDetailConfig() {
            return detailConfig;
        }

        /**
         * Replacing the branch drops every list of the old one from this bean at once; nothing
         * merges old and new lists.
         */
        public void setDetailConfig(DetailConfigBean detailConfig) {
            this.detailConfig = detailConfig;
        }

        /**
         * Covers nine of the keys that DetailConfigBean also has, but with its own nested row
         * classes; because those are separate types, a list taken from one branch cannot be passed
         * to the other branch's setter without copying each row.
         */
        public static class DetailConfigJKBean {
            /**
             * Field names keep their underscores, and so do the accessors, giving getBcs_usa and
             * setBcs_usa rather than camel-case names.
             */
            private List<BcsUsaBean> bcs_usa;
            private List<BcsWhoBean> bcs_who;
            private List<CfdaBean> cfda;
            private List<YzcbBean> yzcb;
            private List<YpxxBean> ypxx;
            private List<LsspBean> lssp;
            /**
             * Title rows differ in shape from the rest: they carry label, field and postion, with
             * no subscribe, urlType or txtType.
             */
            private List<TitleBean> title;
            /**
             * Detail rows are the widest in this branch, adding urlName, urlValue and remark to
             * the five common Strings.
             */
            private List<DetailBean> detail;
            /**
             * Unlike the other lists, this one is reached only through getGysxxBeans and
             * setGysxxBeans; this class has no getGysxx.
             */
            private List<GysxxBean> gysxx;

            /**
             * Returns the field itself, so a caller that adds a row to the result changes this
             * branch; when nothing was set the result is null, not an empty list.
             */
            public List<GysxxBean> getGysxxBeans() {
                return gysxx;
            }

            /**
             * Keeps the caller's list object; later changes the caller makes to that list show up
             * here too.
             */
            public void setGysxxBeans(List<GysxxBean> gysxx) {
                this.gysxx = gysxx;
            }

            /**
             * Like every list getter in this class, returns null until the matching setter has
             * run, so iterate only after a null check.
             */
            public List<BcsUsaBean> getBcs_usa() {
                return bcs_usa;
            }

            public void setBcs_usa(List<BcsUsaBean> bcs_usa) {
                this.bcs_usa = bcs_usa;
            }

            public List<BcsWhoBean> getBcs_who() {
                return bcs_who;
            }

            public void setBcs_who(List<BcsWhoBean> bcs_who) {
                this.bcs_who = bcs_who;
            }

            /**
             * Element type here is DetailConfigJKBean.CfdaBean; code holding
             * DetailConfigBean.CfdaBean rows must build new rows of this type field by field
             * before calling setCfda.
             */
            public List<CfdaBean> getCfda() {
                return cfda;
            }

            public void setCfda(List<CfdaBean> cfda) {
                this.cfda = cfda;
            }

            public List<YzcbBean> getYzcb() {
                return yzcb;
            }

            public void setYzcb(List<YzcbBean> yzcb) {
                this.yzcb = yzcb;
            }

            public List<YpxxBean> getYpxx() {
                return ypxx;
            }

            public void setYpxx(List<YpxxBean> ypxx) {
                this.ypxx = ypxx;
            }

            public List<LsspBean> getLssp() {
                return lssp;
            }

            public void setLssp(List<LsspBean> lssp) {
                this.lssp = lssp;
            }

            /**
             * Each row reports its position through getPostion, spelled as the field is.
             */
            public List<TitleBean> getTitle() {
                return title;
            }

            public void setTitle(List<TitleBean> title) {
                this.title = title;
            }

            /**
             * Returns this branch's DetailBean rows; the DetailConfigBean branch keeps its own
             * detail list of a different DetailBean type.
             */
            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * An empty list and null stay distinct: afterwards getDetail returns the empty list or
             * null respectively.
             */
            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * Row with five String fields and nothing else; it overrides neither equals nor
             * hashCode, so two rows with the same label and field are still unequal, and
             * List.contains finds only the exact instance that was added.
             */
            public static class GysxxBean {
                /**
                 * Held as given; null and empty are both possible since no setter here checks
                 * input.
                 */
                private String label;
                private String field;
                private String subscribe;
                /**
                 * urlType and txtType are Strings, not enums, so any value is accepted here and
                 * any meaning comes from the code reading them.
                 */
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

            /**
             * Same five-field shape as GysxxBean yet a separate type; converting one to the other
             * takes five getter-to-setter copies, such as y.setLabel(g.getLabel()) and the same
             * for field, subscribe, urlType and txtType.
             */
            public static class YzcbBean {
                private String label;
                private String field;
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

            /**
             * Does not implement Comparable, so ordering a list of these needs an explicit
             * Comparator, such as one built on getLabel; list.sort(null) on two or more rows
             * throws ClassCastException.
             */
            public static class CfdaBean {
                private String label;
                private String field;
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

            /**
             * No toString override, so logging a row prints the class name and an identity hash
             * code rather than its label or field values.
             */
            public static class BcsWhoBean {
                private String label;
                private String field;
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

            /**
             * Not Serializable; writing one with ObjectOutputStream fails with
             * NotSerializableException, so moving rows through that channel needs another format.
             */
            public static class BcsUsaBean {
                private String label;
                private String field;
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

            /**
             * Because hashCode is inherited from Object, using these rows as HashMap keys matches
             * only the same instance, never a copy with equal values.
             */
            public static class LsspBean {
                private String label;
                private String field;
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

            /**
             * Fields stay mutable after creation, so a row shared between two lists changes in
             * both when one caller runs a setter on it.
             */
            public static class YpxxBean {
                private String label;
                private String field;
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

            /**
             * Extends the common five-field row with urlName, urlValue and remark; a row filled
             * through only the five common setters leaves those three null.
             */
            public static class DetailBean {
                /**
                 * urlName and urlValue are independent Strings; nothing keeps them set together,
                 * so one may be null while the other is filled.
                 */
                private String urlName;
                private String urlValue;
                /**
                 * Free text held unchanged; no length or content rule is applied here.
                 */
                private String remark;
                private String label;
                private String field;
                private String subscribe;
                private String urlType;
                private String txtType;

                public String getUrlName() {
                    return urlName;
                }

                public void setUrlName(String urlName) {
                    this.urlName = urlName;
                }

                public String getUrlValue() {
                    return urlValue;
                }

                public void setUrlValue(String urlValue) {
                    this.urlValue = urlValue;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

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

            /**
             * Three-field row; the third value is named postion and reached through getPostion and
             * setPostion.
             */
            public static class TitleBean {

                private String label;
                private String field;
                /**
                 * Stored as a String rather than a number, so ordering by position needs parsing
                 * by the reader; compared as text, 10 sorts before 2.
                 */
                private String postion;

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

                public String getPostion() {
                    return postion;
                }

                public void setPostion(String postion) {
                    this.postion = postion;
                }
            }
        }


        /**
         * Larger branch: every field is a List of a row class declared inside it, and within this
         * class simple names such as CfdaBean and DetailBean resolve to these member classes, not
         * to the JK ones.
         */
        public static class DetailConfigBean {

            /**
             * The sspz lists (china, us, eu, jp, countries) each use their own row class, even
             * though those classes share the same five fields.
             */
            private List<SspzchinaBean> sspzchina;
            private List<SspzusBean> sspzus;
            private List<SspzeuBean> sspzeu;
            private List<SspzjpBean> sspzjp;
            /**
             * Element type carries an X suffix, YaopinzhongbiaoBeanX, matching the nested class
             * name as written.
             */
            private List<YaopinzhongbiaoBeanX> yaopinzhongbiao;

            private List<SspzcountriesBean> sspzcountries;
            /**
             * Backing field for two accessor pairs, getGysxx/setGysxx and
             * getGysxxBeans/setGysxxBeans; both pairs read and write this one field.
             */
            private List<GysxxBean> gysxx;
            private List<PjfbBean> pjfb;
            private List<PjyjBean> pjyj;
            /**
             * Underscored name kept in the accessors: getOther_data and setOther_data.
             */
            private List<OtherDataBean> other_data;
            private List<BcsUsaBean> bcs_usa;
            private List<BcsWhoBean> bcs_who;
            private List<CfdaBean> cfda;
            private List<InstructBean> instruct;
            private List<ZhucelistBean> zhucelist;


            /**
             * Rows are DrugstandardBean, declared further down; its setter stores the list
             * reference as passed.
             */
            private List<DrugstandardBean> drugstandard;



            /**
             * Element class is GuigeshuomingListBeanX, with the X suffix as declared below.
             */
            private List<GuigeshuomingListBeanX> guigeshuomingList;
            private List<YzcbBean> yzcb;
            private List<YpxxBean> ypxx;
            private List<LsspBean> lssp;
            private List<TitleBean> title;


            /**
             * Its getter and setter sit apart, with the guigeshuomingList accessors between them;
             * declaration order has no effect on behaviour.
             */
            private List<ClinicallistBean> clinicallist;

            /**
             * Returns null until setZhucelist runs; there is no lazy creation of an empty list.
             */
            public List<ZhucelistBean> getZhucelist() {
                return zhucelist;
            }

            public void setZhucelist(List<ZhucelistBean> zhucelist) {
                this.zhucelist = zhucelist;
            }

            public List<ClinicallistBean> getClinicallist() {
                return clinicallist;
            }

            public List<GuigeshuomingListBeanX> getGuigeshuomingList() {
                return guigeshuomingList;
            }

            public void setGuigeshuomingList(List<GuigeshuomingListBeanX> guigeshuomingList) {
                this.guigeshuomingList = guigeshuomingList;
            }

            public void setClinicallist(List<ClinicallistBean> clinicallist) {
                this.clinicallist = clinicallist;
            }

            /**
             * Returns the stored list without copying, so sorting it in place reorders the
             * branch's own data.
             */
            public List<SspzchinaBean> getSspzchina() {
                return sspzchina;
            }

            public void setSspzchina(List<SspzchinaBean> sspzchina) {
                this.sspzchina = sspzchina;
            }

            public List<SspzusBean> getSspzus() {
                return sspzus;
            }

            public void setSspzus(List<SspzusBean> sspzus) {
                this.sspzus = sspzus;
            }

            public List<SspzeuBean> getSspzeu() {
                return sspzeu;
            }

            public void setSspzeu(List<SspzeuBean> sspzeu) {
                this.sspzeu = sspzeu;
            }

            public List<SspzjpBean> getSspzjp() {
                return sspzjp;
            }

            public void setSspzjp(List<SspzjpBean> sspzjp) {
                this.sspzjp = sspzjp;
            }

            /**
             * Element type is YaopinzhongbiaoBeanX; rows of any other class must be copied into
             * that type before being added.
             */
            public List<YaopinzhongbiaoBeanX> getYaopinzhongbiao() {
                return yaopinzhongbiao;
            }

            public void setYaopinzhongbiao(List<YaopinzhongbiaoBeanX> yaopinzhongbiao) {
                this.yaopinzhongbiao = yaopinzhongbiao;
            }




            /**
             * Null until set, like the other list getters; callers building sections from it must
             * skip or default on null.
             */
            public List<InstructBean> getInstruct() {
                return instruct;
            }

            public void setInstruct(List<InstructBean> instruct) {
                this.instruct = instruct;
            }

            public List<DrugstandardBean> getDrugstandard() {
                return drugstandard;
            }

            public void setDrugstandard(List<DrugstandardBean> drugstandard) {
                this.drugstandard = drugstandard;
            }


            /**
             * Rows in this list declare their fields in a different order, field first, which
             * changes nothing about their accessors.
             */
            public List<SspzcountriesBean> getSspzcountries() {
                return sspzcountries;
            }

            public void setSspzcountries(List<SspzcountriesBean> sspzcountries) {
                this.sspzcountries = sspzcountries;
            }



            /**
             * Same field as getGysxxBeans: after setGysxxBeans(list) this returns that very list,
             * and after setGysxx(null) both return null.
             */
            public List<GysxxBean> getGysxx() {
                return gysxx;
            }

            /**
             * Writes the shared gysxx field; a later setGysxxBeans call replaces whatever this
             * stored, since the last write through either pair wins.
             */
            public void setGysxx(List<GysxxBean> gysxx) {
                this.gysxx = gysxx;
            }


            /**
             * Returns the stored PjfbBean list or null; nothing here substitutes an empty list.
             */
            public List<PjfbBean> getPjfb() {
                return pjfb;
            }

            public void setPjfb(List<PjfbBean> pjfb) {
                this.pjfb = pjfb;
            }

            public List<PjyjBean> getPjyj() {
                return pjyj;
            }

            public void setPjyj(List<PjyjBean> pjyj) {
                this.pjyj = pjyj;
            }

            /**
             * Row order is whatever the setter received, since nothing here sorts or filters.
             */
            public List<OtherDataBean> getOther_data() {
                return other_data;
            }

            public void setOther_data(List<OtherDataBean> other_data) {
                this.other_data = other_data;
            }



            /**
             * Alias of getGysxx, reading the same field, so callers using either name see one
             * list.
             */
            public List<GysxxBean> getGysxxBeans() {
                return gysxx;
            }

            /**
             * Alias writer for the same gysxx field: setGysxx(a) followed by setGysxxBeans(b)
             * leaves both getters returning b.
             */
            public void setGysxxBeans(List<GysxxBean> gysxx) {
                this.gysxx = gysxx;
            }

            public List<BcsUsaBean> getBcs_usa() {
                return bcs_usa;
            }

            public void setBcs_usa(List<BcsUsaBean> bcs_usa) {
                this.bcs_usa = bcs_usa;
            }

            public List<BcsWhoBean> getBcs_who() {
                return bcs_who;
            }

            public void setBcs_who(List<BcsWhoBean> bcs_who) {
                this.bcs_who = bcs_who;
            }

            /**
             * Returns DetailConfigBean.CfdaBean rows, a type distinct from the JK branch's
             * CfdaBean.
             */
            public List<CfdaBean> getCfda() {
                return cfda;
            }

            public void setCfda(List<CfdaBean> cfda) {
                this.cfda = cfda;
            }

            public List<YzcbBean> getYzcb() {
                return yzcb;
            }

            public void setYzcb(List<YzcbBean> yzcb) {
                this.yzcb = yzcb;
            }

            public List<YpxxBean> getYpxx() {
                return ypxx;
            }

            public void setYpxx(List<YpxxBean> ypxx) {
                this.ypxx = ypxx;
            }

            public List<LsspBean> getLssp() {
                return lssp;
            }

            public void setLssp(List<LsspBean> lssp) {
                this.lssp = lssp;
            }

            public List<TitleBean> getTitle() {
                return title;
            }

            public void setTitle(List<TitleBean> title) {
                this.title = title;
            }

            /**
             * Reads a field declared after this method; Java allows that, so this getter and the
             * field at the end of the accessor block belong together.
             */
            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * Duplicates are kept: a list holding one DetailBean twice is stored with both
             * entries, since nothing here deduplicates.
             */
            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * Declared below its accessors but part of the same instance state; like every other
             * list field it starts null.
             */
            private List<DetailBean> detail;


            /**
             * Five-String row with no behaviour; a fresh instance returns null from every getter
             * until its setters run.
             */
            public static class OtherDataBean {
                private String label;
                private String field;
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



            /**
             * A list of these rows may also hold null elements, as nothing in this file rejects
             * them; code reading getPjyj should guard each entry.
             */
            public static class PjyjBean {
                private String label;
                private String field;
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

            /**
             * Separate type from PjyjBean despite the identical fields; a PjyjBean cannot be added
             * to the pjfb list.
             */
            public static class PjfbBean {
                private String label;
                private String field;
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



            /**
             * This DetailConfigBean.GysxxBean is the type the shared gysxx field holds;
             * DetailConfigJKBean.GysxxBean rows do not fit it.
             */
            public static class GysxxBean {
                private String label;
                private String field;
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

            /**
             * Created from outside as new
             * DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YzcbBean(); being static, it needs
             * no enclosing instance.
             */
            public static class YzcbBean {
                private String label;
                private String field;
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

            /**
             * Identity equality applies here too: removing a row from the cfda list by passing a
             * copy with equal values removes nothing.
             */
            public static class CfdaBean {
                private String label;
                private String field;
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

            /**
             * Plain holder with no validation; setting subscribe to null or an empty string is
             * accepted and read back unchanged.
             */
            public static class BcsWhoBean {
                private String label;
                private String field;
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

            /**
             * Shares its simple name with a class in the JK branch; importing or qualifying the
             * wrong one gives a compile error at setBcs_usa.
             */
            public static class BcsUsaBean {
                private String label;
                private String field;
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

            /**
             * No field is final, so a row can be refilled after it has been placed in a list, and
             * the list sees the new values.
             */
            public static class LsspBean {
                private String label;
                private String field;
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

            /**
             * Rows of this type fit only the ypxx list; their getters return exactly what the
             * setters stored, with no trimming or defaulting.
             */
            public static class YpxxBean {
                private String label;
                private String field;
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

            /**
             * Eight-field row for this branch's detail list; urlName, urlValue and remark are
             * separate from label and field, so filling one group leaves the other null.
             */
            public static class DetailBean {
                private String urlName;
                private String urlValue;
                private String remark;
                private String label;
                private String field;
                private String subscribe;
                private String urlType;
                private String txtType;

                public String getUrlName() {
                    return urlName;
                }

                public void setUrlName(String urlName) {
                    this.urlName = urlName;
                }

                public String getUrlValue() {
                    return urlValue;
                }

                public void setUrlValue(String urlValue) {
                    this.urlValue = urlValue;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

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

            /**
             * Title row for this branch, distinct from the JK TitleBean; it has no subscribe,
             * urlType or txtType, so code treating all rows alike cannot call those here.
             */
            public static class TitleBean {

                private String label;
                private String field;
                private String postion;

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

                public String getPostion() {
                    return postion;
                }

                public void setPostion(String postion) {
                    this.postion = postion;
                }
            }

            /**
             * Five-field row with the common accessors but without the urlName, urlValue and
             * remark that DetailBean adds; urlType is declared before subscribe, which does not
             * affect access.
             */
            public static class DetailBeanXXXXXXXXXXXXX {
                private String label;
                private String field;
                private String urlType;

                private String subscribe;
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

            /**
             * Same three fields as TitleBean, including postion, under a separate type; neither
             * can be assigned to the other.
             */
            public static class TitleBeanXXXXXXXXXXXXX {

                private String label;
                private String field;
                private String postion;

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

                public String getPostion() {
                    return postion;
                }

                public void setPostion(String postion) {
                    this.postion = postion;
                }
            }

            /**
             * Declares field before label and txtType before urlType; declaration order does not
             * change what any accessor returns.
             */
            public static class SspzcountriesBean {

                private String field;
                private String label;
                private String subscribe;
                private String txtType;
                private String urlType;

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getSubscribe() {
                    return subscribe;
                }

                public void setSubscribe(String subscribe) {
                    this.subscribe = subscribe;
                }

                public String getTxtType() {
                    return txtType;
                }

                public void setTxtType(String txtType) {
                    this.txtType = txtType;
                }

                public String getUrlType() {
                    return urlType;
                }

                public void setUrlType(String urlType) {
                    this.urlType = urlType;
                }
            }




            /**
             * Same reordered declarations as SspzcountriesBean, with the same five accessors as
             * the other rows.
             */
            public static class InstructBean {

                private String field;
                private String label;
                private String subscribe;
                private String txtType;
                private String urlType;

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }
                public String getSubscribe() {
                    return subscribe;
                }

                public void setSubscribe(String subscribe) {
                    this.subscribe = subscribe;
                }

                public String getTxtType() {
                    return txtType;
                }

                public void setTxtType(String txtType) {
                    this.txtType = txtType;
                }

                public String getUrlType() {
                    return urlType;
                }

                public void setUrlType(String urlType) {
                    this.urlType = urlType;
                }
            }

            /**
             * Row type for the drugstandard list; like the others it starts with all five Strings
             * null.
             */
            public static class DrugstandardBean {
                private String label;
                private String field;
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


            /**
             * Class name ends in X as written; it is the element type of guigeshuomingList.
             */
            public static class GuigeshuomingListBeanX {

                private String label;
                private String field;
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



            /**
             * Element type of yaopinzhongbiao; no other list in this branch accepts it.
             */
            public static class YaopinzhongbiaoBeanX {

                private String label;
                private String field;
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

            /**
             * sspzjp row; separate from the other sspz row classes, so moving rows between those
             * lists needs copying.
             */
            public static class SspzjpBean {

                private String label;
                private String field;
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

            /**
             * sspzeu row with the common five Strings; without an equals override, rows with equal
             * content stay distinct entries in the list.
             */
            public static class SspzeuBean {

                private String label;
                private String field;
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

            /**
             * sspzus row; instances are mutable and shared by reference wherever the same object
             * is added.
             */
            public static class SspzusBean {

                private String label;
                private String field;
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

            /**
             * sspzchina row; getters return the stored Strings directly, null where never set.
             */
            public static class SspzchinaBean {

                private String label;
                private String field;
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



            /**
             * Row for zhucelist; nothing links it to other lists, so the same label may appear
             * here and in any other list independently.
             */
            public static class ZhucelistBean {

                private String label;
                private String field;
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



            /**
             * Row for clinicallist; it keeps the same five-String shape and identity-based
             * equality as the rest.
             */
            public static class ClinicallistBean {

                private String label;
                private String field;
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
