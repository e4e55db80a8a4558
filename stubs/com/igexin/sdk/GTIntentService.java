// Stand-in for the GeTui push SDK's service base class (not served).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public abstract void onReceiveClientId(Context context, String clientid);
}
