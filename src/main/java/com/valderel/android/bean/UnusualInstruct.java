/*
 * Serializable title, id and content record; with no serialVersionUID, the JVM derives one from
 * the class shape.
 */
package com.valderel.android.bean;

import java.io.Serializable;

public class UnusualInstruct implements Serializable {

    public String title;
    public String id;
    public String content;

    public UnusualInstruct(String title) {
        this.title = title;
    }

    public UnusualInstruct(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
