/*
 * Holds a list of entries, each with a name, a type and a status. The entries can be listed by a
 * multi-item adapter and serialized, for example into an Intent extra. Unlike the other models
 * here, it does not extend BaseModel and carries no reply code.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.adapter.base.MultiItemEntity;
import java.util.List;

public class DlcgStreamSelectionListModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements MultiItemEntity, java.io.Serializable {
        private String name;
        private String type;
        private String status;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int getItemType() {
            // Every entry reports view type 0, so a MultiItemEntity adapter gives all of them one
            // layout.
            return 0;
        }
    }
}
