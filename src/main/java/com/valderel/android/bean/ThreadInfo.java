package com.valderel.android.bean;

/**
 * A download thread's row in thread_info: its id, the url, the byte range start..end and the bytes finished.
 */
public class ThreadInfo {
    private int id;
    private String url;
    private long start;
    private long end;
    private long finished;

    public ThreadInfo(int id, String url, long start, long end, long finished) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }
}
