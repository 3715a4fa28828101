/*
 * Maps each object in the optional "dataList" array of a reply onto a MyCloudRisReportData, after
 * calling the parent's parseData. Each entry gets its id and thirteen string fields. getReports
 * never returns null: it hands back the parsed list, or an empty one when parsing has not run.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MyCloudRisReportData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudRisReportList extends GuardedResponse {
	private ArrayList<MyCloudRisReportData> reports;

	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);

		this.reports = new ArrayList<MyCloudRisReportData>();

		// A reply without "dataList" is not an error here and simply yields an empty list.
		if (data.has("dataList")) {
			JSONArray dataList = data.getJSONArray("dataList");
			// Entries keep the array order. A non-object element makes getJSONObject throw and
			// ends the loop, leaving the earlier reports in the list.
			for (int i = 0; i < dataList.length(); i++) {
				JSONObject json = dataList.getJSONObject(i);
				MyCloudRisReportData reportData = new MyCloudRisReportData();
				// optInt gives 0 when id is missing or not numeric, so 0 cannot be told apart from
				// an absent id.
				reportData.setId(json.optInt("id"));
				reportData.setUserId(StrUtil.fromJsonStr(json.optString("userId")));
				reportData.setHosId(StrUtil.fromJsonStr(json.optString("hosId")));
				reportData.setStudyPk(StrUtil.fromJsonStr(json.optString("studyPk")));
				reportData.setSaveTime(StrUtil.fromJsonStr(json.optString("saveTime")));
				reportData.setIsDelete(StrUtil.fromJsonStr(json.optString("isDelete")));
				reportData.setExamineNumber(StrUtil.fromJsonStr(json.optString("examineNumber")));
				reportData.setPatientId(StrUtil.fromJsonStr(json.optString("patientId")));
				reportData.setPatientName(StrUtil.fromJsonStr(json.optString("patientName")));
				reportData.setExamineDate(StrUtil.fromJsonStr(json.optString("examineDate")));
				reportData.setExamineType(StrUtil.fromJsonStr(json.optString("examineType")));
				reportData.setHosName(StrUtil.fromJsonStr(json.optString("hosName")));
				reportData.setReportDetail(StrUtil.fromJsonStr(json.optString("reportDetail")));
				reportData.setExamineDateStr(StrUtil.fromJsonStr(json.optString("examineDateStr")));
				this.reports.add(reportData);
			}
		}
	}

	public ArrayList<MyCloudRisReportData> getReports() {
		if (this.reports == null)
			this.reports = new ArrayList<MyCloudRisReportData>();
		return this.reports;
	}
}
