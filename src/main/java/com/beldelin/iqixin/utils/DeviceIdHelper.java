/*
 * Builds one UUID per process. The constructor fills a static field under a class lock: it reads
 * the saved value first, otherwise derives one from ANDROID_ID or makes a random one, then saves
 * it. getDeviceId only reads the field, so it returns null until a constructor has run.
 */
package com.beldelin.iqixin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 本机的设备号：第一次由 ANDROID_ID 得出（没有或是那个许多设备共用的值时随机生成），之后从偏好里读，重装前不变
 */
public class DeviceIdHelper {

	private static final String PREFS_FILE = "device_id.xml";
	private static final String PREFS_DEVICE_ID = "device_id";
	/** 一批设备共用的 ANDROID_ID，不能区分设备 */
	private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

	private static UUID uuid;

	public DeviceIdHelper(Context context) {
		synchronized (DeviceIdHelper.class) {
			if (uuid != null) {
				return;
			}
			SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
			String saved = prefs.getString(PREFS_DEVICE_ID, null);
			if (saved != null) {
				uuid = UUID.fromString(saved);
				return;
			}
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null && !SHARED_ANDROID_ID.equals(androidId)) {
				// A name-based UUID, so the same ANDROID_ID always yields the same value.
				uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
			} else {
				uuid = UUID.randomUUID();
			}
			// commit() writes synchronously, so the value is stored before the lock is released.
			prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
		}
	}

	public UUID getDeviceId() {
		return uuid;
	}
}
