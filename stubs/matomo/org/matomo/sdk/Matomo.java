// Stand-in for the Matomo SDK (org.matomo.sdk): the SDK instance; nothing is sent.
package org.matomo.sdk;
import android.content.Context;
public class Matomo { public static Matomo getInstance(Context c) { return new Matomo(); } }
