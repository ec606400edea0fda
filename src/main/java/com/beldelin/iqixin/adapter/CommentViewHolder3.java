/*
 * Holds the views of one comment row, looked up once from the row view so later binding can reach
 * them without searching again. The head picture, user name, both play buttons, delete button and
 * show-all button all send their clicks to the owning adapter, which must therefore be a
 * View.OnClickListener and tell the views apart by id; time, content and visit-device views take
 * no clicks.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.widget.CommonCopyTextView;

class CommentViewHolder3 extends BaseViewHolder {

	/**
	 * 用户头像
	 */
	ImageView headPic;
	
	/**
	 * 用户名称
	 */
	TextView userName;
	
	/**
	 * 评论时间
	 */
	TextView commentTime;
	
	/**
	 * 评论内容
	 */
	CommonCopyTextView commentContent;
	
	/**
	 * 播放语音按钮，未播放时显示
	 */
	TextView playRadio;
	
	/**
	 * 播放语音按钮，播放时显示
	 */
	TextView playingRadio;
	
	/**
	 * 删除按钮
	 */
	TextView deleteButton;
	
	/**
	 * 展示全部内容
	 */
	TextView showAllButton;
	
	/**
	 * 访问设备的logo
	 */
	ImageView visitDeviceIcon;
	
	/**
	 * 访问设备
	 */
	TextView visitDevice;
	final CompanyCommentAdapter commentAdapter;
	
	/**
	 * The casts assume the row layout has these ids with these view types: a wrong type throws
	 * ClassCastException, and a missing id gives null and then a NullPointerException wherever a
	 * listener is set.
	 */
	public CommentViewHolder3(CompanyCommentAdapter adapter, View v) {
		super(adapter, v);
		commentAdapter = adapter;
		
		headPic = (ImageView) v.findViewById(R.id.imgv_UserHeadPic);
		headPic.setOnClickListener(adapter);
		userName = (TextView) v.findViewById(R.id.txtv_UserName);
		userName.setOnClickListener(adapter);
		commentTime = (TextView) v.findViewById(R.id.txtv_CommentTime);
		commentContent = (CommonCopyTextView)v.findViewById(R.id.txtv_CommentContent);
		playRadio = (TextView) v.findViewById(R.id.txtv_PlayRadio1);
		playRadio.setOnClickListener(adapter);
		playingRadio = (TextView) v.findViewById(R.id.txtv_PlayRadio1_Playing);
		playingRadio.setOnClickListener(adapter);
		deleteButton = (TextView) v.findViewById(R.id.txtv_DeleteUCCmt);
		deleteButton.setOnClickListener(adapter);
		showAllButton = (TextView) v.findViewById(R.id.txtv_ShowAllContent);
		showAllButton.setOnClickListener(adapter);
		visitDeviceIcon = (ImageView) v.findViewById(R.id.imgv_VisitDevice);
		visitDevice = (TextView) v.findViewById(R.id.txtv_VisitDevice);
	}

}
