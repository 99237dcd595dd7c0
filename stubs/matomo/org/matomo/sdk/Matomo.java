package org.matomo.sdk;
import android.content.Context;
public class Matomo { public static Matomo getInstance(Context c) { return new Matomo(); } }
