/*
 * Extends the base parameters with up to four filters: department id, app type, province code and
 * city code. Each one is added only when StrUtil.isNull is false for it.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class DeptRegionData extends BaseReqData {

	private String deptId;

	/**
	 * Final, so subclasses such as PagingDeptRegionData cannot change how the department id is
	 * stored.
	 */
	public final void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	private String appType;
	private String provinceCode;
	private String cityCode;

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		if (!StrUtil.isNull(deptId))
			params.add(new NameValuePair("deptId", deptId));
		if (!StrUtil.isNull(appType))
			params.add(new NameValuePair("appType", appType));
		if (!StrUtil.isNull(provinceCode))
			params.add(new NameValuePair("provinceCode", provinceCode));
		if (!StrUtil.isNull(cityCode))
			params.add(new NameValuePair("cityCode", cityCode));
		return params;

	}

}
