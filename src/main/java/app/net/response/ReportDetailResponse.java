/*
 * Reads one report's details from "content.reportDetail" of a successful response into a
 * ConResults. "content" is required, and its absence fails the response. A missing "reportDetail"
 * is not an error; it just leaves getConResults returning null. Every field is read as a string,
 * hasSave included.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ConResults;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class ReportDetailResponse extends BaseResponse
{
	private ConResults conResults;

	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		JSONObject content = json.getJSONObject("content");
		
		if(content.has("reportDetail"))
		{
			JSONObject reportDetail = content.getJSONObject("reportDetail");
			// A new object per parse, so values from an earlier call never carry into this one.
			conResults = new ConResults();
			conResults.setHAccessionNumber(StrUtil.fromJsonStr(reportDetail.optString("hAccessionNumber")));
			conResults.setHReportsDt(StrUtil.fromJsonStr(reportDetail.optString("hReportsDt")));
			// Some keys differ from the setter names: "hStudiesAge" fills the age, "hPatientName"
			// the name, and "hospitalId" (below) the hospital id.
			conResults.setPatientAge(StrUtil.fromJsonStr(reportDetail.optString("hStudiesAge")));
			conResults.setHPatientSex(StrUtil.fromJsonStr(reportDetail.optString("hPatientSex")));
			conResults.setHPatientId(StrUtil.fromJsonStr(reportDetail.optString("hPatientId")));
			conResults.setPatientName(StrUtil.fromJsonStr(reportDetail.optString("hPatientName")));
			conResults.setHReportEvidences(StrUtil.fromJsonStr(reportDetail.optString("hReportEvidences")));
			conResults.setHStudiesDoneDt(StrUtil.fromJsonStr(reportDetail.optString("hStudiesDoneDt")));
			conResults.setHServiceExamineAlias(StrUtil.fromJsonStr(reportDetail.optString("hServiceExamineAlias")));
			conResults.setHReportConclusion(StrUtil.fromJsonStr(reportDetail.optString("hReportConclusion")));
			conResults.setApproveDoctor(StrUtil.fromJsonStr(reportDetail.optString("approveDoctor")));
			conResults.setHReportDoctor(StrUtil.fromJsonStr(reportDetail.optString("hReportDoctor")));
			conResults.setHAdmissionId(StrUtil.fromJsonStr(reportDetail.optString("hAdmissionId")));
			conResults.setStudyPk(StrUtil.fromJsonStr(reportDetail.optString("studyPk")));
			conResults.setHasSave(StrUtil.fromJsonStr(reportDetail.optString("hasSave")));
			conResults.setHRequestDoctor(StrUtil.fromJsonStr(reportDetail.optString("hRequestDoctor")));
			if(reportDetail.has("hAdmissionId"))
			{
				conResults.setHAdmissionId(StrUtil.fromJsonStr(reportDetail.optString("hAdmissionId")));
			}
			conResults.setHosId(StrUtil.fromJsonStr(reportDetail.optString("hospitalId")));
		}
	}

	public ConResults getConResults()
	{
		return conResults;
	}
	
	
}
