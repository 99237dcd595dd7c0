/*
 * Declares FilterPagerAdapter in this package; the class has no fields or methods.
 */
package com.valderel.android.pages.DBFilter;

public class FilterPagerAdapter {
}
