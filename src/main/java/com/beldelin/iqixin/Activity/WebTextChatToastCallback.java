/*
 * Shows a toast on InfoFlowWebTextActivity confirming that an item was reposted to a chat. The
 * toast appears only when the status is non-negative and the info is not blank; failures show
 * nothing.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class WebTextChatToastCallback implements GetDataCallback
{
	final InfoFlowWebTextActivity owner;

	WebTextChatToastCallback( InfoFlowWebTextActivity infoFlowWebTextActivity )
	{
		this.owner = infoFlowWebTextActivity;
	}

	public void onDataLoaded( int status, String info, int extra )
	{
		if ( status >= 0 && !StringUtils.isBlank( info ) )
		{
			Toast.makeText( owner.getApplicationContext( ), "转载到对话成功", 2000 ).show( );
		}
	}
}
