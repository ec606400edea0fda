/*
 * Type token that lets fastjson parse JSON into a Map<String, Object> for InfoFlowActivity.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class InfoFlowMapTypeRef2 extends TypeReference<Map<String, Object>>
{
	final InfoFlowActivity owner;

	InfoFlowMapTypeRef2( InfoFlowActivity infoFlowActivity )
	{
		super( );
		this.owner = infoFlowActivity;
	}
}
