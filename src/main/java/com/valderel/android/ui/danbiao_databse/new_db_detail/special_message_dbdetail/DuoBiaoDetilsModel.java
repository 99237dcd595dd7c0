/*
 * Plain data holder with a key name, a name and a drup text, two boolean flags and a list of
 * detail models. It has only getters and setters with no checks, so every field, the list
 * included, stays null until it is set.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail;

import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;

import java.util.List;

public class DuoBiaoDetilsModel {
    private String key_name;
    private String name;
    private String drup;
    /**
     * Both flags start false, so a newly built model reports neither value as needed until a
     * setter sets it to true.
     */
    private boolean name_isneed= false;
    private boolean drup_isneed=false;
    private List<InstrumentDataBaseDetilsModel02> list;


    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }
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
