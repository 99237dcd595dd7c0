/*
 * Holds one menu entry: a title, two int icon values for the selected and normal states, and a
 * check flag that starts false. The icon fields are public, so they can also be written directly.
 */
package com.valderel.android.modle;

public class MenuBean {
    private boolean ischeck;
    public int mSelectIcon;
    public int mNormalIcon;
    private String title;

    public MenuBean() {
    }

    public MenuBean(int mSelectIcon, int mNormalIcon, String title) {
        this.mSelectIcon = mSelectIcon;
        this.mNormalIcon = mNormalIcon;
        this.title = title;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getMSelectIcon() {
        return mSelectIcon;
    }

    public int getMNormalIcon() {
        return mNormalIcon;
    }

    public String getTitle() {
        return title;
    }
}
