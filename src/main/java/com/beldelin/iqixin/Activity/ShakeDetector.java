/*
 * Detects shakes from accelerometer readings. It samples at most once every 70 ms and compares the
 * three-axis change with the previous sample. It calls the shake listener when the scaled speed
 * reaches 3000.
 */
package com.beldelin.iqixin.Activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * @description: 实现此接口用于检测手机处于何种状态
 */
public class ShakeDetector implements SensorEventListener {
	/**
	 * 检测的时间间隔,单位毫秒,相邻两次检测的时间间隔
	 */
	private static final int UPDATE_INTERVAL_TIME = 70;

	private float lastX;
	private float lastY;
	private float lastZ;

	/**
	 * 上一次检测的时间
	 */
	private long lastUpdate;
	/**
	 * 摇晃的监听
	 */
	private ShakeListener listener;

	@Override
	public void onSensorChanged(SensorEvent event) {
		long curTime = System.currentTimeMillis();
		// 每70ms检测一次，这样就不会太频繁了
		long intervalTime =  curTime- lastUpdate;
		// Events arriving sooner than 70 ms after the last accepted one are dropped, and the
		// stored values do not change.
		if (intervalTime >= UPDATE_INTERVAL_TIME) {
			lastUpdate = curTime;

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			float deltaX = x - lastX;
			float deltaY = y - lastY;
			float deltaZ = z - lastZ;

			// The sample is saved even when no shake fires, so the next delta is measured against
			// it.
			lastX = x;
			lastY = y;
			lastZ = z;

			// 当摇动的不够快，不响应
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
					* deltaZ)
					/ intervalTime * 10000;

			// For example, a change of magnitude 25 over 70 ms gives 25 / 70 × 10000 ≈ 3571, which
			// fires; a change of 20 gives about 2857, which does not.
			if (speed >= 3000 && this.listener != null) {
				this.listener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
