// Stand-in for Banner 1.4 (com.youth.banner): reports a tap on a banner image by its index in the image list
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
