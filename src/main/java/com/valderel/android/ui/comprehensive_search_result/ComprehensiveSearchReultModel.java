/*
 * Declares an empty class with no fields or methods.
 */
package com.valderel.android.ui.comprehensive_search_result;

public class ComprehensiveSearchReultModel  {
}
