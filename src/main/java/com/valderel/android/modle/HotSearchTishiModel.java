/*
 * Holds a read-only list of plain strings in its data field.
 */
package com.valderel.android.modle;

import java.util.List;

public class HotSearchTishiModel extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
