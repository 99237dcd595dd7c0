// Stand-in for the speech SDK's audio source (com.evrovan.audiosource): where recordings would read the microphone from.
package com.evrovan.audiosource;

import android.content.Context;

public class AudioRecordDataProviderFactory {
    public AudioRecordDataProviderFactory(Context context) {
    }
}
