package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Gives fastjson the Map<String, Object> target type for CompanyDocListCallback replies, holding a
 * reference to that callback.
 */
class CompanyDocListTypeRef extends TypeReference<Map<String, Object>> {
    final CompanyDocListCallback owner;

    CompanyDocListTypeRef(CompanyDocListCallback owner) {
        super();
        this.owner = owner;
    }
}
