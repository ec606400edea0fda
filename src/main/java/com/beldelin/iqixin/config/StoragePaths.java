/*
 * Computes the app's storage paths once, when the class loads. A root is chosen from the external
 * storage state, then fixed folders are built under it; the class also holds a shared timestamp
 * formatter.
 */
package com.beldelin.iqixin.config;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.text.SimpleDateFormat;

public class StoragePaths {
	@SuppressLint("SimpleDateFormat")
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final String SD_ROOT;
	public static final String APP_DIR;
	public static final String TEMP_DIR;
	public static final String TEMP_PHOTO;
	public static final String CAMERA_DIR;
	/** Chat pictures prepared for sending (the computer, phone and thumbnail sizes). */
	public static final String PICTURE_DIR;
	
	static {
		// This check runs only at class load, so mounting or unmounting storage later leaves every
		// path unchanged. With root /sdcard, TEMP_PHOTO becomes /sdcard/BeldeLin/temp/temp.jpg.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			SD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			SD_ROOT = "/data/data/com.beldelin.iqixin.Activity";
		}
		APP_DIR = SD_ROOT + "/BeldeLin";
		TEMP_DIR = SD_ROOT + "/BeldeLin/temp";
		TEMP_PHOTO = SD_ROOT + "/BeldeLin/temp" + "/temp.jpg";
		CAMERA_DIR = SD_ROOT + "/DCIM/Camera";
		PICTURE_DIR = SD_ROOT + "/BeldeLin/picture";
	}
}
