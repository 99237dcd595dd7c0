/*
 * Holds a list of entries, each carrying one url string; the list sits directly under data and is
 * null when unset.
 */
package com.valderel.android.modle;

import java.util.List;

public class UploadInstructionFileModle extends BaseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
