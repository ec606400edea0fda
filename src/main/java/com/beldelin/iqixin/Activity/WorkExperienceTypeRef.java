/*
 * Subclass from which fastjson reads Map<String, Object> at run time; WorkExperienceLoadCallback
 * creates one for each reply.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * @noinspection rawtypes
 */
class WorkExperienceTypeRef extends TypeReference<Map<String, Object>> {
  final WorkExperienceLoadCallback callback;

  WorkExperienceTypeRef(WorkExperienceLoadCallback callback) {
    this.callback = callback;
  }
}
