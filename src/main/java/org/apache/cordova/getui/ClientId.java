/*
 * Starts the Getui push service when the plugin loads and, for the push action, returns the client
 * id held in GeTuiIntentService.clientId.
 */
package org.apache.cordova.getui;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

import com.igexin.sdk.PushManager;

public class ClientId extends CordovaPlugin {
  @Override
  protected void pluginInitialize() {
    PushManager.getInstance().initialize(cordova.getActivity());
    PushManager.getInstance().registerPushIntentService(cordova.getActivity(), GeTuiIntentService.class);
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    String clientId = GeTuiIntentService.clientId;
    if (action.equals("push")) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, clientId));
    }
    // True for every action, including unknown ones; only push sends a result back.
    return true;
  }
}
