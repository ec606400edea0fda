/*
 * Subclass that lets fastjson read the visitor reply as a Map<String, Object>; VisitTrackCallback
 * creates one for each reply.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * @noinspection rawtypes
 */
class VisitTrackTypeRef extends TypeReference<Map<String, Object>> {
    final VisitTrackCallback callback;

    VisitTrackTypeRef(VisitTrackCallback callback) {
        this.callback = callback;
    }
}
