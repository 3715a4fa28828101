/*
 * Extends the base parameters with one type pair, sent unconditionally, so an unset type yields a
 * pair with a null value.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class TypeData extends BaseReqData{

	private String type;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("type", type));
		
		return params;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
}
