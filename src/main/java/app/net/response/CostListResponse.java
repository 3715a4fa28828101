/*
 * Turns a guarded response's optional "list" array into ZyCostData billing records and narrows
 * failure-message handling for one result code. When the key is absent the list stays null, and
 * getCosts then creates and returns an empty list instead.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ZyCostData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CostListResponse extends GuardedResponse {
	private ArrayList<ZyCostData> costs;
	
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		
		// A missing "list" is not an error here, unlike most list responses in this package, which
		// call getJSONArray directly and throw when the key is absent.
		if (json.has("list")){
			costs = new ArrayList<ZyCostData>();
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++){
				JSONObject obj = list.getJSONObject(i);
				ZyCostData c = new ZyCostData();
				c.setFeeNum(StrUtil.fromJsonStr(obj.optString("feeNum")));
				c.setPayDate(StrUtil.fromJsonStr(obj.optString("payDate")));
				c.setBalance(StrUtil.fromJsonStr(obj.optString("balance")));
				c.setPayTotalFee(StrUtil.fromJsonStr(obj.optString("payTotalFee")));
				c.setPayFee(StrUtil.fromJsonStr(obj.optString("payFee")));
				c.setPayByMed(StrUtil.fromJsonStr(obj.optString("payByMed")));
				c.setPatientId(StrUtil.fromJsonStr(obj.optString("patientId")));
				c.setPatientName(StrUtil.fromJsonStr(obj.optString("patientName")));
				c.setInPatientHosId(StrUtil.fromJsonStr(obj.optString("inPatientHosId")));
				c.setInPatientHosNum(StrUtil.fromJsonStr(obj.optString("inPatientHosNum")));
				costs.add(c);
			}
		}
	}
	public ArrayList<ZyCostData> getCosts() {
		if (costs == null)
			costs = new ArrayList<ZyCostData>();
		return costs;
	}
	@Override
	protected boolean showFailMessage(Context context) {
		// Result code "0014" turns off showToast and returns true; every other code returns false
		// without reaching GuardedResponse's access-denied check.
		if (resultCode.equals("0014")){
			showToast = false;
			return true;
		}
		return false;
	}

}
