// Stand-in for com.amap.api.services.geocoder.GeocodeQuery of the AMap Search SDK.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    /** city: a city name, city code or ad code to search in; empty for the whole country. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
