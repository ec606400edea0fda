/*
 * Supplies fastjson with the HashMap<String, Object> target type for JobQuestionLoadCallback's
 * parse; TypeReference reads it from this subclass's generic superclass.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class JobQuestionTypeRef extends TypeReference<HashMap<String, Object>> {
    final JobQuestionLoadCallback callback;

    JobQuestionTypeRef(JobQuestionLoadCallback callback) {
        this.callback = callback;
    }
}
