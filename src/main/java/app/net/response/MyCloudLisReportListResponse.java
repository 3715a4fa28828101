/*
 * Builds a list of lab report records from the optional "dataList" array of a successful response.
 * The getter returns an empty list rather than null. Only the id is read as a number; every other
 * field is a string.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MyCloudLisReportData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCloudLisReportListResponse extends GuardedResponse
{
	private ArrayList<MyCloudLisReportData> lisReports;
	
	public ArrayList<MyCloudLisReportData> getLisReports()
	{
		if(null == lisReports)
		{
			lisReports = new ArrayList<MyCloudLisReportData>();
		}
		return lisReports;
	}
	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		// Rebuilt on each parse. When "dataList" is absent the result is an empty list, not a
		// failure.
		lisReports = new ArrayList<MyCloudLisReportData>();
		if(json.has("dataList"))
		{
			JSONArray jsonarray = json.getJSONArray("dataList");
			for(int i=0;i<jsonarray.length();i++)
			{
				JSONObject j=jsonarray.getJSONObject(i);
				MyCloudLisReportData data = new MyCloudLisReportData();
				// optInt gives 0 for a missing or non-numeric id, so a 0 here cannot be told apart
				// from an absent id.
				data.setId(j.optInt("id"));
				data.setUserId(StrUtil.fromJsonStr(j.optString("userId")));
				data.setHosId(StrUtil.fromJsonStr(j.optString("hosId")));
				data.setBgdh(StrUtil.fromJsonStr(j.optString("bgdh")));
				data.setSaveTime(StrUtil.fromJsonStr(j.optString("saveTime")));
				data.setIsDelete(StrUtil.fromJsonStr(j.optString("isDelete")));
				data.setPatientId(StrUtil.fromJsonStr(j.optString("patientId")));
				data.setPatientName(StrUtil.fromJsonStr(j.optString("patientName")));
				data.setBgDate(StrUtil.fromJsonStr(j.optString("bgDate")));
				data.setBgType(StrUtil.fromJsonStr(j.optString("bgType")));
				data.setHosName(StrUtil.fromJsonStr(j.optString("hosName")));
				data.setReportDetail(StrUtil.fromJsonStr(j.optString("reportDetail")));
				data.setBgDateStr(StrUtil.fromJsonStr(j.optString("bgDateStr")));
				
				lisReports.add(data);
			}
		}
	}
}
