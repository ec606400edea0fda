package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Gives fastjson the Map<String, Object> target type for CompanyAudio2TypeListCallbackB replies
 * and keeps a reference to that callback.
 */
class CompanyAudio2TypeListTypeRefB extends TypeReference<Map<String, Object>> {
    final CompanyAudio2TypeListCallbackB owner;

    CompanyAudio2TypeListTypeRefB(CompanyAudio2TypeListCallbackB owner) {
        super();
        this.owner = owner;
    }
}
