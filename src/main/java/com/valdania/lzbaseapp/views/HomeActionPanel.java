/*
 * Lays out four action buttons in one row of four columns and turns a tap on any of them into a
 * single numbered callback. Construction inflates the buttons, gives each its icon in the order of
 * the icon array, and registers the panel as their click listener. onClick matches the tapped view
 * by identity. It then forwards the panel, the view and the view's number to the listener given to
 * setOnItemClickListener.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class HomeActionPanel extends AverageGridLayout implements View.OnClickListener {
	private HomeActionButton hospitalButton;
	private HomeActionButton queueButton;
	// never assigned; kept for its click branch
	private HomeActionButton thirdButton;
	private HomeActionButton costQueryButton;
	private HomeActionButton cashRechargeButton;
	// never assigned; kept for its click branch
	private HomeActionButton sixthButton;

	private OnChildClickListener itemClickListener;

	public HomeActionPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setRowCount(1);
		setColumnCount(4);
		setOrientation(GridLayout.HORIZONTAL);
		SystemServiceUtil.inflate2(R.layout.view_home_action_panel, context,this);

		hospitalButton=(HomeActionButton) findViewById(R.id.hab_hospital);
		queueButton=(HomeActionButton) findViewById(R.id.hab_queuing_up);
		costQueryButton=(HomeActionButton) findViewById(R.id.hab_cost_query);
		cashRechargeButton=(HomeActionButton) findViewById(R.id.hab_cash_recharge);

		// The two arrays are paired by index, so reordering one without the other gives buttons
		// the wrong icons. The layout must supply all four ids as HomeActionButton views.
		View[] buttons = {hospitalButton,queueButton,costQueryButton,cashRechargeButton};
		int[] icons = {R.mipmap.icon_hospital_home,R.mipmap.icon_line_home, R.mipmap.icon_cost_home, R.mipmap.icon_recharge_home};
		for(int i=0; i<buttons.length; i++) {
			buttons[i].setOnClickListener(this);

			HomeActionButton button = (HomeActionButton)buttons[i];
			button.setIcon(icons[i]);
		}

	}

	@Override
	public void onClick(View v) {
		getContext();
		if (v == hospitalButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 1);
			}
		}
		else if (v == costQueryButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 4);
			}
		}
		else if (v == thirdButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 3);
			}
		}
		else if (v == queueButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 2);
			}
		}
		else if (v == cashRechargeButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 5);
			}
		}
		else if (v == sixthButton) {
			if (itemClickListener != null) {
				itemClickListener.onClick(this, v, 6);
			}

		}
	}

	public void setOnItemClickListener(OnChildClickListener listener) {
		this.itemClickListener = listener;
	}

	public HomeActionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HomeActionPanel(Context context) {
		super(context);
		initView(context);
	}

}
