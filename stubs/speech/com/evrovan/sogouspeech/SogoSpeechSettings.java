// Stand-in for the speech SDK (com.evrovan.sogouspeech): the recognizer's settings (voice activity detection and wakeup both off).
package com.evrovan.sogouspeech;

public class SogoSpeechSettings {
    private static final SogoSpeechSettings INSTANCE = new SogoSpeechSettings();

    public boolean enableVad = false;
    public boolean needWakeup = false;

    public static SogoSpeechSettings shareInstance() {
        return INSTANCE;
    }

    public void setProperty(String key, Object value) {
        if ("wakeup.is.needed".equals(key) && value instanceof Boolean) needWakeup = (Boolean) value;
    }
}
