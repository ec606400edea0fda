/*
 * Holds the views of one comment row, looked up once from the inflated layout. The adapter itself
 * is registered as click listener on the title, both play-button pairs, the expand button and the
 * delete button, so a single onClick dispatches on view ID. The avatar, content, time and
 * primary-comment views get no listener. bindViewHolder tags the title, the first play pair, the
 * expand view and the delete view with the row position, and onClick reads that tag.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CommentViewHolder4 extends BaseViewHolder {
	ImageView avatar; // 头像框
	TextView title, timeView; // 标题、时间
	TextView content, primaryComment; // 内容、被评论的内容
	TextView playAudioView, playingAudioView, playAudioView2, playingAudioView2;	// 播放/停止播放音频按钮
	TextView expandView, deleteView;	// 全部展开/删除评论
	final CommentAdapter owner;

	public CommentViewHolder4(CommentAdapter adapter, View layout) {
		super(adapter, layout);
		this.owner = adapter;
		avatar = (ImageView) layout.findViewById(R.id.imgv_UserHeadPic);
		title = (TextView) layout.findViewById(R.id.txtv_UserName); //发表评论者的名称
		title.setOnClickListener(adapter);
		content = (TextView) layout.findViewById(R.id.txtv_CommentContent); //评论内容
		playAudioView = (TextView) layout.findViewById(R.id.txtv_PlayRadio0); 	// 播放语音
		playAudioView.setOnClickListener(adapter);
		playingAudioView = (TextView) layout.findViewById(R.id.txtv_PlayRadio0_Playing);	// 停止播放语音
		playingAudioView.setOnClickListener(adapter);
		expandView = (TextView) layout.findViewById(R.id.txtv_ShowAllContent);	// 展开全文
		expandView.setOnClickListener(adapter);
		primaryComment = (TextView) layout.findViewById(R.id.txtv_PrimaryComment);	// 被评论的内容
		playAudioView2 = (TextView) layout.findViewById(R.id.txtv_PlayRadio1);	// 播放语音
		playAudioView2.setOnClickListener(adapter);
		playingAudioView2 = (TextView) layout.findViewById(R.id.txtv_PlayRadio1_Playing); // 停止播放语音
		playingAudioView2.setOnClickListener(adapter);
		timeView = (TextView) layout.findViewById(R.id.txtv_CommentTime);	// 评论时间
		deleteView = (TextView) layout.findViewById(R.id.txtv_DeleteMyCmt);	// 删除自己的评论
		deleteView.setOnClickListener(adapter);
	}
}
