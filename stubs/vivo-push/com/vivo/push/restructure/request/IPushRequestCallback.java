// Stand-in for the vivo push SDK (com.vivo.push): the caller's callback for a push request.
package com.vivo.push.restructure.request;

public interface IPushRequestCallback {
}
