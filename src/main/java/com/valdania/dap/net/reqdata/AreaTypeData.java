/*
 * Extends the base request parameters with a type, which falls back to a default, and with an area
 * code that is sent only when present.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 根据areaCode、type查询
 *
 */
public class AreaTypeData extends BaseReqData{

	private String areaCode;
	private String type;
	
	/**
	 * Sent instead of type whenever StrUtil.isNull(type) is true: defaultType + "" gives the pair
	 * type="1".
	 */
	private int defaultType = 1;
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> params = super.buildRequestData();
		if(StrUtil.isNull(type))
			params.add(new NameValuePair("type", defaultType + ""));
		else
			params.add(new NameValuePair("type", type));
		
		// The area code is appended after type, and only when StrUtil.isNull(areaCode) is false.
		if(!StrUtil.isNull(areaCode))
			params.add(new NameValuePair("areaCode", areaCode));
		return params;
	}
	
}
