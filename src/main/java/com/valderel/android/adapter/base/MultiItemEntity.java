/*
 * Lets a list item report an integer row type.
 */
package com.valderel.android.adapter.base;

public interface MultiItemEntity {
    int getItemType();
}
