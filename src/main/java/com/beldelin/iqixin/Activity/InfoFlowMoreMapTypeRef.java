/*
 * Type token that lets fastjson parse JSON into a Map<String, Object>, created with an
 * InfoFlowMoreCallback as its owner.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class InfoFlowMoreMapTypeRef extends TypeReference<Map<String, Object>>
{
	final InfoFlowMoreCallback owner;

	InfoFlowMoreMapTypeRef( InfoFlowMoreCallback infoFlowMoreCallback )
	{
		super( );
		this.owner = infoFlowMoreCallback;
	}
}
