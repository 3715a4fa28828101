/*
 * Builds one PatientInfo from the myPatientDetail object of a reply, copying the id, name, id
 * number, card type, card number and mobile number after GuardedResponse's parsing. getPatientInfo
 * returns it, and it is null before parseData runs.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.GuardedResponse;

import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class PatientDetailResponse extends GuardedResponse {
	
	private PatientInfo patientInfo;
	public PatientDetailResponse() {
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		
		// getJSONObject throws when myPatientDetail is absent, so the parse fails before
		// patientInfo is created.
		JSONObject patientData = data.getJSONObject("myPatientDetail");

		patientInfo = new PatientInfo();
		
		// Every field below uses optString, so a missing key does not throw.
		patientInfo.setId(StrUtil.fromJsonStr(patientData.optString("patientId")));
		patientInfo.setName(StrUtil.fromJsonStr(patientData.optString("patientName")));
		patientInfo.setIdNum(StrUtil.fromJsonStr(patientData.optString("idCard")));
		patientInfo.setCardType(StrUtil.fromJsonStr(patientData.optString("cardType")));
		patientInfo.setCardNo(StrUtil.fromJsonStr(patientData.optString("cardId")));
		patientInfo.setMobilePhone(StrUtil.fromJsonStr(patientData.optString("mobile")));
		
	}

	public final PatientInfo getPatientInfo() {
		return patientInfo;
	}
}
