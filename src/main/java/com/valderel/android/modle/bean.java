/*
 * Declares an empty public class that holds no fields or behavior.
 */
package com.valderel.android.modle;

public class bean {
}
