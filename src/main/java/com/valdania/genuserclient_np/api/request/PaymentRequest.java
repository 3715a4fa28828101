/*
 * Payment request data that appends patientId, payFee, type and payWay to BaseReqData's pairs,
 * plus the two in-patient hospital fields when they are set.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class PaymentRequest extends BaseReqData
{
	private String patientId;
	private int payFee;
	private int type;
	/**
	 * payWay stays 0 until setPayWay is called; payFee and type start at 0 as int fields.
	 */
	private int payWay = 0;
	private String inPatientHosId;
	private String inPatientHosNum;

	public void setInPatientHosId(String inPatientHosId)
	{
		this.inPatientHosId = inPatientHosId;
	}

	public void setInPatientHosNum(String inPatientHosNum)
	{
		this.inPatientHosNum = inPatientHosNum;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		// The int fields are turned into decimal text; for example, payFee 1500 becomes the pair
		// payFee=1500. patientId is sent even when it is null.
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("patientId", patientId));
		dataList.add(new NameValuePair("payFee", "" + payFee));
		dataList.add(new NameValuePair("type", "" + type));
		dataList.add(new NameValuePair("payWay", "" + payWay));
		// Each hospital field is skipped when StrUtil.isNull reports it.
		if (!StrUtil.isNull(inPatientHosId))
		{
			dataList.add(new NameValuePair("inPatientHosId", inPatientHosId));
		}
		if (!StrUtil.isNull(inPatientHosNum))
		{
			dataList.add(new NameValuePair("inPatientHosNum", inPatientHosNum));
		}
		return dataList;
	}

	public void setPayWay(int payWay)
	{
		this.payWay = payWay;
	}

	public void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

	public void setPayFee(int payFee)
	{
		this.payFee = payFee;
	}

	public void setType6(int type)
	{
		this.type = type;
	}

}
