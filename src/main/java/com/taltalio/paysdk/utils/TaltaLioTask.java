/*
 * Holds a single process-wide instance that stores SDK settings (debug flag, payment color,
 * default-success-page flag, WX app id) and starts payments. pay opens CashierActivity for a
 * charge number. payByChannel maps a channel code to one of three platform builders and launches
 * it with parameters flattened from the matching credential map. Both entry points store their
 * listener in ResultUtil's static fields and share the isPay flag, which a Timer clears one second
 * later. The platform callbacks reach the channel listener as code 9000 on success, 4000 on
 * failure and 6004 when the result map is absent or cannot be read.
 */
package com.taltalio.paysdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.ccb.ccbnetpay.platform.CcbPayAliPlatform;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.CcbPayWechatPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.google.gson.Gson;
import com.taltalio.paysdk.activity.CashierActivity;
import com.taltalio.paysdk.bean.CcbPayResult;
import com.taltalio.paysdk.bean.PayBean;
import com.taltalio.paysdk.net.StringUtil;
import com.taltalio.paysdk.net.UrlConstant;
import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;
import com.taltalio.paysdk.result.ResultUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TaltaLioTask {
    private static TaltaLioTask M_PAY_TASK = null;
    private boolean isUseDefaultSuccessPage;
    private String mWxAppid;
    private boolean mDebug;
    /**
     * Public and also settable, so callers may change it directly; it defaults to the parsed int
     * of the hex string.
     */
    public int paymentColor = Color.parseColor("#2fa1f2");
    private static Gson mGson;

    private TaltaLioTask() {}
    /**
     * The Gson instance is created in the same branch as the instance, so mGson is set whenever
     * getInstance has returned once; the callbacks below rely on it.
     */
    public static TaltaLioTask getInstance() {
        if (M_PAY_TASK == null) {
            M_PAY_TASK = new TaltaLioTask();
            mGson = new Gson();
        }
        return M_PAY_TASK;
    }

    public boolean getDebug() {
        return mDebug;
    }
    public void setDebug(boolean debug) {
        this.mDebug = debug;
    }

    public int getPaymentColor() {
        return paymentColor;
    }

    public void setPaymentColor(int paymentColor) {
        this.paymentColor = paymentColor;
    }

    public boolean isUseDefaultSuccessPage() {
        return isUseDefaultSuccessPage;
    }

    public void setUseDefaultSuccessPage(boolean useDefaultSuccessPage) {
        isUseDefaultSuccessPage = useDefaultSuccessPage;
    }

    public String getWxAppid() {
        return mWxAppid;
    }

    public void setWxAppid(String wxAppid) {
        mWxAppid = wxAppid;
    }

    /**
     * 一个支付防重复点击
     */
    boolean isPay;

    /***
     * 设置默认配置并打开收银台
     *
     * @param activity        activity
     * @param ylzCreateSign   充值单号
     * @param mCashierListener 回调
     */
    public void pay(Activity activity, String ylzCreateSign, PayResuleListener mCashierListener) {
        // The default config and the cashier listener are set before the duplicate-click check. A
        // call that is rejected inside the one-second window still replaces the listener that the
        // earlier payment will report to.
        UrlConstant.setDefaultConfig(activity);
        ResultUtil.mCashierListener = mCashierListener;
        //一个支付防重复点击
        if (isPay) {
            return;
        } else {
            isPay = true;
        }
        // One-shot task after 1000 ms; cancelling inside it ends the timer thread. isPay is shared
        // with payByChannel. Example: pay at 0 s, then payByChannel at 0.5 s returns without any
        // callback, while a call at 1.2 s proceeds.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                isPay = false;
            }
        }, 1000);

        PayLogs.d("发起支付 chargeNo:" + ylzCreateSign);
        Intent intent = new Intent(activity, CashierActivity.class);
        // The charge number is passed to CashierActivity under the extra key "chargeNo".
        intent.putExtra("chargeNo", ylzCreateSign);
        activity.startActivity(intent);
    }

    /**
     * 调起支付
     * @param activity
     * @param data
     * @param mChannelListener
     */
    public void payByChannel(Activity activity, PayBean data, PayResuleListener mChannelListener) {
        // As in pay, the channel listener is replaced before the guard. A rejected call returns
        // without notifying any listener.
        ResultUtil.mChannelListener = mChannelListener;
        //一个支付防重复点击
        if (isPay) {
            return;
        } else {
            isPay = true;
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                isPay = false;
            }
        }, 1000);

        // A null order or null credential reports 6005 and returns, but the one-second guard stays
        // armed.
        if (data == null){
            ResultUtil.setChannelErrorResult(6005, "订单信息为空","");
            return;
        }
        if (data.getCredential() == null){

            ResultUtil.setChannelErrorResult(6005, "订单信息为空","");
            return;
        }
        // -1 marks an unknown or unmapped channel. Example: "UP_APP" sets 8, which the second
        // switch sends to the 4000 branch, as it does for every code except 0, 1 and 2.
        int PayWay = -1;
        if (data.getChannel() != null) {
            switch (data.getChannel()) {
                case "UP_APP":
                    PayWay = 8;
                    break;
                case "UP_WAP":  //银联手机网页支付
                    PayWay = 5;
                    break;
                case "UP_WEB":  //银联网关支付
                    PayWay = 3;
                    break;
                case "WX_APP":  //微信支付
                    PayWay = 0;
                    break;
                case "WX_WAP":  //微信WAP支付
                    PayWay = 7;
                    break;
                case "JKT_APP":
                    PayWay = 4;
                    break;
                case "ICBC_APP":
                    PayWay = 9;
                    break;
                case "ALI_APP":  //支付宝支付
                    PayWay = 1;
                    break;
                case "ALI_WAP":  //支付宝WAP支付
                    PayWay = 6;
                    break;
                case "CCB_APP":  //龙支付
                    PayWay = 2;
                    break;
                default:
                    break;
            }
            // Only codes 0 (WX_APP), 1 (ALI_APP) and 2 (CCB_APP) launch a platform here. Any other
            // value reports 4000 to the channel listener.
            switch (PayWay) {
                case 0:
                    // Only the credential field matching the chosen channel is flattened. A null
                    // map becomes an empty string, which is still passed to the platform.
                    payByWx(activity, getCcbParamsStr(data.getCredential().getWX_APP()));
                    break;
                case 1:
                    payAli(activity,getCcbParamsStr(data.getCredential().getALI_APP()));
                    break;
                case 2:
                    payByCcb(activity, getCcbParamsStr(data.getCredential().getCCB_APP()));
                    break;
                default:
                    ResultUtil.setChannelErrorResult(4000, "不支持的支付渠道", "");
                    break;
            }
        } else {
            // A null channel reports the same 4000 error as an unsupported one.
            ResultUtil.setChannelErrorResult(4000, "不支持的支付渠道", "");
        }
    }

    /**
     * 微信  支付方法封装
     * @param activity
     * @param params
     */
    private void payByWx(Activity activity, String params) {
        // Initialised with whatever setWxAppid stored, which is null if it was never called.
        CCBWXPayAPI.getInstance().init(activity, TaltaLioTask.getInstance().getWxAppid());
        new CcbPayWechatPlatform.Builder().setActivity(activity).setListener(
                new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> m) {
                        if(m!=null) {
                            PayLogs.d(mGson.toJson(m));
                            // The map is turned into JSON and parsed back so that Gson fills
                            // CcbPayResult by matching keys to field names.
                            CcbPayResult bean = mGson.fromJson(mGson.toJson(m), CcbPayResult.class);
                            if (bean == null) {
                                ResultUtil.setChannelErrorResult(6004, "支付结果未知","微信支付");
                                return;
                            }
                            // SUCCESS counts as paid when it is "true" or "Y" in any case. Any
                            // other value, null included, reports 4000 with ERRORMSG. Success goes
                            // out as code 9000 with success set.
                            if ("true".equalsIgnoreCase(bean.getSUCCESS()) || "Y".equalsIgnoreCase(bean.getSUCCESS())) {
                                // The error-bean helper is reused to build the success bean with
                                // code 9000, and success is then set to true. The RespBean
                                // overload passes it unchanged to the channel listener.
                                RespBean paid = ResultUtil.getErrRespBean(9000, "支付成功","微信支付");
                                paid.setSuccess(true);
                                ResultUtil.setChannelErrorResult(paid);
                            } else {
                                ResultUtil.setChannelErrorResult(4000, bean.getERRORMSG(),"微信支付");
                            }
                        }else {
                            ResultUtil.setChannelErrorResult(6004, "支付结果未知","微信支付");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        PayLogs.d(errMsg);
                        // The platform's failure text is passed on as the message with code 4000.
                        ResultUtil.setChannelErrorResult(4000, errMsg,"微信支付");
                    }
                })
                .setParams(params)
                .build()
                .pay();
    }

    /**
     * 龙支付 支付方法封装
     * @param activity
     * @param params
     */
    private void payByCcb(Activity activity, String params) {
        // Result handling matches the WX_APP path; this builder also sets the APP_OR_H5_PAY pay
        // style.
        new CcbPayPlatform.Builder().setActivity(activity).setListener(
                new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> m) {
                        if(m!=null) {
                            PayLogs.d(mGson.toJson(m));
                            CcbPayResult bean = mGson.fromJson(mGson.toJson(m), CcbPayResult.class);
                            if (bean == null) {
                                ResultUtil.setChannelErrorResult(6004, "支付结果未知","龙支付");
                                return;
                            }
                            if ("true".equalsIgnoreCase(bean.getSUCCESS()) || "Y".equalsIgnoreCase(bean.getSUCCESS())) {
                                RespBean paid = ResultUtil.getErrRespBean(9000, "支付成功","龙支付");
                                paid.setSuccess(true);
                                ResultUtil.setChannelErrorResult(paid);
                            } else {
                                ResultUtil.setChannelErrorResult(4000, bean.getERRORMSG(),"龙支付");
                            }
                        }else {
                            ResultUtil.setChannelErrorResult(6004, "支付结果未知","龙支付");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        PayLogs.d(errMsg);
                        ResultUtil.setChannelErrorResult(4000, errMsg,"龙支付");
                    }
                })
                .setParams(params)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()
                .pay();
    }

    /**
     * 支付宝 支付方法封装
     * @param activity
     * @param params
     */
    private void payAli(Activity activity, String params) {
        // Result handling matches the WX_APP path, and no pay style is set.
        new CcbPayAliPlatform.Builder().setActivity(activity).setListener(
                new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> m) {
                        if(m!=null) {
                            PayLogs.d(mGson.toJson(m));
                            CcbPayResult bean = mGson.fromJson(mGson.toJson(m), CcbPayResult.class);
                            if (bean == null) {
                                ResultUtil.setChannelErrorResult(6004, "支付结果未知","支付宝支付");
                                return;
                            }
                            if ("true".equalsIgnoreCase(bean.getSUCCESS()) || "Y".equalsIgnoreCase(bean.getSUCCESS())) {
                                RespBean paid = ResultUtil.getErrRespBean(9000, "支付成功","支付宝支付");
                                paid.setSuccess(true);
                                ResultUtil.setChannelErrorResult(paid);
                            } else {
                                ResultUtil.setChannelErrorResult(4000, bean.getERRORMSG(),"支付宝支付");
                            }
                        }else {
                            ResultUtil.setChannelErrorResult(6004, "支付结果未知","支付宝支付");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        PayLogs.d(errMsg);
                        ResultUtil.setChannelErrorResult(4000, errMsg,"支付宝支付");
                    }
                })
                .setParams(params)
                .build()
                .pay();
    }

    /**
     * 格式化 龙支付 参数
     *
     * @param params
     * @return
     */
    public static String getCcbParamsStr(Map<String, Object> params) {
        // A null map gives an empty string, not null, so callers always receive a string.
        if (params == null) {
            return "";
        }
        StringBuilder strParams = new StringBuilder();
        // Each entry becomes key=value&, and values that StringUtil.isEmpty accepts become key=&.
        // The trailing & is kept and the order follows the map's iteration. Example: an ordered
        // map {a=1, b=""} yields "a=1&b=&".
        for (Map.Entry<String, Object> paramsEntry : params.entrySet()) {
            if (!StringUtil.isEmpty(paramsEntry.getValue())) {
                strParams.append(paramsEntry.getKey() + "=" + paramsEntry.getValue() + "&");
            } else {
                strParams.append(paramsEntry.getKey() + "=" + "&");
            }
        }
        // The full parameter string is written to PayLogs before it is returned.
        PayLogs.d( strParams.toString());
        return strParams.toString();
    }
}
