/*
 * ImageView that sizes itself as a percentage of a reference width or height and derives the other
 * side from the image's width-to-height ratio. The reference is, in order of precedence, an
 * explicit parentWidth or parentHeight above zero, the screen size read at construction when
 * parentIsScreen is set, or the size from the measure spec. The ratio comes from the last non-null
 * bitmap or drawable set, or from setScaleWH, so it must be set before measurement.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.my.androidlib.utility.SystemServiceUtil;

/** 自定义缩放ImageView 
 * @see 注意: 
 * @see 1.需要设置图片必须保持图片的大小, 
 * @see 2.设置本控件为缩放的百分比, 
 * @see 3.设置是宽还是高为基准进行缩放
 * @see 4.如果和上一个控件有联系(左右紧挨)需要设置屏幕为false然后在设置n上一个控件的宽
 * */
public class AutoSizeImageView extends ImageView {
	
	private static final String LOG_TAG = "AutoSizeImageView";
	
	// 宽高比列
	private float scaleWH;
	// 所要缩放的百分比
	private float percentage = 1.0F;
	// 是否是参照宽参进行缩放
	private boolean isWidthStandard = true;
	// 屏幕高度
	private int screenHeight;
	// 屏幕宽度
	private int screenWidth;
	// 大于0时以此宽度代替父容器宽度进行缩放
	private int parentWidth;
	// 大于0时以此高度代替父容器高度进行缩放
	private int parentHeight;
	// 是否以屏幕尺寸作为父容器尺寸
	private boolean parentIsScreen;
	
	public AutoSizeImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public AutoSizeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoSizeImageView(Context context) {
		super(context);
		init();
	}
	
	@SuppressLint("NewApi") 
	private void init(){
		Point outSize = new Point();
		// The screen size is captured only once, so a later rotation keeps the values read here.
		SystemServiceUtil.getScreenWH(getContext(), outSize);
		screenWidth = outSize.x;
		screenHeight = outSize.y;
		Log.d(LOG_TAG, "screenWidth="+screenWidth+", screenHeight="+screenHeight); 
	}
	
	public final int getParentHeight() {
		return parentHeight;
	}

	public final int getParentWidth() {
		return parentWidth;
	}

	public float getPercentage() {
		return percentage;
	}
	
	public boolean isParentIsScreen() {
		return parentIsScreen;
	}

	public boolean isWidthStandard() {
		return isWidthStandard;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if(parentIsScreen){
			width = screenWidth;
			height = screenHeight;
		}
		// Example: parentWidth 720, percentage 0.5 and ratio 1.5 give width 360 and height 240.
		if(isWidthStandard){
			if(parentWidth > 0){
				width = (int)(parentWidth * percentage);
			}else{
				width = (int)(width * percentage);
			}
			// The height limit applies only when the screen is the parent or the height mode is
			// not UNSPECIFIED, since an UNSPECIFIED size carries no bound; otherwise the derived
			// height is kept even when it is larger.
			int scaledHeight = (int)(width / scaleWH);
			// 控件高度超过父容器时
			// 则按照父容器的高度为基准来算宽度
			if(scaledHeight > height && (parentIsScreen
					|| MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)){
				width = (int)(height * scaleWH);
			}else{
				height = scaledHeight;
			}
		}else{
			if(parentHeight > 0){
				height = (int)(parentHeight * percentage);
			}else{
				height = (int)(height * percentage);
			}
			// In the height-standard branch the width limit is applied whatever the spec mode.
			int scaledWidth = (int)(height * scaleWH);
			// 控件宽度超过父容器时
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
			Log.d(LOG_TAG, "scaleWH="+scaleWH); 
		}
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if(drawable != null){
			scaleWH = (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
			Log.d(LOG_TAG, "scaleWH="+scaleWH); 
		}
		super.setImageDrawable(drawable);
	}

	/** 设置代替父容器高度的参照高度 */
	public final void setParentHeight(int parentHeight) {
		this.parentHeight = parentHeight;
	}

	public void setParentIsScreen(boolean parentIsScreen) {
		this.parentIsScreen = parentIsScreen;
	}

	/** 如果和上一个控件有联系(左右紧挨)需要设置屏幕为false然后在设置上一个控件的宽 */
	public final void setParentWidth(int parentWidth) {
		this.parentWidth = parentWidth;
	}

	/** 设置缩小比列(下面的宽是相对于上面的缩小后的宽(第一层缩放采用屏幕的宽)) */
	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	/** 宽高比列 */
	public void setScaleWH(float scaleWH) {
		// The next non-null setImageBitmap or setImageDrawable overwrites this value, and a later
		// call here overwrites theirs.
		this.scaleWH = scaleWH;
	}

	/** 设置是否是参照宽参进行缩放 */
	public void setWidthStandard(boolean isWidthStandard) {
		this.isWidthStandard = isWidthStandard;
	}
	
}
