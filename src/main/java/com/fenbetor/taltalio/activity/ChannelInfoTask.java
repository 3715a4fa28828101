/*
 * Runnable that fetches the pay data for one channel and reports the outcome to the activity's
 * handler. It sends a GET to /cashier/payConfirm with the activity's chargeNo and the given
 * channelId. It reads the activity's loadingDialog, chargeNo and handler, and its only write to
 * the activity is payManager. Every path that fails ends in one 201 message.
 */
package com.fenbetor.taltalio.activity;

import android.os.Message;
import android.text.TextUtils;

import app.pay.cashier.ApiUrls;
import app.pay.cashier.HttpUtil;
import app.pay.cashier.LogUtil2;
import app.pay.cashier.PayManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches pay data for one channel. Replies 202 once activity.payManager is set, otherwise 201 with a
 * message in obj.
 */
class ChannelInfoTask implements Runnable {
  /**
   * Activity whose loadingDialog, chargeNo, handler and payManager fields this task reads or
   * writes.
   */
  final TaltalioActivity activity;
  /**
   * Placed unencoded in the query string as channelId.
   */
  final String channelId;

  ChannelInfoTask(TaltalioActivity activity, String channelId) {
    this.activity = activity;
    this.channelId = channelId;
  }

  @Override
  public void run() {
    try {
      // The loading text is updated only when a dialog exists, so the task also runs without one.
      if (activity.loadingDialog != null) {
        activity.loadingDialog.setMessage("获取支付信息");
      }
      String url = ApiUrls.baseUrl + "/cashier/payConfirm";
      String params = "chargeNo=" + activity.chargeNo + "&channelType=app&channelId=" + channelId;
      url += "?" + params;
      LogUtil2.logDebug("TaltalioActivity获取渠道信息 请求:" + url);
      String strResp = HttpUtil.httpGetString(url);
      LogUtil2.logDebug("TaltalioActivity获取渠道信息 结果:" + strResp);
      // A null or empty body fails with a fixed text, because no status can be read from it.
      if (TextUtils.isEmpty(strResp)) {
        // 失败
        Message msg = activity.handler.obtainMessage();
        msg.obj = "没有获取到支付信息";
        msg.what = 201;
        activity.handler.sendMessage(msg);
      } else {
        JSONObject json = new JSONObject(strResp);
        // The literal goes first in the comparison, so a missing status (optString gives "") falls
        // through to the failure branch.
        if ("SUCCESS".equals(json.optString("status"))) {
          JSONObject result = json.optJSONObject("result");
          // A status of SUCCESS whose result is not an object, such as plain text, is treated as a
          // failure, and that text becomes the message.
          if (result == null) {
            // 失败
            Message msg = activity.handler.obtainMessage();
            msg.obj = json.optString("result");
            msg.what = 201;
            activity.handler.sendMessage(msg);
            return;
          }
          // payManager is assigned before 202 is sent, so the handler sees the new data.
          activity.payManager = PayManager.refreshData(result.toString());
          activity.handler.sendEmptyMessage(202);
        } else {
          // 失败
          Message msg = activity.handler.obtainMessage();
          msg.obj = json.optString("result");
          msg.what = 201;
          activity.handler.sendMessage(msg);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Message msg = activity.handler.obtainMessage();
      msg.obj = "没有获取到支付信息";
      msg.what = 201;
      activity.handler.sendMessage(msg);
    }
  }
}
