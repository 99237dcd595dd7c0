package com.valderel.android.modle;

import java.util.List;

public class ScanDetailModel {
    private String value;
    private List<Params> params;
    private String type;

    public String getValue() {
        return value;
    }

    public List<Params> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public static class Params {
        private String name;
        private String valueStr;

        public String getName() {
            return name;
        }

        public String getValueStr() {
            return valueStr;
        }
    }
}
