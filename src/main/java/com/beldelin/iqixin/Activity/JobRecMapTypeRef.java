/*
 * Type token telling fastjson to parse the JobRec work-history section into a String-to-Object
 * map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class JobRecMapTypeRef extends TypeReference<Map<String, Object>> {
    final RecordPreviewDataCallback outer;

    JobRecMapTypeRef(RecordPreviewDataCallback outer) {
        this.outer = outer;
    }
}
