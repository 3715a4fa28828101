/*
 * Version check request: after BaseReqData's tokenId it adds version, type and versionType.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

/**
 * 
 * 功能描述：版本检测实体类
 * 
 */
public class VersionCheckReqData extends BaseReqData {

	private String versionType;

	private String type;

	private String version;

	public final String getVersion() {
		return version;
	}

	public VersionCheckReqData() {
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// All three pairs are added with no null check, in the order version, type, versionType.
		list.add(new NameValuePair("version", version));
		list.add(new NameValuePair("type", type));
		list.add(new NameValuePair("versionType", versionType));
		return list;
	}

}
