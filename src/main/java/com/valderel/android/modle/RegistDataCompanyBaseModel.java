/*
 * Holds data as a single raw string and, unlike most models here, does not extend BaseModel.
 */
package com.valderel.android.modle;

public class RegistDataCompanyBaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
