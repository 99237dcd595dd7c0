/*
 * Declares an empty class with no fields or methods.
 */
package com.valderel.android.ui.collection;

public class CollectionModel {
}
