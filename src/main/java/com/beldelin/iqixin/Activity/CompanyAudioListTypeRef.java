package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Gives fastjson the Map<String, Object> target type for CompanyAudioListCallback replies, holding
 * a reference to that callback.
 */
class CompanyAudioListTypeRef extends TypeReference<Map<String, Object>> {
    final CompanyAudioListCallback owner;

    CompanyAudioListTypeRef(CompanyAudioListCallback owner) {
        super();
        this.owner = owner;
    }
}
