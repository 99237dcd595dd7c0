package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;
import java.util.List;

public class RegistDataBaseTimeModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int itemtype;
        private String buchong;
        private String xinbao;
        private String append;
        private String drupMenu;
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

        public String getBuchong() {
            return buchong;
        }

        public String getXinbao() {
            return xinbao;
        }

        public String getAppend() {
            return append;
        }

        public String getDrupMenu() {
            return drupMenu;
        }

        public List<Res> getRes() {
            return res;
        }

        public static class Res implements MultiItemEntity {
            private DrupMenuBean drupMenu;
            private boolean hasTime;
            private AppendBean append;
            private String xinbao;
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

            public String getXinbao() {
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
                return itemtype;
            }

            public static class AppendBean {
                private PingshenMinBean pingshenMin;
                private String sectionData;
                private List<BeizhuBean> beizhu;

                public PingshenMinBean getPingshenMin() {
                    return pingshenMin;
                }

                public String getSectionData() {
                    return sectionData;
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
                private int is_lamp;
                private String node_type;
                private String drupMenuAppend;
                private String label;
                private int type;
                private List<YoujiAppend> youjiAppend;
                private String time;
                private String tag;
                private List<XuHaoBean> xuhao;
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

                public String getDrupMenuAppend() {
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
            }
        }
    }
}
