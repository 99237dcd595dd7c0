/*
 * Pairs a cname and a name with a list of DrupMenuBean entries, each holding a key and two further
 * strings. The outer fields and the menu list can be replaced through setters.
 */
package com.valderel.android.modle;

import java.util.List;

public class FilterListBean {
    private List<DrupMenuBean> drupMenu;
    private String cname;
    private String name;

    public List<DrupMenuBean> getDrupMenu() {
        return drupMenu;
    }

    public void setDrupMenu(List<DrupMenuBean> drupMenu) {
        this.drupMenu = drupMenu;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only key can be replaced here. guige and baozhuanguige2 have getters alone, so nothing in
     * this class writes them.
     */
    public static class DrupMenuBean {
        private String key;
        private String guige;
        private String baozhuanguige2;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getGuige() {
            return guige;
        }

        public String getBaozhuanguige2() {
            return baozhuanguige2;
        }
    }
}
