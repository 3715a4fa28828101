/*
 * A labelled text field that switches between an editable EditText and a read-only TextView
 * holding the same value, with a delete button that clears the value. mEditable decides which of
 * the two views getText, setText and setTextViewColor use. setEditable copies the text from the
 * old view to the new one and swaps their visibility. Focus changes of either view are reported to
 * one OnEventListener. Instance state is saved for this view only: the editable flag, read-only
 * text and label color are carried in MySavedState together with the children's states.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

public class InputView extends RelativeLayout {
    private boolean mEditable;
    private EditText mEditView;
    private TextView mLabelView;

    //删除按钮，输入框有内容时显示，点击清空内容
    private View mDelView; 
    //不可编辑时显示的值
    private TextView mtvValue; 
    //标签文字颜色
    private String mLabelTextColor; 
    //焦点监听
    private OnEventListener mOnEventListener;

    @SuppressLint("NewApi")
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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

    private void init(Context context) {
        mEditable = true;   
        // The inflated layout must provide tv_value, tv_label, iv_del and et_input, all looked up
        // right after inflation.
        SystemServiceUtil.inflate2(R.layout.view_input,context,this);
        // 不可编辑时显示的值
        mtvValue = (TextView)findViewById(R.id.tv_value);
        mtvValue.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnEventListener != null) {
                    mOnEventListener.onFocusChanged(InputView.this, hasFocus);
                }
            }
        });
        // 输入框左侧的文字
        mLabelView = (TextView)findViewById(R.id.tv_label);
        // 删除按钮
        mDelView = findViewById(R.id.iv_del);
        // Stays hidden until the text watcher sees content in the EditText.
        mDelView.setVisibility(View.GONE);
        mDelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText routes by mEditable, so in read-only mode this clears mtvValue; focus
                // moves to the EditText only when it is the visible one.
                setText("");
                if(mEditable){
                    mEditView.requestFocus();
                }
            }
        });
        // 输入框
        mEditView = (EditText)findViewById(R.id.et_input);
        mEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Puts the caret after the last character on focus, e.g. with "abc" the
                    // selection index is 3.
                    mEditView.setSelection(getText().length());
                }
                if (mOnEventListener != null) {
                    mOnEventListener.onFocusChanged(InputView.this, hasFocus);
                }
            }
        });
        // 如果输入框里面有内容，右侧删除按钮出现
        mEditView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Driven by the EditText only, so the button follows its length: any character
                // shows it and an empty field hides it.
                if (s.length() > 0) {
                    mDelView.setVisibility(View.VISIBLE);
                } else {
                    mDelView.setVisibility(View.GONE);
                }
            }
 
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> array) {
        // Children are left out of the default per-id dispatch. Their states are carried inside
        // MySavedState by saveChildrenStates and restoreChildrenStates instead.
        dispatchThawSelfOnly(array);
    }
    
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> array) {
        dispatchFreezeSelfOnly(array);
    }
    
    public void focus() {
        mEditView.requestFocus();
    }

    public EditText getEditView() {
        return mEditView;
    }

   //考虑空格
    public String getText() {
        if (mEditable) {
            return mEditView.getText().toString();
        } else {
            return mtvValue.getText().toString();
        }
    }

    //截取空格
    public String getTrimText() {
        return getText().trim();
    }
    
    public EditText getmEditView() {
        return mEditView;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {// 恢复控件的状态
        // Assumes the state came from this class's onSaveInstanceState; the cast throws for any
        // other Parcelable.
        MySavedState savedState = (MySavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        boolean flag = savedState.mEditable;
        // Setting mEditable to the opposite of the saved flag makes setEditable see a change, so
        // its copy and visibility swap always run. For example, saved true gives mEditable false,
        // then setEditable(true) shows the EditText.
        mEditable = !flag;
        setEditable(flag);
        mtvValue.setText(savedState.mtvValue);
        mLabelTextColor = savedState.mLabelTextColor;
        if (!StrUtil.isNull(mLabelTextColor)) {
            // The color was stored as the decimal text of the int, so parseInt gives it back, e.g.
            // 0xFFFF0000 was saved as "-65536".
            mLabelView.setTextColor(Integer.parseInt(mLabelTextColor.trim()));
        }
        savedState.restoreChildrenStates(this);
 
    }

    @Override
    protected Parcelable onSaveInstanceState() {// 方便用户保存控件的状态
        Parcelable state = super.onSaveInstanceState();
        MySavedState savedState = new MySavedState(state);
        savedState.saveChildrenStates(this);
        savedState.mEditable = this.mEditable;
        savedState.mLabelTextColor = mLabelTextColor;
        savedState.mtvValue = mtvValue.getText().toString();
        return savedState;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {// 可编辑时把焦点交给输入框
        // The base request still runs, but while editable, focus is handed to the EditText and its
        // result is returned instead.
        boolean ret = super.requestFocus(direction, previouslyFocusedRect);
        return mEditable ? mEditView.requestFocus() : ret;
    }
    
 
    //是否可编辑
    public void setEditable(boolean isEditable) {
        // Nothing happens when the mode is unchanged, so text is copied only on a real switch.
        if (mEditable != isEditable) {// 状态发生变化
            // The container's focusable flag is read before the swap and given to the view that
            // becomes visible.
            boolean isFocusable = isFocusable();// 保存Focusable的状态，若该控件原先是可获取焦点时，现在也可以获取焦点
            mEditable = isEditable;
            if (mEditable) {// 可编辑
                mEditView.setText(mtvValue.getText());
                mEditView.setVisibility(VISIBLE);
                mEditView.setFocusable(isFocusable);
                mEditView.setFocusableInTouchMode(isFocusable);
                // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its
                // size in both modes.
                mtvValue.setVisibility(INVISIBLE);
            } else {// 不可编辑状态
                mtvValue.setText(mEditView.getText().toString());
                mEditView.setVisibility(INVISIBLE);
                mtvValue.setVisibility(VISIBLE);
                mtvValue.setFocusable(isFocusable);
                mtvValue.setFocusableInTouchMode(isFocusable);
            }
        }
    }
    
    
    //设置字体大小
    public void setFildTextSize(int size) {
        // TextView.setTextSize with a bare number uses scaled pixels (sp).
        mEditView.setTextSize(size);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Touch and non-touch focusability both follow the one flag. mtvValue is updated too only
        // while it is the visible view; setEditable copies the flag on a later switch.
        super.setFocusableInTouchMode(focusable);
        if (!mEditable) {
            mtvValue.setFocusable(focusable);
            mtvValue.setFocusableInTouchMode(focusable);
        }
    }

    //设置提示信息，可以是int类型，可以是String类型
    public void setHint(int stringResId) {
        // Both views get the hint, so it shows in either mode; setHintColor and setHitText change
        // only the EditText.
        mEditView.setHint(stringResId);
        mtvValue.setHint(stringResId);
    }
    
    
    public void setHint(String hint) {
        mEditView.setHint(hint);
        mtvValue.setHint(hint);
    }

    //提示信息字体颜色
    public void setHintColor(int color) {
        mEditView.setHintTextColor(color);
    }

    //设置输入框提示文字
    public void setHitText(CharSequence cs) {
        mEditView.setHint(cs);
    }

    //数字键盘编辑
    public void setInputNumberAndDeType() {
        setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    
    
    //只能输入数字
    public void setInputNumberType() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    //设置输入字符
    public void setInputTextFilter(String digits) {
        MyInputFilter mFilter = new MyInputFilter(digits);
        // Replaces the whole filter array, so a length limit set earlier by setMaxLength is
        // dropped; setMaxLength and setMaxLenAndInputDigits likewise replace all filters.
        mEditView.setFilters(new InputFilter[] { mFilter });
    }

    //输入类型
    public void setInputType(int type) {
        mEditView.setInputType(type);
    }

    //设置标签文字
    public void setLabel(int stringResId) {
        mLabelView.setText(stringResId);
    }
    
    public void setLabel(CharSequence cs) {
        mLabelView.setText(cs);
    }
    
    //标签文字
    public void setLabel2(String s) {
        mLabelView.setText(s);
    }
    
    //设置标签文字颜色
    public void setLabelTextColor(int c) {
        mLabelView.setTextColor(c);
        // Kept as decimal text, e.g. -65536, so onSaveInstanceState can store it as a string.
        mLabelTextColor = c + "";
    }
    
    //标签文字大小
    public void setLabelTextSize(int size) {
        mLabelView.setTextSize(size);
    }
    
    //设置输入的最大长度和允许输入的字符
    public void setMaxLenAndInputDigits(int maxlen, String filter) {
        // Both filters apply: text is cut to maxlen, and each character must appear in filter.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxlen),
                                                  new MyInputFilter(filter)};
        mEditView.setFilters(filters);
    }

    //设置最大长度
    public void setMaxLength(int maxlen) {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxlen)};
        mEditView.setFilters(filters);
    }

    //设置监听事件
    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    /*
     * 设置输入框内容
     */
    public void setText(int stringResId) {
        if (mEditable) {
            mEditView.setText(stringResId);
        } else {
            mtvValue.setText(stringResId);
        }
    }

    //设置输入框内容
    public void setText(String s) {
        if (mEditable) {
            mEditView.setText(s);
        } else {
            mtvValue.setText(s);
        }
    }
    
    //设置内容文字颜色
    public void setTextViewColor(int color) {
        if (mEditable) {
            mEditView.setTextColor(color);
        } else {
            mtvValue.setTextColor(color);
        }
    }
    
    //不做任何处理
    public void setmLabelColor(int color) {
    }


    //焦点变化事件接口
    public interface OnEventListener {
        void onFocusChanged(InputView v,boolean hasFocus);
    }


    //只允许输入指定字符的过滤器
    private class MyInputFilter extends LoginFilter.UsernameFilterGeneric {
        /**
         * The characters that may be typed. LoginFilter asks isAllowed once per character and
         * drops rejected ones, e.g. with "0123456789" a typed 'a' is removed.
         */
        private String mAllowDigits;
        
        public MyInputFilter(String allowDigits) {
            mAllowDigits = allowDigits;
        }
        
        
        @Override
        public boolean isAllowed(char c) {
            // indexOf returns -1 when c is absent; e.g. '5' is found in "0123456789" at 4 and is
            // allowed.
            return mAllowDigits.indexOf(c) != -1;
        }
    }

    //保存控件状态
    public static class MySavedState extends ViewSavedState {
        private boolean mEditable;
        private String mLabelTextColor; 
        private String mtvValue;

        //创建Parcel的辅助类
        public static final Parcelable.Creator<MySavedState> CREATOR = new Parcelable.Creator<MySavedState>() {

            //包装一个Parcel并返回我们需要的对象
            public MySavedState createFromParcel(Parcel in) {
                return new MySavedState(in);
            }
            
            //返回对象数组给用户使用
            public MySavedState[] newArray(int size) {
                return new MySavedState[size];
            }
        };

        public MySavedState(Parcel source) {
            super(source);
            // Read order must match writeToParcel: the editable flag as 1 or 0, then the read-only
            // text, then the label color.
            mEditable = source.readInt() == 1;
            mtvValue = source.readString();
            mLabelTextColor = source.readString();
        }

        public MySavedState(Parcelable superState) {
            super(superState);
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mEditable ? 1 : 0);
            dest.writeString(mtvValue);
            dest.writeString(mLabelTextColor);
        }
    }
}
