/*
 * Turns the "myLIS" array of a guarded response into MyCloudLisReport entries, one per element,
 * each carrying its record id, hospital and report identifiers, save time, delete flag and patient
 * details. getLabReports returns an empty list when no parse has filled it.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MyCloudLisReport;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabReportListResponse extends GuardedResponse {
	private ArrayList<MyCloudLisReport> labReports;

	@Override
	protected void parseData(Context ctx, JSONObject json) throws Exception {
		super.parseData(ctx, json);
		
		labReports = new ArrayList<MyCloudLisReport>();
		// getJSONArray throws when "myLIS" is absent, so the list created above stays empty and
		// the exception propagates.
		JSONArray myLIS = json.getJSONArray("myLIS");
		for (int i = 0; i < myLIS.length(); i++){
			JSONObject obj = myLIS.getJSONObject(i);
			
			MyCloudLisReport report = new MyCloudLisReport();
			// optInt stores 0 when the id is missing or not numeric.
			report.setId(obj.optInt("id"));
			report.setHosId(StrUtil.fromJsonStr(obj.optString("hosId")));
			report.setBgdh(StrUtil.fromJsonStr(obj.optString("bgdh")));
			report.setSaveTime(StrUtil.fromJsonStr(obj.optString("saveTime")));
			// isDelete is kept as the received string; no entry is filtered out by it here.
			report.setIsDelete(StrUtil.fromJsonStr(obj.optString("isDelete")));
			
			report.setPatientName(StrUtil.fromJsonStr(obj.optString("patientName")));
			report.setBgType(StrUtil.fromJsonStr(obj.optString("bgType")));
			report.setPatientId(StrUtil.fromJsonStr(obj.optString("patientId")));
			report.setHosPatientId(StrUtil.fromJsonStr(obj.optString("hosPatientId")));
			report.setBgDateStr(StrUtil.fromJsonStr(obj.optString("bgDateStr")));
			
			labReports.add(report);
		}
	}

	public ArrayList<MyCloudLisReport> getLabReports() {
		if (labReports == null)
			labReports = new ArrayList<MyCloudLisReport>();
		return labReports;
	}
	
	
}
