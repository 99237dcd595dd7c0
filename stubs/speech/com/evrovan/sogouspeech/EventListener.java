// Stand-in for the speech SDK (com.evrovan.sogouspeech): told the recognizer's events and errors.
package com.evrovan.sogouspeech;

public interface EventListener {
    void onEvent(String eventName, String param, byte[] data, int offset, int length, Object extra);

    void onError(String errorDomain, int errorCode, String errorDescription, Object extra);
}
