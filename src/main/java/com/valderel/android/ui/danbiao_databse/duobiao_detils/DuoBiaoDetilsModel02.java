/*
 * Plain data holder for one detail entry: a name, a drup string, a list of
 * InstrumentDataBaseDetilsModel02 items, two boolean flags and a key name. Every field has a plain
 * getter and setter, with no validation or defaults beyond Java's.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;

import java.util.List;

public class DuoBiaoDetilsModel02 {
    private String name;
    private String drup;
    private List<InstrumentDataBaseDetilsModel02> list;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrup() {
        return drup;
    }

    public void setDrup(String drup) {
        this.drup = drup;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list show up in this
     * object. It is null until setList is called.
     */
    public List<InstrumentDataBaseDetilsModel02> getList() {
        return list;
    }

    public void setList(List<InstrumentDataBaseDetilsModel02> list) {
        this.list = list;
    }

    /**
     * Both flags read false until their setters are called.
     */
    private boolean name_isneed;
    private boolean drup_isneed;
    private String key_name;

    public boolean isName_isneed() {
        return name_isneed;
    }

    public void setName_isneed(boolean name_isneed) {
        this.name_isneed = name_isneed;
    }

    public boolean isDrup_isneed() {
        return drup_isneed;
    }

    public void setDrup_isneed(boolean drup_isneed) {
        this.drup_isneed = drup_isneed;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }
}
