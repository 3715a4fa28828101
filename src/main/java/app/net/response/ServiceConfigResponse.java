package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.AttachmentInfo;
import com.valdania.dap.metadata.ExamSummary;
import com.valdania.dap.metadata.TextHolder;
import com.my.androidlib.utility.StrUtil;
import com.valdania.utilities.util.SerialIdUtil;

import app.net.ValueConverter;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses service configuration into an ExamSummary; any malformed required value throws, leaving
 * config partly filled.
 */
public class ServiceConfigResponse extends BaseResponse {
	private ExamSummary config;

	@Override
	protected void parseData(Context mContext, JSONObject paramJSONObject)
			throws Exception {	
		this.config = new ExamSummary();
		// Config keys are stored through ExamSummary setters whose names do not match them;
		// readers must follow this same key-to-setter mapping.
		this.config.setNote(StrUtil.fromJsonStr(paramJSONObject
				.optString("prefixString")));
		this.config.setSubtitle(StrUtil.fromJsonStr(paramJSONObject
				.optString("disRegistrationUrl")));
		this.config.setName(StrUtil.fromJsonStr(paramJSONObject
				.optString("disclaimerUrl")));

		String str1 = StrUtil.fromJsonStr(paramJSONObject
				.optString("videoState"));
		this.config.setExtras(parseIndicatorList(str1, "The videoState"));
		str1 = StrUtil.fromJsonStr(paramJSONObject.optString("orderState"));
		this.config.setDetails(parseIndicatorList(str1, "The orderState"));
		this.config.setEndTime(StrUtil.fromJsonStr(paramJSONObject
				.optString("helpUrl")));

		str1 = StrUtil.fromJsonStr(paramJSONObject
				.optString("imageCheckType"));
		this.config.setItems(parseTypeList(str1, "The imageCheckType"));
		this.config.setTitle(StrUtil.fromJsonStr(paramJSONObject
				.optString("servicePhone")));

		str1 = StrUtil.fromJsonStr(paramJSONObject.optString("normalState"));
		this.config
				.setAttachments(parseIndicatorList(str1, "The normalState"));

		str1 = StrUtil.fromJsonStr(paramJSONObject.optString("checkType"));
		this.config.setSourceItems(parseTypeList(str1, "The checkType"));

		// A missing or non-numeric "patientCount" falls back to 5.
		try {
			this.config.setCount(paramJSONObject.getInt("patientCount"));
		} catch (JSONException e) {
			e.printStackTrace();
			this.config.setCount(5);
		}

		str1 = StrUtil.fromJsonStr(paramJSONObject
				.optString("imageType"));
		if (StrUtil.isNull(str1)) {
			throw new JSONException("the imageType is empty");
		}

		// Split on commas and trimmed, e.g. "a, b" gives ["a", "b"]; split drops trailing empty
		// pieces.
		String[] str2 = str1.split(",");
		ArrayList<String> localArrayList = new ArrayList<String>();
		for (int i = 0;; i++) {
			if (i >= str2.length) {
				this.config.setTags(localArrayList);
				// The image types offered by the search forms' type panels.
				SerialIdUtil.cachedNames = localArrayList;
				return;
			}

			localArrayList.add(str2[i].trim());			
		}		
	}

	// Parses "{code=name=0xvalue,...}" into a list of entries
	private ArrayList<AttachmentInfo> parseIndicatorList(
			String paramString1, String paramString2) throws Exception {
		if (StrUtil.isNull(paramString1)) {
			throw new Exception(paramString2 + " is empty or null");
		}

		paramString1 = paramString1.trim();
		// Rejects values of two characters or fewer, such as "{}".
		if (paramString1.length() <= 2) {
			throw new Exception(paramString2 + " is empty or null");
		}

		// Drops the first and last characters without checking that they are braces.
		paramString1 = paramString1.substring(1, paramString1.length() - 1);
		// StringTokenizer skips empty tokens, so ",," between entries adds nothing.
		StringTokenizer localStringTokenizer = new StringTokenizer(
				paramString1, ",");

		ArrayList<AttachmentInfo> localArrayList = new ArrayList<AttachmentInfo>();
		while (localStringTokenizer.hasMoreTokens()) {
			String[] strs = localStringTokenizer.nextToken().split("=");
			// split drops trailing empty strings, so "1=a=" has two parts and is rejected.
			if (strs.length != 3) {
				throw new JSONException(paramString2 + "'s format error");
			}

			try {
				int n = Integer.parseInt(strs[0].trim());

				strs[1] = strs[1].trim();
				if (strs[1].length() == 0) {
					throw new JSONException(paramString2 + "'s format error");
				}

				AttachmentInfo localAttachmentInfo = new AttachmentInfo();
				localAttachmentInfo.setCode(n);
				localAttachmentInfo.setName(strs[1]);
				String str = strs[2].trim();
				// The two-character prefix is removed before hex parsing; e.g. "3=Done=0xFF" gives
				// code 3, name "Done" and hex text "FF".
				localAttachmentInfo.setValue(ValueConverter.parseHex(str.substring(2)));
				localArrayList.add(localAttachmentInfo);			
			} catch (NumberFormatException e) {
				throw new JSONException(paramString2 + "'s format error");				
			}
		}

		return localArrayList;
	}

	// Parses "{first=second,...}" into a list of text pairs
	private ArrayList<TextHolder> parseTypeList(String paramString1,
			String paramString2) throws Exception {
		// Same wrapper and token rules as parseIndicatorList, but each entry must be exactly
		// "first=second".
		if (StrUtil.isNull(paramString1)) {
			throw new Exception(paramString2 + " is empty or null");
		}

		paramString1 = paramString1.trim();
		if (paramString1.length() <= 2) {
			throw new Exception(paramString2 + " is empty or null");
		}

		paramString1 = paramString1.substring(1, paramString1.length() - 1);
		StringTokenizer localStringTokenizer = new StringTokenizer(
				paramString1, ",");

		ArrayList<TextHolder> localArrayList = new ArrayList<TextHolder>();
		while (localStringTokenizer.hasMoreTokens()) {
			String[] strs = localStringTokenizer.nextToken().split("=");
			if (strs.length != 2) {
				throw new JSONException(paramString2 + "'s format error");
			}

			try {				
				TextHolder textHolder = new TextHolder();
				textHolder.setFirstText(strs[0].trim());
				textHolder.setSecondText(strs[1].trim());
				localArrayList.add(textHolder);			
			} catch (NumberFormatException e) {
				throw new JSONException(paramString2 + "'s format error");
			}
		}

		return localArrayList;
	}

	public final ExamSummary getConfig() {
		return this.config;
	}
}
