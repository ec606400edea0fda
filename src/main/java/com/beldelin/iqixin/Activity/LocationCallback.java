/*
 * Passes a located place name to the personal-info screen by writing it into the activity's
 * location text, reached through the owning load callback.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.location.LocationCallback2;

class LocationCallback implements LocationCallback2 {
    final PersonalInfoLoadCallback callback;

    LocationCallback(PersonalInfoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocated(String location) {
        callback.activity.locationText.setText(location);
    }
}
