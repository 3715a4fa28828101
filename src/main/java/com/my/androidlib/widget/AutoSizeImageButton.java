/*
 * ImageButton that sizes itself as a percentage of the offered width or height and derives the
 * other side from the image's width-to-height ratio, shrinking to fit if that side exceeds what
 * the parent offers. The ratio is captured whenever a non-null bitmap or drawable is set, so the
 * image must be set and setPercentage called before measurement.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** 自定义缩放ImageButton 
 * @see 1.需要设置图片必须保持图片的大小(这个根据原始图像), 
 * @see 2.设置本控件为缩放的百分比
 * @see 3.设置是宽还是高为基准进行缩放
 * @see 使用的时候一定要先setPercentage	
 * */
public class AutoSizeImageButton extends ImageButton {
	// 宽高比列
	private float scaleWH;
	/**
	 * Defaults to 0, which measures the control at zero size until setPercentage is called.
	 */
	private float percentage;
	// 是否是参照宽参进行缩放
	private boolean isWidthStandard = true;
	
	public AutoSizeImageButton(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AutoSizeImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSizeImageButton(Context context) {
		super(context);
	}

	public float getPercentage() {
		return percentage;
	}

	public float getScaleWH() {
		return scaleWH;
	}

	public boolean isWidthStandard() {
		return isWidthStandard;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the sizes of the specs are used and their modes are ignored. Example: width 1000,
		// percentage 0.5 and ratio 2 give width 500 and height 250; if only 200 pixels of height
		// are offered, the width becomes 400 and the height stays 200.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		if(isWidthStandard){
			width = (int)(width * percentage);
			int scaledHeight = (int)(width / scaleWH);
			// 控件高度超过父容器高度时
			// 则按照父容器的高度为基准来算宽度
			if(scaledHeight > height){
				width = (int)(height * scaleWH);
			}else{
				height = scaledHeight;
			}
		}else{
			height = (int)(height * percentage);
			int scaledWidth = (int)(height * scaleWH);
			// 控件宽度超过父容器宽度时
			// 则按照父容器的宽度为基准来算高度
			if(scaledWidth > width){
				height = (int)(width / scaleWH);
			}else{
				width = scaledWidth;
			}
		}
		
		setMeasuredDimension(width, height);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		if(bm != null){
			scaleWH = (float)bm.getWidth() / bm.getHeight();
		}
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if(drawable != null){
			scaleWH = (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
		}
		super.setImageDrawable(drawable);
	}
	/** 设置缩小比列(下面的宽是相对于上面的缩小后的宽(第一层缩放采用屏幕的宽)) */
	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	/** 设置是否是参照宽参进行缩放 */
	public void setWidthStandard(boolean isWidthStandard) {
		this.isWidthStandard = isWidthStandard;
	}
	
}
