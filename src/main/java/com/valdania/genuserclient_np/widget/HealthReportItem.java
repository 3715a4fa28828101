/*
 * Shows one health-report record. initViews inflates health_report_item into this view, gives it a
 * white background with 10 px padding at top and bottom, and finds four text views.
 * setHealthReportItemInfo puts each value after its label string and keeps the record for
 * getHealthReportItemInfo; a null record changes nothing.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.HealthReportItemInfo;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class HealthReportItem extends RelativeLayout {
  
  private TextView checkUpNumberView;
  
  private TextView nameView;
  
  private TextView checkDateView;
  
  private TextView cardIdView;
  
  private HealthReportItemInfo healthReportItemInfo;

  public HealthReportItem(Context context) {
    super(context);
    
    initViews(context);
  }

  public HealthReportItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    initViews(context);
  }

  public HealthReportItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    initViews(context);
  }
  
  private void initViews(Context context) {
    SystemServiceUtil.inflate2(R.layout.health_report_item, context, this);
    // The background and padding are set on this container itself, after the layout has been
    // inflated into it.
    setBackgroundColor(Color.WHITE);
    // These padding values are raw pixels, not dp, so the gap looks smaller on denser screens.
    setPadding(0, 10, 0, 10);
    
    checkUpNumberView = (TextView) findViewById(R.id.tvCheckUpNumber);
    nameView = (TextView) findViewById(R.id.tvName);
    checkDateView = (TextView) findViewById(2131297020);
    cardIdView = (TextView) findViewById(R.id.tvCardId);
  }
  
  public void setHealthReportItemInfo( HealthReportItemInfo healthReportItemInfo){
    if(healthReportItemInfo != null){
      this.healthReportItemInfo = healthReportItemInfo;
      
      // Label and value are joined directly with no separator added here, and a null value is
      // written out as the text null by string concatenation.
      checkUpNumberView.setText(getResources().getString(R.string.healthreport_checkup_number) + healthReportItemInfo.getCheckUpNumber());
      
      nameView.setText(getResources().getString(R.string.healthreport_customer_name) + healthReportItemInfo.getName());
      
      checkDateView.setText(getResources().getString(R.string.healthreport_checkup_date) + healthReportItemInfo.getCheckDate());
      
      cardIdView.setText( getResources().getString(R.string.healthreport_card_id) + healthReportItemInfo.getCardId());
    }
  }
  
  public HealthReportItemInfo getHealthReportItemInfo(){
    return healthReportItemInfo;
  }
}
