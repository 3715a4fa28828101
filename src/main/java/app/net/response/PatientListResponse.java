/*
 * Parses the required "patientList" array into PatientInfo objects through parsePatient.
 * parsePatient is public and static, so a single patient object can be parsed elsewhere with the
 * same rules. Any invalid element aborts the whole parse by throwing.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.PatientInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 就诊人列表数据
 */
public class PatientListResponse extends GuardedResponse {

	private ArrayList<PatientInfo> patientList;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);

		// New list on each parse; a missing "patientList" makes getJSONArray throw JSONException.
		patientList = new ArrayList<PatientInfo>();

		JSONArray patientArr = resultObject.getJSONArray("patientList");
		for (int i = 0; i < patientArr.length(); i++) {
			PatientInfo patient = parsePatient(patientArr.getJSONObject(i));
			patientList.add(patient);
		}
	}

	public ArrayList<PatientInfo> getPatientList() {
		if (patientList == null) {
			patientList = new ArrayList<PatientInfo>();
		}
		return patientList;
	}
	
	/**
	 * Id and name must be non-empty, or a plain Exception is thrown. "patientSex" and "patientAge"
	 * use getInt, so both must be present and numeric; the other fields go through optString. The
	 * "userId" key fills the owning user id, and "national" fills the nation.
	 */
	public static PatientInfo parsePatient(JSONObject patientObj) throws Exception {
		PatientInfo patient = new PatientInfo();
		patient.setId(StrUtil.fromJsonStr(patientObj.optString("patientId")));
		if (StrUtil.isNull(patient.getId())) {
			throw new Exception("patientId is empty or null");
		}

		patient.setName(StrUtil.fromJsonStr(patientObj.optString("patientName")));
		if (StrUtil.isNull(patient.getName())) {
			throw new Exception("patientName is empty or null");
		}
		patient.setGender(patientObj.getInt("patientSex"));
		patient.setBirthDate(StrUtil.fromJsonStr(patientObj.optString("patientBirth")));
		patient.setAge(patientObj.getInt("patientAge"));
		patient.setAddress(StrUtil.fromJsonStr(patientObj.optString("patientAddr")));
		patient.setMobilePhone(StrUtil.fromJsonStr(patientObj.optString("patientMobile")));
		patient.setCardType(StrUtil.fromJsonStr(patientObj.optString("cardType")));
		patient.setCardNo(StrUtil.fromJsonStr(patientObj.optString("cardId")));
		patient.setNameLetter(StrUtil.fromJsonStr(patientObj.optString("nameLetter")));
		patient.setOwnUserId(StrUtil.fromJsonStr(patientObj.optString("userId")));
		patient.setNation(StrUtil.fromJsonStr(patientObj.optString("national")));
		return patient;
	}
}
