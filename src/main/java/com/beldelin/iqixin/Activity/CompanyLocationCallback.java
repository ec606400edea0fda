/*
 * Receives a geocoding result, converts the AMap LatLonPoint into the activity's position, shows
 * it through showLocation and closes the progress dialog.
 */
package com.beldelin.iqixin.Activity;

import com.amap.api.services.core.LatLonPoint;
import com.beldelin.iqixin.location.CoordinateUtils;
import com.beldelin.iqixin.location.GeocodeCallback;

class CompanyLocationCallback implements GeocodeCallback {
	final CompanyLocationActivity activity;

	CompanyLocationCallback(CompanyLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocated(LatLonPoint latLonPoint) {
		// A null point leaves the position unchanged and the progress dialog open.
		if (latLonPoint != null) {
			this.activity.position = CoordinateUtils.toLatLng(latLonPoint);
			this.activity.showLocation(this.activity.position);
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
		}
	}

}
