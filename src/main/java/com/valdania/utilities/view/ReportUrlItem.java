/*
 * A horizontal row for one report entry, with name, hospital and type, time and a delete icon,
 * inflated from one layout. Clicks on the row and on the delete icon share one
 * ReportUrlItemClickListener built around this item. The package-visible deleteButton and
 * buttonClickListener fields are within that class's reach.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.AttachmentType;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 报告单列表的小的ITEM
 * 
 */
public class ReportUrlItem  extends LinearLayout {
	private TextView nameView;
	private TextView timeView;
	private TextView hosTypeView;
	private AttachmentType attachmentType;
	ImageView deleteButton;
	OnChildClickListener buttonClickListener;
	private final View.OnClickListener clickListener = new ReportUrlItemClickListener(this);
   
	/**
	 * Keeps only the first ten characters, so a value shaped like yyyy-MM-dd HH:mm shows as
	 * yyyy-MM-dd. A value that passes the isNull check but has fewer than ten characters throws
	 * StringIndexOutOfBoundsException, while one that fails it leaves the old text.
	 */
	private void setTime(String time) {
		if (!StrUtil.isNull(time)) {
			timeView.setText(time.substring(0, 10));
		}
	}

	public AttachmentType getInfo() {
		return attachmentType;
	}

	public void setOnButtonClickListener(OnChildClickListener buttonClickListener) {
		this.buttonClickListener = buttonClickListener;
	}
	
	@SuppressLint("NewApi")
	public ReportUrlItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public ReportUrlItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public ReportUrlItem(Context context) {
		super(context);

		initViews(context);
	}

	public void initViews(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		// setPadding takes raw pixels, so the 10 is not scaled by screen density.
		setPadding(0, 10, 0, 10);
		SystemServiceUtil.inflate2(R.layout.view_report_url_item_lz_base, context, this);
		
		nameView = (TextView) findViewById(R.id.tv_name);
		hosTypeView = (TextView) findViewById(R.id.tv_hos_type);
		timeView = (TextView) findViewById(R.id.tv_time);
		deleteButton = (ImageView) findViewById(R.id.iv_delete);
		setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
	}
}
