// Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap Search SDK.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    /**
     * Kept, but no getGeocodeQuery, unlike the SDK.
     */
    private final GeocodeQuery query;
    private final List<GeocodeAddress> addresses;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
