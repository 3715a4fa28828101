/*
 * Vertical row for one replacement record. Each constructor calls initView, which inflates
 * view_replace_record_item into this layout and keeps references to four text views: old equipment
 * number, new equipment number, date and reason.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class ReplaceRecordItem extends LinearLayout{
	private TextView oldEquipmentNoText;
	private TextView newEquipmentNoText;
	private TextView replaceDateText;
	private TextView replaceReasonText;

	public  ReplaceRecordItem(Context context) {
		super(context);
		initView();
	}
	public ReplaceRecordItem( Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public ReplaceRecordItem( Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public void initView(){
		Context context = getContext();
		SystemServiceUtil.inflate2(R.layout.view_replace_record_item, context, this);
		oldEquipmentNoText = (TextView) findViewById(R.id.tv_old_equipmentno);
		newEquipmentNoText = (TextView) findViewById(R.id.tv_new_equipmentno);
		replaceDateText = (TextView) findViewById(R.id.tv_replace_date);
		replaceReasonText = (TextView) findViewById(R.id.tv_replace_reason);
		// The padding is 15 raw pixels on the left only and is not scaled for density; orientation
		// and the white background are set after inflation.
		this.setPadding(15, 0, 0, 0);
		this.setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(R.color.white);
	}

}
