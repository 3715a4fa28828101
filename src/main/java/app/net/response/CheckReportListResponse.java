/*
 * Builds a list of check report records from the "reports" array of a successful response. Here
 * the array is read with getJSONArray, so a missing "reports" key throws and handleResponse treats
 * the whole response as failed. The getter returns an empty list, never null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.CheckReportData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckReportListResponse extends GuardedResponse
{
	private ArrayList<CheckReportData> checkReports;
	
	public ArrayList<CheckReportData> getCheckReports()
	{
		if(null == checkReports)
		{
			checkReports = new ArrayList<CheckReportData>();
		}
		return checkReports;
	}
	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		// Reset before the array is read, so a parse that throws leaves an empty list rather than
		// the previous one.
		checkReports = new ArrayList<CheckReportData>();
		JSONArray jsonarray = json.getJSONArray("reports");
		for(int i=0;i<jsonarray.length();i++)
		{
			JSONObject j=jsonarray.getJSONObject(i);
			CheckReportData data = new CheckReportData();
			// String fields use optString, so a missing key becomes an empty value rather than an
			// error.
			data.setHAdmissionId(StrUtil.fromJsonStr(j.optString("hAdmissionId")));
			data.setServiceModalities(StrUtil.fromJsonStr(j.optString("serviceModalities")));
			data.setHAccessionNumber(StrUtil.fromJsonStr(j.optString("hAccessionNumber")));
			data.setHReportConclusion(StrUtil.fromJsonStr(j.optString("hReportConclusion")));
			data.setHReportEvidences(StrUtil.fromJsonStr(j.optString("hReportEvidences")));
			data.setHHisRequestId(StrUtil.fromJsonStr(j.optString("hHisRequestId")));
			data.setHospitalId(StrUtil.fromJsonStr(j.optString("hospitalId")));
			data.setHPatientName(StrUtil.fromJsonStr(j.optString("hPatientName")));
			data.setHPatientSex(StrUtil.fromJsonStr(j.optString("hPatientSex")));
			data.setHPatientPhone(StrUtil.fromJsonStr(j.optString("hPatientPhone")));
			data.setHStudiesDoneDt(StrUtil.fromJsonStr(j.optString("hStudiesDoneDt")));
			data.setHReportDoctor(StrUtil.fromJsonStr(j.optString("hReportDoctor")));
			data.setApproveDoctor(StrUtil.fromJsonStr(j.optString("approveDoctor")));
			data.setApproveDt(StrUtil.fromJsonStr(j.optString("approveDt")));
			data.setHPatientType(StrUtil.fromJsonStr(j.optString("hPatientType")));
			// This key and "hServiceExaminealias" below differ only in letter case. JSON keys are
			// case-sensitive, so each is read separately into its own setter.
			data.setHServiceExamineAlias(StrUtil.fromJsonStr(j.optString("hServiceExamineAlias")));
			data.setHStudiesAge(StrUtil.fromJsonStr(j.optString("hStudiesAge")));
			data.setHReportSdt(StrUtil.fromJsonStr(j.optString("hReportSdt")));
			data.setHServiceExaminealias(StrUtil.fromJsonStr(j.optString("hServiceExaminealias")));
			data.setApproveDoctor(StrUtil.fromJsonStr(j.optString("approveDoctor")));
			// hasSave is read as a number; optInt gives 0 when the key is missing or not numeric.
			data.setHasSave(j.optInt("hasSave"));
			checkReports.add(data);
		}
	}
	
}
