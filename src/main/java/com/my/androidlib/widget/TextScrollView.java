/*
 * Shows a vertical list of text rows as a picker whose middle visible row is the selection.
 * Callers build it in order: ready() adds getSpaceCount() blank head rows, addText() appends keyed
 * rows, and complete() adds as many blank tail rows, so the first and last real rows can reach the
 * middle; clearAllChildViews() starts this over. Each row is laid out below the row created just
 * before it, all at mViewHeight. While the user scrolls, onScrollChanged highlights the row under
 * the middle; when scrolling stops, scrollItem snaps that row to the middle and reports its key
 * and text to the OnEventListener.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

public class TextScrollView extends ScrollViewEx{

    /**
     * Receives the chosen row: v is this view, key is the row's key and value is its shown text.
     */
    public static interface OnEventListener{
        void onSelected(View v,String key,String value);
    }

    /**
     * Spacer rows get this prefix plus a running index as their key, so each head spacer has its
     * own entry in the child map.
     */
    private static final String KEY_HEAD_SPACE="_____@@@@@@HEAD_SPACE_____@@@@@@@";
    /**
     * Tail spacers are keyed the same way with this prefix.
     */
    private static final String KEY_TAIL_SPACE="_____@@@@@@TAIL_SPACE_____@@@@@@@";

    private Context mContext;

    /**
     * Rows visible at once; getSpaceCount() takes half of it, rounded down, as the number of
     * spacer rows at each end.
     */
    private int mMaxShowItemCount=5;

    /**
     * Set by ready() and cleared by clearAllChildViews(); addText() and complete() do nothing
     * while it is false.
     */
    private boolean mReady;

    /**
     * Id for the next row. Each row takes the current value and the counter moves on, so after the
     * increment mViewId-2 is the id of the row made just before, which the new row is placed
     * below.
     */
    private int mViewId=1000;

    /**
     * Text sizes are applied with COMPLEX_UNIT_PX, so these hold pixel values.
     */
    private int mSelectedTextSize;

    private int mNotSelectedTextSize;

    private int mSelectedTextColor;

    private int mNotSelectTextColor;

    private int mSelectedViewBackground;

    private int mNotSelectViewBackground;

    /**
     * Height in pixels of every row; scroll offsets are computed as row index times this value, so
     * all rows must share it.
     */
    private int mViewHeight;

    /**
     * True only while scrollItem scrolls the view itself.
     */
    private boolean mInnScrollFlag;

    private OnEventListener mOnEventListener;

    private TextView mCurSelectedView;

    /**
     * Becomes true at the first onChildContainerPreDraw; until then setInitSelectedKey only stores
     * the key.
     */
    private boolean mIniLayout;

    private String mIniSelectedKey;

    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextScrollView(Context context) {
        super(context);
        init();
    }

    /**
     * Does nothing without a selection or a listener. The key is read from the view tag under
     * Integer.MAX_VALUE-1 and the value from the shown text.
     */
    private void fireOnSelected(){
        if (mCurSelectedView!=null && mOnEventListener!=null){
            String value=mCurSelectedView.getText().toString();
            String key=(String)mCurSelectedView.getTag(Integer.MAX_VALUE-1);
            mOnEventListener.onSelected(this,key,value);
        }
    }

    /**
     * Full-width params of the given height; id 0 pins the row to the top, any other id stacks it
     * below that view.
     */
    private RelativeLayout.LayoutParams getLayoutParams(int id,int height){
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
        if (id==0){
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            lp.addRule(RelativeLayout.BELOW,id);
        }
        return lp;
    }

    /**
     * Spacer rows are TextViews too, so every child built in this class is a TextView.
     */
    private TextView getSpaceTextView(int viewId){
        TextView tv=new TextView(mContext);
        tv.setId(viewId);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Real rows start in the unselected color with no padding; their text size is set only once
     * selection styling is applied.
     */
    private TextView getTextView(int viewId,String text){
        TextView tv=getSpaceTextView(viewId);
        tv.setText(text);
        tv.setPadding(0,0,0,0);
        tv.setTextColor(mNotSelectTextColor);
        return tv;
    }

    /**
     * Defaults: rows 40 dp high, selected text opaque black at 18 sp, unselected text black at
     * alpha 0x66 at 14 sp, sizes converted to pixels; both backgrounds have alpha 0, so they are
     * fully transparent.
     */
    private void init() {
        mContext=getContext();
        mViewHeight= ConvertUtil.dip2px(mContext, 40);
        mSelectedTextColor=0xff000000;
        mNotSelectTextColor=0x66000000;
        mSelectedTextSize=ConvertUtil.sp2px(mContext,18);
        mNotSelectedTextSize=ConvertUtil.sp2px(mContext,14);
        mSelectedViewBackground=0x00ffffff;
        mNotSelectViewBackground=0x00ffffff;
    }

    /**
     * Moves the selection to v, restyles the old and new rows, scrolls v to the middle row, then
     * notifies the listener; a null v is ignored.
     */
    private void scrollItem(View v){
        if (v==null){
            return;
        }
        if (v!=mCurSelectedView) {
            setTextViewSelected(mCurSelectedView,false);
        }
        TextView tv=(TextView)v;
        setTextViewSelected(tv,true);
        mCurSelectedView=tv;

        // Example: halfSpace 2, row height 120px, itemIndex 5 gives scrollY (5-2)*120 = 360. That
        // puts rows 3 to 7 in view, with 5 in the middle. Rows with scrollY < 0 are selected
        // without scrolling.
        int itemIndex=(int)v.getTag(Integer.MAX_VALUE);
        int halfSpace=getSpaceCount();

        int scrollIndex=itemIndex-halfSpace;
        int scrollY= scrollIndex*mViewHeight;
        if (scrollY>=0) {
            // The flag brackets the scroll so onScrollChanged skips the position changes it
            // causes.
            mInnScrollFlag=true;
            // The last real row has exactly halfSpace tail spacers after it, so this sum equals
            // the child count; for example with 2 spacers and 10 children, itemIndex 7 gives 7+2+1
            // = 10 and scrolls fully down instead of to scrollY.
            if ((itemIndex + halfSpace + 1) == getChildViewCount()) {
                fullScroll(View.FOCUS_DOWN);
            } else {
                scrollTo(0, scrollY);
            }
            mInnScrollFlag=false;
        }
        fireOnSelected();
    }

    /**
     * A null tv is ignored. Backgrounds are applied only here, so the background setters show on
     * rows restyled later.
     */
    private void setTextViewSelected(TextView tv,boolean selected){
        if (tv==null){
            return;
        }
        if (selected){
            tv.setTextColor(mSelectedTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mSelectedTextSize);
            tv.setBackgroundColor(mSelectedViewBackground);
        }else{
            tv.setTextColor(mNotSelectTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mNotSelectedTextSize);
            tv.setBackgroundColor(mNotSelectViewBackground);
        }
    }

    /**
     * Uses the key as the shown text too.
     */
    public boolean addText(String key){
        return addText(key,key);
    }

    /**
     * Dropping mReady means ready() must run again, adding new head spacers, before addText()
     * accepts rows.
     */
    @Override
    public void clearAllChildViews() {
        super.clearAllChildViews();
        mReady=false;
    }

    /**
     * Returns false before ready(). Appends getSpaceCount() tail spacers below the last row, keyed
     * KEY_TAIL_SPACE plus 0, 1 and so on; with five visible rows that is two.
     */
    public boolean complete(){
        if (!mReady){
            return false;
        }
        int i=0;
        for (int halfSpace=getSpaceCount();halfSpace>0;halfSpace--){
            TextView spaceTextView=getSpaceTextView(mViewId++);
            RelativeLayout.LayoutParams lp=getLayoutParams(mViewId -2,mViewHeight);
            addChildView(KEY_TAIL_SPACE+i,spaceTextView,lp);
            i++;
        }
        return true;
    }

    public int getChildViewHeight() {
        return mViewHeight;
    }

    public String getInitSelectedKey() {
        return mIniSelectedKey;
    }

    public int getMaxShowItemCount() {
        return mMaxShowItemCount;
    }

    public int getNotSelectTextColor() {
        return mNotSelectTextColor;
    }

    public int getNotSelectTextSize() {
        return mNotSelectedTextSize;
    }

    public int getNotSelectViewBackground() {
        return mNotSelectViewBackground;
    }

    public int getSelectedTextColor() {
        return mSelectedTextColor;
    }

    public int getSelectedTextSize() {
        return mSelectedTextSize;
    }

    public int getSelectedViewBackground() {
        return mSelectedViewBackground;
    }

    /**
     * Spacer rows per end: 5 gives 2, 4 gives 2, 1 gives 0.
     */
    public int getSpaceCount() {
        return mMaxShowItemCount/2;
    }

    @Override
    protected void onChildContainerPreDraw() {
        // Marks layout as done, then applies any initial key set before it.
        mIniLayout=true;
        if (!StrUtil.isNull(mIniSelectedKey)){
            scrollItemByKey(mIniSelectedKey);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mInnScrollFlag){
            return;
        }
        if (t<0){
            return;
        }
        // the item crossing the middle row becomes the selected one
        int halfSpace=getSpaceCount();
        // Example: row height 120 px, halfSpace 2, t 200 gives highlightY 200+240+60 = 500 and
        // index 500/120 = 4. At t 0 the index is 2, the first row after the two head spacers.
        int highlightY=t+halfSpace*mViewHeight+ mViewHeight/2;
        int selectedIndex=highlightY/ mViewHeight;
        // An index past the end selects nothing.
        if (selectedIndex>=mChildViewList.size()){
            return;
        }
        TextView tv=(TextView)mChildViewList.get(selectedIndex);
        if (tv==null || tv==mCurSelectedView){
            return;
        }

        if (mCurSelectedView!=null) {
            setTextViewSelected(mCurSelectedView,false);
        }
        mCurSelectedView=tv;
        setTextViewSelected(mCurSelectedView,true);
    }

    @Override
    protected void onScrollStop(int y) {
        // Snaps the row chosen during scrolling to the middle and fires onSelected; with no
        // selection scrollItem returns at once.
        scrollItem(mCurSelectedView);
    }

    /**
     * Returns false if already ready. Otherwise marks ready and adds getSpaceCount() head spacers:
     * the first pinned to the top, each next one below the one before, keyed KEY_HEAD_SPACE plus
     * 0, 1 and so on.
     */
    public boolean ready(){
        if (mReady){
            return false;
        }
        int halfSpace=getSpaceCount();
        mReady=true;
        if (halfSpace>0) {
            int index=0;
            TextView spaceTextView = getSpaceTextView(mViewId++);
            RelativeLayout.LayoutParams
                    lp = getLayoutParams(0, mViewHeight);
            addChildView(KEY_HEAD_SPACE + index, spaceTextView, lp);
            halfSpace--;
            index++;
            while (halfSpace>0) {
                spaceTextView = getSpaceTextView(mViewId++);
                lp = getLayoutParams(mViewId -2, mViewHeight);
                addChildView(KEY_HEAD_SPACE + index, spaceTextView, lp);
                index++;
                halfSpace--;
            }
        }
        return true;
    }

    /**
     * A null key returns null with no change; otherwise the view found for the key is selected and
     * returned, and scrollItem ignores a null lookup.
     */
    public View scrollItemByKey(String key){
        if (key==null){
            return null;
        }
        View v=mChildViewMap.get(key);
        scrollItem(v);
        return v;
    }

    /**
     * Returns false before ready(); otherwise the row goes below the previous one and the result
     * of addChildView is passed back.
     */
    public boolean addText(String key, String text){
        if (!mReady){
            return false;
        }
        TextView tv=getTextView(mViewId++,text);
        RelativeLayout.LayoutParams lp=getLayoutParams(mViewId -2,mViewHeight);
        return addChildView(key,tv,lp);
    }

    /**
     * Only rows added afterwards get the new height, while scroll math uses it for every row, so
     * set it before ready().
     */
    public void setChildViewHeight(int height) {
        this.mViewHeight = height;
    }

    /**
     * Applies at once if layout has happened; otherwise onChildContainerPreDraw applies it.
     */
    public void setInitSelectedKey(String initSelectedKey) {
        this.mIniSelectedKey = initSelectedKey;
        if (mIniLayout){
            scrollItemByKey(mIniSelectedKey);
        }
    }

    public void setNotSelectTextColor(int notSelectTextColor) {
        this.mNotSelectTextColor = notSelectTextColor;
        // Restyles every child except the selection, spacers included; the cast relies on all
        // children being TextViews.
        for (TextView tv:(ArrayList<TextView>)(ArrayList)mChildViewList){
            if (tv != mCurSelectedView) {
                tv.setTextColor(mNotSelectTextColor);
            }
        }
    }

    public void setNotSelectTextSize(int notSelectTextSize) {
        this.mNotSelectedTextSize = notSelectTextSize;
        for (TextView tv:(ArrayList<TextView>)(ArrayList)mChildViewList){
            if (tv != mCurSelectedView) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mNotSelectedTextSize);
            }
        }
    }

    public void setNotSelectViewBackground(int notSelectViewBackground) {
        // Stored only; rows pick it up when they are next deselected.
        this.mNotSelectViewBackground = notSelectViewBackground;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        // Restyles only the current selection; other rows use the new color when next selected.
        this.mSelectedTextColor = selectedTextColor;
        if (mCurSelectedView!=null){
            mCurSelectedView.setTextColor(mSelectedTextColor);
        }
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.mSelectedTextSize = selectedTextSize;
        if (mCurSelectedView!=null){
            mCurSelectedView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mSelectedTextSize);
        }
    }

    public void setSelectedViewBackground(int selectedViewBackground) {
        // Stored only; rows pick it up when they are next selected.
        this.mSelectedViewBackground = selectedViewBackground;
    }

}
