// Stand-in for the speech SDK's audio source (com.evrovan.audiosource): told when recording begins, of each audio package, and of the end.
package com.evrovan.audiosource;

public interface IAudioSourceListener {
    void onBegin(IAudioSource audioSource);

    void onNewData(IAudioSource audioSource, Object data, long packageId, long sampleIndex, int flag);

    void onEnd(IAudioSource audioSource, int status, Exception e, long sampleCount);
}
