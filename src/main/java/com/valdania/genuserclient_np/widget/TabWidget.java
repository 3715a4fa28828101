/*
 * A horizontal tab bar with a sliding indicator. addTab adds views to an equal-weight row and
 * sends their clicks to one shared TabClickListener, while setCurrentTabIndex animates the
 * indicator by whole tab widths and then pins it with a left margin. Until tabWidth is above zero,
 * index changes are dropped. Only the current index is saved and restored, through a Bundle.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.widget.StateSaveAndRestore;

import java.util.ArrayList;
import java.util.List;

public class TabWidget extends FrameLayout implements StateSaveAndRestore {

    LinearLayout tabContainer;
// 指示条
    View indicatorView;
// 能分配的每个Tab的宽度
    int tabWidth;
    // 指示条的宽度,未设置时使用Tab宽度
    int tabStep;
    // 第一个Tab的左边偏移量
    int firstTabOffset;
// 当前在第几个Tab
    int currentTabIndex;
    // 是否处于不可用状态
    boolean disabled;
    // 当Tab被点击时.切换Tab的事件处理
    OnTabClickListener onTabClickListener;
    // 单击事件处理对象
    private View.OnClickListener tabClickListener = new TabClickListener(this);
	/**
	 * Tabs in add order; the list size bounds setCurrentTabIndex and sets each new tab's id.
	 */
	List<View> tabViews;

    public interface OnTabClickListener {
        void onTabClick(TabWidget tabWidget, int index);
    }
	
	public TabWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * Reads the Bundle built by onSaveInstanceStateEx under the same key; only the index field is
     * restored.
     */
    @Override
    public void onRestoreInstanceStateEx(Parcelable savedInstanceState) {
        Bundle bundle=(Bundle)savedInstanceState;
        currentTabIndex = bundle.getInt("currentTabIndex");
    }

    @Override
    public Parcelable onSaveInstanceStateEx() {
        Bundle bundle=new Bundle();
        bundle.putInt("currentTabIndex", currentTabIndex);
        return bundle;
    }

    /**
     * 设置当前页码
     */
    public void setCurrentTabIndex(int currentTabIndex) {
        // Out-of-range indexes such as -1 or tabViews.size() are ignored, and so is the index that
        // is already current.
        if (currentTabIndex < 0 || currentTabIndex >= tabViews.size() )
            return;
        if (this.currentTabIndex != currentTabIndex)
        {
            // Example: tabWidth 100, firstTabOffset 20, moving from tab 1 to tab 3 gives moveStep
            // 2 and move 200, and left goes from 1*100+20=120 to 320. A firstTabOffset of zero or
            // less is not added at all.
            if (tabWidth > 0)
            {
                int moveStep =  currentTabIndex - this.currentTabIndex;
                int move = moveStep * tabWidth;
                int left = firstTabOffset > 0 ? this.currentTabIndex * tabWidth + firstTabOffset : this.currentTabIndex * tabWidth;
                left += move;
                int top = indicatorView.getTop();
                int right = ( tabStep > 0 ? tabStep : tabWidth) + left;
                int bottom = top + indicatorView.getHeight();
                // A TranslateAnimation moves only the drawing, so the listener sets the real
                // leftMargin when the 200 ms slide ends; currentTabIndex is updated at once,
                // before the slide finishes.
                TranslateAnimation anim = new TranslateAnimation(0,  moveStep * tabWidth, 0, 0);
                anim.setDuration(200);
                anim.setStartOffset(0);
                anim.setAnimationListener(new TabAnimationListener(left,top,right,bottom));
                indicatorView.startAnimation(anim);
                this.currentTabIndex = currentTabIndex;

            }
        }
    }

    /**
     * 设置TabWidget的可用/禁用状态
     */
    public void setDisable(boolean b) {
        disabled = b;
    }

    /**
     * 设置OnTabClickListener
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    private class TabAnimationListener implements Animation.AnimationListener {
        private int targetLeft;
        private int originTop;
        private int targetRight;
        private int originBottom;

        public TabAnimationListener(int originLeft, int originTop, int targetRight, int originBottom) {
            this.targetLeft = originLeft;
            this.originTop = originTop;
            this.targetRight = targetRight;
            this.originBottom = originBottom;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing the animation first keeps the translation from stacking on the new margin;
            // the cast needs the indicator's parent in tab_widget to be a RelativeLayout.
            indicatorView.clearAnimation();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
            //确保已经是在指定位置
            layoutParams.leftMargin = targetLeft;
            indicatorView.setLayoutParams(layoutParams);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // Every constructor calls this: it inflates tab_widget into this frame, finds the
        // indicator and container, hooks a TabPreDrawListener to the container, and creates
        // tabViews empty, which addTab needs.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.tab_widget, this, true);
        indicatorView = view.findViewById(R.id.iv_tab_indicator);
        tabContainer = (LinearLayout) view.findViewById(R.id.ll_tab_container);
        tabContainer.getViewTreeObserver().addOnPreDrawListener(new TabPreDrawListener(this));
        tabViews = new ArrayList<View>();
	}

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Null views are skipped. Ids start at 1 and follow add order, and the zero width with weight
     * 1 splits the row evenly among all tabs.
     */
    public void addTab(View view)
    {
        if (view != null)
        {
            view.setId(tabViews.size() + 1);
            view.setOnClickListener(tabClickListener);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            tabContainer.addView(view, layoutParams);
            tabViews.add(view);
        }
    }

    public TabWidget(Context context) {
        super(context);
        init(context);
    }
    /**
     * The four-argument View constructor exists only from API 21, so this one may only be called
     * on those devices.
     */
    @SuppressLint("NewApi")
    public TabWidget(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

}
