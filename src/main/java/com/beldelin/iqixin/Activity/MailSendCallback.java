/*
 * Shows a success toast when the share answer has a non-negative status and a non-blank body, and
 * a failure toast otherwise.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * The answer to JobInfoActivity1's e-mail share (task 1002174): a toast either way.
 */
class MailSendCallback implements GetDataCallback
{
	/**
	 * Used only for its application context to show the toasts.
	 */
	final JobInfoActivity1 owner;

	MailSendCallback( JobInfoActivity1 owner )
	{
		this.owner = owner;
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
