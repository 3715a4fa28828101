/*
 * Represents a single image-type button: a label plus a check icon, whose text colour and icon
 * visibility follow a checked flag. init inflates base_image_type_widget, caches the label and the
 * icon, loads the two colours, and starts the widget unchecked and checkable. setCheckable(false)
 * freezes the flag, and the panel does this for its select-all button. The flag is saved and
 * restored, together with the children's state, inside a private SavedState.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 影像类型选择项按钮
 */
public class ImageTypeWidget extends FrameLayout {
	private ImageView checkIcon;
	private TextView text;
	private boolean checkable;// just for All widget
	private boolean checked;
	private int checkedColor;
	private int uncheckedColor;

	/**
	 * Both colours are read once here, and setChecked only switches between them.
	 */
	private void init(Context context) {
		checkable = true;
		checkedColor = context.getResources().getColor(
				R.color.second_menu_color);
		uncheckedColor = context.getResources().getColor(
				R.color.text_color_gray1);
		SystemServiceUtil.inflate(R.layout.base_image_type_widget, context,
				this);
		text = (TextView) findViewById(R.id.image_type_text);
		text.setTextColor(uncheckedColor);
		checkIcon = (ImageView) findViewById(R.id.image_type_check);
		checkIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * As in the panel, the children are kept out of the shared container and carried inside
	 * SavedState. Every button inflates the same layout, so without this the label and icon of
	 * different buttons would overwrite each other's state.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	/**
	 * The panel reports this shown text as the type value, so the label is also the data.
	 */
	public String getImageTypeText() {
		return text.getText().toString();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		SparseArray<Parcelable> children = myState.getChildrenStates();
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).restoreHierarchyState(children);

		// This goes through setChecked, so the text colour and the icon are rebuilt as well. On a
		// widget made non-checkable it does nothing.
		setChecked(myState.isChecked());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState myState = new SavedState(superState);
		myState.setChecked(checked);

		SparseArray<Parcelable> children = new SparseArray<Parcelable>();
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).saveHierarchyState(children);

		myState.setChildrenStates(children);
		return myState;
	}

	public void setChecked(boolean isChecked) {
		// A non-checkable widget ignores every call, and its flag and look stay unchanged.
		if (checkable == false) {
			return;
		}
		checked = isChecked;
		if (checked) {
			text.setTextColor(checkedColor);
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			text.setTextColor(uncheckedColor);
			// INVISIBLE keeps the icon's space, so the label does not shift.
			checkIcon.setVisibility(View.INVISIBLE);
		}
	}

	public void setImageTypeText(String type) {
		text.setText(type);
	}

	public void setImageTypeText(int resId) {
		text.setText(resId);
	}

	public ImageTypeWidget(Context context) {
		super(context);
		init(context);
	}

	public ImageTypeWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public ImageTypeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}
	public static class SavedState extends BaseSavedState {
		private boolean mChecked;
		private SparseArray mChildrenStates;

		public SparseArray getChildrenStates() {
			return mChildrenStates;
		}

		public boolean isChecked() {
			return mChecked;
		}

		public void setChecked(boolean isChecked) {
			mChecked = isChecked;
		}

		public void setChildrenStates(SparseArray<Parcelable> childState) {
			mChildrenStates = childState;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The flag is written as an int and read back by comparing it with 1. The order must
			// match the Parcel constructor.
			out.writeInt(mChecked ? 1 : 0);
			out.writeSparseArray(mChildrenStates);
		}

		public static final Creator<SavedState> CREATOR = new ImageTypeWidgetSavedStateCreator();

		/**
		 * This constructor should be called by derived classes when saving
		 * their state.
		 *
		 * @param superState The state of the superclass of this View.
		 */
		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Constructor used when reading from a Parcel. Reads the state of the
		 * superclass.
		 *
		 * @param in the parcel containing the saved state of the superclass
		 */
		@SuppressWarnings("unchecked")
		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			mChecked = in.readInt() == 1;
			mChildrenStates = in.readSparseArray(loader);
		}
	}
}
