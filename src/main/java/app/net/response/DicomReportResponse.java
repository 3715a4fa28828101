/*
 * Maps the "imgReport" object of a response into one DicomReport, copying each field from its
 * server key, mostly "h"-prefixed, to the matching setter. parseData must run before getReport,
 * which otherwise returns null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DicomReport;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class DicomReportResponse extends BaseResponse {
	private DicomReport report;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		
		// getJSONObject throws when "imgReport" is missing or is not an object, so the whole parse
		// fails rather than yielding an empty report.
		JSONObject data = json.getJSONObject("imgReport");
		report = new DicomReport();
		report.setAccessNumber(StrUtil.fromJsonStr(data.optString("hAccessionNumber")));
		report.setFinishReportDateTime(StrUtil.fromJsonStr(data.optString("hReportSdt")));
		report.setPatientAge(StrUtil.fromJsonStr(data.optString("hStudiesAge")));
		report.setPatientGender(StrUtil.fromJsonStr(data.optString("hPatientSex")));
		report.setPatientId(StrUtil.fromJsonStr(data.optString("hPatientId")));
		report.setPatientName(StrUtil.fromJsonStr(data.optString("hPatientName")));
		report.setStudyContentText(StrUtil.fromJsonStr(data.optString("hReportEvidences")));
		report.setStudyDate(StrUtil.fromJsonStr(data.optString("hStudiesDoneDt")));
		report.setStudyDescription(StrUtil.fromJsonStr(data.optString("hServiceExaminealias")));
		report.setStudyDiagnosis(StrUtil.fromJsonStr(data.optString("hReportConclusion")));
		// The approval text and approving doctor come from unprefixed keys, unlike the other
		// report fields.
		report.setStudyVerifyContentText(StrUtil.fromJsonStr(data.optString("approveEvidences")));
		report.setVerifyDoctorName(StrUtil.fromJsonStr(data.optString("approveDoctor")));
		report.setWriteDoctorName(StrUtil.fromJsonStr(data.optString("hReportDoctor")));
		
		// Admission id and location feed the clinic number and room-bed fields; none of the values
		// in this method gets a fallback when empty.
		report.setClinicNo(StrUtil.fromJsonStr(data.optString("hAdmissionId")));
		report.setRoomBedNo(StrUtil.fromJsonStr(data.optString("hAdmissionLocation")));
		report.setApplyDoctorName(StrUtil.fromJsonStr(data.optString("hRequestDoctor")));
		
		report.setHospitalName(StrUtil.fromJsonStr(data.optString("hospitalName")));
	}

	public DicomReport getReport() {
		return report;
	}

}
