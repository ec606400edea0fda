/*
 * Shows a toast on InfoFlowWebTextActivity confirming a repost to the info feed. The toast appears
 * only when the status is non-negative and the info is not blank.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class WebTextTransferToastCallback implements GetDataCallback
{
	final InfoFlowWebTextActivity owner;

	WebTextTransferToastCallback( InfoFlowWebTextActivity infoFlowWebTextActivity )
	{
		this.owner = infoFlowWebTextActivity;
	}

	public void onDataLoaded( int status, String info, int extra )
	{
		if ( status >= 0 && !StringUtils.isBlank( info ) )
		{
			Toast.makeText( owner, "转载到信息动态成功", 2000 ).show( );
		}
	}
}
