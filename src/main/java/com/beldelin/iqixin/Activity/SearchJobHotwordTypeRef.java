/*
 * Fastjson type token so JSON.parseObject returns the hot-word reply as a HashMap of String to
 * Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class SearchJobHotwordTypeRef extends TypeReference<HashMap<String, Object>> {
    final SearchJobHotwordCallback callback;

    SearchJobHotwordTypeRef(SearchJobHotwordCallback callback) {
        super();
        this.callback = callback;
    }
}
