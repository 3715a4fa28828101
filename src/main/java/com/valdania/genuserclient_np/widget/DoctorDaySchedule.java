/*
 * Shows one day of a doctor's schedule as a date cell plus morning and afternoon cells inside a
 * container. setItemData keeps the DoctorSchedule, picks which views are visible from the weekday
 * number and from which half-day items exist, writes the date with the weekday name, and fills
 * each half-day cell through bindScheduleItem. onClick passes a tap on a half-day cell to the
 * SchemeClickListener, but only for an item whose left count is not 0. The dispatch overrides
 * freeze and thaw only this view, while MySavedState carries the schedule and is handed this view
 * through saveChildrenStates and restoreChildrenStates.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DoctorSchedule;
import com.valdania.dap.metadata.ScheduleItem;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.ViewSavedState;

/**
 * 显示医生一天的排班情况，上午和下午。
 */
public class DoctorDaySchedule extends LinearLayout implements
    View.OnClickListener {

  private SchemeClickListener listener;

  private TextView dateView;
  
  private TextView morningView;
  
  private TextView afternoonView;
  
  private RelativeLayout container;
  
  private DoctorSchedule doctorSchedule;

  @SuppressLint("NewApi")
  public DoctorDaySchedule(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initViews(context);
  }

  @SuppressLint("NewApi")
  public DoctorDaySchedule(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    initViews(context);
  }
  
  public DoctorDaySchedule(Context context, AttributeSet attrs) {
    super(context, attrs);
  
    initViews(context);
  }
  
  public DoctorDaySchedule(Context context) {
    super(context);
    
    initViews(context);
  }
  
  private void initViews(Context context) {
    SystemServiceUtil.inflate2(2131493069, context, this);
    
    dateView = (TextView) findViewById(2131297020);
    
    morningView = (TextView) findViewById(2131297107);
    // Both half-day cells share this view as their listener; onClick tells them apart by object
    // identity.
    morningView.setOnClickListener(this);
    
    afternoonView = (TextView) findViewById(2131296977);
    afternoonView.setOnClickListener(this);
    
    container = (RelativeLayout)findViewById(2131296640);
  }
  
  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // Child ids repeat in every instance of this row, so restoring children by id would let rows
    // overwrite each other's state; only this view's own entry is thawed here.
    dispatchThawSelfOnly(container);
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    dispatchFreezeSelfOnly(container);
  }
  
  @Override
  public void onClick(View view) {
    // Taps are ignored until both a listener is set and a schedule is bound.
    if (listener == null || doctorSchedule == null) {
      return;
    }
    
    if (view == morningView) {
      // 点击了上午。
      if (doctorSchedule.getMorningItem() != null && doctorSchedule.getMorningItem().getLeftCount() != 0) {
        listener.onSchemeClick(this, view, doctorSchedule.getMorningItem());
      }
    }
    else if (view == afternoonView) {
      // 点击了下午。
      if (doctorSchedule.getAfternoonItem() != null && doctorSchedule.getAfternoonItem().getLeftCount() != 0) {
        listener.onSchemeClick(this, view, doctorSchedule.getAfternoonItem());
      }
    }
  }
  
  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // The cast assumes the state came from onSaveInstanceState below; any other Parcelable type
    // throws here.
    MySavedState myState = (MySavedState)state;
    
    super.onRestoreInstanceState(myState.getSuperState());
    
    myState.restoreChildrenStates(this);
    
    // Only the stored schedule comes back; setItemData is not called, so the cell texts are not
    // rebuilt from it here.
    doctorSchedule = myState.getData();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    MySavedState myState = new MySavedState(super.onSaveInstanceState());
    myState.setData(doctorSchedule);
    
    myState.saveChildrenStates(this);
    
    return myState;
  }
  
  /**
   * 设置日期项的数据显示。
   * 
   * @param doctorSchedule
   * @param hideSchemeCount 是否隐藏显示预约剩余数。
   */
  public void setItemData(DoctorSchedule doctorSchedule, boolean hideSchemeCount) {
    this.doctorSchedule = doctorSchedule;
    
    if (this.doctorSchedule != null) {
      Resources resources = getContext().getResources();
      
      // The weekday number indexes weekdayNames directly, so it must lie within that array; the
      // same number picks the layout below.
      String weekDay = SessionManager.weekdayNames[this.doctorSchedule.getWeekDay()];   
      String text = this.doctorSchedule.getDate() + "\n" + weekDay; 
      
      // Day 5 shows the row only when a morning item exists, then hides the afternoon cell while
      // keeping its space and colours the date with a different colour resource from the other
      // days.
      if (this.doctorSchedule.getWeekDay() == 5) {
        if (this.doctorSchedule.getMorningItem() != null) {
          container.setVisibility(View.VISIBLE);
          dateView.setVisibility(View.VISIBLE);
          dateView.setTextColor(resources.getColor(2131099896));
          morningView.setVisibility(View.VISIBLE);
          afternoonView.setVisibility(View.INVISIBLE);
        }
        else {
          container.setVisibility(View.GONE);
        }
      }
      else if (this.doctorSchedule.getWeekDay() == 6) {
        container.setVisibility(View.GONE);
      }
      else {
        // 其它。
        if (this.doctorSchedule.getMorningItem() == null && this.doctorSchedule.getAfternoonItem() == null) {
          // Any other weekday hides the row only when both half-day items are null.
          container.setVisibility(View.GONE);
        }
        else {
          // 只要上午和下午有一个不为空，就显示时间条。
          container.setVisibility(View.VISIBLE);
          dateView.setVisibility(View.VISIBLE);
          dateView.setTextColor(resources.getColor(R.color.text_color_gray_heavy));
          morningView.setVisibility(View.VISIBLE);
          afternoonView.setVisibility(View.VISIBLE);
        }
      }

      // The date and both cells are filled even when the container is GONE, so they already hold
      // current values if it is shown again.
      dateView.setText(text);
      bindScheduleItem(morningView, this.doctorSchedule.getMorningItem(), hideSchemeCount);
      bindScheduleItem(afternoonView, this.doctorSchedule.getAfternoonItem(), hideSchemeCount);
    }
  }
  
  /**
   * A left count of 0 sets a fixed string resource in light grey. Otherwise the cell takes a
   * colour resource and, unless hideSchemeCount is true, shows the count as an HTML font span, so
   * a count of 3 becomes 余3. With hideSchemeCount true the text is left untouched and keeps
   * whatever the cell showed before. A null item clears the text.
   */
  private void bindScheduleItem(TextView tv, ScheduleItem item, boolean hideSchemeCount) {
    if (item != null) {

      if (item.getLeftCount() == 0) {
        tv.setText(2131689661);
        tv.setTextColor(0xFFE0E0E0);
      }
      else {
        tv.setTextColor(getContext().getResources().getColor(2131099873));
        tv.getTextSize();
        if (!hideSchemeCount) {
        	tv.setText(Html.fromHtml("<font color=#2dc9cb>余" + item.getLeftCount() + "</font>"));
        }
      }
    }
    else {
      // 上午、下午没有加号。
      tv.setText("");
    }
  }
  
  /**
   * 设置预约时间的点击侦听器。
   * 
   * @param listener
   */
  public void setOnSchemeClickListener(SchemeClickListener listener) {
    this.listener = listener;
  }
  
  /**
   * Receives this row, the tapped cell and that cell's schedule item; onClick calls it only with a
   * non-null item whose left count is not 0.
   */
  public static interface SchemeClickListener {
    
    public void onSchemeClick(View parentView, View schemeView, ScheduleItem scheduleItem);
  }
  
  /*
   * 保存排班数据的状态。
   */
  public static class MySavedState extends ViewSavedState {
    /**
     * writeToParcel writes this after the superclass data, and the Parcel constructor reads it
     * back in that same order; the two orders must stay matched.
     */
    private DoctorSchedule mData;
    
    public DoctorSchedule getData() {
      return mData;
    }

    public void setData(DoctorSchedule data) {
      this.mData = data;
    }
    
    public MySavedState(Parcelable superState) {
        super(superState);
    }
  
    public MySavedState(Parcel in) {
      super(in);
      // The class loader used is ScheduleItem's, so that loader has to be able to load
      // DoctorSchedule for this read to succeed.
      mData = (DoctorSchedule) in.readParcelable(ScheduleItem.class.getClassLoader());
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(mData, flags);
    }

    /**
     * The Parcelable contract needs this public static CREATOR; the framework reads it to rebuild
     * the state object.
     */
    public static final Parcelable.Creator<MySavedState> CREATOR = new DoctorDayScheduleStateCreator();
  }

}
