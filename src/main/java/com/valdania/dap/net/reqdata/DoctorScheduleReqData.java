/*
 * Builds the schedule query: the tokenId pair from BaseReqData followed by department, doctor,
 * start date and end date, each of them optional.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 功能描述：医生排班
 *
 */
public class DoctorScheduleReqData extends BaseReqData {
	private String deptId;
	private String docId;
	private String startDate; //开始日期
	private String endDate;   //结束日期
	@Override
	public List<NameValuePair> buildRequestData() {
		// Each of the four fields is appended only when StrUtil.isNull reports it as set, so a
		// setter that was never called leaves that name out of the request entirely rather than
		// sending it with a null value.
		List<NameValuePair> list = super.buildRequestData();
		if (!StrUtil.isNull(deptId))
			list.add(new NameValuePair("deptId", deptId));
		if (!StrUtil.isNull(docId))
			list.add(new NameValuePair("docId", docId));
		if (!StrUtil.isNull(startDate))
			list.add(new NameValuePair("startDate", startDate));
		
		if (!StrUtil.isNull(endDate))
			list.add(new NameValuePair("endDate", endDate));
		return list;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
