/*
 * Binds feed entries (InfoItem) into list rows and handles the taps on them: it opens detail,
 * comment, company and web screens, sends praise and forward actions, shows a "more" popup and a
 * copy popup, and plays audio and video inline. bindViewHolder tags each clickable view with its
 * row position, and the shared onClick, onLongClick, onSingleClick and onDoubleClick handlers read
 * that tag back to find the item. Audio (DecodePlayer) and video (VideoPlayerController) share the
 * adapter, so starting one stops the other. Per-item playing and loading flags, plus
 * currentAudioPosition and currentVideoPosition, decide what the next notifyDataSetChanged draws.
 * release should be the last call, because it stops playback and drops the players, context and
 * items.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.CommentActivity;
import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity;
import com.beldelin.iqixin.Activity.InfoFlowWebTextActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.RegexUtils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.PlaybackCompletionListener;
import com.beldelin.iqixin.video.PlaybackLoadingListener;
import com.beldelin.iqixin.video.PlaybackPreparedListener;
import com.beldelin.iqixin.video.VideoPlayerController;
import com.beldelin.iqixin.widget.OnDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br><strong>功能说明:</strong> 用于展示动态信息条目的适配器
 */
public class InfoFlowAdapter2 extends AbstractListAdapter<InfoItem> implements OnClickListener, OnLongClickListener, PlaybackCompletionListener,
										PlaybackLoadingListener, PlaybackPreparedListener, OnDoubleClickListener {
	
	Handler handler = new PlayStateHandler(this);
	/**
	 * Rebuilt with a fresh content view each time showMorePopup runs, so it always holds the most
	 * recently shown "more" popup.
	 */
	PopupWindow itemPopup;
	/**
	 * Row whose audio is playing, or -1 for none; every use is guarded by a bounds check against
	 * items.size().
	 */
	int currentAudioPosition = -1;
	DecodePlayer audioPlayer;
	private AnimationDrawable audioAnimation;
	private AnimationDrawable videoAnimation;
	private ImageLoader imageLoader;
	/**
	 * Created lazily on the first long press and then reused, with only the copy button's position
	 * tag refreshed.
	 */
	private PopupWindow copyPopup;
	/**
	 * Row whose video is loading or playing, or -1 for none; it is set from the position passed to
	 * onPlaybackStarting and onVideoPrepared.
	 */
	private int currentVideoPosition = -1;
	VideoPlayerController videoPlayer;

	/**
	 * The context must be an Activity, because it is cast for the video controller and for
	 * startActivityForResult; registering this adapter as all three playback listeners routes the
	 * controller's state changes back into the row flags.
	 */
	public InfoFlowAdapter2(Context context, List<InfoItem> items) {
		super(context, items);
		audioPlayer = new DecodePlayer();
		imageLoader = new ImageLoader(context, this);
		videoPlayer = new VideoPlayerController((Activity) context);
		videoPlayer.setCompletionListener(this);
		videoPlayer.setPreparedListener(this);
		videoPlayer.setLoadingListener(this);
	}
	
	@Override
	protected int getItemLayout(int viewType) {
		return R.layout.infoflow_lsv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View convertView) {
		return new FeedViewHolder(this, convertView);
	}
	
	@Override
	protected void bindViewHolder(BaseViewHolder vHolder, InfoItem item, int position) {
		FeedViewHolder holder = (FeedViewHolder) vHolder;
		// Every clickable view carries its row position as an Integer tag, which the shared click
		// handlers unbox to index items, so these tags must be reset on each bind of a recycled
		// row.
		holder.shieldCollect.setTag(position);
		holder.content.setTag(position);
		holder.playRadio.setTag(position);
		holder.playingRadio.setTag(position);
		holder.videoSurface.setTag(position);
		holder.transferLayout.setTag(position);
		holder.commentLayout.setTag(position);
		holder.praiseLayout.setTag(position);
		holder.expandText.setTag(position);
		holder.webShowLayout.setTag(position);
		holder.senderName.setTag(position);
		holder.senderHead.setTag(position);
		// Whenever any audio is playing, the playing-indicator animation of the row being bound is
		// started and kept in audioAnimation; otherwise the last kept animation is stopped.
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioAnimation = (AnimationDrawable) holder.playingRadio.getBackground();
			audioAnimation.start();
			Logger.info("APP", "getView ===>adap.isPlaying() playAnimation.start();");
		} else {
			if (audioAnimation != null) {
				audioAnimation.stop();
			}
		}
		// Type 0 is the ordinary post with text, pictures, audio and video; type 1 is a web-link
		// card with thumbnail, title and abstract.
		if (item.getInfoType() == 0) {
			holder.webShowLayout.setVisibility(View.GONE);
			holder.commonLayout.setVisibility(View.VISIBLE);
			if (!StringUtils.isBlank(item.getAbstract())) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.getAbstract());
			} else {
				holder.content.setVisibility(View.GONE);
			}
			// Only the word count decides the expand link, not the shown text: 181 words shows it,
			// 180 hides it.
			if (item.getWordCount() > 180) {
				holder.expandText.setVisibility(View.VISIBLE);
			} else {
				holder.expandText.setVisibility(View.GONE);
			}
			// A non-empty selected-picture list takes priority; the general picture list is used
			// only when it is non-null and the picture count is positive.
			if (item.getSelectPic() != null && item.getSelectPic().size() > 0) {
				PictureGridAdapter adapter = new PictureGridAdapter(context, item.getSelectPic());
				holder.pictureGrid.setAdapter(adapter);
				holder.pictureGrid.setVisibility(View.VISIBLE);
			} else {
				if (item.getPicNum() > 0 && item.getPicList() != null) {
					PictureGridAdapter adapter = new PictureGridAdapter(context, item.getPicList());
					holder.pictureGrid.setAdapter(adapter);
					holder.pictureGrid.setVisibility(View.VISIBLE);
				} else {
					holder.pictureGrid.setVisibility(View.GONE);
				}
			}
			// Audio controls appear only for a 32-character AudioFID; the playing variant is shown
			// only on the row matching currentAudioPosition while the player is running.
			if (!StringUtils.isBlank(item.getAudioFID()) && item.getAudioFID() != null && item.getAudioFID().length() == 32) {
				if (audioPlayer.isPlaying() && position == currentAudioPosition){
					Logger.info("APP", "adap.isPlaying() && position == currentPlayPosition");
					holder.playingRadio.setVisibility(View.VISIBLE);
					holder.playRadio.setVisibility(View.GONE);
				} else {
					Logger.info("APP", "adap.isPlaying() && position ！= currentPlayPosition");
					holder.playingRadio.setVisibility(View.GONE);
					holder.playRadio.setVisibility(View.VISIBLE);
				}
				// The duration is stored in milliseconds and shown in whole seconds, e.g. 45000
				// becomes 45 before formatDuration.
				holder.playRadio.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(item.getADuration()/1000))));
				holder.playingRadio.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(item.getADuration()/1000))));
				// Durations strictly between 1000 and 91000 ms set a width from the duration, e.g.
				// 45000 passes 45000; 500 or 95000 pass 0 instead.
				if (item.getADuration() > 1000 && item.getADuration() < 91000) {
					holder.playRadio.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, item.getADuration()));
					holder.playingRadio.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, item.getADuration()));
				} else {
					holder.playRadio.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, 0));
					holder.playingRadio.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, 0));
				}
			} else {
				holder.playRadio.setVisibility(View.GONE);
				holder.playingRadio.setVisibility(View.GONE);
			}
			// The video area needs a 32-character VideoFID; a blank PlayURL falls back to the FID.
			if (!StringUtils.isBlank(item.getVideoFID()) && item.getVideoFID() != null && item.getVideoFID().length() == 32) {
				holder.videoLayout.setVisibility(View.VISIBLE);
				if (!StringUtils.isBlank(item.getVideoPic())) {
					// The cover is looked up by the video FID and its picture path; when
					// getImageByPath yields null the default surface background is shown instead.
					Bitmap bitmap = imageLoader.getImageByPath(item.getVideoFID(), item.getVideoPic(), 0);
					if (bitmap != null) {
						Logger.info("APP", "InfoflowAdapter 已经获取到了视频的图片");
						holder.playVideoIcon.setBackgroundDrawable(BitmapUtils.toDrawable(bitmap));
					} else {
						Logger.info("APP", "InfoflowAdapter 没有获取到了视频的图片");
						holder.playVideoIcon.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
					}
				} else {
					Logger.info("APP", "InfoflowAdapter 传入的视频VideoPic为空");
					holder.playVideoIcon.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
				}
			} else {
				holder.videoLayout.setVisibility(View.GONE);
			}
			// While the video is loading or playing the play icon is hidden so the surface shows;
			// the spinner appears only while loading.
			if (items.get(position).getIsVideoPlaying() || items.get(position).getIsVideoLoading()) {
				holder.playVideoIcon.setVisibility(View.GONE);
			} else {
				holder.playVideoIcon.setVisibility(View.VISIBLE);
			}
			if (items.get(position).getIsVideoLoading()) {
				holder.loading.setVisibility(View.VISIBLE);
			} else {
				holder.loading.setVisibility(View.GONE);
			}
		} else if (item.getInfoType() == 1) {
			holder.webShowLayout.setVisibility(View.VISIBLE);
			holder.commonLayout.setVisibility(View.GONE);
			Logger.info("APP", "MyPageAdapter的ViewUrl是："+item.getViewURL());
			// The icon is looked up by FID; both a blank FID and a null image fall back to the
			// no-picture background.
			if (!StringUtils.isBlank(item.getIconFID())) {
				Bitmap bitmap = imageLoader.getImage(item.getIconFID(), 0);
				if (bitmap != null) {
					holder.thumbnail.setImageBitmap(bitmap);
				} else {
					holder.thumbnail.setImageResource(R.drawable.common_webview_nopicture_bg);
				}
			} else {
				holder.thumbnail.setImageResource(R.drawable.common_webview_nopicture_bg);
			}
			if (!StringUtils.isBlank(item.getAbstract()))  {
				holder.abstractText.setText(item.getAbstract());	
			} else {
				holder.abstractText.setText("");	
			}
			if (!StringUtils.isBlank(item.getTitle()))  {
				holder.title.setText(item.getTitle());	
			} else {
				holder.title.setText("");	
			}
		} else if (item.getInfoType() == 2) {
			
		} else if (item.getInfoType() == 3) {
			
		}
		// Collect, forward, comment and praise are enabled only for a positive CID; zero or
		// negative disables all four.
		if (item.getCID() > 0) {
			holder.shieldCollect.setEnabled(true);
			holder.transferLayout.setEnabled(true);
			holder.commentLayout.setEnabled(true);
			holder.praiseLayout.setEnabled(true);
			Logger.info("APP", "已经设为可用了,她的appcid为："+item.getAppCid()+"她的Cid为："+item.getCID());
		} else {
			holder.shieldCollect.setEnabled(false);
			holder.transferLayout.setEnabled(false);
			holder.commentLayout.setEnabled(false);
			holder.praiseLayout.setEnabled(false);
			Logger.info("APP", "已经设为不可用了,她的appcid为："+item.getAppCid()+"她的Cid为："+item.getCID());
		}
		
		// For the user's own posts the name falls back in turn from the item nickname to the saved
		// nickname, then the real name, then the "name" preference.
		if (item.getUCID() == AppUtils.getUserId(context)) {
			if (!StringUtils.isBlank(item.getNickName())) {
				holder.senderName.setText(item.getNickName());
			} else if (!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""))) {
				holder.senderName.setText(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""));
			} else if (!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""))) {
				holder.senderName.setText(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""));
			} else {
				holder.senderName.setText(AppUtils.getUserPrefs(context).getString("name", ""));
			}
		} else {
			holder.senderName.setText(item.getNickName());
		}
		holder.sendTime.setText(DateUtils.formatFriendlyTime(item.getMTime()));
		// Own posts use the head picture FID saved in user preferences; other senders use their
		// PortraitFID; in every miss the company default picture is shown, except the own-post
		// miss, which uses the sender default.
		if (item.getUCID() == AppUtils.getUserId(context)) {
			Bitmap bmp = imageLoader.getImage(AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", ""), 0);
			if (bmp != null) {
				holder.senderHead.setImageBitmap(bmp);
			} else {
				holder.senderHead.setImageResource(R.drawable.common_headpicture_sender_default);
			}
		} else if (item.getUCID() != AppUtils.getUserId(context) && !StringUtils.isBlank(item.getPortraitFID())) {
			Bitmap bmp = imageLoader.getImage(item.getPortraitFID(), 0);
			if (bmp != null) {
				holder.senderHead.setImageBitmap(bmp);
			} else {
				holder.senderHead.setImageResource(R.drawable.common_headpicture_imgv_company);
			}
		} else {
			holder.senderHead.setImageResource(R.drawable.common_headpicture_imgv_company);
		}
		// An AprvFlag of 1 shows the pressed praise icon; any other value shows the selector; the
		// count text is built the same way in both cases.
		if (item.getAprvFlag() == 1) {
			holder.praiseIcon.setImageResource(R.drawable.common_praise_down2);
			holder.praiseText.setText("("+StringUtils.formatCount(item.getAprvNum())+")");
		} else {
			holder.praiseIcon.setImageResource(R.drawable.common_praise_selector);
			holder.praiseText.setText("("+StringUtils.formatCount(item.getAprvNum())+")");
		}
		holder.commentText.setText("("+StringUtils.formatCount(item.getCmtNum())+")");
		// Terminal type picks the device icon and label shown with the post.
		AppUtils.setVisitDeviceIconAndText(item.getTermType(), holder.visitIcon, holder.visitText);
	}

	/**
	 * Only the message body reacts to long press; returning false reports the long press as not
	 * consumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_MessageContent:
			showCopyPopup(v, (Integer)v.getTag());
			break;
		}
		return false;
	}
	
	/**
	 * One listener serves every tagged view in every row; the view id selects the action and the
	 * tag supplies the row.
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.imgv_ShieldCollect:
			// Collect, praise, forward and head-picture taps first require a login session;
			// without one the login screen opens and nothing else happens.
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				int position = (Integer)v.getTag();
				showMorePopup(v, position);
			}
			break;
		case R.id.linel_Praise:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				if (AppUtils.checkNetwork(context, true)) {
					int position = (Integer)v.getTag();
					// The request carries the item's CID and UCID; AprvFlag 0 sends task 1002142
					// with PraiseCallback, and any other flag sends task 1002143 with
					// CancelPraiseCallback, both given the row position.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("Cid", items.get(position).getCID());
					map.put("Ucid", items.get(position).getUCID());
					if (items.get(position).getAprvFlag() == 0) {
						BeldeLinService.getData(new Task(1002142, map), new PraiseCallback(this, position));
					} else {
						BeldeLinService.getData(new Task(1002143, map), new CancelPraiseCallback(this, position));
					}
				}
			}
			break;
		case R.id.linel_Comment:
			// Request code 202 lets the hosting Activity receive the comment screen's result along
			// with the position and item sent here.
			if (AppUtils.checkNetwork(context, true)) {
				int position = (Integer)v.getTag();
				Intent intent = new Intent();
				intent.setClass(context, CommentActivity.class);
				intent.putExtra("Position", position);
				intent.putExtra("InfoItem", items.get(position));
				((Activity) context).startActivityForResult(intent, 202);
			}
			break;
		case R.id.linel_Transfer:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				if (AppUtils.checkNetwork(context, true)) {
					final int position = (Integer) v.getTag();
					// The confirm button gets a ForwardClickListener for this row, and the cancel
					// button gets a listener holding the same dialog.
					CustomDialog dialog = CustomDialog.getInstance(context);
					dialog.setHeaderText("转载信息").setTitleColor("#555555")
					.setDividerColor("#11000000").setMessage("确定转载到自己的信息动态中？").setMessageColor("#555555")
					.setBackgroundColor("#fbfbfb")
					.setIcon(
							context.getResources().getDrawable(
									R.drawable.icon))
									.setTouchDismissible(true)
									.setDuration(200).setEffect(Effectstype.Fall)
									.setPositiveButton("确定").setNegativeButton("取消")
									.setPositiveClickListener(new ForwardClickListener(this, dialog, position))
									.setNegativeClickListener(new DismissClickListener2(this, dialog))
									.show();
				}
			}
			break;
		case R.id.surf_PlayVideo:
			Logger.info("APP", "单击事件===》case R.id.surf_PlayVideo:");
			playVideo(v);
			break;
		case R.id.txtv_MessageSender:
			// The company page opens only for another sender whose id is above 600000000; for the
			// user's own id or smaller ids the tap does nothing.
			if (AppUtils.checkNetwork(context, true)) {
				int position = (Integer)v.getTag();
				long receiverId = items.get(position).getUCID();
				if (receiverId != AppUtils.getUserId(context)) {
					Intent intent = new Intent();
					intent.putExtra("CurrentCorpCorpid", receiverId);
					intent.putExtra("CurrentCorpNickName", items.get(position).getNickName());
					intent.putExtra("CurrentCorpHeadpictureFid", items.get(position).getPortraitFID());
					if (receiverId > 600000000) {
						intent.setClass(context, CompanyRecordActivity.class);
						context.startActivity(intent);
					}
				}
			}
			break;
		case R.id.imgv_SenderHeadPicture:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				if (AppUtils.checkNetwork(context, true)) {
					int position = (Integer)v.getTag();
					long corpId = items.get(position).getUCID();
					if (corpId != AppUtils.getUserId(context)) {
						Intent intent = new Intent();
						intent.putExtra("CurrentCorpCorpid", corpId);
						intent.putExtra("CurrentCorpNickName", items.get(position).getNickName());
						intent.putExtra("CurrentCorpHeadpictureFid", items.get(position).getPortraitFID());
						if (corpId > 600000000) {
							intent.setClass(context, CompanyRecordActivity.class);
							context.startActivity(intent);
						}
					}
				}
			}
			break;
		// The web card opens its detail screen with request code 7 so the result returns to the
		// hosting Activity.
		case R.id.inclu_WebShow:
			int position = (Integer)v.getTag();
			Intent intent = new Intent();
			intent.putExtra("InfoItem", items.get(position));
			intent.setClass(context, InfoFlowWebTextActivity.class);
			((Activity) context).startActivityForResult(intent, 7);
			break;
		// The full text screen is opened without a result, unlike the web card.
		case R.id.txtv_ClickExpand:
			int position2 = (Integer)v.getTag();
			Intent intent2 = new Intent();
			intent2.putExtra("InfoItem", items.get(position2));
			intent2.setClass(context, InfoFlowCommonTextActivity.class);
			context.startActivity(intent2);
			break;
		case R.id.txtv_PlayRadio:
			playAudio(v);
			break;
		case R.id.txtv_PlayRadio_Playing:
			playAudio(v);
			break;
		case R.id.txtv_CopyText:
			// The copy button's tag was set to the long-pressed row in showCopyPopup, so the
			// abstract copied is that row's.
			ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(items.get((Integer)v.getTag()).getAbstract());
			copyPopup.dismiss();
			break;
		}
	}
	
	/**
	 * <br><strong>功能说明:</strong> 信息条目更多功能的popup
	 */
	private void showMorePopup(View parent, int position) {
		View contentView = inflater.inflate(R.layout.infoflow_lsv_item_shieldcollect_popupwindow2, null);
		View anchor = contentView.findViewById(R.id.linel_MyPage_HeadPicture_Popupwindow2);
		if (items.get(position).getUCID() == AppUtils.getUserId(context)) {
			TextView textView1 = (TextView) contentView.findViewById(R.id.txtv_popup_DeleteMessage);
			textView1.setOnClickListener(new DeleteClickListener2(this, position));
			textView1.setVisibility(View.VISIBLE);
		} else if (items.get(position).getUCID() > 2000) {
			TextView textView2 = (TextView) contentView.findViewById(R.id.txtv_popup_CancelAttention);
			textView2.setOnClickListener(new CancelFollowClickListener(this, position));
			textView2.setVisibility(View.VISIBLE);
			TextView textView3 = (TextView) contentView.findViewById(R.id.txtv_popup_Report);
			textView3.setOnClickListener(new ExposeClickListener2(this, position));
			textView3.setVisibility(View.VISIBLE);
		} else {
			Logger.info("APP", "这是运营账号，所以不需要取消关注，不需要举报");
		}
		TextView textView = (TextView) contentView.findViewById(R.id.txtv_popup_CollectMessage);
		textView.setOnClickListener(new CollectClickListener2(this, position));
		textView.setVisibility(View.VISIBLE);
		// The touch listener receives the inner panel as anchor; the popup is then set to
		// MATCH_PARENT in both directions and centred, so it spans the whole window.
		contentView.setOnTouchListener(new OutsideTouchListener3(this, anchor));
		itemPopup = new PopupWindow(contentView, context.getResources().getDimensionPixelSize(R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width), LayoutParams.WRAP_CONTENT);
		itemPopup.setFocusable(true);
		itemPopup.setOutsideTouchable(true);
		itemPopup.setBackgroundDrawable(new BitmapDrawable());
		itemPopup.setWidth(LayoutParams.MATCH_PARENT);
		itemPopup.setHeight(LayoutParams.MATCH_PARENT);
		itemPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * <br><strong>功能说明:</strong> 复制功能的popup
	 */
	private void showCopyPopup(View view, int position) {
		// 一些初始化操作
		if (copyPopup == null) {
			View contentView = null;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.common_copy_popupwindow, null);
			TextView txtvCopy = (TextView) contentView.findViewById(R.id.txtv_CopyText);
			txtvCopy.setOnClickListener(this);
			txtvCopy.setTag(position);
			copyPopup = new PopupWindow(contentView, context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_width), context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_height));
		}
		// 复用的popup也要复制当前条目的内容
		copyPopup.getContentView().findViewById(R.id.txtv_CopyText).setTag(position);
		copyPopup.setFocusable(true);
		copyPopup.setOutsideTouchable(true);
		copyPopup.setBackgroundDrawable(new BitmapDrawable());
		// 获取需要在其上方显示的控件的位置信息  
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// 在控件上方显示  
		 int xPos = width / 2 - copyPopup.getWidth() / 2;
		copyPopup.showAtLocation(view, Gravity.NO_GRAVITY, xPos, location[1]  
		                - copyPopup.getHeight() );
	}
	
	//播放音频
    private void playAudio(View v) {
		videoPlayer.stopPlayback();
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoPlaying(false);
		}
		int position = (Integer)v.getTag();
		if (audioPlayer.isPlaying()) {
			Logger.info("APP", "isPlaying");
			audioPlayer.stop();
			if (currentAudioPosition == position) {
				items.get(position).setIsAudioPlaying(false);
				notifyDataSetChanged();
			} else {
		    	Logger.info("APP", "lastPlayTextView.not equals(v)");
		    	BeldeLinService.getFilePath(items.get(position).getAudioFID(), 0, new AudioPlayCallback3(this, position));
			}
		} else {
			Logger.info("APP", "is not Playing");
	    	BeldeLinService.getFilePath(items.get(position).getAudioFID(), 0, new AudioPathCallback2(this, position));
		}
    }
    
   //播放视频
    private void playVideo(View v) {
    	int position = (Integer)v.getTag();
    	if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
    	}
    	if (items.size() > currentAudioPosition && currentAudioPosition >= 0) {
			items.get(currentAudioPosition).setIsAudioPlaying(false);
		}
    	if (items.get(position).getIsVideoPlaying() || items.get(position).getIsVideoLoading()) {
			videoPlayer.stopPlayback();
		} else {
	    	if (RegexUtils.checkURL(items.get(position).getPlayURL())|| FileUtils.isFile(items.get(position).getPlayURL())) {
				videoPlayer.playVideo((SurfaceView) v, items.get(position).getPlayURL());
				Logger.info("APP", "if (RegexUtils.checkURL(mListData.get(pos).getPlayURL())");
			} else if (!StringUtils.isBlank(items.get(position).getVideoFID())) {
				Logger.info("APP", "} else if (!StringUtils.isBlank(mListData.get(pos).getVideoFID())) {");
				BeldeLinService.getFilePath(items.get(position).getVideoFID(), 0, new VideoPlayCallback(this, v, position));
			}
		}
    }
	
	 @Override
	 public void onSingleClick(View v) {
		 switch (v.getId()) {
		 	case R.id.surf_PlayVideo:
		 		Logger.info("APP", "单击事件===》OnSingleTap case R.id.surf_PlayVideo:");
			 playVideo(v);
			 break;
		 }
	 }
	 
	 @Override
	 public void onDoubleClick(View v) {
		 switch (v.getId()) {
		 	case R.id.surf_PlayVideo:
		 		Logger.info("APP", "双击事件===》OnDoubleTap case R.id.surf_PlayVideo:");
		 		int position = (Integer)v.getTag();
				Intent intent = new Intent();
				intent.setClass(context, VideoPlayerActivity.class);
				Video video = new Video();
				video.setFID(items.get(position).getVideoFID());
				if (!StringUtils.isBlank(items.get(position).getPlayURL())) {
					video.setLocalFile(items.get(position).getPlayURL());
				} else {
					video.setLocalFile("http://app.videohost.example:88/play?fid="+items.get(position).getVideoFID());
				}
				intent.putExtra("Video", video);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			 break;
		 }
	 }

	@Override
	public void onPlaybackCompleted(int position) {
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoPlaying(false);
			items.get(currentVideoPosition).setIsVideoLoading(false);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onPlaybackStarting(int position) {
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoPlaying(false);
			items.get(currentVideoPosition).setIsVideoLoading(false);
		}
		currentVideoPosition = position;
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoLoading(true);
		}
		notifyDataSetChanged();
		Logger.info("APP", "public void onPlayLoading(int pos) {");
	}

	@Override
	public void onVideoPrepared(int position) {
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoPlaying(false);
			items.get(currentVideoPosition).setIsVideoLoading(false);
		}
		currentVideoPosition = position;
		if (items.size() > currentVideoPosition && currentVideoPosition >= 0) {
			items.get(currentVideoPosition).setIsVideoPlaying(true);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Playback is stopped before the controller is released and dropped; after this the adapter
	 * holds no context, inflater or items, so no further bind or click may reach it.
	 */
	public void release() {
		if (videoPlayer != null) {
			if (videoPlayer.isPlaying()) {
				videoPlayer.stopPlayback();
			}
			videoPlayer.release();
			videoPlayer = null;
		}
		videoAnimation = null;
		context = null;
		inflater = null;
		items = null;
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
		audioPlayer = null;
	}

}
