/*
 * Shows one payment order's details, fetched by the order number passed in EXTRA_ORDER_ID.
 * onInitialize either redisplays the persisted detail after recreation or calls loadDetail.
 * onRequestResult parses the reply, stores it in detail and passes it to showDetail, which fills
 * the labelled fields set up in setupLayout. A failed reply hides the content view instead.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.RechargeDetail;
import com.valdania.genuserclient_np.api.request.OrderNoRequest;
import com.valdania.genuserclient_np.session.request.PayOrderDetailRequest;
import com.valdania.genuserclient_np.session.response.RechargeDetailResponse;
import com.valdania.genuserclient_np.widget.TextField;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

import java.util.concurrent.CountDownLatch;

/**
 * 缴费详情
 */

public class RechargeDetailActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Intent key under which callers pass the order number; it is read only on a fresh start.
     */
    public static final String EXTRA_ORDER_ID = RechargeDetailActivity.class.getName() + ".OrderId";
    private TextField rechargeCountField;
    private TextField patientNameField;
    private TextField orderStateField;
    private TextField cardTypeField;
    private TextField cardNumField;
    private TextField rechargeTypeField;
    private TextField payWayField;
    private TextField orderDateField;
    private TextField orderIdField;
    private TextField balanceField;

    /**
     * Order number used by the request; persisted so that a recreated activity which had not yet
     * shown content can request it again.
     */
    @Persistence
    private String orderId;

    /**
     * The last parsed detail, persisted so it can be redisplayed after recreation without a new
     * request.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private RechargeDetail detail;
    private Button actionButton;
    /**
     * If set, it is counted down once per handled detail reply, after latchState is set to 1.
     */
    public CountDownLatch latch;
    //Latch的状态
    public int latchState = 0;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.ic_arrow_back_white_24dp);
        // When content was already shown before recreation, the saved detail is redisplayed.
        // Otherwise the order number comes from the intent on a fresh start, while a restored
        // instance keeps its persisted value, and then the detail is requested.
        if (savedInstanceState != null && delegate.isContentShown()) {
            showDetail(detail);
        } else {
            if (savedInstanceState == null) {
                orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
            }
            loadDetail(orderId);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_recharge_detail);
        patientNameField = findViewById(R.id.patient_name);
        orderStateField = findViewById(R.id.order_state);
        // The state and amount fields share the label colour color_item_label_1.
        orderStateField.setLabel(R.string.recharge_state);
        orderStateField.setLabelTextColor(ContextCompat.getColor(this, R.color.color_item_label_1));
        orderStateField.setTextColor(ContextCompat.getColor(this, R.color.color_item_label_1));
        patientNameField.setLabel(R.string.recharge_patient_name);

        cardTypeField = findViewById(R.id.card_type);
        cardTypeField.setLabel(R.string.card_type);
        cardNumField = findViewById(R.id.card_num);
        cardNumField.setLabel(R.string.card_num);
        payWayField = findViewById(R.id.pay_way);
        payWayField.setLabel(R.string.pay_way);
        rechargeTypeField = findViewById(R.id.recharge_type);
        rechargeTypeField.setLabel(R.string.recharge_type_label);
        rechargeCountField = findViewById(R.id.recharge_count);
        rechargeCountField.setLabel(R.string.recharge_count_label);
        rechargeCountField.setTextColor(ContextCompat.getColor(this, R.color.color_textView));
        rechargeCountField.setLabelTextColor(ContextCompat.getColor(this, R.color.color_item_label_1));
        orderDateField = findViewById(R.id.order_data);
        orderDateField.setLabel(R.string.recharge_order_data);
        balanceField = findViewById(R.id.balance);
        balanceField.setLabel(R.string.balance);
        orderIdField = findViewById(R.id.order_id);
        orderIdField.setLabel(R.string.recharge_detail_id);
        actionButton = findViewById(R.id.action);
        actionButton.setOnClickListener(this);
    }

    private void showDetail(RechargeDetail detail) {
        // The amount is formatted through the money_unit string resource.
        rechargeCountField.setText(String.format(getResources().getString(R.string.money_unit), detail.getRechargeCount()));
        patientNameField.setText(detail.getPatientName());
        orderStateField.setText(detail.getOrderState());
        cardTypeField.setText(detail.getCardType());
        cardNumField.setText(detail.getCardNum());
        rechargeTypeField.setText(detail.getRechargeType());
        payWayField.setText(detail.getPayWay());
        orderDateField.setText(detail.getOrderDate());
        orderIdField.setText(detail.getId());
        // Only when the order state equals the recharge_state_1 text does the balance field show a
        // red amount. If the balance is empty it falls back to the state text in the normal
        // colour, and every other state also shows the state text.
        if (resources.getString(R.string.recharge_state_1).equals(detail.getOrderState())) {
            balanceField.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            if (!StrUtil.isNull(detail.getBalance())) {
                balanceField.setText(String.format(getResources().getString(R.string.money_unit), detail.getBalance()));
            } else {
                balanceField.setText(detail.getOrderState());
                balanceField.setTextColor(ContextCompat.getColor(this, R.color.color_textView));
            }
        } else {
            balanceField.setText(detail.getOrderState());
            balanceField.setTextColor(ContextCompat.getColor(this, R.color.color_textView));
        }
        // Once any detail is displayed, the action button and the toolbar's right text are hidden
        // and its right image is shown.
        actionButton.setVisibility(View.GONE);
        toolbar.getMtvRightText().setVisibility(View.GONE);
        toolbar.getMivRightImg().setVisibility(View.VISIBLE);
    }

    /**
     * Sends nothing when isIdle() is false.
     */
    private void loadDetail(String orderId) {
        if (isIdle()) {
            OrderNoRequest request = new OrderNoRequest();
            request.setOrderNo(orderId);
            delegate.startRequest(new PayOrderDetailRequest(delegate), request, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        // Every reply is parsed as a detail reply; no request type is checked, because this
        // activity sends only one kind of request.
        RechargeDetailResponse response = new RechargeDetailResponse();

        if (response.handleResponse(this, result)) {
            detail = response.getRechargeDetail();
            showDetail(detail);
            if (latch != null) {
                //同步点
                latchState = 1;
                latch.countDown();
            }
        } else {
            // On failure the whole content view is made invisible rather than showing empty
            // fields.
            getContentView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
