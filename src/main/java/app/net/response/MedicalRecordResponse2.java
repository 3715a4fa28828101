package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MRDoc;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class MedicalRecordResponse2 extends BaseResponse {
	private MRDoc record;

	@Override
	protected void parseData(Context mContext, JSONObject paramJSONObject)
			throws Exception {
		super.parseData(mContext, paramJSONObject);

		// Always non-null after parsing; without "content" it stays an empty MRDoc.
		this.record = new MRDoc();
		if (paramJSONObject.has("content")) {
			JSONObject jObject = paramJSONObject.getJSONObject("content");
			this.record.setBinglijlid(StrUtil.fromJsonStr(jObject.optString("binglijlid")));
			this.record.setBinglijlsj(StrUtil.fromJsonStr(jObject.optString("binglijlsj")));
			// The key "binglihtml" is stored through setContext.
			this.record.setContext(StrUtil.fromJsonStr(jObject.optString("binglihtml")));
		}		
	}
	
	public MRDoc getRecord(){
		return record;
	}
}
