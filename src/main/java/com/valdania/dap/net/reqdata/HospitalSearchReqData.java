package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends RequestData directly, so no tokenId is sent. setHospitalId fills "hospitalId" and
 * setHospitalId2 fills "searchWord", and each is added only when non-empty.
 */
public class HospitalSearchReqData extends RequestData {

	private String searchWord;
	private String searchWord2;

	public void setHospitalId2(String hospitalId) {
		this.searchWord2 = hospitalId;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (!StrUtil.isNull(searchWord)) {
			list.add(new NameValuePair("hospitalId", searchWord));
		}
		if (!StrUtil.isNull(searchWord2)) {
			list.add(new NameValuePair("searchWord", searchWord2));
		}
		return list;
	}

	public void setHospitalId(String searchWord) {
		this.searchWord = searchWord;
	}

}
