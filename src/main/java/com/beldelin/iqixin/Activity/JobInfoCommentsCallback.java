/*
 * Fills JobInfoActivity's company comment area from a comment-list response. If the response has a
 * UCCmtList entry, the comment view, divider image and view-all button are shown, the parsed
 * UserComment items are appended, and the adapter is refreshed. Without that entry, the comment
 * view shows centered placeholder text. A blank or failed response is only logged.
 */
package com.beldelin.iqixin.Activity;

import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class JobInfoCommentsCallback implements GetDataCallback
{
	final JobInfoActivity owner;

	JobInfoCommentsCallback( JobInfoActivity jobInfoActivity )
	{
		this.owner = jobInfoActivity;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{// TASK_JNI_GET_UC_CMTLIST

		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{

			Map<String, Object> map = JSON.parseObject( result, new JobInfoCommentsMapTypeRef( this ) );

			if ( map.get( "UCCmtList" ) != null )
			{
				// 评论列表
				owner.companyCommentView.setVisibility( View.VISIBLE );
				owner.commentLineImage.setVisibility( View.VISIBLE );
				owner.viewAllCommentButton.setVisibility( View.VISIBLE );
				// Items are appended to the activity's existing list, so each response adds to it.
				owner.comments.addAll( JSON.parseArray( map.get( "UCCmtList" ).toString( ), UserComment.class ) );
				owner.commentAdapter.notifyDataSetChanged( );
				// TotalNum must be present and must parse as an integer. With 7, the button label
				// ends in "(7)"; with 3 or fewer, the button is hidden.
				if ( Integer.valueOf( map.get( "TotalNum" ).toString( ) ).intValue( ) > 3 )
				{
					owner.viewAllCommentButton.setText( "查看所有评论(" + map.get( "TotalNum" ) + ")" );
				}
				else
				{
					owner.viewAllCommentButton.setVisibility( View.GONE );
				}
				owner.scrollView.scrollTo( 0, 0 );

			}
			else
			{
				owner.commentLineImage.setVisibility( View.GONE );
				owner.viewAllCommentButton.setVisibility( View.GONE );
				owner.companyCommentView.setText( "还没有任何评论" );
				owner.companyCommentView.setGravity( Gravity.CENTER );
			}
		}
		else
		{
			Logger.info( "logName", "RecordPreviewActivity的TASK_JNI_GET_UC_CMTLIST获取数据为空" );
		}
	}
}
