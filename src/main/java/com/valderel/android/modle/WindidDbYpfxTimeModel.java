/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.valderel.android.modle;

public class WindidDbYpfxTimeModel {
}
