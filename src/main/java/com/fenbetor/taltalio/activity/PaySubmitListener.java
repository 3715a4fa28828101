/*
 * Submit-button handler that takes the channel checked in activity.channelAdapter and stores its
 * id in selectedChannelId. It then asks the activity to request pay info for that channel id.
 */
package com.fenbetor.taltalio.activity;

import android.text.TextUtils;
import android.view.View;

import app.pay.ui.base.util.ToastUtil;

import com.fenbetor.taltalio.bean.OrderChannel;

class PaySubmitListener implements View.OnClickListener {
  final TaltalioActivity activity;

  PaySubmitListener(TaltalioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.channelAdapter != null) {
      OrderChannel channel = activity.channelAdapter.getCheckedChannel();
      // No checked channel, or one parsed without a channelId (optString gives ""), shows a toast
      // and sends no request.
      if (channel == null || TextUtils.isEmpty(channel.getChannelId())) {
        ToastUtil.showToast(activity, "请选择支付方式");
        return;
      }
      // The id is stored before the request, so later steps can read which channel was submitted.
      activity.selectedChannelId = channel.getChannelId();
      activity.requestPayInfo(activity.selectedChannelId);
    } else {
      // Without an adapter, no channel list exists, so an error is shown instead of a toast.
      activity.showError("提交失败");
    }
  }
}
