/*
 * Reads the "deptList" array of a reply into DepartmentInfo objects carrying id, name and HIS id.
 * The whole parse fails when any entry lacks an id or a name.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DepartmentInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从医院HIS系统中获取科室列表
 */
public class HisDepartmentList extends GuardedResponse {
	private ArrayList<DepartmentInfo> departments;
	
	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		super.parseData(mContext, json);
		
		this.departments = new ArrayList<DepartmentInfo>();
		
		JSONArray jArray = json.getJSONArray("deptList");
		for(int i=0;i<jArray.length();i++){
			JSONObject jsonObject = jArray.getJSONObject(i);
			
			DepartmentInfo departmentInfo = new DepartmentInfo();
			departmentInfo.setId(StrUtil.fromJsonStr(jsonObject.optString("deptId")));
			departmentInfo.setName(StrUtil.fromJsonStr(jsonObject.optString("deptName")));
			// The throw ends the loop, so departments keeps the entries parsed before the bad one.
			// For example, if the third entry has no name, the list holds two departments.
			if (StrUtil.isNull(departmentInfo.getId())
					|| StrUtil.isNull(departmentInfo.getName())) {
				throw new Exception(
						"The deptId or deptName is null or empty");
			}
			// deptHisId is read after the check and is not validated.
			departmentInfo.setHisId(StrUtil.fromJsonStr(jsonObject
					.optString("deptHisId")));
			this.departments.add(departmentInfo);
		}
	}
	
	public ArrayList<DepartmentInfo> getDepartments() {
		if (this.departments == null) {
			this.departments = new ArrayList<DepartmentInfo>();
		}
		return this.departments;
	}
}
