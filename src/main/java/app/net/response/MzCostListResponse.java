/*
 * Parses the optional "list" array into MzCostData objects in array order. Each object copies ten
 * string fields, including the fee number, pay date and the fee amounts, straight from its
 * element. Amounts stay strings; no number parsing happens here.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MzCostData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MzCostListResponse  extends GuardedResponse {

	private ArrayList<MzCostData> costList;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		// The list is created only when "list" exists. Without it, costList keeps its previous
		// value, which is null on a first parse, and getCostList then supplies an empty list.
		if (resultObject.has("list")) {
			costList = new ArrayList<MzCostData>();
			JSONArray costArr = resultObject.getJSONArray("list");
			JSONObject curObj = null;

			for (int i = 0; i < costArr.length(); i++) {
				curObj = costArr.getJSONObject(i);
				MzCostData data = new MzCostData();
				data.setFeeNum(StrUtil.fromJsonStr(curObj.optString("feeNum")));
				data.setPayDate(StrUtil.fromJsonStr(curObj.optString("payDate")));
				data.setPayFee(StrUtil.fromJsonStr(curObj.optString("payFee")));
				data.setResourceId(StrUtil.fromJsonStr(curObj.optString("resourceId")));
				data.setResourceNumber(StrUtil.fromJsonStr(curObj.optString("resourceNumber")));
				data.setHosPatientId(StrUtil.fromJsonStr(curObj.optString("hosPatientId")));
				data.setPatientId(StrUtil.fromJsonStr(curObj.optString("patientId")));
				data.setPatientName(StrUtil.fromJsonStr(curObj.optString("patientName")));
				data.setMyPayFee(StrUtil.fromJsonStr(curObj.optString("myPayFee")));
				data.setReduceFee(StrUtil.fromJsonStr(curObj.optString("reduceFee")));
				costList.add(data);
			}
		}
	}
	
	/**
	 * Replaces a null list with an empty one, so callers never receive null.
	 */
	public ArrayList<MzCostData> getCostList() {
		if (costList == null) {
			costList = new ArrayList<MzCostData>();
		}
		return costList;
	}
}
