/*
 * A list row for one recharge record: it inflates the hos_reg_item layout and styles a TextField
 * for the count, and bind fills the name, status, date and count from a RechargeData. The bound
 * item and its position are kept and returned by the getters.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.RechargeData;
import com.my.androidlib.utility.SystemServiceUtil;

public class RechargeItemOfList extends RelativeLayout {
    private int position;
    private RechargeData itemData;
    private TextView patientNameText;
    private TextView orderDateText;
    private TextView orderStatusText;
    private TextField countField;
	
	public RechargeItemOfList(Context context) {
		super(context);
		init(context);
	}
	
	public RechargeItemOfList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public RechargeItemOfList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Each constructor calls this once, so all views exist before bind; the count field gets its
	 * label, sizes 12 and 15 (setTextSize(float) takes sp), colors and fake-bold value text here,
	 * not on each bind.
	 */
	private void init(Context context) {
		SystemServiceUtil.inflate(R.layout.hos_reg_item, context, this);
		orderStatusText = (TextView) findViewById(R.id.tv_status);
        countField = (TextField) findViewById(R.id.tf_count);
        orderDateText = (TextView) findViewById(R.id.tv_date);
        patientNameText = (TextView) findViewById(R.id.tv_patient_name);
        countField.setLabel(R.string.tv_recharge_count);
        countField.setLabelSize(12f);
        countField.setValueSize(15f);
        countField.setLabelTextColor(ContextCompat.getColor(getContext(), R.color.color_qian_hui));
        countField.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tips));
        countField.getTvValue().getPaint().setFakeBoldText(true);
	}
    public RechargeData getItemData() {
        return itemData;
    }

    public int getPosition() {
        return position;
    }

    /**
     * itemData must not be null, since every getter is called without a check. The count and type
     * go through the recharge_count and recharge_type format strings, and the formatted type is
     * appended directly after the patient name with no separator.
     */
    public void bind(RechargeData itemData, int position)
    {
        this.itemData = itemData;
        this.position = position;
        
        countField.setText(String.format(getResources().getString(R.string.recharge_count), itemData.getRechargeCount()));
        String type = String.format(getResources().getString(R.string.recharge_type), itemData.getRechargeType());
        patientNameText.setText(itemData.getPatientName() + type);
        orderStatusText.setText(itemData.getOrderStatus());
        orderDateText.setText(itemData.getOrderDate());
    }

}
