/*
 * Reads the optional "infos" array into PatientInitInfo entries in array order. Each entry takes
 * the hospital id, title, text and two int codes from its element.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.PatientInitInfo;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取初始化信息
 *
 */
public class InitInfoListResponse extends BaseResponse {

	private ArrayList<PatientInitInfo> initInfoList;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		// Reset on each parse, so a reply without "infos" leaves an empty list. getInitInfoList
		// returns null only if parseData never ran.
		initInfoList = new ArrayList<PatientInitInfo>();

		if (resultObject.has("infos")) {
			JSONArray infosArr = resultObject.getJSONArray("infos");
			for (int i = 0; i < infosArr.length(); i++) {
				PatientInitInfo initInfo = new PatientInitInfo();
				JSONObject curObj = infosArr.getJSONObject(i);
				initInfo.setHosId(StrUtil.fromJsonStr(curObj.optString("hosId")));
				// dateType and infoType use optInt and become 0 when absent or not numeric.
				initInfo.setDateType(curObj.optInt("dateType"));
				initInfo.setInfo(StrUtil.fromJsonStr(curObj.optString("info")));
				initInfo.setInfoType(curObj.optInt("infoType"));
				initInfo.setTitle(StrUtil.fromJsonStr(curObj.optString("title")));
				initInfoList.add(initInfo);
			}
		}
	}

	public ArrayList<PatientInitInfo> getInitInfoList() {
		return initInfoList;
	}
}
