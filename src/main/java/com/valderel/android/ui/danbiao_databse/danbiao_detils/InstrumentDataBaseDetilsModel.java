/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

public class InstrumentDataBaseDetilsModel {
}
