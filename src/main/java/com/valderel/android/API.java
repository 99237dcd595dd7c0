package com.valderel.android;

/**
 * Constants of the older database API (pages/).
 */
public class API {

    public static class DB {
        /**
         * The autocomplete kind (fctype) of each database, indexed as MapDatabaseName2Index.getInex
         * numbers them: 1 drugs, 2 medicinal materials, 4 health food, 7 medical devices, 8
         * cosmetics.
         */
        public static final int[] AUTOCOMPLETE_TYPES = new int[]{
                1, 1, 1, 1, 1, 1, 1, 1, // drug standards ... domestic and imported drugs
                2, 1, 2,                // material standards, patent prescriptions, materials
                4, 4,                   // health food prescriptions, health food
                8,                      // cosmetics
                7, 7,                   // devices, device classification
                1, 1, 1, 1, 1           // new drugs abroad ... off-label use
        };
        /**
         * The search path of each kind of the home search: drugs, medicinal materials, medical
         * devices, health food, cosmetics.
         */
        public static final String[] DBURlS = new String[]{
                "yaopinchaxun", "yaocaichaxun", "qixiechaxun", "baojianchaxun", "huazhuangchaxun"
        };
    }
}
