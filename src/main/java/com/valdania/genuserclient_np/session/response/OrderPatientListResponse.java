/*
 * Parses the myorder array of a reply into OrderPatientInfo objects, each holding a patient id,
 * department name and resource number. parseData hands every element to the static
 * parseOrderPatient, which can also be called on a single JSON object. A missing id makes
 * parseOrderPatient throw, which stops parseData and leaves the list holding only the earlier
 * items.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.GuardedResponse;

import com.valdania.genuserclient_np.metadata.OrderPatientInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPatientListResponse extends GuardedResponse {
	
	private ArrayList<OrderPatientInfo> orderPatients;
	public OrderPatientListResponse() {
		
	}
	
	public static OrderPatientInfo parseOrderPatient(JSONObject data)
			throws Exception {
		OrderPatientInfo orderPatient = new OrderPatientInfo();
		
		orderPatient.setId(StrUtil.fromJsonStr(data.optString("patientId")));
		orderPatient.setDeptName(StrUtil.fromJsonStr(data.optString("deptName")));
		orderPatient.setResNo(StrUtil.fromJsonStr(data.optString("resourceNumber")));
		// The id is checked after all three fields are set, so an item with an empty id still
		// throws instead of being returned.
		if (StrUtil.isNull(orderPatient.getId())) {
			throw new Exception("patientId is empty or null");
		}
		
		return orderPatient;
	}
	
	public ArrayList<OrderPatientInfo> getOrderPatients() {
		return orderPatients;
	}

	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);

		orderPatients = new ArrayList<OrderPatientInfo>();
		// getJSONArray throws when myorder is absent, while an empty array gives an empty list.
		JSONArray patientArray = data.getJSONArray("myorder");
		for (int i=0; i<patientArray.length(); i++) {
			JSONObject patientData = patientArray.getJSONObject(i);

			OrderPatientInfo patient = parseOrderPatient(patientData);
			orderPatients.add(patient);
		}
	}

}
