/*
 * Turns the "adImgs" array of a reply into AdsImageData objects, after calling the parent's
 * parseData, and hands them out through getAdImages.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.AdsImageData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdImageList extends GuardedResponse {
	private ArrayList<AdsImageData> adImages;

	@Override
	protected void parseData(Context context, JSONObject json) throws Exception {
		super.parseData(context, json);
		// The list is created before the array is read. If "adImgs" is missing and getJSONArray
		// throws, getAdImages still returns this empty list rather than null.
		this.adImages = new ArrayList();
		JSONArray jsonArray = json.getJSONArray("adImgs");
		int n = 0;
		while (n < jsonArray.length()) {
			json = jsonArray.getJSONObject(n);
			AdsImageData adsImageData = new AdsImageData();
			adsImageData.setNumCode(json.optInt("numCode"));
			adsImageData.setUrl(StrUtil.fromJsonStr(json.optString("url")));
			adsImageData.setJumpUrl(StrUtil.fromJsonStr(json.optString("jumpUrl")));
			adsImageData.setAreaCode(StrUtil.fromJsonStr(json.optString("areaCode")));
			this.adImages.add(adsImageData);
			++n;
		}
	}

	public ArrayList<AdsImageData> getAdImages() {
		if (this.adImages == null) {
			this.adImages = new ArrayList();
		}
		return this.adImages;
	}
}
