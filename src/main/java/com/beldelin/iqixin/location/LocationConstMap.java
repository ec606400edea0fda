package com.beldelin.iqixin.location;

import java.util.HashMap;

/**
 * Fixed name-to-code table of four cities, used as LocationBase.locationMap. LocationListener
 * searches it for the city name when no province code matched.
 */
class LocationConstMap extends HashMap<String, Integer>
{
    final LocationBase owner;

    LocationConstMap(LocationBase owner)
    {
        this.owner = owner;
        put("北京", 20200);
        put("上海", 22500);
        put("天津", 22800);
        put("重庆", 20300);
    }
}
