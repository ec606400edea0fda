/*
 * Fastjson type token so JSON.parseObject returns the job search history reply as a HashMap of
 * String to Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class SearchJobHistoryTypeRef extends TypeReference<HashMap<String, Object>> {
    final SearchJobHistoryCallback callback;

    SearchJobHistoryTypeRef(SearchJobHistoryCallback callback) {
        super();
        this.callback = callback;
    }
}
