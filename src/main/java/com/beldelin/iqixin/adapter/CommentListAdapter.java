/*
 * Builds the list shown on a message's detail screen: a header that renders one message, and one
 * row per comment below it. The constructor inflates the header and binds its views. setInfoItem
 * then fills the header, and getView fills the comment rows. One audio player is shared by the
 * header clip and every comment clip, and a video controller plays the header video. Clicks, long
 * presses and playback callbacks all come back to this adapter. They change flags on the message
 * or the comments, then call notifyDataSetChanged and setData so both the header and the rows
 * redraw from those flags.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity;
import com.beldelin.iqixin.Activity.InfoFlowWebTextActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.RegexUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.PlaybackCompletionListener;
import com.beldelin.iqixin.video.PlaybackLoadingListener;
import com.beldelin.iqixin.video.PlaybackPreparedListener;
import com.beldelin.iqixin.video.VideoPlayerController;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;
import com.beldelin.iqixin.widget.OnDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 消息详情评论的列表数据适配器
 * **/
public class CommentListAdapter extends BaseAdapter implements OnClickListener, OnLongClickListener,
PlaybackCompletionListener, PlaybackLoadingListener, PlaybackPreparedListener, OnDoubleClickListener {
	/**
	 * Created in the constructor with this adapter passed in. Its getImage calls can return null,
	 * and every caller then falls back to a bundled drawable.
	 */
	private ImageLoader imageLoader;
	private View videoContainer;
	private ProgressBar loadingProgress;
	private PopupWindow copyPopupWindow;
	PopupWindow operatePopupWindow;
	/**
	 * Frame animations read from the background of the header's playing button and of a comment
	 * row's playing button. They are started while the audio player runs and stopped otherwise.
	 */
	private AnimationDrawable playRadioAnimation;
	private AnimationDrawable commentPlayAnimation;
	/**
	 * The message rendered in the header; while it is null, setData hides the whole primary block.
	 * Its audio and video flags carry playback state from the click handlers and callbacks into
	 * setData.
	 */
	InfoItem infoItem;
	/**是web显示的布局*/
	private ImageView thumbnailImage;
	private TextView webTitle;
	private TextView webAbstract;
	/**是普通文字显示的布局*/
	private View commonShowLayout;
	private View webShowLayout;
	private ImageView senderHeadPicture;
	private TextView messageSender;
	private TextView messageSendTime;
	private ImageView shieldCollect;
	private TextView messageContent;
	private TextView clickExpand;
	private NinePictureGridView pictureGrid;
	private TextView playRadio;
	private TextView playRadioPlaying;
	private TextView commentCount;
	/**属于headerView下边的布局*/
	private View primaryFlowLayout;
	private View primaryFlowInclude;
	private ImageView noCommentImage;
	
	private CommonSurfaceView videoSurface;
	private ImageView playVideoImage;

	/**消息处理Handler*/
	Handler handler = new CommentHandler(this);
	/**
	 * One player serves both the header clip and all comment clips, so every path that starts a
	 * clip first stops whatever is playing.
	 */
	DecodePlayer audioPlayer = new DecodePlayer();
	/**正在播放的评论位置*/
		int playingPosition = -1;
		/**评论的上一次播放点*/
		private int lastPosition = -1;

	Context context;
	private LayoutInflater inflater;
	List<Infocmt> comments;

		/**
		 * 视频播放组件。使用的封装好的工具类
		 * **/
		VideoPlayerController videoPlayer;
		/**用于显示评论列表*/
	public CommentListAdapter(Context context, List<Infocmt> comments, CommonListView surxListView) {
		this.context=context;
		inflater = LayoutInflater.from(this.context);
		this.comments=comments;
		this.imageLoader=new ImageLoader(this.context, this);

		videoPlayer = new VideoPlayerController((Activity) context);
		videoPlayer.setCompletionListener((PlaybackCompletionListener) this);
		videoPlayer.setPreparedListener((PlaybackPreparedListener) this);
		videoPlayer.setLoadingListener((PlaybackLoadingListener) this);

		//静态加载的消息头部
		View headerView=inflater.inflate(R.layout.comment_lsv_header, null);
		surxListView.addHeaderView(headerView);
		initViews(headerView);
	}

	/**
	 * Builds a new popup on each long press and stores it in copyPopupWindow, so the dismiss call
	 * in onClick closes the latest one. The map rides on the copy button's tag and tells onClick
	 * which text to copy.
	 */
	private void showCopyPopup(View anchor, Map<String, Object> map){
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View copyPopwindowView = inflater.inflate(R.layout.common_copy_popupwindow, null);
		TextView copyText=(TextView)copyPopwindowView.findViewById(R.id.txtv_CopyText);
		copyText.setOnClickListener(this);
		copyText.setTag(map);

		copyPopupWindow = new PopupWindow(copyPopwindowView,
				this.context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_width),
				this.context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_height));
		copyPopupWindow.setFocusable(true);
		copyPopupWindow.setOutsideTouchable(true);
		// Setting a background drawable together with outside-touchable lets a tap outside close
		// the popup on older platform versions.
		copyPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);  //获得anchor在屏幕上的位置，用于设定PopUpWindow的位置
		WindowManager wm=(WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = wm.getDefaultDisplay();
		// Centres the popup horizontally: on a 1080 px screen with a 300 px popup, x = 540 - 150 =
		// 390. The y value places the popup's bottom edge at the anchor's top.
		int zhongjianX = defaultDisplay.getWidth() / 2;
		zhongjianX = zhongjianX - copyPopupWindow.getWidth() / 2;

		copyPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, zhongjianX , location[1] - copyPopupWindow.getHeight());  //设定PopUpWIndow的位置
	}

		/**
		 * 主动设置数据
		 */
		void setData(InfoItem infoItem){

			Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========11111====");
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The header animation runs while any clip plays, including a comment's clip; the
			// playing button itself is shown only when the header clip is flagged.
			if(audioPlayer.isPlaying()){
				playRadioAnimation = (AnimationDrawable) playRadioPlaying.getBackground();
				playRadioAnimation.start();
			}else{
				if(playRadioAnimation!=null){
					playRadioAnimation.stop();
				}
			}
			Logger.info("BELDELIN", "if (adap.isPlaying()) {" + audioPlayer.isPlaying());
			if(this.infoItem!=null){
				Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========22222222222====");
				primaryFlowLayout.setVisibility(View.VISIBLE);
				primaryFlowInclude.setVisibility(View.VISIBLE);
				shieldCollect.setVisibility(View.GONE);//隐藏屏蔽和收藏布局
				// Type 0 is the plain text layout and type 1 the web card. Type 2 only logs,
				// leaving both layouts as they were.
				if(this.infoItem.getInfoType()==0){
					Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========3333333333333====");
					// 普通文字类型：显示普通布局，隐藏web布局
					webShowLayout.setVisibility(View.GONE);
					commonShowLayout.setVisibility(View.VISIBLE);

					// 文字摘要
					if(!StringUtils.isBlank(this.infoItem.getAbstract())){
						messageContent.setVisibility(View.VISIBLE);
						messageContent.setText(this.infoItem.getAbstract());
					}else{
						messageContent.setVisibility(View.GONE);
					}

					// 展开点击事件
					if(this.infoItem.getWordCount()>180){
						clickExpand.setVisibility(View.VISIBLE);
					}else{
						clickExpand.setVisibility(View.GONE);
					}
					// The grid needs both a positive picture count and a non-null list. A new
					// adapter is set on each call.
					if(this.infoItem.getPicNum() > 0 && this.infoItem.getPicList() != null){
						PictureGridAdapter imgAdapter=new PictureGridAdapter(context, this.infoItem.getPicList());
						pictureGrid.setAdapter(imgAdapter);
						pictureGrid.setVisibility(View.VISIBLE);
					}else{
						pictureGrid.setVisibility(View.GONE);
					}

					// 音频文件
					if(StringUtils.isBlank(this.infoItem.getAudioFID())
							||!(this.infoItem.getAudioFID()!=null&&this.infoItem.getAudioFID().length()==32)){
						// 如果为空的话隐藏音频播放按钮
						playRadio.setVisibility(View.GONE);
						playRadioPlaying.setVisibility(View.GONE);
					}else{
						// The shared player may be playing a comment clip, so the playing button
						// needs the header's own flag as well.
						if(audioPlayer.isPlaying()&&this.infoItem.getIsAudioPlaying()){
							playRadioPlaying.setVisibility(View.VISIBLE);
							playRadio.setVisibility(View.GONE);
						}else{
							playRadioPlaying.setVisibility(View.GONE);
							playRadio.setVisibility(View.VISIBLE);
						}
						Logger.info("BELDELIN","&& mInfoItem.getIsAudioPlaying()"+this.infoItem.getIsAudioPlaying());
						//设置播放的文字
						playRadio.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(this.infoItem.getADuration()/1000))));
						playRadioPlaying.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(this.infoItem.getADuration()/1000))));
						//设置音频图片的长度
						if(this.infoItem.getADuration() > 1000&&this.infoItem.getADuration() < 91000){
							playRadio.setLayoutParams(AppUtils.applyWidthToView(context, playRadio, this.infoItem.getADuration()));
							playRadioPlaying.setLayoutParams(AppUtils.applyWidthToView(context, playRadio, this.infoItem.getADuration()));
						}else{
							playRadio.setLayoutParams(AppUtils.applyWidthToView(context, playRadio, 0l));
							playRadioPlaying.setLayoutParams(AppUtils.applyWidthToView(context, playRadio, 0l));
						}
					}

					// The video area needs a 32-character video FID; a blank play URL falls back to
					// the FID. Otherwise the whole container is hidden.
					if(StringUtils.isBlank(this.infoItem.getVideoFID())
							||!(this.infoItem.getVideoFID()!=null&&this.infoItem.getVideoFID().length()==32)){
						videoContainer.setVisibility(View.GONE);
					}else{
						videoContainer.setVisibility(View.VISIBLE);
						// 设置视频的封面图片
						if(!StringUtils.isBlank(this.infoItem.getVideoPic())){
							// The cover is fetched by video FID and cover path; when no bitmap
							// comes back, the default surface background is shown.
							Bitmap bitmap = imageLoader.getImageByPath(this.infoItem.getVideoFID(), this.infoItem.getVideoPic(), 0);
							if(bitmap != null){
								Logger.info("BELDELIN","InfoflowAdapter 已经获取到了视频的图片");
								playVideoImage.setBackgroundDrawable(BitmapUtils.toDrawable(bitmap));
							}else{
								Logger.info("BELDELIN","InfoflowAdapter 没有获取到了视频的图片");
								playVideoImage.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
							}
						}else{
							Logger.info("BELDELIN","InfoflowAdapter 传入的视频VideoPic为空");
							playVideoImage.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
						}
					}


					// The second check below decides the final state: it hides the play overlay
					// while the video is playing or loading.
					if(this.infoItem.getIsVideoPlaying()){
						playVideoImage.setVisibility(View.GONE);
					}else{
						playVideoImage.setVisibility(View.VISIBLE);
					}
					if(this.infoItem.getIsVideoPlaying() || this.infoItem.getIsVideoLoading()){
						playVideoImage.setVisibility(View.GONE);
					}else{
						playVideoImage.setVisibility(View.VISIBLE);
					}
					// The spinner shows only between onPlaybackStarting and onVideoPrepared, the
					// span in which the loading flag is true.
					if(this.infoItem.getIsVideoLoading()){
						loadingProgress.setVisibility(View.VISIBLE);
					}else{
						loadingProgress.setVisibility(View.GONE);
					}



					Logger.info("BELDELIN","mInfoItem.getIsVideoPlaying()"+this.infoItem.getIsVideoPlaying());
				}else if(this.infoItem.getInfoType()==1){ //WEB格式显示
					Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========444444444444====");
					webShowLayout.setVisibility(View.VISIBLE);
					commonShowLayout.setVisibility(View.GONE);
					// Without an icon FID, or when no bitmap comes back, the thumbnail shows the
					// no-picture drawable.
					if(!StringUtils.isBlank(this.infoItem.getIconFID())){
						Bitmap bitmap =imageLoader.getImage(this.infoItem.getIconFID(), 0);
						if(bitmap != null){
							thumbnailImage.setImageBitmap(bitmap);
						}else{
							thumbnailImage.setImageResource(R.drawable.common_webview_nopicture_bg);
						}
					}else{
						thumbnailImage.setImageResource(R.drawable.common_webview_nopicture_bg);
					}
					if(!StringUtils.isBlank(this.infoItem.getAbstract())){
						webAbstract.setText(this.infoItem.getAbstract());
					}else{
						webAbstract.setText("");
					}
					if(!StringUtils.isBlank(this.infoItem.getTitle())){
						webTitle.setText(this.infoItem.getTitle());
					}else{
						webTitle.setText("");
					}
				}else if(this.infoItem != null && this.infoItem.getInfoType()==2){
					Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========5555555555555555====");
				}
				// The count text always renders, even when it is zero; a count of 0 also shows the
				// no-comment image.
				commentCount.setText("评论("+ StringUtils.formatCount(this.infoItem.getCmtNum())+")");
				if(this.infoItem.getCmtNum()>0){
					noCommentImage.setVisibility(View.GONE);
				}else{
					noCommentImage.setVisibility(View.VISIBLE);
				}
				// 设置发送者名字
				if(this.infoItem.getUCID() == AppUtils.getUserId(context)){
					if(!StringUtils.isBlank(this.infoItem.getNickName())){
						messageSender.setText(this.infoItem.getNickName());
					}else{
						if(!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""))){
							messageSender.setText(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""));
						}else if(!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""))){
							messageSender.setText(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""));
						}else{
							messageSender.setText(AppUtils.getAppPrefs(context).getString("name", ""));
						}
					}
				}else{
					messageSender.setText(this.infoItem.getNickName());
				}
				// 设置消息创建时间
				messageSendTime.setText(DateUtils.formatTime(this.infoItem.getMTime()));
				// 设置头像
				if(this.infoItem.getUCID() == AppUtils.getUserId(context)){
					Bitmap bitmap = imageLoader.getImage(AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", ""), 0);
					if(bitmap != null){
						senderHeadPicture.setImageBitmap(bitmap);
					}else{
						senderHeadPicture.setImageResource(R.drawable.common_headpicture_sender_default);
					}
				}else if(this.infoItem.getUCID() != AppUtils.getUserId(context) && !StringUtils.isBlank(this.infoItem.getPortraitFID())){
					Bitmap bitmap = imageLoader.getImage(this.infoItem.getPortraitFID(), 0);
					if(bitmap != null){
						senderHeadPicture.setImageBitmap(bitmap);
					}else{
						senderHeadPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
					}
				}else{
					senderHeadPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
				}
			}else {
				// Hiding this block leaves the comment count and the rest of the header as they
				// were.
				primaryFlowLayout.setVisibility(View.GONE);
			}
			Logger.info("BELDELIN","private void doSetData(InfoItem infoItem) {==========66666666666666====");
		}

	/**
	 * Looks up a new row's views and wires their listeners once per inflated row. Positions are
	 * tagged later, in getView, on every bind.
	 */
	private void bindViewHolder(CommentViewHolder holder, View convertview, int position) {
		// Row clicks go to onClick, which opens the delete popup only for the user's own comments.
		holder.itemView=convertview.findViewById(R.id.relel_Comment);   
		 holder.itemView.setOnClickListener(this);
		 holder.icon=(ImageView) convertview.findViewById(R.id.imgv_Comment_HeadPicture); 
		 holder.contentText=(TextView) convertview.findViewById(R.id.txtv_Comment_Content); 
		 holder.contentText.setOnLongClickListener(this);
		 holder.timeText=(TextView) convertview.findViewById(R.id.txtv_Comment_Time); 
		 holder.nameText=(TextView) convertview.findViewById(R.id.txtv_Comment_UserName);
		 holder.statusText=(TextView) convertview.findViewById(R.id.txtv_PlayRadio1);
		 holder.statusText.setOnClickListener(this);
		 holder.countText=(TextView) convertview.findViewById(R.id.txtv_PlayRadio1_Playing);
		 holder.countText.setOnClickListener(CommentListAdapter.this);
		 // Keeping the holder on the row lets recycled rows skip the findViewById lookups.
		 convertview.setTag(holder);
		 
	}
	
	/**
	 * Must run before any setData, which writes to every field bound here. The header play buttons
	 * and the surface get tag 0, because togglePlayRadio casts the tag of every view it handles to
	 * Integer.
	 */
	private void initViews(View headerView) {
		primaryFlowLayout=headerView.findViewById(R.id.linel_InfomationFlow_Primary);
		primaryFlowInclude=headerView.findViewById(R.id.inclu_InfomationFlow_Primary);
		thumbnailImage = (ImageView)headerView. findViewById(R.id.imgv_webshow_Thumbnail);
		webTitle = (TextView)headerView. findViewById(R.id.txtv_webshow_Title);
		webAbstract = (TextView)headerView.findViewById(R.id.txtv_webshow_Abstract);
		commonShowLayout = headerView.findViewById(R.id.linel_CommonShow);
		senderHeadPicture = (ImageView)headerView.findViewById(R.id.imgv_SenderHeadPicture);
		senderHeadPicture.setOnClickListener(this);
		messageSender = (TextView)headerView.findViewById(R.id.txtv_MessageSender);
		messageSender.setOnClickListener(this);
		messageSendTime = (TextView)headerView.findViewById(R.id.txtv_MessageSendTime);
		shieldCollect = (ImageView)headerView.findViewById(R.id.imgv_ShieldCollect);
		shieldCollect.setOnClickListener(this);
		messageContent = (TextView)headerView.findViewById(R.id.txtv_MessageContent);
		messageContent.setOnLongClickListener(this);
		clickExpand = (TextView)headerView.findViewById(R.id.txtv_ClickExpand);
		clickExpand.setOnClickListener(this);
		pictureGrid = (NinePictureGridView)headerView.findViewById(R.id.griv_NinePicture);
		playRadio = (TextView)headerView.findViewById(R.id.txtv_PlayRadio);
	    playRadio.setOnClickListener(this);
	    playRadio.setTag(0);
	    playRadioPlaying = (TextView)headerView.findViewById(R.id.txtv_PlayRadio_Playing);  
	    playRadioPlaying.setOnClickListener(this);
	    playRadioPlaying.setTag(0);
	    // Tapping the web card opens the web text screen with the whole message.
	    webShowLayout = headerView.findViewById(R.id.inclu_WebShow); 
	    webShowLayout.setOnClickListener(this);
	    commentCount=(TextView)headerView.findViewById(R.id.txtv_CommentCount);
	    noCommentImage=(ImageView)headerView.findViewById(R.id.imgv_NoComment);

			videoSurface=(CommonSurfaceView)headerView.findViewById(R.id.surf_PlayVideo);
			videoSurface.setOnDoubleClickListener(this);
			videoSurface.setTag(0);
			playVideoImage=(ImageView) headerView.findViewById(R.id.imgv_PlayVideo);
			videoContainer=headerView.findViewById(R.id.relel_PlayVideo);
			loadingProgress=(ProgressBar)headerView.findViewById(R.id.prog_Loading);
	}
	//评论的操作弹窗（删除评论）
	private void showOperatePopup(View v){
		View operatePopwindowView = inflater.inflate(R.layout.comment_lsv_item_operate_popupwindow, null);
		View relelOperatePopupwindow=operatePopwindowView.findViewById(R.id.linel_Comment_Operate_Popupwindow);
		TextView txtvDeleteComment=(TextView) operatePopwindowView.findViewById(R.id.txtv_popup_DeleteComment);
		txtvDeleteComment.setOnClickListener(new CommentDeleteClickListener(this,v));
		operatePopwindowView.setOnTouchListener(new CommentOutsideTouchListener(this,relelOperatePopupwindow));
		operatePopupWindow = new PopupWindow(operatePopwindowView, this.context.getResources().getDimensionPixelSize(R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width), LayoutParams.WRAP_CONTENT);
		operatePopupWindow.setFocusable(true);
		operatePopupWindow.setOutsideTouchable(true);
		operatePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The width and height are changed after construction, so the popup fills the window and
		// its root view, which carries the touch listener, surrounds the panel.
		operatePopupWindow.setWidth(LayoutParams.MATCH_PARENT);
		operatePopupWindow.setHeight(LayoutParams.MATCH_PARENT);
		operatePopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	/**点击布局的单击事件 开始播放和暂停播放*/
	private void  togglePlayRadio(View view){
		videoPlayer.stopPlayback();
		infoItem.setIsVideoPlaying(false);
		Logger.info("BELDELIN", "private void doPlayRadio(final View v) {========11111111========");
		// For the header buttons the tag is 0; for comment buttons it is the row position set in
		// getView.
		final int position=(Integer) view.getTag();
		 // Header clip branch: stop any clip, clear the flag of any comment that was playing, then
		 // toggle the header clip.
		 if(view.getId() == R.id.txtv_PlayRadio   
	              ||view.getId() == R.id.txtv_PlayRadio_Playing   ){
			 Logger.info("BELDELIN", "private void doPlayRadio(final View v) {========2222222========");
			 if (audioPlayer.isPlaying()) {
				 audioPlayer.stop();
			 }
			 if(comments.size()>=playingPosition&&playingPosition>=0){
				 comments.get(playingPosition).setIsAudioPlaying(false);
				playingPosition = -1;
			 }
			 // A second tap on a playing header clip only clears its flag and redraws. Otherwise
			 // the file path is requested with a RadioPathCallback that holds this adapter.
			 if(infoItem.getIsAudioPlaying()){
				 Logger.info("BELDELIN", "private void doPlayRadio(final View v) {========33333333333========");
				 infoItem.setIsAudioPlaying(false);
				 setData(infoItem);
			 }else{
				 Logger.info("BELDELIN", "private void doPlayRadio(final View v) {========44444444444========");
				 BeldeLinService.getFilePath(infoItem.getAudioFID(), 0, new RadioPathCallback(this));
			 }
			 // Redraws the rows so a comment that was playing drops its playing button.
			 notifyDataSetChanged();
		 } else {
			 // Comment clip branch: the header clip's flag is cleared and the header redrawn
			 // first.
			 if(infoItem!=null){
				 infoItem.setIsAudioPlaying(false);
				 notifyDataSetChanged();
				 setData(infoItem);
			 }
			 if (audioPlayer.isPlaying()) {
				 Logger.info("BELDELIN", "isPlaying");
				 audioPlayer.stop();
				// Tapping the row that is playing stops it and goes no further. Tapping another
				// row stops the current clip and requests the new one's path.
				if (playingPosition == position) {
					 comments.get(position).setIsAudioPlaying(false);
					playingPosition = -1;
					notifyDataSetChanged();
					setData(infoItem);
				} else {
					Logger.info("BELDELIN", "lastPlayTextView.not equals(v)");
					BeldeLinService.getFilePath(comments.get(position).getAudioFID(), 0, new CommentAudioPathCallback(this,position));
				}
			} else {
				Logger.info("BELDELIN", "is not Playing");
				BeldeLinService.getFilePath(comments.get(position).getAudioFID(), 0, new CommentRadioPathCallback(this,position));
			}
		 }
	}
	
	//视频的单击事件
	private void  toggleVideo(View view) {
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
		if(comments.size()>playingPosition&&playingPosition>=0){
			 comments.get(playingPosition).setIsAudioPlaying(false);
		 }
		if(infoItem.getIsVideoPlaying() || infoItem.getIsVideoLoading()){
			videoPlayer.stopPlayback();
		}else{
			// A play URL that is a valid URL or an existing file plays straight on the tapped
			// surface. Otherwise the path is looked up by video FID, and the callback gets the
			// surface. With neither, nothing happens.
			if(RegexUtils.checkURL(infoItem.getPlayURL()) || FileUtils.isFile(infoItem.getPlayURL())){
				videoPlayer.playVideo((SurfaceView) view, infoItem.getPlayURL());
				Logger.info("BELDELIN", "if (RegexUtils.checkURL(mListData.get(pos).getPlayURL())");
			}else if(!StringUtils.isBlank(infoItem.getVideoFID())){
				Logger.info("BELDELIN", "} else if (!StringUtils.isBlank(mListData.get(pos).getVideoFID())) {");
				BeldeLinService.getFilePath(infoItem.getVideoFID(), 0, new CommentVideoPathCallback(this,view));
			}
		}
	}
	
	/**销毁操作，停止播放并释放引用*/
	public void release(){
	    	if(videoPlayer!=null){
	    		if(videoPlayer.isPlaying()){
					videoPlayer.stopPlayback();
				}
	    		videoPlayer.release();
	    		videoPlayer=null;
	    	}
	    	if(audioPlayer.isPlaying()){
	    		audioPlayer.stop();
	    	}
	    	 audioPlayer=null;
		comments=null;
		inflater=null;
		operatePopupWindow=null;
		copyPopupWindow=null;
		playRadioAnimation=null;
		commentPlayAnimation=null;
		handler=null;
	}
	
	@Override
	public void onSingleClick(View view) {
		switch (view.getId()) {
		case R.id.surf_PlayVideo:
			// 播放视频
			Logger.info("BELDELIN", "单击事件===》OnSingleTap case R.id.surf_PlayVideo:");
			this.toggleVideo(view);
			break;
		}
	}

	/**设置头部显示的消息*/
	public void setInfoItem(InfoItem mInfoItem) {
		this.infoItem = mInfoItem;
		setData(this.infoItem);
	}

	/**播放视频逻辑开始*/

	@Override
	public void onVideoPrepared(int pos) {
		infoItem.setIsVideoPlaying(true);
		infoItem.setIsVideoLoading(false);
		notifyDataSetChanged();
		setData(infoItem);
		Logger.info("BELDELIN", "private void doSetData(InfoItem infoItem) {==========onPlayStart====");
	}

	@Override
	public void onPlaybackCompleted(int pos) {
		infoItem.setIsVideoPlaying(false);
		infoItem.setIsVideoLoading(false);
		notifyDataSetChanged();
		setData(infoItem);
		Logger.info("BELDELIN", "private void doSetData(InfoItem infoItem) {==========onPlayComplete====");
	}

	@Override
	public void onDoubleClick(View view) {
		switch (view.getId()) {
		case R.id.surf_PlayVideo:
			// 双击打开视频播放页面
			Logger.info("BELDELIN", "双击事件===》OnDoubleTap case R.id.surf_PlayVideo:");
			Intent intent=new Intent();
			intent.setClass(context, VideoPlayerActivity.class);
			Video video=new Video();
			video.setFID(this.infoItem.getVideoFID());
			if(!StringUtils.isBlank(this.infoItem.getPlayURL())){
				video.setLocalFile(this.infoItem.getPlayURL());
			}else{
				// 在线播放地址
				String url = "http://app.video-host.example:88/play?fid=" + this.infoItem.getVideoFID();
				video.setLocalFile(url);
			}
			intent.putExtra("Video", video);
			context.startActivity(intent);
			((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		}
	}

	@Override
	public void onPlaybackStarting(int pos) {
		infoItem.setIsVideoPlaying(false);
		infoItem.setIsVideoLoading(true);
		notifyDataSetChanged();
		setData(infoItem);
		Logger.info("BELDELIN", "public void onPlayLoading(int pos) {");
	}

		/**视频播放逻辑结束*/

		/**列表数据加载开始*/
	@Override
	public int getCount() {
		// Counts comment rows only; the header added in the constructor is not counted here.
		return this.comments==null?0:this.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift when comments are added or removed.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder=null;
		Logger.info("BELDELIN", "外边的position:"+position);
		if(convertView==null){
			holder=new CommentViewHolder();
			View headerView=inflater.inflate(R.layout.comment_lsv_item, null);
			this.bindViewHolder(holder, headerView, position);
			convertView=headerView;
		}else{
			holder=(CommentViewHolder) convertView.getTag();
		}
		//设置预览的对应的position
		holder.contentText.setTag(position);
		holder.icon.setTag(position);
		holder.statusText.setTag(position);
		holder.countText.setTag(position);
		holder.itemView.setTag(position);

		// The animation is taken from this row's playing button; it runs while any clip plays.
		if(audioPlayer.isPlaying()){
			commentPlayAnimation = (AnimationDrawable) holder.countText.getBackground();
			commentPlayAnimation.start();
		}else{
			if(commentPlayAnimation!=null){
				commentPlayAnimation.stop();
			}

		}
		if(this.comments!=null&&this.comments.size()>0){
			//显示评论布局
			holder.itemView.setVisibility(View.VISIBLE);
			// The current user's own comment uses the stored head-picture FID. Other users use
			// their portrait FID when it is non-blank. Every fallback is the sender default.
			if(this.comments.get(position).getUCID() == AppUtils.getUserId(context)){
				Bitmap bitmap = imageLoader.getImage(AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", ""), 0);
				if(bitmap != null){
					holder.icon.setImageBitmap(bitmap);
				}else{
					holder.icon.setImageResource(R.drawable.common_headpicture_sender_default);
				}
			}else if(this.comments.get(position).getUCID() != AppUtils.getUserId(context) && this.comments.get(position)!=null && !StringUtils.isBlank(this.comments.get(position).getPortraitFID())){
				Bitmap bitmap = imageLoader.getImage(this.comments.get(position).getPortraitFID(), 0);
				if(bitmap != null){
					holder.icon.setImageBitmap(bitmap);
				}else{
					holder.icon.setImageResource(R.drawable.common_headpicture_sender_default);
				}
			}else{
				 holder.icon.setImageResource(R.drawable.common_headpicture_sender_default);
			}

			// An anonymous flag of 1 always shows "游客". Otherwise the comment's nickname is used,
			// then the current user's stored nickname or real name for their own comment, and "游客"
			// last.
			if(this.comments.get(position).getAnonym()==1){
				holder.nameText.setText("游客");
			}else if(!StringUtils.isBlank(this.comments.get(position).getNickName())){
				holder.nameText.setText(this.comments.get(position).getNickName());
			}else{
				if(this.comments.get(position).getUCID() == AppUtils.getUserId(context)){
					if(!StringUtils.isBlank(this.comments.get(position).getNickName())){
						holder.nameText.setText(this.comments.get(position).getNickName());
					}else if(!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""))){
						holder.nameText.setText(AppUtils.getUserPrefs(context).getString("CurrentUserNickName", ""));
					}else if(!StringUtils.isBlank(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""))){
						holder.nameText.setText(AppUtils.getUserPrefs(context).getString("CurrentUserRealName", ""));
					}else{
						holder.nameText.setText("游客");
					}
				}else{
					holder.nameText.setText("游客");
				}
			}
			holder.timeText.setText(DateUtils.formatTime(this.comments.get(position).getMTime()));
			// The same 32-character FID rule as the header: a blank or wrong-length FID hides both
			// audio buttons.
			if(StringUtils.isBlank(this.comments.get(position).getAudioFID())
					||!(this.comments.get(position).getAudioFID()!=null&&this.comments.get(position).getAudioFID().length()==32)){
				// 如果为空的话隐藏音频播放按钮
				holder.statusText.setVisibility(View.GONE);
				holder.countText.setVisibility(View.GONE);
			}else{
				// Only the row at playingPosition shows the playing button, and only while the
				// player runs.
				if(audioPlayer.isPlaying()&&position==playingPosition){
					holder.countText.setVisibility(View.VISIBLE);
					holder.statusText.setVisibility(View.GONE);
				}else{
					holder.countText.setVisibility(View.GONE);
					holder.statusText.setVisibility(View.VISIBLE);
				}
				// Milliseconds are cut to whole seconds: 3,200 ms shows 3.
				holder.statusText.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(this.comments.get(position).getADuration()/1000))));
				holder.countText.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(this.comments.get(position).getADuration()/1000))));
				// The width grows with the clip's length: for 45,500 ms it is the minimum width
				// plus the centre width × 45500 / 91000, about half the centre width. Clips of
				// 1,000 ms or less, or 91,000 ms or more, get the minimum width.
				if(this.comments.get(position).getADuration() > 1000&&this.comments.get(position).getADuration() < 91000){
					LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.statusText.getLayoutParams();
					if(this.comments.get(position).getADuration()<91000){
						layoutParams.width = (int) (context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width) + context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width) * this.comments.get(position).getADuration() / 91000);
					}else{
						layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width) + context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width) * 91000 / 91000;
					}
					holder.statusText.setLayoutParams(layoutParams);
					holder.countText.setLayoutParams(layoutParams);
				}else{
					LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.statusText.getLayoutParams();
					layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width);
					holder.statusText.setLayoutParams(layoutParams);
					holder.countText.setLayoutParams(layoutParams);
				}
			}
			// A comment without body text still shows its name, time and audio button.
			if(!StringUtils.isBlank(this.comments.get(position).getCmtBody())){
				// 评论内容不为空时显示
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(this.comments.get(position).getCmtBody());
			}else{
				holder.contentText.setVisibility(View.GONE);
			}
		}else{
			holder.itemView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
   /**列表数据加载结束*/
	@Override
	public void onClick(View arg0) {
		final View v=arg0;
		switch (v.getId()) {
		 case R.id.relel_Comment:
			 	// The delete popup opens only for a logged-in user tapping one of their own
			 	// comments.
			 	if(LoginManager.getInstance().isLoggedIn()){
			 		Infocmt comment=comments.get(((Integer)v.getTag()));
					if(comment.getUCID()==AppUtils.getUserId(context)){
						showOperatePopup(v);
					 }
			 	}
			 break;
		 case R.id.imgv_Comment_HeadPicture:
			 if (AppUtils.checkNetwork(context,true)) {
				 int position=(Integer) v.getTag();
				 long corpid=this.comments.get(position).getUCID();
				 // The company record opens only for another user whose id is above 600000000, and
				 // only when the network check passes.
				 if (corpid != AppUtils.getUserId(context) && corpid >600000000L) {
					 Intent intent = new Intent();
					 intent.putExtra("CurrentCorpCorpid", corpid);
					 intent.putExtra("CurrentCorpNickName", this.comments.get(position).getNickName());
					 intent.putExtra("CurrentCorpHeadpictureFid", this.comments.get(position).getPortraitFID());
					 intent.setClass(context, CompanyRecordActivity.class);
					 context.startActivity(intent);
				 }
			 }
			 break;
		case R.id.txtv_PlayRadio1://------评论的音频单击事件
			 this.togglePlayRadio(v);
			 break;
		case R.id.txtv_PlayRadio1_Playing:
			 this.togglePlayRadio(v);
			 break;
		case R.id.txtv_PlayRadio://------消息体的音频单击事件
			 this.togglePlayRadio(v);
			 break;
		case R.id.txtv_CopyText:
			// The map comes from showCopyPopup. IsComment chooses between the comment body at
			// Position and the header's abstract.
			HashMap<String,Object>map=(HashMap<String, Object>) v.getTag();
	    	int position=(Integer) map.get("Position");
	    	boolean isComment=(Boolean) map.get("IsComment");
			ClipboardManager clipboard=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			if(isComment){
				clipboard.setText(this.comments.get(position).getCmtBody());
			}else{
				clipboard.setText(this.infoItem.getAbstract());
			}
			copyPopupWindow.dismiss();
			break;
		 case R.id.txtv_PlayRadio_Playing:
			
			 this.togglePlayRadio(v);
			 break;
				// Same rule as the sender name: the current user's own picture opens nothing, and
				// for others the id must be above 600000000.
				case R.id.imgv_SenderHeadPicture: 
					 if (AppUtils.checkNetwork(context, true)) { 
						 long corpid=this.infoItem.getUCID();
						 if (corpid != AppUtils.getUserId(context) ) {
							 Intent intent = new Intent();
							 intent.putExtra("CurrentCorpCorpid", corpid);
							 intent.putExtra("CurrentCorpNickName", this.infoItem.getNickName());
							 intent.putExtra("CurrentCorpHeadpictureFid", this.infoItem.getPortraitFID());
							 if(corpid >600000000L){
								 intent.setClass(context, CompanyRecordActivity.class);
								 context.startActivity(intent);
							 }
						 }
					 }
					 break;
			case R.id.txtv_MessageSender:
				if (AppUtils.checkNetwork(context, true)) {
					long corpid=this.infoItem.getUCID();
					if (corpid != AppUtils.getUserId(context)) { 
						Intent intent = new Intent();
						intent.putExtra("CurrentCorpCorpid", corpid);
						intent.putExtra("CurrentCorpNickName", this.infoItem.getNickName());
						intent.putExtra("CurrentCorpHeadpictureFid", this.infoItem.getPortraitFID());
						if(corpid >600000000L){
							intent.setClass(context, CompanyRecordActivity.class);
							context.startActivity(intent);
						}
					}
				}
				break;
			// Opens the full-text screen with the whole message.
			case R.id.txtv_ClickExpand: 
				 Intent clickExpandIntent = new Intent(); 
				 clickExpandIntent.putExtra("InfoItem", this.infoItem); 
				 clickExpandIntent.setClass(context, InfoFlowCommonTextActivity.class); 
				 context.startActivity(clickExpandIntent); 
				 break;
			// The surface usually reports through onSingleClick; this case covers a plain click
			// reaching onClick.
			case R.id.surf_PlayVideo:
				// 播放视频
				this.toggleVideo(v); 
				 break;
			case R.id.inclu_WebShow: 
				Intent indent = new Intent(); 
				indent.putExtra("InfoItem", this.infoItem); 
				indent.setClass(context, InfoFlowWebTextActivity.class); 
				context.startActivity(indent); 
				 break;
		
		}
		
	}

	@Override
	public boolean onLongClick(View arg0) {
		switch (arg0.getId()){
		case R.id.txtv_Comment_Content:
			Map<String,Object>commentMap=new HashMap<String,Object>();
			// The row's position tag set in getView. The header uses 0, which is never read
			// because IsComment is false.
			commentMap.put("Position", arg0.getTag());
			commentMap.put("IsComment", true);
			this.showCopyPopup(arg0,commentMap);
			break;
		case R.id.txtv_MessageContent:
			Map<String,Object>messageMap=new HashMap<String,Object>();
			messageMap.put("Position", 0);
			messageMap.put("IsComment", false);
			this.showCopyPopup(arg0,messageMap);
			break;
		}
		
		return false;
	}
}
