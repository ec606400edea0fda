/*
 * Fastjson type token so JSON.parseObject returns an info-flow load-more reply as a Map of String
 * to Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class InfoFlowLoadMoreTypeRef extends TypeReference<Map<String, Object>> {
    final InfoFlowLoadMoreCallback callback;

    InfoFlowLoadMoreTypeRef(InfoFlowLoadMoreCallback callback) {
        super();
        this.callback = callback;
    }
}
