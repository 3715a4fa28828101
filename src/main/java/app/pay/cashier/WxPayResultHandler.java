/*
 * Receives WeChat's payment response for an activity and turns it into a PayResult delivered
 * through PayManager's callbacks. The constructor builds an IWXAPI with the app id that
 * payWithWeChatApp stored in SharedValues.value and at once passes the activity's intent to it;
 * handleIntent does the same again. onResp dismisses the loading dialog, runs the optional
 * WxPayCallback, maps the error code, then notifies sCallback and the one-shot pending callback.
 */
package app.pay.cashier;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenbetor.taltalio.bean.PayResult;

public class WxPayResultHandler implements IWXAPIEventHandler {

    private Activity activity;
    private IWXAPI api;
    private WxPayCallback callback;

    public interface WxPayCallback {
        void onPayResp();
    }

    public WxPayResultHandler(Activity activity, WxPayCallback paycallback) {
        this.callback = paycallback;
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(this.activity, SharedValues.value);
        api.handleIntent(activity.getIntent(), this);
    }

    public void handleIntent(){
        api.handleIntent(activity.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //这里的req一般是微信终端向应用请求数据的请求，应用向微信发送请求不会收到该请求，此项不需要处理
    }

    @Override
    public void onResp(BaseResp resp) {
        // getInstance creates a new manager when none exists; its dialog is then null and
        // dismissDialog does nothing.
        PayManager manager = PayManager.getInstance();
        manager.dismissDialog();
        // 设置一个回调
        if (callback != null){
            // Runs before any PayResult is delivered.
            callback.onPayResp();
        }
        PayResult result = new PayResult();
        if (resp != null){
            // Message, data and openId are set first; each branch below then overwrites the
            // message.
            result.setMessage(resp.errStr);
            result.setData(resp);
            result.setOpenId(resp.openId);

            // ERR_OK becomes success with 9000, auth denied becomes 6003, user cancel becomes
            // 6001, and any other code becomes 6006. For 6006, the message joins errStr, errCode
            // and openId.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result.setSuccess(true);
                    result.setCode(9000);
                    result.setPayType("微信支付");
                    result.setMessage("支付成功");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result.setSuccess(false);
                    result.setCode(6003);
                    result.setPayType("微信支付");
                    result.setMessage("授权失败");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result.setSuccess(false);
                    result.setCode(6001);
                    result.setPayType("微信支付");
                    result.setMessage("取消成功");
                    break;
                default:
                    String errMsg = "onResp  errStr" + resp.errStr + "  errcode:" + resp.errCode + "  openid:" + resp.openId;
                    result.setSuccess(false);
                    result.setCode(6006);
                    result.setPayType("微信支付");
                    result.setMessage(errMsg);
                    break;
            }
        }else {
            // A null response is reported as 6004 with empty data and openId.
            result.setCode(6004);
            result.setMessage("没有获取到返回结果");
            result.setPayType("微信支付");
            result.setData(null);
            result.setOpenId("");
            result.setSuccess(false);
        }

        if (manager.getCallback()!=null){
            manager.getCallback().onResult(result);
        }
        // The pending callback is notified after the global one and is cleared after this use.
        manager.notifyPendingCallback(result);
    }
}
