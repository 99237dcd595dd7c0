/*
 * Holds a list of SysPushDBListAdapter.DataModel rows under data, so this model depends on that
 * adapter class for its element type.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.adaptemine.SysPushDBListAdapter;

import java.util.List;

public class SysPushModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when unset; its element type comes from the adapter.
         */
        private List<SysPushDBListAdapter.DataModel> res;

        public List<SysPushDBListAdapter.DataModel> getRes() {
            return res;
        }
    }
}
