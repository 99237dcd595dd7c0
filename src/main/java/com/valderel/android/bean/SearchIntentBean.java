/*
 * Serializable carrier of a ShortCut, a string parameter map and extra text, so all three travel
 * as one object.
 */
package com.valderel.android.bean;

import com.valderel.android.shortcut.ShortCut;

import java.io.Serializable;
import java.util.Map;

public class SearchIntentBean implements Serializable {

    private static final long serialVersionUID = -1945569752207252922L;

    /**
     * Java serialization throws NotSerializableException if the ShortCut or the map instance
     * stored here is not itself serializable.
     */
    private ShortCut shortCut;

    private Map<String, String> params;

    private String extra;

    public SearchIntentBean() {
    }

    public ShortCut getShortCut() {
        return shortCut;
    }

    public void setShortCut(ShortCut shortCut) {
        this.shortCut = shortCut;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
