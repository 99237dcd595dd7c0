/*
 * Maps a database display name to a DataBase constant or to a numeric index by substring matching.
 * Keywords are tested in a fixed order, so the first keyword found in the name decides the result.
 * The two methods are independent and share no state. Each returns a sentinel, DataBase.NULL or
 * -1, when no keyword matches.
 */
package com.valderel.android.utils;

import com.valderel.android.bean.DataBase;

public class MapDatabaseName2Index {

    /**
     * Returns the constant for the first keyword contained in name. name must be non-null, since
     * contains is called on it directly. Two different keywords both map to HEALTH_CARE_CATALOG,
     * so either wording of that catalogue resolves the same.
     */
    public static DataBase getDataBase(String name) {
        // Kept when no branch matches, for example for an empty name.
        DataBase dataBase = DataBase.NULL;
        if (name.contains("药品标准")) {
            dataBase = DataBase.DRUG_STANDARD;
        } else if (name.contains("药品中标信息")) {
            dataBase = DataBase.DRUG_BID;
        } else if (name.contains("药品转让")) {
            dataBase = DataBase.DRUG_TRANSFORM;
        } else if (name.contains("药品注册")) {
            dataBase = DataBase.DRUG_REGISTER;
        } else if (name.contains("医保目录")) {
            dataBase = DataBase.HEALTH_CARE_CATALOG;
        } else if (name.contains("国家医保")) {
            dataBase = DataBase.HEALTH_CARE_CATALOG;
        } else if (name.contains("基本药物目录")) {
            dataBase = DataBase.BASIC_DRUG_CATALOG;
        } else if (name.contains("国产进口药品")) {
            dataBase = DataBase.STATE_AND_IMPORT_DRUG;
        } else if (name.contains("药材标准")) {
            dataBase = DataBase.CN_MATERIAL_STANDARD;
        } else if (name.contains("中成药处方")) {
            dataBase = DataBase.CN_PATENT_DRUG_RECIPEL;
        } else if (name.contains("中药材基本")) {
            dataBase = DataBase.CN_MATERIAL_BASIC;
        } else if (name.contains("保健食品处方")) {
            dataBase = DataBase.HEALTH_FOOD_RECIPEL;
        } else if (name.contains("保健食品") && !name.contains("处方")) {
            dataBase = DataBase.HEALTH_FOOD;
        } else if (name.contains("化妆品")) {
            dataBase = DataBase.MAKEUP;
        } else if (name.contains("国产进口器械") && !name.contains("分类")) {
            dataBase = DataBase.MEDICAL_MACHINE;
        } else if (name.contains("医疗器械分类")) {
            dataBase = DataBase.MEDICAL_MACHINE_CATEGORY_CATALOG;
        } else if (name.contains("国外新药")) {
            dataBase = DataBase.OVERSEA_NEW_DRUG;
        } else if (name.contains("马丁代尔")) {
            dataBase = DataBase.MARTINDALE;
        } else if (name.contains("政策法规")) {
            dataBase = DataBase.POLICY_AND_REGULAR;
        } else if (name.contains("全球研发品种库")) {
            dataBase = DataBase.GLOBAL_RD;
        } else if (name.contains("超说明书用药")) {
            dataBase = DataBase.ULTRA_INSTRUCT;
        } else if (name.contains("药品说明书")) {
            dataBase = DataBase.DRUG_INSTRUCT;
        }

        return dataBase;
    }

    /**
     * Returns a position index using the same first-match approach, with -1 when nothing matches.
     * The results cover 0 to 20 with no gaps, but they do not follow the test order: the
     * instruction keyword is tested last yet gets 1.
     */
    public static int getInex(String name) {
        int index = -1;

        if (name.contains("药品标准")) {
            index = 0;
        } else if (name.contains("药品中标信息")) {
            index = 2;
        } else if (name.contains("药品转让")) {
            index = 3;
        } else if (name.contains("药品注册")) {
            index = 4;
        } else if (name.contains("医保目录")) {
            index = 5;
        } else if (name.contains("基本药物目录")) {
            index = 6;
        } else if (name.contains("国产进口药品")) {
            index = 7;
        } else if (name.contains("药材标准")) {
            index = 8;
        } else if (name.contains("中成药处方")) {
            index = 9;
        } else if (name.contains("中药材基本")) {
            index = 10;
        } else if (name.contains("保健食品处方")) {
            index = 11;
        } else if (name.contains("保健食品") && !name.contains("处方")) {
            index = 12;
        } else if (name.contains("化妆品")) {
            index = 13;
        } else if (name.contains("医疗器械分类")) {
            index = 15;
        } else if (name.contains("国产进口器械")) {
            index = 14;
        } else if (name.contains("国外新药")) {
            index = 16;
        } else if (name.contains("马丁代尔")) {
            index = 17;
        } else if (name.contains("政策法规")) {
            index = 18;
        } else if (name.contains("全球研发品种库")) {
            index = 19;
        } else if (name.contains("超说明书用药")) {
            index = 20;
        } else if (name.contains("药品说明书")) {
            index = 1;
        }

        return index;
    }

}
