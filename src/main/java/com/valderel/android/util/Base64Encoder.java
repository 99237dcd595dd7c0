/*
 * Converts text to and from Base64 over its UTF-8 bytes, with null input giving an empty string.
 */
package com.valderel.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, on one line; null gives "".
 */
public class Base64Encoder {

    public static String encodeToString(String str) {
        // NO_WRAP keeps the output on one line, with no line breaks inserted.
        return str == null ? "" : Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeToString(String str) {
        // DEFAULT accepts input with or without line breaks; malformed Base64 makes decode throw
        // IllegalArgumentException, which this method does not catch.
        return str == null ? "" : new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
