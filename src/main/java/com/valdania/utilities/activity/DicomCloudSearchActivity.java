/*
 * Collects search criteria for images and reports (access number, patient name, patient ID,
 * modality types and a date range) and opens DicomCloudResultListActivity with them packed in a
 * QueryParams. setupLayout binds the views and routes every click to onClick, and onInitialize
 * fills the modality panel and the date shortcut bar. The patient list and the date pickers are
 * started for a result with request codes 1, 2 and 3, and onActivityResult writes their answers
 * into the fields and labels. Submit runs validateInput, then openResults, so a query is only sent
 * once the criteria pass both checks.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.dap.metadata.QueryParams;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.InputView;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.valdania.utilities.util.SerialIdUtil;
import com.valdania.utilities.view.ImageTypePanel;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.utility.VerifyFormat;
import com.my.androidlib.widget.ChooseDate;

import java.util.ArrayList;
import java.util.Date;

/**
 * 查影像/报告
 */
public class DicomCloudSearchActivity extends NewBaseActivity implements View.OnClickListener {
	protected RelativeLayout paramsContainer;
	protected InputView accessNumberInput;
	protected InputView patientNameInput;
	protected InputView patientIdInput;
	/**
	 * Persisted list of modality names fed to the panel; on first start it is taken from
	 * SerialIdUtil.cachedNames, and after recreation the restored list is used instead.
	 */
	@Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_STRING)
	protected ArrayList<String> imageTypes;
	/**
	 * Start and end of the range as the text shown in the labels; null or empty means not chosen,
	 * which validateInput, checkDateRange and openDatePicker all test for.
	 */
	@Persistence
	protected String startDate;
	@Persistence
	protected String endDate;
	protected ViewTextLabelArrow checkTimeStartView;
	protected ViewTextLabelArrow checkTimeEndView;
	protected ImageTypePanel imageTypePanel;
	private ChooseDate chooseDate;
	private TextView selectAllButton;
	/**
	 * One listener built with this activity and shared by all four date shortcuts registered in
	 * onInitialize.
	 */
	private final ChooseDate.OnStartEndDateClickListener dateClickListener = new DicomCloudDateListener(this);

	@Override
	protected void setupLayout() {
		setContentView(R.layout.base_activity_dicom_cloud_search);
		TextView patientSelectView = (TextView) findViewById(R.id.tv_select_patient);
		chooseDate = (ChooseDate) findViewById(R.id.choose_date);
		paramsContainer = (RelativeLayout) findViewById(R.id.params_container3);
		accessNumberInput = (InputView) findViewById(R.id.access_number);
		// All three inputs share the same hint resource and a 20-character limit.
		accessNumberInput.setHint(R.string.hint_patient_name_max_len);
		accessNumberInput.setMaxLength(20);
		patientNameInput = (InputView) findViewById(R.id.patient_name);
		patientNameInput.setHint(R.string.hint_patient_name_max_len);
		patientNameInput.setMaxLength(20);
		patientIdInput = (InputView) findViewById(R.id.patient_id);
		patientIdInput.setHint(R.string.hint_patient_name_max_len);
		patientIdInput.setMaxLength(20);
		imageTypePanel = (ImageTypePanel) findViewById(R.id.image_type_panel);
		// The panel's own select-all control is hidden; the tv_select button below toggles
		// selection through performAllSelectClick instead.
		imageTypePanel.setAllSelectHide(true);
		checkTimeStartView = (ViewTextLabelArrow) findViewById(R.id.vtla_check_time_start);
		checkTimeEndView = (ViewTextLabelArrow) findViewById(R.id.vtla_check_time_end);
		selectAllButton = (TextView) findViewById(R.id.tv_select);
		selectAllButton.setOnClickListener(this);
		checkTimeStartView.setOnClickListener(this);
		checkTimeEndView.setOnClickListener(this);
		patientSelectView.setOnClickListener(this);
		Button btnSubmit = (Button) findViewById(R.id.submit);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * Builds the query from trimmed inputs, the current dates, the selected modalities and the
	 * static hospital id; empty dates are passed through as they are.
	 */
	protected void openResults() {
		QueryParams queryParams = new QueryParams();
		queryParams.setAccessNumber(accessNumberInput.getTrimText());
		queryParams.setBeginDate(startDate);
		queryParams.setEndDate(endDate);
		queryParams.setModalities(imageTypePanel.getSelectedImageTypes());
		queryParams.setPatientName(patientNameInput.getTrimText());
		queryParams.setPatientId(patientIdInput.getTrimText());
		queryParams.setHospitalId(SerialIdUtil.hospitalId);
		Intent intent = new Intent(this, DicomCloudResultListActivity.class);
		intent.putExtra(DicomCloudResultListActivity.QUERY_PARAM_EXTRA, queryParams);
		startActivity(intent);
	}

	/**
	 * Requires at least one of five criteria; selected modalities do not count. For example, with
	 * only a start date set the first test fails, and checkDateRange shows its toast and returns
	 * false.
	 */
	protected boolean validateInput() {
		if (StrUtil.isNull(accessNumberInput.getTrimText()) && StrUtil.isNull(patientNameInput.getTrimText())
				&& StrUtil.isNull(patientIdInput.getTrimText()) && StrUtil.isNull(startDate) && StrUtil.isNull(endDate)) {
			ToastUtil.shortShow(this, R.string.toast_at_least_one);
			return false;
		} else {
			// checkDateRange yields true or false here, and that answer is returned as it is.
			Boolean dateCheck = checkDateRange();
			if (dateCheck != null)
				return dateCheck;
		}
		return true;
	}

	/**
	 * 同时填写起始时间才检查范围有效性
	 * @return true - 范围正确或都没填, false - 范围不正确或只填了一个
	 */
	@Nullable
	protected Boolean checkDateRange() {
		// 都没有填入时间
		if (StrUtil.isNull(startDate) && StrUtil.isNull(endDate))
			return true;
		// 起始或结束任意时间没填写
		if (StrUtil.isNull(startDate) || StrUtil.isNull(endDate)) {
			ToastUtil.shortShow(this, R.string.toast_choose_start_end_time1);
			return false;
		} else {// 起始和结束时间都填写
			// Both dates are turned into numbers and only an end strictly earlier than the start
			// is rejected, so a range that starts and ends on the same day passes.
			long startBegin = DateTimeUtil.stringTime2Long2(startDate);
			long endTime = DateTimeUtil.stringTime2Long2(endDate);
			if (endTime < startBegin) {
				ToastUtil.shortShow(this, R.string.toast_date_err);
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the patient's name is copied into the name field; the patient ID field is left
		// unchanged.
		if (requestCode == 1) {// 选择患者
			if (resultCode == RESULT_OK) {
				PatientInfo item = data.getParcelableExtra(PatientListActivity.patientInfoExtraKey);
				patientNameInput.setText(item.getName());
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				// The shortcut bar's text colour is reset because the date now comes from the
				// picker rather than a shortcut.
				chooseDate.setTextColorDefault();
				// The picked date is converted with longDate2Long_Date before storing; this stored
				// form is shown, sent in the query and handed back to the picker as its
				// preselected date.
				startDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.EXTRA_SELECTED_DATE));
				checkTimeStartView.setText(startDate);
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				chooseDate.setTextColorDefault();
				endDate = DateTimeUtil.longDate2Long_Date(data.getStringExtra(SelectDate2Activity.EXTRA_SELECTED_DATE));
				checkTimeEndView.setText(endDate);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.vtla_check_time_start) {
			// The request codes 2 and 3 passed here are the ones onActivityResult matches.
			openDatePicker(2);
		} else if (viewId == R.id.vtla_check_time_end) {
			openDatePicker(3);
		} else if (viewId == R.id.submit) {
			// validateInput has already shown a toast when it returns false.
			if (!validateInput())
				return;
			openResults();
		} else if (viewId == R.id.tv_select_patient) {
			Intent intent = new Intent(this, PatientListActivity.class);
			startActivityForResult(intent, 1);
		} else if (viewId == R.id.tv_select) {
			// After toggling, the label offers the opposite action: if everything is now selected
			// it offers unselect-all.
			imageTypePanel.performAllSelectClick();
			if (imageTypePanel.isAllSelected2())
				selectAllButton.setText(R.string.button_text_all_unselect);
			else
				selectAllButton.setText(R.string.button_text_all_selected);
		}
	}

	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		toolbar.setLeftArrow(R.mipmap.backwhite_all);

		// On recreation the persisted dates are already in the fields, so only the labels are
		// refilled; on first start the modality list is taken from the shared cache by reference.
		if (savedInstanceState != null) {
			if (!StrUtil.isNull(startDate))
				checkTimeStartView.setText(startDate);
			if (!StrUtil.isNull(endDate))
				checkTimeEndView.setText(endDate);
		} else {
			imageTypes = SerialIdUtil.cachedNames;
		}
		imageTypePanel.setImageTypeList(imageTypes);
		chooseDate.setTextColor(getResources().getColor(R.color.black));
		chooseDate.setSelectTextColor(getResources().getColor(R.color.text_orange));
		chooseDate.setTextSize(14.0F);
		// Four shortcuts are set up: seven days, one month, three months, and clear with a count
		// of 0, all reporting to the same listener.
		chooseDate.setDateParameters(ChooseDate.DateType.DAY, resources.getString(R.string.text_seven), 7, dateClickListener);
		chooseDate.setDateParameters(ChooseDate.DateType.MONTH, resources.getString(R.string.text_one) +
				getResources().getString(R.string.text_unit), 1, dateClickListener);
		chooseDate.setDateParameters(ChooseDate.DateType.MONTH, resources.getString(R.string.text_three) +
				getResources().getString(R.string.text_unit), 3, dateClickListener);
		chooseDate.setDateParameters(ChooseDate.DateType.CLEAR, resources.getString(R.string.label_clear_date), 0, dateClickListener);
	}

	/**
	 * The argument doubles as the request code: 2 opens the start picker, 3 the end picker. Both
	 * pickers are capped at today's date in yyyy-MM-dd form.
	 */
	private void openDatePicker(int fromStartEndDate) {
		Intent intent = new Intent(this, SelectDate2Activity.class);
		String maxDate = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd");
		intent.putExtra(SelectDate2Activity.EXTRA_MAX_DATE, maxDate);
		if (fromStartEndDate == 2) {
			if (!StrUtil.isNull(startDate))
				intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, startDate);
			else {
				// With no start date yet, the start picker preselects one month before now.
				String defStartDate = DateTimeUtil.beforeMonths(new Date(), 1);
				intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, defStartDate);
			}
			intent.putExtra(SelectDate2Activity.EXTRA_MIN_DATE, "2000-01-01");
			intent.putExtra(SelectDate2Activity.EXTRA_TITLE, R.string.title_dlg_begin_date_please);
		} else if (fromStartEndDate == 3) {
			// When a start exists it becomes the minimum, so the end cannot precede it. The picker
			// preselects the start if no end is set or verifyDate returns non-zero, otherwise the
			// current end. Without a start, the minimum is fixed and only an existing end is
			// preselected.
			if (!StrUtil.isNull(startDate)) {
				intent.putExtra(SelectDate2Activity.EXTRA_MIN_DATE, startDate);
				if (StrUtil.isNull(endDate))
					intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, startDate);
				else if (VerifyFormat.verifyDate(startDate, endDate) != 0)
					intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, startDate);
				else
					intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, endDate);
			} else {
				intent.putExtra(SelectDate2Activity.EXTRA_MIN_DATE, "2000-01-01");
				if (!StrUtil.isNull(endDate))
					intent.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, endDate);
			}
			intent.putExtra(SelectDate2Activity.EXTRA_TITLE, R.string.title_dlg_end_date_please);
		}
		startActivityForResult(intent, fromStartEndDate);
	}

	/**
	 * Sets the fields and both labels together, so validation and the query use what the labels
	 * show.
	 */
	void setDateRange(String start, String end) {
		startDate = start;
		endDate = end;
		checkTimeStartView.setText(start);
		checkTimeEndView.setText(end);
	}
}
