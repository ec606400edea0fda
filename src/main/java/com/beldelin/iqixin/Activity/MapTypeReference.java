/*
 * Captures HashMap<String, Object> as the generic type of a fastjson TypeReference and keeps the
 * creating callback in owner.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class MapTypeReference extends TypeReference<HashMap<String, Object>> {
	MapTypeReference(AllJobActivity1ApplyCallback allJobActivity1ApplyCallback) {
		owner=allJobActivity1ApplyCallback;
	}

	final AllJobActivity1ApplyCallback owner;
	
}
