/*
 * Builds a list of test report records from the required "reports" array of a successful response;
 * a missing array throws and fails the response. The getter returns an empty list, never null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.TestReportData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestReportListResponse extends GuardedResponse
{
	private ArrayList<TestReportData> testReports;
	
	public ArrayList<TestReportData> getTestReports()
	{
		if(null == testReports)
		{
			testReports = new ArrayList<TestReportData>();
		}
		return testReports;
	}
	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		testReports = new ArrayList<TestReportData>();
		JSONArray jsonarray = json.getJSONArray("reports");
		for(int i=0;i<jsonarray.length();i++)
		{
			JSONObject j=jsonarray.getJSONObject(i);
			TestReportData data = new TestReportData();
			data.setIsDelete(StrUtil.fromJsonStr(j.optString("isDelete")));
			data.setYljgdm(StrUtil.fromJsonStr(j.optString("yljgdm")));
			data.setBgdh(StrUtil.fromJsonStr(j.optString("bgdh")));
			data.setBgrq(StrUtil.fromJsonStr(j.optString("bgrq")));
			data.setBrxm(StrUtil.fromJsonStr(j.optString("brxm")));
			data.setSqrq(StrUtil.fromJsonStr(j.optString("sqrq")));
			data.setBbmc(StrUtil.fromJsonStr(j.optString("bbmc")));
			data.setBgdlb(StrUtil.fromJsonStr(j.optString("bgdlb")));
			// hasSave is the only numeric field; optInt gives 0 when it is missing or not a
			// number.
			data.setHasSave(j.optInt("hasSave"));
			testReports.add(data);
		}
	}
	
}
