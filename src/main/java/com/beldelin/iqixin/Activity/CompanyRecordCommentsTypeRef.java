/*
 * Subclasses fastjson's TypeReference so JSON.parseObject can read HashMap<String, Object> as its
 * target type; it keeps its creating callback.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class CompanyRecordCommentsTypeRef extends TypeReference<HashMap<String, Object>> {
	final CompanyRecordCommentsCallback callback;
	
	CompanyRecordCommentsTypeRef(CompanyRecordCommentsCallback callback) {
		super();
		this.callback = callback;
	}
	
}
