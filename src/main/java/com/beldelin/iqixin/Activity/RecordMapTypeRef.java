/*
 * Type token telling fastjson to parse the whole record reply into a String-to-Object map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class RecordMapTypeRef extends TypeReference<Map<String, Object>> {
    final RecordPreviewDataCallback outer;

    RecordMapTypeRef(RecordPreviewDataCallback outer) {
        this.outer = outer;
    }
}
