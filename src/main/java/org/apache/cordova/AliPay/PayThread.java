/*
 * Runs a single Alipay order. payThreadMethod starts a worker thread that calls the blocking payV2
 * and posts the result map to mHandler. The handler stores the result status in
 * PayEntrance.payResultCode and shows a toast. The activity field is set before the thread starts,
 * so the handler has a context for the toast.
 */
package org.apache.cordova.AliPay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.apache.cordova.CordovaActivity;

public class PayThread extends FragmentActivity{
    private CordovaActivity activity;

    /**
     * handleMessage ignores msg.what and casts msg.obj to a result map, so it must only receive
     * messages posted by payRunnable.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            PayEntrance.payResultCode = resultStatus;
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void payThreadMethod(final CordovaActivity cordovaActivity, final String orderInfo) {
        activity = cordovaActivity;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(cordovaActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 200;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // payV2 waits until the user finishes paying, so it is kept off the calling thread; a new
        // thread is created on each call.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
