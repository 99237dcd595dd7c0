/*
 * An empty class: it declares no fields or methods of its own.
 */
package com.valderel.android.ui.points_for;

public class PointsForModel {
}
