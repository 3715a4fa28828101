/*
 * Slides a left view, stretched to the parent's width, leftward by up to the right view's layout
 * width, so that the right view shows; touch gestures or openShow drive the slide. The owner
 * forwards touch events to onTouchEvent, which feeds a GestureDetector. Its onDown, onScroll and
 * onSingleTapUp callbacks update mMargin, the shift applied as a negative left margin. When the
 * finger lifts, the view snaps open or closed. Animated changes step a Runnable posted on the
 * given Handler every 10 ms, and the shared mAnimRunning flag keeps touch handling from overriding
 * a running animation.
 */
package com.my.androidlib.utility;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class LeftSlideUtil implements GestureDetector.OnGestureListener {
	
	private boolean mrvShow;
	private View mRightView;
	private View mLeftView;
	private ViewGroup mParent;
	private GestureDetector mGestureDectector;
	//最大边距
	private int mMaxMargin;
	//当前边距
	private int mMargin;
	//高度
	private int mHeight;
	//滑动有效
	private boolean mSlideValidate;
	//动画执行任务
	private FillMarginAnim mAnimRun;
	//用于执行动画的Handler
	private Handler mHandler;
	//动画执行中的标志
	private boolean mAnimRunning;
	//事件监听器
	private OnEventListener mOnEventListener;
	
	
	/**
	 * 构造函数
	 * @param handler 用于执行动画的Handler
	 * @param parent 父布局
	 * @param leftView 左边的View，宽度会被调整为父布局的宽度
	 * @param rightView 右边的View，最大边距值就是该View的宽度
	 * @param rvShow 右边View初始是否显示
	 */
	public LeftSlideUtil(Handler handler, ViewGroup parent, View leftView, View rightView, boolean rvShow) {
		mHandler = handler;
		mGestureDectector = new GestureDetector(parent.getContext(), this);
		mParent = parent;
		mLeftView = leftView;
		mRightView = rightView;
		mrvShow = rvShow;
		if(mrvShow == true)	{
			mSlideValidate = false;
		}
		//首次绘制前初始化边距和左边View的宽度
		mParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			boolean called;
			@Override
			public boolean onPreDraw() {
				// Sizes are read on the first pre-draw, after the parent has been laid out.
				// Returning false cancels that frame so it is redrawn with the new layout params.
				// The listener stays registered and lets every later frame draw.
				if(called == false) {
					called = true;
					// A zero or negative layout width, such as a match or wrap constant, leaves
					// sliding disabled through the mMaxMargin > 0 checks.
					mMaxMargin = mRightView.getLayoutParams().width;
					mMargin = 0;
					//调整宽度为父布局的宽度
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mLeftView.getLayoutParams();
					lp.width = mParent.getWidth();
					if(mrvShow == true) {
						//最大边距
						lp.leftMargin = -mMaxMargin;
						mMargin = mMaxMargin;
					}
					mLeftView.setLayoutParams(lp);
					mHeight = mParent.getHeight();
					return false;
				}
				//false:取消本次绘制
				//true:继续绘制
				return true;
			}
		});
	}
	
	//设置左边距
	private void setLeftMargin(int margin) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mLeftView.getLayoutParams();
		lp.leftMargin = margin;
    	mLeftView.setLayoutParams(lp);
	}
	
	//开启动画
	private void startAnim(boolean leftShift,int endMargin) {
		// Removes any pending step of an earlier animation before the new one starts.
		if(mAnimRun != null) {
			mHandler.removeCallbacks(mAnimRun);
		}
		mAnimRun = new FillMarginAnim(leftShift,endMargin);
		mHandler.postDelayed(mAnimRun,10);
	}
	
	/**
	 * 右边的View是否显示
	 * @return true:完全显示
	 */
	public boolean isRightViewShow() {
		return mrvShow;
	}
	
	//当按下的时候(DOWN)需要设置有效标志
	@Override
	public boolean onDown(MotionEvent e) {
		// Touch-down enables sliding only while the right view is hidden. Otherwise the flag keeps
		// its previous value.
		if(mrvShow == false) {
			mSlideValidate = true;
		}
		return false;
	}
	
	//滑动
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		//滑动位置超出高度范围时滑动无效
		float y = e2.getY();
		// A drag that leaves the parent's vertical range disables sliding until the next
		// touch-down.
		if(y < 0 || y > mHeight) {
			mSlideValidate = false;
		}
		//左滑
		if(mSlideValidate && distanceX > 0) {
			// distanceX is the previous x minus the current x, so a positive value means the
			// finger moved left. Example: max 200, margin 150 and distanceX 80 give 230, which is
			// clamped to 200.
			if(mMaxMargin > 0 && mMargin < mMaxMargin) {
				mMargin += distanceX;
				if(mMargin > mMaxMargin) {
					mMargin = mMaxMargin;
				}
				setLeftMargin(-mMargin);
				return false;
			}
		}
		//右滑
		if(mSlideValidate && distanceX < 0) {
			if(mMargin > 0 && mMaxMargin > 0) {
				mMargin += distanceX;
				if(mMargin < 0) {
					mMargin = 0;
				}
				setLeftMargin(-mMargin);
			}
		}
		return false;
	}
	
	//单击
	public boolean onSingleTapUp(MotionEvent e) {
		//单击的时候隐藏显示
		if(mrvShow == true) {
			// Starting this animation sets mAnimRunning, so the ACTION_UP handling that follows in
			// onTouchEvent leaves the animation alone.
			openShow(false,true);
			if(mOnEventListener != null) {
				mOnEventListener.onShow(false);
			}
		} else {
			//通知点击事件
			if(mOnEventListener != null) {
				mOnEventListener.onClick();
			}
		}
		return false;
	}
	
	//触摸事件，在OnTouchListener中调用
	public void onTouchEvent(MotionEvent e) {
		// The detector runs first, so the tap and scroll callbacks have updated the state before
		// the up action is handled.
		mGestureDectector.onTouchEvent(e);
		switch(e.getAction()) {
		case MotionEvent.ACTION_UP:
			//如果已经在动画执行中，让动画执行完成
			if(mAnimRunning == false) {
				//动画未执行，就设置边距
				mrvShow = false;
				// Snaps open at half the maximum or more. With max 200, a margin of 100 opens and
				// 99 closes.
				if(mMargin >= mMaxMargin / 2) {
					mMargin = mMaxMargin;
					mrvShow = true;
				} else {
					mMargin = 0;
				}
				setLeftMargin(-mMargin);
				if(mOnEventListener != null) {
					mOnEventListener.onShow(mrvShow);
				}
			}
			break;
		}
	}
	
	/**
	 * 设置事件监听器
	 * @param l 监听器对像
	 */
	public void setOnEventListener(OnEventListener l) {
		mOnEventListener = l;
	}
	
	/**
	 * 打开或者隐藏右边的View
	 * @param show true:显示
	 * @param withAnim true:带动画
	 */
	public void openShow(boolean show, boolean withAnim) {
		//正在执行动画的忽略
		if(mAnimRunning == true && withAnim == true) {
			return;
		}

		// mrvShow is set before any animation starts, so isRightViewShow reports the target state
		// during the animation.
		if(mrvShow != show) {
			mrvShow = show;
			if(mrvShow == true) {
				if(withAnim == true) {
					//打开菜单
					startAnim(true,mMaxMargin);
				} else {
					mMargin = mMaxMargin;
					setLeftMargin(-mMargin);
				}
			} else {
				if(withAnim == true) {
					//关闭菜单
					startAnim(false,0);
				} else {
					mMargin = 0;
					setLeftMargin(-mMargin);
				}
			}
		} else {
			// The state already matches, but a partial drag left the view shifted, so it is
			// brought back to zero.
			if(show == false && mMargin > 0) {
				//关闭菜单动画
				if(withAnim == false) {
					mMargin = 0;
					setLeftMargin(-mMargin);
				} else {
					startAnim(false,0);
				}
			}
		}
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}
	@Override
	public void onShowPress(MotionEvent e) {

	}
	
	//菜单显示或隐藏动画
	private class FillMarginAnim implements Runnable {
		//菜单预期边距值
		private int mFinalMargin;
		//每次边距移动的步长
		private int mStep;
		//true:向左执行
		private boolean mLeftShift;

		/**
		 * 构造函数
		 * @param leftShift true:向左移动到指定边距
		 * @param finalMargin 指定边距
		 */
		public FillMarginAnim(boolean leftShift,int finalMargin) {
			// The flag is set in the constructor rather than in run, so it is already true when
			// startAnim returns.
			mAnimRunning = true;
			mLeftShift = leftShift;
			mFinalMargin = finalMargin;
			//步长为总距离的1/8
			mStep = (mFinalMargin-mMargin)/8;
			if(mStep == 0) {
				mStep = (leftShift ? 1 : -1);
			}
		}
		@Override
		public void run() {
			mMargin += mStep;
			boolean finished = false;
			if(mLeftShift == true) {
				if(mMargin > mFinalMargin) {
					mMargin = mFinalMargin;
					finished = true;
				}
			} else {
				// Closing ends only once the margin goes below zero, and it then lands at 0.
				if(mMargin < 0) {
					mMargin = 0;
					finished = true;
				}
			}
			setLeftMargin(-mMargin);
			// Re-posts whichever Runnable mAnimRun holds at this point, which is this one unless
			// startAnim has replaced it.
			if(finished == false) {
				//每隔固定的时间间隔执行，慢慢滑动到目标边距
				mHandler.postDelayed(mAnimRun,10);
			} else {
				mAnimRunning = false;
			}
		}
	}
	
	/**
	 * 事件监听器接口
	 */
	public interface OnEventListener {
		//单击
		public void onClick();
		//显示状态
		public void onShow(boolean show);
	}
}
