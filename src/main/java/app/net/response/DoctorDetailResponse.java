/*
 * Parses a doctor detail reply into a DoctorInfo and a Rate. parseData takes the required
 * "doctorInfo" and "rate" objects and passes each to a public static parser, so other code can
 * also call these parsers on such objects. The doctor parser is strict and the rate parser
 * lenient.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.metadata.Rate;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生详细信息数据类
 *
 */
public class DoctorDetailResponse extends BaseResponse {

	private DoctorInfo doctorInfo;
	private Rate rate;
	
	/**
	 * Throws when "userId" or "doctorName" is empty. getInt throws JSONException when "doctorSex",
	 * "normalCount", "videoCount", "regCount" or "preCount" is missing or not numeric, so all five
	 * keys are required. The Context argument is not read.
	 */
	public static DoctorInfo parseDoctorInfo(
			Context c, JSONObject docDetailObj) throws Exception {
		DoctorInfo docInfo = new DoctorInfo();
		
		docInfo.setDoctorId(StrUtil.fromJsonStr(docDetailObj.optString("userId")));
		if (StrUtil.isNull(docInfo.getDoctorId())) {
			throw new Exception("userId mustn't be empty");
		}
		docInfo.setName(StrUtil.fromJsonStr(docDetailObj.optString("doctorName")));
		if (StrUtil.isNull(docInfo.getName())) {
			throw new Exception("doctorName mustn't be empty");
		}
		docInfo.setDepId(StrUtil.fromJsonStr(docDetailObj.optString("deptId")));
		docInfo.setDepRoom(StrUtil.fromJsonStr(docDetailObj.optString("deptName")));
		if (StrUtil.isNull(docInfo.getDepRoom())) {
			
		}
		docInfo.setHospitalId(StrUtil.fromJsonStr(docDetailObj.optString("hospitalId")));
		docInfo.setHospital(StrUtil.fromJsonStr(docDetailObj.optString("hospitalName")));
		if (StrUtil.isNull(docInfo.getHospital())) {
			
		}
		docInfo.setGender(docDetailObj.getInt("doctorSex"));
		docInfo.setPhotoUrl(StrUtil.fromJsonStr(docDetailObj.optString("docPhoto")));
		docInfo.setTitle(StrUtil.fromJsonStr(docDetailObj.optString("doctorTitle")));
		docInfo.setSkill(StrUtil.fromJsonStr(docDetailObj.optString("doctorSkill")));
		docInfo.setDetail(StrUtil.fromJsonStr(docDetailObj.optString("doctorResume")));
		// An empty resume is replaced by the fixed text 暂无简介.
		if (StrUtil.isNull(docInfo.getDetail())) {
			docInfo.setDetail("暂无简介");
		}
		docInfo.setEducationLevel(StrUtil.fromJsonStr(docDetailObj.optString("doctorEducation")));
		docInfo.setWorkYears(StrUtil.fromJsonStr(docDetailObj.optString("doctorWorkTime")));
		
		docInfo.setMessageConsuCount(docDetailObj.getInt("normalCount"));
		docInfo.setVideoConsuCount(docDetailObj.getInt("videoCount"));
		docInfo.setRegCount(docDetailObj.getInt("regCount"));
		docInfo.setRegExtraCount(docDetailObj.getInt("preCount"));
		
		// The follow fields are optional: a JSONException is only printed. If "isFllowed" is
		// missing, the follow count is not set either, because the jump to the catch skips it.
		try {
			docInfo.setIsFollowed(docDetailObj.getInt("isFllowed"));
			docInfo.setFollowedCount(docDetailObj.getInt("fllowedCnt"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return docInfo;
	}	
	
	/**
	 * Every count uses optInt, so a missing or non-numeric key gives 0 instead of an error.
	 */
	public static Rate parseRate(Context c, JSONObject rateObj) throws Exception {
		Rate r = new Rate();
		r.setManner(rateObj.optInt("manner"));
		r.setHandle(rateObj.optInt("handle"));
		r.setCount(rateObj.optInt("count"));
		r.setGoodCount(rateObj.optInt("goodCount"));
		r.setRecomCount(rateObj.optInt("recomCount"));
		return r;
	}
	
	@Override
	protected void parseData(Context c, JSONObject resultObject) throws Exception {
		super.parseData(c, resultObject);
		JSONObject docInfo = resultObject.getJSONObject("doctorInfo");
		// Both objects are fetched before either is parsed, so a missing "rate" throws before
		// doctorInfo is assigned.
		JSONObject rate = resultObject.getJSONObject("rate");
		doctorInfo = parseDoctorInfo(c, docInfo);
		this.rate = parseRate(c, rate);
	}

	public final DoctorInfo getDoctorInfo() {
		return doctorInfo;
	}
}
