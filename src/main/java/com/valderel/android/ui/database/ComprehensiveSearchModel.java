/*
 * Declares an empty class with no fields or methods.
 */
package com.valderel.android.ui.database;

public class ComprehensiveSearchModel {

}
