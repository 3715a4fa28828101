/*
 * Compares dotted version strings segment by segment and returns -1, 0 or 1. getValue parses one
 * segment from a start index and reports where it stopped, so the comparison loop can resume one
 * character later. getInstance stores the application context in a static field and returns the
 * shared instance.
 */
package com.my.androidlib.utility;

import android.content.Context;

public class VersionManagementUtil {

	private static final String TAG = "VersionManagementUtil";

	/**
	 * 上下文
	 */
	private static Context mContext;
	/**
	 * 单例
	 */
	private static final VersionManagementUtil INSTANCE = new VersionManagementUtil();

	/**
	 * 比较版本大小 (-1,小于; 0,等于; 1,大于)
	 *
	 * @return 返回正负1比较结果; 当版本相同或无法比较时返回0;
	 */
	public static int VersionComparison(String version1, String version2) {
		if (StrUtil.isNull(version1) || StrUtil.isNull(version2)) {
			return 0; // 如果无法比较, 当成相等处理
		}

		// Each index moves past the dot that ends its segment, so it can reach length + 1 after
		// the last segment; the checks after the loop therefore use >=.
		int index1 = 0;
		int index2 = 0;
		int[] version1int = new int[2];
		int[] version2int = new int[2];

		while (index1 < version1.length() && index2 < version2.length()) {
			// 取一节版本号并转成数字
			try {
				version1int = VersionManagementUtil.getValue(version1, index1);
				version2int = VersionManagementUtil.getValue(version2, index2);
			} catch (NumberFormatException e) {
				// An empty segment, as in "1..2", or a non-digit character makes parseInt throw,
				// so such strings compare as equal.
				return 0; // 如果无法比较, 当成相等处理
			}

			if (version1int[0] < version2int[0]) {
				return -1;
			} else if (version1int[0] > version2int[0]) {
				return 1;
			} else {
				index1 = version1int[1] + 1;
				index2 = version2int[1] + 1;
			}
		}

		// Example: "1.2" against "1.2.0" matches 1 and 2, leaving only the second string
		// unfinished, so it counts as larger and the result is -1.
		if (index1 >= version1.length() && index2 >= version2.length()) {
			return 0; // 两个都比完才返回0
		} else if (index1 < version1.length()) {
			return 1; // n2比完n1没比完, 则n1大
		} else {
			return -1; // n1比完n2没比完, 则n2大
		}
	}

	public static VersionManagementUtil getInstance(Context context) {
		mContext = context.getApplicationContext();
		return INSTANCE;
	}

	/**
	 * 从index开始取一节版本号, 返回 {数值, 结束位置}
	 */
	public static int[] getValue(String version, int index) {
		int value[] = new int[2];
		StringBuilder n1v = new StringBuilder();
		while (index < version.length() && version.charAt(index) != '.') {
			n1v.append(version.charAt(index));
			index++;
		}
		value[0] = Integer.parseInt(n1v.toString());
		value[1] = index;
		return value;
	}

}
