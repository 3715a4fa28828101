/*
 * Builds registration request data on top of BaseReqData; the card and ID-card fields are
 * optional.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * Sends registration data; mobile, patientName and type are always added, type being 0 unless
 * setType5 was called.
 */
public class PatientRegisterRequest extends BaseReqData
{
	private String mobile;
	private String patientName;
	private String cardId;
	private String idCard;
	private int type = 0;

	/**
	 * Stores its argument unchanged in type, which buildRequestData then sends.
	 */
	public void setType5(int type)
	{
		this.type = type;
	}

	public void setIdCard(String idCard)
	{
		this.idCard = idCard;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		// cardId and idCard are sent only when StrUtil.isNull does not report them. type is turned
		// into text; for example, 2 becomes the pair type=2.
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("mobile", mobile));
		dataList.add(new NameValuePair("patientName", patientName));
		if (!StrUtil.isNull(cardId))
		{
			dataList.add(new NameValuePair("cardId", cardId));
		}
		if (!StrUtil.isNull(idCard))
		{
			dataList.add(new NameValuePair("idCard", idCard));
		}
		dataList.add(new NameValuePair("type", "" + type));
		return dataList;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setPatientName(String realName)
	{
		this.patientName = realName;
	}

	public void setCardId(String cardId)
	{
		this.cardId = cardId;
	}

	public String getMobile()
	{
		return mobile;
	}
}
