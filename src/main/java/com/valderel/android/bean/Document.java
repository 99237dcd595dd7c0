package com.valderel.android.bean;

import java.io.File;

/**
 * A downloaded document (a row of the document table), or, with an empty message, the list's placeholder row.
 */
public class Document {
    private int id;
    private String title;
    private String filename;
    private String ext;
    private String path;
    private String url;
    private String emptyMessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /** Deletes the downloaded file (path is its folder, ending in a separator); true when it is gone. */
    public boolean delete() {
        File file = new File(path + filename);
        return !file.exists() || file.delete();
    }
}
