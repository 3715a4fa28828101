/*
 * Runnable that fetches the order for activity.chargeNo from /cashier/info and parses it into
 * activity.order. It then posts 101 on success, or 102 with a message in obj on any failure.
 */
package com.fenbetor.taltalio.activity;

import android.os.Message;
import android.text.TextUtils;

import app.pay.cashier.ApiUrls;
import app.pay.cashier.HttpUtil;
import app.pay.cashier.LogUtil2;

import org.json.JSONObject;

class OrderInfoTask implements Runnable {
  final TaltalioActivity activity;

  OrderInfoTask(TaltalioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      if (activity.loadingDialog != null) {
        activity.loadingDialog.setMessage("获取订单信息");
      }
      String url = ApiUrls.baseUrl + "/cashier/info?chargeNo=" + activity.chargeNo + "&platType=app";
      LogUtil2.logDebug("TaltalioActivity获取订单信息 请求:" + url);
      String strResp = HttpUtil.httpGetString(url);

      LogUtil2.logDebug("TaltalioActivity获取订单信息 结果:" + strResp);
      if (TextUtils.isEmpty(strResp)) {
        // 失败
        Message msg = activity.handler.obtainMessage();
        msg.obj = "没有获取到订单信息";
        msg.what = 102;
        activity.handler.sendMessage(msg);
      } else {
        // Order.parse fills the shared activity.order in place and catches its own errors, so
        // unparsable text leaves the old status to be checked below.
        activity.order.parse(strResp);
        // SUCCESS is the only status that posts 101, and the handler reads the result from
        // activity.order, not from the message.
        if ("SUCCESS".equals(activity.order.getStatus())) {
          activity.handler.sendEmptyMessage(101);
        } else if ("ERROR".equals(activity.order.getStatus())){
          JSONObject json = new JSONObject(strResp);
          Message msg = activity.handler.obtainMessage();
          msg.obj = json.optString("result");
          msg.what = 102;
          activity.handler.sendMessage(msg);
        } else {
          // 失败
          Message msg = activity.handler.obtainMessage();
          // For any other status, including an empty one, obj here is the OrderResult object, not
          // a String.
          msg.obj = activity.order.getResult();
          msg.what = 102;
          activity.handler.sendMessage(msg);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Message msg = activity.handler.obtainMessage();
      msg.obj = "获取订单信息失败";
      msg.what = 102;
      activity.handler.sendMessage(msg);
    }
  }
}
