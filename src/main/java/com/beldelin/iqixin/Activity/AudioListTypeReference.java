/*
 * Carries the generic type HashMap<String, Object> to fastjson so AudioListLoadCallback gets its
 * reply as a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AudioListTypeReference extends TypeReference<HashMap<String, Object>> {
	final AudioListLoadCallback owner;
	AudioListTypeReference(AudioListLoadCallback owner) {
		this.owner = owner;
	}
}
