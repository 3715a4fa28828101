/*
 * Grid of RegNoAudioView cells with single selection. setData installs a new adapter over the
 * list. The adapter builds the cells, registers the grid as each cell's style listener and
 * re-checks the cell whose id equals curNumId. onStyleChanged keeps curNumId, selectedReqNoInfo
 * and a weak reference to the checked cell in step, unchecking the previously referenced cell when
 * another is checked. The list, the selected id and info, and the time flag are saved through
 * SavedState, and onMeasure lets the grid take the full height of its rows.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.valdania.dap.metadata.RegNumInfo;
import com.valdania.dap.metadata.ReqNoInfo;
import com.my.androidlib.utility.ConvertUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RegNoGridView extends GridView implements RegNoAudioView.OnStyleChangedListener {
    private GridAdapter adapter;
    private List<ReqNoInfo> dataList;
    private boolean showNumTime;
    private ReqNoInfo selectedReqNoInfo;
    private int textSizePx;
    private int paddingPx;
    /**
     * Id of the checked slot, or empty when none is checked; every constructor sets it before
     * initView.
     */
    private String curNumId;
    /**
     * Weak, so the grid does not keep a detached cell alive; get() may return null.
     */
    private WeakReference<RegNoAudioView> selectedViewRef;

    /**
     * The parcel holds the list, the id, the time flag as 1 or 0, and then the selected info. The
     * Parcel constructor reads them in exactly the order writeToParcel writes them.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new RegNoGridViewStateCreator();
        private String mCurNumId;
        private List<ReqNoInfo> mRegNumInfoList;
        private boolean mShowNumTime;
        private ReqNoInfo reqNoInfo;

        public SavedState(Parcel in) {
            super(in);
            this.mCurNumId = "";
            this.mRegNumInfoList = new ArrayList();
            in.readList(this.mRegNumInfoList, RegNumInfo.class.getClassLoader());
            this.mCurNumId = in.readString();
            this.mShowNumTime = in.readInt() == 1;
            this.reqNoInfo = (ReqNoInfo) in.readParcelable(ReqNoInfo.class.getClassLoader());
        }

        /**
         * Used when saving; the fields are then filled through the setters and mShowNumTime.
         */
        public SavedState(Parcelable superState) {
            super(superState);
            this.mCurNumId = "";
        }

        public ReqNoInfo getReqNoInfo() {
            return this.reqNoInfo;
        }

        public String getCurNumId() {
            return this.mCurNumId;
        }

        public List<ReqNoInfo> getRegNumInfoList() {
            return this.mRegNumInfoList;
        }

        public void setCurNumId(String curNumId) {
            this.mCurNumId = curNumId;
        }

        public void setRegNumInfoList(List<ReqNoInfo> regNumInfoList) {
            this.mRegNumInfoList = regNumInfoList;
        }

        public void setReqNoInfo(ReqNoInfo reqNoInfo) {
            this.reqNoInfo = reqNoInfo;
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeList(this.mRegNumInfoList);
            dest.writeString(this.mCurNumId);
            dest.writeInt(this.mShowNumTime ? 1 : 0);
            dest.writeParcelable(this.reqNoInfo, flags);
        }
    }

    /**
     * Reads the grid's dataList live, so a null list shows zero cells.
     */
    private class GridAdapter extends BaseAdapter {
        private GridAdapter() {
        }

        public int getCount() {
            return RegNoGridView.this.dataList == null ? 0 : RegNoGridView.this.dataList.size();
        }

        public Object getItem(int i) {
            return RegNoGridView.this.dataList.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(int i, View convertView, ViewGroup parent) {
            ReqNoInfo reqNoInfo = (ReqNoInfo) RegNoGridView.this.dataList.get(i);
            // A recycled view is reused only if it is a RegNoAudioView already bound to the same
            // id; any other view is replaced by a fresh cell.
            if (convertView == null || !(convertView instanceof RegNoAudioView) || !((RegNoAudioView) convertView).getRegNumInfo().getId().equals(reqNoInfo.getId())) {
                convertView = new RegNoAudioView(RegNoGridView.this.getContext());
                RegNoAudioView regNoAudioView = (RegNoAudioView) convertView;
                // The listener is registered before setStyle(2) below, so re-checking a restored
                // selection also runs onStyleChanged.
                regNoAudioView.setOnStyleChangedListener(RegNoGridView.this);
                // The unit is pixels, matching textSizePx from sp2px.
                regNoAudioView.setTextSize(TypedValue.COMPLEX_UNIT_PX, RegNoGridView.this.textSizePx);
                regNoAudioView.bindInfo(reqNoInfo, RegNoGridView.this.showNumTime);
                regNoAudioView.setGravity(Gravity.CENTER);
                regNoAudioView.setPadding(0, RegNoGridView.this.paddingPx, 0, RegNoGridView.this.paddingPx);
                // Restores the checked look for the slot whose id is saved in curNumId, for
                // example when setData runs from onRestoreInstanceState.
                if (reqNoInfo.getId().equals(RegNoGridView.this.curNumId)) {
                    RegNoGridView.this.selectedViewRef = new WeakReference(regNoAudioView);
                    regNoAudioView.setStyle(2);
                }
            }
            return convertView;
        }
    }

    public String getCurNumId() {
        return this.curNumId;
    }

    public RegNoGridView(Context context) {
        super(context);
        this.curNumId = "";
        initView(context);
    }

    public ReqNoInfo getmReqNoInfo() {
        return this.selectedReqNoInfo;
    }

    public RegNoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.curNumId = "";
        initView(context);
    }

    public RegNoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.curNumId = "";
        initView(context);
    }

    @SuppressLint("NewApi")
    public RegNoGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.curNumId = "";
        initView(context);
    }

    private void initView(Context context) {
        // Text size of 12sp and vertical padding of 6dp, both converted to pixels once and applied
        // to every new cell.
        this.textSizePx = ConvertUtil.sp2px(context, 12.0f);
        this.paddingPx = ConvertUtil.dip2px(context, 6.0f);
        this.showNumTime = true;
    }

    /**
     * When a cell becomes checked, the previously referenced cell, if it is still alive and
     * different, is set back to style 1 first. That call re-enters this method with style 1 and
     * clears curNumId and selectedReqNoInfo, so the new values must be assigned after it. Any
     * other new style clears the selection.
     */
    public void onStyleChanged(View regNoView, int oldStyle, int newStyle) {
        if (newStyle == 2) {
            if (this.selectedViewRef != null) {
                RegNoAudioView selectedView = this.selectedViewRef.get();
                if (selectedView != null && selectedView != regNoView) {
                    selectedView.setStyle(1);
                }
            }
            RegNoAudioView reqNoView = (RegNoAudioView) regNoView;
            this.curNumId = reqNoView.getRegNumInfo().getId();
            this.selectedReqNoInfo = reqNoView.getRegNumInfo();
            this.selectedViewRef = new WeakReference(reqNoView);
            return;
        }
        this.curNumId = "";
        this.selectedReqNoInfo = null;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is Integer.MAX_VALUE >> 2 with Integer.MIN_VALUE as the mode, which is
        // the AT_MOST bit pattern. This lets the grid measure all its rows at full height instead
        // of scrolling inside a bounded height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }

    /**
     * Affects only cells built after the call; existing cells keep their time setting until they
     * are rebuilt, for example by setData.
     */
    public void setShowNumTime(boolean showNumTime) {
        this.showNumTime = showNumTime;
    }

    /**
     * Stores the list reference, the selection and the time flag; the list items are written
     * through Parcel.writeList when the state is parcelled.
     */
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.setRegNumInfoList(this.dataList);
        savedState.setCurNumId(this.curNumId);
        savedState.setReqNoInfo(this.selectedReqNoInfo);
        savedState.mShowNumTime = this.showNumTime;
        return savedState;
    }

    /**
     * Casts the state to SavedState without checking. setData runs last so the adapter re-checks
     * the cell whose id matches the restored curNumId.
     */
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.curNumId = savedState.getCurNumId();
        this.showNumTime = savedState.mShowNumTime;
        this.selectedReqNoInfo = savedState.getReqNoInfo();
        setData(savedState.getRegNumInfoList());
    }

    /**
     * Saves only the grid's own state, not the cells' state, since cells are rebuilt from the
     * list.
     */
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Always creates a new adapter, so every cell is rebuilt from the new list. The list is kept
     * as the same object.
     */
    public void setData(List<ReqNoInfo> regNumInfoArrayList) {
        this.dataList = regNumInfoArrayList;
        this.adapter = new GridAdapter();
        setAdapter(this.adapter);
    }
}
