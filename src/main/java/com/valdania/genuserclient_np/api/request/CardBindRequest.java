/*
 * Request data for binding a card. It appends patientId, cardId and cardType to the pairs
 * BaseReqData builds. Each pair is added even if its setter was never called, in which case its
 * value is null.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class CardBindRequest extends BaseReqData
{

	private String patientId;
	private String cardId;
	private String cardType;

	public void setCardId(String cardId)
	{
		this.cardId = cardId;
	}

	public void setCardType(String cardType)
	{
		this.cardType = cardType;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("patientId", patientId));
		dataList.add(new NameValuePair("cardId", cardId));
		dataList.add(new NameValuePair("cardType", cardType));
		return dataList;
	}

	public final void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

}
