/*
 * Declares no members of its own; everything it has comes from BaseModel.
 */
package com.valderel.android.modle;

public class SubscriBeTitle extends BaseModel {
}
