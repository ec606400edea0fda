package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Captures Map<String, Object> as a runtime type for fastjson parsing. owner is the creating
 * callback.
 */
class EducationMapTypeRef extends TypeReference<Map<String, Object>> {
    final EducationLoadCallback owner;
    EducationMapTypeRef(EducationLoadCallback owner) {
        this.owner = owner;
    }
}
