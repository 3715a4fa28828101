/*
 * Summarizes the "inPatientLog" array of a reply. It keeps the entry count, plus the hospital id
 * and number of the first entry only.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class InHospitalSummaryResponse extends BaseResponse {
	private String hosPatientId;
	private String hosNum;
	private int count = 0;

	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		super.parseData(mContext, json);

		if (json.has("inPatientLog")) {
			JSONArray jsonArray = json.getJSONArray("inPatientLog");
			// For a three-entry log, count becomes 3 and the ids come from entry 0. An empty or
			// missing log keeps count at 0 and both ids null.
			this.count = jsonArray.length();
			if (jsonArray.length() > 0) {
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				this.hosPatientId = StrUtil.fromJsonStr(jsonObject
						.optString("inPatientHosId"));
				this.hosNum = StrUtil.fromJsonStr(jsonObject
						.optString("inPatientHosNum"));
			}
		}
	}

	public String getHosPatientId() {
		return this.hosPatientId;
	}

	public String getHosNum() {
		return this.hosNum;
	}

	public int getCount() {
		return this.count;
	}
}
