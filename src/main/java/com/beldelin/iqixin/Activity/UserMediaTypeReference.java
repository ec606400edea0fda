/*
 * Carries the generic type Map<String, Object> to fastjson so UserMediaLoadCallback gets its reply
 * as a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class UserMediaTypeReference extends TypeReference<Map<String, Object>>{
	final UserMediaLoadCallback owner;
	UserMediaTypeReference(UserMediaLoadCallback owner) {
		this.owner = owner;
	}
}
