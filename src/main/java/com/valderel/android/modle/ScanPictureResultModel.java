package com.valderel.android.modle;

import java.io.Serializable;

public class ScanPictureResultModel extends BaseModel implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
    }
}
