/*
 * Parses a consultation result detail reply into one ConResults, which getResults then returns.
 * After the base parse, the required "detail" object is read field by field. Each text field goes
 * through optString and StrUtil.fromJsonStr, so within this method only a missing "detail" object
 * stops the parse.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ConResults;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/*
 * 获取会诊结果详情Response
 */
public class ConsultResultResponse extends BaseResponse {

	/**
	 * Null until parseData runs; each parse stores a new ConResults instead of updating the old
	 * one.
	 */
	private ConResults results;
	
	@Override
	protected void parseData(Context c, JSONObject resultObject) throws Exception {
		super.parseData(c, resultObject);
		// getJSONObject throws JSONException when "detail" is absent or not an object, so results
		// is never assigned in that case.
		JSONObject detailObj = resultObject.getJSONObject("detail");
		results = new ConResults();
		results.setHAccessionNumber(StrUtil.fromJsonStr(detailObj.optString("hAccessionNumber")));

		results.setHReportsDt(StrUtil.fromJsonStr(detailObj.optString("hReportsDt")));
		// JSON keys and setter names do not always match: "hStudiesAge" fills the patient age, and
		// "hospitalId" below fills setHosId.
		results.setPatientAge(StrUtil.fromJsonStr(detailObj.optString("hStudiesAge")));
		results.setHPatientSex(StrUtil.fromJsonStr(detailObj.optString("hPatientSex")));
		results.setHPatientId(StrUtil.fromJsonStr(detailObj.optString("hPatientId")));
		results.setPatientName(StrUtil.fromJsonStr(detailObj.optString("hPatientName")));
		results.setHReportEvidences(StrUtil.fromJsonStr(detailObj.optString("hReportEvidences")));
		results.setHStudiesDoneDt(StrUtil.fromJsonStr(detailObj.optString("hStudiesDoneDt")));
		results.setHServiceExamineAlias(StrUtil.fromJsonStr(detailObj.optString("hServiceExamineAlias")));
		results.setHReportConclusion(StrUtil.fromJsonStr(detailObj.optString("hReportConclusion")));
		results.setApproveDoctor(StrUtil.fromJsonStr(detailObj.optString("approveDoctor")));
		results.setHReportDoctor(StrUtil.fromJsonStr(detailObj.optString("hReportDoctor")));
		results.setHAdmissionId(StrUtil.fromJsonStr(detailObj.optString("hAdmissionId")));
		results.setStudyPk(StrUtil.fromJsonStr(detailObj.optString("studyPk")));
		results.setHasSave(StrUtil.fromJsonStr(detailObj.optString("hasSave")));
		results.setHRequestDoctor(StrUtil.fromJsonStr(detailObj.optString("hRequestDoctor")));
		if(detailObj.has("hAdmissionId")){
			results.setHAdmissionId(StrUtil.fromJsonStr(detailObj.optString("hAdmissionId")));
		}
		results.setHosId(StrUtil.fromJsonStr(detailObj.optString("hospitalId")));

	}

	public ConResults getResults() {
		return results;
	}
}
