/*
 * Turns each object in the "inPatientLog" array into an InHospitalInfo, after calling the parent's
 * parseData. Each object gets the patient name, the hospital number and id, the start and end
 * dates and the hospital patient id.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.InHospitalInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InHospitalListResponse extends GuardedResponse {
	private ArrayList<InHospitalInfo> inHospitalList;

	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		super.parseData(mContext, json);
		// The list is assigned before the array is read. A missing "inPatientLog" key throws but
		// leaves an empty list behind.
		this.inHospitalList = new ArrayList<InHospitalInfo>();

		JSONArray jsonArray = json.getJSONArray("inPatientLog");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jObject = jsonArray.getJSONObject(i);

			InHospitalInfo inHospitalInfo = new InHospitalInfo();
			inHospitalInfo.setPatientName(StrUtil.fromJsonStr(jObject
					.optString("patientName")));
			inHospitalInfo.setInPatientHosNum(StrUtil.fromJsonStr(jObject
					.optString("inPatientHosNum")));
			inHospitalInfo.setInPatientHosId(StrUtil.fromJsonStr(jObject
					.optString("inPatientHosId")));
			inHospitalInfo.setStartDate(StrUtil.fromJsonStr(jObject
					.optString("startDate")));
			inHospitalInfo.setEndDate(StrUtil.fromJsonStr(jObject
					.optString("endDate")));
			inHospitalInfo.setHosPatientId(StrUtil.fromJsonStr(jObject
					.optString("hosPatientId")));
			this.inHospitalList.add(inHospitalInfo);
		}
	}

	/**
	 * Unlike the other list responses, this getter has no lazy fallback and returns null when
	 * parseData has not run.
	 */
	public ArrayList<InHospitalInfo> getInHospitalList() {
		return inHospitalList;
	}

}
