package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Carries the Map<String, Object> type argument so fastjson can parse JobInfoActivity1's comments.
 */
class HashMapTypeReference extends TypeReference<Map<String, Object>> {
	final JobInfo1CommentsCallback owner;

	HashMapTypeReference(JobInfo1CommentsCallback owner) {
		this.owner = owner;
	}
}
