/*
 * Report search request: after BaseReqData's tokenId it appends eleven filter and paging fields,
 * ten of them optional, while reportType is added on every build. Every field is a String, so
 * callers pass numeric values such as pageSize already as text.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class ReportSearchReqData extends BaseReqData {
	private String searchId;
	private String examineType;
	private String patientName;
	private String startDateStr;
	private String endDateStr;
	private String direction;
	private String lastId;
	private String pageSize;
	private String reportType;
	private String patientId;
	private String accessNumber;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		// Each optional field is checked on its own with StrUtil.isNull, so any combination can be
		// sent. The output order follows the statements below, not the order in which the setters
		// were called.
		List<NameValuePair> list = super.buildRequestData();
		if (!StrUtil.isNull(searchId))
			list.add(new NameValuePair("searchId", searchId));
		if (!StrUtil.isNull(examineType))
			list.add(new NameValuePair("examineType", examineType));
		if (!StrUtil.isNull(patientName))
			list.add(new NameValuePair("patientName", patientName));
		if (!StrUtil.isNull(startDateStr))
			list.add(new NameValuePair("startDateStr", startDateStr));
		if (!StrUtil.isNull(endDateStr))
			list.add(new NameValuePair("endDateStr", endDateStr));
		if (!StrUtil.isNull(direction))
			list.add(new NameValuePair("direction", direction));
		if (!StrUtil.isNull(lastId))
			list.add(new NameValuePair("lastId", lastId));
		if (!StrUtil.isNull(pageSize))
			list.add(new NameValuePair("pageSize", pageSize));
		// reportType has no check, so it is added on every build and holds null if setReportType
		// was never called.
		list.add(new NameValuePair("reportType", reportType));
		// For example, with reportType "1", pageSize "20" and patientId set, the list after
		// tokenId is pageSize, reportType, patientId.
		if (!StrUtil.isNull(patientId))
			list.add(new NameValuePair("patientId", patientId));
		if (!StrUtil.isNull(accessNumber))
			list.add(new NameValuePair("accessNumber", accessNumber));
		return list;
	}
	public void setAccessNumber(String accessNumber) {
		this.accessNumber = accessNumber;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}
	public void setExamineType(String examineType) {
		this.examineType = examineType;
	}
	public void setLastId(String lastId) {
		this.lastId = lastId;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
}
