/*
 * Paged request data that adds pageSize, and patientId when one is set, to the pairs
 * PagedRequestData builds.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.PagedRequestData;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 分页
 */
public class PatientPageRequest extends PagedRequestData
{

	private String patientId;
	private int pageSize;

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> list = super.buildRequestData();
		// patientId is skipped when StrUtil.isNull reports it. pageSize goes out as text even when
		// unset; for example, 0 becomes pageSize=0.
		if (!StrUtil.isNull(patientId))
		{
			list.add(new NameValuePair("patientId", patientId));
		}
		list.add(new NameValuePair("pageSize", pageSize + ""));

		return list;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setPatientId(String typeId)
	{
		this.patientId = typeId;
	}

}
