/*
 * Builds a request holding the single literal pair name="name" on a new list, with no base
 * parameters.
 */
package com.valdania.dap.net.reqdata;

import android.annotation.SuppressLint;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;

import java.util.LinkedList;
import java.util.List;

public class NameRequestData extends RequestData {

	/**
	 * The annotation only silences the Android lint DefaultLocale check for this method.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new NameValuePair("name", "name"));
		return params;
	}

}
