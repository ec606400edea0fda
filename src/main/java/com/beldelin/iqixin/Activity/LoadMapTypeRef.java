/*
 * Subclasses fastjson's TypeReference so JSON.parseObject reads Map<String, Object>; it is built
 * with an AMapJobListCallback.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class LoadMapTypeRef extends TypeReference<Map<String, Object>> {
	final AMapJobListCallback callback;

	LoadMapTypeRef(AMapJobListCallback callback) {
		super();
		this.callback = callback;
	}
}
