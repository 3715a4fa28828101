/*
 * Singleton that routes one payment to a channel-specific flow and reports the outcome as
 * PayResult callbacks. refreshData parses the server's JSON into the shared static sPayBean.
 * callPay then reads its channel and opens a WebActivity for form or URL payments, launches
 * WeChat, runs Alipay on a background thread, or starts the JktPayApi flow. Results reach callers
 * through the long-lived sCallback set by notifyResult and through the one-shot sPendingCallback
 * passed to callPay. Call getInstance before refreshData, because refreshData returns sInstance,
 * which is null until then.
 */
package app.pay.cashier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenbetor.taltalio.activity.WebActivity;
import com.fenbetor.taltalio.activity.TaltalioActivity;
import com.fenbetor.taltalio.bean.PayBean;
import com.fenbetor.taltalio.bean.PayCredential;
import com.fenbetor.taltalio.bean.PayResult;
import com.fenbetor.ylzpayment.sdk.view.dialog.LoadingDialog;
import app.jkt.pay.JktPayApi;
import app.pay.callback.ResultCallback;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    //支付接口，唯一对象
    private static PayManager sInstance = null;
    //回调接口
    private static ResultCallback sPayResult;
    /**
     * Stays set until notifyResult replaces it; PayHandler and WxPayResultHandler read it directly
     * to deliver asynchronous results.
     */
    public static PayCallback sCallback;
    //当前的activity实例
    public static TaltalioActivity sActivity;
    //支付数据
    static final PayBean sPayBean = new PayBean();
    //等待调用方传递进来的回调函数
    static PayCallback sPendingCallback;
    //是否可以取消：2秒之内不可以取消，2秒之后可以取消
    static boolean sCanCancel = true;
    //所有支付共用的计时器线程
    private static final Timer sCancelTimer = new Timer(true);

    //支付等待框
    LoadingDialog dialog;
    //用于处理阿里支付结果的handler
    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);

    public static void setActivity(TaltalioActivity taltalioActivity){
        sActivity = taltalioActivity;
    }
    /**
     * 回调方法，支付结果返回时调用该方法，通知调用方
     *
     */
    public interface PayCallback{
        void onResult(PayResult result);
    }

    /**
     * 私有构造器
     */
    private PayManager(){

    }

    public static ResultCallback getPayResult(){
        return sPayResult;
    }

    /**
     * 获取该类实例对象
     *
     * @return 返回该类实例对象
     */
    public static PayManager getInstance(){
        if(sInstance==null){
            sInstance = new PayManager();
        }
        LogUtil2.logDebug("PayMan获取对象");
        return sInstance;
    }

    public PayCallback getCallback(){
        return sCallback;
    }

    /**
     * 银联表单支付，webview显示表单
     *
     */
    private void payWithForm(Activity activity){
        // The HTML travels as the "data" extra; when it is null, WebActivity starts with no extra
        // at all.
        LogUtil2.logDebug("PayMan银联表单支付，表单为："+sPayBean.getHtml());
        Intent data = new Intent(activity, WebActivity.class);
        if (sPayBean.getHtml() != null){
            data.putExtra("data", sPayBean.getHtml());
        }
        activity.startActivity(data);
    }

    /**
     * 拿到支付数据后，直接使用webview打开后台给的默认链接
     *
     */
    private void payWithDefaultUrl(Activity activity){
        // The link travels as the "url" extra and is left out when null.
        LogUtil2.logDebug("PayMan默认支付，使用链接："+sPayBean.getDirectUrl());
        Intent data = new Intent(activity, WebActivity.class);
        if (sPayBean.getDirectUrl() != null){
            data.putExtra("url", sPayBean.getDirectUrl());
        }
        activity.startActivity(data);
    }

    /**
     * 阿里我的支付
     *
     */
    private void payWithAlipay(Activity activity) {
        // 必须异步调用
        Thread payThread = new Thread(new PayRunnable(this, activity));
        // PayTask.payV2 blocks until the Alipay flow ends, so the call runs on a new thread and
        // the outcome comes back through handler.
        payThread.start();
    }

    /**
     * 刷新支付数据
     *
     * @param payData 支付数据JSON字符串
     */
    public static PayManager refreshData(String payData){
        // clear runs first, so invalid JSON makes the JSONObject constructor throw, leaves
        // sPayBean empty, and only prints the error. A later callPay then falls through to
        // payWithUrlOrForm and reports 6005.
        try {
            LogUtil2.logDebug("PayMan刷新数据，数据为："+payData);
            sPayBean.clear();
            sPayBean.parse(new JSONObject(payData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sInstance;
    }

    /**
     * 微信我的支付
     *
     */
    private void payWithWeChatApp(Context context) {
        if (sPayBean == null){
            LogUtil2.logDebug("PayMan微信支付参数不全");
            if (sCallback != null){
                sCallback.onResult(buildPayResult(6005, "参数不全", "微信支付"));
            }
            if (sPendingCallback != null) {
                notifyPendingCallback(buildPayResult(6005, "参数不全", "微信支付"));
            }
            return;
        }

        // Each of the three checks below reports code 6005 to both callbacks and stops, so the
        // WeChat app is not launched.
        PayCredential credential =  sPayBean.getCredential();
        if (credential == null){
            LogUtil2.logDebug("PayMan微信支付参数不全");
            if (sCallback != null){
                sCallback.onResult(buildPayResult(6005, "参数不全", "微信支付"));
            }
            if (sPendingCallback != null) {
                notifyPendingCallback(buildPayResult(6005, "参数不全", "微信支付"));
            }
            return;
        }
        Object wxApp = credential.getWxApp();
        // wxApp must be a JSONObject; a String or any other type counts as missing parameters.
        if (wxApp == null || !(wxApp instanceof JSONObject)){
            LogUtil2.logDebug("PayMan微信支付参数不全");
            if (sCallback != null){
                sCallback.onResult(buildPayResult(6005, "参数不全", "微信支付"));
            }
            if (sPendingCallback != null) {
                notifyPendingCallback(buildPayResult(6005, "参数不全", "微信支付"));
            }
            return;
        }
        LogUtil2.logDebug("PayMan开始微信支付");
        JSONObject wxData = (JSONObject) wxApp;
        // The API is created without an app id and registered with the id from the credential just
        // below.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(wxData.optString("appid"));
        // WxPayResultHandler later builds its IWXAPI with this stored app id when WeChat hands the
        // response back.
        SharedValues.value=wxData.optString("appid");
        PayReq payReq = new PayReq();
        payReq.appId = wxData.optString("appid");
        payReq.partnerId = wxData.optString("partnerid");
        payReq.prepayId = wxData.optString("prepayid");
        payReq.packageValue = wxData.optString("package");
        payReq.nonceStr = wxData.optString("nonceStr");
        payReq.timeStamp = wxData.optString("timeStamp");
        payReq.sign = wxData.optString("sign");

        // Only a failed send is reported here, as 6009. A successful send reports nothing yet,
        // because the outcome arrives later in WxPayResultHandler.onResp.
        if (!api.sendReq(payReq)){
            LogUtil2.logDebug("PayMan发起微信支付失败");
            if (sCallback != null){
                sCallback.onResult(buildPayResult(6009, "微信支付失败", "微信支付"));
            }
            if (sPendingCallback != null){
                notifyPendingCallback(buildPayResult(6009, "微信支付失败", "微信支付"));
            }
        }
    }

    /**
     * Same validation as the WeChat path, but the credential is read with getJktApp. Any
     * exception, including one thrown inside JktPayApi.pay, is reported as code 8888.
     */
    private void payWithHealthPay(Activity activity) {
        try {
            if (sPayBean == null) {
                LogUtil2.logDebug("PayMan健康通支付参数不全");
                if (sCallback != null) {
                    sCallback.onResult(buildPayResult(6005, "参数不全", "健康通支付"));
                }
                // Called without a null check because notifyPendingCallback checks for null
                // itself.
                notifyPendingCallback(
                        buildPayResult(6005, "参数不全", "健康通支付"));
                return;
            }
            PayCredential credential = sPayBean.getCredential();
            if (credential == null) {
                LogUtil2.logDebug("PayMan健康通支付参数不全");
                if (sCallback != null) {
                    sCallback.onResult(buildPayResult(6005, "参数不全", "健康通支付"));
                }
                notifyPendingCallback(
                        buildPayResult(6005, "参数不全", "健康通支付"));
                return;
            }

            Object jktApp = credential.getJktApp();
            if (jktApp == null || !(jktApp instanceof JSONObject)) {
                LogUtil2.logDebug("PayMan健康通支付参数不全");
                if (sCallback != null) {
                    sCallback.onResult(buildPayResult(6005, "参数不全", "健康通支付"));
                }
                notifyPendingCallback(
                        buildPayResult(6005, "参数不全", "健康通支付"));
                return;
            }
            LogUtil2.logDebug("PayMan开始健康通支付");
            JSONObject jktObject = (JSONObject) jktApp;
            // The handler must be set before pay so that JktPayApi's result reaches PayHandler
            // and, through it, both callbacks.
            JktPayApi.setHandler(new PayHandler(this));
            JktPayApi.pay(activity, jktObject, null, null, null);
        }catch (Exception e){
            e.printStackTrace();
            LogUtil2.logDebug("PayMan健康通支付内部错误");
            if (sCallback != null) {
                sCallback.onResult(buildPayResult(8888, "内部错误", "健康通支付"));
            }
            notifyPendingCallback(
                    buildPayResult(8888, "内部错误", "健康通支付"));
        }
    }

    /**
     * 隐藏loading动画
     */
    public void dismissDialog(){
        // This does nothing when callPay ran with isShowDialog false, because dialog is null then.
        if (dialog != null){
            dialog.dismissLoading();
        }
    }

    /**
     * 设置回调方法的实现
     *
     */
    public PayManager notifyResult(PayCallback payCallback){
        // Replaces any earlier global callback and returns sInstance so calls can be chained.
        sCallback = payCallback;
        return sInstance;
    }

    /**
     * 通过等待回调方法通知调用方支付结果
     */
    public void notifyPendingCallback(PayResult result){
        // The callback is cleared only after it returns, so each pending callback hears at most
        // one result.
        if(sPendingCallback!=null){
            sPendingCallback.onResult(result);
            //临时回调只通知一次
            sPendingCallback=null;
        }
    }

    /**
     * 发起支付
     *
     * @param activity 发起支付的activity
     * @param isShowDialog 是否显示dialog
     */
    public void callPay(Activity activity, boolean isShowDialog){
        callPay(activity,isShowDialog,null);
    }
    /**
     * A null pendingCallback leaves any earlier pending callback in place.
     */
    public void callPay(Activity activity, boolean isShowDialog,PayCallback pendingCallback){
        LogUtil2.logDebug("PayMan callPay");
        //对等待回调进行设置
        if(pendingCallback!=null){
            sPendingCallback = pendingCallback;
        }

        //取消支付标记
        sCanCancel = false;
        // Each call schedules a task on the shared timer. After 2000 ms, PayTimerTask makes the
        // dialog cancelable again.
        sCancelTimer.schedule(new PayTimerTask(this), 2000);
        //显示支付loading等待画面
        if (isShowDialog){
            showDialog(activity);
        }else {
            // Clearing the dialog makes updateDialogMessage and dismissDialog do nothing, and
            // PayTimerTask skip setCancelable.
            dialog = null;
        }
        // showDialog only creates the dialog; this call actually shows it.
        updateDialogMessage(activity, "正在跳转");
        //支付渠道标识，决定采用哪种支付方式
        if (sPayBean.getChannel() != null){
            // The UP_*, ALI_WAP, WX_WAP and JKT_APP branches dismiss the dialog right after
            // starting. ALI_APP and WX_APP leave it open until their asynchronous result arrives;
            // WxPayResultHandler.onResp dismisses it for WeChat. For an unknown channel such as
            // "FOO" with neither HTML nor URL, 6005 is reported and the dialog stays open.
            switch (sPayBean.getChannel()){
                case "UP_APP":
                    payWithUrlOrForm(activity);
                    dismissDialog();
                    break;
                case "UP_WAP":
                    payWithUrlOrForm(activity);
                    dismissDialog();
                    break;
                case "UP_WEB":
                    payWithUrlOrForm(activity);
                    dismissDialog();
                    break;
                case "ALI_APP":
                	/*
                     * 直接拿后台返回数据调起支付宝
                	 */
                    payWithAlipay(activity);
                    break;
                case "WX_APP":
                    payWithWeChatApp(activity);
                    break;
                case "ALI_WAP":
                    payWithDefaultUrl(activity);
                    dismissDialog();
                    break;
                case "WX_WAP":
                    payWithDefaultUrl(activity);
                    dismissDialog();
                    break;
                case "JKT_APP":
                    payWithHealthPay(activity);
                    dismissDialog();
                    break;
                default:
                    payWithUrlOrForm(activity);
                    break;
            }
        }else {
            // A null channel is handled like an unknown one.
            payWithUrlOrForm(activity);
        }
    }

    /**
     * HTML takes precedence over directUrl. When both are empty, 6005 is reported with an empty
     * payType and the dialog is left as it is.
     */
    public void payWithUrlOrForm(Activity activity){
        if (!TextUtils.isEmpty(sPayBean.getHtml())) {
            payWithForm(activity);
            dismissDialog();
        } else if (!TextUtils.isEmpty(sPayBean.getDirectUrl())){
            payWithDefaultUrl(activity);
            dismissDialog();
        } else {
            if (sCallback != null){
                sCallback.onResult(buildPayResult(6005, "参数不全", ""));
            }
            if (sPendingCallback != null){
                notifyPendingCallback(buildPayResult(6005, "参数不全", ""));
            }
        }
    }

    /**
     * Always builds a failure result: data null, openId empty, success false.
     */
    public static PayResult buildPayResult(int code, String msg, String payType){
        PayResult result = new PayResult();
        result.setCode(code);
        result.setMessage(msg);
        result.setData(null);
        result.setOpenId("");
        result.setSuccess(false);
        result.setPayType(payType);
        return result;
    }

    /**
     * 创建支付等待框
     *
     */
    public void showDialog(Context activity){
        // The dialog starts non-cancelable; PayTimerTask makes it cancelable after 2000 ms.
        dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
    }

    /**
     * 显示当前dialog消息：如果message为null，则显示默认文字
     *
     */
    public void updateDialogMessage(Activity activity, String msg){
        // Does nothing when the dialog is already showing, so a second call does not change the
        // text.
        if (dialog != null && !dialog.isShowing() && activity != null){
            if (msg == null){
                dialog.showLoading("请稍等");
            }else {
                dialog.showLoading(msg);
            }
        }
    }
}
