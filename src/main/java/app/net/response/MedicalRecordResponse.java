/*
 * Parses a medical record reply into one MRDoc, copying binglijlid and binglijlsj and passing
 * binglihtml to setContext, all from the optional "detail" object.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.MRDoc;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/**
 * 病历数据对象类
 *
 */
public class MedicalRecordResponse extends BaseResponse {

	private MRDoc record;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		// The MRDoc is created even without "detail", so after any completed parse getRecord
		// returns an empty record, not null.
		record = new MRDoc();
		if (resultObject.has("detail")) {
			JSONObject detailObj = resultObject.getJSONObject("detail");
			record.setBinglijlid(StrUtil.fromJsonStr(detailObj.optString("binglijlid")));
			record.setBinglijlsj(StrUtil.fromJsonStr(detailObj.optString("binglijlsj")));
			record.setContext(StrUtil.fromJsonStr(detailObj.optString("binglihtml")));
		}
	}

	public MRDoc getRecord() {
		return record;
	}
}
