/*
 * Subclass that captures Map<String, Object> as the fastjson target type for
 * UploadFileQueryCallback replies; owner is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class MediaListTypeReference extends TypeReference<Map<String, Object>> {
	final UploadFileQueryCallback owner;
	
	MediaListTypeReference(UploadFileQueryCallback owner) {
		this.owner = owner;
	}
}
