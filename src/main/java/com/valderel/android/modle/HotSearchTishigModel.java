/*
 * Holds a list of plain strings in data. The nested DataBean declares no fields.
 */
package com.valderel.android.modle;

import java.util.List;

public class HotSearchTishigModel extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean {
    }
}
