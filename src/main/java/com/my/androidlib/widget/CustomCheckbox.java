/*
 * ImageView acting as a checkbox: a click flips a boolean and swaps between a checked and an
 * unchecked drawable, which come from XML attributes or from setDrawable. The checked flag
 * survives state saving through InnerSavedState, which writes it as an int after the superclass
 * state and reads it back in the same order.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.my.androidlib.R;

/** 自定义Checkbox */
public class CustomCheckbox extends ImageView {

	public static class InnerSavedState extends BaseSavedState {
		public static final Parcelable.Creator<InnerSavedState> CREATOR = new Parcelable.Creator<InnerSavedState>() {
			@Override
			public InnerSavedState createFromParcel(Parcel in) {
				return new InnerSavedState(in);
			}

			@Override
			public InnerSavedState[] newArray(int size) {
				return new InnerSavedState[size];
			}
		};
		
		private boolean checkedState;

		public InnerSavedState(Parcel source) {
			super(source);
			// Must read in the order writeToParcel wrote: superclass data first, then 1 for
			// checked and 0 otherwise.
			checkedState = source.readInt() == 1;
		}

		public InnerSavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(checkedState ? 1 : 0);
		}
	}

	private Drawable mCheckedStateDrawable;
	private Drawable mUncheckStateDrawable;

	private boolean mCheckedState;

	public CustomCheckbox(Context context) {
		super(context);
		init(context);
	}

	public CustomCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// XML drawables are applied at construction according to the current checked state.
		initCustomAttribs(context, attrs);
		setDrawableByCheckedState();
	}

	/**
	 * This constructor and the four-argument one load the drawables but show none until the state
	 * or the drawables are set or the view is clicked.
	 */
	public CustomCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		initCustomAttribs(context, attrs);
	}

	@SuppressLint("NewApi")
	public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
		initCustomAttribs(context, attrs);
	}

	private void init(Context context) {
		setScaleType(ScaleType.FIT_CENTER);
		// The toggle lives in this listener, so a caller's setOnClickListener replaces it and
		// clicks stop toggling.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCheckedState = !mCheckedState;

				setDrawableByCheckedState();
			}
		});
	}

	private void initCustomAttribs(Context context, AttributeSet attrs) {
		// Both attributes are optional; a missing one yields a null drawable, which clears the
		// image in that state.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CustomCheckbox);

		try {
			mCheckedStateDrawable = typedArray
					.getDrawable(R.styleable.CustomCheckbox_ccb_checked_drawable);
			mUncheckStateDrawable = typedArray
					.getDrawable(R.styleable.CustomCheckbox_ccb_uncheck_drawable);
		} finally {
			// Recycled in finally so the array is returned even if reading a drawable throws.
			typedArray.recycle();
		}
	}

	private void setDrawableByCheckedState() {
		if (mCheckedState) {
			setImageDrawable(mCheckedStateDrawable);
		} else {
			setImageDrawable(mUncheckStateDrawable);
		}
	}

	public boolean isCheckedState() {
		return mCheckedState;
	}
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState; the cast fails for any other
		// Parcelable.
		InnerSavedState innerSavedState = (InnerSavedState) state;
		super.onRestoreInstanceState(innerSavedState.getSuperState());
		// Goes through setCheckedState so the restored flag also updates the shown drawable.
		setCheckedState(innerSavedState.checkedState);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		InnerSavedState innerSavedState = new InnerSavedState(super.onSaveInstanceState());
		innerSavedState.checkedState = mCheckedState;
		return innerSavedState;
	}

	public void setCheckedState(boolean checked) {
		mCheckedState = checked;
		setDrawableByCheckedState();
	}

	public void setDrawable(Drawable uncheckStateDrawable, Drawable checkedStateDrawable) {
		this.mUncheckStateDrawable = uncheckStateDrawable;
		this.mCheckedStateDrawable = checkedStateDrawable;
		setDrawableByCheckedState();
	}

	public void setDrawable(int uncheckStateResId, int checkedStateResId) {
		Resources resources = getContext().getResources();
		// Loads both through Resources.getDrawable(int), then shows the one that matches the
		// current state.
		setDrawable(resources.getDrawable(uncheckStateResId), resources.getDrawable(checkedStateResId));
	}

	
}
