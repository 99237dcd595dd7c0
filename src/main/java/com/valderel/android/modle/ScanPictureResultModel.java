package com.valderel.android.modle;

import java.io.Serializable;

public class ScanPictureResultModel extends BaseModel implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /** The recognised drug's name; empty when nothing was recognised. */
        private String name;
        private String company;
        /** The code its instruction page (ScanDetailAct) is looked up by; empty when it has none. */
        private String upc;

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getUpc() {
            return upc;
        }
    }
}
