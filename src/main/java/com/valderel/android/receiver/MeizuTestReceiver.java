/*
 * Subclasses MeizuPushReceiver without overriding anything, so all push handling is inherited.
 */
package com.valderel.android.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
