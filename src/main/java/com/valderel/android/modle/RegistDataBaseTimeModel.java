/*
 * Models registration timeline data whose data key arrives in one of two JSON shapes, both read
 * into one DataList by a Gson JsonDeserializer bound to the field through JsonAdapter. An array
 * becomes the list contents of DataList as DataBean nodes. An object instead fills the res list of
 * DataBean.Res timeline items and the is_yuce_tips flag, leaving the list part empty. Res
 * implements MultiItemEntity and takes its item type from itemtype, which has a setter so it can
 * change after parsing. Several nested classes reuse simple names such as AppendBean, DrupMenuBean
 * and BeizhuBean for different types, so which one a field means depends on where it is declared.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline.RegisterTimeLineSection;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegistDataBaseTimeModel {
    /**
     * Without this annotation Gson would handle DataList, an ArrayList subclass, as a plain
     * collection, which accepts only an array; the annotation routes the field through
     * DataList.Adapter instead.
     */
    @JsonAdapter(DataList.Adapter.class)
    private DataList data;

    public DataList getData() {
        return data;
    }

    /** "data": a list of nodes (the older API), or {res: [...], is_yuce_tips} (the newer timeline). */
    public static class DataList extends ArrayList<DataBean> {
        /**
         * Filled only from the object shape; after an array it stays null, so callers check for
         * null before using it.
         */
        private List<DataBean.Res> res;
        /**
         * Integer rather than int, so an absent or JSON-null is_yuce_tips stays null and can be
         * told apart from 0.
         */
        private Integer is_yuce_tips;

        public List<DataBean.Res> getRes() {
            return res;
        }

        public Integer getIs_yuce_tips() {
            return is_yuce_tips;
        }

        public static class Adapter implements JsonDeserializer<DataList> {
            @Override
            public DataList deserialize(JsonElement json, Type type, JsonDeserializationContext c) {
                // A fresh DataList is built on every call. A value that is neither an array nor an
                // object, such as a string, falls through both branches and is returned empty.
                DataList out = new DataList();
                if (json.isJsonArray()) {
                    for (JsonElement e : json.getAsJsonArray()) {
                        // Each element goes back through the context, so DataBean and its nested
                        // types are read with the same Gson settings and any adapters registered
                        // there.
                        out.add(c.<DataBean>deserialize(e, DataBean.class));
                    }
                } else if (json.isJsonObject()) {
                    JsonObject o = json.getAsJsonObject();
                    // A TypeToken subclass carries the generic List<DataBean.Res> type at runtime,
                    // which a plain List.class could not. As a result each element is built as a
                    // Res rather than a generic map.
                    out.res = c.deserialize(o.get("res"), new TypeToken<List<DataBean.Res>>() { }.getType());
                    // The has and isJsonNull checks skip a missing or null key, since getAsInt on
                    // JSON null throws; a value that cannot be read as an int still makes parsing
                    // fail.
                    if (o.has("is_yuce_tips") && !o.get("is_yuce_tips").isJsonNull()) {
                        out.is_yuce_tips = o.get("is_yuce_tips").getAsInt();
                    }
                }
                return out;
            }
        }
    }

    public static class DataBean {
        private String name;
        /**
         * itemtype is a primitive int that reads 0 when absent and can be reassigned through
         * setItemtype.
         */
        private int itemtype;
        private BuchongBean buchong;
        /**
         * At this level xinbao is a plain string, while Res has a structured XinbaoBean under the
         * same name.
         */
        private String xinbao;
        /**
         * Inside DataBean, AppendBean and DrupMenuBean mean DataBean's own nested classes further
         * down, not the same-named classes inside Res.
         */
        private AppendBean append;
        private DrupMenuBean drupMenu;
        /**
         * Nodes of the array shape can carry their own res list, of the same Res type that the
         * object shape stores in DataList.
         */
        private List<Res> res;

        public String getName() {
            return name;
        }

        public int getItemtype() {
            return itemtype;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public BuchongBean getBuchong() {
            return buchong;
        }

        public String getXinbao() {
            return xinbao;
        }

        public AppendBean getAppend() {
            return append;
        }

        public DrupMenuBean getDrupMenu() {
            return drupMenu;
        }

        public List<Res> getRes() {
            return res;
        }

        public static class Res implements MultiItemEntity {
            private DrupMenuBean drupMenu;
            /**
             * hasTime is a primitive boolean that starts false and changes only through
             * setHasTime.
             */
            private boolean hasTime;
            /**
             * Within Res, AppendBean and DrupMenuBean resolve to the classes nested in Res, which
             * shadow the DataBean classes of the same names.
             */
            private AppendBean append;
            private XinbaoBean xinbao;
            private String name;
            private int itemtype;

            public DrupMenuBean getDrupMenu() {
                return drupMenu;
            }

            public boolean isHasTime() {
                return hasTime;
            }

            public void setHasTime(boolean hasTime) {
                this.hasTime = hasTime;
            }

            public AppendBean getAppend() {
                return append;
            }

            public XinbaoBean getXinbao() {
                return xinbao;
            }

            public String getName() {
                return name;
            }

            public int getItemtype() {
                return itemtype;
            }

            public void setItemtype(int itemtype) {
                this.itemtype = itemtype;
            }

            @Override
            public int getItemType() {
                // Returns the same itemtype as getItemtype, so calling setItemtype also changes
                // the type reported through MultiItemEntity, for example from 0 to 2.
                return itemtype;
            }

            public static class AppendBean {
                private PingshenMinBean pingshenMin;
                /**
                 * sectionData holds UI section objects and has a setter, so it can be assigned
                 * after the item is built; getSectionData hands back that same list.
                 */
                private ArrayList<RegisterTimeLineSection> sectionData;
                /**
                 * These entries are the BeizhuBean nested in this AppendBean, with beizhu and
                 * regtime strings, not the other BeizhuBean classes in this file.
                 */
                private List<BeizhuBean> beizhu;

                public PingshenMinBean getPingshenMin() {
                    return pingshenMin;
                }

                public ArrayList<RegisterTimeLineSection> getSectionData() {
                    return sectionData;
                }

                public void setSectionData(ArrayList<RegisterTimeLineSection> sectionData) {
                    this.sectionData = sectionData;
                }

                public List<BeizhuBean> getBeizhu() {
                    return beizhu;
                }

                public static class BeizhuBean {
                    private String beizhu;
                    private String regtime;

                    public String getBeizhu() {
                        return beizhu;
                    }

                    public String getRegtime() {
                        return regtime;
                    }
                }

                public static class PingshenMinBean {
                    private String label;

                    public String getLabel() {
                        return label;
                    }
                }
            }

            public static class DrupMenuBean {
                private String date;
                /**
                 * is_lamp and type are ints that read 0 when absent, while date, time and the
                 * other values are kept as strings.
                 */
                private int is_lamp;
                private String node_type;
                private DrupMenuAppendBean drupMenuAppend;
                private String label;
                private int type;
                private List<YoujiAppend> youjiAppend;
                private String time;
                private String tag;
                private List<XuHaoBean> xuhao;
                /**
                 * yzxpj_xuhao is a single string kept beside the xuhao list of XuHaoBean records.
                 */
                private String yzxpj_xuhao;
                private String infoLabel;
                private String pingshenzhuangtai;
                private String shenpingrenwufenlei;
                private String gongshileibie;

                public String getDate() {
                    return date;
                }

                public int getIs_lamp() {
                    return is_lamp;
                }

                public String getNode_type() {
                    return node_type;
                }

                public DrupMenuAppendBean getDrupMenuAppend() {
                    return drupMenuAppend;
                }

                public String getLabel() {
                    return label;
                }

                public int getType() {
                    return type;
                }

                public List<YoujiAppend> getYoujiAppend() {
                    return youjiAppend;
                }

                public String getTime() {
                    return time;
                }

                public String getTag() {
                    return tag;
                }

                public List<XuHaoBean> getXuhao() {
                    return xuhao;
                }

                public String getYzxpj_xuhao() {
                    return yzxpj_xuhao;
                }

                public String getInfoLabel() {
                    return infoLabel;
                }

                public String getPingshenzhuangtai() {
                    return pingshenzhuangtai;
                }

                public String getShenpingrenwufenlei() {
                    return shenpingrenwufenlei;
                }

                public String getGongshileibie() {
                    return gongshileibie;
                }

                public static class XuHaoBean {
                    private String xuhao;
                    private String pdh;
                    private String shenpingbumen;

                    public String getXuhao() {
                        return xuhao;
                    }

                    public String getPdh() {
                        return pdh;
                    }

                    public String getShenpingbumen() {
                        return shenpingbumen;
                    }
                }

                public static class YoujiAppend {
                    private String date;
                    private String name;

                    public String getDate() {
                        return date;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class DrupMenuAppendBean {
                    private String jielun;
                    private String remarks;
                    /**
                     * Here BeizhuBean is the class nested in DrupMenuAppendBean: a single object
                     * with date and remarks, unlike the list of BeizhuBean used in AppendBean.
                     */
                    private BeizhuBean beizhu;

                    public String getJielun() {
                        return jielun;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public BeizhuBean getBeizhu() {
                        return beizhu;
                    }

                    public static class BeizhuBean {
                        private String date;
                        private String remarks;

                        public String getDate() {
                            return date;
                        }

                        public String getRemarks() {
                            return remarks;
                        }
                    }
                }
            }

            public static class XinbaoBean {
                /**
                 * PingshenMinBean and BeizhuBean here resolve to the classes nested in XinbaoBean.
                 */
                private PingshenMinBean pingshenMin;
                private List<BeizhuBean> beizhu;

                public PingshenMinBean getPingshenMin() {
                    return pingshenMin;
                }

                public List<BeizhuBean> getBeizhu() {
                    return beizhu;
                }

                public static class PingshenMinBean {
                    private String label;

                    public String getLabel() {
                        return label;
                    }
                }

                public static class BeizhuBean {
                }
            }
        }

        /**
         * BuchongBean and the AppendBean below hold the same kind of value, a list of
         * string-to-string maps with a setter. In both, getData returns that list itself.
         */
        public static class BuchongBean {
            /** Rows the detail presenters build from the node's JSON. */
            private java.util.ArrayList<java.util.Map<String, String>> data;

            public java.util.ArrayList<java.util.Map<String, String>> getData() {
                return data;
            }

            public void setData(java.util.ArrayList<java.util.Map<String, String>> data) {
                this.data = data;
            }
        }

        public static class AppendBean {
            /** Rows the detail presenters build from the node's JSON. */
            private java.util.ArrayList<java.util.Map<String, String>> data;

            public java.util.ArrayList<java.util.Map<String, String>> getData() {
                return data;
            }

            public void setData(java.util.ArrayList<java.util.Map<String, String>> data) {
                this.data = data;
            }
        }

        /**
         * This DrupMenuBean carries only node_type, unlike the Res version, which has the full set
         * of menu fields.
         */
        public static class DrupMenuBean {
            private String node_type;

            public String getNode_type() {
                return node_type;
            }
        }
    }
}
