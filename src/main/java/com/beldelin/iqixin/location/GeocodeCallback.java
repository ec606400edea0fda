package com.beldelin.iqixin.location;

import com.amap.api.services.core.LatLonPoint;

/**
 * Receives the coordinates that GeocodeHelper finds for an address.
 */
public interface GeocodeCallback
{
    void onLocated(LatLonPoint point);
}
