// Stand-in for com.amap.api.services.geocoder.GeocodeSearch of the AMap Search SDK (AMap's geocoding server).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceTable;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocodes against the stand-in place table instead of AMap's server. As the SDK does, the search
 * runs apart from the caller and the result reaches the listener set at that time on the main
 * thread, with result code 0 (success; an address naming no known place gives an empty list).
 */
public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int resultCode);

        void onRegeocodeSearched(RegeocodeResult result, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
                for (PlaceTable.Place place : PlaceTable.geocode(query.getLocationName(), query.getCity())) {
                    addresses.add(new GeocodeAddress(place.formatAddress(),
                            new LatLonPoint(place.latitude, place.longitude)));
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), 0);
                }
            }
        });
    }
}
