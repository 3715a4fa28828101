/*
 * A labelled field that switches between an editable EditText and a read-only TextView showing the
 * same value. setEditable copies the text from the view that was shown into the other one and
 * swaps their visibility, while getText and setText always use the view that matches the current
 * mode. Filters, hints and input type apply to the edit view, and label text, colour and size
 * apply to the label. Instance state is frozen for this view as a whole: MySavedState carries the
 * mode, the read-only text and the label colour, together with the children's states gathered by
 * the base saved-state class.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.ViewSavedState;

public class InputView extends RelativeLayout{
	

	/**
	 * The label colour is kept as a decimal string of the int colour so it can be saved and
	 * restored. It is null until setLabelTextColor is called.
	 */
	private String labelTextColor;
	private TextView labelView;
	private TextView valueView;
	EditText editView;
	View delView;
	/**
	 * init sets this to true, and valueView is the active view whenever it is false.
	 */
	boolean editable;	//是否可编辑
	
	OnEditableChangeListener eventListener;
		   
	public interface OnEditableChangeListener {
	    public void onFocusChanged(InputView inputView, boolean hasFocus);
	}

	public static class MySavedState extends ViewSavedState {
	    private boolean mEditable;	
	    private String mLabelTextColor;
	    private String mtvValue;

	    public MySavedState(Parcelable superState) {
	        super(superState);
	    }

	    /**
	     * Fields are read in the order writeToParcel writes them: the mode as int 1 or 0, then the
	     * value, then the label colour. Changing one order without the other breaks the restore.
	     */
	    public MySavedState(Parcel in) {
	        super(in);
	        mEditable = in.readInt() == 1;
	        mtvValue = in.readString();
	        mLabelTextColor = in.readString();
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	        super.writeToParcel(out, flags);
	        out.writeInt(mEditable ? 1 : 0);
	        out.writeString(mtvValue);
	        out.writeString(mLabelTextColor);
	    }

	    public static final Parcelable.Creator<MySavedState> CREATOR = new InputViewStateCreator();
	}
		
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
	    // Only this view's own state goes through the framework here, on both save and restore.
	    // The children are restored from MySavedState inside onRestoreInstanceState.
	    dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
	    dispatchFreezeSelfOnly(container);
	}

	public View getDelView() {
		return delView;
	}
	
	public EditText getEditView() {
		return editView;
	}
	
	public String getText() {
		if (editable) {
			return editView.getText().toString();
		} else {
			return valueView.getText().toString();
		}
	}
	
	public String getTrimText() {
		return getText().trim();
	}

	public boolean getmEditable() {
		return editable;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		MySavedState freezeStateSelf = (MySavedState) state;
		super.onRestoreInstanceState(freezeStateSelf.getSuperState());
		boolean editable = freezeStateSelf.mEditable;
		// The field is set to the opposite of the saved mode so that setEditable's change check
		// passes and the view swap actually runs. For example, a saved true makes the field false,
		// and setEditable(true) then copies the value and shows the edit view.
		this.editable = !editable;
		setEditable(editable);
		// This runs after setEditable, so in read-only mode it overwrites the text that
		// setEditable copied from the edit view.
		valueView.setText(freezeStateSelf.mtvValue);
		labelTextColor = freezeStateSelf.mLabelTextColor;
		if (!StrUtil.isNull(labelTextColor)) {
			// The saved decimal string is parsed back into the int colour.
			labelView.setTextColor(Integer.parseInt(labelTextColor.trim()));
		}
	    freezeStateSelf.restoreChildrenStates(this);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		MySavedState freezeStateSelf = new MySavedState(superState);
		freezeStateSelf.saveChildrenStates(this);
		freezeStateSelf.mEditable = editable;
		freezeStateSelf.mLabelTextColor = labelTextColor;
		freezeStateSelf.mtvValue = valueView.getText().toString();
		return freezeStateSelf;
	}

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// The layout takes focus first; in edit mode, focus then moves to the EditText, and that
		// call's result is returned instead.
		boolean result =super.requestFocus(direction, previouslyFocusedRect);
		if (editable) {
			result = editView.requestFocus();
		}
		return result;
	}

	public void setEditable(boolean editable) {
		// When the mode does not change, nothing happens, so the text is not copied between the
		// two views.
		if (this.editable != editable) {
			isFocusable();
			this.editable = editable;
			if (this.editable) {
				// Entering edit mode copies the shown value into the EditText, and the delete
				// button shows only if there is text to delete.
				editView.setText(valueView.getText());
				editView.setVisibility(View.VISIBLE);
				editView.setFocusable(editable);
			    editView.setFocusableInTouchMode(editable);
				valueView.setVisibility(View.INVISIBLE);
				if (editView.length() > 0) {
					//如果输入框的内容大于0,显示×
					delView.setVisibility(View.VISIBLE);
				}else {
					delView.setVisibility(View.GONE);
				}
			} else {
				// Leaving edit mode copies the typed text back into the read-only view and hides
				// the delete button.
				valueView.setText(editView.getText().toString());
				editView.setVisibility(View.INVISIBLE);
				valueView.setVisibility(View.VISIBLE);
			    valueView.setFocusable(editable);
				valueView.setFocusableInTouchMode(editable);
				delView.setVisibility(View.GONE);
			}
		}
	}

	public void setFildTextSize(int textSize) {
		editView.setTextSize(textSize);
	}
	
	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		super.setFocusableInTouchMode(focusable);
		//只读时, 显示控件跟随设置焦点属性
		if (!editable) {
			valueView.setFocusable(focusable);
			valueView.setFocusableInTouchMode(focusable);
		}
	}
	
	public void setHint(int resid) {
		editView.setHint(resid);
		valueView.setHint(resid);
	}
	
	/**
	 * UsernameFilterGeneric removes each typed character for which isAllowed returns false, so
	 * only characters found in allowedChars are kept.
	 */
	private class AllowedCharsFilter extends LoginFilter.UsernameFilterGeneric {
		private String allowedChars;
		
		public AllowedCharsFilter(String allowedChars) {
			this.allowedChars = allowedChars;
		}
		
		@Override
		public boolean isAllowed(char c) {
			if (allowedChars.indexOf(c) != -1) {
				return true;
			}
			
			return false;
		}
	}
	
	public void setInputTextFilter(String allowedChars){
		InputFilter[] filters=new InputFilter[1];
		AllowedCharsFilter allowedCharsFilter = new AllowedCharsFilter(allowedChars);
		filters[0]=allowedCharsFilter;
		editView.setFilters(filters);
	}
	
	public void setInputType(int type) {
		editView.setInputType(type);
	}
	
	public void setLabel(int resid) {
		labelView.setText(resid);
	}
	
	public void setLabel2(String label) {
		labelView.setText(label);
	}
	
	public void setLabelTextColor(int color) {
		labelView.setTextColor(color);
		// The colour is stored as a string so onSaveInstanceState can carry it; for example, an
		// opaque red 0xFFFF0000 becomes "-65536".
		labelTextColor = ""+color;
	}
	
	public void setLabelTextSize(int textSize) {
		labelView.setTextSize(textSize);
	}
	
	/**
	 * Each filter setter replaces the whole filter array, so setMaxLength after setInputTextFilter
	 * drops the character filter. This method installs both filters together.
	 */
	public void setMaxLenAndInputDigits(int maxLen,String str) {
		InputFilter[] filters=new InputFilter[2];
		InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLen);
		filters[0]=lengthFilter;
		AllowedCharsFilter allowedCharsFilter = new AllowedCharsFilter(str);
		filters[1]=allowedCharsFilter;
		editView.setFilters(filters);
	}
	
	public void setMaxLength(int maxLength) {
		InputFilter[] filters=new InputFilter[1];
		InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
		filters[0]=lengthFilter;
		editView.setFilters(filters);
	}

	public void setOnEventListener(OnEditableChangeListener listener) {
		this.eventListener = listener;
	}
	

	/**
	 * Only the view for the current mode is written; the other view catches up the next time
	 * setEditable switches modes.
	 */
	public void setText(String text) {
		if (editable) {
			editView.setText(text);
		} else {
			valueView.setText(text);
		}
	}
	/**
	 * 设置 文本框文字的颜色
	 * @param id
	 */
	public void setTvValueColor(int id){
		// id is a colour resource id, not a colour value.
		valueView.setTextColor(getResources().getColor(id));
	}

	public void setmLabelColor(int id) {
	}
	
	public void setmLabelViewVisible(boolean visible){
		if(visible==true){
			labelView.setVisibility(View.VISIBLE);
		}else{
			labelView.setVisibility(View.GONE);
		}
	}
	
	private void init(Context context) {
		// The view starts in edit mode, so the edit view is active until setEditable(false) is
		// called.
		editable = true;
		// The inflated layout must provide these ids with the view types the casts below expect.
		SystemServiceUtil.inflate2(R.layout.inputview_right, context, this);
  
        valueView = (TextView) findViewById(R.id.tvValue);
        valueView.setOnFocusChangeListener(new InputViewFocusListener(this));
        
		labelView = (TextView)findViewById(R.id.tvLabel);
		
		delView = findViewById(R.id.button_del);
        // The delete button starts hidden; setEditable shows it in edit mode when there is text.
        delView.setVisibility(View.GONE);
        delView.setOnClickListener(new InputViewClickListener(this));
        
        editView = (EditText) findViewById(R.id.edtValue);
		editView.setOnFocusChangeListener(new InputViewSelectFocusListener(this));
        EditTextWatcher editTextWatcher = new EditTextWatcher(this);
        editView.addTextChangedListener(editTextWatcher);
	}
	
	/**
	 * 将焦点传给editview
	 */
	public void focusEditText(){
		editView.requestFocus();
	}

	@SuppressLint("NewApi")
	public InputView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	public InputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public InputView(Context context) {
		super(context);
		init(context);
	}

	public void setHint(String hint) {
		editView.setHint(hint);
		valueView.setHint(hint);
	}

	public void setText(int resid) {
		if (editable) {
			editView.setText(resid);
		} else {
			valueView.setText(resid);
		}
	}

}
