/*
 * Collects the plain strings of the "examineTypeList" array into a list; before any parse, the
 * getter returns an empty list instead of null.
 */
package app.net.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamineTypeResponse extends BaseResponse {
	private ArrayList<String> examineTypes;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		examineTypes = new ArrayList<String>();
		JSONArray typeList = json.getJSONArray("examineTypeList");
		for (int i = 0; i < typeList.length(); i++){
			// The cast throws ClassCastException for any element that is not a string, failing the
			// parse.
			String type = (String)typeList.get(i);
			examineTypes.add(type);
		}
	}

	public ArrayList<String> getExamineTypes() {
		if (examineTypes == null)
			examineTypes = new ArrayList<String>();
		return examineTypes;
	}

}
