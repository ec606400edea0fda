/*
 * Carries the generic type HashMap<String, Object> to fastjson so DocumentListLoadCallback gets
 * its reply as a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class DocumentListTypeReference extends TypeReference<HashMap<String, Object>>{
	final DocumentListLoadCallback owner;
	DocumentListTypeReference(DocumentListLoadCallback owner) {
		this.owner = owner;
	}
}
