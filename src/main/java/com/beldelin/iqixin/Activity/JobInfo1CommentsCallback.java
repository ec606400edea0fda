/*
 * Fills JobInfoActivity1's review section from a comment-list response. If the response has a
 * UCCmtList entry, the review layout is shown, the parsed UserComment items are added to the
 * activity's comments list, and the adapter is refreshed. If the entry is missing, the no-review
 * layout is shown instead. A blank or failed response is only logged.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class JobInfo1CommentsCallback implements GetDataCallback
{
	final JobInfoActivity1 owner;

	JobInfo1CommentsCallback( JobInfoActivity1 owner2 )
	{
		this.owner = owner2;
	}

	public void onDataLoaded( int status, String result, int moduleId )
	{// TASK_JNI_GET_UC_CMTLIST

		if ( status >= 0 && !StringUtils.isBlank( result ) )
		{

			Map<String, Object> map = JSON.parseObject( result, new HashMapTypeReference( this ) );
			Logger.info( "logName", "评论：" + JSON.toJSONString( result ) );

			if ( map.get( "UCCmtList" ) != null )
			{
				// 评论列表
				owner.noReviewLayout.setVisibility( View.GONE );
				owner.reviewLayout.setVisibility( View.VISIBLE );
				owner.viewAllCommentView.setVisibility( View.VISIBLE );
				// Comments are appended, not replaced, so each response adds to the existing list.
				owner.comments.addAll( JSON.parseArray( map.get( "UCCmtList" ).toString( ), UserComment.class ) );
				owner.commentAdapter.notifyDataSetChanged( );
				owner.reviewCountView.setText( "(已有" + map.get( "TotalNum" ) + "条评论)" );
				// TotalNum must be present and must parse as an integer. With 5, the view-all link
				// gets its text; with 3 or fewer, it is hidden.
				if ( Integer.valueOf( map.get( "TotalNum" ).toString( ) ).intValue( ) > 3 )
				{
					owner.viewAllCommentView.setText( "查看所有评论" );
				}
				else
				{
					owner.viewAllCommentView.setVisibility( View.GONE );
				}
				owner.scrollView.scrollTo( 0, 0 );
				Logger.info( "APPLOG", "已经进入评论列表" );

			}
			else
			{

				owner.reviewLayout.setVisibility( View.GONE );
				owner.viewAllCommentView.setVisibility( View.GONE );
				owner.noReviewLayout.setVisibility( View.VISIBLE );
			}
		}
		else
		{
			Logger.info( "logName", "RecordPreviewActivity的TASK_JNI_GET_UC_CMTLIST获取数据为空" );
		}
	}
}
