/*
 * Extends the base parameters with a hospital id, which is always sent, and an app type, which is
 * sent only when StrUtil.isNull is false for it.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class HospitalAppTypeData extends BaseReqData{
	
	/**
	 * The parameter keys are held in fields and read back in buildRequestData rather than written
	 * inline.
	 */
	private String hospitalIdKey = "hospitalId";
	private String hospitalIdValue;
	
	private String appTypeKey = "appType";
	private String appType;

	public final void setHospitalId(String hospitalIdValue) {
		this.hospitalIdValue = hospitalIdValue;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair(hospitalIdKey, hospitalIdValue));
		if(!StrUtil.isNull(appType))
			params.add(new NameValuePair(appTypeKey, appType));
		return params;
	}
	

}
