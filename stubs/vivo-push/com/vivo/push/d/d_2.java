// Stand-in for the vivo push SDK (com.vivo.push): the profile-id manager the app's tasks call; with no push service, requests are dropped.
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;

final class d_2 {
    static void access$7100(d_2 manager, String profileId, IPushRequestCallback callback, int operation) {
    }
}
