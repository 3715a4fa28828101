/*
 * Reads the detail object of a recharge reply into a RechargeDetail, after BaseResponse's parsing.
 * The status text is a string resource looked up through the Context given to parseData. Which one
 * is chosen depends on payState, and when payState is 3 also on hisState and refundState. Fees
 * arrive as integers and are divided by 100 before being stored as text. payState and hisState are
 * also kept in fields with getters, and hisState stays 0 unless payState is 3.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import com.valdania.genuserclient_np.metadata.RechargeDetail;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.Date;

import org.json.JSONObject;

public class RechargeDetailResponse extends BaseResponse {

	private int payState;
	private int hisState;
	private RechargeDetail rechargeDetail;
					
	public RechargeDetailResponse() {
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		
		JSONObject oDetail = data.getJSONObject("detail");
		rechargeDetail = new RechargeDetail();
		rechargeDetail.setPatientId(StrUtil.fromJsonStr(oDetail.optString("patientId")));
		rechargeDetail.setPatientName(StrUtil.fromJsonStr(oDetail.optString("patientName")));
		// createTime is epoch milliseconds and is formatted to the day only.
		long createTime = oDetail.getLong("createTime");
		Date createDate = new Date(createTime);
		rechargeDetail.setOrderDate(DateTimeUtil.getDateTimeStr(createDate, "yyyy-MM-dd"));
		rechargeDetail.setCardNum(StrUtil.fromJsonStr(oDetail.optString("cardId")));
		rechargeDetail.setCardType(StrUtil.fromJsonStr(oDetail.optString("cardType")));
		int myPayState = oDetail.getInt("payState");
		payState = oDetail.getInt("payState");
		// Only payState values 3, 6 and 1 set a status; any other value leaves the order state and
		// its flag unset.
		switch (myPayState) {
		case 3:
			// hisState is read only in this branch, and getInt throws here if it is missing.
			hisState = oDetail.getInt("hisState");
			if (hisState == 1) {
				rechargeDetail.setOrderState(context.getResources().getString(2131690179));
				rechargeDetail.setOrderStateFlag(RechargeDetail.FLAG_ORDER_STATE_SUCCESS);
			}
			else {
				String refundState = StrUtil.fromJsonStr(oDetail.optString("refundState"));
				// refundState is compared as the string 2, which gives the fail flag; any other
				// value, including a missing one, gives the in-progress flag.
				if ("2".equals(refundState)) {
					rechargeDetail.setOrderState(context.getResources().getString(2131690176));	
					rechargeDetail.setOrderStateFlag(RechargeDetail.FLAG_ORDER_STATE_FAIL);
				}
				else {
					rechargeDetail.setOrderState(context.getResources().getString(2131690178));
					rechargeDetail.setOrderStateFlag(RechargeDetail.FLAG_ORDER_STATE_ING);
				}
			}
			break;
		case 6:
			rechargeDetail.setOrderState(context.getResources().getString(2131690175));
			rechargeDetail.setOrderStateFlag(RechargeDetail.FLAG_ORDER_STATE_CLOSE);
			break;
		// State 1 sets the status text but no state flag.
		case 1:
			rechargeDetail.setOrderState(context.getResources().getString(2131690177));
			break;
		}
		
		// fee is read as an int and then widened, so the division is in floating point: 1550
		// becomes 15.5, and 1500 becomes 15.0 as text.
		double fee = oDetail.getInt("fee");
		rechargeDetail.setRechargeCount(fee/100 + "");
		// balanceFee is optional; when it is absent the balance is not set at all.
		if (oDetail.has("balanceFee")) {
            double balanceFee = oDetail.getInt("balanceFee");
            rechargeDetail.setBalance(balanceFee / 100 + "");
        }
		rechargeDetail.setCardType(StrUtil.fromJsonStr(oDetail.optString("cardType")));
		rechargeDetail.setCardNum(StrUtil.fromJsonStr(oDetail.optString("cardId")));
		
		rechargeDetail.setRechargeType(StrUtil.fromJsonStr(oDetail.optString("productName")));
		// payWay values 0, 1 and 2 each map to a resource string, other values leave payWay unset,
		// and a missing key throws.
		int payWayNum = oDetail.getInt("payWay");
		//设置payWay
		if(payWayNum == 0){
			rechargeDetail.setPayWay(context.getResources().getString(2131690149));
		}else if(payWayNum == 1){
			rechargeDetail.setPayWay(context.getResources().getString(2131690151));
		}else if(payWayNum == 2){
			rechargeDetail.setPayWay(context.getResources().getString(2131690150));
		}
		rechargeDetail.setId(StrUtil.fromJsonStr(oDetail.optString("orderNo")));
	}
	
	public int getHisState() {
        return hisState;
    }
	
	public int getPayState() {
		return payState;
	}
	
	public final RechargeDetail getRechargeDetail() {
		return rechargeDetail;
	}
}
