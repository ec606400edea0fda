/*
 * Type token so fastjson parses the work experience reply into a map of string keys to values.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class WorkExperienceListTypeRef extends TypeReference<Map<String, Object>> {

    final WorkExperienceListCallback outer;

    WorkExperienceListTypeRef(WorkExperienceListCallback outer) {
        this.outer = outer;
    }
}
