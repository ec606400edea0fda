/*
 * Handles the response that loads one info-flow text item. When the status is non-negative and the
 * result is not blank, the result is parsed as a JSON map, and its InfoBody value is written into
 * the owning activity's content text.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class InfoFlowCommonTextDataCallback implements GetDataCallback
{
	final InfoFlowCommonTextActivity owner;

	InfoFlowCommonTextDataCallback( InfoFlowCommonTextActivity infoFlowCommonTextActivity )
	{
		this.owner = infoFlowCommonTextActivity;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{
		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{
			try
			{

				Map<String, Object> map = new HashMap<String, Object>( );
				map = JSON.parseObject( result, new CommonTextLoadTypeRef( this ) );
				if ( map != null && map.get( "InfoBody" ) != null )
				{
					owner.contentText.setText( map.get( "InfoBody" ).toString( ) );
					Logger.info( "APPLOG", "TASK_JNI_GET_USER_INFOSTREAM  map.get(InfoBody).toString()" + map.get( "InfoBody" ).toString( ) );
				}
			}
			catch ( Exception e )
			{
				// A parse failure is only logged, so the content text keeps its previous value.
				Logger.debug( "APPLOG", "TASK_JNI_GET_USER_INFOSTREAM:" + e.toString( ) );
			}
		}
		// This runs for every outcome, including a parse error, so the title bar's loader is
		// always hidden.
		owner.titleBar.setLoadingVisibility( View.GONE );
	}
}
