/*
 * Type token so fastjson parses a job search reply into a HashMap of string keys to arbitrary
 * values.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AllJobSearchTypeRef extends TypeReference<HashMap<String, Object>> {

    final AllJobActivity1SearchCallback outer;

    AllJobSearchTypeRef(AllJobActivity1SearchCallback outer) {
        this.outer = outer;
    }
}
