/*
 * Carries the generic type HashMap<String, Object>, so fastjson can parse the media type list
 * reply into a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class MediaTypeListMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final MediaTypeListCallback owner;

    MediaTypeListMapTypeRef(MediaTypeListCallback owner) {
        this.owner = owner;
    }
}
