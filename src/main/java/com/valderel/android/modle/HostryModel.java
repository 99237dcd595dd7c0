/*
 * Wraps a list of strings and returns the stored list reference.
 */
package com.valderel.android.modle;

import java.util.List;

public class HostryModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
