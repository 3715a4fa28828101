/*
 * Reads the "versionInfo" object of a reply into an ApkUpdateInfo without calling the parent's
 * parseData.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.ApkUpdateInfo;

import org.json.JSONObject;

public class VersionUpdateResponse  extends BaseResponse {

	private ApkUpdateInfo updateInfo;	
	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		JSONObject versionInfo = json.getJSONObject("versionInfo");
		this.updateInfo = new ApkUpdateInfo();
		this.updateInfo.setContent(versionInfo.optString("versionDesc"));
		// Any non-zero updateFlag, such as 2, forces the update. A missing flag throws instead of
		// defaulting.
		this.updateInfo.setForceUpdate(!(versionInfo.getInt("updateFlag") == 0));
		this.updateInfo.setUpdateUrl(versionInfo.optString("url"));
		this.updateInfo.setVersion(versionInfo.optString("version"));	
	}
	
	public final ApkUpdateInfo getUpdateInfo(){
		return updateInfo;
	}
	
}
