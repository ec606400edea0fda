/*
 * Type token that lets fastjson parse JSON into a Map<String, Object>. It is created with an
 * InfoFlowCommonTextActivity as its owner.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class CommonTextActivityTypeRef extends TypeReference<Map<String, Object>>
{
	final InfoFlowCommonTextActivity owner;

	CommonTextActivityTypeRef( InfoFlowCommonTextActivity infoFlowCommonTextActivity )
	{
		super( );
		this.owner = infoFlowCommonTextActivity;
	}
}
