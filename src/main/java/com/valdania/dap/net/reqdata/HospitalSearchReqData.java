package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends RequestData directly, so no tokenId is sent. setHospitalId fills "hospitalId" and
 * setSearchWord fills "searchWord", and each is added only when non-empty.
 */
public class HospitalSearchReqData extends RequestData {

	private String hospitalId;
	private String searchWord;

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (!StrUtil.isNull(hospitalId)) {
			list.add(new NameValuePair("hospitalId", hospitalId));
		}
		if (!StrUtil.isNull(searchWord)) {
			list.add(new NameValuePair("searchWord", searchWord));
		}
		return list;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

}
