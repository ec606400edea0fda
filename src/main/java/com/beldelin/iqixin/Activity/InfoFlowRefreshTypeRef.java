/*
 * Fastjson type token so JSON.parseObject returns an info-flow refresh reply as a Map of String to
 * Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class InfoFlowRefreshTypeRef extends TypeReference<Map<String, Object>> {
    final InfoFlowRefreshCallback callback;

    InfoFlowRefreshTypeRef(InfoFlowRefreshCallback callback) {
        super();
        this.callback = callback;
    }
}
