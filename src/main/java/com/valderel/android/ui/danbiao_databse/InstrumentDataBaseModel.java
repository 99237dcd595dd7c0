/*
 * Nested beans describe one configuration payload: a DataBean holding lists of filter,
 * table-column and info entries, a rules group with three lists, an int outdata and a BaseconfBean
 * with its own outdata. Fields are private with getters, so within this file values are filled
 * only by reflective parsing, such as the Gson round trip in TableconfBean.asConfig. TableconfBean
 * is the one class with setters, for checkstr and ischeck. Any list or nested bean absent from the
 * parsed data stays null, so readers must check getData and each getter.
 */
package com.valderel.android.ui.danbiao_databse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import java.io.Serializable;
import java.util.List;

/**
 * The payload sits under data; getData returns null when none was parsed.
 */
public class InstrumentDataBaseModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<FilterBea> filter;
        private List<TableconfBean> tableconf;
        private List<InfoconfBean> infoconf;
        private NorulesBean norules;
        /**
         * This outdata and BaseconfBean.outdata are separate ints that each default to 0 when
         * absent; nothing in this file links them.
         */
        private int outdata;
        private BaseconfBean baseconf;

        public List<FilterBea> getFilter() {
            return filter;
        }

        public List<TableconfBean> getTableconf() {
            return tableconf;
        }

        public List<InfoconfBean> getInfoconf() {
            return infoconf;
        }

        public NorulesBean getNorules() {
            return norules;
        }

        public int getOutdata() {
            return outdata;
        }

        public BaseconfBean getBaseconf() {
            return baseconf;
        }

        /**
         * Filter entry of three strings, each null when absent from the parsed data.
         */
        public static class FilterBea implements Serializable {
            private String label;
            private String name;
            private String field;

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getField() {
                return field;
            }
        }

        public static class TableconfBean implements Serializable {
            /** The options as the sort popup's AdapterIRankResutl lists them: copies as ConfigViewModel's bean of the same fields. */
            public static List<ConfigViewModel.DataBean.TableconfBean> asConfig(List<TableconfBean> list) {
                // Copies by round trip: the list becomes JSON, then is parsed as a list of
                // ConfigViewModel's bean, so fields match by JSON name, unmatched ones are dropped
                // or defaulted, and the result shares no objects with the input. A null list gives
                // JSON null and returns null; an empty list returns an empty list.
                Gson gson = new Gson();
                return gson.fromJson(gson.toJson(list), new TypeToken<List<ConfigViewModel.DataBean.TableconfBean>>() {}.getType());
            }

            private String field;
            private String label;
            private String sort;
            private String order;
            private int rule;
            /**
             * checkstr and ischeck are the only fields with setters, so they can change after
             * parsing, and asConfig carries their current values into the copies.
             */
            private String checkstr;
            private boolean ischeck;

            public String getField() {
                return field;
            }

            public String getLabel() {
                return label;
            }

            public String getSort() {
                return sort;
            }

            public String getOrder() {
                return order;
            }

            public int getRule() {
                return rule;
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
        }

        public static class InfoconfBean implements Serializable {
            private String field;
            private String label;
            /**
             * modeltyle is read as given; uri, url, urllabel, urlsep and parameter are independent
             * strings with no defaults, so each may be null.
             */
            private String modeltyle;
            private String uri;
            private String url;
            private String urllabel;
            private String urlsep;
            private String parameter;
            private String strtype;

            public String getField() {
                return field;
            }

            public String getLabel() {
                return label;
            }

            public String getModeltyle() {
                return modeltyle;
            }

            public String getUri() {
                return uri;
            }

            public String getUrl() {
                return url;
            }

            public String getUrllabel() {
                return urllabel;
            }

            public String getUrlsep() {
                return urlsep;
            }

            public String getParameter() {
                return parameter;
            }

            public String getStrtype() {
                return strtype;
            }
        }

        /**
         * Groups three rule lists; ListBean and DetailBean share the same four fields, while
         * CommonBean keys on action instead of field and adds ruleint.
         */
        public static class NorulesBean implements Serializable {
            private List<ListBean> list;
            private List<DetailBean> detail;
            private List<CommonBean> common;

            public List<ListBean> getList() {
                return list;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public List<CommonBean> getCommon() {
                return common;
            }

            public static class ListBean implements Serializable {
                private String field;
                private String name;
                private String tips;
                /**
                 * rule is an int, so an absent value reads as 0 rather than null.
                 */
                private int rule;

                public String getField() {
                    return field;
                }

                public String getName() {
                    return name;
                }

                public String getTips() {
                    return tips;
                }

                public int getRule() {
                    return rule;
                }
            }

            public static class DetailBean implements Serializable {
                private String field;
                private String name;
                private String tips;
                private int rule;

                public String getField() {
                    return field;
                }

                public String getName() {
                    return name;
                }

                public String getTips() {
                    return tips;
                }

                public int getRule() {
                    return rule;
                }
            }

            public static class CommonBean implements Serializable {
                private String action;
                private String name;
                private String tips;
                private int rule;
                /**
                 * ruleint is a String, separate from the int rule, so the two can disagree;
                 * neither is derived from the other here.
                 */
                private String ruleint;

                public String getAction() {
                    return action;
                }

                public String getName() {
                    return name;
                }

                public String getTips() {
                    return tips;
                }

                public int getRule() {
                    return rule;
                }

                public String getRuleint() {
                    return ruleint;
                }
            }
        }

        /**
         * Wraps a single int; getOutdata returns 0 when the parsed data left it unset.
         */
        public static class BaseconfBean {
            private int outdata;

            public int getOutdata() {
                return outdata;
            }
        }
    }
}
