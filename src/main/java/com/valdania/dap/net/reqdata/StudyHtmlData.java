/*
 * Extends the base parameters with a study key, a hospital id and an HTML flag. All three are
 * added unconditionally, in that order.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class StudyHtmlData extends BaseReqData {


	private String studyPk;
	private String hospitalId;
	private String htmlFlag;
	public void setHtmlFlag(String htmlFlag) {
		this.htmlFlag = htmlFlag;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		// Fields that were never set still produce pairs, and those pairs carry null values.
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("studyPk", studyPk));
		params.add(new NameValuePair("hospitalId", hospitalId));
		params.add(new NameValuePair("htmlFlag", htmlFlag));
		return params;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setStudyPk(String studyPk) {
		this.studyPk = studyPk;
	}

}
