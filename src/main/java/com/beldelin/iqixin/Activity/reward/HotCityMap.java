/*
 * Fixed table of twelve hot cities, keyed by location code. LinkedHashMap keeps insertion order,
 * so the first entry put here heads the hot-city list.
 */
package com.beldelin.iqixin.Activity.reward;

import java.util.LinkedHashMap;

class HotCityMap extends LinkedHashMap<Integer,String> {
    final LocationFragment owner;

    HotCityMap(LocationFragment locationFragment) {

        this.owner = locationFragment;
        put(20200, "北京");
        put(22500, "上海");
        put(20603, "广州");
        put(20614, "深圳");
        put(22800, "天津");
        put(21308, "武汉");
        put(23300, "杭州");
        put(21803, "大连");
        put(21603, "南京");
        put(20300, "重庆");
        put(22602, "成都");
        put(22406, "西安");
    }
}
