/*
 * getData returns the list of strings, which stays null unless the private field is set.
 */
package com.valderel.android.fragment.common_db;

import java.util.List;

public class ZhongHeSearchModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
