/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valderel.android.adapter;

public final class AdapterMultipleSelect$$ExternalSyntheticBackport0 {
}
