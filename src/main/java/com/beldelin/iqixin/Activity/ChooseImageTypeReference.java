/*
 * Captures the generic type LinkedHashMap<String, String> for fastjson parsing; the activity
 * argument is not kept.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

    class ChooseImageTypeReference extends TypeReference<LinkedHashMap<String, String>> {
        ChooseImageTypeReference(ChooseImageActivity activity) {
            super();
        }
    }
