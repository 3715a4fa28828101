/*
 * Builds the cashier screen entirely in code and runs each server lookup on a plain background
 * thread whose outcome returns as a message to a main-looper Handler. That handler drops messages
 * once the activity is finishing, closes the loading dialog, then acts on the code: showOrder
 * decides from the loaded charge status whether to list channels or end, 102 ends the screen, 201
 * shows a PayDialog and 202 starts payment. Every end decided by status goes through
 * finishWithResult, while goBack finishes silently.
 */
package com.fenbetor.taltalio.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.pay.cashier.DensityUtil;
import app.pay.cashier.PayConfig;
import app.pay.cashier.PayManager;
import app.pay.ui.base.util.ToastUtil;
import app.ui.drawable.state.ButtonStateDrawable;

import com.fenbetor.taltalio.bean.Order;
import com.fenbetor.taltalio.bean.OrderCharge;
import com.fenbetor.taltalio.bean.PayResult;
import com.fenbetor.taltalio.widget.PayDialog;
import com.fenbetor.ylzpayment.sdk.view.dialog.LoadingDialog;

/**
 * 收银台 of the older SDK (extra "chargeNo"). OrderInfoTask loads the order (101/102), the user
 * picks a channel, ChannelInfoTask loads its pay data (201/202) and PayManager pays with it.
 * Results go to PayManager's callbacks.
 */
public class TaltalioActivity extends Activity {
  /**
   * Shown before each lookup and dismissed by every handled message, whatever its code, and again
   * in onDestroy.
   */
  LoadingDialog loadingDialog;
  String chargeNo;
  /**
   * Never replaced; showOrder reads whatever result it holds when message 101 arrives.
   */
  final Order order = new Order();
  PayManager payManager;
  ChannelAdapter channelAdapter;
  String selectedChannelId;
  /**
   * Only one PayDialog at a time: showError dismisses the old one before creating another.
   */
  PayDialog dialog;
  TextView nameText;
  TextView amountText;
  ListView channelList;

  /**
   * Bound to the main looper so that messages sent from the lookup threads run where views may be
   * changed.
   */
  final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // Results arriving after finish() are dropped, so a late lookup cannot report a second
      // result or show a dialog on a closing window.
      if (isFinishing()) {
        return;
      }
      loadingDialog.dismissLoading();
      switch (msg.what) {
        case 101:
          showOrder();
          break;
        case 102:
          // A failed order load gives 6006, unlike a loaded order with a bad status (6008); a
          // non-String obj, null included, falls back to the default text.
          finishWithResult(6006, msg.obj instanceof String ? (String) msg.obj : "订单异常。");
          break;
        case 201:
          // Assumes the sender put a String in obj.
          showError((String) msg.obj);
          break;
        case 202:
          // Without a PayManager in this field, 202 only closes the loading dialog.
          if (payManager != null) {
            payManager.callPay(TaltalioActivity.this, true);
          }
          break;
        default:
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Android requires window features to be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    chargeNo = getIntent().getStringExtra("chargeNo");
    // PayManager is made here, on the UI thread, because its result handler needs this Looper.
    PayManager.getInstance();
    PayManager.setActivity(this);
    setContentView(createContentView());
    loadingDialog = new LoadingDialog(this);
    loadingDialog.showLoading("获取订单信息");
    // The thread is not tied to the lifecycle; if it finishes late, the isFinishing check in
    // handler discards its message.
    new Thread(new OrderInfoTask(this)).start();
  }

  @Override
  protected void onDestroy() {
    // Dismissing here avoids a leaked-window error when the activity goes away while a dialog is
    // still showing.
    loadingDialog.dismissLoading();
    if (dialog != null) {
      dialog.dismiss();
    }
    super.onDestroy();
  }

  private View createContentView() {
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(Color.parseColor("#f2f2f2"));

    LinearLayout titleBar = new LinearLayout(this);
    titleBar.setGravity(Gravity.CENTER_VERTICAL);
    titleBar.setBackgroundColor(PayConfig.themeColor);
    titleBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 48)));
    TextView back = new TextView(this);
    back.setPadding(DensityUtil.dpToPx(this, 15), 0, DensityUtil.dpToPx(this, 15), 0);
    back.setTextColor(Color.WHITE);
    back.setTextSize(16);
    back.setText("返回");
    back.setOnClickListener(new CancelPayListener(this));
    TextView title = new TextView(this);
    title.setTextColor(Color.WHITE);
    title.setTextSize(18);
    title.setText("收银台");
    titleBar.addView(back);
    titleBar.addView(title);
    layout.addView(titleBar);

    nameText = new TextView(this);
    nameText.setPadding(DensityUtil.dpToPx(this, 20), DensityUtil.dpToPx(this, 15), 0, 0);
    nameText.setTextColor(Color.parseColor("#606060"));
    nameText.setTextSize(16);
    layout.addView(nameText);
    amountText = new TextView(this);
    amountText.setPadding(DensityUtil.dpToPx(this, 20), DensityUtil.dpToPx(this, 5), 0, DensityUtil.dpToPx(this, 15));
    amountText.setTextColor(Color.parseColor("#ff9c00"));
    amountText.setTextSize(24);
    layout.addView(amountText);

    channelList = new ListView(this);
    channelList.setBackgroundColor(Color.WHITE);
    // Zero height with weight 1 lets the list take all space left between the amount and the
    // submit button, keeping the button at the bottom.
    channelList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no adapter until showOrder runs, so clicks can only arrive after the order
        // has loaded.
        channelAdapter.check(position);
      }
    });
    layout.addView(channelList);

    Button submit = new Button(this);
    LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 50));
    int margin = DensityUtil.dpToPx(this, 10);
    submitParams.setMargins(margin, margin, margin, margin);
    submit.setLayoutParams(submitParams);
    submit.setBackground(new ButtonStateDrawable(this));
    submit.setTextColor(Color.WHITE);
    submit.setTextSize(18);
    submit.setText("确认支付");
    submit.setOnClickListener(new PaySubmitListener(this));
    layout.addView(submit);
    return layout;
  }

  /**
   * Order loaded: chargeStat "1" can be paid and its channels are listed; "0" is already paid;
   * anything else is an order error.
   */
  private void showOrder() {
    OrderCharge charge = order.getResult() == null ? null : order.getResult().getCharge();
    // Worked cases: chargeStat "1" lists the channels; "0" ends with 6010; "2", null, or a missing
    // result or charge ends with 6008.
    if (charge == null || !"1".equals(charge.getChargeStat())) {
      if (charge != null && "0".equals(charge.getChargeStat())) {
        finishWithResult(6010, "订单已经支付。");
      } else {
        finishWithResult(6008, "订单异常。");
      }
      return;
    }
    nameText.setText(charge.getAppName());
    // String concatenation, so an amount of 12.50 shows as "12.50元".
    amountText.setText(charge.getChargeAmt() + "元");
    // The adapter checks the first channel by changing the order's own channel objects.
    channelAdapter = new ChannelAdapter(this, order.getResult().getChannels());
    channelList.setAdapter(channelAdapter);
  }

  /**
   * Steps run in order: toast, then the static sCallback if set, then PayManager's pending
   * callback, both given the same PayResult labelled "收银台", then finish.
   */
  private void finishWithResult(int code, String message) {
    ToastUtil.showToast(this, message);
    PayResult result = PayManager.buildPayResult(code, message, "收银台");
    if (PayManager.sCallback != null) {
      PayManager.sCallback.onResult(result);
    }
    PayManager.getInstance().notifyPendingCallback(result);
    finish();
  }

  /**
   * Finishes without a PayResult, so neither PayManager callback hears of it.
   */
  public void goBack(View view) {
    finish();
  }

  /**
   * Must be called on the UI thread, since it shows the loading dialog; handler dismisses it when
   * the lookup's message arrives.
   */
  public void requestPayInfo(String channelId) {
    loadingDialog.showLoading("获取支付信息");
    new Thread(new ChannelInfoTask(this, channelId)).start();
  }

  public void showError(String message) {
    if (dialog != null) {
      dialog.dismiss();
    }
    // A fresh dialog each time, so the text shown is always the latest error.
    dialog = new PayDialog(this, message, new DialogDismissListener(this));
    dialog.show();
  }
}
