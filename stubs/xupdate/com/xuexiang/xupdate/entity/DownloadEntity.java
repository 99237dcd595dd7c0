// Stand-in for XUpdate (com.xuexiang.xupdate): how an update download is shown; nothing is downloaded.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
    public DownloadEntity setShowNotification(boolean showNotification) {
        return this;
    }
}
