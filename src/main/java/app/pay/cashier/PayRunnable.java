/*
 * Background job that takes the Alipay order string from the shared pay data, runs the blocking
 * Alipay SDK call, and reports the outcome only as a message to PayManager's handler.
 */
package app.pay.cashier;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.fenbetor.taltalio.bean.PayCredential;

import java.util.Map;

/**
 * Runs on its own thread, started by payWithAlipay, because PayTask.payV2 blocks until the Alipay
 * flow ends. Outcomes are never returned; they are only posted to manager.handler.
 */
class PayRunnable implements Runnable{
    private final Activity activity;
    final PayManager manager;

    PayRunnable(PayManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 用支付凭证中的支付宝订单串直接调起支付宝SDK，结果交给handler处理
        if (PayManager.sPayBean == null){
            // A missing bean, credential or order string all produce the same what 102 message
            // with no object, so the handler cannot tell these cases apart.
            Message _msg = manager.handler.obtainMessage();
            _msg.what = 102;
            manager.handler.sendMessage(_msg);
            return;
        }
        PayCredential credential =  PayManager.sPayBean.getCredential();
        if (credential == null){
            Message _msg = manager.handler.obtainMessage();
            _msg.what = 102;
            manager.handler.sendMessage(_msg);
            return;
        }
        Object aliApp = credential.getAliApp();

        // aliApp must be a non-empty String; any other type, or "", counts as missing.
        if (aliApp == null || !(aliApp instanceof String)){
            Message _msg = manager.handler.obtainMessage();
            _msg.what = 102;
            manager.handler.sendMessage(_msg);
            return;
        }
        String rsa2s = (String) aliApp;
        if (TextUtils.isEmpty(rsa2s)){
            Message _msg = manager.handler.obtainMessage();
            _msg.what = 102;
            manager.handler.sendMessage(_msg);
            return;
        }
        LogUtil2.logDebug("PayMan开始支付宝支付");
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(rsa2s, false);

        // obtainMessage targets manager.handler, so the result map is handled on that handler's
        // looper thread, not on this worker thread.
        Message msg = manager.handler.obtainMessage();
        msg.obj = result;
        msg.what = 101;
        manager.handler.sendMessage(msg);
    }
}
