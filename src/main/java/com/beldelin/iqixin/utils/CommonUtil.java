/*
 * Thin wrappers that read a string resource through the given context and show a short toast.
 */
package com.beldelin.iqixin.utils;

import android.content.Context;
import android.widget.Toast;

public final class CommonUtil {

	/**
	 * 应用的字符串资源
	 */
	public static String getAppText(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
