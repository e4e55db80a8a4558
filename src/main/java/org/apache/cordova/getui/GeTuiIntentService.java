/*
 * Stores each client ID delivered to this service in a static field, so other code can read the
 * latest one.
 */
package org.apache.cordova.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;

public class GeTuiIntentService extends GTIntentService {
  public static String clientId;

  @Override
  public void onReceiveClientId(Context context, String clientid) {
    clientId = clientid;
  }
}
