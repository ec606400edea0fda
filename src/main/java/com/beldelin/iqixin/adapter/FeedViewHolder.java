/*
 * Looks up and keeps the child views of one feed row so they are found once per inflated view
 * rather than on every bind. Most interactive children route their events to the adapter itself:
 * clicks on the sender head, sender name, shield icon, expand link, both audio labels, web
 * preview, and the transfer, comment and praise areas; long clicks on the message content; double
 * clicks on the video surface. The remaining views are display-only and are filled in by the
 * adapter when it binds a row.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;

class FeedViewHolder extends BaseViewHolder {
	final InfoFlowAdapter2 adapter;
	ImageView thumbnail;// 缩略图
	TextView title;// 标题
	TextView abstractText;// 摘要
	View commonLayout;// 普通消息显示区域
	ImageView senderHead;// 发布消息者的头像
	TextView senderName;// 发布消息者的名称
	TextView sendTime;
	ImageView shieldCollect;
	TextView content;// 消息内容
	TextView expandText; //  点击全文扩展
	NinePictureGridView pictureGrid;// 九宫格图片
	TextView playRadio;
	TextView playingRadio;
	CommonSurfaceView videoSurface;// 视频播放
	ProgressBar loading;// 加载进度
	View videoLayout;// 播放视频区域
	ImageView playVideoIcon;// 播放视频图标
	View webShowLayout;

	View transferLayout;

	View commentLayout;
	ImageView praiseIcon;
	View praiseLayout;
	TextView transferText;
	TextView commentText;
	TextView praiseText;
	ImageView visitIcon;
	TextView visitText;

	/**
	 * convertView must come from a layout that contains every id used here, because the views that
	 * get listeners are dereferenced at once and a missing one throws during construction.
	 */
	public FeedViewHolder(InfoFlowAdapter2 adapter, View convertView) {
		super(adapter, convertView);
		this.adapter = adapter;
		this.thumbnail = (ImageView) convertView.findViewById(R.id.imgv_webshow_Thumbnail);
		this.title = (TextView) convertView.findViewById(R.id.txtv_webshow_Title);
		this.abstractText = (TextView) convertView.findViewById(R.id.txtv_webshow_Abstract);
		this.commonLayout = (View) convertView.findViewById(R.id.linel_CommonShow);
		this.senderHead = (ImageView) convertView.findViewById(R.id.imgv_SenderHeadPicture);
		// Sender head and name both route to the adapter, so each tap reaches the same handler.
		this.senderHead.setOnClickListener(adapter);
		this.senderName = (TextView) convertView.findViewById(R.id.txtv_MessageSender);
		this.senderName.setOnClickListener(adapter);
		this.sendTime = (TextView) convertView.findViewById(R.id.txtv_MessageSendTime);
		this.shieldCollect = (ImageView) convertView.findViewById(R.id.imgv_ShieldCollect);
		this.shieldCollect.setOnClickListener(adapter);
		this.content = (TextView) convertView.findViewById(R.id.txtv_MessageContent);
		// The content text takes long clicks, not plain clicks, so taps on it are left free.
		this.content.setOnLongClickListener(adapter);
		this.expandText = (TextView) convertView.findViewById(R.id.txtv_ClickExpand);
		this.expandText.setOnClickListener(adapter);
		this.pictureGrid = (NinePictureGridView) convertView.findViewById(R.id.griv_NinePicture);
		// Two separate audio labels are looked up, and both report clicks to the adapter.
		this.playRadio = (TextView) convertView.findViewById(R.id.txtv_PlayRadio);
		this.playRadio.setOnClickListener(adapter);
		this.playingRadio = (TextView) convertView.findViewById(R.id.txtv_PlayRadio_Playing);
		this.playingRadio.setOnClickListener(adapter);
		this.videoSurface = (CommonSurfaceView) convertView.findViewById(R.id.surf_PlayVideo);
		// The video surface reports double clicks through its own listener type, which the adapter
		// also implements.
		this.videoSurface.setOnDoubleClickListener(adapter);
		this.loading = (ProgressBar) convertView.findViewById(R.id.prog_Loading);
		this.videoLayout = (View) convertView.findViewById(R.id.relel_PlayVideo);
		this.playVideoIcon = (ImageView) convertView.findViewById(R.id.imgv_PlayVideo);
		this.webShowLayout = (View) convertView.findViewById(R.id.inclu_WebShow);
		this.webShowLayout.setOnClickListener(adapter);
		this.transferLayout = (View) convertView.findViewById(R.id.linel_Transfer);
		this.transferLayout.setOnClickListener(adapter);
		this.commentLayout = (View) convertView.findViewById(R.id.linel_Comment);
		this.commentLayout.setOnClickListener(adapter);
		this.praiseIcon = (ImageView) convertView.findViewById(R.id.imgv_Praise);
		this.praiseLayout = (View) convertView.findViewById(R.id.linel_Praise);
		this.praiseLayout.setOnClickListener(adapter);
		this.transferText = (TextView) convertView.findViewById(R.id.txtv_Transfer);
		this.commentText = (TextView) convertView.findViewById(R.id.txtv_Comment);
		this.praiseText = (TextView) convertView.findViewById(R.id.txtv_Praise);
		this.visitIcon = (ImageView) convertView.findViewById(R.id.imgv_VisitDevice);
		this.visitText = (TextView) convertView.findViewById(R.id.txtv_VisitDevice);
	}
}
