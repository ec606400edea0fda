/*
 * Fastjson type token so JSON.parseObject returns a contact list reply as a Map of String to
 * Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class ContactListTypeRef extends TypeReference<Map<String, Object>> {
    final ContactListDataCallback callback;

    ContactListTypeRef(ContactListDataCallback callback) {
        super();
        this.callback = callback;
    }
}
