package com.valderel.android.wight.popwindow;

/**
 * One button row of a {@link PopWindow}: its text, its style and what a tap does (the window closes after it).
 */
public class PopItemAction {
    public enum PopItemStyle { Normal, Cancel }

    public interface OnClickListener {
        void onClick();
    }

    private final String text;
    private final PopItemStyle style;
    private final OnClickListener listener;

    public PopItemAction(String text, OnClickListener listener) {
        this(text, PopItemStyle.Normal, listener);
    }

    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PopItemStyle getStyle() {
        return style;
    }

    public OnClickListener getListener() {
        return listener;
    }
}
