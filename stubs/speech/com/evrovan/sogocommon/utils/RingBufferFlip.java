// Stand-in for the speech SDK's common utils (com.evrovan.sogocommon): a fixed-size ring buffer of audio samples.
package com.evrovan.sogocommon.utils;

public class RingBufferFlip {
    private final short[] buffer;
    private int head;
    private int size;

    public RingBufferFlip(int capacity) {
        buffer = new short[capacity];
    }

    public synchronized int available() {
        return size;
    }

    public synchronized void reset() {
        head = 0;
        size = 0;
    }

    /** Appends up to len samples; what does not fit is dropped. Returns the count stored. */
    public synchronized int put(short[] data, int len) {
        int n = Math.min(Math.min(len, data.length), buffer.length - size);
        for (int i = 0; i < n; i++) {
            buffer[(head + size + i) % buffer.length] = data[i];
        }
        size += n;
        return n;
    }

    /** Moves up to len of the oldest samples into out. Returns the count taken. */
    public synchronized int take(short[] out, int len) {
        int n = Math.min(Math.min(len, out.length), size);
        for (int i = 0; i < n; i++) {
            out[i] = buffer[(head + i) % buffer.length];
        }
        head = (head + n) % buffer.length;
        size -= n;
        return n;
    }
}
