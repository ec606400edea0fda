/*
 * Type token telling fastjson to parse the Edu section of a record into a String-to-Object map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class EduMapTypeRef extends TypeReference<Map<String, Object>> {
    final RecordPreviewDataCallback outer;

    EduMapTypeRef(RecordPreviewDataCallback outer) {
        this.outer = outer;
    }
}
