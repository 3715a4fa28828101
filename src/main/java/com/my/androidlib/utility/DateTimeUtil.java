/*
 * Formats, shifts and parses dates with SimpleDateFormat and Calendar. Date arithmetic goes
 * through addToDate, which moves a Calendar by one field and formats it. Server strings go through
 * parseDigits, which strips non-digits and picks a pattern by how many digits are left; callers
 * return the raw text when parsing fails. Parse failures become "", the raw text or 0 rather than
 * exceptions.
 */
package com.my.androidlib.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 * LongDate：yyyyMMdd（接口及日期选择器使用）；Long_Date：yyyy-MM-dd（界面显示使用）
 */
public final class DateTimeUtil {

	private static final String FORMAT_LONG_DATE = "yyyyMMdd";

	private static final String FORMAT_LONG__DATE = "yyyy-MM-dd";

	private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	private DateTimeUtil() {

	}

	/** 当前时间按pattern格式化 */
	public static String getNowDateTimeStr(String pattern) {
		return getDateTimeStr(new Date(), pattern);
	}

	public static String getDateTimeStr(Date d, String pattern) {
		// A new SimpleDateFormat is made on each call instead of sharing one, because the class is
		// not thread-safe.
		return new SimpleDateFormat(pattern).format(d);
	}

	/** 格式为yyyy-MM-dd HH:mm:ss */
	public static String getCalendarStr(Calendar c) {
		return getCalendarStr(c, FORMAT_DATE_TIME);
	}

	public static String getCalendarStr(Calendar c, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Uses the Calendar's own time zone, so a Calendar set to another zone prints its own
		// local fields, not the device's.
		format.setTimeZone(c.getTimeZone());
		return format.format(c.getTime());
	}

	/**
	 * 某月的天数
	 *
	 * @param month 月份，1-12
	 */
	public static int getDaysOfMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		// clear() drops the current time, and day 1 keeps the date valid before the month's
		// maximum is read: month 2 sets index 1, which gives 29 in a leap year.
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** from之前days天的日期，yyyy-MM-dd */
	public static String beforeDays(Date from, int days) {
		return addToDate(from, Calendar.DAY_OF_MONTH, -days, FORMAT_LONG__DATE);
	}

	/** from之前months个月的日期，yyyy-MM-dd */
	public static String beforeMonths(Date from, int months) {
		return addToDate(from, Calendar.MONTH, -months, FORMAT_LONG__DATE);
	}

	/** 今天之前days天的日期，yyyyMMdd */
	public static String getLastDate(int days) {
		return getLastDate(days, FORMAT_LONG_DATE);
	}

	public static String getLastDate(int days, String pattern) {
		return addToDate(new Date(), Calendar.DAY_OF_MONTH, -days, pattern);
	}

	/** 今天之后days天的日期，yyyyMMdd */
	public static String getFetureDate(int days) {
		return addToDate(new Date(), Calendar.DAY_OF_MONTH, days, FORMAT_LONG_DATE);
	}

	private static String addToDate(Date from, int field, int amount, String pattern) {
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		// Calendar.add carries into larger fields and clamps the day: going back one month from
		// the 31st lands on the 30th when that month has 30 days.
		c.add(field, amount);
		return getCalendarStr(c, pattern);
	}

	/** yyyyMMdd（或以其开头的串）转yyyy-MM-dd，其他值原样返回，null返回"" */
	public static String longDate2Long_Date(String s) {
		if (s == null) {
			return "";
		}
		// The length check runs first, so substring(0, 8) cannot go out of range; "12345678xx"
		// becomes "1234-56-78".
		if (s.length() < 8 || !StrUtil.isDigit(s.substring(0, 8))) {
			return s;
		}
		return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
	}

	/** yyyy-MM-dd转yyyyMMdd，null返回"" */
	public static String long_Date2LongDate(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("-", "");
	}

	/** yyyy-MM-dd转“yyyy年MM月dd日”，其他值原样返回，null返回"" */
	public static String Long_DateToCHDate(String s) {
		if (s == null) {
			return "";
		}
		String[] parts = s.split("-");
		// Anything that does not split into exactly three parts, such as text with no dashes,
		// comes back unchanged.
		if (parts.length != 3) {
			return s;
		}
		return parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
	}

	/**
	 * 服务器时间串（yyyyMMdd、yyyyMMddHHmm、yyyyMMddHHmmss，可带分隔符）转显示格式：
	 * yyyy-MM-dd、yyyy-MM-dd HH:mm、yyyy-MM-dd HH:mm:ss；无法识别时原样返回，null返回""
	 */
	public static String dateTime2Str(String raw) {
		String digits = raw == null ? "" : raw.replaceAll("\\D", "");
		String pattern;
		// The pattern is chosen only by digit count; any count other than 8, 12 or 14 and more
		// fails in parseDigits, and the raw text comes back.
		if (digits.length() >= 14) {
			pattern = FORMAT_DATE_TIME;
		} else if (digits.length() == 12) {
			pattern = "yyyy-MM-dd HH:mm";
		} else {
			pattern = FORMAT_LONG__DATE;
		}
		return dateTime2Str2(raw, pattern);
	}

	/** 服务器时间串（同dateTime2Str）按pattern格式化；无法识别时原样返回，null返回"" */
	public static String dateTime2Str2(String raw, String pattern) {
		Date d = parseDigits(raw);
		if (d == null) {
			return raw == null ? "" : raw;
		}
		return getDateTimeStr(d, pattern);
	}

	/** 服务器时间串（同dateTime2Str）只取日期，yyyy-MM-dd */
	public static String dateTimeStr2Str2(String raw) {
		return dateTime2Str2(raw, FORMAT_LONG__DATE);
	}

	/** 按数字位数解析：8位日期、12位到分、14位（及以上取前14位）到秒 */
	private static Date parseDigits(String raw) {
		if (raw == null) {
			return null;
		}
		String digits = raw.replaceAll("\\D", "");
		String pattern;
		if (digits.length() >= 14) {
			// Digits past the fourteenth, such as milliseconds, are dropped before parsing.
			digits = digits.substring(0, 14);
			pattern = "yyyyMMddHHmmss";
		} else if (digits.length() == 12) {
			pattern = "yyyyMMddHHmm";
		} else if (digits.length() == 8) {
			pattern = FORMAT_LONG_DATE;
		} else {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
		// the next year.
		format.setLenient(false);
		try {
			return format.parse(digits);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 比较两个日期
	 *
	 * @return 1：d1晚于d2，-1：d1早于d2，0：相同或无法解析
	 */
	public static int compare_date2(String d1, String d2, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			// A null or unparsable input throws into the catch, so a failure reads as equal.
			long t1 = format.parse(d1).getTime();
			long t2 = format.parse(d2).getTime();
			return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
		} catch (Exception e) {
			return 0;
		}
	}

	/** yyyy-MM-dd转毫秒数，无法解析时返回0 */
	public static long stringTime2Long2(String date) {
		try {
			return new SimpleDateFormat(FORMAT_LONG__DATE).parse(date).getTime();
		} catch (Exception e) {
			return 0;
		}
	}
}
