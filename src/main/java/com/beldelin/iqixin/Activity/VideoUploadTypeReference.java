/*
 * Subclass that captures HashMap<String, Object> as the fastjson target type for
 * VideoUploadCallback replies; owner is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class VideoUploadTypeReference extends TypeReference<HashMap<String, Object>> {
	final VideoUploadCallback owner;
	
	VideoUploadTypeReference(VideoUploadCallback owner) {
		this.owner = owner;
	}
}
