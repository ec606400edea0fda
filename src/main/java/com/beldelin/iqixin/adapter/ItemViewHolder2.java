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
	/**
	 * Plain field holder with no constructor, whose views the adapter fills itself. Unlike the
	 * other holders, it does not extend BaseViewHolder.
	 */
	View header;
	TextView title;
	TextView time;
	ImageView avatar;
	ImageView image;
	ImageView icon;
	TextView count;
	TextView subtitle;
	TextView content;

	TextView praiseCount;
	TextView commentCount;
	View praiseLayout; // 赞
	View commentLayout; // 评论
	View shareLayout; // 分享
	View moreLayout; // 更多

	View audioLayout; // 语音
	ImageView audioIcon;
	ProgressBar progress;
	TextView duration; // 时长

	TextView text;
	NinePictureGridView pictureGrid; // 图片表格
	CommonSurfaceView surfaceView;
	ImageView playIcon;
	TextView videoTitle;
	TextView tag;
}
