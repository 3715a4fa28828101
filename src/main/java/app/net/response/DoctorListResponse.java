/*
 * Builds DoctorInfo objects from a guarded response's "docList" array, tags each with the caller's
 * login flag, and fills an empty department or hospital with a caller-supplied string resource.
 * The static parseDoctor does the per-entry mapping and reads the name key from the response
 * passed to it, so that argument must not be null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DoctorInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorListResponse extends GuardedResponse {
	/**
	 * Created eagerly and appended to by parseData, so a second parse adds to the earlier entries,
	 * and a failing entry leaves the entries before it in place.
	 */
	private ArrayList<DoctorInfo> doctors = new ArrayList<DoctorInfo>();
	
	private String doctorNameKey = "doctorName";
	private boolean logined;
	private int emptyTextResId;
	
	public DoctorListResponse(boolean logined, int emptyTextResId){
		this.logined = logined;
		this.emptyTextResId = emptyTextResId;
	}
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		// If parseDoctor rejects any entry, its exception stops the whole loop.
		JSONArray docListData = json.getJSONArray("docList");
		for (int i = 0; i < docListData.length(); i++){
			JSONObject data = docListData.getJSONObject(i);
			DoctorInfo doc = parseDoctor(act, data, this);
			doc.setLogined(logined);
			
			if (StrUtil.isNull(doc.getDepRoom()))
				doc.setDepRoom(act.getResources().getString(emptyTextResId));
			if (StrUtil.isNull(doc.getHospital()))
				doc.setHospital(act.getResources().getString(emptyTextResId));
			
			doctors.add(doc);
		}
	}
	public ArrayList<DoctorInfo> getDoctors() {
		if (doctors == null)
			doctors = new ArrayList<DoctorInfo>();
		return doctors;
	}
	public final String getDoctorNameKey() {
		return doctorNameKey;
	}
	
	public static DoctorInfo parseDoctor(Context act, JSONObject data, DoctorListResponse r) throws Exception {
		DoctorInfo doc = new DoctorInfo();
		doc.setDoctorId(StrUtil.fromJsonStr(data.optString("userId")));
		// An empty id or name is fatal for the entry, unlike the optional fields below.
		if (StrUtil.isNull(doc.getDoctorId())) {
			throw new Exception("userId mustn't be empty");
		}
		doc.setName(StrUtil.fromJsonStr(data.optString(r.getDoctorNameKey())));
		if (StrUtil.isNull(doc.getName())) {
			throw new Exception("doctorName mustn't be empty");
		}
		doc.setDepId(StrUtil.fromJsonStr(data.optString("deptId")));
		doc.setDepRoom(StrUtil.fromJsonStr(data.optString("deptName")));
		doc.setHospitalId(StrUtil.fromJsonStr(data.optString("hospitalId")));
		doc.setHospital(StrUtil.fromJsonStr(data.optString("hospitalName")));
		// getInt makes doctorSex mandatory: a missing or non-numeric value throws.
		doc.setGender(data.getInt("doctorSex"));
		doc.setPhotoUrl(StrUtil.fromJsonStr(data.optString("docPhoto")));
		doc.setTitle(StrUtil.fromJsonStr(data.optString("doctorTitle")));
		doc.setSkill(StrUtil.fromJsonStr(data.optString("doctorSkill")));
		doc.setDetail(StrUtil.fromJsonStr(data.optString("doctorResume")));
		doc.setEducationLevel(StrUtil.fromJsonStr(data.optString("doctorEducation")));
		doc.setWorkYears(StrUtil.fromJsonStr(data.optString("doctorWorkTime")));
		// optInt stores 0 for each of these counts when its key is absent.
		doc.setMessageConsuCount(data.optInt("normalCount"));
		doc.setVideoConsuCount(data.optInt("videoCount"));
		doc.setRegCount(data.optInt("regCount"));
		doc.setRegExtraCount(data.optInt("preCount"));
		// has() guards against absence, and the catch covers a value that is present but not
		// numeric; if the followed count fails, isFollowed is left unset and parsing continues.
		try {
			if (data.has("fllowedCnt"))
				doc.setFollowedCount(data.getInt("fllowedCnt"));
			else
				doc.setFollowedCount(0);
			if (data.has("isFllowed"))
				doc.setIsFollowed(data.getInt("isFllowed"));
			else
				doc.setIsFollowed(0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// docHisId is set only when the key exists; otherwise the object keeps its default.
		if (data.has("docHisId"))
			doc.setDocHisId(StrUtil.fromJsonStr(data.optString("docHisId")));
		doc.setHasVideo(data.optInt("hasVideo"));
		doc.setHasVideoNum(data.optInt("hasVideoNum"));
		doc.setHasMsg(data.optInt("hasMsg"));
		doc.setHasYYGHNum(data.optInt("hasYYGHNum"));
		doc.setRateCount(data.optInt("rateCount"));
		doc.setRateManner(data.optInt("rateManner"));
		doc.setRateHandle(data.optInt("rateHandle"));
		return doc;
	}

}
