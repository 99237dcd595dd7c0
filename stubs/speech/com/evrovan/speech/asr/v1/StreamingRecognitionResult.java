// Stand-in for the speech SDK's recognition result (com.evrovan.speech.asr.v1); no recognition runs, so none is made.
package com.evrovan.speech.asr.v1;

public class StreamingRecognitionResult {
}
