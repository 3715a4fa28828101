/*
 * Converts the myorder array of a reply into RechargeData entries, one per element, after
 * GuardedResponse's parsing. The status text follows the same payState, hisState and refundState
 * choice as RechargeDetailResponse, but only the text is set and no state flag. getRecharges
 * returns the list, which is null before parseData has run.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.GuardedResponse;

import com.valdania.genuserclient_np.metadata.RechargeData;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeListResponse extends GuardedResponse {

	private ArrayList<RechargeData> recharges;
	
	public RechargeListResponse() {
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		
		// A new list is built on each parse, so parsing again replaces the earlier entries.
		recharges = new ArrayList<RechargeData>();
		JSONArray dataArray = data.getJSONArray("myorder");
		for (int i=0; i<dataArray.length(); i++) {
			JSONObject itemData = dataArray.getJSONObject(i);

			RechargeData recharge = new RechargeData();
			// fee is divided by 100 in floating point, so 250 gives 2.5, while balanceFee is
			// stored as sent without that scaling.
			double fee = itemData.getInt("fee");
			recharge.setRechargeCount(fee/100 + "");
			recharge.setBalance(StrUtil.fromJsonStr(itemData.optString("balanceFee")));
			// getLong throws if createTime is missing, which aborts the parse of the whole list.
			long createTime = itemData.getLong("createTime");
			Date createDate = new Date(createTime);
			recharge.setOrderDate(DateTimeUtil.getDateTimeStr(createDate, "yyyy-MM-dd"));
			recharge.setRechargeType(StrUtil.fromJsonStr(itemData.optString("productName")));
			recharge.setPatientName(StrUtil.fromJsonStr(itemData.optString("patientName")));
			recharge.setId(StrUtil.fromJsonStr(itemData.optString("orderNo")));
			int myPayState = itemData.getInt("payState");
			int hisState;
			// Only payState values 3, 6 and 1 set a status, and other values leave the entry
			// without one.
			switch (myPayState) {
				case 3:
					hisState = itemData.getInt("hisState");
					if (hisState == 1) {
						recharge.setOrderStatus(context.getResources().getString(2131690179));
					}
					else {
						String refundState = StrUtil.fromJsonStr(itemData.optString("refundState"));
						// A refundState of 2 picks the fail text; anything else, including a
						// missing value, picks the in-progress text.
						if ("2".equals(refundState)) {
							recharge.setOrderStatus(context.getResources().getString(2131690176));	
						}
						else {
							recharge.setOrderStatus(context.getResources().getString(2131690178));
						}
					}
					break;
				case 6:
					recharge.setOrderStatus(context.getResources().getString(2131690175));
					break;
				case 1:
					recharge.setOrderStatus(context.getResources().getString(2131690177));
					break;
			
					
			}
			recharges.add(recharge);
		}
	}
	
	public ArrayList<RechargeData> getRecharges() {
		return recharges;
	}

}
