/*
 * Collects a version name, app id and terminal type through setters and turns them into request
 * parameters. The list is built from scratch rather than from a parent's list, so no tokenId pair
 * from BaseReqData is included.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;

import java.util.ArrayList;
import java.util.List;

public class AppVersionReqData extends RequestData {
	private String versionName;
	private String appId;
	private String terminalType;

	@Override
	public List<NameValuePair> buildRequestData() {
		// All three pairs are added even when a field is still null, in the order versionName,
		// appId, terminalType.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair("versionName", versionName));
		list.add(new NameValuePair("appId", appId));
		list.add(new NameValuePair("terminalType", terminalType));
		return list;
	}
	
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
	
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	
	public String getVersionName() {
		return versionName;
	}
}
