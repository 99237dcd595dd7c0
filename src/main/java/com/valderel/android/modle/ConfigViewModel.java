/*
 * Holds a nested, serializable configuration payload: a top-level code and message wrap a
 * DataBean, which groups a base configuration, a filter list, table and info column lists, and a
 * set of rule lists. Every nested class is a non-static inner class, so each instance keeps a
 * hidden reference to its enclosing instance and can only be built through one, as in outer.new
 * DataBean(). Java serialization of an inner object also writes every enclosing object, so each
 * level must stay Serializable or writing fails. Apart from TableconfBean.getSort, which
 * substitutes a default, and InfoconfBean's fixed item type, the types only store and return what
 * was set.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ConfigViewModel implements Serializable {

    /**
     * Null until setData is called, so a chain such as getData().getBaseconf() needs a null check
     * first.
     */
    private DataBean data;
    /**
     * code defaults to 0 and msg to null until their setters run; nothing in this class checks or
     * interprets either value.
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
     * Inner class of ConfigViewModel, so creating one needs a ConfigViewModel instance. Every list
     * field starts as null rather than empty, so callers must check for null before iterating.
     */
    public class DataBean implements Serializable {
        /**
         * Reuses the DataBean type from SearchDataBaseModel, so a change to that class changes
         * what this field holds; a non-null value is written with this object during Java
         * serialization, so its class must be serializable for that to succeed.
         */
        private SearchDataBaseModel.DataBean detail;
        /**
         * Stored as an int, not a boolean, so any value is kept exactly as given and an unset
         * field reads as 0.
         */
        private int has_rss;
        private BaseconfBean baseconf;
        /**
         * Element type is FilterBea; getFilter and setFilter pass the same list reference through
         * without copying.
         */
        private List<FilterBea> filter;
        /**
         * tableconf and outconf share the TableconfBean element type, so both lists get the same
         * "0" sort default from TableconfBean.getSort.
         */
        private List<TableconfBean> tableconf;
        /**
         * infoconf and jkinfoconf are both typed InfoconfBean, so elements of either list report
         * item type 1.
         */
        private List<InfoconfBean> infoconf;
        private List<InfoconfBean> jkinfoconf;
        private List<TableconfBean> outconf;
        /**
         * Element type is left open, so readers must cast each element; during Java serialization
         * the concrete elements decide whether writing succeeds.
         */
        private List<?> extendconf;
        /**
         * Separate from BaseconfBean.outdata; setting one leaves the other unchanged, and both
         * read 0 until set.
         */
        private int outdata;
        /**
         * Groups four rule lists; null until set, and each of its lists can be null on its own.
         */
        private NorulesBean norules;

        public SearchDataBaseModel.DataBean getDetail() {
            return detail;
        }

        public void setDetail(SearchDataBaseModel.DataBean detail) {
            this.detail = detail;
        }

        public int getHas_rss() {
            return has_rss;
        }

        public void setHas_rss(int has_rss) {
            this.has_rss = has_rss;
        }

        /**
         * Returns InfoconfBean elements, not JkinfoconfBean, so nothing in the type marks an
         * element as coming from this list rather than infoconf.
         */
        public List<InfoconfBean> getJkinfoconf() {
            return jkinfoconf;
        }

        public void setJkinfoconf(List<InfoconfBean> jkinfoconf) {
            this.jkinfoconf = jkinfoconf;
        }

        public int getOutdata() {
            return outdata;
        }

        public void setOutdata(int outdata) {
            this.outdata = outdata;
        }

        public List<FilterBea> getFilter() {
            return filter;
        }

        public NorulesBean getNorules() {
            return norules;
        }

        public void setNorules(NorulesBean norules) {
            this.norules = norules;
        }

        public void setFilter(List<FilterBea> filter) {
            this.filter = filter;
        }

        public BaseconfBean getBaseconf() {
            return baseconf;
        }

        public void setBaseconf(BaseconfBean baseconf) {
            this.baseconf = baseconf;
        }

        public List<TableconfBean> getTableconf() {
            return tableconf;
        }

        public void setTableconf(List<TableconfBean> tableconf) {
            this.tableconf = tableconf;
        }

        public List<InfoconfBean> getInfoconf() {
            return infoconf;
        }

        public void setInfoconf(List<InfoconfBean> infoconf) {
            this.infoconf = infoconf;
        }

        public List<TableconfBean> getOutconf() {
            return outconf;
        }

        public void setOutconf(List<TableconfBean> outconf) {
            this.outconf = outconf;
        }

        public List<?> getExtendconf() {
            return extendconf;
        }

        public void setExtendconf(List<?> extendconf) {
            this.extendconf = extendconf;
        }

        /**
         * One filter entry of four strings. Unlike TableconfBean, getSort here has no default and
         * returns null when sort was never set.
         */
        public class FilterBea implements Serializable {
            private String label;
            private String name;
            private String field;
            private String sort;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        /**
         * Flat block of eight strings and two ints; the ints secondoption and outdata read 0 until
         * set, and the strings read null.
         */
        public class BaseconfBean implements Serializable {
            private String view;
            /**
             * Independent of DataBean.outdata; callers reading one do not see the other.
             */
            private int outdata;
            private String dbname;
            private String dbename;
            /**
             * Stored as an int, so any value is kept as given and an unset field reads as 0.
             */
            private int secondoption;
            private String remark;
            private String share_title;
            private String share_description;
            private String log;
            private String only_href;

            public int getSecondoption() {
                return secondoption;
            }

            public void setSecondoption(int secondoption) {
                this.secondoption = secondoption;
            }

            public String getDbename() {
                return dbename;
            }

            public void setDbename(String dbename) {
                this.dbename = dbename;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_description() {
                return share_description;
            }

            public void setShare_description(String share_description) {
                this.share_description = share_description;
            }

            public String getLog() {
                return log;
            }

            public void setLog(String log) {
                this.log = log;
            }

            public String getOnly_href() {
                return only_href;
            }

            public void setOnly_href(String only_href) {
                this.only_href = only_href;
            }

            public int getOutdata() {
                return outdata;
            }

            public void setOutdata(int outdata) {
                this.outdata = outdata;
            }

            public String getDbname() {
                return dbname;
            }

            public void setDbname(String dbname) {
                this.dbname = dbname;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * One table configuration entry. The ints rule and thousands default to 0 and ischeck to
         * false, so an entry that never had them set cannot be told apart from one set to those
         * values.
         */
        public class TableconfBean implements Serializable {
            private String field;
            private String label;
            private String sort;
            private String data_content;
            private String tips;
            private String order;
            private String checkstr;
            private int rule;
            /**
             * Defaults to false; the getter follows the boolean bean pattern of is plus the field
             * name, which gives isIscheck.
             */
            private boolean ischeck;
            private String nodata_content;
            private String empty_handel;
            /**
             * An int; an unset value reads as 0, the same as an explicit 0.
             */
            private int thousands;
            public int getThousands() {
                return thousands;
            }

            public void setThousands(int thousands) {
                this.thousands = thousands;
            }

            public String getEmpty_handel() {
                return empty_handel;
            }

            public void setEmpty_handel(String empty_handel) {
                this.empty_handel = empty_handel;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getData_content() {
                return data_content;
            }

            public void setData_content(String data_content) {
                this.data_content = data_content;
            }

            public int getRule() {
                return rule;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            public String getCheckstr() {
                return checkstr;
            }

            public void setCheckstr(String checkstr) {
                this.checkstr = checkstr;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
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

            public String getNodata_content() {
                return nodata_content;
            }

            public void setNodata_content(String nodata_content) {
                this.nodata_content = nodata_content;
            }

            /**
             * Never returns null: a null or empty sort yields "0". For example, sort null gives
             * "0", sort "" gives "0" and sort "3" gives "3". A blank such as " " is not empty and
             * comes back unchanged. The setter stores the raw value, so the field itself can still
             * hold null.
             */
            public String getSort() {
                if (sort != null && !sort.equals("")) return sort;
                return "0";
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }


        /**
         * One info row. It implements MultiItemEntity with the constant item type 1, which differs
         * from the type 0 returned by DBItem0Detail, whose expandable children are of this class.
         */
        public class InfoconfBean implements Serializable, MultiItemEntity {

            /**
             * Most fields here are plain strings; the ints rule, tabnum and thousands read 0 until
             * set.
             */
            private String field;
            private String jump_href;
            private String detail_value;
            private String jump_id;
            private String jump_name;
            private String modeltyle;
            private String label;
            private String uri;
            private String sort;
            private String strtype;
            /**
             * url, urllabel and urlsep are three separate strings; nothing in this class combines
             * or splits them.
             */
            private String url;
            private String urllabel;
            private String urlsep;
            /**
             * parameter and parameterValue are stored independently; setting one does not fill the
             * other.
             */
            private String parameter;
            private String data_content;
            private int rule;
            private int tabnum;
            private String tips;
            private String empty_handel;
            /**
             * Same field name as in DBItem0Detail and SuperModel0ITem, but nothing here copies the
             * value between those objects.
             */
            private String shiyingzheng;
            private String nodata_content;
            private String parameterValue;
            private int thousands;

            public int getThousands() {
                return thousands;
            }

            public void setThousands(int thousands) {
                this.thousands = thousands;
            }

            public String getParameterValue() {
                return parameterValue;
            }

            public void setParameterValue(String parameterValue) {
                this.parameterValue = parameterValue;
            }

            public String getNodata_content() {
                return nodata_content;
            }

            public void setNodata_content(String nodata_content) {
                this.nodata_content = nodata_content;
            }

            public String getEmpty_handel() {
                return empty_handel;
            }

            public void setEmpty_handel(String empty_handel) {
                this.empty_handel = empty_handel;
            }

            public String getShiyingzheng() {
                return shiyingzheng;
            }

            public void setShiyingzheng(String shiyingzheng) {
                this.shiyingzheng = shiyingzheng;
            }

            public String getJump_href() {
                return jump_href;
            }

            public void setJump_href(String jump_href) {
                this.jump_href = jump_href;
            }

            public String getJump_name() {
                return jump_name;
            }

            public void setJump_name(String jump_name) {
                this.jump_name = jump_name;
            }

            public String getJump_id() {
                return jump_id;
            }

            public void setJump_id(String jump_id) {
                this.jump_id = jump_id;
            }

            public String getDetail_value() {
                return detail_value;
            }

            public void setDetail_value(String detail_value) {
                this.detail_value = detail_value;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public int getTabnum() {
                return tabnum;
            }

            public void setTabnum(int tabnum) {
                this.tabnum = tabnum;
            }

            public int getRule() {
                return rule;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            public String getData_content() {
                return data_content;
            }

            public void setData_content(String data_content) {
                this.data_content = data_content;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }

            public String getStrtype() {
                return strtype;
            }

            public void setStrtype(String strtype) {
                this.strtype = strtype;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrllabel() {
                return urllabel;
            }

            public void setUrllabel(String urllabel) {
                this.urllabel = urllabel;
            }

            public String getUrlsep() {
                return urlsep;
            }

            public void setUrlsep(String urlsep) {
                this.urlsep = urlsep;
            }

            public String getModeltyle() {
                return modeltyle;
            }

            public void setModeltyle(String modeltyle) {
                this.modeltyle = modeltyle;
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

            /**
             * Returns the raw value, so it may be null or empty, unlike TableconfBean.getSort,
             * which falls back to "0".
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            /**
             * Constant 1 for every instance, including JkinfoconfBean, so item type alone cannot
             * tell those two apart.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Adds nothing to InfoconfBean: it inherits every field and the item type 1. As an inner
         * class of DataBean, creating one needs a DataBean instance.
         */
        public class JkinfoconfBean extends InfoconfBean {
        }

        /**
         * Four lists that all share the NoPerssionBean element type; each starts as null and is
         * replaced, not merged, by its setter.
         */
        public class NorulesBean implements Serializable {
            private List<NoPerssionBean> list;
            private List<NoPerssionBean> detail;
            private List<NoPerssionBean> common;
            private List<NoPerssionBean> exclusive;

            public List<NoPerssionBean> getList() {
                return list;
            }

            public void setList(List<NoPerssionBean> list) {
                this.list = list;
            }

            public List<NoPerssionBean> getDetail() {
                return detail;
            }

            public void setDetail(List<NoPerssionBean> detail) {
                this.detail = detail;
            }

            public List<NoPerssionBean> getCommon() {
                return common;
            }

            public void setCommon(List<NoPerssionBean> common) {
                this.common = common;
            }

            public List<NoPerssionBean> getExclusive() {
                return exclusive;
            }

            public void setExclusive(List<NoPerssionBean> exclusive) {
                this.exclusive = exclusive;
            }

            /**
             * Adds nothing to NoPerssionBean. The exclusive list is typed NoPerssionBean, so it
             * can hold plain NoPerssionBean objects as well as these.
             */
            public class ExclusiveBean extends NoPerssionBean {
            }

            /**
             * Nested three levels deep, so creating one needs a NorulesBean, which needs a
             * DataBean, which needs a ConfigViewModel.
             */
            public class NoPerssionBean implements Serializable {
                private String name;
                private String action;
                private String field;
                /**
                 * type, rule and ruleint are separate ints that read 0 until set; nothing here
                 * derives one from another.
                 */
                private int type;
                private String tips;
                private int rule;
                private int ruleint;

                public int getRuleint() {
                    return ruleint;
                }

                public void setRuleint(int ruleint) {
                    this.ruleint = ruleint;
                }

                public int getRule() {
                    return rule;
                }

                public void setRule(int rule) {
                    this.rule = rule;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAction() {
                    return action;
                }

                public void setAction(String action) {
                    this.action = action;
                }

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }
            }
        }

    }
}
