/*
 * Holds a visualization response as nested objects: a top-level code and msg, plus a data object
 * that splits into aggregate figures and a set of chart series. Every class is a plain holder with
 * a getter and setter for each field and no checks, so callers read the structure by walking data
 * → aggs or data → view → one of its lists. Unset int fields read as 0 and unset object fields
 * read as null.
 */
package com.valderel.android.modle;

import java.util.List;

/**
 * Top-level envelope. The code and msg sit next to data, so a caller can check the status before
 * reading data, which may be null.
 */
public class ClincTrialVisualizationModel {

    private DataBean data;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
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
     * Groups the two parts of the payload. Either part may be null when not set.
     */
    public static class DataBean {

        private AggsBean aggs;
        private ViewBean view;

        public AggsBean getAggs() {
            return aggs;
        }

        public void setAggs(AggsBean aggs) {
            this.aggs = aggs;
        }

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        /**
         * Mixes int figures with String fields. A missing int reads as 0 while a missing String
         * reads as null, so callers must test each kind in its own way.
         */
        public static class AggsBean {

            private int me_id_zj;
            /**
             * Held as a String, unlike the int fields around it, so no number conversion is done
             * here.
             */
            private String phase_zj;
            private int qiyemingcheng_zj;
            private int name_guifan_zj;
            private int institutes_guifan_zj;
            private int me_status_zj;
            private String me_status_phase_zj;
            private int yzx_zj;
            /**
             * Stored as a pair with most_qiyemingcheng_name: an int value and a String label set
             * separately. Nothing here keeps the two consistent. most_type and
             * most_institutes_guifan follow the same pairing.
             */
            private int most_qiyemingcheng;
            private String most_qiyemingcheng_name;
            private int most_type;
            private String most_type_name;
            private int most_institutes_guifan;
            private String most_institutes_guifan_name;

            public int getMe_id_zj() {
                return me_id_zj;
            }

            public void setMe_id_zj(int me_id_zj) {
                this.me_id_zj = me_id_zj;
            }

            public String getPhase_zj() {
                return phase_zj;
            }

            public void setPhase_zj(String phase_zj) {
                this.phase_zj = phase_zj;
            }

            public int getQiyemingcheng_zj() {
                return qiyemingcheng_zj;
            }

            public void setQiyemingcheng_zj(int qiyemingcheng_zj) {
                this.qiyemingcheng_zj = qiyemingcheng_zj;
            }

            public int getName_guifan_zj() {
                return name_guifan_zj;
            }

            public void setName_guifan_zj(int name_guifan_zj) {
                this.name_guifan_zj = name_guifan_zj;
            }

            public int getInstitutes_guifan_zj() {
                return institutes_guifan_zj;
            }

            public void setInstitutes_guifan_zj(int institutes_guifan_zj) {
                this.institutes_guifan_zj = institutes_guifan_zj;
            }

            public int getMe_status_zj() {
                return me_status_zj;
            }

            public void setMe_status_zj(int me_status_zj) {
                this.me_status_zj = me_status_zj;
            }

            public String getMe_status_phase_zj() {
                return me_status_phase_zj;
            }

            public void setMe_status_phase_zj(String me_status_phase_zj) {
                this.me_status_phase_zj = me_status_phase_zj;
            }

            public int getYzx_zj() {
                return yzx_zj;
            }

            public void setYzx_zj(int yzx_zj) {
                this.yzx_zj = yzx_zj;
            }

            public int getMost_qiyemingcheng() {
                return most_qiyemingcheng;
            }

            public void setMost_qiyemingcheng(int most_qiyemingcheng) {
                this.most_qiyemingcheng = most_qiyemingcheng;
            }

            public String getMost_qiyemingcheng_name() {
                return most_qiyemingcheng_name;
            }

            public void setMost_qiyemingcheng_name(String most_qiyemingcheng_name) {
                this.most_qiyemingcheng_name = most_qiyemingcheng_name;
            }

            public int getMost_type() {
                return most_type;
            }

            public void setMost_type(int most_type) {
                this.most_type = most_type;
            }

            public String getMost_type_name() {
                return most_type_name;
            }

            public void setMost_type_name(String most_type_name) {
                this.most_type_name = most_type_name;
            }

            public int getMost_institutes_guifan() {
                return most_institutes_guifan;
            }

            public void setMost_institutes_guifan(int most_institutes_guifan) {
                this.most_institutes_guifan = most_institutes_guifan;
            }

            public String getMost_institutes_guifan_name() {
                return most_institutes_guifan_name;
            }

            public void setMost_institutes_guifan_name(String most_institutes_guifan_name) {
                this.most_institutes_guifan_name = most_institutes_guifan_name;
            }
        }

        /**
         * Eight chart series, each a list of small count-plus-label items. A list that was never
         * set is null, not empty, so callers must check for null before iterating.
         */
        public static class ViewBean {
            private List<ViewsDjqsBean> views_djqs;
            private List<ViewsSbzdwBean> views_sbzdw;
            private List<ViewsSyjgBean> views_syjg;
            private List<ViewsYpphBean> views_ypph;
            private List<ViewsYplxBean> views_yplx;
            private List<ViewsSyztBean> views_syzt;
            private List<ViewsSyflBean> views_syfl;
            private List<ViewsSyfqBean> views_syfq;

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes to it show up
             * in this object. The other list getters here work the same way.
             */
            public List<ViewsDjqsBean> getViews_djqs() {
                return views_djqs;
            }

            public void setViews_djqs(List<ViewsDjqsBean> views_djqs) {
                this.views_djqs = views_djqs;
            }

            public List<ViewsSbzdwBean> getViews_sbzdw() {
                return views_sbzdw;
            }

            public void setViews_sbzdw(List<ViewsSbzdwBean> views_sbzdw) {
                this.views_sbzdw = views_sbzdw;
            }

            public List<ViewsSyjgBean> getViews_syjg() {
                return views_syjg;
            }

            public void setViews_syjg(List<ViewsSyjgBean> views_syjg) {
                this.views_syjg = views_syjg;
            }

            public List<ViewsYpphBean> getViews_ypph() {
                return views_ypph;
            }

            public void setViews_ypph(List<ViewsYpphBean> views_ypph) {
                this.views_ypph = views_ypph;
            }

            public List<ViewsYplxBean> getViews_yplx() {
                return views_yplx;
            }

            public void setViews_yplx(List<ViewsYplxBean> views_yplx) {
                this.views_yplx = views_yplx;
            }

            public List<ViewsSyztBean> getViews_syzt() {
                return views_syzt;
            }

            public void setViews_syzt(List<ViewsSyztBean> views_syzt) {
                this.views_syzt = views_syzt;
            }

            public List<ViewsSyflBean> getViews_syfl() {
                return views_syfl;
            }

            public void setViews_syfl(List<ViewsSyflBean> views_syfl) {
                this.views_syfl = views_syfl;
            }

            public List<ViewsSyfqBean> getViews_syfq() {
                return views_syfq;
            }

            public void setViews_syfq(List<ViewsSyfqBean> views_syfq) {
                this.views_syfq = views_syfq;
            }

            /**
             * A count paired with a year label, which is kept as a String and not parsed.
             */
            public static class ViewsDjqsBean {

                private int count;
                private String year;

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with a qiyemingcheng label. The label has the same name as the
             * aggregate fields in AggsBean, but this class has no link to them.
             */
            public static class ViewsSbzdwBean {

                private int count;
                private String qiyemingcheng;

                public String getQiyemingcheng() {
                    return qiyemingcheng;
                }

                public void setQiyemingcheng(String qiyemingcheng) {
                    this.qiyemingcheng = qiyemingcheng;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with an institutes_guifan label.
             */
            public static class ViewsSyjgBean {

                private int count;
                private String institutes_guifan;

                public String getInstitutes_guifan() {
                    return institutes_guifan;
                }

                public void setInstitutes_guifan(String institutes_guifan) {
                    this.institutes_guifan = institutes_guifan;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with a name_guifan label.
             */
            public static class ViewsYpphBean {

                private int count;
                private String name_guifan;

                public String getName_guifan() {
                    return name_guifan;
                }

                public void setName_guifan(String name_guifan) {
                    this.name_guifan = name_guifan;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with a type label.
             */
            public static class ViewsYplxBean {

                private int count;
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with me_statusint. Despite the name, that field is typed as String,
             * so no int conversion happens here.
             */
            public static class ViewsSyztBean {

                private int count;
                private String me_statusint;

                public String getMe_statusint() {
                    return me_statusint;
                }

                public void setMe_statusint(String me_statusint) {
                    this.me_statusint = me_statusint;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with a sort label.
             */
            public static class ViewsSyflBean {

                private int count;
                private String sort;

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * A count paired with a phase label. It is stored as free text with no check against
             * phase_zj in AggsBean.
             */
            public static class ViewsSyfqBean {

                private int count;
                private String phase;

                public String getPhase() {
                    return phase;
                }

                public void setPhase(String phase) {
                    this.phase = phase;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
