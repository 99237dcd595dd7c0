/*
 * Declares an empty class with no fields or methods.
 */
package com.valderel.android.ui.new_core.collection;

public class CollectionModel {
}
