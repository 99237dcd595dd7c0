/*
 * Declares one static method, processDocument, whose body does nothing.
 */
package com.valderel.android.utils;

public class Dispatcher {

    public static void processDocument() {
    }
}
