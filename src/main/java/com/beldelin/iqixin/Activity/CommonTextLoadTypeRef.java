/*
 * Type token that lets fastjson parse JSON into a Map<String, Object>.
 * InfoFlowCommonTextDataCallback uses it when it parses the loaded text.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class CommonTextLoadTypeRef extends TypeReference<Map<String, Object>>
{
	final InfoFlowCommonTextDataCallback owner;

	CommonTextLoadTypeRef( InfoFlowCommonTextDataCallback infoFlowCommonTextDataCallback )
	{
		super( );
		this.owner = infoFlowCommonTextDataCallback;
	}
}
