/*
 * Matches trimmed text against one case-insensitive pattern: a listed scheme and ://, then no
 * whitespace; null gives false.
 */
package com.beldelin.iqixin.utils;

import java.util.regex.Pattern;

/**
 * 用正则判断文本的类型
 */
public final class RegexUtils {

	private static final Pattern URL = Pattern.compile("^(https?|rtsp|rtmp|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

	/**
	 * 网络地址（http、https、rtsp、rtmp、ftp）时为 true，本地路径为 false
	 */
	public static boolean checkURL(String text) {
		return text != null && URL.matcher(text.trim()).matches();
	}
}
