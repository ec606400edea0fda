/*
 * Carries the generic type HashMap<String, Object> so fastjson can parse the document media reply
 * into a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class ShowCenterDocMediaMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final ShowCenterDocMediaCallback owner;

    ShowCenterDocMediaMapTypeRef(ShowCenterDocMediaCallback owner) {
        this.owner = owner;
    }
}
