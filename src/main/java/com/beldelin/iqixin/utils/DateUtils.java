/*
 * Turns timestamps counted in seconds into display text: fixed patterns go through one shared
 * helper, and the relative form for lists picks the first case that matches, from newest to
 * oldest.
 */
package com.beldelin.iqixin.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间的显示。服务端和本地记录的时间都是秒（System.currentTimeMillis() / 1000）。
 */
public final class DateUtils {

	private static String format(String pattern, long seconds) {
		// The input is in seconds, so it is scaled to milliseconds; a new formatter is built on
		// each call and formats in the device's default time zone.
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
	}

	/**
	 * 日期：yyyy-MM-dd
	 */
	public static String formatDate(long seconds) {
		return format("yyyy-MM-dd", seconds);
	}

	/**
	 * 日期和时间：yyyy-MM-dd HH:mm:ss，与 StoragePaths.DATE_FORMAT 相同，可以解析回来
	 */
	public static String formatDateTime(long seconds) {
		return format("yyyy-MM-dd HH:mm:ss", seconds);
	}

	/**
	 * 到分钟的时间：yyyy-MM-dd HH:mm
	 */
	public static String formatTime(long seconds) {
		return format("yyyy-MM-dd HH:mm", seconds);
	}

	/**
	 * 列表里的相对时间：刚刚、N分钟前、今天 HH:mm、昨天 HH:mm，同一年内 MM-dd HH:mm，更早为 yyyy-MM-dd
	 */
	public static String formatFriendlyTime(long seconds) {
		long now = System.currentTimeMillis() / 1000;
		long diff = now - seconds;
		// A negative difference, meaning a time in the future, skips both relative cases and falls
		// through to the calendar checks.
		if (diff >= 0 && diff < 60) {
			return "刚刚";
		}
		if (diff >= 60 && diff < 3600) {
			// For example, 150 seconds ago gives 150 / 60 = 2, so the text is "2分钟前".
			return diff / 60 + "分钟前";
		}
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		// Local midnight of today, in seconds. Today's window runs 24 hours from it, and
		// yesterday's covers the 24 hours before it.
		long todayStart = today.getTimeInMillis() / 1000;
		if (seconds >= todayStart && seconds < todayStart + 24 * 3600) {
			return "今天 " + format("HH:mm", seconds);
		}
		if (seconds >= todayStart - 24 * 3600 && seconds < todayStart) {
			return "昨天 " + format("HH:mm", seconds);
		}
		// Compares the two four-digit years as text; anything from an earlier year falls through
		// to the date alone.
		if (format("yyyy", seconds).equals(format("yyyy", now))) {
			return format("MM-dd HH:mm", seconds);
		}
		return formatDate(seconds);
	}

	public static long getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 出生年份（文本）到今年的周岁数，年份不是数字时返回空串
	 */
	public static String getAge(String birthYear) {
		try {
			long year = Long.parseLong(birthYear.trim());
			// The age is the difference of calendar years only, so birthdays are not considered.
			// Zero or negative years give the empty string, and so does null, whose trim throws
			// inside the try.
			return year <= 0 ? "" : String.valueOf(getCurrentYear() - year);
		} catch (Exception e) {
			return "";
		}
	}
}
