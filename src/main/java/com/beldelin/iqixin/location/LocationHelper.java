/*
 * Requests AMap location updates on construction and turns the first non-null fix into a place
 * string of province, city and district as mode selects, passes it to the callback, then stops
 * updates. A posted LocationTimeoutTask stops updates after 12 seconds if lastLocation is still
 * null. setCallback must follow construction before any fix is delivered.
 */
package com.beldelin.iqixin.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * 定位帮助类
 */
public class LocationHelper implements AMapLocationListener {

	private LocationCallback2 callback;
	private Context context;
	/**
	 * 0：显示省（省为空时显示市） 1：显示 省 市 2及其他：显示 省 市 区
	 */
	private int mode = 2;
	private LocationManagerProxy locationManager = null;
	/**
	 * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
	 * this helper.
	 */
	private Handler handler = new Handler();
	/**
	 * Package-private so LocationTimeoutTask can see whether any fix arrived.
	 */
	AMapLocation lastLocation;

	public LocationHelper(Context context) {
		startLocation(context);
	}

	public LocationHelper(Context context, int mode) {
		this.setMode(mode);
		startLocation(context);
	}

	/**
	 * 销毁定位
	 */
	final void stopLocation() {
		// The null check lets this run when updates were already stopped, and clearing the field
		// makes later calls do nothing.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	private void startLocation(Context context) {
		this.context = context;
		locationManager = LocationManagerProxy.getInstance(context);
		locationManager.requestLocationUpdates("lbs", 2000L, 10.0F, this);
		// 12 秒后没有定位成功 , 停止定位
		handler.postDelayed(new LocationTimeoutTask(this), 12000L);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setCallback(LocationCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	/**
	 * 定位监听 监听到位置信息后会回调这个函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Stays empty when the fix is null, and the callback still receives that empty string
		// while updates continue.
		String result = "";
		if (amapLocation != null) {
			lastLocation = amapLocation;
			// 获取纬度
			Double geoLat = amapLocation.getLatitude();
			// 获取经度
			Double geoLng = amapLocation.getLongitude();
			// 获取城市编码
			String cityCode = "";
			// 获取位置描述
			String desc = "";
			Bundle locBundle = amapLocation.getExtras();
			if (locBundle != null) {
				cityCode = locBundle.getString("citycode");
				desc = locBundle.getString("desc");
			}
			// 获取精度信息
			float accuracy = amapLocation.getAccuracy();

			String str = "定位成功:(" + geoLng + "," + geoLat + ")" + "\n精    度    :" + accuracy + "米" + "\n定位方式:" + amapLocation.getProvider() + "\n定位时间:" + amapLocation.getTime()
					+ "\n城市编码:" + cityCode + "\n位置描述:" + desc + "\n省:" + amapLocation.getProvince() + "\n市:" + amapLocation.getCity() + "\n区(县):" + amapLocation.getDistrict() + "\n区域编码:"
					+ amapLocation.getAdCode();

			Logger.info("BELDELIN", "定位成功：" + str);

			String province = amapLocation.getProvince();// 省份
			String city = amapLocation.getCity();
			String district = amapLocation.getDistrict();// 区县
			// Null parts become empty strings so the joins below never print the word null.
			province = province == null ? "" : province;
			city = city == null ? "" : city;
			district = district == null ? "" : district;

			// For province Zhejiang, city Hangzhou, district Xihu: mode 0 gives Zhejiang, mode 1
			// gives Zhejiang Hangzhou, and any other mode joins all three with spaces; mode 0
			// falls back to the city only when the province is empty.
			if (mode == 0) {
				result = province;
				if (StringUtils.isEmpty(result)) {
					result = city;
				}
			} else if (mode == 1) {
				result = province + " " + city;
			} else if (mode == 2) {
				result = province + " " + city + " " + district;
			} else {
				result = province + " " + city + " " + district;
			}
			stopLocation();
		} else {
			Logger.info("BELDELIN", "定位失败");
		}
		callback.onLocated(result);
	}
}
