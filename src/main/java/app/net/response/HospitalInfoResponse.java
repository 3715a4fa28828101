/*
 * Parses the "hospitalInfo" object into a HospitalInfo2 through the public static
 * parseHospitalInfo, which accepts any hospital JSON object. Id and name are required.
 * Description, phone, website and address get localized placeholder strings when empty, while the
 * logo photo is stored as received.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.HospitalInfo2;
import com.valdania.doctorandpubliclib.R;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class HospitalInfoResponse extends BaseResponse {
	private HospitalInfo2 hospitalInfo;
	
	public static HospitalInfo2 parseHospitalInfo(Context act, JSONObject data) throws Exception {
		HospitalInfo2 h = new HospitalInfo2();
		h.setHospitalId(StrUtil.fromJsonStr(data.optString("hospitalId")));
		// Each required field is checked right after it is read, so an exception stops the parse
		// before later fields are touched.
		if (StrUtil.isNull(h.getHospitalId()))
			throw new Exception("hospitalId mustn't be empty");
		h.setHospitalName(StrUtil.fromJsonStr(data.optString("hospitalName")));
		if (StrUtil.isNull(h.getHospitalName()))
			throw new Exception("hospitalName mustn't be empty");
		h.setHospitalDesc(StrUtil.fromJsonStr(data.optString("hospitalDesc")));
		if (StrUtil.isNull(h.getHospitalDesc()))
			h.setHospitalDesc(act.getResources().getString(R.string.info_nodesc));
		h.setHospitalTel(StrUtil.fromJsonStr(data.optString("hospitalTel")));
		if (StrUtil.isNull(h.getHospitalTel()))
			h.setHospitalTel(act.getResources().getString(R.string.info_unkown));
		h.setHospitalUrl(StrUtil.fromJsonStr(data.optString("hospitalUrl")));
		if (StrUtil.isNull(h.getHospitalUrl()))
			h.setHospitalUrl(act.getResources().getString(R.string.info_unkown));
		h.setHospitalPhoto(StrUtil.fromJsonStr(data.optString("hospitalLogoPhoto")));
		h.setHospitalAddr(StrUtil.fromJsonStr(data.optString("hospitalAddr")));
		if (StrUtil.isNull(h.getHospitalAddr()))
			h.setHospitalAddr(act.getResources().getString(R.string.info_unkown));
		
		return h;
	}
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		
		// getJSONObject throws if "hospitalInfo" is missing, leaving hospitalInfo null.
		hospitalInfo = parseHospitalInfo(act, json.getJSONObject("hospitalInfo"));
	}
	
	public HospitalInfo2 getHospitalInfo() {
		return hospitalInfo;
	}
}
