/*
 * Plain holder for the views of one info-flow row: web link preview, sender header, text with an
 * expand toggle, picture grid, two audio text views, a video area, and the forward, comment and
 * like counters. It has no constructor, so whoever creates it must fill each field before binding.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;

/**
 * 资讯信息视图
 *
 */
class ItemViewHolder2
{
	ImageView webThumbnail;
	TextView webTitle;
	TextView webAbstract;
	View commonShow;
	ImageView senderHeadPicture;
	TextView messageSender;
	TextView messageSendTime;
	ImageView shieldCollect;
	TextView messageContent;
	TextView clickExpand;
	NinePictureGridView ninePictureGrid; // 图片表格
	TextView playRadio; // 语音
	TextView playRadioPlaying;
	View webShow;

	View transferLayout; // 转发
	View commentLayout; // 评论
	ImageView praiseImage;
	View praiseLayout; // 赞
	TextView transferText;
	TextView commentText;
	TextView praiseText;

	CommonSurfaceView playVideoSurface;
	ImageView playVideoImage;
	View playVideoLayout;
	ProgressBar loadingProgress;
}
