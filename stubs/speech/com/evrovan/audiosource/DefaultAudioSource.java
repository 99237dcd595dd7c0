// Stand-in for the speech SDK's audio source (com.evrovan.audiosource): there is no microphone, so a run ends at once with an error and no audio.
package com.evrovan.audiosource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultAudioSource implements IAudioSource {
    public static final int STATUS_ERROR = -1;
    private final List<IAudioSourceListener> listeners = new CopyOnWriteArrayList<>();

    public DefaultAudioSource(AudioRecordDataProviderFactory factory) {
    }

    @Override
    public void addAudioSourceListener(IAudioSourceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeAudioSourceListener(IAudioSourceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void stop() {
    }

    @Override
    public void run() {
        IOException noMicrophone = new IOException("no microphone");
        for (IAudioSourceListener l : listeners) {
            l.onEnd(this, STATUS_ERROR, noMicrophone, 0);
        }
    }
}
