/*
 * Holds the app's server settings: the base URL and the endpoints derived from it, error texts
 * read from resources, and the session token. init pushes the base URL and the error resource ids
 * into the request and response classes, and setToken keeps the token in step with BaseReqData.
 */
package com.valdania.genuserclient_np.api;

import android.content.Context;
import android.content.res.Resources;

import app.request.api.RequestBase;
import app.net.response.BaseResponse;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.genuserclient_np.R;

public final class ServerConfig
{
	/**
	 * Read from the server.url system property, or the built-in address when that property is
	 * unset.
	 */
	public static String baseUrl = System.getProperty("server.url", "https://loadtest.server.example/appInterface");
	private static String titleText;
	private static String messageText;
	private static String buttonText;
	private static String hintText;
	private static String emptyText;
	private static String errorText;

	private static String token;
	public static final String uploadUrl;
	public static final String orderSrsUrl;

	/**
	 * Runs once at class load, so uploadUrl and orderSrsUrl keep the baseUrl of that moment even
	 * if baseUrl is assigned later; each is baseUrl plus its own path.
	 */
	static
	{
		uploadUrl = baseUrl + "/uploadAttachment.htm";
		orderSrsUrl = baseUrl + "/getOrderSRSUrl.htm";
	}

	public static void init(Context ctx)
	{
		Resources res = ctx.getResources();
		titleText = res.getString(R.string.title_error);
		messageText = res.getString(R.string.message_unknown_error);
		buttonText = res.getString(R.string.button_ok);
		hintText = res.getString(R.string.hint_error);
		emptyText = res.getString(R.string.message_empty_result);
		errorText = res.getString(R.string.message_error_server_fmt);

		RequestBase.setBaseUrl(baseUrl);
		// The cloud requests that name the security server go to the same server.
		com.valdania.dap.metadata.ServerConfig.securityServer = baseUrl;
		BaseResponse.setNetworkErrorResId(R.string.message_err_network);
		BaseResponse.setHttpErrorResId(R.string.message_err_http);
	}

	public static String getToken()
	{
		return token;
	}

	/**
	 * Stores the token here for getToken, which HeartbeatTask checks, and in BaseReqData for the
	 * requests built from it.
	 */
	public static void setToken(String value)
	{
		token = value;
		BaseReqData.setGlobalTokenId(value);
	}
}
