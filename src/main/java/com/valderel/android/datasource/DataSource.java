/*
 * Declares an empty class with no fields or methods.
 */
package com.valderel.android.datasource;

public class DataSource {

}
