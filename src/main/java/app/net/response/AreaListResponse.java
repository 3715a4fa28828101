/*
 * Parses the "areas" array of a guarded server response into Area objects, one per element,
 * pairing each entry's code and name, and exposes them as a list the getter never returns as null.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.Area;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaListResponse extends GuardedResponse {
	private ArrayList<Area> areas;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		// The list is created fresh on each parse, so calling parseData again replaces earlier
		// results instead of appending to them.
		areas = new ArrayList<Area>();
		JSONArray areasData = json.getJSONArray("areas");
		for (int i = 0; i < areasData.length(); i++){
			JSONObject data = areasData.getJSONObject(i);
			Area area = new Area();
			area.setAreaCode(StrUtil.fromJsonStr(data.optString("code")));
			area.setContext(StrUtil.fromJsonStr(data.optString("name")));
			areas.add(area);
		}
	}
	public ArrayList<Area> getAreas() {
		if (areas == null)
			areas = new ArrayList<Area>();
		return areas;
	}

}
