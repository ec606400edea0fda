/*
 * Fastjson TypeReference that captures Map<String, Object>, so a parse keeps the generic key and
 * value types at runtime.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class MapTypeReference3 extends TypeReference<Map<String, Object>> {
    final MarkerJobLoadCallback owner;

    MapTypeReference3(MarkerJobLoadCallback callback) {
        this.owner = callback;
    }
}
