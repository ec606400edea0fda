/*
 * Fastjson type token so JSON.parseObject returns the company search history reply as a HashMap of
 * String to Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class SearchCompanyHistoryTypeRef extends TypeReference<HashMap<String, Object>> {
    final SearchCompanyHistoryCallback callback;

    SearchCompanyHistoryTypeRef(SearchCompanyHistoryCallback callback) {
        super();
        this.callback = callback;
    }
}
