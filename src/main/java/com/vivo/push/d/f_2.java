/*
 * Runnable that logs "delete profileId" and then hands the manager, its stored string and
 * callback, and the code 2 to d_2.access$7100.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class f_2
  implements Runnable
{
  final d_2 c;
  final String a;
  final IPushRequestCallback b;
  
  f_2(d_2 paramManager, String paramString, IPushRequestCallback paramIPushRequestCallback)
  {
    this.c = paramManager;
    this.a = paramString;
    this.b = paramIPushRequestCallback;
  }
  
  public final void run()
  {
    u.b("delete profileId");
    d_2.access$7100(this.c, this.a, this.b, 2);
  }
}
