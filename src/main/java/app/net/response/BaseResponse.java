/*
 * Turns an HTTP result into a pass or fail outcome with optional toasts, and lets subclasses read
 * their payload through parseData. handleResponse checks three things in order: a transport
 * exception, a non-200 status, then the JSON "result" code. Only "0000" reaches parseData. The
 * error string resources and the session listener are static, so every response shares them, and
 * they must be set before a failure is shown. A "0015" result notifies the session listener and
 * then still takes the normal success or failure path.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import org.json.JSONObject;

public class BaseResponse
{
	private static int networkErrorResId;
	/**
	 * String resource used as a format pattern, with the HTTP status code as its one argument.
	 */
	private static int httpErrorResId;
	protected boolean showToast=true;
	private static SessionInvalidListener sessionInvalidListener;

	public static void setHttpErrorResId(int errorStrId)
	{
		httpErrorResId=errorStrId;
	}
	public static void setNetworkErrorResId(int errorStrId)
	{
		networkErrorResId=errorStrId;
	}
	public static void setSessionInvalidListener(SessionInvalidListener listener)
	{
		sessionInvalidListener = listener;
	}
	protected String resultCode;
	protected String message;
	
	public String getMessage()
	{
		return message;
	}
	public BaseResponse()
	{
		showToast=true;
	}
	/**
	 * 构造函数
	 * @param showToast 是否显示Toast
	 */
	public BaseResponse(boolean showToast)
	{
		this.showToast=showToast;
	}
	public void setShowToast(boolean visible)
	{
		showToast=visible;
	}
	public String getResultCode()
	{
		return resultCode;
	}
	public boolean isSuccess()
	{
		// Only "0000" counts as success. Before any response is handled, resultCode is null and
		// this returns false.
		return "0000".equals(resultCode);
	}
	
	public boolean isAccessDenied()
	{
		return "0014".equals(resultCode);
	}
	
	public boolean handleResponse(final Context context,
			final HttpResponseResult response)
	{
		JSONObject json;
		String str;
		int code;
		Exception happedEx;
		happedEx=response.getHappenEx();
		if(null!=happedEx)
		{
			if(showToast)
			{
				ToastUtil.shortShow(context, networkErrorResId);
			}
			happedEx.printStackTrace();
			return false;
		}
		code=response.getResponseCode();
		if(code != 200)
		{
			// The HTTP error string is formatted with the status code; read only when shown, as
			// the heartbeat passes no context.
			if(showToast)
			{
				ToastUtil.shortShow(context, String.format(context.getResources().getString(httpErrorResId), code));
			}
			return false;
		}
		
		str=response.getContent();
		try
		{
			json=new JSONObject(str);
			// Both values are stored before parseData runs, so they keep the server's values even
			// if parsing later throws and the call returns false.
			message=StrUtil.fromJsonStr(json.optString("msg"));
			resultCode=StrUtil.fromJsonStr(json.optString("result"));
			if("0015".equals(resultCode) && null != sessionInvalidListener)
			{
				sessionInvalidListener.onSessionInvalid();
			}
			if(this.isSuccess())
			{
				parseData(context,json);
				return true;
			}
			else
			{
				return showFailMessage(context);
			}	
		}
		catch (Exception e)
		{
			// Catches malformed JSON and anything a subclass's parseData throws, such as a
			// required key that is missing. The exception's own message is what gets toasted.
			e.printStackTrace();
			if(showToast)
			{
				ToastUtil.shortShow(context, e.getMessage());
			}
			return false;
		}
	}
	
	/**
	 * Called only for a parsed result that is not "0000". A subclass can override it to react to
	 * particular codes, and its return value becomes handleResponse's result.
	 */
	protected boolean showFailMessage(Context context)
	{
		if(showToast)
		{
			ToastUtil.shortShow(context, message);
		}
		return false;
	}
	
	/**
	 * Hook for subclass payload parsing, run only once the result is "0000". Anything it throws
	 * makes handleResponse return false.
	 */
	protected void parseData(Context context,JSONObject json) throws Exception
	{
	}
	
	/**
	 * Evaluates to the class's full name plus ".ACTION_SESSION_INVALID", i.e.
	 * "app.net.response.BaseResponse.ACTION_SESSION_INVALID".
	 */
	public static final String SESSION_INVALID_ACTION=BaseResponse.class.getName()+".ACTION_SESSION_INVALID";
	
	public interface SessionInvalidListener
	{
		public void onSessionInvalid();
	}
}
