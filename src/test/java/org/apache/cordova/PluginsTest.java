/*
 * Robolectric tests that call plugins through a CordovaActivity's plugin manager, capture what
 * they send back, and check toasts, started activities and the client ID.
 */
package org.apache.cordova;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.apache.cordova.AliPay.H5PayDemoActivity;
import org.apache.cordova.getui.GeTuiIntentService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
  /**
   * Field initializers run per test instance, so each test gets its own activity, loaded launch
   * URL and callback.
   */
  CordovaActivity activity = Robolectric.buildActivity(CordovaActivity.class).create().get();
  {
    activity.loadUrl(activity.launchUrl);
  }
  PluginResult result;
  /**
   * Only the most recent PluginResult is kept; each send overwrites the previous one.
   */
  CallbackContext callback = new CallbackContext("1", null) {
    public void sendPluginResult(PluginResult pluginResult) {
      result = pluginResult;
    }
  };

  /**
   * Returns execute's boolean, which says whether the plugin handled the action.
   */
  boolean run(String plugin, String action, String args) throws Exception {
    return activity.appView.getPluginManager().getPlugin(plugin).execute(action, args, callback);
  }

  @Test
  public void nativePayHandsOnTheSdkResult() throws Exception {
    assertTrue(run("PayEntrance", "NativePay", "[{payInfo:'order'}]"));
    // Polls up to 100 times at 100 ms, idling the main looper so posted work can show its toast.
    for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    assertTrue(run("PayEntrance", "PayResult", "[]"));
    // Needs at least two digits with a nonzero lead, e.g. "4000" matches but "0" or "7" do not.
    assertTrue(result.getStrMessage().matches("[1-9]\\d+"));
    run("PayEntrance", "NativePay", "[{}]");
    assertEquals("调取支付失败", result.getStrMessage());
    assertFalse(run("PayEntrance", "Other", "[]"));
  }

  @Test
  public void h5PayOpensTheUrl() throws Exception {
    assertTrue(run("PayEntrance", "H5Pay", "[{payUrl:'https://pay.test/h5'}]"));
    // The intent the plugin started builds H5PayDemoActivity, whose content view's first child is
    // its WebView.
    ViewGroup content = Robolectric.buildActivity(H5PayDemoActivity.class, shadowOf(activity).getNextStartedActivity()).create().get().findViewById(android.R.id.content);
    assertEquals("https://pay.test/h5", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
  }

  @Test
  public void pushAnswersTheReceivedClientId() throws Exception {
    run("ClientId", "push", "[]");
    // The client ID must already be set, and the push action must answer with that same value.
    assertNotNull(GeTuiIntentService.clientId);
    assertEquals(GeTuiIntentService.clientId, result.getStrMessage());
  }
}
