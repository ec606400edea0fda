/*
 * Type token telling fastjson to parse the Proj project section into a String-to-Object map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class ProjMapTypeRef extends TypeReference<Map<String, Object>> {
    final RecordPreviewDataCallback outer;

    ProjMapTypeRef(RecordPreviewDataCallback outer) {
        this.outer = outer;
    }
}
