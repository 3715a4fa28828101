/*
 * A three-step header made of three text views separated by two arrow images, with each step
 * tracked in states as 0 (normal), 1 (valid) or 2 (selected). setValid raises a step from 0 to 1
 * and switches the arrow in front of it to the valid image. setCurSelectedIndex only moves the
 * selection onto a step already at 1 or 2, and it drops the old selection back to 1. The colour
 * and arrow setters repaint only the steps whose state matches. Before the first draw, the text
 * views get equal shares of the width left over beside the arrows, and instance state is saved by
 * this view itself rather than by its children.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;
import com.my.androidlib.widget.ViewSavedState;

/**
 * 订单编辑器的头部的控件
 */
public class OrderEditHeader extends RelativeLayout implements
    ViewTreeObserver.OnPreDrawListener {
  private View.OnClickListener clickListener = new OrderEditHeaderClickListener(this);
  /**
   * -1 means no step is selected, which is the value init sets.
   */
  private int curSelectedIndex;
  private ImageView[] arrowViews;
  private TextView[] textViews;
  private int normalArrowResId;
  private int normalTextColor;
  private int selectedTextColor;
  OnChildClickListener onItemClickListener;
  /**
   * One entry per text view; arrowViews[i - 1] is the arrow in front of step i.
   */
  int[] states;
  private int validateArrowResId;
  private int validateTextColor;

  /**
   * Set by the first onPreDraw so the width split happens only once.
   */
  private boolean laidOut;

  public OrderEditHeader(Context context) {
    super(context);
    init(context);
  }

  public OrderEditHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public OrderEditHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    dispatchThawSelfOnly(container);
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    dispatchFreezeSelfOnly(container);
  }

  public int getCurSelectedIndex() {
    return curSelectedIndex;
  }

  public int getNormalArrowResId() {
    return normalArrowResId;
  }

  public int getNormalTextColor() {
    return normalTextColor;
  }

  public int getSelectedTextColor() {
    return selectedTextColor;
  }

  public int getValidateArrowResId() {
    return validateArrowResId;
  }

  public int getValidateTextColor() {
    return validateTextColor;
  }

  @Override
  public boolean onPreDraw() {
    if (this.laidOut) {
      return true;
    }
    laidOut = true;
    // 开始为每一个textview重新设定分配的宽带
    int arrowViewWidth = arrowViews[0].getWidth();
    int avgTextViewWidth = (getWidth() - arrowViewWidth * arrowViews.length)
        / textViews.length;
    for (int i = 0; i < textViews.length; i++) {
      ViewGroup.LayoutParams layoutParams = textViews[i].getLayoutParams();
      layoutParams.width = avgTextViewWidth;
      textViews[i].setLayoutParams(layoutParams);
    }
    // Returning false cancels this one frame so the next draw uses the new widths. The listener
    // stays registered, and later calls return true.
    return false;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Assumes the state is a MySavedState, which onSaveInstanceState here always returns.
    MySavedState bss = (MySavedState) state;
    super.onRestoreInstanceState(bss.getSuperState());
    this.normalArrowResId = bss.mNormalArrowResId;
    this.normalTextColor = bss.mNormalTextColor;
    this.selectedTextColor = bss.mSelectedTextColor;
    int[] states = bss.mStates;
    this.validateArrowResId = bss.mValidateArrowResId;
    this.validateTextColor = bss.mValidateTextColor;
    // Children are restored through the saved state, because dispatchRestoreInstanceState only
    // thaws this view.
    bss.restoreChildrenStates(this);
    // The saved array is not assigned to the field. Instead, each nonzero saved entry is replayed
    // through setValid on the live states, which after init are all 0, so colours and arrows are
    // repainted too. An entry saved as 2 comes back as 1 until setCurSelectedIndex below promotes
    // it again.
    for (int i = 0; i < states.length; i++) {
      if (states[i] == 0) {
        continue;
      }
      setValid(i);
    }
    setCurSelectedIndex(bss.mCurSelectedIndex);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    MySavedState ss = new MySavedState(superState);
    ss.mCurSelectedIndex = curSelectedIndex;
    ss.mNormalArrowResId = normalArrowResId;
    ss.mNormalTextColor = normalTextColor;
    ss.mSelectedTextColor = selectedTextColor;
    // Stores the live array itself, so writeToParcel writes whatever it holds at parcel time.
    ss.mStates = states;
    ss.mValidateArrowResId = validateArrowResId;
    ss.mValidateTextColor = validateTextColor;
    ss.saveChildrenStates(this);
    return ss;
  }

  /**
   * A negative index clears the selection. A nonnegative index is only accepted if it is in range
   * and that step is valid or selected; otherwise nothing happens. For example, with states
   * {1,0,0} and no selection, passing 0 gives {2,0,0} with step 0 painted as selected, and then
   * passing 1 is ignored because states[1] is 0.
   */
  public void setCurSelectedIndex(int curSelectedIndex) {
    if (curSelectedIndex < 0
        || (curSelectedIndex < states.length
        && states[curSelectedIndex] != 0)) {
      if (this.curSelectedIndex != curSelectedIndex) {
        if (this.curSelectedIndex >= 0) {
          // The previous selection goes back to valid, never to normal.
          textViews[this.curSelectedIndex]
              .setTextColor(validateTextColor);
          states[this.curSelectedIndex] = 1;
        }
        this.curSelectedIndex = curSelectedIndex;
        if (this.curSelectedIndex >= 0) {
          textViews[this.curSelectedIndex]
              .setTextColor(selectedTextColor);
          states[this.curSelectedIndex] = 2;
        }
      }
    }
  }

  public void setNormalArrowResId(int normalArrowResId) {
    if (this.normalArrowResId == normalArrowResId) {
      return;
    }
    this.normalArrowResId = normalArrowResId;
    // Starts at 1 because step 0 has no arrow in front of it; only arrows leading into normal
    // steps change.
    for (int i = 1; i < states.length; i++) {
      if (states[i] == 0) {
        arrowViews[i - 1].setImageResource(normalArrowResId);
      }
    }
  }

  public void setNormalTextColor(int normalTextColor) {
    if (this.normalTextColor == normalTextColor) {
      return;
    }
    this.normalTextColor = normalTextColor;
    for (int i = 0; i < states.length; i++) {
      if (states[i] == 0) {
        textViews[i].setTextColor(normalTextColor);
      }
    }
  }

  public void setOnItemClickListener(OnChildClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setSelectedTextColor(int selectedTextColor) {
    if (this.selectedTextColor == selectedTextColor) {
      return;
    }
    this.selectedTextColor = selectedTextColor;
    if (curSelectedIndex >= 0) {
      textViews[curSelectedIndex].setTextColor(selectedTextColor);
    }
  }

  /**
   * Only moves a step from 0 to 1. Out-of-range indices and steps that are already valid or
   * selected are left as they are.
   */
  public void setValid(int index) {
    if (index >= 0 && index < states.length && states[index] == 0) {
      states[index] = 1;
      textViews[index].setTextColor(validateTextColor);
      if (index >= 1) {
        arrowViews[index - 1].setImageResource(validateArrowResId);
      }
    }
  }

  public void setValidateArrowResId(int validateArrowResId) {
    if (this.validateArrowResId == validateArrowResId) {
      return;
    }
    this.validateArrowResId = validateArrowResId;
    for (int i = 1; i < states.length; i++) {
      if (states[i] == 1) {
        arrowViews[i - 1].setImageResource(validateArrowResId);
      }
    }
  }

  public void setValidateTextColor(int validateTextColor) {
    if (this.validateTextColor == validateTextColor) {
      return;
    }
    this.validateTextColor = validateTextColor;
    for (int i = 0; i < states.length; i++) {
      if (states[i] == 1) {
        textViews[i].setTextColor(validateTextColor);
      }
    }
  }

  private void init(Context context) {
    Resources res = context.getResources();
    normalTextColor = res.getColor(R.color.text_color_gray_light);
    validateTextColor = res.getColor(R.color.text_color_blueandgreen);
    selectedTextColor = res.getColor(R.color.text_color_red);
    SystemServiceUtil.inflate2(R.layout.view_order_edit_header, context, this);
    textViews = new TextView[3];
    textViews[0] = (TextView) findViewById(R.id.tv_suit);
    textViews[1] = (TextView) findViewById(R.id.tv_check_report);
    textViews[2] = (TextView) findViewById(R.id.tv_image);
    // Sized from textViews, so it always has three entries, one more than arrowViews.
    states = new int[textViews.length];
    for (int i = 0; i < textViews.length; i++) {
      textViews[i].setTextColor(normalTextColor);
      states[i] = 0;
      textViews[i].setOnClickListener(clickListener);
    }
    arrowViews = new ImageView[2];
    arrowViews[0] = (ImageView) findViewById(R.id.iv_arrow1);
    arrowViews[1] = (ImageView) findViewById(R.id.iv_arrow2);
    curSelectedIndex = -1;
    this.normalArrowResId = R.mipmap.icon_next_disabled;
    this.validateArrowResId = R.mipmap.icon_next_normal;
    // Registers for pre-draw so the width split can run once the header has been measured and laid
    // out.
    ViewTreeObserver viewObserver = getViewTreeObserver();
    viewObserver.addOnPreDrawListener(this);
  }

  public static class MySavedState extends ViewSavedState {
    /**
     * Fields are read in exactly the order writeToParcel writes them, so changing one side without
     * the other misreads every later value.
     */
    public MySavedState(Parcel source) {
      super(source);
      this.mNormalTextColor = source.readInt();
      this.mValidateTextColor = source.readInt();
      this.mSelectedTextColor = source.readInt();
      this.mNormalArrowResId = source.readInt();
      this.mValidateArrowResId = source.readInt();
      // The length written just before the array sizes the buffer that readIntArray fills.
      this.mStates = new int[source.readInt()];
      source.readIntArray(this.mStates);
      this.mCurSelectedIndex = source.readInt();
    }

    public MySavedState(Parcelable superState) {
      super(superState);
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MySavedState> CREATOR = new MySavedStateCreator();
    private int mCurSelectedIndex;
    private int mNormalArrowResId;
    private int mNormalTextColor;
    private int mSelectedTextColor;
    private int[] mStates;
    private int mValidateArrowResId;
    private int mValidateTextColor;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(this.mNormalTextColor);
      dest.writeInt(this.mValidateTextColor);
      dest.writeInt(mSelectedTextColor);
      dest.writeInt(mNormalArrowResId);
      dest.writeInt(mValidateArrowResId);
      dest.writeInt(mStates == null ? 0 : mStates.length);
      dest.writeIntArray(mStates);
      dest.writeInt(mCurSelectedIndex);
    }
  }
}
