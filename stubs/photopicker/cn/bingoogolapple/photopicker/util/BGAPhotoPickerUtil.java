// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): dp to px on the screen's density.
package cn.bingoogolapple.photopicker.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class BGAPhotoPickerUtil {
    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }
}
