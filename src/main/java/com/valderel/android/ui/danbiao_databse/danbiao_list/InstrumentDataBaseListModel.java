/*
 * An empty class with no fields or methods; instances carry no data.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

public class InstrumentDataBaseListModel {
}
