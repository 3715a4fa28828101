/*
 * Fills one RegDetail from the orderDetail object of a registration reply, after BaseResponse's
 * parsing. Most fields are optional text read with optString. createTime, resTime, state and
 * cancelFlag are required: a missing one throws and leaves regDetail holding only the fields set
 * before it.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import com.valdania.genuserclient_np.metadata.RegDetail;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.Date;

import org.json.JSONObject;

public class RegDetailResponse extends BaseResponse {
	
	private RegDetail regDetail;

	public RegDetailResponse() {
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		// getJSONObject throws when orderDetail is absent, and in that case regDetail is never
		// created.
		JSONObject oDetail = data.getJSONObject("orderDetail");
	
		regDetail = new RegDetail();
		
		regDetail.setHospitalId(StrUtil.fromJsonStr(oDetail.optString("hosId")));
		regDetail.setHospitalName(StrUtil.fromJsonStr(oDetail.optString("hosName")));
		regDetail.setRegNo(StrUtil.fromJsonStr(oDetail.optString("regId")));
		regDetail.setPatientId(StrUtil.fromJsonStr(oDetail.optString("patientId")));
		regDetail.setPatientName(StrUtil.fromJsonStr(oDetail.optString("patientName")));
		regDetail.setDoctorId(StrUtil.fromJsonStr(oDetail.optString("docId")));
		
		// createTime is epoch milliseconds and is formatted down to seconds.
		long createTime = oDetail.getLong("createTime");
		Date createDate = new Date(createTime);
		regDetail.setCreatTime(DateTimeUtil.getDateTimeStr(createDate,
				"yyyy-MM-dd HH:mm:ss"));
		
		long resTime = oDetail.getLong("resTime");
		Date resDate = new Date(resTime);
		regDetail.setResTime(DateTimeUtil.getDateTimeStr(resDate,
				"yyyy-MM-dd HH:mm:ss"));
		// The same resTime Date is stored a second time with only the day, beside the full
		// timestamp stored just above.
		regDetail.setResTime2(DateTimeUtil.getDateTimeStr(resDate,
				"yyyy-MM-dd"));
		
		regDetail.setDoctorName(StrUtil.fromJsonStr(oDetail.optString("docName")));
		regDetail.setDeptName(StrUtil.fromJsonStr(oDetail.optString("deptName")));
		regDetail.setMobile(StrUtil.fromJsonStr(oDetail.optString("mobile")));
		
		// state and cancelFlag are kept as raw ints, and the code here gives them no meaning.
		regDetail.setRegState(oDetail.getInt("state"));
		regDetail.setCancelFlag(oDetail.getInt("cancelFlag"));
		
		regDetail.setDocTitle(StrUtil.fromJsonStr(oDetail.optString("docTitle")));
		regDetail.setPhotoUrl(StrUtil.fromJsonStr(oDetail.optString("docPhoto")));
		regDetail.setCardNum(StrUtil.fromJsonStr(oDetail.optString("cardId")));
		regDetail.setCardType(StrUtil.fromJsonStr(oDetail.optString("cardType")));
	}

	public final RegDetail getRegDetail() {
		return regDetail;
	}
	
}
