/*
 * Builds a list of DepartmentInfo holding only id and name from the "depts" array of a reply,
 * after calling the parent's parseData.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DepartmentInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepartmentListResponse extends GuardedResponse {
	private ArrayList<DepartmentInfo> departments;

	@Override
	protected void parseData(Context mContext, JSONObject json) throws Exception {
		super.parseData(mContext, json);

		// The list is created before the array is read, so a missing "depts" key throws but leaves
		// an empty list.
		this.departments = new ArrayList();

		JSONArray jArray = json.getJSONArray("depts");
		// Unlike HisDepartmentList, entries are not checked here, so a department with an empty id
		// or name is still added.
		for (int i = 0; i < jArray.length(); i++) {
			JSONObject jsonObject = jArray.getJSONObject(i);
			DepartmentInfo departmentInfo = new DepartmentInfo();
			departmentInfo.setId(StrUtil.fromJsonStr(jsonObject
					.optString("deptId")));
			departmentInfo.setName(StrUtil.fromJsonStr(jsonObject
					.optString("deptName")));
			this.departments.add(departmentInfo);
		}
	}

	public ArrayList<DepartmentInfo> getDepartments() {
		if (this.departments == null)
			this.departments = new ArrayList();
		return this.departments;
	}
}
