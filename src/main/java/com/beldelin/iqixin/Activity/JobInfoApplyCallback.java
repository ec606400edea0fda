/*
 * Handles the result of applying for the position shown in JobInfoActivity. The position's apply
 * data is updated and the position is redrawn with fillPosition in both outcomes.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class JobInfoApplyCallback implements GetDataCallback
{
	final JobInfoActivity owner;

	JobInfoApplyCallback( JobInfoActivity jobInfoActivity )
	{
		this.owner = jobInfoActivity;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		Logger.info( "logName", "(status > 0)" + ( status >= 0 ) + "   " + ( !StringUtils.isBlank( result ) ) + result );
		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{

			Toast.makeText( owner.getApplicationContext( ), "申请成功，7天之内不能重复申请职位", Toast.LENGTH_SHORT ).show( );
			// On success, the locally held apply count grows by one, so 4 becomes 5 before the
			// redraw.
			owner.position.setApplyCount( owner.position.getApplyCount( ) + 1 );
			owner.fillPosition( owner.position );
		}
		else
		{
			// On failure, the apply flag and the apply time are both reset to zero before the
			// redraw.
			owner.position.setApplyBefore( 0 );
			owner.position.setApplyTime( 0L );
			owner.fillPosition( owner.position );
		}
	}
}
