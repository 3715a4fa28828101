/*
 * Turns the myorder array of a reply into a list with one HospitalRegDataItemOfList per element,
 * after GuardedResponse's parsing has run. Text fields are read with optString, so a missing key
 * does not throw. The state, cancelFlag and resTime fields are read with getInt and getLong, so a
 * missing one aborts the whole parse. getRegItems returns the list, which stays null until
 * parseData has run.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.GuardedResponse;

import com.valdania.genuserclient_np.metadata.HospitalRegDataItemOfList;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalRegListResponse extends GuardedResponse {

	private ArrayList<HospitalRegDataItemOfList> regItems;
	
	public HospitalRegListResponse() {
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		
		// A new list is built on each parse, so parsing again replaces the earlier items instead
		// of adding to them.
		regItems = new ArrayList<HospitalRegDataItemOfList>();
		JSONArray dataArray = data.getJSONArray("myorder");
		for (int i=0; i<dataArray.length(); i++) {
			JSONObject itemData = dataArray.getJSONObject(i);

			HospitalRegDataItemOfList item = new HospitalRegDataItemOfList();
			item.setPatientId(StrUtil.fromJsonStr(itemData.optString("patientId")));
			item.setPatientName(StrUtil.fromJsonStr(itemData.optString("patientName")));
			item.setId(StrUtil.fromJsonStr(itemData.optString("regId")));
			String date = StrUtil.fromJsonStr(
					StrUtil.fromJsonStr(itemData.optString("resDate")));
			// A non-empty resDate must have at least eight characters, because it is sliced into
			// year, month and day; 12345678 becomes 1234-56-78.
			if (StrUtil.isNull(date)) {
				item.setOrderDate("");
			} else {
				item.setOrderDate(date.substring(0, 4) + "-" + date.substring(4, 6)
						+ "-" + date.substring(6, 8));
			}
			
			item.setStatus(itemData.getInt("state"));
			item.setCancelFlag(itemData.getInt("cancelFlag"));
			item.setDoctorName(StrUtil.fromJsonStr(itemData.optString("docName")));
			// resTime is epoch milliseconds, and it is shown to the minute.
			long createTime = itemData.getLong("resTime");
			Date createDate = new Date(createTime);
			item.setOrderTime(DateTimeUtil.getDateTimeStr(createDate, "yyyy-MM-dd HH:mm"));
			item.setHospitalId(StrUtil.fromJsonStr(itemData.optString("hosId")));
			item.setHospitalName(StrUtil.fromJsonStr(itemData.optString("hosName")));
			item.setDepartmentName(StrUtil.fromJsonStr(itemData.optString("deptName")));
			regItems.add(item);
		}
	}
	
	public ArrayList<HospitalRegDataItemOfList> getRegItems() {
		return regItems;
	}

}
