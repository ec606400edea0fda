/*
 * Checks form input against two anchored patterns after trimming surrounding whitespace, and null
 * gives false. An email needs at least one dot-separated part after the @.
 */
package com.beldelin.iqixin.utils;

import java.util.regex.Pattern;

/**
 * 表单输入的格式校验：手机号、邮箱
 */
public final class FileUtils2 {

	/** 中国大陆手机号：1 开头的 11 位数字，第二位 3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isMobileNumber(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}
}
