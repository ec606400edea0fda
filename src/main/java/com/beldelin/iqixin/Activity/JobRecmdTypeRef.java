/*
 * Fastjson type token so JSON.parseObject returns a job recommendation reply as a Map of String to
 * Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class JobRecmdTypeRef extends TypeReference<Map<String, Object>> {
    final SearchJobRecmdCallback callback;

    JobRecmdTypeRef(SearchJobRecmdCallback callback) {
        super();
        this.callback = callback;
    }
}
