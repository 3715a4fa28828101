/*
 * Cashier screen: it reads a charge number from its intent, loads the order, shows the app name,
 * the amount and a tappable list of payment channels with the first one preselected. Submitting
 * sends a confirm request for the selected channel and hands the returned pay data to
 * TaltaLioTask.payByChannel; a result with code 9000 is passed once to ResultUtil.mCashierListener
 * and the screen closes. Order-loading failures report through ResultUtil.setCashierErrorResult
 * and close the screen, while confirm failures report through setChannelErrorResult and leave it
 * open for another try. mOrder, orderChannel and channlCheck are shared between the network
 * callbacks and the row click listeners.
 */
package com.taltalio.paysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltalio.paysdk.R;
import com.taltalio.paysdk.bean.Order;
import com.fenbetor.taltalio.bean.OrderChannel;
import com.fenbetor.taltalio.bean.OrderCharge;
import com.taltalio.paysdk.bean.PayBeanPro;
import com.taltalio.paysdk.net.GenericsCallback;
import com.taltalio.paysdk.net.NetRequest;
import com.taltalio.paysdk.net.StringUtil;
import com.taltalio.paysdk.net.UrlConstant;
import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;
import com.taltalio.paysdk.result.ResultUtil;
import com.taltalio.paysdk.utils.DensityUtil;
import com.taltalio.paysdk.utils.ImageLoad;
import com.taltalio.paysdk.utils.TaltaLioTask;
import com.taltalio.paysdk.weight.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收银台
 */
public class CashierActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvName;
    TextView mTvAmount;
    LinearLayout mLlChannel;
    Button mSubmit;
    /**
     * Filled in place by parse when the order arrives; setPayOrder and every row listener read the
     * channel list from it.
     */
    private Order mOrder = new Order();
    private String mChargeNo;
    /**
     * Currently selected channel; stays null until setPayOrder has run, which is why the submit
     * handler checks it.
     */
    OrderChannel orderChannel;
    /**
     * Check-mark views in the same order as the channel list, so index j here is channel j.
     */
    List<ImageView> channlCheck = new ArrayList<>();

    /**
     * Static helper taking (Activity, String); it does not override Activity.getIntent(), which is
     * still what onCreate uses to read the extra.
     */
    public static Intent getIntent(Activity activity, String chargeNo) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("chargeNo", chargeNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onepay_activity_cashier);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mLlChannel = (LinearLayout) findViewById(R.id.ll_channel);
        mSubmit = (Button) findViewById(R.id.btn_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Catches a tap before the order has loaded, before any channel exists, or on a
                // channel without an id.
                if (orderChannel == null || TextUtils.isEmpty(orderChannel.getChannelId())) {
                    ToastUtils.showHint(CashierActivity.this, "请选择支付方式");
                    return;
                }
                requestPayInfo();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this arrow reports code 6001 before closing; the hardware back key goes
                // through BaseActivity.doAfterBack, which finishes without reporting.
                ResultUtil.setCashierErrorResult(6001, "用户取消", "收银台");
                CashierActivity.this.finish();
            }
        });

        mChargeNo = getIntent().getStringExtra("chargeNo");

        requestOrder();
    }

    private void requestOrder() {
        // Every callback path below dismisses this dialog first.
        showDialog();
        String url = UrlConstant.BASE_URL + "/cashier/info" + "?chargeNo=" + mChargeNo + "&platType=app";
        NetRequest.doGetRequest(url, new GenericsCallback<String>() {
            @Override
            public void onError(String resultCode, String resultInfo) {
                dismissDialog();
                // An empty error text is reported as code 6008 with a generic message; otherwise
                // the server's text goes out with code 6006.
                if (StringUtil.isEmpty(resultInfo)) {
                    ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                    finish();
                    return;
                }
                ResultUtil.setCashierErrorResult(6006, resultInfo, "收银台");
                finish();
            }

            @Override
            public void onResponse(String resultCode, String resultInfo, String response) {
                dismissDialog();
                mOrder.parse(response);
                if ("SUCCESS".equals(mOrder.getStatus())) {
                    // Any missing link in the order → result → charge → chargeStat chain is
                    // treated as a broken order instead of throwing.
                    if (mOrder == null || mOrder.getResult() == null || mOrder.getResult().getCharge() == null || mOrder.getResult().getCharge().getChargeStat() == null) {
                        ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                        finish();
                        return;
                    }
                    // Only chargeStat "1" leads to showing the channels; "0" reports 6010 and
                    // closes, and "2" or any other value reports 6008 and closes.
                    switch (mOrder.getResult().getCharge().getChargeStat()) {
                        case "0": {
                            ResultUtil.setCashierErrorResult(6010, "订单已经支付。", "收银台");
                            finish();
                            return;
                        }
                        case "1": {
                            setPayOrder();
                            return;
                        }
                        case "2": {
                            ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                            finish();
                            return;
                        }
                        default: {
                            ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                            finish();
                            return;
                        }
                    }
                } else if ("ERROR".equals(mOrder.getStatus())) {
                    // The body is parsed again as a plain map to read its result field as message
                    // text: a non-empty result is reported as 6006 with that text, while a missing
                    // or empty one falls through to 6008.
                    Map data = new Gson().fromJson(response, Map.class);
                    String msg = data.get("result") == null ? "" : data.get("result").toString();
                    if (!StringUtil.isEmpty(msg)) {
                        ResultUtil.setCashierErrorResult(6006, msg, "收银台");
                        finish();
                        return;
                    }
                    ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                    finish();
                } else {
                    ResultUtil.setCashierErrorResult(6008, "订单异常。", "收银台");
                    finish();
                }
            }
        });
    }

    private void requestPayInfo() {
        showDialog();
        String url = UrlConstant.BASE_URL + "/cashier/payConfirm";
        // channelId comes from the current selection, which the submit handler has already checked
        // is non-empty.
        String param = "chargeNo=" + mChargeNo + "&channelType=app&channelId=" + orderChannel.getChannelId();
        NetRequest.doGetRequest(url + "?" + param, new GenericsCallback<String>() {
            @Override
            public void onError(String resultCode, String resultInfo) {
                dismissDialog();
                // No finish here, so the user can retry with the same channel or pick another one.
                ResultUtil.setChannelErrorResult(4000, "下单失败，请尝试重新支付", "");
            }

            @Override
            public void onResponse(String resultCode, String resultInfo, String response) {
                dismissDialog();
                PayBeanPro payBean = null;
                // A body Gson cannot parse leaves payBean null and lands in the final generic 4000
                // branch.
                try {
                    payBean = new Gson().fromJson(response, PayBeanPro.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (payBean != null && "SUCCESS".equals(payBean.getStatus())) {
                    if (payBean.getResult() == null) {
                        ResultUtil.setChannelErrorResult(4000, "下单失败，请尝试重新支付", "");
                        return;
                    }
                    TaltaLioTask.getInstance().payByChannel(CashierActivity.this, payBean.getResult(), new PayResuleListener() {
                        @Override
                        public void payResp(RespBean resp) {
                            // Only errCode 9000 counts as success and closes the screen; any other
                            // code shows the response's message, or "支付失败" when there is none, and
                            // the screen stays open.
                            if (resp != null && resp.getErrCode() == 9000) {
                                setPayResult(resp);
                                finish();
                            } else {
                                ToastUtils.showWarn(CashierActivity.this, resp == null || StringUtil.isEmpty(resp.getMessage()) ? "支付失败" : resp.getMessage());
                            }
                        }
                    });
                } else if (payBean != null && "ERROR".equals(payBean.getStatus())) {
                    Map data = new Gson().fromJson(response, Map.class);
                    String msg = data.get("result") == null ? "" : data.get("result").toString();
                    // Falls back to the generic order-failure text when the server's result field
                    // is missing or empty.
                    ResultUtil.setChannelErrorResult(4000, StringUtil.isEmpty(msg) ? "下单失败，请尝试重新支付" : msg, "");
                } else {
                    ResultUtil.setChannelErrorResult(4000, "下单失败，请尝试重新支付", "");
                }
            }
        });
    }

    private void setPayOrder() {
        // Returning here adds no rows, so orderChannel stays null and submit only shows the
        // choose-a-channel hint.
        if (mOrder == null || mOrder.getResult() == null || mOrder.getResult().getChannels() == null) {
            return;
        }
        OrderCharge orderCharge = mOrder.getResult().getCharge();
        if (orderCharge != null) {
            mTvName.setText(orderCharge.getAppName() == null ? "" : orderCharge.getAppName());
            mTvAmount.setText(orderCharge.getChargeAmt() == null ? "" : orderCharge.getChargeAmt());
        }
        // Clearing both together keeps rows and check marks index-aligned if this runs again.
        mLlChannel.removeAllViews();
        channlCheck.clear();
        for (int i = 0; i < mOrder.getResult().getChannels().size(); i++) {
            // Preselects the first channel, matching the visible check mark addView gives position
            // 0.
            if (i == 0) {
                orderChannel = (OrderChannel) mOrder.getResult().getChannels().get(0);
            }
            View view = addView((OrderChannel) mOrder.getResult().getChannels().get(i), i);
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping row i selects channel i and shows only its check mark; for example,
                    // with three channels, tapping row 2 sets orderChannel to channel 2, shows
                    // check 2 and hides checks 0 and 1.
                    for (int j = 0; j < channlCheck.size(); j++) {
                        if (j == finalI) {
                            orderChannel = (OrderChannel) mOrder.getResult().getChannels().get(finalI);
                            channlCheck.get(j).setVisibility(View.VISIBLE);
                        } else {
                            channlCheck.get(j).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
            mLlChannel.addView(view);
        }
    }

    /**
     * Builds one horizontal row (a 38 dp channel icon, the channel name, a 20 dp check mark) and
     * appends the check mark to channlCheck as a side effect, so it must be called in channel
     * order.
     */
    private View addView(OrderChannel orderChannel, int position) {
        LinearLayout mCurrentItemLayout = new LinearLayout(this);
        mCurrentItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mCurrentItemLayout.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        // left image
        LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(38), DensityUtil.dip2px(38));
        imageLayoutParam.topMargin = DensityUtil.dip2px(15);
        imageLayoutParam.leftMargin = DensityUtil.dip2px(20);
        imageLayoutParam.bottomMargin = DensityUtil.dip2px(15);
        ImageView mCheckleftImg = new ImageView(this);
        mCheckleftImg.setLayoutParams(imageLayoutParam);
        ImageLoad imageLoad = new ImageLoad(this);
        imageLoad.display(mCheckleftImg, UrlConstant.getBaseUrl(orderChannel.getChannelImg()));
        // text
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the name take the leftover width, which pushes the check mark to the right
        // edge.
        textViewParam.weight = 1;
        textViewParam.leftMargin = DensityUtil.dip2px(10);
        TextView mCheckText = new TextView(this);
        mCheckText.setTextSize(16);
        mCheckText.setTextColor(Color.parseColor("#606060"));
        mCheckText.setText(orderChannel.getChannelName());
        mCheckText.setLayoutParams(textViewParam);

        // check right image
        LinearLayout.LayoutParams checkLayoutParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(20), DensityUtil.dip2px(20));
        checkLayoutParam.rightMargin = DensityUtil.dip2px(26);
        ImageView mCheckRightImg = new ImageView(this);
        mCheckRightImg.setLayoutParams(checkLayoutParam);
        if (position == 0) {
            mCheckRightImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the text width does not
            // change when the selection moves.
            mCheckRightImg.setVisibility(View.INVISIBLE);
        }
        mCheckRightImg.setImageResource(R.drawable.onepay_icon_check);

        // select Channel img
        channlCheck.add(mCheckRightImg);

        // Children are added left to right: icon, name, check mark.
        mCurrentItemLayout.addView(mCheckleftImg);
        mCurrentItemLayout.addView(mCheckText);
        mCurrentItemLayout.addView(mCheckRightImg);

        return mCurrentItemLayout;
    }

    private void setPayResult(RespBean resp) {
        if (ResultUtil.mCashierListener != null) {
            ResultUtil.mCashierListener.payResp(resp);
            // Cleared after the first call so one registered listener gets at most one result.
            ResultUtil.mCashierListener = null;
        }
    }
}
