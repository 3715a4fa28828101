/*
 * Turns the "myRIS" array of a response's data object into MyCloudRisReport objects, one per
 * element, and hands them out through getReports. parseData runs the superclass parsing first,
 * then copies ten fields from each element; getReports never returns null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MyCloudRisReport;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RisReportParser extends GuardedResponse {

	private ArrayList<MyCloudRisReport> reports;

	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);

		// The field is replaced before the loop, so if a later element throws, getReports returns
		// the reports parsed up to that point instead of the earlier list.
		reports = new ArrayList<MyCloudRisReport>();
		// getJSONArray throws when "myRIS" is missing or is not an array, which ends parsing with
		// the list still empty.
		JSONArray reportArray = data.getJSONArray("myRIS");
		JSONObject reportItem;
		MyCloudRisReport myCloudRisReport;

		for (int i = 0, len = reportArray.length(); i < len; i++) {

			reportItem = reportArray.getJSONObject(i);

			myCloudRisReport = new MyCloudRisReport();
			// optInt yields 0 for a missing or non-numeric id, and optString never returns null,
			// so StrUtil.fromJsonStr always receives a string.
			myCloudRisReport.setId(reportItem.optInt("id"));
			myCloudRisReport.setHosId(StrUtil.fromJsonStr(reportItem.optString("hosId")));
			myCloudRisReport.setSaveTime(StrUtil.fromJsonStr(reportItem.optString("saveTime")));
			myCloudRisReport.setIsDelete(StrUtil.fromJsonStr(reportItem.optString("isDelete")));

			myCloudRisReport.setExamineNumber(StrUtil.fromJsonStr(reportItem.optString("examineNumber")));
			myCloudRisReport.setPatientId(StrUtil.fromJsonStr(reportItem.optString("patientId")));
			myCloudRisReport.setPatientName(StrUtil.fromJsonStr(reportItem.optString("patientName")));
			myCloudRisReport.setHosPatientId(StrUtil.fromJsonStr(reportItem.optString("hosPatientId")));
			myCloudRisReport.setExamineDateStr(StrUtil.fromJsonStr(reportItem.optString("examineDateStr")));
			myCloudRisReport.setExamineType(StrUtil.fromJsonStr(reportItem.optString("examineType")));

			reports.add(myCloudRisReport);

		}
	}

	/**
	 * Creates an empty list when parseData has not run, so callers can iterate without a null
	 * check.
	 */
	public ArrayList<MyCloudRisReport> getReports() {
		if (reports == null) {
			reports = new ArrayList<MyCloudRisReport>();
		}
		return reports;
	}
}
