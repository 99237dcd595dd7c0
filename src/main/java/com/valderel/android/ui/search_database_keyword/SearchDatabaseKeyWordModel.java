/*
 * Holds no state; it serves only as the presenter's model type argument.
 */
package com.valderel.android.ui.search_database_keyword;

public class SearchDatabaseKeyWordModel {

}
