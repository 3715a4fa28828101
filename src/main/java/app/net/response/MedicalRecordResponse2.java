/*
 * Copies "binglijlid", "binglijlsj" and "binglihtml" from the "content" object of a reply into an
 * MRDoc, after calling the parent's parseData.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MRDoc;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class MedicalRecordResponse2 extends BaseResponse {
	private MRDoc record;

	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {
		super.parseData(mContext, json);

		// record is created even when "content" is absent. After parseData, getRecord returns an
		// MRDoc with unset fields rather than null.
		this.record = new MRDoc();
		if (json.has("content")) {
			JSONObject jObject = json.getJSONObject("content");
			this.record.setBinglijlid(StrUtil.fromJsonStr(jObject.optString("binglijlid")));
			this.record.setBinglijlsj(StrUtil.fromJsonStr(jObject.optString("binglijlsj")));
			this.record.setContext(StrUtil.fromJsonStr(jObject.optString("binglihtml")));
		}		
	}
	
	public MRDoc getRecord(){
		return record;
	}
}
