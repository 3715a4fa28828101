/*
 * Reads the user profile from the required "userInfo" object of a successful response into a new
 * PatientUserInfo. A missing "userInfo" throws and makes handleResponse fail. The getter returns
 * null until a parse succeeds.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.PatientUserInfo;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class PatientInfoResponse extends BaseResponse
{
	private PatientUserInfo patientUserInfo;

	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		JSONObject userInfo = json.getJSONObject("userInfo");
		patientUserInfo = new PatientUserInfo();
		// Address is set only when the key exists, so an absent address keeps whatever value
		// PatientUserInfo starts with.
		if(userInfo.has("address")){
			patientUserInfo.setAddress(StrUtil.fromJsonStr(userInfo.optString("address")));
		}
		patientUserInfo.setCity(StrUtil.fromJsonStr(userInfo.optString("city")));
		// Several JSON keys differ from the setter names. "area" feeds the district,
		// "userNickName" the user name and "userName" the real name.
		patientUserInfo.setDistrict(StrUtil.fromJsonStr(userInfo.optString("area")));
		patientUserInfo.setEmail(StrUtil.fromJsonStr(userInfo.optString("email")));
		patientUserInfo.setIdcard(StrUtil.fromJsonStr(userInfo.optString("idCard")));
		patientUserInfo.setMobile(StrUtil.fromJsonStr(userInfo.optString("userMobile")));
		patientUserInfo.setProvince(StrUtil.fromJsonStr(userInfo.optString("province")));
		patientUserInfo.setUserName(StrUtil.fromJsonStr(userInfo.optString("userNickName")));
		patientUserInfo.setRealName(StrUtil.fromJsonStr(userInfo.optString("userName")));
		patientUserInfo.setCityName(StrUtil.fromJsonStr(userInfo.optString("cityName")));
		patientUserInfo.setProvinceName(StrUtil.fromJsonStr(userInfo.optString("provinceName")));
		patientUserInfo.setDistrictName(StrUtil.fromJsonStr(userInfo.optString("areaName")));
		patientUserInfo.setPhotoUrl(StrUtil.fromJsonStr(userInfo.optString("userPhoto")));
		patientUserInfo.setUserId(StrUtil.fromJsonStr(userInfo.optString("userId")));
	}

	public PatientUserInfo getPatientUserInfo()
	{
		return patientUserInfo;
	}
	
	
}
