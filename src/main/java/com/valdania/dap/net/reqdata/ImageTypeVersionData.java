/*
 * Extends the base parameters with an image type version, appended only when StrUtil.isNull is
 * false for it, so an unset version adds nothing.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class ImageTypeVersionData extends BaseReqData{

	private String imageTypeVersion;
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> params = super.buildRequestData();
		if(!StrUtil.isNull(imageTypeVersion))
			params.add(new NameValuePair("imageTypeVersion", imageTypeVersion));
		return params;
	}
}
