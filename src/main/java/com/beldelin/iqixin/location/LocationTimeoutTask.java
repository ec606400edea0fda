/*
 * Runs once after the 12-second delay and stops the helper's updates only if no fix has been
 * recorded; it never calls the callback.
 */
package com.beldelin.iqixin.location;

import com.beldelin.iqixin.utils.Logger;

class LocationTimeoutTask implements Runnable {
	final LocationHelper locationHelper;

	LocationTimeoutTask(LocationHelper locationHelper) {
		this.locationHelper = locationHelper;
	}

	@Override
	public void run() {
		if (locationHelper.lastLocation == null) {
			Logger.info("BELDELIN", "RenJieLocation========>12秒内还没有定位成功，停止定位");
			locationHelper.stopLocation();
		}
	}
}
