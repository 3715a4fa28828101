/*
 * A horizontally scrolling menu bar that gives every item the same width, derived from the screen
 * width and a count of items per screen, and marks the selected item with an underline. The
 * constructors read the styled attributes before init builds the view tree, because item width and
 * underline size come from those attributes. addMenuItem tags each item view with its index. A
 * shared click listener passes that index to setCurrentIndex, which either animates the underline
 * with a TranslateAnimation and commits its leftMargin when the animation ends, or sets the margin
 * at once. updateSelectedUI is the hook for restyling items, and MySavedState carries the selected
 * index across save and restore.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滑动的菜单栏，包括滑动效果
 */
public class HorizontalScrollMenuBar extends HorizontalScrollView {
    /**
     * 当前选中菜单项的索引
     */
    private int mCurrentIndex;

    /**
     * 菜单项各个小项的容器
     */
    private LinearLayout mllItemContainer;
    /**
     * The single direct child of the scroll view; it holds both the item container and the
     * underline, so the underline scrolls together with the items.
     */
    private RelativeLayout mrlRoot;

    /**
     * 滑动指示条View
     */
    private View mvUnderLine;

    /**
     * 各个菜单项
     */
    private ArrayList<View> mvItems;

    // 自定义属性
    /**
     * 屏幕宽度能摆放的项目数 例：1，表示一个菜单项占满一屏
     */
    private float mItemCountOfScreenWidth;

    /**
     * Width in pixels of each item and of the underline; for example, a 1080 px screen with 5
     * items per screen gives 216.
     */
    private int mItemWidth;

    /**
     * 滑动指示条的高度，默认为2dp
     */
    private int mUnderlineHeight;

    /**
     * 正常状态下菜单项的颜色
     */
    protected int mNormalMenuItemColor;

    /**
     * 选中状态下菜单项的颜色
     */
    protected int mSelectedMenuItemColor;

    /**
     * True from animation start to animation end; clicks are ignored while it is set, so a second
     * selection cannot start in mid-animation.
     */
    private boolean mRunningAnim;

    /**
     * 点击事件监听
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    /**
     * One listener shared by every item; it reads the index that addMenuItem stored under
     * R.id.array_index.
     */
    private View.OnClickListener mOnMenuItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mRunningAnim) {
                int index = (int) v.getTag(R.id.array_index);
                // Selection happens before the listener is notified, so getCurrentIndex already
                // returns the new index inside the callback. The listener still fires when the
                // clicked item was already selected, although setCurrentIndex then does nothing.
                setCurrentIndex(index);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(HorizontalScrollMenuBar.this, index);
            }
        }
    };

    /**
     * The four-argument super constructor exists only from API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    public HorizontalScrollMenuBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // Attributes must be read first: init sizes items from mItemCountOfScreenWidth and the
        // underline from mUnderlineHeight.
        initCustomAttribs(context, attrs);
        init(context);
    }

    public HorizontalScrollMenuBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomAttribs(context, attrs);
        init(context);
    }

    public HorizontalScrollMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomAttribs(context, attrs);
        init(context);
    }

    public HorizontalScrollMenuBar(Context context) {
        super(context);
        initCustomAttribs(context, null);
        init(context);
    }

    private void init(Context context) {
        // -1 means nothing is selected; setCurrentIndex then measures the move from item 0.
        this.mCurrentIndex = -1;
        mrlRoot = new RelativeLayout(context);
        FrameLayout.LayoutParams frllp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT width lets the content grow wider than the screen, which is what makes it
        // scrollable.
        addView(mrlRoot, frllp);

        mllItemContainer = new LinearLayout(context);
        mllItemContainer.setOrientation(LinearLayout.HORIZONTAL);
        mllItemContainer.setId(1);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mrlRoot.addView(mllItemContainer, rllp);

        // Item width must be computed before the underline is created, since the underline takes
        // mItemWidth as its width.
        initMenuItemWidth();
        initUnderlineView();

        mvItems = new ArrayList<View>();
        Point point = new Point();
        SystemServiceUtil.getScreenWH(context, point);
        // Used in setCurrentIndex as the width of the visible window.
        mScreenWidth = point.x;
    }

    private void initCustomAttribs(Context context, AttributeSet attrs) {
        // 相关自定义属性的初始化
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.HorizontalScrollMenuBar);
        try {
            // Defaults: 5 items per screen and a 2 dp underline converted to pixels.
            this.mItemCountOfScreenWidth = ta.getFloat(R.styleable.HorizontalScrollMenuBar_hsmb_itemcountofscreenwidth, 5);
            this.mUnderlineHeight = ta.getDimensionPixelSize(R.styleable.HorizontalScrollMenuBar_hsmb_underline_height, ConvertUtil.dip2px(context, 2));
            ta.getBoolean(R.styleable.HorizontalScrollMenuBar_hsmb_havunderline, true);
            this.mNormalMenuItemColor = ta.getColor(R.styleable.HorizontalScrollMenuBar_hsmb_normalcolor, getResources().getColor(R.color.text_color_1));
            this.mSelectedMenuItemColor = ta.getColor(R.styleable.HorizontalScrollMenuBar_hsmb_selectedcolor, getResources().getColor(R.color.text_color_red));
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }
    }

    private void initMenuItemWidth() {
        Point point = new Point();
        SystemServiceUtil.getScreenWH(getContext(), point);
        // Float division followed by truncation: 1080 / 4.5 = 240, while 1000 / 3 = 333.33 becomes
        // 333, leaving a pixel unfilled.
        mItemWidth = (int) (point.x / mItemCountOfScreenWidth);
    }

    private void initUnderlineView() {
        // The guard keeps a repeat call from setTabSize from adding a second underline; setTabSize
        // resizes the existing one itself.
        if (mvUnderLine == null) {
            mvUnderLine = new TextView(getContext());
            mvUnderLine.setId(2);
            // Anchored bottom-left; its horizontal position comes only from leftMargin.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(mItemWidth, mUnderlineHeight);
            rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rllp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mrlRoot.addView(mvUnderLine, rllp);
        }
    }

    /**
     * 向菜单栏添加一项
     *
     * @param view 菜单项视图
     */
    protected void addMenuItem(View view) {
        if (view != null) {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(mItemWidth, LayoutParams.MATCH_PARENT);
            this.mllItemContainer.addView(view, lllp);
            mvItems.add(view);
            // The index equals the position in mvItems, which matches the child order in the
            // container because both are appended together.
            view.setTag(R.id.array_index, mvItems.size() - 1);
            view.setOnClickListener(mOnMenuItemClickListener);
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    protected List<View> getMenuItemViewList() {
        // Returns the live list, so changes made by callers affect the bar's own item list.
        return mvItems;
    }

    /**
     * 更新选中状态的UI, 由子类重写这个函数自己实现其ui更新
     */
    protected void updateSelectedUI(int index, boolean selected) {
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below.
        MySavedState savedState = (MySavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Takes effect only if the items already exist, because setCurrentIndex rejects any index
        // outside mvItems.
        setCurrentIndex(savedState.currentIndex);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        MySavedState savedState = new MySavedState(parcelable);
        savedState.currentIndex = this.mCurrentIndex;
        return savedState;
    }

    /**
     * 设置当前选中项
     *
     * @param index 索引
     */
    public void setCurrentIndex(int index) {
        // An out-of-range index, or the index already selected, is a no-op.
        if (index >= 0 && index < mvItems.size() && mCurrentIndex != index) {
            if (mItemWidth > 0 && mCurrentIndex != index) {
                int preIndex = mCurrentIndex < 0 ? 0 : mCurrentIndex;
                // With a width of 216, moving from item 1 to item 4 gives 216 * 3 = 648 px; from
                // -1 the distance is counted from item 0.
                int transDx = mItemWidth * (index - preIndex);
                int scrollX = getScrollX();
                int scrollR = mScreenWidth + scrollX;
                // With mCurrentIndex at -1 this is -216, which is clamped to 0.
                int preMenuItemLeft = mCurrentIndex * mItemWidth; // 之前选中项的左侧位置
                if (preMenuItemLeft < 0) preMenuItemLeft = 0;
                int underlineR = mvUnderLine.getRight();

                int nowMenuItemL = preMenuItemLeft + transDx;
                int top = mvUnderLine.getTop();
                int nowMenuItemR = nowMenuItemL + mItemWidth;
                int bottom = top + mvUnderLine.getHeight();
                // Animates only when an item was already selected and the old underline overlaps
                // the visible range [scrollX, scrollX + screen width]. For example, scrollX 0,
                // screen width 1080 and underlineR 432 animate; otherwise the underline jumps.
                if (scrollX < underlineR && scrollR > preMenuItemLeft && mCurrentIndex >= 0) {
                    // TranslateAnimation shifts only the drawing, not the layout, so MoveAnimation
                    // commits the real position afterwards.
                    TranslateAnimation tlAnim = new TranslateAnimation(0, transDx, 0, 0);// x方向移动距离
                    tlAnim.setDuration(200);// 动画持续时间
                    tlAnim.setStartOffset(0);
                    tlAnim.setAnimationListener(new MoveAnimation(nowMenuItemL, top, nowMenuItemR, bottom));
                    mvUnderLine.startAnimation(tlAnim);
                } else { // 此时不会产生任何动画, 也不会调用上面的动画监听器的onAnimationEnd()函数
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mvUnderLine.getLayoutParams();
                    lp.leftMargin = nowMenuItemL;
                    mvUnderLine.setLayoutParams(lp);
                    // In the immediate path the new item is styled now; in the animated path
                    // onAnimationEnd does it.
                    updateSelectedUI(index, true);
                }
                // The previous item is deselected at once in both paths.
                if (mCurrentIndex >= 0)
                    updateSelectedUI(mCurrentIndex, false);
                // Assigned before the animation ends, which is why onAnimationEnd can use
                // mCurrentIndex as the new index.
                mCurrentIndex = index;
            }
        }
    }

    /**
     * 设置选项被点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Recomputes the width and resizes the underline; only items added after this call get the new
     * width.
     */
    public void setTabSize(int tabSize) {
        this.mItemCountOfScreenWidth = tabSize;
        initMenuItemWidth();
        initUnderlineView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mvUnderLine.getLayoutParams();
        lp.width = mItemWidth;
        mvUnderLine.setLayoutParams(lp);
    }

    /**
     * 设置底部下滑线的颜色
     */
    public void setUnderlineColor(int resId) {
        // Takes a resource id and sets it as the background, exactly as setUnderlineResource does.
        if (mvUnderLine != null)
            mvUnderLine.setBackgroundResource(resId);
    }

    /**
     * 设置底部下滑线的背景资源
     */
    protected void setUnderlineResource(int resId) {
        if (mvUnderLine != null)
            mvUnderLine.setBackgroundResource(resId);
    }


    /**
     * 选项被点击事件侦听器
     */
    public interface OnItemClickListener {
        void onClick(HorizontalScrollMenuBar view, int position);
    }

    /**
     * Holds the target bounds of the underline; only left is applied, as leftMargin.
     */
    private class MoveAnimation implements Animation.AnimationListener {
        private int left, top, right, bottom;

        public MoveAnimation(int l, int t, int r, int b) {
            this.left = l;
            this.right = r;
            this.top = t;
            this.bottom = b;
        }

        @Override
        public void onAnimationStart(Animation arg0) {
            // Blocks item clicks until onAnimationEnd clears the flag.
            mRunningAnim = true;
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            // Drops the finished animation so its offset is not drawn on top of the new margin.
            mvUnderLine.clearAnimation();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mvUnderLine.getLayoutParams();
            lp.leftMargin = left;// 设置下滑线距离左边的距离
            mvUnderLine.setLayoutParams(lp);// 重新设置自身布局，这样就位于当前滑中了。
            updateSelectedUI(mCurrentIndex, true);
            mRunningAnim = false;
        }
    }

    /**
     * Stores the selected index alongside the superclass's saved state.
     */
    public static class MySavedState extends View.BaseSavedState {

        /**
         * Required by Parcelable to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<MySavedState> CREATOR
                = new Parcelable.Creator<MySavedState>() {
            public MySavedState createFromParcel(Parcel in) {
                return new MySavedState(in);
            }

            public MySavedState[] newArray(int size) {
                return new MySavedState[size];
            }
        };

        private int currentIndex;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order (superclass state, then the int) must match the read order in the
            // Parcel constructor.
            out.writeInt(currentIndex);
        }

        public MySavedState(Parcelable superState) {
            super(superState);
        }

        private MySavedState(Parcel in) {
            super(in);
            this.currentIndex = in.readInt();
        }
    }
}
