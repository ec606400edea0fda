/*
 * GetDataCallback for InfoFlowWebTextActivity requests whose result needs no handling;
 * onDataLoaded ignores all three arguments.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;

class WebTextEmptyDataCallback implements GetDataCallback
{
	final InfoFlowWebTextActivity owner;

	/**
	 * 空回调函数，GetDataCallback要求
	 */
	WebTextEmptyDataCallback( InfoFlowWebTextActivity infoFlowWebTextActivity )
	{
		this.owner = infoFlowWebTextActivity;
	}

	public void onDataLoaded( int arg0, String arg1, int arg2 )
	{

	}
}
