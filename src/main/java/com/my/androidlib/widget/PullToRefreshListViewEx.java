/*
 * Extends the pull-to-refresh list so it holds a list of Parcelable items, builds one row view per
 * item by reflection from a class name, and carries both the items and the scroll position across
 * instance-state save and restore. Callers set the row class name before data arrives. They then
 * feed items through showDataList, which replaces the list and attaches a fresh adapter, or
 * through addDataList, which grows the existing list. MyAdapter reads the same mDataList the outer
 * view holds, so in-place edits show after notifyDataSetChanged. An optional OnEventListener hears
 * about new and reused row views and about restores.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class PullToRefreshListViewEx<T extends Parcelable> extends PullToRefreshListView {
    /**
     * Bundle keys built from the class name, used by onPtrSaveInstanceState and read back under
     * the same names by onPtrRestoreInstanceState.
     */
    private final static String KEY_SAVEDSTATE = PullToRefreshListViewEx.class.getName() + ".SavedState";
    private final static String KEY_DATALIST = PullToRefreshListViewEx.class.getName() + ".DataList";

    // listview的adapter自定义
    public class MyAdapter extends ArrayAdapter<T> {
        /**
         * Context-taking constructor of the row class, looked up on the first row that needs a
         * fresh view and reused for later rows of this adapter; a newly built adapter looks it up
         * again.
         */
        private Constructor itemViewCtor;

        public MyAdapter() {
            // Resource id 0 is passed because getView is overridden and never inflates a resource.
            // The adapter is bound to the mDataList object present at construction, so when
            // showDataList swaps in another list a new adapter has to be built.
            super(PullToRefreshListViewEx.this.getContext(), 0, mDataList);
        }

        /**
         * Only when no recycled view is given does it build one by reflection and report
         * onNewItemView; a recycled view gets onUpdateItemView instead. Either way bindData then
         * fills the view, so mItemViewClassName must name a class with a public Context
         * constructor that implements IBindData.
         */
        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            T data = mDataList.get(position);
            if (convertView == null) {
                try {
                    if (itemViewCtor == null) {
                        Class itemViewClass = Class.forName(mItemViewClassName);
                        itemViewCtor = itemViewClass.getConstructor(Context.class);
                    }
                    convertView = (View)itemViewCtor.newInstance(getContext());
                    if (mOnEventListener != null) {
                        mOnEventListener.onNewItemView(convertView, data);
                    }
                }
                catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                if (mOnEventListener != null) {
                    mOnEventListener.onUpdateItemView(convertView, data);
                }
            }
            ((IBindData)convertView).bindData(data);
            return convertView;
        }
    }

    /**
     * Carries the first visible row index and that row's top offset in pixels. The Parcel
     * constructor reads the two ints in the same order writeToParcel writes them after the super
     * state, and the two orders must stay matched.
     */
    public static class MySavedState extends ViewSavedState {
        public static final Creator<MySavedState> CREATOR = new Creator<MySavedState>() {
            @Override
            public MySavedState createFromParcel(Parcel in) {
                return new MySavedState(in);
            }

            @Override
            public MySavedState[] newArray(int size) {
                return new MySavedState[size];
            }
        };

        private int index;
        private int top;

        public MySavedState(Parcelable superState) {
            super(superState);
        }

        public MySavedState(Parcel in) {
            super(in);
            index = in.readInt();
            top = in.readInt();
        }

        public int getIndex() {
            return index;
        }

        public int getTop() {
            return top;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTop(int top) {
            this.top = top;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(index);
            out.writeInt(top);
        }
    }

    public interface OnEventListener {
        void onNewItemView(View itemView, Parcelable parcel);

        void onUpdateItemView(View itemView, Parcelable parcel);

        void onRestore(ArrayList dataList);
    }

    private PullToRefreshListViewEx<T>.MyAdapter mAdapter;

    private ArrayList<T> mDataList;
    private String mItemViewClassName;
    private OnEventListener mOnEventListener;

    public PullToRefreshListViewEx(Context context) {
        super(context);
    }

    public PullToRefreshListViewEx(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListViewEx(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false and changes nothing while mDataList is still null (before any showDataList) or
     * when dataList is null. Items go in front when bAtFirst is set, otherwise at the end; for
     * example [a,b] plus [x] at first gives [x,a,b]. An empty dataList still returns true but
     * touches no adapter. The first non-empty add creates and attaches the adapter, and later ones
     * only notify it.
     */
    public boolean addDataList(ArrayList<T> dataList, boolean bAtFirst) {
        if (mDataList != null && dataList != null) {
            if (bAtFirst) {
                mDataList.addAll(0, dataList);
            }
            else {
                mDataList.addAll(dataList);
            }

            if (!dataList.isEmpty()) {
                if (mAdapter == null) {
                    mAdapter = new MyAdapter();
                    ((ListView)getRefreshableView()).setAdapter(mAdapter);
                }
                else {
                    mAdapter.notifyDataSetChanged();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this view's own state, not its children's by id; child state travels
        // inside MySavedState through restoreChildrenStates instead.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    public String getItemViewClassName() {
        return mItemViewClassName;
    }

    public boolean isEmpty() {
        return mDataList == null || mDataList.isEmpty();
    }

    @Override
    protected void onPtrRestoreInstanceState(Bundle bundle) {
        // The bundle is the one filled by onPtrSaveInstanceState; PullToRefreshBase restores the
        // super state itself.
        MySavedState myState = bundle.getParcelable(KEY_SAVEDSTATE);
        myState.restoreChildrenStates(this);
        // bAdd2Self is false, so the list taken from the Bundle becomes mDataList itself instead
        // of being copied.
        showDataList(bundle.getParcelableArrayList(KEY_DATALIST), false);
        // The position is reapplied only when showDataList attached an adapter, which happens only
        // for a non-empty restored list.
        if (mAdapter != null) {
            int index = myState.getIndex();
            int top = myState.getTop();
            ((ListView)getRefreshableView()).setSelectionFromTop(index, top);
        }

        if (mOnEventListener != null) {
            mOnEventListener.onRestore(mDataList);
        }
    }

    @Override
    protected void onPtrSaveInstanceState(Bundle bundle) {
        MySavedState savedState = new MySavedState(BaseSavedState.EMPTY_STATE);
        savedState.saveChildrenStates(this);
        // getChildAt(0) is the first visible row, so its getTop, zero or negative when the row is
        // partly scrolled off, pairs with getFirstVisiblePosition to pin the exact offset; with no
        // rows shown the offset falls back to 0.
        int prevIndex = ((ListView)getRefreshableView()).getFirstVisiblePosition();
        View firstView = ((ListView)getRefreshableView()).getChildAt(0);
        int top = firstView != null ? firstView.getTop() : 0;
        savedState.setIndex(prevIndex);
        savedState.setTop(top);
        bundle.putParcelable(KEY_SAVEDSTATE, savedState);
        // mDataList stays null here if no list was ever shown.
        bundle.putParcelableArrayList(KEY_DATALIST, mDataList);
    }

    public void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setItemViewClassName(String className) {
        mItemViewClassName = className;
    }

    /**
     * Passes the listener to the inner ListView, like setOnItemClickListener of the base class.
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        ((ListView)getRefreshableView()).setOnItemLongClickListener(listener);
    }

    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    /**
     * With bAdd2Self set, the items are copied into the view's own list, so later edits to the
     * caller's list don't show; otherwise the caller's list becomes mDataList and is shared. A
     * non-empty list always gets a brand-new adapter. An empty one detaches any adapter. A null
     * dataList detaches the adapter but leaves mDataList unchanged.
     */
    public void showDataList(ArrayList<T> dataList, boolean bAdd2Self) {
        if (dataList != null) {
            if (bAdd2Self) {
                if (mDataList != null) {
                    mDataList.clear();
                }
                else {
                    mDataList = new ArrayList<>();
                }
                mDataList.addAll(dataList);
            }
            else {
                mDataList = dataList;
            }

            if (!mDataList.isEmpty()) {
                mAdapter = new MyAdapter();
                ((ListView)getRefreshableView()).setAdapter(mAdapter);
            }
            else if (mAdapter != null) {
                mAdapter = null;
                ((ListView)getRefreshableView()).setAdapter(null);
            }
        }
        else {
            ((ListView)getRefreshableView()).setAdapter(null);
        }
    }
}
