/*
 * Type token so fastjson parses an apply reply into a generic HashMap of string keys to values.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AllJobApplyTypeRef extends TypeReference<HashMap<String, Object>> {

    final AllJobApplyCallback outer;

    AllJobApplyTypeRef(AllJobApplyCallback outer) {
        this.outer = outer;
    }
}
