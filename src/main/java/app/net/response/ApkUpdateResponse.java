/*
 * Builds an ApkUpdateInfo from an update reply without calling the parent's parseData. The QR
 * image comes from the top level and the version details from the first entry of
 * data.appVersionList.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ApkUpdateInfo;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/**
 * Apk 更新数据
 */
public class ApkUpdateResponse extends BaseResponse {
	
	private ApkUpdateInfo updateInfo;
	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {	
		updateInfo = new ApkUpdateInfo();
		if (json.has("appQRCodeImg"))
			updateInfo.setAppQRCodeImg(StrUtil.fromJsonStr(json
					.optString("appQRCodeImg")));

		if (json.has("data")) {
			JSONObject dataObj = json.getJSONObject("data");

			if (dataObj.has("appVersionList")) {
				// Only index 0 is read. An empty array makes getJSONObject throw, leaving
				// updateInfo with at most the QR image.
				JSONObject jResult = dataObj.getJSONArray("appVersionList")
						.getJSONObject(0);
				updateInfo.setContent(jResult.optString("updateDes"));
				// A missing installFlag throws, and only the exact string "1" marks a forced
				// update.
				updateInfo.setForceUpdate(jResult.getString("installFlag")
						.equals("1"));
				updateInfo.setUpdateUrl(jResult.optString("apkName"));
				updateInfo.setVersion(jResult.optString("versionName"));
			}
		}	
	}
	
	public final ApkUpdateInfo getUpdateInfo(){
		return updateInfo;
	}
	
}
