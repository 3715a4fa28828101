/*
 * Reads the "scheme" array of a guarded response into DoctorInfo objects that carry only a doctor
 * id, taken from each entry's "docId".
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DoctorInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorSchemeResponse extends GuardedResponse {
	private ArrayList<DoctorInfo> doctors;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);

		JSONArray list = json.getJSONArray("scheme");
		doctors = new ArrayList<DoctorInfo>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			DoctorInfo doctor = new DoctorInfo();
			doctor.setDoctorId(StrUtil.fromJsonStr(obj.optString("docId")));
			doctors.add(doctor);
		}
	}

	/**
	 * Returns null until parseData has run, unlike the sibling list getters, which create an empty
	 * list.
	 */
	public ArrayList<DoctorInfo> getDoctors() {
		return doctors;
	}
	
	
}
