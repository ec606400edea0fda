// Stand-in data for the AMap SDKs: the small place table that the location and geocoding stand-ins answer from.
package com.amap.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A few places with the names, codes and centre coordinates the AMap servers report for them. The
 * names match the constants.db location data, so the app's code tables find them.
 */
public final class PlaceTable {

    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        public final String adCode;
        public final String cityCode;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String district, String adCode, String cityCode,
              double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The address text AMap gives for the place, e.g. 广东省深圳市南山区; a municipality is named once. */
        public String formatAddress() {
            return (province.equals(city) ? province : province + city) + district;
        }
    }

    public static final List<Place> PLACES = new ArrayList<Place>();

    static {
        PLACES.add(new Place("广东省", "深圳市", "南山区", "440305", "0755", 22.531221, 113.930413));
        PLACES.add(new Place("广东省", "深圳市", "福田区", "440304", "0755", 22.541009, 114.050960));
        PLACES.add(new Place("北京市", "北京市", "海淀区", "110108", "010", 39.959912, 116.298056));
        PLACES.add(new Place("北京市", "北京市", "朝阳区", "110105", "010", 39.921489, 116.486409));
        PLACES.add(new Place("上海市", "上海市", "浦东新区", "310115", "021", 31.221517, 121.544379));
        PLACES.add(new Place("广东省", "广州市", "天河区", "440106", "020", 23.124680, 113.361200));
        PLACES.add(new Place("浙江省", "杭州市", "西湖区", "330106", "0571", 30.272934, 120.147376));
        PLACES.add(new Place("湖北省", "武汉市", "洪山区", "420111", "027", 30.504259, 114.400718));
    }

    private PlaceTable() {
    }

    /** The place whose centre is nearest to the point (the district the point lies in, for this table). */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double dLat = place.latitude - latitude;
            double dLng = (place.longitude - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    /**
     * The places an address names, most precise first: a place named down to its district comes
     * before one matched by city or province only. The city, when given, restricts the search to
     * places of that city (by name, city code or ad code), as the geocoding server does.
     */
    public static List<Place> geocode(String address, String city) {
        List<Place> found = new ArrayList<Place>();
        if (address == null) {
            return found;
        }
        for (int level = 3; level >= 1; level--) {
            for (Place place : PLACES) {
                if (city != null && city.length() > 0 && !shortName(place.city).equals(shortName(city))
                        && !place.cityCode.equals(city) && !place.adCode.equals(city)) {
                    continue;
                }
                if (matchLevel(place, address) == level && !containsArea(found, place, level)) {
                    found.add(place);
                }
            }
            if (!found.isEmpty()) {
                break;
            }
        }
        return found;
    }

    private static int matchLevel(Place place, String address) {
        if (address.contains(place.district)) {
            return 3;
        }
        if (address.contains(shortName(place.city))) {
            return 2;
        }
        if (address.contains(shortName(place.province))) {
            return 1;
        }
        return 0;
    }

    /** A city or province named alone is answered once, at the first of its places. */
    private static boolean containsArea(List<Place> found, Place place, int level) {
        for (Place other : found) {
            if (level == 2 && other.city.equals(place.city) || level == 1 && other.province.equals(place.province)) {
                return true;
            }
        }
        return false;
    }

    private static String shortName(String name) {
        return name.replaceAll("[省市]$", "");
    }
}
