/*
 * Fastjson type token that makes JSON.parseObject return the company search reply as a Map of
 * String keys to Object values.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class CompanyResultTypeRef extends TypeReference<Map<String, Object>> {
    final CompanyResultDataCallback callback;

    CompanyResultTypeRef(CompanyResultDataCallback callback) {
        super();
        this.callback = callback;
    }
}
