/*
 * Shows one check-report row. Construction inflates the row layout into this view, looks up its
 * children and wires both the container and the watch button to one click listener built around
 * this view. bindData keeps the record and fills the accession number, the formatted study date,
 * the patient name and the modalities, then sets the watch button and the saved marker from the
 * record. getData returns the last bound record, and mOnButtonClickListener holds whatever
 * setOnButtonClickListener was given, for use with it.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.CheckReportData;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 检查报告结果列表的一个item。
 *
 */
@Keep
public class CheckReportResultItemView extends RelativeLayout implements
    IBindData<CheckReportData> {

  public static final int BUTTON_ITEM = 0;
  
  public static final int BUTTON_WATCH_DICOM = 1;
  
  /**
   * Field initialisers run after super() and before the constructor body, so this listener already
   * exists when init hands it to both views below.
   */
  private final OnClickListener mOnClickListener = new CheckReportClickListener(this);
  
  RelativeLayout mrlContainer;

  
  private TextView mtvTestNumber;
  
  private TextView mtvReportDate;
  
  private TextView mtvPatientName;
  
  private TextView mtvTestName;
  
  TextView mtvWatchDicom;
  
  private ImageView mivHasSave;
  
  private CheckReportData mCheckReportData;
  
  /**
   * 按钮点击处理接口。
   */
  OnChildClickListener mOnButtonClickListener;
  
  public CheckReportResultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public CheckReportResultItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CheckReportResultItemView(Context context) {
    super(context);
    init();
  }
  
  private void init() {
    // Every findViewById below depends on this inflation happening first; a layout without
    // rlContainer or btnWatchDicom would leave a null that the setOnClickListener calls throw on.
    SystemServiceUtil.inflate(R.layout.checkreport_result_item, getContext(), this);
    
    mrlContainer = (RelativeLayout) findViewById(R.id.rlContainer);
    mtvTestNumber = (TextView) findViewById(R.id.tvItemCode);
    mtvReportDate = (TextView) findViewById(R.id.tvReportData);
    mtvPatientName = (TextView) findViewById(R.id.tvPatiantName);
    mtvTestName = (TextView) findViewById(R.id.tvProjectName);
    mtvWatchDicom = (TextView) findViewById(R.id.btnWatchDicom);
    mivHasSave= (ImageView) findViewById(R.id.ivHasSave);
    
    mrlContainer.setOnClickListener(mOnClickListener);
    mtvWatchDicom.setOnClickListener(mOnClickListener);
  }
  
  public void setOnButtonClickListener(OnChildClickListener onButtonClickListener) {
    this.mOnButtonClickListener = onButtonClickListener;
  }
  
  @Override
  public void bindData(CheckReportData data) {
    mCheckReportData = data;
    // A null record is stored, but the earlier texts and visibilities stay on screen, so getData
    // returns null while the row still shows the old values.
    if (mCheckReportData != null) {
      mtvTestNumber.setText(mCheckReportData.getHAccessionNumber());
      // The study date is written with seconds, as year-month-day then hour:minute:second.
      mtvReportDate.setText(DateTimeUtil.dateTime2Str2(mCheckReportData.getHStudiesDoneDt(), "yyyy-MM-dd HH:mm:ss"));
      mtvPatientName.setText(mCheckReportData.getHPatientName());
      mtvTestName.setText(mCheckReportData.getServiceModalities());
      
      // INVISIBLE rather than GONE keeps the button's layout space, so rows with and without an
      // accession number keep the same shape.
      if(StrUtil.isNull(mCheckReportData.getHAccessionNumber())){
        mtvWatchDicom.setVisibility(View.INVISIBLE);
      }
      else{
        mtvWatchDicom.setVisibility(View.VISIBLE);
      }
      // Only a value of exactly 1 shows the saved marker; 0 or any other value hides it while
      // keeping its space.
      if(mCheckReportData.getHasSave() == 1){
        mivHasSave.setVisibility(View.VISIBLE);
      }
      else{
        mivHasSave.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public CheckReportData getData() {
    return mCheckReportData;
  }
}
