/*
 * Fills an ExamSummary with service settings from a reply. Several settings arrive as
 * brace-wrapped, comma-separated strings that the two private helpers split into AttachmentInfo or
 * TextHolder lists. Any empty or malformed setting throws and ends the parse, while a missing or
 * non-numeric patientCount falls back to 5. The comma-separated imageType list is stored both on
 * the config and in the static SerialIdUtil.cachedNames.
 */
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

public class ServiceConfigResponse extends BaseResponse {
	private ExamSummary config;

	@Override
	protected void parseData(Context mContext, JSONObject json)
			throws Exception {	
		// config is assigned first, so when a later setting throws, getConfig returns a partly
		// filled object instead of null.
		this.config = new ExamSummary();
		this.config.setNote(StrUtil.fromJsonStr(json
				.optString("prefixString")));
		this.config.setSubtitle(StrUtil.fromJsonStr(json
				.optString("disRegistrationUrl")));
		this.config.setName(StrUtil.fromJsonStr(json
				.optString("disclaimerUrl")));

		String value = StrUtil.fromJsonStr(json
				.optString("videoState"));
		this.config.setExtras(parseIndicatorList(value, "The videoState"));
		value = StrUtil.fromJsonStr(json.optString("orderState"));
		this.config.setDetails(parseIndicatorList(value, "The orderState"));
		this.config.setEndTime(StrUtil.fromJsonStr(json
				.optString("helpUrl")));

		value = StrUtil.fromJsonStr(json
				.optString("imageCheckType"));
		this.config.setItems(parseTypeList(value, "The imageCheckType"));
		this.config.setTitle(StrUtil.fromJsonStr(json
				.optString("servicePhone")));

		value = StrUtil.fromJsonStr(json.optString("normalState"));
		this.config
				.setAttachments(parseIndicatorList(value, "The normalState"));

		value = StrUtil.fromJsonStr(json.optString("checkType"));
		this.config.setSourceItems(parseTypeList(value, "The checkType"));

		try {
			this.config.setCount(json.getInt("patientCount"));
		} catch (JSONException e) {
			e.printStackTrace();
			this.config.setCount(5);
		}

		value = StrUtil.fromJsonStr(json
				.optString("imageType"));
		if (StrUtil.isNull(value)) {
			throw new JSONException("the imageType is empty");
		}

		// Entries are trimmed but not filtered. " CT, MR " gives ["CT", "MR"], while "CT,,MR"
		// keeps an empty middle entry.
		String[] parts = value.split(",");
		ArrayList<String> types = new ArrayList<String>();
		for (int i = 0;; i++) {
			if (i >= parts.length) {
				// The same list object goes to the config and to the static cache, so a change
				// made through either reference shows in both.
				this.config.setTags(types);
				// The image types offered by the search forms' type panels.
				SerialIdUtil.cachedNames = types;
				return;
			}

			types.add(parts[i].trim());			
		}		
	}

	// Parses "{code=name=0xvalue,...}" into a list of entries
	private ArrayList<AttachmentInfo> parseIndicatorList(
			String value, String name) throws Exception {
		if (StrUtil.isNull(value)) {
			throw new Exception(name + " is empty or null");
		}

		value = value.trim();
		if (value.length() <= 2) {
			throw new Exception(name + " is empty or null");
		}

		// The first and last characters are dropped without checking that they are braces, and
		// StringTokenizer skips empty tokens. For example, "{1=Open=0x1A,2=Shut=0x2B}" yields
		// codes 1 and 2, names "Open" and "Shut", and hands "1A" and "2B" to
		// ValueConverter.parseHex.
		value = value.substring(1, value.length() - 1);
		StringTokenizer tokenizer = new StringTokenizer(
				value, ",");

		ArrayList<AttachmentInfo> list = new ArrayList<AttachmentInfo>();
		while (tokenizer.hasMoreTokens()) {
			String[] strs = tokenizer.nextToken().split("=");
			// split drops trailing empty parts, so "1=Open=" has two parts and is rejected like
			// any entry without exactly three.
			if (strs.length != 3) {
				throw new JSONException(name + "'s format error");
			}

			try {
				int n = Integer.parseInt(strs[0].trim());

				strs[1] = strs[1].trim();
				if (strs[1].length() == 0) {
					throw new JSONException(name + "'s format error");
				}

				AttachmentInfo info = new AttachmentInfo();
				info.setCode(n);
				info.setName(strs[1]);
				String str = strs[2].trim();
				// substring(2) removes the first two characters of the trimmed third part, such as
				// a "0x" prefix.
				info.setValue(ValueConverter.parseHex(str.substring(2)));
				list.add(info);			
			} catch (NumberFormatException e) {
				throw new JSONException(name + "'s format error");				
			}
		}

		return list;
	}

	// Parses "{first=second,...}" into a list of text pairs
	private ArrayList<TextHolder> parseTypeList(String value,
			String name) throws Exception {
		if (StrUtil.isNull(value)) {
			throw new Exception(name + " is empty or null");
		}

		value = value.trim();
		if (value.length() <= 2) {
			throw new Exception(name + " is empty or null");
		}

		value = value.substring(1, value.length() - 1);
		StringTokenizer tokenizer = new StringTokenizer(
				value, ",");

		ArrayList<TextHolder> list = new ArrayList<TextHolder>();
		while (tokenizer.hasMoreTokens()) {
			String[] strs = tokenizer.nextToken().split("=");
			// Each token must hold exactly one "=". "CT=Scan" gives a TextHolder with "CT" and
			// "Scan", while "CT" alone or "a=b=c" is rejected.
			if (strs.length != 2) {
				throw new JSONException(name + "'s format error");
			}

			try {				
				TextHolder textHolder = new TextHolder();
				textHolder.setFirstText(strs[0].trim());
				textHolder.setSecondText(strs[1].trim());
				list.add(textHolder);			
			} catch (NumberFormatException e) {
				throw new JSONException(name + "'s format error");
			}
		}

		return list;
	}

	public final ExamSummary getConfig() {
		return this.config;
	}
}
