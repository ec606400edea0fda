/*
 * Carries the generic type HashMap<String, Object> to fastjson so VideoListLoadCallback gets its
 * reply as a map.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class VideoListTypeReference  extends TypeReference<HashMap<String, Object>>{
	final VideoListLoadCallback owner;
	VideoListTypeReference(VideoListLoadCallback owner) {
		this.owner = owner;
	}
}
