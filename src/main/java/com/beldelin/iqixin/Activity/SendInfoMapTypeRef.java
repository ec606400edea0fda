/*
 * Supplies the generic type LinkedHashMap<String, String> for fastjson parsing, so the entries
 * keep their order and the values are read as strings.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class SendInfoMapTypeRef extends TypeReference<LinkedHashMap<String, String>> {
    final SendInfoActivity activity;

    SendInfoMapTypeRef(SendInfoActivity activity) {
        this.activity = activity;
    }
}
