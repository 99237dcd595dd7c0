/*
 * Checks the toast the connectivity receiver shows, using only a broadcast and the active network.
 * Each change replaces ConnectivityManager's active network on its Robolectric shadow, sends
 * CONNECTIVITY_ACTION to the manifest-registered receiver, and then runs the main looper. One test
 * walks through three states: no network, a connected Wi-Fi and a disconnected mobile network.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The connectivity receiver, registered in the manifest: it tells the user what the network became. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

    private static void change(NetworkInfo info) {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver can only see what ConnectivityManager reports, so the network has to be set
        // before the broadcast goes out.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper. Without idling, the receiver would not
        // have run, and the latest toast would still be the previous one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostNetworkIsToldAndWifiNamed() {
        // A null active network counts as lost.
        change(null);
        assertEquals("网络已经断开", ShadowToast.getTextOfLatestToast());
        change(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("链接wifi", ShadowToast.getTextOfLatestToast());
        // A mobile network that is present but not connected gets the same lost-network text as a
        // null one, so the connection state is what decides the toast.
        change(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        assertEquals("网络已经断开", ShadowToast.getTextOfLatestToast());
    }
}
