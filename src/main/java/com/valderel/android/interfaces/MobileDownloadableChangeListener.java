/*
 * Declares three argument-less callbacks that a caller invokes on an implementer.
 */
package com.valderel.android.interfaces;

public interface MobileDownloadableChangeListener{
    void setSwitchOn();

    void cancel();

    void justOnce();
}
