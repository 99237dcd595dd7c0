/*
 * Empty marker interface that declares no methods or constants.
 */
package com.valderel.android.proession;

public interface ProessionAction {
}
