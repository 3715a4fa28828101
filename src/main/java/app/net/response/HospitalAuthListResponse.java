/*
 * Turns the "authList" object, which maps each hospital id key to a boolean, into a list of
 * HospitalAuthCloudFilm entries, one per key.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.HospitalAuthCloudFilm;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/*
 * 医院云胶片授权列表数据
 */
public class HospitalAuthListResponse extends GuardedResponse {
	private ArrayList<HospitalAuthCloudFilm> authList;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		// Reset on every parse, so a reply without "authList" yields an empty list. A value that
		// cannot be read as a boolean makes getBoolean throw.
		authList = new ArrayList<HospitalAuthCloudFilm>();
		if (resultObject.has("authList")) {
			JSONObject authObj = resultObject.getJSONObject("authList");
			Iterator<String> it = authObj.keys();
			while (it.hasNext()) {
				HospitalAuthCloudFilm info = new HospitalAuthCloudFilm();
				String hId = it.next();
				boolean isAuth = authObj.getBoolean(hId);
				info.setHosId(hId);
				info.setAuth(isAuth);
				authList.add(info);
			}
		}
	}

	public ArrayList<HospitalAuthCloudFilm> getAuthList() {
		if (authList == null) {
			authList = new ArrayList<HospitalAuthCloudFilm>();
		}
		return authList;
	}
}
