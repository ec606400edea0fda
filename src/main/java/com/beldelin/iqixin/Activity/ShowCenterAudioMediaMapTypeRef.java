/*
 * Carries the generic type HashMap<String, Object> so fastjson can parse the audio media reply
 * into a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class ShowCenterAudioMediaMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final ShowCenterAudioMediaCallback owner;

    ShowCenterAudioMediaMapTypeRef(ShowCenterAudioMediaCallback owner) {
        this.owner = owner;
    }
}
