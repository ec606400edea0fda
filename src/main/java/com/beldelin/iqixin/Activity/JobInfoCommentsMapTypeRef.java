/*
 * Type token that gives fastjson the HashMap<String, Object> target when JobInfoCommentsCallback
 * parses a comment-list response.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class JobInfoCommentsMapTypeRef extends TypeReference<HashMap<String, Object>>
{
	final JobInfoCommentsCallback owner;

	JobInfoCommentsMapTypeRef( JobInfoCommentsCallback jobInfoActivity )
	{
		super( );
		this.owner = jobInfoActivity;
	}
}
