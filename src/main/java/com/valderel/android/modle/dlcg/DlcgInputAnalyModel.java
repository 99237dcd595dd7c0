/*
 * Holds a plain list of strings as data; the nested DataBean class has no members.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgInputAnalyModel extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean {
    }
}
