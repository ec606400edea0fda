// Stand-in for com.amap.api.services.geocoder.RegeocodeResult of the AMap Search SDK (the app only names the type).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
