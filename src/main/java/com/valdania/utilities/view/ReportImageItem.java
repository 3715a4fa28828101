/*
 * Shows a report photo as a tile with a delete icon and a wait view, all inflated from one layout.
 * A click on the tile and a click on the delete icon both reach one ReportImageItemClickListener
 * built around this item. That class sits in this package and can read the package-visible
 * deleteImage and buttonClickListener fields, and getInfo hands back the attachment held in
 * attachmentType.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdania.dap.metadata.AttachmentType;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 报告单照片 显示的大照片 当有点击事件的时候使用
 * 
 */
public class ReportImageItem  extends RelativeLayout {
	private ImageView imageView;
	private AttachmentType attachmentType;
	ImageView deleteImage;
	private int widthAndHeight;
	private View waitView;
	OnChildClickListener buttonClickListener;
    private Context context;
	private final View.OnClickListener clickListener = new ReportImageItemClickListener(this);
	
	public AttachmentType getInfo() {
		return attachmentType;
	}
	
	public void setOnButtonClickListener(OnChildClickListener buttonClickListener) {
		this.buttonClickListener = buttonClickListener;
	}
	
	/**
	 * Stores the value and resizes the image to it.
	 */
	public void setWidthAndHeight(int widthAndHeight) {
		// Width and height both take the one value, so 120 gives a 120 by 120 pixel image;
		// imageView must already be found, which every constructor ensures through initViews.
		this.widthAndHeight = widthAndHeight;
		ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
		imgParams.height = imgParams.width = widthAndHeight;
		imageView.setLayoutParams(imgParams);
	}
	
	@SuppressLint("NewApi")
	public ReportImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public ReportImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public ReportImageItem(Context context) {
		super(context);

		initViews(context);
	}

	/**
	 * The context is kept in a field, and both click targets are bound only after the views are
	 * found.
	 */
	public void initViews(Context context) {
		this.context = context;
		SystemServiceUtil.inflate2(R.layout.view_report_image_item_lz_base, context, this);
		
		imageView = (ImageView) findViewById(R.id.iv);
		deleteImage = (ImageView) findViewById(R.id.delete_image);
		waitView = findViewById(R.id.wait_view);
		setOnClickListener(clickListener);
		deleteImage.setOnClickListener(clickListener);
	}
}
