/*
 * Shows company comments in a list, each with author name, avatar, time, text, a voice clip
 * button, a delete button on the viewer's own comments and a 全文/收起 toggle for long text. Clicks
 * land in onClick, which finds the row from the position stored as the view's tag during binding.
 * Playback goes through one shared DecodePlayer: playAudio stops or switches it and asks
 * BeldeLinService for the file. The Start or Switch callbacks set playingPosition and the row
 * flags, and the finish listeners post to playHandler to reset them. release must be called last,
 * since it nulls the player, items and handler.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class CompanyCommentAdapter extends
		AbstractListAdapter<UserComment> implements View.OnClickListener {

	/**
	 * Fetches portrait bitmaps by FID; bindViewHolder falls back to the tourist picture whenever
	 * it returns null.
	 */
	private ImageLoader imageLoader;
	private AnimationDrawable idleAnimation;
	/**
	 * Holds the animation of the most recently bound playing view, so a later bind that finds the
	 * player idle can stop it.
	 */
	private AnimationDrawable playingAnimation;
	Handler playHandler = new AudioPlayHandler(this);
	/**
	 * Index of the row whose clip is playing, or -1 when none; set by the audio callbacks and
	 * reset by playAudio and AudioPlayHandler.
	 */
	int playingPosition = -1;
	DecodePlayer audioPlayer = new DecodePlayer();

	public CompanyCommentAdapter(Context context,List<UserComment> items) {
		super(context,items);
		imageLoader = new ImageLoader(this.context, this);

	}


	/**
	 * Toggles or switches playback for the row in the view's tag. The clip id is AudioFID if set,
	 * else AVFID; with neither, the click is ignored. Tapping the playing row stops it. Tapping
	 * another row while one plays stops the current clip and fetches the new file through
	 * AudioSwitchCallback; with the player idle, AudioStartCallback is used. Row flags change only
	 * once the file path arrives.
	 */
	private void playAudio(View v) {
		int position = (Integer) v.getTag();
		String fid = "";
		if(!StringUtils.isEmpty(items.get(position).getAudioFID())){
			fid = items.get(position).getAudioFID();
		}else if(!StringUtils.isEmpty(items.get(position).getAVFID())){
			fid = items.get(position).getAVFID();
		}else{
			return;
		}
			Logger.info("BELDELIN", "CompanyCommentAdapter2 播放音频的fid为：" + fid);
			if (audioPlayer.isPlaying()) {
				Logger.info("BELDELIN", "isPlaying");
				audioPlayer.stop();
				// Same row: the state is reset here directly and no file is fetched.
				if (playingPosition == position) {
					items.get(position).setIsAudioPlaying(false);
					playingPosition = -1;
					notifyDataSetChanged();
				} else {
					Logger.info("BELDELIN", "lastPlayTextView.not equals(v)");
					// 由播放转换播放
					BeldeLinService.getFilePath(fid, 0,
							new AudioSwitchCallback(this, position));
				}
			} else {
				// 初始播放
				Logger.info("BELDELIN", "is not Playing");
				BeldeLinService.getFilePath(fid, 0,
						new AudioStartCallback(this, position));
			}
	}

	/**
	 * Builds a confirmation dialog for deleting the comment at position; confirming runs
	 * DeleteCommentClickListener, and cancelling only dismisses.
	 */
	private void showDeleteDialog(int position) {
		CustomDialog dialog = CustomDialog.getInstance(context);
		dialog.setHeaderText("删除评论").setTitleColor("#555555")
				.setDividerColor("#11000000")
				.setMessage("是否要删除此条评论？")
				.setMessageColor("#555555")
				.setBackgroundColor("#fbfbfb")
				.setIcon(context.getResources().getDrawable(R.drawable.icon))
				.setTouchDismissible(true).setDuration(200)
				.setEffect(Effectstype.Fall).setPositiveButton("确定")
				.setNegativeButton("取消")
				.setPositiveClickListener(new DeleteCommentClickListener(this,dialog,position))
				.setNegativeClickListener(new CancelDialogListener(this,dialog)).show();
	}

	@Override
	protected int getItemLayout(int index) {
		return R.layout.companycomment_lsv_item2;
	}

	@Override
	protected BaseViewHolder createViewHolder(int index, View convertView) {
		return new CommentViewHolder3(this, convertView);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder vh, UserComment item, int position) {
		CommentViewHolder3 holder = (CommentViewHolder3) vh;
		holder.headPic.setTag(position);
		holder.userName.setTag(position);
		holder.deleteButton.setTag(position);
		holder.playRadio.setTag(position);
		holder.playingRadio.setTag(position);
		holder.deleteButton.setTag(position);
		holder.showAllButton.setTag(position);
		// The animation starts whenever the player is busy, even on rows that are not playing;
		// those rows hide playingRadio further down, so the animation is not seen there.
		if (audioPlayer.isPlaying()) {
			playingAnimation = (AnimationDrawable) holder.playingRadio
					.getBackground();
			playingAnimation.start();
		} else {
			if (playingAnimation != null)
				playingAnimation.stop();
		}

		// Anonymous comments, or comments with UCID 0, show 游客 and disable the name view, so
		// clicks on it do nothing.
		if (item.getAnonym() == 1 || item.getUCID() == 0) {
			holder.userName.setText("游客");
			holder.userName.setEnabled(false);
		} else {
			holder.userName.setEnabled(true);
			if (!StringUtils.isEmpty(item.getNickName())) {
				holder.userName.setText(item.getNickName());
			} else {
				// Without a nickname, the stored name of the logged-in user is shown only when
				// that uid equals CmtUCID or UCID. The nickname is preferred over the real name,
				// and 游客 is the last fallback.
				if (LoginManager.getInstance().getUid() == item.getCmtUCID()
						|| LoginManager.getInstance().getUid() == item
								.getUCID()) {
					// 当前为发表人或者评论人
					if (!StringUtils.isEmpty(AppUtils.getUserPrefs(context)
							.getString("CurrentUserNickName", ""))) {
						// 登陆用户有昵称
						holder.userName.setText(AppUtils
								.getUserPrefs(context).getString(
										"CurrentUserNickName", ""));
					} else if (!StringUtils.isEmpty(AppUtils
							.getUserPrefs(context).getString(
									"CurrentUserRealName", ""))) {
						// 登陆用户有真实姓名
						holder.userName
								.setText(AppUtils.getUserPrefs(context)
										.getString("CurrentUserRealName", ""));
					} else {
						holder.userName.setText("游客");
					}
				} else {
					// 不是发表人或者评论人
					holder.userName.setText("游客");
				}
			}
		}

		// A non-positive MTime shows an empty time instead of a formatted one.
		if (item.getMTime() > 0)
			holder.commentTime.setText(DateUtils.formatFriendlyTime(item
					.getMTime()));
		else
			holder.commentTime.setText("");

		if (!StringUtils.isEmpty(item.getCmtBody())) {
			holder.commentContent.setVisibility(View.VISIBLE);
			holder.commentContent.setText(item.getCmtBody());
		} else {
			holder.commentContent.setVisibility(View.GONE);
		}

		// Only the author, identified by a non-zero UCID equal to the logged-in uid, sees the
		// delete button.
		if (item.getUCID() == 0
				|| LoginManager.getInstance().getUid() != item.getUCID()) {
			// 此评论不是自己发表的，不可以删除
			holder.deleteButton.setVisibility(View.GONE);
		} else {
			// 此评论是自己发表的，可以删除
			holder.deleteButton.setVisibility(View.VISIBLE);
		}

		// 在头像旁边显示头像图片
		if (item.getAnonym() == 1 || item.getUCID() == 0) {
			holder.headPic
					.setImageResource(R.drawable.common_headpicture_imgv_tourist);
		} else {
			if (!StringUtils.isEmpty(items.get(position)
					.getPortraitFID())) {
				Bitmap bitmap = imageLoader.getImage(items.get(
						position).getPortraitFID(), 0);
				if (bitmap != null){
					holder.headPic.setImageBitmap(bitmap);
				}				
				else {
					holder.headPic
							.setImageResource(R.drawable.common_headpicture_imgv_tourist);
				}
			} else {
				holder.headPic
						.setImageResource(R.drawable.common_headpicture_imgv_tourist);
			}
		}

		// 设置播放语音信息
		if ((StringUtils.isEmpty(items.get(position).getAudioFID()) && StringUtils.isEmpty(items.get(position).getAVFID()))
				||(items.get(position).getAVMime()!=null && (items.get(position).getAVMime()==null||(items.get(position).getAVMime().equals("video/mp4"))))
				) {
			holder.playRadio.setVisibility(View.GONE);
			holder.playingRadio.setVisibility(View.GONE);
		} else {
			if (audioPlayer.isPlaying() && position == playingPosition) {
				holder.playingRadio.setVisibility(View.VISIBLE);
				holder.playRadio.setVisibility(View.GONE);
			} else {
				holder.playingRadio.setVisibility(View.GONE);
				holder.playRadio.setVisibility(View.VISIBLE);
			}
			// Duration is in milliseconds and is integer-divided to whole seconds, so 45500
			// becomes 45 before formatting.
			holder.playRadio.setText(StringUtils.formatDuration(Integer
					.parseInt(String.valueOf(items.get(position)
							.getDuration() / 1000))));
			holder.playingRadio.setText(StringUtils.formatDuration(Integer
					.parseInt(String.valueOf(items.get(position)
							.getDuration() / 1000))));
			// Durations of 1 s or less get the minimum width, and 91 s or more get min plus center.
			// In between, the width grows linearly, e.g. 45500 gives min plus half of center.
			if (items.get(position).getDuration() <= 1000) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.playRadio.getLayoutParams();
				params.width = context.getResources()
						.getDimensionPixelSize(
								R.dimen.common_txtv_playradio_min_width);
				holder.playRadio.setLayoutParams(params);
				// Both voice views share one LayoutParams object, so they get the same width.
				holder.playingRadio.setLayoutParams(params);
			} else {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.playRadio
						.getLayoutParams();
				if (items.get(position).getDuration() < 91000) {
					params.width = (int) ((context.getResources()
							.getDimensionPixelSize(
									R.dimen.common_txtv_playradio_min_width) + (context
							.getResources()
							.getDimensionPixelSize(
									R.dimen.common_txtv_playradio_center_width) * items
							.get(position).getDuration()) / 91000));
				} else {
					params.width = context
							.getResources()
							.getDimensionPixelSize(
									R.dimen.common_txtv_playradio_min_width)
							+ context
									.getResources()
									.getDimensionPixelSize(
											R.dimen.common_txtv_playradio_center_width)
							* 91000 / 91000;
				}
				holder.playRadio.setLayoutParams(params);
				holder.playingRadio.setLayoutParams(params);
			}
		}

		// 对于评论内容超过180字的显示全文信息，其他不需要进行操作
		if (item.getWordCount() > 180) {
			if (item.getIsExpansion()) {// 展开状态显示收起
				holder.commentContent.setText(item.getCmtBody());
				holder.showAllButton.setText("收起");
			} else {// 收起状态显示全文
				holder.commentContent.setText(item.getCmtBody()
						.substring(0, 180));
				holder.showAllButton.setText("全文");
			}
			holder.showAllButton.setVisibility(View.VISIBLE);
		} else {
			holder.showAllButton.setVisibility(View.GONE);
		}
		if(items.get(position).getAVMime()!=null){
			if(items.get(position).getAVMime().equals("video/mp4")){
				
			}
		} 
		// 显示来源信息
		AppUtils.setVisitDeviceIconAndText(item.getTermType(),
				holder.visitDeviceIcon, holder.visitDevice);
	}

	/**
	 * Stops any playback and drops the player, items, inflater, animations and handler. Afterwards
	 * the adapter must not be bound or clicked again, because those fields are null.
	 */
	public void release() {
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
		audioPlayer = null;
		items = null;
		inflater = null;
		idleAnimation = null;
		playingAnimation = null;
		playHandler = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_UserName:
			UserComment item = items.get((Integer) v.getTag());

			// Opens CompanyRecordActivity for another user's non-anonymous comment whose UCID is
			// above 600000000, passing its id, nickname and portrait FID.
			if (LoginManager.getInstance().getUid() != item
					.getUCID()) {
				if (item.getAnonym() == 0 && item.getUCID() > 600000000) {
					Intent intent = new Intent();
					intent.setClass(context,
							CompanyRecordActivity.class);
					intent.putExtra("CurrentCorpCorpid",
							item.getUCID());
					intent.putExtra("CurrentCorpNickName",
							item.getNickName());
					intent.putExtra("CurrentCorpHeadpictureFid",
							item.getPortraitFID());
					context.startActivity(intent);
				}
			}
			break;
		case R.id.imgv_UserHeadPic:
			// Same rule as the name click, applied to the avatar.
			UserComment item1 = items.get((Integer) v.getTag());

			if (LoginManager.getInstance().getUid() != item1
					.getUCID()) {
				if (item1.getAnonym() == 0 && item1.getUCID() > 600000000) {
					Intent intent = new Intent();
					intent.setClass(context,
							CompanyRecordActivity.class);
					intent.putExtra("CurrentCorpCorpid",
							item1.getUCID());
					intent.putExtra("CurrentCorpNickName",
							item1.getNickName());
					intent.putExtra("CurrentCorpHeadpictureFid",
							item1.getPortraitFID());
					context.startActivity(intent);
				}
			}
			break;

		case R.id.txtv_PlayRadio1:
			playAudio(v);
			break;
		// Both voice views call playAudio, which decides from the player state whether this click
		// stops or starts playback.
		case R.id.txtv_PlayRadio1_Playing:
			playAudio(v);
			break;
		case R.id.txtv_DeleteUCCmt:
			showDeleteDialog((Integer) v.getTag());
			break;
		case R.id.txtv_ShowAllContent:
			UserComment item2 = items.get((Integer) v.getTag());
			// Flips the row's expansion flag; the redraw then shows the full or cut text, as
			// decided in bindViewHolder.
			if (item2.getIsExpansion()) {
				// 目前展开状态
				item2.setIsExpansion(false);
			} else {
				// 目前收起状态
				item2.setIsExpansion(true);
			}
			notifyDataSetChanged();
			break;
		default:
			break;
		}

	}
}
