/*
 * Shows an icon, a text and a count badge that hides when the count is zero or below. The
 * children's state and the current count are saved inside this view's own SavedState rather than
 * in the shared container. On restore, the children get their state back and the count is
 * reapplied through setNewCount. setNewCount is the only method that changes the count field, and
 * it keeps the field and the badge in step.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class HomeButton extends LinearLayout {

	private ImageView iconView;
	private TextView textView;
	private TextView countView;
	private int count;

	public static class SavedState extends BaseSavedState {

		private SparseArray mChildrenStates;
		private int mCount;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads the fields in the order writeToParcel writes them: the count first, then the
		 * children's states. Changing one order without the other breaks the restored state.
		 */
		SavedState(Parcel in, ClassLoader classLoader) {
			super(in);
            mCount = in.readInt();
			mChildrenStates = in.readSparseArray(classLoader);
		}

		public SparseArray getChildrenStates() {
			return mChildrenStates;
		}

		public void setChildrenStates(SparseArray<Parcelable> childrenStates) {
			mChildrenStates = childrenStates;
		}

		public static final Creator<SavedState> CREATOR = new HomeButtonSavedStateCreator();

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
            dest.writeInt(mCount);
			dest.writeSparseArray(mChildrenStates);
		}
	}

	public HomeButton(Context context) {
		super(context);
		initView(context);
	}

	public HomeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public HomeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_home_button, context,this);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		countView = (TextView)findViewById(R.id.new_flag);
		countView.setVisibility(View.INVISIBLE);
		iconView = (ImageView)findViewById(R.id.icon_image);
		textView = (TextView)findViewById(R.id.button_text);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	public Rect getImageViewGlobalRect() {
		Rect r = new Rect();
		iconView.getGlobalVisibleRect(r);
		return r;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());
		SparseArray childStates = ss.getChildrenStates();
		int N = getChildCount();
		for (int i = 0; i < N; i++) {
			getChildAt(i).restoreHierarchyState(childStates);
		}
        // setNewCount acts only on a change. A saved count of 0 therefore leaves the badge hidden,
        // as initView left it, while a saved 3 shows "3".
        setNewCount(ss.mCount);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
        ss.mCount = count;
		SparseArray<Parcelable> states = new SparseArray<>();
		int N = getChildCount();
		for (int i = 0; i < N; i++) {
			getChildAt(i).saveHierarchyState(states);
		}
		ss.setChildrenStates(states);
		return ss;
	}

	public void setButtonImageResource(int resId) {
		iconView.setImageResource(resId);
	}

	public void setButtonText(int resId) {
		textView.setText(resId);
	}

	public void setButtonTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setButtonTextSize(float size) {
		textView.setTextSize(size);
	}

	public void setCountBackgroundColor(int color) {
		// The argument is a colour resource id resolved by getColor, unlike setCountTextColor,
		// which takes a colour value. mutate gives this badge its own drawable, so other views
		// sharing the background are not recoloured. The background must be a GradientDrawable.
		GradientDrawable backgroundDrawable = (GradientDrawable) countView.getBackground().mutate();
		Resources resources = getResources();
		backgroundDrawable.setColor(resources.getColor(color));
	}

	public void setCountTextColor(int color) {
		countView.setTextColor(color);
	}

	public void setCountTextSize(float size) {
		countView.setTextSize(size);
	}

	public void setNewCount(int count) {
		// Equal counts are ignored. For example, 5 shows "5", then -2 hides the badge and stores
		// -2, and a later 0 hides it again because 0 differs from -2.
		if (this.count != count) {
			if (count <= 0) {
				countView.setVisibility(View.INVISIBLE);
			} else {
				countView.setText(count + "");
				countView.setVisibility(View.VISIBLE);
			}
			this.count = count;
		}
	}

}
