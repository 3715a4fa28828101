/*
 * Study detail request: after BaseReqData's tokenId it always sends hospitalId, then studyId and
 * studyUid when they are set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 功能描述：影像详情请求
 * 
 */
public class StudyDetailReqData extends BaseReqData {
	private String hospitalId;
	private String studyId;
	private String studyUid;

	public void setStudyId(String studyId) {
		this.studyId = studyId;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// A null hospitalId becomes an empty string and a set one is trimmed, so for example " 12
		// " is sent as "12".
		list.add(new NameValuePair("hospitalId", hospitalId == null ? ""
				: hospitalId.trim()));
		if (!StrUtil.isNull(studyId))
			list.add(new NameValuePair("studyId", studyId.trim()));
		if (!StrUtil.isNull(studyUid))
			list.add(new NameValuePair("studyUid", studyUid));
		return list;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
}
