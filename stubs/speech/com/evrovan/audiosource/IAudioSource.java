// Stand-in for the speech SDK's audio source (com.evrovan.audiosource): a recording that runs on its own thread.
package com.evrovan.audiosource;

public interface IAudioSource extends Runnable {
    void addAudioSourceListener(IAudioSourceListener listener);

    void removeAudioSourceListener(IAudioSourceListener listener);

    void stop();
}
