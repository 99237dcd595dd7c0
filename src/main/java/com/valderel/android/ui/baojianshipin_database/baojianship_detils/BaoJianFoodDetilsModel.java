/*
 * Empty type that serves only as the presenter's model type argument.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

public class BaoJianFoodDetilsModel {
}
