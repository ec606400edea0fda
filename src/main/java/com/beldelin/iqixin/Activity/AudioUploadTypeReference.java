/*
 * Subclass that captures HashMap<String, Object> as the fastjson target type for
 * AudioUploadCallback replies; owner is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AudioUploadTypeReference extends TypeReference<HashMap<String, Object>> {
	final AudioUploadCallback owner;
	
	AudioUploadTypeReference(AudioUploadCallback owner) {
		this.owner = owner;
	}
}
