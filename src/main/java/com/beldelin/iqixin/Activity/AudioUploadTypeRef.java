/*
 * Subclass that lets fastjson read the generic type HashMap<String, Object>; AudioUploadCallback2
 * passes a new one per reply.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

/**
 * @noinspection rawtypes
 */
class AudioUploadTypeRef extends TypeReference<HashMap<String, Object>> {
    final AudioUploadCallback2 callback;

    AudioUploadTypeRef(AudioUploadCallback2 callback) {
        this.callback = callback;
    }
}
