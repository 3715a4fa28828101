/*
 * An image tile that shows the upload status of a picture. It inflates a layout with the image, a
 * percent label, a delete button, overlay layers for uploading, failed and waiting, and a gray
 * background. setState picks which of these are visible from an integer code: -1 is failed, 0 is
 * uploading and 2 is waiting. Any other value hides every overlay and the gray background but
 * shows the delete button. Taps on the delete button go to clickListener, and buttonClickListener
 * holds the callback set by the caller.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class UploadImageWidget extends FrameLayout
{
	/**
	 * Package-private, like buttonClickListener, so other classes in this package can reach it.
	 */
	View deleteButton;
	private ViewGroup uploadingLayer;
	private ViewGroup uploadFailLayer;
	private ViewGroup uploadWaitLayer;
	private TextView retryPrompt;
	private ImageView imageView;
	private TextView percentText;
	OnChildClickListener buttonClickListener;
	private ViewGroup topContainer;
	private  RelativeLayout  grayBackground;
	/**
	 * Starts at 0, the uploading code. A first setState(0) therefore returns early and keeps the
	 * visibilities that init set.
	 */
	private int state;
	





	public UploadImageWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	public int getState()
	{
		return state;
	}
	
	public void setImage(Bitmap image)
	{
		imageView.setImageBitmap(image);
	}
	
	public void setOnButtonClickListener(OnChildClickListener listener)
	{
		this.buttonClickListener = listener;
	}
	
	public void setPercentText(String percentTextStr)
	{
		percentText.setText(percentTextStr);
	}
	
	/**
	 * Returns at once when the code is unchanged. Each branch sets all five views, so no
	 * visibility from the previous state carries over.
	 */
	public void setState(int state)
	{
		if (this.state == state)
			return ;
		
		this.state = state;
		
		// -1: upload failed
		if (this.state == -1)
		{
			uploadFailLayer.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			uploadingLayer.setVisibility(View.INVISIBLE);
			grayBackground.setVisibility(View.VISIBLE);
			uploadWaitLayer.setVisibility(View.INVISIBLE);
		}
		// 0: uploading
		else if (this.state == 0)
		{
			uploadFailLayer.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			uploadingLayer.setVisibility(View.VISIBLE);
			grayBackground.setVisibility(View.VISIBLE);
			uploadWaitLayer.setVisibility(View.INVISIBLE);
		}
		// 2: waiting to upload
		else if (this.state == 2)
		{
			uploadFailLayer.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			uploadingLayer.setVisibility(View.INVISIBLE);
			grayBackground.setVisibility(View.VISIBLE);
			uploadWaitLayer.setVisibility(View.VISIBLE);
		}
		else
		{
			uploadFailLayer.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			uploadingLayer.setVisibility(View.INVISIBLE);
			grayBackground.setVisibility(View.INVISIBLE);
			uploadWaitLayer.setVisibility(View.INVISIBLE);
		}
		
		
	}
	
	public UploadImageWidget(Context context)
	{
		super(context);
		init(context);
	}
	
	
	
	public UploadImageWidget(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init(context);
	}
	private void init(Context context)
	{
		// Makes the frame itself clickable, so it handles touches that its children do not take.
		setClickable(true);
		SystemServiceUtil.inflate(R.layout.upload_image_widget, context, this);
		topContainer = (ViewGroup)findViewById(R.id.top_container);
		uploadingLayer = (ViewGroup)findViewById(R.id.uploading_layer);
		uploadFailLayer = (ViewGroup)findViewById(R.id.uploadfail_layer);
		uploadWaitLayer = (ViewGroup)findViewById(R.id.uploadwait_layer);
		retryPrompt = (TextView)findViewById(R.id.retry_prompt);
		imageView = (ImageView)findViewById(R.id.imageview);
		percentText = (TextView)findViewById(R.id.tv_percent);
		deleteButton = findViewById(R.id.delete_image);
		// clickListener is a field initializer, which Java runs after super() and before the
		// constructor calls init, so it is already non-null here.
		deleteButton.setOnClickListener(clickListener);
		// The delete button and the failed and waiting layers start INVISIBLE. The uploading layer
		// and the gray background keep the visibility set in the layout.
		deleteButton.setVisibility(View.INVISIBLE);
		uploadFailLayer.setVisibility(View.INVISIBLE);
		uploadWaitLayer.setVisibility(View.INVISIBLE);
		grayBackground= (RelativeLayout) findViewById(R.id.rl_gary_backgroud);
	}
	private View.OnClickListener clickListener = new UploadImageClickListener(this);
}
