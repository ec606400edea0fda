/*
 * Subclass that lets fastjson read JSON into a LinkedHashMap<String, String>, which keeps keys in
 * insertion order.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class StringMapTypeRef extends TypeReference<LinkedHashMap<String, String>> {
  final UploadFileActivity activity;

  StringMapTypeRef(UploadFileActivity activity) {
    this.activity = activity;
  }
}
