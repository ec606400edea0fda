/*
 * Subclass that captures HashMap<String, Object> as the fastjson target type for
 * UploadSyncCallback replies; owner is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class UploadSyncTypeReference extends TypeReference<HashMap<String, Object>> {
	final UploadSyncCallback owner;
	
	UploadSyncTypeReference(UploadSyncCallback owner) {
		this.owner = owner;
	}
}
