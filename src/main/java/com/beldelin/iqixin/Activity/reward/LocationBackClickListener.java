/*
 * Click handler that sends the click to the location screen's onBackPressed, so it acts like the
 * system back key.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class LocationBackClickListener implements View.OnClickListener {
    final SelectLoaction location;

    LocationBackClickListener(SelectLoaction location) {
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        location.onBackPressed();
    }
}
