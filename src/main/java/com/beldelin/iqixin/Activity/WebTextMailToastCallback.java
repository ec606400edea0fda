/*
 * Shows a toast on InfoFlowWebTextActivity that reports whether a mail was sent. Success means a
 * non-negative status and non-blank info; any other response shows the failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class WebTextMailToastCallback implements GetDataCallback
{
	final InfoFlowWebTextActivity owner;

	WebTextMailToastCallback( InfoFlowWebTextActivity infoFlowWebTextActivity )
	{
		this.owner = infoFlowWebTextActivity;
	}

	public void onDataLoaded( int status, String info, int extra )
	{
		if ( status >= 0 && !StringUtils.isBlank( info ) )
		{

			Toast.makeText( owner.getApplicationContext( ), "邮件发送成功", 2000 ).show( );

		}
		else
		{

			Toast.makeText( owner.getApplicationContext( ), "邮件发送失败", 2000 ).show( );

		}
	}
}
