/*
 * Scroll view that wraps all content in one RelativeLayout it creates itself, tracks added
 * children by string key and by insertion order, and reports when scrolling has come to rest. Stop
 * detection starts on finger up or cancel. A runnable posted on a Handler for the constructing
 * thread then compares getScrollY with the last sample every timespan milliseconds. It reposts
 * while the value moves and, once two samples match, fires onScrollStop on the listener and then
 * on the subclass hook. Subclasses override onChildContainerPreDraw and onScrollStop.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class ScrollViewEx extends ScrollView {
    public interface OnEventListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollStop(int scrollY);
    }

    protected static final int TAG_KEY_ARRAY_INDEX = 0x7FFFFFFF;
    /**
     * Tag keys under which addChildView stores each child's list index and its map key; the second
     * is one below the first, so the two tags are distinct.
     */
    protected static final int TAG_KEY_MAP_KEY = TAG_KEY_ARRAY_INDEX - 1;

    /**
     * Example with timespan 50: the finger lifts at scrollY 300; at 50 ms it reads 420, stores it
     * and reposts; at 100 ms it reads 420 again and reports a stop at 420.
     */
    private Runnable mCheckScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A touch that began after the post ends this polling chain silently; the next up or
            // cancel starts a new one.
            if (mTouchDownFlag) {
                mCheckScrollFlag = false;
                return;
            }

            int scrollY = getScrollY();
            if (scrollY == mCurrentScrollPos) {
                mCheckScrollFlag = false;

                // 状态停止
                if (mOnEventListener != null) {
                    mOnEventListener.onScrollStop(scrollY);
                }
                onScrollStop(scrollY);
            }
            else {
                mCurrentScrollPos = scrollY;
                // 状态改变
                mHandler.postDelayed(mCheckScrollRunnable, mCheckScrollStopStateTimespan);
            }
        }
    };

    protected Context mContext;
    private Handler mHandler;
    protected RelativeLayout mChildContainer;
    protected ArrayList<View> mChildViewList;
    protected HashMap<String, View> mChildViewMap;
    protected OnEventListener mOnEventListener;

    private int mCheckScrollStopStateTimespan = 50;
    private boolean mCheckScrollFlag;
    private boolean mTouchDownFlag;
    private int mCurrentScrollPos;

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollViewEx(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mHandler = new Handler();
        mChildViewList = new ArrayList<>();
        mChildViewMap = new HashMap<>();
        mChildContainer = new RelativeLayout(mContext);
        // Intercepts only the container's first pre-draw pass: it calls onChildContainerPreDraw
        // and returns false, which cancels that frame, while every later pass goes ahead.
        mChildContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private boolean called;

            @Override
            public boolean onPreDraw() {
                if (!called) {
                    called = true;
                    onChildContainerPreDraw();
                    return false;
                }
                return true;
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ScrollView takes a single direct child, so every view from addChildView goes into this
        // container; its height wraps content so it can grow past the viewport and scroll.
        addView(mChildContainer, params);
    }

    //////////////////////////派生类重写方法 开始
    protected void onChildContainerPreDraw() {
    }

    protected void onScrollStop(int scrollY) {
    }

    //////////////////////////派生类重写方法 结束

    public boolean addChildView(String key, View view, ViewGroup.LayoutParams params) {
        // A duplicate key returns false and adds nothing. Otherwise the view joins the container,
        // list and map, and is tagged with its list index (0 for the first child, 1 for the next)
        // and its key.
        if (mChildViewMap.containsKey(key)) {
            return false;
        }

        mChildContainer.addView(view, params);
        mChildViewList.add(view);
        mChildViewMap.put(key, view);
        view.setTag(TAG_KEY_ARRAY_INDEX, mChildViewList.size() - 1);
        view.setTag(TAG_KEY_MAP_KEY, key);
        return true;
    }

    public void clearAllChildViews() {
        // Pending stop checks are removed before the content is emptied, so no onScrollStop fires
        // for the old content. The sampled position is then reset and the view scrolled to the
        // top.
        mCheckScrollFlag = false;
        mTouchDownFlag = false;
        mChildContainer.removeAllViews();
        mHandler.removeCallbacks(mCheckScrollRunnable);
        mChildViewList.clear();
        mChildViewMap.clear();
        mCurrentScrollPos = 0;
        scrollTo(0, 0);
    }

    public int getCheckScrollStopStateTimespan() {
        return mCheckScrollStopStateTimespan;
    }

    public int getChildViewCount() {
        return mChildViewList.size();
    }

    public boolean isFinal() {
        // True only when no finger is down and no stop check is pending.
        return !mCheckScrollFlag && !mTouchDownFlag;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (mOnEventListener != null) {
            // The listener hears the change before the ScrollView base class handles it.
            mOnEventListener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownFlag = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchDownFlag = false;
                mCurrentScrollPos = getScrollY();
                mCheckScrollFlag = true;
                // Removing earlier callbacks first keeps one polling chain running even when up or
                // cancel events repeat.
                mHandler.removeCallbacks(mCheckScrollRunnable);
                mHandler.postDelayed(mCheckScrollRunnable, mCheckScrollStopStateTimespan);
                break;

            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置滚动停止状态检查的时间间隔
     */
    public void setCheckScrollStopStateTimespan(int mCheckScrollStopStateTimespan) throws Exception {
        // A zero or negative interval is refused with an exception, and the stored value stays as
        // it was.
        if (mCheckScrollStopStateTimespan <= 0) {
            throw new Exception("timespan must > 0");
        }
        this.mCheckScrollStopStateTimespan = mCheckScrollStopStateTimespan;
    }

    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }
}
