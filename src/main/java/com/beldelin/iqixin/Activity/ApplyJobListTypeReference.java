/*
 * Fixes Map<String, Object> as fastjson's parse target for ApplyJobListCallback, which it keeps as
 * parent.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class ApplyJobListTypeReference extends TypeReference<Map<String, Object>>
{
    final ApplyJobListCallback parent;

    ApplyJobListTypeReference(ApplyJobListCallback applyjoblistcallback)
    {
        parent = applyjoblistcallback;
    }
}
