/*
 * Holds a reply whose data is a list of entries; each entry pairs a type with a xiaoshoue value
 * that is kept as text, and BaseModel carries the rest of the reply.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgShounianXiaoshoueZhexianModel extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String type;
        private String xiaoshoue;

        public String getType() {
            return type;
        }

        public String getXiaoshoue() {
            return xiaoshoue;
        }
    }
}
