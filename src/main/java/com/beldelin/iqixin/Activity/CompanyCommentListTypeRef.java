package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Gives fastjson the Map<String, Object> target type for CompanyCommentListCallback replies and
 * keeps a reference to that callback.
 */
class CompanyCommentListTypeRef extends TypeReference<Map<String, Object>> {
    final CompanyCommentListCallback owner;

    CompanyCommentListTypeRef(CompanyCommentListCallback owner) {
        super();
        this.owner = owner;
    }
}
