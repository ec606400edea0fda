/*
 * Captures Map<String, Object> for fastjson in CollectDataCallback; the callback argument is not
 * kept.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

    class CollectMapTypeReference extends
            TypeReference<Map<String, Object>> {
        CollectMapTypeReference(CollectDataCallback callback) {
            super();
        }
    }
