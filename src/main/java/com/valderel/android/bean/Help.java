/*
 * Serializable help article entry with category name, title, URL and category id.
 */
package com.valderel.android.bean;

import java.io.Serializable;

public class Help implements Serializable{
	private static final long serialVersionUID = -7288384370232182094L;
    public String cat_name;
    public String art_title;
    public String url;
    public String art_cat_id;
}
