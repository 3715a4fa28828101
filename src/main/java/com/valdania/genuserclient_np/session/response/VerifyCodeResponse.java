/*
 * Overrides the failure message: result code 0024 shows a fixed prompt to re-enter the
 * verification code, and any other code shows the server's message.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import com.my.androidlib.utility.ToastUtil;

public class VerifyCodeResponse extends BaseResponse {

	@Override
	protected boolean showFailMessage(Context context) {
		// In both branches the toast appears only when showToast is set, and the method returns
		// false.
		if (resultCode.equals("0024")) {
			if (showToast) {
				ToastUtil.shortShow(context, "您的验证码有误，请重新输入！");
			}
		} else {
			if (showToast) {
				ToastUtil.shortShow(context, message);
			}
		}
		return false;
	}

}
