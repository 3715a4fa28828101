/*
 * Converts the "reports" array of a guarded response into HealthReportItemInfo entries holding
 * name, check date, card id and checkup number; the getter never returns null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.HealthReportItemInfo;
import com.my.androidlib.utility.DateTimeUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HealthReportResponse extends GuardedResponse {
	private ArrayList<HealthReportItemInfo> reportItems;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		reportItems = new ArrayList<HealthReportItemInfo>();
		JSONArray itemsArray = json.getJSONArray("reports");
		for (int i = 0; i < itemsArray.length(); i++){
			JSONObject data = itemsArray.getJSONObject(i);
			HealthReportItemInfo item = new HealthReportItemInfo();
			// These values come straight from optString, without the StrUtil.fromJsonStr step that
			// the other responses apply.
			item.setName(data.optString("name"));
			// The check date string is passed through DateTimeUtil.longDate2Long_Date before it is
			// stored.
			item.setCheckDate(DateTimeUtil.longDate2Long_Date(data.optString("checkDate")));
			item.setCardId(data.optString("cardId"));
			item.setCheckUpNumber(data.optString("checkUpNumber"));
			reportItems.add(item);
		}
	}
	public ArrayList<HealthReportItemInfo> getReportItems() {
		if (reportItems == null){
			reportItems = new ArrayList<HealthReportItemInfo>();
		}
		return reportItems;
	}

}
