/*
 * Shows a loading view until a bitmap arrives, then swaps it for the image. setBitmap drives both:
 * a non-null bitmap shows the image and hides the loading view, and null does the reverse.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

//******************************************************************************
//** 带加载视图的图像
//** 在图像加载前，显示加载视图
//******************************************************************************
public class BarImageView extends RelativeLayout {

	private ImageView imageView;
	private View loadingView;
	
	public BarImageView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_bar_image_view, context, this);

		this.imageView = (ImageView) this.findViewById(R.id.iv_pic);
		this.loadingView = this.findViewById(R.id.ll_loading);
		// Starts in the loading state because no bitmap is set yet.
		setBitmap(null);
	}

	public void setBitmap(Bitmap bitmap) {
		if(bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			this.imageView.setVisibility(VISIBLE);
			this.loadingView.setVisibility(GONE);
		} else {
			// GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
			this.imageView.setVisibility(GONE);
			this.loadingView.setVisibility(VISIBLE);
		}
	}
	
}
