/*
 * Extends WebView so each scroll change checks whether the view's bottom edge is near the end of
 * the scaled content and, if so, tells the one registered listener.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollWebView extends WebView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 监听是否滚动到底部
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Robust hot-patch hook
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this,
                changeQuickRedirect, false, 5669, new Class[]{int.class, int.class, int.class, int.class}, void.class).isSupported) {
            // A supported patch replaces the whole callback, including the bottom check.
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
//        WebView的总高度
        float webcontent=getContentHeight()*getScale();
//        WebView的现高度
        float webnow= getHeight()+getScrollY();

        // Near the end means within a fifth of the bottom edge: scaled content 2000, height 800
        // and scrollY 1100 give 1900, which is off by 100, under 380, so it fires, and again on
        // each later scroll in that band.
        if(Math.abs(webcontent-webnow)<(webnow/5)){
            //已经处于底端

            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

}
