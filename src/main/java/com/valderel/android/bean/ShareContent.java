/*
 * Serializable title, summary, picture URL and share URL for one shared item.
 */
package com.valderel.android.bean;

import java.io.Serializable;

public class ShareContent implements Serializable{
    private static final long serialVersionUID = -7371494014641274603L;

    public String title;

    public String summary;

    public String picUrl;

    public String shareUrl;

}
