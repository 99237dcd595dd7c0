/*
 * Serializable search summary: index, name, link, count and database name.
 */
package com.valderel.android.bean;

import java.io.Serializable;

public class HomeSearchBean implements Serializable {

	private static final long serialVersionUID = -1350968502979951749L;

	public int index;
    public String name;
    public String dbhref;
    public String count;
    public String dbname;
}
