// Stand-in for AndroidAutoSize (me.jessyan.autosize): leaves the resources' density as it is.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
