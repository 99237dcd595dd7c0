/*
 * Serializable bean describing an app release (platform, version, download URL, notes, icon), as
 * returned by checkUpdate.
 */
package com.valderel.android.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    public String platform;
    public String identifier;
    public String url;
    public int versionCode;
    public String versionName;
    public String description;
    public String updateTime;
    public String icon;
}
