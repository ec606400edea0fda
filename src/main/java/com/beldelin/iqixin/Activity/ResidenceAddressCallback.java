/*
 * Writes an address reported by the location lookup into ContactModeActivity's locationText,
 * reaching the activity through its UserInfoLoadCallback2 owner.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.location.LocationCallback2;

class ResidenceAddressCallback implements LocationCallback2 {
	final UserInfoLoadCallback2 owner;
	ResidenceAddressCallback(UserInfoLoadCallback2 owner){
		this.owner = owner;
	}
	@Override
	public void onLocated(String address) {
			owner.activity.locationText . setText(address);
	}
}
