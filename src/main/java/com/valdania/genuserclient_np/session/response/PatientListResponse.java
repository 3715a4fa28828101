/*
 * Parses the myPatient array of a reply into PatientInfo objects through the static parsePatient,
 * which can also be used on a single patient object. Each element must carry a patientId and a
 * patientName. The first element that lacks either one throws, which stops parseData with the list
 * holding only the earlier patients. getPatients returns that list, and it is null before any
 * parse.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.GuardedResponse;

import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientListResponse extends GuardedResponse {
	
	private ArrayList<PatientInfo> patients;
	public PatientListResponse() {
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);

		patients = new ArrayList<PatientInfo>();
		// getJSONArray throws when myPatient is absent, while an empty array gives an empty list.
		JSONArray patientArray = data.getJSONArray("myPatient");
		for (int i=0; i<patientArray.length(); i++) {
			JSONObject patientData = patientArray.getJSONObject(i);

			PatientInfo patient = parsePatient(patientData);
			patients.add(patient);
		}
	}
	
	public ArrayList<PatientInfo> getPatients() {
		return patients;
	}

	public static PatientInfo parsePatient(JSONObject data)
			throws Exception {
		PatientInfo patient = new PatientInfo();
		
		patient.setId(StrUtil.fromJsonStr(data.optString("patientId")));
		// The id is checked before any other field is read, so an item without one fails at once.
		if (StrUtil.isNull(patient.getId())) {
			throw new Exception("patientId is empty or null");
		}
		
		patient.setName(StrUtil.fromJsonStr(data.optString("patientName")));
		if (StrUtil.isNull(patient.getName())) {
			throw new Exception("patientName is empty or null");
		}
		
		// The remaining fields are optional: optString accepts missing keys and nothing checks
		// them for emptiness.
		patient.setMobilePhone(StrUtil.fromJsonStr(data.optString("mobile")));
		patient.setCardType(StrUtil.fromJsonStr(data.optString("cardType")));
		patient.setCardNo(StrUtil.fromJsonStr(data.optString("cardId")));
		patient.setOwnUserId(StrUtil.fromJsonStr(data.optString("userId")));
		patient.setIdNum(StrUtil.fromJsonStr(data.optString("idCard")));
		patient.setHosPatientId(StrUtil.fromJsonStr(data.optString("hosPatientId")));
		return patient;
	}

}
