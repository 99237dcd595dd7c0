// Stand-in for the fir.im crash SDK (im.fir.sdk): nothing is collected or sent.
package im.fir.sdk;

import android.content.Context;

public class FIR {
    public static void init(Context context) {
    }
}
