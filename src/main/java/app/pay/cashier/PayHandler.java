/*
 * Android Handler that turns a RespBean arriving in msg.obj into a health-pay PayResult. It passes
 * that result first to PayManager's global callback, then to the one-shot pending callback.
 * PayManager installs a new instance with JktPayApi.setHandler just before it calls JktPayApi.pay.
 */
package app.pay.cashier;

import android.os.Handler;
import android.os.Message;

import com.fenbetor.taltalio.bean.PayResult;
import com.fenbetor.ylzpayment.sdk.bean.RespBean;

class PayHandler extends Handler {
    final PayManager owner;

    PayHandler(PayManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj == null) {
            return;
        }
        // Messages without a RespBean object are dropped, so no callback fires for them.
        if (!(msg.obj instanceof RespBean)) {
            return;
        }
        RespBean respBean = ((RespBean) msg.obj);
        PayResult result = new PayResult();
        result.setCode(respBean.getCode());
        result.setMessage(respBean.getMessage());
        result.setSuccess(respBean.getSuccess());
        result.setPayType("健康通支付");
        LogUtil2.logDebug("PayMan健康通支付结果：" + result.getMessage());

        if (PayManager.sCallback != null) {
            PayManager.sCallback.onResult(result);
        }
        // This runs after the global callback, and notifyPendingCallback clears the pending
        // callback after its single use.
        owner.notifyPendingCallback(result);
    }
}
