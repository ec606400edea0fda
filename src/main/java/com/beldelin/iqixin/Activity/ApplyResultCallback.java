package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * The answer to JobInfoActivity1's application (task 1003104). Success counts the application;
 * failure takes back the applied mark that applyForPosition set before sending.
 */
class ApplyResultCallback implements GetDataCallback
{
	final JobInfoActivity1 owner;

	ApplyResultCallback( JobInfoActivity1 owner )
	{
		this.owner = owner;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{
			Toast.makeText( owner.getApplicationContext( ), "申请成功，7天之内不能重复申请职位", Toast.LENGTH_SHORT ).show( );
			owner.position.setApplyCount( owner.position.getApplyCount( ) + 1 );
		}
		else
		{
			Toast.makeText( owner.getApplicationContext( ), "申请失败", Toast.LENGTH_SHORT ).show( );
			owner.position.setApplyBefore( 0 );
			owner.position.setApplyTime( 0L );
		}
		owner.bindPosition( owner.position );
	}
}
