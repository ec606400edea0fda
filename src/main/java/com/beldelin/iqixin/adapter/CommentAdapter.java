/*
 * Binds the user's own comments to list rows and handles their voice-clip playback, full-text
 * toggle, navigation and deletion. All rows share one DecodePlayer, and playingPosition records
 * which row's clip is playing. playAudio resolves a clip's local file through
 * BeldeLinService.getFilePath. PlayAudioCallback or SwitchAudioCallback then start playback and
 * set playingPosition, and CommentHandler2 clears it when playback reports an error. Clickable
 * views carry their row position as their tag, which onClick reads back as an index into items.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.JobInfoActivity1;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.MyComment;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class CommentAdapter extends AbstractListAdapter<MyComment> implements View.OnClickListener { 
	/**
	 * Receives playback-error messages from the completion listeners. The implicit no-argument
	 * Handler constructor binds it to the looper of the thread that creates the adapter.
	 */
	Handler handler = new CommentHandler2(this);
	private AnimationDrawable recordAnimation;
	private AnimationDrawable playingAnimation;
	/**
	 * Index into items of the row whose clip is playing, or -1 when none is. bindViewHolder reads
	 * it to choose which audio button to show.
	 */
	int playingPosition = -1;
	DecodePlayer audioPlayer = new DecodePlayer();
	
	/**
	 * 自定义的异步网络加载图片类的对象
	 */
	private  ImageLoader imageLoader = new ImageLoader(context, this);

	public CommentAdapter(Context context, List<MyComment> lists) {
		super(context, lists);
	}
	
	/**
	 * Toggles or switches playback for the row named by the view's tag. Tapping the playing row
	 * stops it and clears its state at once. Tapping another row while a clip plays stops the
	 * current clip and fetches the new one. With nothing playing, the clip is fetched and
	 * PlayAudioCallback starts it. Rows without an audio file ID are ignored.
	 */
	private void playAudio(View v) {
		int position = (Integer) v.getTag();
		if (!StringUtils.isEmpty(items.get(position).getAVFID())) {
			String audioFid = items.get(position).getAVFID();
			Logger.info("BELDELIN", "CompanyCommentAdapter2 播放音频的fid为：" + audioFid);
			if (audioPlayer.isPlaying()) {
				Logger.info("BELDELIN", "isPlaying");
				audioPlayer.stop();
				if (playingPosition == position) {
					items.get(position).setIsAudioPlaying(false);
					playingPosition = -1;
					notifyDataSetChanged();
				} else {
					Logger.info("BELDELIN", "lastPlayTextView.not equals(v)");
					// playingPosition still points at the old row here, so SwitchAudioCallback can
					// clear that row's flag once the new file arrives.
					BeldeLinService.getFilePath(audioFid, 0, new SwitchAudioCallback(this, position));
				}
			} else {
				Logger.info("BELDELIN", "is not Playing");
				BeldeLinService.getFilePath(audioFid, 0, new PlayAudioCallback(this, position));
			}
		}
	}
	
	/**
	 * 删除对话框
	 * @param position
	 */
	private void showDeleteDialog(final int position) {
		// The row position is fixed inside DeleteConfirmListener2, so the list must not change
		// between showing the dialog and confirming it.
		final CustomDialog dialog = CustomDialog.getInstance(context);
		dialog.setHeaderText("删除评论")
		.setTitleColor("#555555")
		.setDividerColor("#11000000")
		.setMessage("是否要删除此条评论？")
		.setMessageColor("#555555")
		.setBackgroundColor("#fbfbfb")
		.setIcon(context.getResources().getDrawable(R.drawable.icon))
		.setTouchDismissible(true)
		.setDuration(200)
		.setEffect(Effectstype.Fall)
		.setPositiveButton("确定")
		.setNegativeButton("取消")
		.setPositiveClickListener(new DeleteConfirmListener2(this, dialog, position))
		.setNegativeClickListener(new CancelDeleteListener(this, dialog)).show();
	}
	
	
	/**
	 * 根据模板pos，获取模板的layout文件
	 * @param pos
	 * @return
	 */
	@Override
	protected int getItemLayout(int pos) {
		return R.layout.mycomment_lsv_item;
	}

	/**
	 * 创建ViewHolder对象
	 * @param pos 
	 * @param layout 
	 * @return 
	 */
	@Override
	protected BaseViewHolder createViewHolder(int pos, View layout) {
		return new CommentViewHolder4(this, layout);
	}

	/**
	 * 加载数据
	 * @param holder 
	 * @param comment 
	 */
	@Override
	protected void bindViewHolder(BaseViewHolder holder, MyComment comment, int pos) {
		// 拿到holder对象
		final CommentViewHolder4 cvh = (CommentViewHolder4) holder;
		// Each tag is the row position, which onClick and playAudio cast back to Integer to index
		// items.
		cvh.avatar.setTag(pos);    					// 头像
		cvh.title.setTag(pos);     					// 用户名称
		cvh.playAudioView.setTag(pos);				// 播放音频按钮
		cvh.playingAudioView.setTag(pos);			// 正在播放音频按钮
		cvh.deleteView.setTag(pos);					// 删除评论按钮
		cvh.expandView.setTag(pos);					// 全文按钮
		
		// 音频正在播放时启动播放动画，否则停止
		if (audioPlayer.isPlaying()) {
			// playingAnimation holds only the background of the most recently bound row's playing
			// button, and the else branch stops only that drawable.
			playingAnimation = (AnimationDrawable)cvh.playingAudioView.getBackground();
			playingAnimation.start();
		}else {
			if (playingAnimation != null) {
				playingAnimation.stop();
			}
		}
		
		// 加载头像
		if (comment.getAnonym() == 1 || comment.getUCID() == 0) {
			cvh.avatar.setImageResource(R.drawable.common_headpicture_imgv_tourist);
		}else {
			if (!StringUtils.isEmpty(items.get(pos).getPortraitFID())) {
				Bitmap bitmap = imageLoader.getImage(items.get(pos).getPortraitFID(), 0);
				if (bitmap != null) {
					cvh.avatar.setImageBitmap(bitmap);
				}else {
					cvh.avatar.setImageResource(R.drawable.common_headpicture_imgv_tourist);
				}
			}else {
				cvh.avatar.setImageResource(R.drawable.common_headpicture_imgv_tourist);
			}
		}
		
		// 加载语音
		if (!StringUtils.isEmpty(items.get(pos).getAVFID())
				&& (items.get(pos).getAVMime() == null || (items.get(pos).getAVMime()!=null && !items.get(pos).getAVMime().equals("video/mp4")))) {
			// 判断评论正在播放的是哪一条语音
			if (audioPlayer.isPlaying() && pos == playingPosition) {
				// The animated stop button appears only on the row that is playing. Every other
				// audio row shows the play button. Audio rows are those with a file ID and a MIME
				// type that is absent or not video/mp4.
				cvh.playingAudioView.setVisibility(View.VISIBLE);
				cvh.playAudioView.setVisibility(View.GONE);
			}else {
				cvh.playingAudioView.setVisibility(View.GONE);
				cvh.playAudioView.setVisibility(View.VISIBLE);
			}
			// 按钮显示音频时长
			cvh.playAudioView.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(items.get(pos).getDuration() / 1000))));
			cvh.playingAudioView.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(items.get(pos).getDuration() / 1000))));
			// 设置语音按钮的长度
			if (items.get(pos).getDuration() > 1000) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvh.playAudioView.getLayoutParams();
				if (items.get(pos).getDuration() < 91000) {
					params.width = (int) (context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width) 
							+ context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*items.get(pos).getDuration()/91000);
				}else {
					params.width = context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width)
							+ context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*91000/91000;
				}
				cvh.playAudioView.setLayoutParams(params);
				cvh.playingAudioView.setLayoutParams(params);
			}else {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvh.playAudioView.getLayoutParams();
				params.width = context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width);
				cvh.playAudioView.setLayoutParams(params);
				cvh.playingAudioView.setLayoutParams(params);
			}
		}else {
			cvh.playAudioView.setVisibility(View.GONE);
			cvh.playingAudioView.setVisibility(View.GONE);
		}
		
		// 评论的显示时间
		if (comment.getMTime() > 0) {
			cvh.timeView.setText(DateUtils.formatFriendlyTime(comment.getMTime()));
			cvh.timeView.setVisibility(View.VISIBLE);
		}else {
			cvh.timeView.setVisibility(View.GONE);
		}
		
		// 显示评论内容
		if (!StringUtils.isEmpty(comment.getCmtBody())) {
			cvh.content.setText(comment.getCmtBody());
			cvh.content.setVisibility(View.VISIBLE);
		}else {
			cvh.content.setVisibility(View.GONE);
		}
		
		// 对职位+用户 进行评论
		if (!StringUtils.isEmpty(comment.getDutyTitle()) && comment.getDutyID() > 0) {
			// The title names the job when it has a title and a positive DutyID, and otherwise
			// names the nickname. It is rendered as HTML with the name in a highlight colour.
			cvh.title.setText(Html.fromHtml("对"+"  <font color=#4b6194>"+comment.getDutyTitle()+"</font> 发表评论"));
		}else if (!StringUtils.isEmpty(comment.getNickName())) {
			cvh.title.setText(Html.fromHtml("对"+"  <font color=#4b6194>"+comment.getNickName()+"</font> 发表评论"));
		}else {
			cvh.title.setText(Html.fromHtml("发表评论"));
		}
		
		// 评论内容全文显示
		if (comment.getWordCount() > 180) {
			if (comment.getIsExpansion()) {
				cvh.content.setText(comment.getCmtBody());
				cvh.expandView.setText("收起");
			}else {
				cvh.content.setText(comment.getCmtBody().substring(0, 180));
				cvh.expandView.setText("全文");
			}
			
			cvh.expandView.setVisibility(View.VISIBLE);
		}else {
			cvh.expandView.setVisibility(View.GONE);
		}
		
	}

	// 释放资源
	public void release() {
		// Stops playback, then drops the player, list, inflater, animations and handler. After
		// this the adapter must not be bound or clicked again.
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
		audioPlayer = null;
		items = null;
		inflater = null;
		recordAnimation = null;
		playingAnimation = null;
		handler = null;
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_UserName: 					// 跳转到职位或企业的信息页
			int userNameTag = (Integer) v.getTag();
			MyComment comment = items.get(userNameTag);
			// A positive DutyID opens the job page. Otherwise, only a UCID above 600000000 opens
			// the company record, and other rows do nothing.
			if (comment.getDutyID() > 0) {
				Intent intent = new Intent();
				intent.putExtra("CurrentCorpDutyid", comment.getDutyID());
				intent.putExtra("CurrentCorpCorpid", comment.getUCID());
				intent.putExtra("CurrentCorpNickName", comment.getNickName());
				intent.putExtra("CurrentCorpDutyName", comment.getDutyTitle());
				intent.putExtra("CurrentCorpHeadpictureFid", comment.getPortraitFID());
				intent.setClass(context, JobInfoActivity1.class);
				context.startActivity(intent);
			}else if (comment.getUCID() > 0 && comment.getUCID()	> 600000000L) {
				Intent intent = new Intent();
				intent.putExtra("CurrentCorpCorpid", comment.getUCID());
				intent.putExtra("CurrentCorpNickName", comment.getNickName());
				intent.putExtra("CurrentCorpHeadpictureFid", comment.getPortraitFID());
				intent.setClass(context, CompanyRecordActivity.class);
				context.startActivity(intent);
			}
			break;
		case R.id.txtv_ShowAllContent:            // 全文显示评论内容
			int pos2 = (Integer) v.getTag();
			MyComment comment2 = items.get(pos2);
			// Flips the row's expansion flag. The redraw lets bindViewHolder apply the full or cut
			// text.
			comment2.setIsExpansion(comment2.getIsExpansion() ? false : true);
			notifyDataSetChanged();
			break;
		case R.id.txtv_PlayRadio0:					// 播放评论中的音频 
			playAudio(v);
			break;
		// The playing button also goes through playAudio, which stops playback because its row is
		// the playing one.
		case R.id.txtv_PlayRadio0_Playing:			// 停止播放评论中的音频
			playAudio(v);
			break;
		case R.id.txtv_DeleteMyCmt:					// 删除自己的评论
			int pos = (Integer) v.getTag();
			showDeleteDialog(pos);
			break;
		}
	}

}
