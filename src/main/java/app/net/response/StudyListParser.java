/*
 * Builds a list of DicomStudy objects from the "dataList" array of a response's data object and
 * hands it out through getStudies. Only studies that pass isValid are kept. Most fields are copied
 * as strings through StrUtil.fromJsonStr; the date goes through DateTimeUtil.dateTime2Str and the
 * report flag is read as an int.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DicomStudy;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyListParser extends GuardedResponse {

	private ArrayList<DicomStudy> studies;

	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {

		JSONArray studyArray = data.getJSONArray("dataList");
		// The list is filled locally and stored in the field only after the loop completes, so an
		// element that throws leaves the previous studies untouched.
		ArrayList<DicomStudy> studies = new ArrayList<DicomStudy>();
		JSONObject studyItem;
		DicomStudy dicomStudy;

		for (int i = 0, len = studyArray.length(); i < len; i++) {

			studyItem = studyArray.getJSONObject(i);

			dicomStudy = new DicomStudy();

			dicomStudy.setHospitalId(StrUtil.fromJsonStr(studyItem.optString("hospitalId")));
			dicomStudy.setRemoteStudyId(StrUtil.fromJsonStr(studyItem.optString("remoteStudyId")));

			dicomStudy.setAccessNumber(StrUtil.fromJsonStr(studyItem.optString("accessNumber")));
			dicomStudy.setPatientHostId(StrUtil.fromJsonStr(studyItem.optString("patientHosId")));

			// has() is true even when the key holds JSON null, so "patientName" wins whenever the
			// key exists, and "studyPatientName" is read only when it is absent.
			if (studyItem.has("patientName")) {
				dicomStudy.setStudyPatientName(StrUtil.fromJsonStr(studyItem.optString("patientName")));
			}else {
				dicomStudy.setStudyPatientName(StrUtil.fromJsonStr(studyItem.optString("studyPatientName")));
			}

			dicomStudy.setStudyDate(DateTimeUtil.dateTime2Str(StrUtil.fromJsonStr(studyItem.optString("studyDate"))));
			dicomStudy.setModality(StrUtil.fromJsonStr(studyItem.optString("studyModality")));

			dicomStudy.setStudyUID(StrUtil.fromJsonStr(studyItem.optString("studyUid")));
			dicomStudy.setHospitalName(StrUtil.fromJsonStr(studyItem.optString("studyNstitution")));
			dicomStudy.setDescription(StrUtil.fromJsonStr(studyItem.optString("imageDesc")));
			dicomStudy.setPatientRealName(StrUtil.fromJsonStr(studyItem.optString("patientRealName")));
			dicomStudy.setUserStudyId(StrUtil.fromJsonStr(studyItem.optString("userStudyId")));
			// A missing or non-numeric approveFlag yields 0.
			dicomStudy.setReportFlag(studyItem.optInt("approveFlag", 0));

			// Elements that fail isValid are dropped without notice, so the result can be shorter
			// than dataList.
			if (dicomStudy.isValid()) {
				studies.add(dicomStudy);
			}
		}

		this.studies = studies;

	}

	public ArrayList<DicomStudy> getStudies() {
		if (studies == null) {
			studies = new ArrayList<DicomStudy>();
		}
		return studies;
	}
}
