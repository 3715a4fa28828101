/*
 * Groups three ImageAndUrlItem children, for a report, an image and a document, inflated from one
 * layout, and passes each listener setter straight through to the matching child. It keeps no
 * state beyond the three child references.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * A whole information item combining with 3 ImageAndUrlItems
 * 
 */
public class OrderDetailItem extends RelativeLayout {

	private ImageAndUrlItem reportItem;
	private ImageAndUrlItem imageItem;
	private ImageAndUrlItem documentItem;

	@SuppressLint("NewApi")
	public OrderDetailItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public OrderDetailItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public OrderDetailItem(Context context) {
		super(context);

		initViews(context);
	}

	/**
	 * Called by every constructor, so the three children are found before any setter runs; the ids
	 * must resolve to ImageAndUrlItem views or the casts fail.
	 */
	public void initViews(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_order_detail_item_lz_base, context, this);

		reportItem = (ImageAndUrlItem) findViewById(R.id.item_report);
		imageItem = (ImageAndUrlItem) findViewById(R.id.item_image);
		documentItem = (ImageAndUrlItem) findViewById(R.id.item_document);
	}

	/**
	 * Replaces only the document child's listener; the report and image children are not affected.
	 */
	public void setOnDocumentItemListener(ImageAndUrlItem.OnItemOrButtonListener listener) {
		documentItem.setOnItemOrButtonListener(listener);
	}
	public void setOnImageItemListener(ImageAndUrlItem.OnItemOrButtonListener listener) {
		imageItem.setOnItemOrButtonListener(listener);
	}
	public void setOnReportItemListener(ImageAndUrlItem.OnItemOrButtonListener listener) {
		reportItem.setOnItemOrButtonListener(listener);
	}
}
