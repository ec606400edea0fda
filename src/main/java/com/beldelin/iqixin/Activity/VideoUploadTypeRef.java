/*
 * Subclass that lets fastjson read the generic type HashMap<String, Object>; VideoUploadCallback2
 * creates one for each reply.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

/**
 * @noinspection rawtypes
 */
class VideoUploadTypeRef extends TypeReference<HashMap<String, Object>> {
    final VideoUploadCallback2 callback;

    VideoUploadTypeRef(VideoUploadCallback2 callback) {
        this.callback = callback;
    }
}
