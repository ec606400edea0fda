/*
 * Fixes HashMap<String, Object> as fastjson's parse target for AssessScoreCallback, which it keeps
 * as parent.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AssessScoreTypeReference extends TypeReference<HashMap<String, Object>>
{

    final AssessScoreCallback parent;

    AssessScoreTypeReference(AssessScoreCallback assessscorecallback)
    {
        parent = assessscorecallback;
    }
}
