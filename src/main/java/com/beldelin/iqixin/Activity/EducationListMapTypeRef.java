package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Subclass that lets fastjson see the Map<String, Object> type argument at runtime. owner records
 * the creating callback.
 */
class EducationListMapTypeRef extends TypeReference<Map<String, Object>> {
    final EducationListLoadCallback owner;
    EducationListMapTypeRef(EducationListLoadCallback owner) {
        this.owner = owner;
    }
}
