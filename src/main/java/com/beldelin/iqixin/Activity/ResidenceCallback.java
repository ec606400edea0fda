/*
 * Receives a located place name for UserInfoLoadCallback and shows it in BasicInfoActivity's
 * locationView; userInfo itself is not changed here.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.location.LocationCallback2;

class ResidenceCallback implements LocationCallback2 {
    final UserInfoLoadCallback callback;

    ResidenceCallback(UserInfoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocated(String location) {
        callback.activity.locationView.setText(location);
    }
}
