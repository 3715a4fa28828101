/*
 * Parses a user info reply. The unread count and the top-level "mdDownLoadUrl" are read first. The
 * required "userInfo" object then supplies the token and the user's name, photo, mobile and id.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.PatientUserInfo;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/**
 * 用于保存用户信息接口接口返回的数据
 *
 */
public class UserInfoResponse extends BaseResponse{

	private int noReadCount;
	private String tokenId;
	private PatientUserInfo userInfo;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		// getInt makes "noReadCount" required; a missing or non-numeric value throws before
		// userInfo is created.
		noReadCount = resultObject.getInt("noReadCount");
		userInfo = new PatientUserInfo();

		String eimgUrl = StrUtil.fromJsonStr(resultObject.optString("mdDownLoadUrl"));
		userInfo.setEimgUrl(eimgUrl);

		JSONObject infoObj = resultObject.getJSONObject("userInfo");
		if (infoObj == null) {
			throw new Exception("The userInfo object is null");
		}
		// The token and user name must be non-empty, or a plain Exception stops the parse. tokenId
		// is kept on the response itself, not in PatientUserInfo.
		tokenId = StrUtil.fromJsonStr(infoObj.optString("tokenId"));
		if (StrUtil.isNull(tokenId)) {
			throw new Exception("The tokenId is null");
		}
		String userName = StrUtil.fromJsonStr(infoObj.optString("userName"));
		if (StrUtil.isNull(userName)) {
			throw new Exception("The userName is null");
		}
		String photoUrl = StrUtil.fromJsonStr(infoObj.optString("photo"));
		userInfo.setPhotoUrl(photoUrl);
		userInfo.setUserName(userName);
		userInfo.setRealName(StrUtil.fromJsonStr(infoObj.optString("realName")));
		userInfo.setMobile(StrUtil.fromJsonStr(infoObj.optString("userMobile")));
		userInfo.setUserId(StrUtil.fromJsonStr(infoObj.optString("userId")));
	}

	public int getNoReadCount() {
		return noReadCount;
	}

	public String getTokenId() {
		return tokenId;
	}

	public PatientUserInfo getUserInfo() {
		return userInfo;
	}
}
