/*
 * Builds one department row in code: equal left and right padding from a dimension resource with
 * 12 dp above and below, a department icon pinned left and centred, and a name text to the right
 * of the icon with a 20 px left margin. setDepartmentInfo shows the department name and keeps the
 * record for getDepartmentInfo.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;

public class DepartmentItem extends RelativeLayout {
  private TextView nameView;
  
  private DepartmentInfo departmentInfo;

  public DepartmentItem(Context context) {
    super(context);
    
    initViews(context);
  }

  public DepartmentItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    initViews(context);
  }

  public DepartmentItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    initViews(context);
  }
  
  private void initViews(Context context) {
    // The horizontal padding is read from a dimension resource as pixels, while the vertical
    // padding is given in dp and converted for the current screen.
    int horizontalPadding = getResources().getDimensionPixelSize(2131165262);
    int verticalPadding = ConvertUtil.dip2px(context, 12);
    
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    
    // 初始化科室图标。
    ImageView imageView = new ImageView(context);
    imageView.setId(2131296437);
    
    imageView.setImageResource(R.mipmap.icon_department);
    
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    imageView.setLayoutParams(params);
        
    addView(imageView);
    
    // 初始化科室名称。
    nameView = new TextView(context);
    nameView.setId(2131296438);
     
    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // RIGHT_OF names the icon by the same numeric id set on it above; the two numbers must stay
    // equal, or the name loses its place beside the icon.
    params.addRule(RelativeLayout.RIGHT_OF, 2131296437);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    // The margin is in raw pixels rather than dp, so the visible gap changes with screen density.
    params.setMargins(20, 0, 0, 0);
    nameView.setLayoutParams(params);
    
    addView(nameView);
  }
  
  public void setDepartmentInfo(DepartmentInfo departmentInfo) {
    // A null record is ignored completely: the previous name and the stored record stay, so once
    // set, getDepartmentInfo never goes back to null.
    if (nameView != null && departmentInfo != null) {
      this.departmentInfo = departmentInfo;
      
      nameView.setText(departmentInfo.getName());
    }
  }
  
  public DepartmentInfo getDepartmentInfo() {
    return departmentInfo;
  }
}
