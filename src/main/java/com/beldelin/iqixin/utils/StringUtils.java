/*
 * Stateless string helpers for emptiness checks, character counting, and display text for
 * durations, counts and timestamp strings.
 */
package com.beldelin.iqixin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串的判空、计数和显示格式
 */
public final class StringUtils {

	/**
	 * null 或长度为 0 时为 true；只含空白的串不算空（见 isBlank）
	 */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * null、长度为 0 或只含空白字符时为 true
	 */
	public static boolean isBlank(CharSequence text) {
		if (text == null) {
			return true;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 字数：每个汉字、字母、数字和标点各算一个字，空白不计
	 */
	public static int countWords(String text) {
		if (text == null) {
			return 0;
		}
		int count = 0;
		for (int i = 0; i < text.length(); ) {
			// Steps by code point, so a character stored as two chars counts once.
			int cp = text.codePointAt(i);
			if (!Character.isWhitespace(cp)) {
				count++;
			}
			i += Character.charCount(cp);
		}
		return count;
	}

	/**
	 * 音视频时长（秒）的显示：不足一分钟为 8"，否则为 1'05"
	 */
	public static String formatDuration(long seconds) {
		if (seconds < 60) {
			return seconds + "\"";
		}
		long sec = seconds % 60;
		// For example, 65 seconds gives 65 / 60 = 1 and 65 % 60 = 5, padded to "05", which yields
		// 1'05".
		return seconds / 60 + "'" + (sec < 10 ? "0" : "") + sec + "\"";
	}

	/**
	 * 人数、次数的显示：一万以下原样，一万及以上为 1.2万
	 */
	public static String formatCount(long count) {
		if (count < 10000) {
			return String.valueOf(count);
		}
		// One decimal is kept by truncation: 12345 / 1000 = 12 gives "1.2万", and 20000 gives 20,
		// shown as "2万" with no ".0".
		long tenth = count / 1000;
		return tenth % 10 == 0 ? tenth / 10 + "万" : tenth / 10 + "." + tenth % 10 + "万";
	}

	/**
	 * 文本形式的日期：纯数字按秒级时间戳显示为 yyyy-MM-dd，其它文本原样返回
	 */
	public static String formatDate(String date) {
		// Nine or more digits count as a timestamp; shorter numbers and any other text, null
		// included, are returned unchanged.
		if (isBlank(date) || !date.trim().matches("\\d{9,}")) {
			return date;
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(date.trim()) * 1000));
	}

	/**
	 * 微信请求的 transaction：类型加当前毫秒数，每次请求不同
	 */
	public static String buildTransaction(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
