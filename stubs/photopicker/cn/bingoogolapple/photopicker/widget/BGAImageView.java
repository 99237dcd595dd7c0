// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): the library's ImageView, here a plain ImageView.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The library's circle, corner and border attributes go unread here.
 */
public class BGAImageView extends ImageView {
    public BGAImageView(Context context) {
        super(context);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
