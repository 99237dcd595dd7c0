/*
 * An empty class: it declares no fields or methods of its own.
 */
package com.valderel.android.ui.regist_database.database_detail;

public class DataBase_DetailModel {
}
