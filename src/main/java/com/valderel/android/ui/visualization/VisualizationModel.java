/*
 * Empty model type whose only use is as the type argument of the visualization presenter's base
 * class.
 */
package com.valderel.android.ui.visualization;

public class VisualizationModel {
    public VisualizationModel() {
        super();
    }

}
