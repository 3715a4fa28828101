/*
 * Runs a horizontal progress bar with range 0–100 that advances itself on a Handler and slows down
 * as it goes, until the caller ends it. startAutoStep resets and shows the bar, enters the AUTO
 * state and calls restore, which posts the stepper; each stepper run adds a fraction of max and
 * reposts itself with a longer delay. Once the remaining share falls to 1 - auto_step_range or
 * below, the stepper enters AUTO_STOP and stops reposting; stepFinish cancels it, fills the bar
 * and hides it. The tuning values and the state survive instance-state saving, but queued
 * Runnables don't, so restore must be called again after the view is recreated.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.my.androidlib.R;

/**
 * 自定义“水平进度条（简单）”
 * 
 * 步进算法：
 * 
 * 每次步进量：Max Value * step_size（不超过剩余量）
 * 每次步进后：timespan = timespan * decelerate_rate
 * 剩余量不大于 Max Value * (1 - auto_step_range) 时停止自动步进
 * 
 * 逐渐减速
 * 
 * XML属性配置:
 * step_timespan//执行一次步进的时间间隔
 * step_size	//每次步进的量（Max Value的比例）(0 &lt; X &lt;= 1 )
 * decelerate_rate//减速率(此值将导致step_timespan增加的速率,即间距)(a > 1)
 * auto_step_range//自动步进范围(Max Value的比例)(0 &lt; X &lt;= 1 , X > step_size)
 * 
 * @note:此进度条的范围初始化为(0~100)
 * 
 * @note:在Activity的生命周期中'onResume'中需要调用restore()，
 * 	以解决屏幕旋转后进度条无步进效果的问题!
 * 
 */
public class SimpleHorizontalProgressbar extends ProgressBar {
	
	public SimpleHorizontalProgressbar(Context context) {
		// Passing progressBarStyleHorizontal as the default style attribute gives the horizontal
		// look without XML; this path reads no attributes, so the field defaults apply.
		super(context, null, android.R.attr.progressBarStyleHorizontal);
		init();
	}
	
	public SimpleHorizontalProgressbar(Context context,AttributeSet attrs) throws Exception {
		super(context,attrs,android.R.attr.progressBarStyleHorizontal);
		init();
		initCustomAttrs(attrs);
	}
	
	private void init(){
		setMax(100);
		mStepState = STEP_STATE_NO;
	}
	
	private void initCustomAttrs(AttributeSet attrs) throws Exception{
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.SimpleHorizontalProgressbar, 0, 0);
		try {
			// The value is the first postDelayed delay in milliseconds; zero and negative values
			// are rejected.
			mStepTimespan = typedArray.getInteger(R.styleable.SimpleHorizontalProgressbar_step_timespan, 100);
			if(mStepTimespan <= 0){
				throw new Exception("The StepTimespan is less than 0");
			}
			mStepSize = typedArray.getFloat(R.styleable.SimpleHorizontalProgressbar_step_size, 0.1f);
			mAutoStepRange = typedArray.getFloat(R.styleable.SimpleHorizontalProgressbar_auto_step_range, 0.9f);
			mDecelerateRate = typedArray.getFloat(R.styleable.SimpleHorizontalProgressbar_decelerate_rate, 1.3f);
			
			// A step larger than the auto range throws, e.g. step_size 0.95 with auto_step_range
			// 0.9.
			if(mStepSize > mAutoStepRange){
				throw new Exception("The StepSize is greater than the AutoStepRange");
			}
		} finally {
			typedArray.recycle();
		}
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the Parcelable came from onSaveInstanceState below; the restored
		// timespan is the already grown one, so a resumed run keeps its slowed pace.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		mAutoStepRange = ss.getAutoStepRange();
		mDecelerateRate = ss.getDecelerateRate();
		mStepSize = ss.getStepSize();
		mStepTimespan = ss.getStepTimespan();
		mStepState = ss.getStepState();
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.setAutoStepRange(mAutoStepRange);
		ss.setDecelerateRate(mDecelerateRate);
		ss.setStepSize(mStepSize);
		ss.setStepTimespan(mStepTimespan);
		ss.setStepState(mStepState);
		return ss;
	}
	
	/**
	 * 重启自动步进
	 * （使用说明请参阅类的开头）
	 * @note 在Activity的onResume()中需要调用
	 * @param handler
	 */
	public void restore(Handler handler){
		// Removing any pending run first keeps at most one stepper queued, so repeated restore
		// calls don't speed up the bar.
		if(mHandler != null){
			mHandler.removeCallbacks(mStepRunnable);
		}
		// A null argument keeps the earlier handler, or on the first call creates one on the
		// calling thread's Looper.
		if(handler != null){
			mHandler = handler;
		}else{
			if(mHandler == null){
				mHandler = new Handler();
			}
		}
		
		if(mStepState == STEP_STATE_AUTO){
			mHandler.postDelayed(mStepRunnable, mStepTimespan);
		}
	}
	
	/**
	 * 启动自动步进
	 * @param handler
	 * @note 参照restore()
	 * @return true->正常启动；false->已启动
	 */
	public boolean startAutoStep(Handler handler){
		// Returns false in both AUTO and AUTO_STOP, so a run that has reached its range must be
		// ended with stepFinish before it can start again.
		if(mStepState == STEP_STATE_NO){
			setProgress(0);
			setVisibility(View.VISIBLE);
			mStepState = STEP_STATE_AUTO;
			restore(handler);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 步进完成后调用此方法
	 * 会自动把色条设置为无,并且结束自动步进
	 */
	public void stepFinish(){
		if(mStepState == STEP_STATE_NO){
			return ;
		}
		// Cancelling comes first because the stepper never checks the state and would otherwise
		// push progress after the bar is filled.
		mHandler.removeCallbacks(mStepRunnable);
		mStepState = STEP_STATE_NO;
		setProgress(getMax());
		setVisibility(View.GONE);
	}
	
	/**
	 * 执行一次步进的时间间隔
	 */
	private int mStepTimespan = 100;
	
	/**
	 * 每次步进的量（Max Value的比例）(0 < X <= 1))
	 */
	private float mStepSize = 0.1f;
	
	/**
	 * 减速率(此值将导致step_timespan增加的速率,即间距)
	 */
	private float mDecelerateRate = 1.3f;
	
	/**
	 * 自动步进范围(Max Value的比例)(0 &lt; X &lt;= 1 , X > step_size))
	 */
	private float mAutoStepRange = 0.9f;
	
	private Handler mHandler;
	
	/**
	 * 无任何步进状态
	 */
	private static final int STEP_STATE_NO = 0;
	
	/**
	 * 用于自动步进状态
	 */
	private static final int STEP_STATE_AUTO = 1;
	
	/**
	 * 用于结束自动步进状态
	 */
	private static final int STEP_STATE_AUTO_STOP = 2;
	
	/**
	 * 步进状态(状态转移请参阅类的开头)
	 */
	private int mStepState;
	
	/**
	 * 内部用步进器
	 */
	private Runnable mStepRunnable = new Runnable(){

		// Worked run with max 100, step_size 0.1 and rate 1.3: progress goes 0, 10, 20 … 90 while
		// the delays grow to roughly 130, 169 and 219 ms. At 90, the remaining share of 0.1 is not
		// above 1 - 0.9, so the next run sets AUTO_STOP.
		@Override
		public void run() {
			int allOverDistance = getMax();
			int currentProgress = getProgress();
			int distance = allOverDistance - currentProgress;
			if(distance / (float)allOverDistance <= 1 - mAutoStepRange){
				// Nothing is reposted here, so the bar rests at its last value until stepFinish is
				// called.
				mStepState = STEP_STATE_AUTO_STOP;
			}
			else{
				int current_step_value = (int)(allOverDistance * mStepSize);
				
				// The clamp keeps progress at or below max; past the range check above, it only
				// takes effect when step_size exceeds 1 - auto_step_range.
				if(current_step_value > distance){
					current_step_value = distance;
				}
				
				setProgress(currentProgress + current_step_value);
				
				mStepTimespan = (int)(mStepTimespan * mDecelerateRate);
				
				mHandler.postDelayed(mStepRunnable, mStepTimespan);
			}
		}};
		
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		public SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			// Fields are read in the order writeToParcel writes them (timespan, size, range, rate,
			// state); changing one order without the other scrambles the values.
			setStepTimespan(in.readInt());
			setStepSize(in.readFloat());
			setAutoStepRange(in.readFloat());
			setDecelerateRate(in.readFloat());
			setStepState(in.readInt());
		}
		
		private int stepTimespan;//执行一次步进的时间间隔
		private float stepSize;//每次步进的量（Max Value的比例）(0 < X <= 1))
		private float decelerateRate;//减速率(此值将导致step_timespan增加的速率,即间距)
		private float autoStepRange;//自动步进范围(Max Value的比例)(0 &lt; X &lt;= 1 , X > step_size))
		private int stepState;//步进状态(状态转移请参阅类的开头)
		
		public float getAutoStepRange() {
			return autoStepRange;
		}
		public float getDecelerateRate() {
			return decelerateRate;
		}
		public float getStepSize() {
			return stepSize;
		}
		public int getStepState() {
			return stepState;
		}
		public int getStepTimespan() {
			return stepTimespan;
		}
		public void setAutoStepRange(float autoStepRange) {
			this.autoStepRange = autoStepRange;
		}
		public void setDecelerateRate(float decelerateRate) {
			this.decelerateRate = decelerateRate;
		}
		public void setStepSize(float stepSize) {
			this.stepSize = stepSize;
		}
		public void setStepState(int stepState) {
			this.stepState = stepState;
		}
		public void setStepTimespan(int stepTimespan) {
			this.stepTimespan = stepTimespan;
		}
		
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(stepTimespan);
			out.writeFloat(stepSize);
			out.writeFloat(autoStepRange);
			out.writeFloat(decelerateRate);
			out.writeInt(stepState);
		}
	}
}
