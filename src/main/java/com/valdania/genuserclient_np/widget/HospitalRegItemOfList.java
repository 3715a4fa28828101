/*
 * A list row for one registration record. init inflates the row layout into this view, looks up
 * four labelled fields, a status text and a cancel button, and gives each field its label and
 * label colour. bindData stores the record and its list position, then fills the fields, using the
 * record's status and cancel flag to pick the status text and to decide whether the cancel button
 * shows. Clicks on the cancel button go to a HospitalRegClickListener built with this row, which
 * exposes the bound record and position through its getters.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.HospitalRegDataItemOfList;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class HospitalRegItemOfList extends RelativeLayout {

	private Button cancelButton;
	private TextField patientNameField;
	private TextField departmentNameField;
	private TextView statusView;
    private TextField doctorNameField;
    private TextField orderTimeField;
    
    /**
     * These hold the record and list position from the latest bindData call; they are null and 0
     * until the first bind.
     */
    private HospitalRegDataItemOfList itemData;
    private int position;
    
	/**
	 * This stays null until setOnChildClickListener is called, and it is package-private, so
	 * classes in this package can read it directly.
	 */
	OnChildClickListener childClickListener;
	
    public HospitalRegDataItemOfList getItemData() {
		return itemData;
	}
    
    public int getPosition() {
		return position;
	}
    
    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }
    
    private void init(Context context) {
    	// The findViewById lookups below only work after this inflate has attached the layout's
    	// views to this RelativeLayout, and the casts assume the layout uses these view types for
    	// these ids.
    	SystemServiceUtil.inflate(R.layout.hospital_reg_list_item, context, this);
    	patientNameField = (TextField)findViewById(R.id.patientNameField);
    	departmentNameField = (TextField)findViewById(R.id.departmentNameField);
    	doctorNameField = (TextField)findViewById(R.id.doctorNameField);
    	orderTimeField = (TextField)findViewById(R.id.orderTimeField);
    	statusView = (TextView) findViewById(R.id.tvStatus);
    	cancelButton = (Button) findViewById(R.id.btnCancel);
    	
    	Resources res = getResources();    	
    	setFieldLabel(patientNameField, R.string.hospital_reg_patient_name, res.getColor(2131099870));
    	setFieldLabel(departmentNameField, R.string.hospital_reg_department_name, res.getColor(R.color.tab_color));
    	setFieldLabel(doctorNameField, R.string.hospital_reg_doctor_name, res.getColor(R.color.tab_color));
    	setFieldLabel(orderTimeField, R.string.hospital_reg_order_time, res.getColor(R.color.tab_color));

    	// The listener is given this row, so the bound record and its position are reachable
    	// through getItemData and getPosition.
    	cancelButton.setOnClickListener(new HospitalRegClickListener(this));
    }
	
	public HospitalRegItemOfList(Context context) {
		super(context);
    	init(context);
	}
	
	public HospitalRegItemOfList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
	
	public HospitalRegItemOfList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
	
	public void setFieldLabel(TextField field, int labelResId, int color) {
		field.setLabel(labelResId);
		field.setLabelTextColor(color);
    }

	/**
	 * Call this only after construction, because the fields come from init. data must be non-null,
	 * since its getters are called without a check.
	 */
	public void bindData(HospitalRegDataItemOfList data,int pos) {
		itemData = data;
		position= pos;
		patientNameField.setText(data.getPatientName());
		patientNameField.setTextColor(getResources().getColor(2131099870));
		// Status 0 shows the '已预约' text, and then the cancel flag decides the button: flag 1 shows
		// it and any other flag hides it. Any non-zero status shows the '已取消' text and always
		// hides the button. For example, status 0 with flag 0 gives the first text and an
		// invisible button.
		if (data.getStatus()==0){
			statusView.setText("已预约");
			if (data.getCancelFlag()==1){
				cancelButton.setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE, unlike GONE, keeps the button's space, so the row's layout stays the
				// same whether or not the button shows.
				cancelButton.setVisibility(View.INVISIBLE);
			}
		}else{
			statusView.setText("已取消");
			cancelButton.setVisibility(View.INVISIBLE);
		}
		statusView.setTextColor(getResources().getColor(2131099871));
		departmentNameField.setText(data.getDepartmentName());
		departmentNameField.setTextColor(getResources().getColor(2131099870));
		doctorNameField.setText(data.getDoctorName());
		doctorNameField.setTextColor(getResources().getColor(2131099870));
		orderTimeField.setText(data.getOrderTime());
		orderTimeField.setTextColor(getResources().getColor(2131099870));

	}
}
