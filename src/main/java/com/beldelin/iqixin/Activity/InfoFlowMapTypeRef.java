package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Lets fastjson parse the info-flow response into Map<String, Object>. owner holds the callback
 * that creates it.
 */
class InfoFlowMapTypeRef extends TypeReference<Map<String, Object>> {
    final InfoFlowLoadCallback owner;
    InfoFlowMapTypeRef(InfoFlowLoadCallback owner) {
        this.owner = owner;
    }
}
