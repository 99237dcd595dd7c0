/*
 * Pairs one file's path and name with a LocalMedia from the picture library, an
 * UploadInstructionFileModle.Data and an isLocal flag; each value is stored and returned
 * unchanged.
 */
package com.valderel.android.modle;

import com.luck.picture.lib.entity.LocalMedia;

public class InstructionPathModel {
    private String filePath;
    private UploadInstructionFileModle.Data data;
    /**
     * A boxed Boolean, so getLocal returns null until setLocal runs, and unboxing that null in a
     * boolean test throws NullPointerException.
     */
    private Boolean isLocal;
    private String fileName;
    private LocalMedia localMedia;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public UploadInstructionFileModle.Data getData() {
        return data;
    }

    public void setData(UploadInstructionFileModle.Data data) {
        this.data = data;
    }

    public Boolean getLocal() {
        return isLocal;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
