/*
 * Carries the generic type Map<String, Object> to fastjson so TypeListLoadCallback gets its reply
 * as a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class TypeListTypeReference extends TypeReference<Map<String, Object>>{
	final  TypeListLoadCallback owner;
	TypeListTypeReference(TypeListLoadCallback owner) {
		this.owner = owner;
	}
}
