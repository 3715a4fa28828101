/*
 * Reads the patientId string out of a reply after BaseResponse's parsing, and getPatientId returns
 * it.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class PatientIdResponse extends BaseResponse {

	private String patientId;
	public PatientIdResponse() {
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		// optString does not throw when patientId is missing, and the value is not checked for
		// emptiness here.
		patientId = StrUtil.fromJsonStr(data.optString("patientId"));
	}

	public String getPatientId() {
		return patientId;
	}
}
