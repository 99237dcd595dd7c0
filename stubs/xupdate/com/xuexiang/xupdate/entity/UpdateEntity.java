// Stand-in for XUpdate (com.xuexiang.xupdate): what a parsed update check found; no update is ever offered, so nothing is kept.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private final DownloadEntity downLoadEntity = new DownloadEntity();

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        return this;
    }

    public UpdateEntity setIsAutoInstall(boolean autoInstall) {
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return downLoadEntity;
    }
}
