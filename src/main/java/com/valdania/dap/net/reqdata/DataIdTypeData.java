/*
 * Extends the base request parameters with a data id and a data type, both added even when unset.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

/**
 * 
 * 根据dataId，类型type做查询
 *
 */
public class DataIdTypeData extends BaseReqData {

	private String dataId;
	private String dataType;
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	
	@Override
	public List<NameValuePair> buildRequestData() {
		// dataId is appended before dataType, after whatever pairs the base class returns.
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("dataId", dataId));
		params.add(new NameValuePair("dataType", dataType));
		return params;
	}

	
	
}
