/*
 * Runnable that logs "delete all profileIds" and then calls d_2.access$7100 with an empty string,
 * its callback and the code 3.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class g_2
  implements Runnable
{
  final d_2 b;
  final IPushRequestCallback a;
  
  g_2(d_2 paramManager, IPushRequestCallback paramIPushRequestCallback)
  {
    this.b = paramManager;
    this.a = paramIPushRequestCallback;
  }
  
  public final void run()
  {
    u.b("delete all profileIds");
    d_2.access$7100(this.b, "", this.a, 3);
  }
}
