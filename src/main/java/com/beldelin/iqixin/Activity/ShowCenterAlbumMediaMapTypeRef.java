/*
 * Carries the generic type HashMap<String, Object> so fastjson can parse the album media reply
 * into a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class ShowCenterAlbumMediaMapTypeRef extends TypeReference<HashMap<String, Object>> {
    final ShowCenterAlbumMediaCallback owner;

    ShowCenterAlbumMediaMapTypeRef(ShowCenterAlbumMediaCallback owner) {
        this.owner = owner;
    }
}
