/*
 * Shows one doctor in a list. initViews sets the row padding, inflates the doctor_item layout and
 * finds the avatar, count, name, title and skill views. bindData stores the record and the list
 * position, resets the avatar to a default picture, asks the given ImageDownloader to load the
 * photo into it when both a URL and a downloader exist, and fills the texts. getDoctorInfo and
 * getPostion return what the last bindData stored.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.views.CircleImageView;
import com.my.androidlib.services.ImageDownloader;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

public class DoctorItemOfList extends RelativeLayout {
  private int position;
  private CircleImageView avatarView;
  private TextView regCountView;
  private TextView nameView;
  private TextView titleView;
  private TextView skillView;
  private DoctorInfo doctorInfo;

  public DoctorItemOfList(Context context) {
    super(context);
    
    initViews(context);
  }

  public DoctorItemOfList(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    initViews(context);
  }

  public DoctorItemOfList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    initViews(context);
  }
  
  private void initViews(Context context) {
    int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.horizontal_padding);
    int verticalPadding = ConvertUtil.dip2px(context, 12);
    
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    
    SystemServiceUtil.inflate2(R.layout.doctor_item, context, this);

    
    avatarView = (CircleImageView) findViewById(R.id.ivDocotrAvatar);
    regCountView = (TextView) findViewById(R.id.tvRegCount);
    nameView = (TextView) findViewById(R.id.tvDoctorName);
    titleView = (TextView) findViewById(R.id.tvDocotrTitle);
    skillView = (TextView) findViewById(R.id.tvDoctorSkill);
    
  }
  
  public void bindData(DoctorInfo info, int position, ImageDownloader downloader) {
    this.doctorInfo = info;
    this.position = position;
    // A null record still overwrites the stored record and position, but the views keep the
    // previous doctor's content.
    if (this.doctorInfo != null) {
      // 设置头像
      avatarView.setImageResource(R.mipmap.default_doc);
      if (!StrUtil.isNull(this.doctorInfo.getPhotoUrl()) && downloader != null) {
        // Each bind takes a fresh request id from SessionManager.nextRequestId for its download.
        downloader.download(SessionManager.nextRequestId(), this.doctorInfo.getPhotoUrl(), avatarView, true);
      }
      this.doctorInfo.getRegCount();
      this.doctorInfo.getVideoConsuCount();
      this.doctorInfo.getMessageConsuCount();
      this.doctorInfo.getRegExtraCount();
      
      // 设置挂号数
      regCountView.setText(this.doctorInfo.getRegCount()+"");
      
      // 设置姓名
      nameView.setText(this.doctorInfo.getName());
      
      // 设置职称
      titleView.setText(this.doctorInfo.getTitle());
      
      // 设置专长
      String formatString = getResources().getString(R.string.doctor_list_skill);
      // The skill is inserted into the doctor_list_skill format string; String.format uses the
      // default locale here.
      skillView.setText(String.format(formatString, this.doctorInfo.getSkill()));
    }

  }
  
  public DoctorInfo getDoctorInfo() {
    return doctorInfo;
  }
  
  public int getPostion() {
      return position;
  }
}
