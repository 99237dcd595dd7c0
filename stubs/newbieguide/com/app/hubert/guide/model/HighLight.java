// Stand-in for NewbieGuide (com.app.hubert.guide): the shapes a highlighted view can be cut out as.
package com.app.hubert.guide.model;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
