/*
 * Handler that turns payment-result messages into PayResult objects and delivers them through
 * PayManager's static sCallback and through owner.notifyPendingCallback. Every message first
 * dismisses the owner's dialog. Message 101 carries a map with "result" and "resultStatus"
 * entries, and the status string selects the code, message and success flag. Message 102 reports
 * missing parameters with code 6005, and other message codes only dismiss the dialog.
 */
package app.pay.cashier;

import android.os.Handler;
import android.os.Message;

import com.fenbetor.taltalio.bean.PayResult;

import java.util.Map;

/**
 * Created with the no-argument Handler constructor, so handleMessage runs on the looper of the
 * thread that constructs it.
 */
class PayResultHandler extends Handler {
    final PayManager owner;

    PayResultHandler(PayManager owner) {
        this.owner=owner;
    }

    @Override
    public void handleMessage(Message msg) {
        PayResult payResult = null;
        Object obj = msg.obj;
        // This runs before the switch, so the dialog is dismissed even for an unknown message code
        // or when no callback is set.
        owner.dismissDialog();
        switch (msg.what) {
            case 101:
                LogUtil2.logDebug("PayMan获取支付宝支付结果");
                // With neither callback set, the result is dropped and notifyPendingCallback is never
                // called.
                if (PayManager.sCallback == null && PayManager.sPendingCallback == null) {
                    return;
                }
                // Built only after the callback check above, so no result object is created when
                // nothing would receive it.
                payResult = new PayResult();
                // A null obj also fails instanceof, so anything that is not a Map falls to the
                // else branch below with code 6004.
                if (obj != null && obj instanceof Map) {
                    Map map = (Map) obj;
                    // The raw "result" value is stored as it is, whatever its type.
                    payResult.setResult(map.get("result"));
                    // The status has to be a String for this cast; the branches below compare it
                    // against fixed codes with equals.
                    String resultStatus = (String) map.get("resultStatus");
                    if (resultStatus != null) {
                        // Only status 9000 sets success to true; every other branch, including
                        // 8000, reports failure.
                        if (resultStatus.equals("9000")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果9000");
                            payResult.setResultCode(9000);
                            payResult.setMessage("支付成功");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(true);
                        } else if (resultStatus.equals("8000")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果8000");
                            payResult.setResultCode(8000);
                            payResult.setMessage("支付正在处理中");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        } else if (resultStatus.equals("4000")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果4000");
                            payResult.setResultCode(4000);
                            payResult.setMessage("支付失败");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        } else if (resultStatus.equals("6001")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果6001");
                            payResult.setResultCode(6001);
                            payResult.setMessage("取消支付");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        } else if (resultStatus.equals("6002")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果6002");
                            payResult.setResultCode(6002);
                            payResult.setMessage("链接出错");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        } else if (resultStatus.equals("6004")) {
                            LogUtil2.logDebug("PayMan支付宝支付结果6004");
                            payResult.setResultCode(6004);
                            payResult.setMessage("支付结果未知");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        } else {
                            LogUtil2.logDebug("PayMan支付宝支付结果未知");
                            payResult.setResultCode(6006);
                            payResult.setMessage("支付错误");
                            payResult.setPayType("支付宝支付");
                            payResult.setSuccess(false);
                        }
                    } else {
                        LogUtil2.logDebug("PayMan支付宝支付结果未知");
                        payResult.setResultCode(6004);
                        payResult.setMessage("没有获取到返回结果");
                        payResult.setPayType("支付宝支付");
                        payResult.setSuccess(false);
                    }
                } else {
                    // This uses the same code 6004 as a missing status but a different message, so
                    // callers cannot tell the two cases apart by code alone.
                    LogUtil2.logDebug("PayMan支付宝支付结果未知");
                    payResult = PayManager.buildPayResult(6004, "没有返回数据", "支付宝支付");
                }
                // sCallback gets the result directly, while notifyPendingCallback runs every time,
                // whichever callback is set.
                if (PayManager.sCallback != null) {
                    PayManager.sCallback.onResult(payResult);
                }
                owner.notifyPendingCallback(payResult);
                break;
            case 102:
                LogUtil2.logDebug("PayMan支付宝支付，参数不全");
                // Here sCallback and notifyPendingCallback each get their own result object, and
                // notifyPendingCallback runs only when sPendingCallback is set, unlike message 101.
                if (PayManager.sCallback != null) {
                    payResult = PayManager.buildPayResult(6005, "参数不全", "支付宝支付");
                    PayManager.sCallback.onResult(payResult);
                }
                if (PayManager.sPendingCallback != null) {
                    payResult = PayManager.buildPayResult(6005, "参数不全", "支付宝支付");
                    owner.notifyPendingCallback(payResult);
                }
                break;

            // Unknown codes do nothing beyond the dialog dismissal above.
            default:
                break;
        }
    }
}
