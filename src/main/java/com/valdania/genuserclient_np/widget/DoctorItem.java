/*
 * Builds one doctor row in code: padding from the horizontal_padding dimension with 12 dp above
 * and below, and a single name text pinned left and centred vertically. setDoctorInfo shows the
 * doctor's name and keeps the record for getDoctorInfo; a null record is ignored, leaving the
 * previous name and record in place.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.ConvertUtil;

public class DoctorItem extends RelativeLayout {
  private TextView nameView;
  
  private DoctorInfo doctorInfo;

  public DoctorItem(Context context) {
    super(context);
    
    initViews(context);
  }

  public DoctorItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    initViews(context);
  }

  public DoctorItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    initViews(context);
  }
  
  private void initViews(Context context) {
    int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.horizontal_padding);
    int verticalPadding = ConvertUtil.dip2px(context, 12);
    
    // The padding is applied to the row itself, so the name text sits inside it rather than at the
    // row's edge.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    
    // 初始化医生姓名。
    nameView = new TextView(context);
    // The id comes from resources, so other code can find the name text with findViewById using
    // R.id.text_doctor_name.
    nameView.setId(R.id.text_doctor_name);
     
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    nameView.setLayoutParams(params);
    
    addView(nameView);
  }
  
  public void setDoctorInfo(DoctorInfo doctorInfo) {
    if (nameView != null && doctorInfo != null) {
      this.doctorInfo = doctorInfo;
      
      nameView.setText(this.doctorInfo.getName());
    }
  }
  
  public DoctorInfo getDoctorInfo() {
    return doctorInfo;
  }
}
