/*
 * Carries the generic type HashMap<String, Object> so fastjson can parse the block list reply into
 * a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class ShieldListMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final ShieldListCallback owner;

    ShieldListMapTypeRef(ShieldListCallback owner) {
        this.owner = owner;
    }
}
