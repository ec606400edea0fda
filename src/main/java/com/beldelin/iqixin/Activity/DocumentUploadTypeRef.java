/*
 * Subclass from which fastjson reads HashMap<String, Object> at run time; DocumentUploadCallback
 * creates one for each reply.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

/** @noinspection rawtypes */
class DocumentUploadTypeRef extends TypeReference<HashMap<String, Object>> {
  final DocumentUploadCallback callback;

  DocumentUploadTypeRef(DocumentUploadCallback callback) {
    this.callback = callback;
  }
}
