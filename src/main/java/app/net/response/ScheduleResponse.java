/*
 * Parses the required "scheme" array into ReqNoInfo slots in array order. Each slot takes the
 * resource id, the numeric resource number as its order number, the time text and the time sign.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ReqNoInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 排班数据
 */
public class ScheduleResponse extends GuardedResponse {
	private ArrayList<ReqNoInfo> scheduleList;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		JSONArray schemeArr = resultObject.getJSONArray("scheme");
		JSONObject curObj = null;
		scheduleList = new ArrayList<ReqNoInfo>();
		for (int i = 0; i < schemeArr.length(); i++) {
			ReqNoInfo info = new ReqNoInfo();
			curObj = schemeArr.getJSONObject(i);
			info.setId(StrUtil.fromJsonStr(curObj.optString("resourceId")));
			// optInt turns a missing or non-numeric "resourceNumber" into 0, so that slot gets
			// order number 0.
			info.setOrderNo(curObj.optInt("resourceNumber"));
			info.setTime(StrUtil.fromJsonStr(curObj.optString("resTime")));
			info.setTimeSign(StrUtil.fromJsonStr(curObj.optString("timeSign")));
			scheduleList.add(info);
		}
	}
	
	public ArrayList<ReqNoInfo> getScheduleList(){
		if(scheduleList == null){
			scheduleList = new ArrayList<ReqNoInfo>();
		}
		return scheduleList;
	}
}
