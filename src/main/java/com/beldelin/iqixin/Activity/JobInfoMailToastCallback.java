/*
 * Shows a short toast on JobInfoActivity's application context that reports whether a mail was
 * sent. Success means a non-negative status and a non-blank result; any other response shows the
 * failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class JobInfoMailToastCallback implements GetDataCallback
{
	final JobInfoActivity owner;

	JobInfoMailToastCallback( JobInfoActivity jobInfoActivity )
	{
		this.owner = jobInfoActivity;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{
			Toast.makeText( owner.getApplicationContext( ), "邮件发送成功", Toast.LENGTH_SHORT ).show( );
		}
		else
		{
			Toast.makeText( owner.getApplicationContext( ), "邮件发送失败", Toast.LENGTH_SHORT ).show( );
		}
	}
}
