package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Gives fastjson the Map<String, Object> target type for CompanyAudio2TypeListCallbackA replies
 * and keeps a reference to that callback.
 */
class CompanyAudio2TypeListTypeRefA extends TypeReference<Map<String, Object>> {
    final CompanyAudio2TypeListCallbackA owner;

    CompanyAudio2TypeListTypeRefA(CompanyAudio2TypeListCallbackA owner) {
        super();
        this.owner = owner;
    }
}
