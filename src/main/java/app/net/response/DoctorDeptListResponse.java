/*
 * Builds one flat list of departments and doctors from a reply carrying both a "deptList" and a
 * "docList" array. Each department becomes a DoctorDeptInfo holding only a DepartmentInfo, and
 * each doctor one holding only a DoctorInfo. All departments come first, then all doctors, each
 * group in server order. The login flag and the placeholder string resource given to the
 * constructor are applied to every doctor.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.DoctorDeptInfo;
import com.valdania.dap.metadata.DoctorInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 科室及医生列表数据
 */
public class DoctorDeptListResponse extends GuardedResponse {

	/**
	 * Created with the object and only appended to, so calling parseData twice on one instance
	 * adds to the existing entries.
	 */
	private ArrayList<DoctorDeptInfo> deptDoctorList = new ArrayList<DoctorDeptInfo>();

	private final boolean loggedIn;
	
	/**
	 * String resource shown in place of an empty department or hospital name; it is resolved
	 * through the Context passed to parseData.
	 */
	private final int emptyTextResId;

	public DoctorDeptListResponse(boolean loggedIn, int emptyTextResId) {
		this.loggedIn = loggedIn;
		this.emptyTextResId = emptyTextResId;
	}

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		// Both arrays are required: a missing "deptList" or "docList" throws JSONException, and a
		// throw inside the doctor loop leaves the departments already added.
		JSONArray deptArr = resultObject.getJSONArray("deptList");
		for (int i = 0; i < deptArr.length(); i++) {
			JSONObject curObj = deptArr.getJSONObject(i);
			DoctorDeptInfo doctorDeptInfo = new DoctorDeptInfo();
			DepartmentInfo deptInfo = new DepartmentInfo();
			deptInfo.setId(StrUtil.fromJsonStr(curObj.optString("deptId")));
			deptInfo.setName(StrUtil.fromJsonStr(curObj.optString("deptName")));
			doctorDeptInfo.setDepartmentInfo(deptInfo);
			deptDoctorList.add(doctorDeptInfo);
		}

		JSONArray docArr = resultObject.getJSONArray("docList");
		for (int j = 0; j < docArr.length(); j++) {
			JSONObject curObj = docArr.getJSONObject(j);
			DoctorDeptInfo doctorDeptInfo = new DoctorDeptInfo();
			DoctorInfo doctorInfo = parseDoctor(curObj);
			doctorInfo.setLogined(loggedIn);
			// When StrUtil.isNull reports the name empty, the placeholder text is stored instead.
			if (StrUtil.isNull(doctorInfo.getDepRoom())) {
				doctorInfo.setDepRoom(c.getResources().getString(emptyTextResId));
			}
			if (StrUtil.isNull(doctorInfo.getHospital())) {
				doctorInfo.setHospital(c.getResources().getString(emptyTextResId));
			}
			doctorDeptInfo.setDoctorInfo(doctorInfo);
			deptDoctorList.add(doctorDeptInfo);
		}
	}

	public ArrayList<DoctorDeptInfo> getDeptDoctorList() {
		if (deptDoctorList == null) {
			deptDoctorList = new ArrayList<DoctorDeptInfo>();
		}
		return deptDoctorList;
	}

	/**
	 * Throws a plain Exception, aborting the whole parse, when "userId" or "docName" is empty.
	 * "docSex" is read only when present, and getInt still throws if its value is not numeric.
	 */
	private static DoctorInfo parseDoctor(JSONObject docObj) throws Exception {
		DoctorInfo docInfo = new DoctorInfo();

		docInfo.setDoctorId(StrUtil.fromJsonStr(docObj.optString("userId")));
		if (StrUtil.isNull(docInfo.getDoctorId())) {
			throw new Exception("userId mustn't be empty");
		}
		docInfo.setName(StrUtil.fromJsonStr(docObj.optString("docName")));
		if (StrUtil.isNull(docInfo.getName())) {
			throw new Exception("docName mustn't be empty");
		}
		docInfo.setDepId(StrUtil.fromJsonStr(docObj.optString("deptId")));
		docInfo.setDepRoom(StrUtil.fromJsonStr(docObj.optString("deptName")));
		docInfo.setHospitalId(StrUtil.fromJsonStr(docObj.optString("hosId")));
		docInfo.setHospital(StrUtil.fromJsonStr(docObj.optString("hosName")));
		if (docObj.has("docSex")) {
			docInfo.setGender(docObj.getInt("docSex"));
		}

		docInfo.setPhotoUrl(StrUtil.fromJsonStr(docObj.optString("docPhoto")));
		docInfo.setTitle(StrUtil.fromJsonStr(docObj.optString("docTitle")));
		docInfo.setSkill(StrUtil.fromJsonStr(docObj.optString("docSkill")));
		docInfo.setDetail(StrUtil.fromJsonStr(docObj.optString("docResume")));
		docInfo.setEducationLevel(StrUtil.fromJsonStr(docObj.optString("docEducation")));
		docInfo.setWorkYears(StrUtil.fromJsonStr(docObj.optString("docWorkTime")));

		return docInfo;
	}
}
