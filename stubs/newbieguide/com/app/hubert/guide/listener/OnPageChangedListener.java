// Stand-in for NewbieGuide (com.app.hubert.guide): told the index of the guide page now shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
