// Stand-in for com.zzhoujay.richtext: told the link's URL when a link in the rendered text is clicked.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
