/*
 * Loads the position detail for JobInfoActivity. A valid response is parsed into a JobPosition,
 * stored on the activity, drawn with fillPosition, and rewardEnabled is turned on.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class JobInfoDetailCallback implements GetDataCallback
{
	final JobInfoActivity owner;

	JobInfoDetailCallback( JobInfoActivity jobInfoActivity )
	{
		this.owner = jobInfoActivity;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		Logger.info( "logName", "(status >= 0) 获取企业工作详情 " + ( status >= 0 ) + " (!StringUtils.isBlank(json)) " + ( !StringUtils.isBlank( result ) ) + "   " + status + "     " + result );

		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{
			try
			{
				// Until a position is held, the rating and bottom layouts are made non-clickable,
				// and fillPosition is called with the still-null position.
				if ( owner.position == null )
				{
					owner.ratingLayout.setClickable( false );
					owner.bottomLayout.setClickable( false );
					owner.fillPosition( owner.position );
				}

				owner.position = JSON.parseObject( result, JobPosition.class );
				if ( owner.position != null )
				{
					owner.fillPosition( owner.position );
					owner.rewardEnabled = true;
				}
				Logger.info( "logName", "当前是职位的详细信息" );
			}
			catch ( Exception e )
			{
				// A parse error leaves the previously held position unchanged.
				e.printStackTrace( );

			}
		}

		// This runs for every outcome, hiding the loader and showing the apply view.
		owner.titleBar.setLoadingVisibility( View.GONE );
		owner.applyBountyView.setVisibility( View.VISIBLE );
	}
}
