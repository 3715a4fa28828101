package app.jkt.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.fenbetor.ylzpayment.sdk.bean.RespBean;

import org.json.JSONObject;

/**
 * Stand-in for the JKT (健康通) pay SDK (app.jkt.pay.JktPayApi), which cannot be had here. Billing:
 * it answers unpaid. pay() reaches no JKT service: it posts a failed RespBean (code 4000) to the
 * handler set with setHandler.
 */
public class JktPayApi {
    private static Handler sHandler;

    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    public static void pay(Activity activity, JSONObject order, String arg1, String arg2, String arg3) {
        if (sHandler == null) {
            return;
        }
        RespBean resp = new RespBean();
        resp.setCode(4000);
        resp.setMessage("支付未完成");
        resp.setSuccess(false);
        Message msg = sHandler.obtainMessage();
        msg.obj = resp;
        sHandler.sendMessage(msg);
    }
}
