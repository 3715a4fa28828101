/*
 * Builds a list of case document records from the "dataList" array of a successful response,
 * copying each field by its JSON key. The getter creates an empty list on demand, so callers get
 * an empty list rather than null before parsing or when "dataList" is absent.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.CaseDocumentData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaseDocumentListResponse extends GuardedResponse
{
	private ArrayList<CaseDocumentData> caseDocuments;
	
	public ArrayList<CaseDocumentData> getCaseDocuments()
	{
		if(null == caseDocuments)
		{
			caseDocuments = new ArrayList<CaseDocumentData>();
		}
		return caseDocuments;
	}
	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		// Replaced on every parse, so a reused response never mixes lists. A missing "dataList"
		// key leaves it empty instead of failing the response.
		caseDocuments = new ArrayList<CaseDocumentData>();
		if(json.has("dataList"))
		{
			JSONArray jsonarray = json.getJSONArray("dataList");
			for(int i=0;i<jsonarray.length();i++)
			{
				JSONObject j=jsonarray.getJSONObject(i);
				CaseDocumentData data = new CaseDocumentData();
				// optString yields an empty string for a missing key, so an absent field does not
				// abort the item or the list.
				data.setId(StrUtil.fromJsonStr(j.optString("id")));
				data.setUserId(StrUtil.fromJsonStr(j.optString("userId")));
				data.setHosId(StrUtil.fromJsonStr(j.optString("hosId")));
				data.setBingliId(StrUtil.fromJsonStr(j.optString("bingliId")));
				data.setSaveTime(StrUtil.fromJsonStr(j.optString("saveTime")));
				data.setIsDelete(StrUtil.fromJsonStr(j.optString("isDelete")));
				data.setPatientId(StrUtil.fromJsonStr(j.optString("patientId")));
				data.setPatientName(StrUtil.fromJsonStr(j.optString("patientName")));
				data.setBingliLx(StrUtil.fromJsonStr(j.optString("bingliLx")));
				data.setRysj(StrUtil.fromJsonStr(j.optString("rysj")));
				data.setCysj(StrUtil.fromJsonStr(j.optString("cysj")));
				data.setHosName(StrUtil.fromJsonStr(j.optString("hosName")));
				data.setJzlsh(StrUtil.fromJsonStr(j.optString("jzlsh")));
				data.setTbCource(StrUtil.fromJsonStr(j.optString("tbCource")));
				data.setRysjStr(StrUtil.fromJsonStr(j.optString("rysjStr")));
				data.setCysjStr(StrUtil.fromJsonStr(j.optString("cysjStr")));
				
				caseDocuments.add(data);
			}
		}
	}
	
}
