/*
 * Cordova plugin that starts payments. NativePay hands an order string to PayThread, which runs
 * the payment SDK on a background thread, while H5Pay opens H5PayDemoActivity with a URL. Neither
 * path answers the callback on success. The outcome lands in the static payResultCode, which the
 * page reads later with the PayResult action. Each payment resets that code to "0" first, so
 * PayResult returns "0" until a result arrives.
 */
package org.apache.cordova.AliPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class PayEntrance extends CordovaPlugin {

    public static CordovaWebView jpView;
    public static String payResultCode = "0";
    public static Activity jpActivity;


    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // Set again on every call so the static copy always follows the current activity.
        jpActivity = cordova.getActivity();

//调用原生支付
        if (action.equals("NativePay")) {
            payResultCode = "0";
            try {
                String payInfo = args.getJSONObject(0).getString("payInfo");


                PayThread payThread = new PayThread();
                payThread.payThreadMethod((CordovaActivity)cordova.getActivity(),payInfo);

            } catch (Exception e) {
                callbackContext.error("调取支付失败");
            }
//调用H5支付
        } else if (action.equals("H5Pay")) {
            payResultCode = "0";
            try {
                String payUrl = args.getJSONObject(0).getString("payUrl");

                Intent intent = new Intent(cordova.getActivity(), H5PayDemoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",payUrl);
                intent.putExtras(bundle);
                cordova.getActivity().startActivity(intent);

            } catch (Exception e) {
                callbackContext.error("调取支付失败");
            }

        }else if (action.equals("PayResult")) {
            callbackContext.success(payResultCode);
        }

        // True only for the three known action names; any other name gives false, which Cordova
        // treats as an unknown action.
        return action.matches("NativePay|H5Pay|PayResult");
    }

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {

        jpView = webView;

    }
}
