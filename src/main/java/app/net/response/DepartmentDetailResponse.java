/*
 * Parses the "deptInfo" object of a reply into a DepartmentInfo2, requiring an id and a name and
 * using the string resource info_nodesc when the description is empty. The static parseDepartment
 * does the field work on any department JSON object, and parseData passes it "deptInfo" and stores
 * the result.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DepartmentInfo2;
import com.valdania.doctorandpubliclib.R;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class DepartmentDetailResponse extends BaseResponse {
	private DepartmentInfo2 department;

	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		super.parseData(mContext, json);
		// A missing "deptInfo" makes getJSONObject throw, and department stays null.
		this.department = parseDepartment(mContext,
				json.getJSONObject("deptInfo"));
	}

	public static DepartmentInfo2 parseDepartment(Context mContext,
			JSONObject json) throws Exception {
		DepartmentInfo2 departmentInfo2 = new DepartmentInfo2();
		departmentInfo2.setId(StrUtil.fromJsonStr(json
				.optString("deptId")));
		// Each check runs right after its read, so an empty deptId throws before deptName is
		// looked at.
		if (StrUtil.isNull(departmentInfo2.getId())) {
			throw new Exception("deptId mustn't be empty");
		}

		departmentInfo2.setName(StrUtil.fromJsonStr(json
				.optString("deptName")));
		if (StrUtil.isNull(departmentInfo2.getName())) {
			throw new Exception("deptName mustn't be empty");
		}

		departmentInfo2.setDescription(StrUtil.fromJsonStr(json
				.optString("deptDesc")));

		if (StrUtil.isNull(departmentInfo2.getDescription())) {
			// The fallback text comes from the app's string resources, so it follows the device
			// language.
			departmentInfo2.setDescription(mContext.getResources().getString(
					R.string.info_nodesc));
		}

		return departmentInfo2;
	}

	public DepartmentInfo2 getDepartment() {
		return department;
	}
}
