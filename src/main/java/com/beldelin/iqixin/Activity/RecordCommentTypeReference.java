/*
 * Subclasses TypeReference to name HashMap<String, Object> as the parse target for
 * RecordCommentsCallback; its parent field is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class RecordCommentTypeReference extends
        TypeReference<HashMap<String, Object>> {
    final RecordCommentsCallback parent;

    RecordCommentTypeReference(RecordCommentsCallback parent) {
        this.parent = parent;
    }
}
