/*
 * Shows one hospital's phone, web address, street address, photo, description and a list of
 * departments with their child departments. The hospital id comes from HOS_ID_EXTRA into
 * SerialIdUtil.hospitalId on first creation. Once the bound service is ready, a request chain
 * runs: type 1 fetches hospital info, type 2 the department list, then one type 3 request per
 * department tagged with its id. Results collect in departmentMap, and the list is shown when it
 * holds an entry for every department. The phone and web rows open the dialer or a browser unless
 * they hold the "unknown" text.
 */
package com.valdania.utilities.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.request.api.ChildDepartmentCallback;
import app.request.api.DepartmentListCallback;
import app.base.net.api.request.HospitalInfoCallback;
import app.net.response.HisDepartmentList;
import app.net.response.HospitalInfoResponse;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.HospitalInfo2;
import com.valdania.dap.net.reqdata.HospitalIdData;
import com.valdania.dap.net.reqdata.HospitalReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.ListViewForScrollView;
import com.valdania.utilities.util.SerialIdUtil;
import com.valdania.utilities.view.DepartListItemView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 医院介绍界面：联系方式、简介和科室列表
 */
public class HospitalProfileActivity extends NewBaseActivity implements View.OnClickListener {
	/**
	 * Extra key made unique by prefixing the class's simple name.
	 */
	public static final String HOS_ID_EXTRA = HospitalProfileActivity.class.getSimpleName() + ".HosId";
	RelativeLayout unfoldContainer;
	private TextView phoneText;
	private TextView urlText;
	private TextView addressText;
	private ImageView photoView;
	TextView introText;
	@Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
	private HospitalInfo2 hospitalInfo;
	private ListViewForScrollView departmentList;
	/**
	 * While true, the next tap on the unfold row shows the full description; while false, the next
	 * tap clamps it back to three lines.
	 */
	@Persistence
	private boolean introExpanded = true;
	private ImageView unfoldIconView;
	private TextView unfoldButton;
	/**
	 * Top-level departments from the type 2 response, persisted; its size is the number of type 3
	 * answers to wait for before the list is shown.
	 */
	@Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
	private ArrayList<DepartmentInfo> departments;
	/**
	 * Child departments keyed by parent department id. It is not persisted, so after recreation
	 * it is requested again.
	 */
	private Map<String, ArrayList<DepartmentInfo>> departmentMap;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_hospital_profile);
		unfoldButton = (TextView) findViewById(R.id.bt_unfold);
		phoneText = (TextView) findViewById(R.id.tv_hi_phone_content);
		phoneText.setOnClickListener(this);
		urlText = (TextView) findViewById(R.id.tv_hi_url_content);
		urlText.setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.tv_hi_adress_content);
		photoView = (ImageView) findViewById(R.id.iv_hi_Photo);
		introText = (TextView) findViewById(R.id.tv_hot_introduct);
		departmentList = (ListViewForScrollView) findViewById(R.id.lv_department);
		unfoldContainer = (RelativeLayout) findViewById(R.id.rl_unfold_more);
		unfoldContainer.setOnClickListener(this);
		unfoldIconView = (ImageView) findViewById(R.id.iv_unfold_more);
		unfoldIconView.setBackgroundResource(R.mipmap.folddown_list);
	}


	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.rl_unfold_more) {
			if (introExpanded) {
				introExpanded = false;
				// Removing the ellipsis and single-line mode lets the description grow to full
				// height; the other branch restores three lines ending in an ellipsis.
				introText.setEllipsize(null);
				introText.setSingleLine(false);
				unfoldButton.setText(R.string.button_fold);
				unfoldIconView.setBackgroundResource(R.mipmap.foldup_list);
			} else {
				introExpanded = true;
				introText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
				introText.setLines(3);
				unfoldButton.setText(R.string.button_show_more);
				unfoldIconView.setBackgroundResource(R.mipmap.folddown_list);
			}
		} else if (viewId == R.id.tv_hi_url_content) {
			// The check uses hospitalInfo while the URI uses the displayed text; both match
			// because showHospitalInfo fills the text from the same field.
			if (!hospitalInfo.getHospitalUrl().trim().equals(getString(R.string.info_unkown))) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(urlText.getText().toString().trim()));
				startActivity(intent);
			} else {
				ToastUtil.longShow(this, getString(R.string.info_unkown));
			}
		} else if (viewId == R.id.tv_hi_phone_content) {
			if (!hospitalInfo.getHospitalTel().trim().equals(getString(R.string.info_unkown))) {
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
						+ phoneText.getText().toString().trim()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				ToastUtil.longShow(this, getString(R.string.info_unkown));
			}
		}
	}

	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		toolbar.setLeftArrow(R.mipmap.backwhite_all);
		// The photo view's height is scaled to the screen width with the hos1080 bitmap's aspect
		// ratio. For example, a 1080×600 bitmap on a 720-pixel-wide screen gives 720×600/1080 =
		// 400 pixels; the float cast keeps the division from truncating early.
		Point point = new Point();
		SystemServiceUtil.getScreenWH(this, point);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.hos1080);
		int height1 = bitmap.getHeight();
		int width1 = bitmap.getWidth();
		ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
		layoutParams.height = (int) ((float) point.x * height1 / width1);
		photoView.setLayoutParams(layoutParams);
		// After recreation the static hospital id is left as it was instead of being read from the
		// intent again.
		if (savedInstanceState == null)
			SerialIdUtil.hospitalId = getIntent().getStringExtra(HOS_ID_EXTRA);
	}

	@Override
	public boolean isBindEnabled() {
		return true;
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();
		// On a first load a fresh HospitalInfo2 carrying only the id is requested; otherwise the
		// persisted info is shown again without a request.
		if (!ready && !delegate.isContentShown()) {
			hospitalInfo = new HospitalInfo2();
			hospitalInfo.setHospitalId(SerialIdUtil.hospitalId);
			requestHospitalInfo();
		} else {
			showHospitalInfo();
			// The child departments are not persisted, so after recreation they are requested again.
			if (departmentMap == null && departments != null) {
				for (DepartmentInfo department : departments)
					requestDepartmentDetail(department.getId());
			} else
				showDepartments();
		}
	}

	@Override
	protected void onRequestResult(RequestData requestData, HttpResponseResult responseResult) {
		super.onRequestResult(requestData, responseResult);
		// The type numbers are the ones set by the request builders below: 1 for info, 2 for the
		// list, 3 for child departments.
		if (requestData.getType() == 1) {
			HospitalInfoResponse response = new HospitalInfoResponse();
			if (response.handleResponse(this, responseResult)) {
				hospitalInfo = response.getHospitalInfo();
			}
			// These run even when parsing failed, then using the id-only hospitalInfo built in
			// onServiceReady.
			showHospitalInfo();
			requestDepartments();
		} else if (requestData.getType() == 2) {
			HisDepartmentList response = new HisDepartmentList();
			if (response.handleResponse(this, responseResult)) {
				departments = response.getDepartments();
				for (DepartmentInfo department : departments) {
					// Each request carries the department id as its tag so the answer can be keyed
					// by it.
					requestDepartmentDetail(department.getId());
				}
			}
		} else if (requestData.getType() == 3) {
			HisDepartmentList response = new HisDepartmentList();
			if (departmentMap == null)
				departmentMap = new HashMap<>();
			// A failed child parse adds an empty entry.
			ArrayList<DepartmentInfo> childDepartment = new ArrayList<>();
			if (response.handleResponse(this, responseResult)) {
				childDepartment = response.getDepartments();
			}
			// The tag is the map key, so the list appears only once every distinct department id
			// has an entry; a failed answer still counts because it stores an empty list.
			departmentMap.put((String)requestData.getTag(), childDepartment);
			if (departments.size() == departmentMap.size())
				showDepartments();
		}
	}

	private void showHospitalInfo() {
		phoneText.setText(hospitalInfo.getHospitalTel());
		urlText.setText(hospitalInfo.getHospitalUrl());
		addressText.setText(hospitalInfo.getHospitalAddr());
		if (!StrUtil.isNull(hospitalInfo.getHospitalDesc())) {
			introText.setText(Html.fromHtml(hospitalInfo.getHospitalDesc()));
		}
		// A new pre-draw listener is attached on every call.
		introText.getViewTreeObserver().addOnPreDrawListener(new HospitalProfilePreDrawListener(this));
		// The photo is downloaded into the view with a fresh request id from SerialIdUtil.
		downloadService.download(SerialIdUtil.nextRequestId(), hospitalInfo.getHospitalPhoto(), photoView, true);

	}

	private void showDepartments() {
		if (departments != null) {
			// A new adapter over the current departments list is set each time.
			DepartmentAdapter adapter = new DepartmentAdapter(this);
			departmentList.setAdapter(adapter);
		}
	}

	private void requestDepartments() {
		// Only starts when the delegate is idle; requestDepartmentDetail has no such check, so
		// child requests go out back to back.
		if (isIdle()) {
			HospitalReqData req = new HospitalReqData();
			req.setHospitalId(hospitalInfo.getHospitalId());
			// An empty department id asks for the top-level list.
			req.setDeptId("");
			req.setType(2);
			delegate.startRequest(new DepartmentListCallback(delegate), req, true, true);
		}
	}

	private void requestHospitalInfo() {
		if (isIdle()) {
			HospitalIdData req = new HospitalIdData();
			req.setHospitalId(hospitalInfo.getHospitalId());
			req.setType(1);
			delegate.startRequest(new HospitalInfoCallback(delegate), req, true, true);
		}
	}

	private void requestDepartmentDetail(String id) {
		HospitalReqData req = new HospitalReqData();
		req.setHospitalId(hospitalInfo.getHospitalId());
		req.setDeptId(id);
		req.setTag(id);
		req.setType(3);
		delegate.startRequest(new ChildDepartmentCallback(delegate), req, true, true);
	}

	/**
	 * Adapter over the departments field; getView pairs each department's name with its child list
	 * from departmentMap, which is null for an id with no entry.
	 */
	class DepartmentAdapter extends ArrayAdapter<DepartmentInfo> {
		DepartmentAdapter(Context context) {
			super(context, 0, departments);
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			DepartmentInfo department = departments.get(position);
			DepartListItemView view;
			// instanceof already excludes null; a reused view is logged and rebound rather than
			// recreated.
			if (convertView != null && convertView instanceof DepartListItemView) {
				view = (DepartListItemView) convertView;
				LogUtil.d("getView", view.toString() + " " + department.getName() + " " + department.getId());
			} else
				view = new DepartListItemView(HospitalProfileActivity.this);
			view.setDepartments(department.getName(), departmentMap.get(department.getId()));
			// A new click listener, given this adapter, is attached on every bind.
			view.setOnClickListener(new HospitalDepartmentClickListener(this));
			return view;
		}
	}
}
