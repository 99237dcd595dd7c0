// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): the swipe-to-close frame; here a plain FrameLayout, so the gesture switch has nothing to turn off
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
    }
}
