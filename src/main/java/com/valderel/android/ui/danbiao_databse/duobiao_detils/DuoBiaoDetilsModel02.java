package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;

import java.util.List;

/**
 * Holds a name, a drup string and a list of InstrumentDataBaseDetilsModel02 entries. Each field
 * stays null until its setter is called.
 */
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

    public List<InstrumentDataBaseDetilsModel02> getList() {
        return list;
    }

    public void setList(List<InstrumentDataBaseDetilsModel02> list) {
        this.list = list;
    }
}
