// Stand-in for the GeTui push SDK (not served); no push server: the client ID is made on the device.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
  private static final PushManager instance = new PushManager();
  private String clientId;

  public static PushManager getInstance() {
    return instance;
  }

  public void initialize(Context context) {
    clientId = UUID.randomUUID().toString();
  }

  public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    try {
      service.newInstance().onReceiveClientId(context, clientId);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
