/*
 * A fastjson TypeReference that captures the generic type Map<String, Object> so parsing can yield
 * that map type; it also keeps a BeldeLinJni reference.
 */
package com.beldelin.iqixin.jni;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class MapTypeReference extends TypeReference<Map<String, Object>> {
    final BeldeLinJni jni;

    MapTypeReference(BeldeLinJni beldeLinJni) {
        jni = beldeLinJni;
    }
}
