/*
 * Declares an empty repository class with no fields or methods.
 */
package com.valderel.android.pages.datalist.data;

public class DataBaseRepository {

}
