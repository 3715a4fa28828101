/*
 * Checks a start and end date pair and returns RESULT_OK or the resource id of a message.
 */
package com.my.androidlib.utility;

import com.my.androidlib.R;

/**
 * 输入格式校验
 */
public final class VerifyFormat {

	/** 校验通过 */
	public static final int RESULT_OK = 0;

	private VerifyFormat() {

	}

	/**
	 * 校验起止日期（yyyy-MM-dd）：起始日期不得晚于结束日期，两者可相同
	 *
	 * @return RESULT_OK，或提示文字的字符串资源id
	 */
	public static int verifyDate(String startDate, String endDate) {
		long start = DateTimeUtil.stringTime2Long2(startDate);
		long end = DateTimeUtil.stringTime2Long2(endDate);
		// stringTime2Long2 gives 0 for text it cannot parse, so 0 marks a bad date; equal dates
		// pass.
		if (start == 0 || end == 0 || start > end) {
			return R.string.toast_date_err;
		}
		return RESULT_OK;
	}
}
