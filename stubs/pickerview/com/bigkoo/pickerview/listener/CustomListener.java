// Stand-in for Android-PickerView (com.bigkoo.pickerview): lets the caller wire the buttons of its own picker top bar
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
