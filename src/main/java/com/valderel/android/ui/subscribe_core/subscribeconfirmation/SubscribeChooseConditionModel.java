/*
 * A mutable key-value pair of strings with plain getters and setters.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

public class SubscribeChooseConditionModel {
    private String vaule;
    private String key;

    public String getVaule() {
        return vaule;
    }

    public void setVaule(String vaule) {
        this.vaule = vaule;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
