/*
 * Carries the generic type HashMap<String, Object> so fastjson can parse the video media reply
 * into a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class ShowCenterVideoMediaMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final ShowCenterVideoMediaCallback owner;

    ShowCenterVideoMediaMapTypeRef(ShowCenterVideoMediaCallback owner) {
        this.owner = owner;
    }
}
