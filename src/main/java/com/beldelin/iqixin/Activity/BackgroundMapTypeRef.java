/*
 * Supplies fastjson with the Map<String, Object> target type for BackgroundLoadCallback's parse;
 * TypeReference reads it from this subclass's generic superclass.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class BackgroundMapTypeRef extends TypeReference<Map<String, Object>> {
    final BackgroundLoadCallback callback;

    BackgroundMapTypeRef(BackgroundLoadCallback callback) {
        this.callback = callback;
    }
}
