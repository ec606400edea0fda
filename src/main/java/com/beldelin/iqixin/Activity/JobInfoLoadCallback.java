package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * The job's details (task 1003102) for JobInfoActivity1: the server's copy replaces the position
 * built from the intent and refills the views.
 */
class JobInfoLoadCallback implements GetDataCallback
{
	final JobInfoActivity1 owner;

	JobInfoLoadCallback( JobInfoActivity1 owner )
	{
		this.owner = owner;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{
			try
			{
				JobPosition position = JSON.parseObject( result, JobPosition.class );
				if ( position != null )
				{
					owner.position = position;
					owner.bindPosition( position );
				}
			}
			catch ( Exception e )
			{
				e.printStackTrace( );
			}
		}
	}
}
