/*
 * Shows a long toast once location finishes, made of a fixed prefix followed by the location
 * string passed to onLocated.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.location.LocationCallback2;

class AuctionLocationListener implements LocationCallback2
{
    final AuctionActivity activity;
    
    AuctionLocationListener(AuctionActivity activity1)
    {
        activity = activity1;
    }

    public void onLocated(String s)
    {
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder("\u5B9A\u4F4D\u5B8C\u6210\uFF0C\u5730\u70B9\u662F")).append(s).toString(), Toast.LENGTH_LONG).show();
    }
}
