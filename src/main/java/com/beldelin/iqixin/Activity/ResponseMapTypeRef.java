/*
 * Supplies fastjson with the Map<String, Object> target type and holds a reference to its
 * AMapDataCallback owner.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class ResponseMapTypeRef extends TypeReference<Map<String, Object>> {
    final AMapDataCallback owner;

    ResponseMapTypeRef(AMapDataCallback owner) {
        this.owner = owner;
    }
}
