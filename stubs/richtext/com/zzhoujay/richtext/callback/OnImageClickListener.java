// Stand-in for com.zzhoujay.richtext: told every image URL of the text and the clicked one's index.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
