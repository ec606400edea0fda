/*
 * Renders a chat conversation as list rows and manages per-row audio playback and resend prompts.
 * Records sit in chatRecords; each mutator changes that list or one matching record and then calls
 * notifyDataSetChanged, which is overridden to rebuild showTimeFlags before the list redraws.
 * getView reads that array and the record's message type to choose which sub-views of the row are
 * visible. Rows come in two layouts, picked by comparing the record's sender with currentSenderId:
 * one for the current user and one for everyone else. playAudio tracks the playing record through
 * playingPosition and per-record playing flags, and passes the work to AudioPlayer. The player's
 * onStopped callback goes back through the handler, and resend taps on own rows open a
 * confirmation dialog.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.InductionNotice;
import com.beldelin.iqixin.bean.InterviewNotice;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.emoji.EmojiParser;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.opus.AudioPlayer;
import com.beldelin.iqixin.opus.PlaybackListener;
import com.beldelin.iqixin.service.AdapterImageLoader;
import com.beldelin.iqixin.service.AudioDownloader;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.MediaPlayerHolder;
import com.beldelin.iqixin.widget.ChatOfMeListItemLayout;
import com.beldelin.iqixin.widget.RoundProgressBar;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ChatRecordAdapter extends BaseAdapter implements View.OnClickListener,PlaybackListener{
	/**
	 * Backing list for every position-based method. setRecords refills this same list in place
	 * with clear and addAll, so the field always refers to one list object.
	 */
	List<ChatRecords> chatRecords = new ArrayList<ChatRecords>();
	Context context;
	private LayoutInflater inflater;
	private ImageLoader thumbLoader;
	private AdapterImageLoader imageService;
	/**
	 * Head image key for rows from other senders. loadHeadImage falls back to the default picture
	 * while it is null or empty.
	 */
	private String targetHeaderUrl;
	/**
	 * Read once in the constructor from user prefs. The default "" makes loadHeadImage show the
	 * default picture.
	 */
	private String currentUserHeadUrl;
	private MediaPlayer mediaPlayer;
	private AudioPlayer audioPlayer;
	private MediaPlayerHolder videoHelper;
	
	/**
	 * Index of the record last started by playAudio. It stays -1 until the first playback, which
	 * is how playAudio tells "nothing started yet" apart from switching records.
	 */
	private int playingPosition= -1;
	/**
	 * Minimum pixel width of an audio bubble. getView adds 4 px per second of duration, and the
	 * constructor sets the base from screen width.
	 */
	int audioBaseWidth = 0;
	/**
	 * Filled from the application uid when the Activity's Application is available; it stays 0
	 * otherwise.
	 */
	long currentUserId = 0;
	/**
	 * Receives what == 2001 from onStopped. It is created when the adapter is constructed, so
	 * those messages run on that thread's looper.
	 */
	private Handler handler = new ChatHandler(this);
	/**
	 * Set from outside through the two setters. The adapter only uses them in getVisibleCount.
	 */
	int firstVisible = 0, lastVisible = 0;
	/**
	 * Decides "own message" everywhere: view type, head image, sync-state display and audio icon
	 * side. It is looked up in app prefs using the stored "name" value as the key, with 0 when
	 * absent.
	 */
	long currentSenderId;
	int screenWidth;
	int screenHeight;
	private AudioDownloader audioService;
	private RJApplication application;
	/**
	 * One flag per record saying whether that row shows its time header. It is rebuilt only inside
	 * notifyDataSetChanged and must match getCount before getView runs.
	 */
	boolean[] showTimeFlags;
	

	/**
	 * Stops the shared player only. It changes no record's playing flag and does not touch
	 * playingPosition.
	 */
	public void stopAudio() {
		audioPlayer.stop();
	}

	/**
	 * Four cases. A tap on the current record flips its playing flag and passes the new state to
	 * togglePlay. The first ever tap marks the record and stores it as playingPosition. A tap on
	 * another record clears the old record's flag and marks the new one. Example: playingPosition
	 * = 3 and the user taps 5; record 3 becomes not playing, record 5 playing, playingPosition =
	 * 5, and togglePlay(file, 5, true) runs.
	 */
	public void playAudio(int position) {
		File audioFile = null;
		String fid,Audiopath ;
		if(position == playingPosition){
			if(chatRecords.get(position).isPlaying()){
				chatRecords.get(position).setPlaying(false);
				fid = chatRecords.get(position).getFID();
				Logger.info("ChatRecordAdapter1","语音的fid="+fid+"position="+position);
				// downloadAudio returns a local path or null. On null no File is built and
				// togglePlay is skipped, but the playing flag has already changed and the refresh
				// below still runs.
				Audiopath = audioService.downloadAudio(fid, 0, context);
				Logger.info("ChatRecordAdapter1","Audiopath="+Audiopath);
					if(Audiopath!=null)
						audioFile = new File(Audiopath);
					if (audioFile != null)
						audioPlayer.togglePlay(audioFile,position, false, this);
			}else{
				chatRecords.get(position).setPlaying(true);
				fid = chatRecords.get(position).getFID();
				Logger.info("ChatRecordAdapter1","语音的fid="+fid+"position="+position);
				Audiopath = audioService.downloadAudio(fid, 0, context);
				Logger.info("ChatRecordAdapter1","Audiopath="+Audiopath);
				if(Audiopath!=null)
					audioFile = new File(Audiopath);
				if (audioFile != null)
					audioPlayer.togglePlay(audioFile, position,true, this);
			}
		}else {
			// A negative playingPosition means no record has been started yet, so there is no
			// earlier flag to clear.
			if(playingPosition<0){
				chatRecords.get(position).setPlaying(true);
				playingPosition = position;
				fid = chatRecords.get(position).getFID();
				Logger.info("ChatRecordAdapter1","语音的fid="+fid+"position="+position);
				Audiopath = audioService.downloadAudio(fid, 0, context);
				Logger.info("ChatRecordAdapter1","Audiopath="+Audiopath);
				if(Audiopath!=null)
					audioFile = new File(Audiopath);
				if (audioFile != null)
					audioPlayer.togglePlay(audioFile, position,true, this);
			}else {
				// The previous record's flag must be cleared before the switch, or two rows would
				// show the playing animation at once.
				chatRecords.get(playingPosition).setPlaying(false);
				chatRecords.get(position).setPlaying(true);
				playingPosition = position;
				fid = chatRecords.get(position).getFID();
				Logger.info("ChatRecordAdapter1","语音的fid="+fid+"position="+position);
				Audiopath = audioService.downloadAudio(fid, 0, context);
				Logger.info("ChatRecordAdapter1","Audiopath="+Audiopath);
				if(Audiopath!=null)
					audioFile = new File(Audiopath);
				if (audioFile != null)
					audioPlayer.togglePlay(audioFile,position, true, this);
			}
		
		}
		// Redraws the rows so getView can swap each audio icon between its animated and static
		// drawable to match the new flags.
		notifyDataSetChanged();
	}
	

	/**
	 * The context must be an Activity, because it is cast to Activity for display metrics and for
	 * the Application. The image and audio loaders are singletons; both are registered with this
	 * adapter and with the JNI layer so that file callbacks can reach them.
	 */
	public ChatRecordAdapter(Context context) {
		this.context = context;
		videoHelper = new MediaPlayerHolder();
		inflater = LayoutInflater.from(this.context);
		thumbLoader = new ImageLoader(context,this);
		this.imageService = AdapterImageLoader.getInstance();
		imageService.setAdapter(this.context,this);
		mediaPlayer = new MediaPlayer();
		BeldeLinJni.getInstance().setMessageFileInterFace(this.imageService);
		String name = AppUtils.getAppPrefs(this.context).getString("name", null);
		currentUserHeadUrl = AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", "");
		currentSenderId = AppUtils.getAppPrefs(this.context).getLong(name,0);
		audioPlayer = new AudioPlayer();
		DisplayMetrics dm = new DisplayMetrics();  
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);  
		application = (RJApplication) ((Activity)this.context).getApplication();
		if (application !=null) {
		 currentUserId = application.getUid();
		}
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		Logger.info("ChatRecordAdapter1","width="+screenWidth+"height="+screenHeight);
		// Picks the audio bubble base from pixel width. A 1080-px screen gets 180, a 720-px screen
		// gets 100.
		if(screenWidth >1000){
			audioBaseWidth = 180;
		}else{
			audioBaseWidth = 100;
		}
		audioService  = AudioDownloader.getInstance();
		BeldeLinJni.getInstance().setAudioFileDown(audioService);
	}

	/**
	 * Finds the first record whose chat id equals chatId and stores the sync state. getView reads
	 * that state on own rows: 0 shows sending, 1 shows nothing, 2 shows resend. Video rows use it
	 * to choose between the play icon and the progress bar. The list is redrawn only when a match
	 * is found.
	 */
	public void updateSyncState(long chatId,int state) {
		Logger.info("ChatRecordAdapter1","changeChatRecordState chatId=" + chatId+"state="+state);
		boolean updated = false;
		for (int i = 0, count = chatRecords.size(); i < count; i++) {
			ChatRecords record = chatRecords.get(i);
			long iappid = record.getChatID();
			Logger.info("ChatRecordAdapter1","userappid="+iappid);
			if (iappid == chatId) {
				record.setSyncflag(state);
				record.setChatID(chatId);
				updated = true;
				break;
			}
		}
		if (updated)
			notifyDataSetChanged();
	}
	
	/**
	 * Same first-match search by chat id as updateSyncState, storing the two post coordinates. The
	 * list is redrawn only when a record was changed.
	 */
	public void updatePostPosition(long chatId,int postX,int postY) {
		boolean updated = false;
		for (int i = 0, count = chatRecords.size(); i < count; i++) {
			ChatRecords record = chatRecords.get(i);
			long iappid = record.getChatID();
			Logger.info("ChatRecordAdapter1","userappid="+iappid);
			if (iappid == chatId) {
				record.setPostX(postX);
				record.setPostY(postY);
				updated = true;
				break;
			}
		}
		if (updated)
			notifyDataSetChanged();
	}


	/**
	 * Appends at the end. The redraw rebuilds showTimeFlags for the whole list, so the new row
	 * gets its time header decided against the rows before it.
	 */
	public void addRecord(ChatRecords record) {
		chatRecords.add(record);
		notifyDataSetChanged();
	}

	public void setTargetHeaderUrl(String url) {
		targetHeaderUrl = url;
		Logger.info("ChatRecordAdapter1","init adapter targetHeaderImageUrl "+ url);
	}

	/**
	 * Matches by file id instead of chat id and stops at the first match. equals is called on each
	 * scanned record's FID, so every record checked before the match needs a non-null FID. For
	 * video rows that are still sending, progress 100 hides the bar and shows the play icon.
	 */
	public void updateProgress(String fid,int progress) {
		boolean updated = false;
		for (int i = 0; i < chatRecords.size(); i++) {
			ChatRecords record = chatRecords.get(i);
			String displayfid = record.getFID();
			if (displayfid.equals(fid)) {
				Logger.info("ChangeProgress","进来了了吗");
				record.setProgress(progress);
				updated = true;
				break;
			}
		}
		if (updated)
			notifyDataSetChanged();
	}

	/**
	 * Replaces the contents rather than the list, so the records argument is copied element by
	 * element and later changes to it do not reach the adapter.
	 */
	public void setRecords(List<ChatRecords> records) {
		chatRecords.clear();
		chatRecords.addAll(records);
		notifyDataSetChanged();
	}

	/**
	 * Difference between the last and first visible indexes as last reported through the setters.
	 * For example, 12 and 4 give 8.
	 */
	public int getVisibleCount() {
		return lastVisible - firstVisible;
	}

	/**
	 * PlaybackListener callback from AudioPlayer. The position goes to the handler as arg1 under
	 * what 2001 instead of touching views here.
	 */
	@Override
	public void onStopped(int position) {
		Logger.info("ChatRecordAdapter1","停止动画的回调postion="+ position);
		Message msg = new Message();
		msg.what = 2001;
		msg.arg1 = position;
		handler.sendMessage(msg);
	}


	public void setFirstVisible(int firstVisible) {
		this.firstVisible = firstVisible;
	}

	public void setLastVisible(int lastVisible) {
		this.lastVisible = lastVisible;
	}

	@Override
	public int getCount() {
		return chatRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return chatRecords.get(position);
	}

	/**
	 * The row id is just the index, so ids shift whenever records are inserted before a row.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Two layouts, own and other. It must agree with getItemViewType so that a recycled
	 * convertView always has the layout its type expects.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	/**
	 * Type 0 when the record was sent by currentSenderId, 1 otherwise. getView inflates the own
	 * layout only for type 0 and later casts own rows to ChatOfMeListItemLayout, so the two checks
	 * must stay the same.
	 */
	@Override
	public int getItemViewType(int position) {
		long sender = chatRecords.get(position).getSendId();
		Logger.info("ChatRecordAdapter1","SendId="+sender);
		return currentSenderId == sender ? 0 : 1;
	}

	/**
	 * Uses the cached image when loadBitmap returns one. It shows the default head picture when
	 * the key is empty or no bitmap is available yet.
	 */
	private void loadHeadImage(ImageView imageView, String headurl) {
		if (headurl != null && !"".equals(headurl)) {
			Bitmap bitmap = imageService.loadBitmap(headurl, 0);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.common_headpicture_sender_default);
			}
		} else {
			imageView.setImageResource(R.drawable.common_headpicture_sender_default);
		}
	}
	/**
	 * Reuses the holder stored in the view's tag. Because the list recycles by view type, a
	 * convertView for an own row was inflated from the own layout. New rows look up every sub-view
	 * once and keep them in the holder.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		View v;
		if (convertView != null) {
				v = convertView;
				holder = (ChatViewHolder) v.getTag();
			} else {
				holder = new ChatViewHolder(this);
				if (getItemViewType(position) == 0) {
					ChatOfMeListItemLayout mLayout = (ChatOfMeListItemLayout) inflater.inflate(R.layout.chat_record_item_me1, null);
					// Only own rows register this adapter as child click handler, so onClick's
					// resend handling fires only for the current user's messages.
					mLayout.setOnChildClickHandler(this);
					holder.sendingView = mLayout.findViewById(R.id.sending_view);
					holder.resendView = mLayout.findViewById(R.id.resend_view);
					v = mLayout;
				}else {
					v = inflater.inflate(R.layout.chat_record_item1, null);
				}
				holder.headerIcon = (ImageView) v.findViewById(R.id.item_header_icon);
				//网址分享
				holder.webThumbnail = (ImageView) v.findViewById(R.id.imgv_webshow_Thumbnail);  
				holder.webSummary = (TextView) v.findViewById(R.id.txtv_webshow_ContentSummary);  
				holder.webTitle = (TextView) v.findViewById(R.id.txtv_webshow_Title); 
				//end网址分享
				holder.contentText = (TextView) v.findViewById(R.id.item_content);
				holder.contentLayout = (LinearLayout)v.findViewById(R.id.item_content_linear);
				holder.timeText = (TextView) v.findViewById(R.id.item_time_device);
				holder.picture = (ImageView) v.findViewById(R.id.item_img);
				holder.pictureLayout = (LinearLayout) v.findViewById(R.id.item_content_pic_LinearLayout);
				holder.audioLayout = (LinearLayout) v.findViewById(R.id.item_audio);
				holder.audioIcon = (ImageView) v.findViewById(R.id.item_audio_img);
				holder.audioOuterLayout = (LinearLayout) v.findViewById(R.id.item_audio_out);
				holder.webLayout = (LinearLayout) v.findViewById(R.id.LinearLayout_webview);
				holder.videoLayout = (LinearLayout) v.findViewById(R.id.Linear_item_video);
				holder.durationText = (TextView) v.findViewById(R.id.tv_mDuration);
				holder.coverText = (TextView) v.findViewById(R.id.cover);
				holder.videoImage =  (ImageView) v.findViewById(R.id.img_video);
				//面试通知、面试引导
				holder.interNoticeLayout = (LinearLayout) v.findViewById(R.id.Linear_interNotice);
				holder.inductionNoticeLayout = (LinearLayout) v.findViewById(R.id.Linear_inductionNotice);
				holder.interNoticeView = v.findViewById(R.id.interNoticeView);
				holder.inductionNoticeView = v.findViewById(R.id.inductionNoticeView);
				//end 面试通知、面试引导
				holder.playVideoIcon = (ImageView)v.findViewById(R.id.img_play_video);
				holder.progressBar = (RoundProgressBar)v.findViewById(R.id.roundProgressBar);
				v.setTag(holder);
			}
			ChatRecords record = (ChatRecords) chatRecords.get(position);
			long sender = record.getSendId();
			long re = record.getRecvId();
			Logger.info("position", "Sendid="+sender+"revid="+re+"position="+position);
			// Same sender test as getItemViewType, which is why the cast to ChatOfMeListItemLayout
			// holds for the view picked above.
			if (sender == currentSenderId) {
				ChatOfMeListItemLayout mLayout = (ChatOfMeListItemLayout) v;
				int state = record.getSyncflag();
				Logger.info("ChatRecordAdapter1","state="+state);
				if (state == 0) {
					mLayout.setSendingState();
				} else if (state == 1) {
					mLayout.setNoneState();
				} else if (state == 2) {
					mLayout.setResendState(position);
				}
				loadHeadImage(holder.headerIcon,currentUserHeadUrl);
			} else if (sender == 1000L) {
				holder.headerIcon.setImageResource(R.drawable.common_headpicture_sender_default);
			} else {
				loadHeadImage(holder.headerIcon, targetHeaderUrl);
				
			}
			
			// Reads the flag computed by notifyDataSetChanged. A row whose flag is false hides its
			// time text entirely.
			if(showTimeFlags[position]){//根据消息间隔确定显示间隔的时间
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatFriendlyTime(record.getChatTime()));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			// Message types 0, 1, 2, 3, 4/5, 10 and 11 each set the visibility of every content
			// sub-view, because a recycled row may have shown another type. For any other type,
			// visibility is left as the recycled row had it.
			int type = record.getMsgType();
			String content = record.getMsgBody();
			if (type == 0) {
				Logger.info("content","从库中拿的内容content="+content);
				// Parsing happens in EmojiParser. The result goes to SpannableCallbackAdapter,
				// which is given this holder so it can write into the row's content view.
				EmojiParser.getInstance().parse(context, content, new SpannableCallbackAdapter(this, holder));
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.GONE);
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
			}else if (type == 1) {
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.VISIBLE);
				holder.picture.setVisibility(View.VISIBLE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
				String fid = record.getFID();
				Logger.info("ChatRecordAdapter1","图片fid="+fid);
				if (!StringUtils.isEmpty(fid)) {
					// Picture messages load by file id. A placeholder shows while the id is empty
					// or loadBitmap has no bitmap.
					Bitmap bitmap = imageService.loadBitmap(fid, 0);
					if (bitmap != null) {
						holder.picture.setImageBitmap(bitmap);
					} else {
						holder.picture.setImageResource(R.drawable.common_data_unload_bg);
					}
				} else {
					holder.picture.setImageResource(R.drawable.common_data_unload_bg);
				}
			} else if (type == 2) {
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.VISIBLE);
				holder.audioLayout.setVisibility(View.VISIBLE);
				holder.audioOuterLayout.setVisibility(View.VISIBLE);
				holder.webLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.VISIBLE);
				String fid = record.getFID();
				// Duration is stored in milliseconds and truncated to whole seconds. For example,
				// 7500 ms gives 7 s, so width = 180 + 28 = 208 px on a wide screen.
				int mDuration = (int) (record.getDuration()/1000);
				Logger.info("mDuration","mDuration="+mDuration);
				int paddingAdjust = mDuration * 4;
				int paddingout = audioBaseWidth + paddingAdjust;
				holder.audioLayout.setLayoutParams(new LinearLayout.LayoutParams(paddingout,LinearLayout.LayoutParams.WRAP_CONTENT));
				// The label never shows 0. A clip under one second is shown as 1''.
				int mmDuration = mDuration ==0?1:mDuration;
				holder.durationText.setText(mmDuration+ "''");
				boolean mPlaying = record.isPlaying();
				long sender1 = record.getSendId();
				// A playing record gets the animated drawable for its side and starts it. The cast
				// requires those two resources to be AnimationDrawables. A stopped record gets the
				// static icon for its side instead.
				if (mPlaying) {
					if(sender1==currentSenderId){
						holder.audioIcon.setImageResource(R.drawable.audio_animation_me);
					}else{
						holder.audioIcon.setImageResource(R.drawable.audio_animation_anther);
					}
		          AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.audioIcon.getDrawable();
		          mAnimationDrawable.start();  
				} else {
					AnimationDrawable mAnimationDrawable = null;
		            if (mAnimationDrawable != null) {
		            	mAnimationDrawable.stop();
		            }
		            if(sender1==currentSenderId){
						holder.audioIcon.setImageResource(R.drawable.chat_audio_right);
					}else{
						holder.audioIcon.setImageResource(R.drawable.chat_audio_left);
					}
				}
				Logger.info("ChatRecordAdapter1","Audiofid="+fid+"position="+position);
			}else if(type == 4
					|| type == 5){//网址分享
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.VISIBLE);
				String mAbstract = record.getAbstract();
				String mTitle = record.getTitle();
				String mIconFID = record.getIconFID();
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
				if(null != mAbstract && !"".equals(mAbstract)){
					holder.webSummary.setText(mAbstract);
				}else{
					holder.webSummary.setText("");
				}
				if(null != mTitle && !"".equals(mTitle)){
					holder.webTitle.setText(mTitle);
				}else{
					holder.webTitle.setText("");
				}
				if (!StringUtils.isEmpty(mIconFID)) {
					Bitmap bitmap = imageService.loadBitmap(mIconFID, 0);
					if (bitmap != null) {
						holder.webThumbnail.setImageBitmap(bitmap);
					} else {
						holder.webThumbnail.setImageResource(R.drawable.common_data_unload_bg);
					}
				} else {
					holder.webThumbnail.setImageResource(R.drawable.common_data_unload_bg);
				}
			}else if(type == 3){//视频消息显示
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.VISIBLE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
				String iVideoID = record.getVideoPic();
				String iFID = record.getFID();
				// The video thumbnail is two thirds of the screen width with a 4:3 height, using
				// integer division. A 1080-px screen gives 360 * 2 = 720 wide and 180 * 3 = 540
				// high.
				int picwidth = (screenWidth/3)*2;
				int picheight = (picwidth/4)*3;
				ViewGroup.LayoutParams parm = holder.videoImage.getLayoutParams();
				parm.height = picheight;
				parm.width = picwidth;
				holder.videoImage.setLayoutParams(parm);
				// With a video picture id the thumbnail comes from thumbLoader. Otherwise a local
				// preview path is decoded at the target size, and with neither a default
				// background is set. When a bitmap comes back null, the image view keeps whatever
				// the recycled row showed.
				if(null != iVideoID && !"".equals(iVideoID)){
					Bitmap bitmap = thumbLoader.getImageByPath(iFID, iVideoID, 0);
					if (bitmap != null) {
						holder.videoImage.setImageBitmap(bitmap);
					}
				}else{
					String targUrl = record.getLocalViewPicPath();
					if (null!=targUrl) {
						Bitmap bitmap = BitmapUtils.decodeScaledBitmap(targUrl,
								picwidth, picheight);
						if (bitmap != null) {
							holder.videoImage.setImageBitmap(bitmap);
						}
					}else {
						holder.videoImage.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
					}
				}
				int postState = record.getSyncflag();;
				int progress = record.getProgress();
				Logger.info("Progress","Progress="+progress);

				// Sync states 1 and 2 always show the play icon. Any other state shows the play
				// icon only at progress 100; below that it shows the progress bar with the current
				// percent.
				if(postState == 1){
				 	holder.playVideoIcon.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
				}else if (postState == 2) {
					holder.playVideoIcon.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
				} else {
					if(progress==100){
						holder.playVideoIcon.setVisibility(View.VISIBLE);
						holder.progressBar.setVisibility(View.GONE);
					}else{
						holder.playVideoIcon.setVisibility(View.GONE);
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.progressBar.setProgress(progress);
					}
				}
			}else if(type == 10){//面试通知
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.VISIBLE);
				holder.inductionNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
				if(content != null && !"".equals(content)){
					try {
						InterviewNotice interviewNotice = JSON.parseObject(content, InterviewNotice.class);
						LinearLayout prefix_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVPrefixText);
						TextView ivPretextTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVPrefixText);
						String ivPrtext = interviewNotice.getWelcome();
						if(null != ivPrtext && !"".equals(ivPrtext)){
							prefix_LinearLayout.setVisibility(View.VISIBLE);
							ivPretextTextView.setText(ivPrtext.trim());
						}else {
							prefix_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout dutyTtile_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_DutyTitle);
						TextView dutyTitleTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_DutyTitle);
						String dutyTitle = interviewNotice.getDutyTitle();
						if(null != dutyTitle && !"".equals(dutyTitle)){
							dutyTtile_LinearLayout.setVisibility(View.VISIBLE);
							dutyTitleTextView.setText(dutyTitle.trim());
						}else {
							dutyTtile_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout address_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVAddress);
						TextView addressTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVAddress);
						String address = interviewNotice.getAddress();
						if(null != address && !"".equals(address)){
							address_LinearLayout.setVisibility(View.VISIBLE);
							addressTextView.setText(address.trim());
						}else {
							address_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout route_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVRoute);
						TextView routeTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVRoute);
						String route = interviewNotice.getTrafficRoute();
						if(null != route && !"".equals(route)){
							route_LinearLayout.setVisibility(View.VISIBLE);
							routeTextView.setText(route.trim());
						}else{
							route_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout IVContact_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVContact);
						TextView IVContactTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVContact);
						String IVContact = interviewNotice.getContact();
						if(null != IVContact && !"".equals(IVContact)){
							IVContact_LinearLayout.setVisibility(View.VISIBLE);
							IVContactTextView.setText(IVContact.trim());
						}else{
							IVContact_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout IVMobile_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVMobile);
						TextView IVMobileTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVMobile);
						String IVMobile = interviewNotice.getPhone();
						if(null != IVMobile && !"".equals(IVMobile)){
							IVMobile_LinearLayout.setVisibility(View.VISIBLE);
							IVMobileTextView.setText(IVMobile.trim());
						}else{
							IVMobile_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout IVTime_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVTime);
						TextView IVTimeTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVTime);
						long IVTime = interviewNotice.getIViewTime();
						// A zero time hides the row. When formatting yields null or an empty
						// string, the row stays visible and keeps its previous text.
						if(IVTime !=0){
							IVTime_LinearLayout.setVisibility(View.VISIBLE);
							String formatTime = DateUtils.formatDateTime(IVTime);
							if(null != formatTime && !"".equals(formatTime)){
								IVTimeTextView.setText(formatTime);
							}
						}else{
							IVTime_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout IVSuffix_LinearLayout = (LinearLayout) holder.interNoticeView.findViewById(R.id.Linear_IVSuffixText);
						TextView IVSuffixTextView = (TextView) holder.interNoticeView.findViewById(R.id.tv_IVSuffixText);
						String IVSuffix = interviewNotice.getSuffixText();
						if(null != IVSuffix && !"".equals(IVSuffix)){
							IVSuffix_LinearLayout.setVisibility(View.VISIBLE);
							IVSuffixTextView.setText(IVSuffix.trim());
						}else{
							IVSuffix_LinearLayout.setVisibility(View.GONE);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				
				}
			}else if(type == 11){//面试引导
				holder.contentText.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.pictureLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
				holder.audioIcon.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.audioOuterLayout.setVisibility(View.GONE);
				holder.webLayout.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.interNoticeLayout.setVisibility(View.GONE);
				holder.durationText.setVisibility(View.GONE);
				holder.inductionNoticeLayout.setVisibility(View.VISIBLE);
				if(content != null && !"".equals(content)){
					try {
						InductionNotice inductionNotice = JSON.parseObject(content, InductionNotice.class);
						LinearLayout prefix_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_PrefixText);
						TextView ivPretextTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_PrefixText);
						String ivPrtext = inductionNotice.getWelcome();
						if(null != ivPrtext && !"".equals(ivPrtext)){
							prefix_LinearLayout.setVisibility(View.VISIBLE);
							ivPretextTextView.setText(ivPrtext.trim());
						}else {
							prefix_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout dutyTtile_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_DutyTitle);
						TextView dutyTitleTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_DutyTitle);
						String dutyTitle = inductionNotice.getDutyTitle();
						if(null != dutyTitle && !"".equals(dutyTitle)){
							dutyTtile_LinearLayout.setVisibility(View.VISIBLE);
							dutyTitleTextView.setText(dutyTitle.trim());
						}else {
							dutyTtile_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout address_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_BoardAddress);
						TextView addressTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_BoardAddress);
						String address = inductionNotice.getAddress();
						if(null != address && !"".equals(address)){
							address_LinearLayout.setVisibility(View.VISIBLE);
							addressTextView.setText(address.trim());
						}else {
							address_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout route_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_BoardRoute);
						TextView routeTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_BoardRoute);
						String route = inductionNotice.getTrafficRoute();
						if(null != route && !"".equals(route)){
							route_LinearLayout.setVisibility(View.VISIBLE);
							routeTextView.setText(route.trim());
						}else{
							route_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout mobile_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_IMobile);
						TextView mobileTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_IMobile);
						String mobile = inductionNotice.getPhone();
						if(null != mobile && !"".equals(mobile)){
							mobile_LinearLayout.setVisibility(View.VISIBLE);
							mobileTextView.setText(mobile.trim());
						}else{
							mobile_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout contact_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_Inductor);
						TextView contactTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_Inductor);
						String contact = inductionNotice.getContact();
						if(null != contact && !"".equals(contact)){
							contact_LinearLayout.setVisibility(View.VISIBLE);
							contactTextView.setText(contact.trim());
						}else{
							contact_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout boardTime_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_BoardTime);
						TextView boardTimeTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_BoardTime);
						long boardTime = inductionNotice.getIViewTime();
						if(boardTime !=0){
							boardTime_LinearLayout.setVisibility(View.VISIBLE);
							String formatTime = DateUtils.formatDateTime(boardTime);
							if(null != formatTime && !"".equals(formatTime)){
								boardTimeTextView.setText(formatTime);
							}
						}else{
							boardTime_LinearLayout.setVisibility(View.GONE);
						}
						LinearLayout IVSuffix_LinearLayout = (LinearLayout) holder.inductionNoticeLayout.findViewById(R.id.Linear_SuffixText);
						TextView IVSuffixTextView = (TextView) holder.inductionNoticeView.findViewById(R.id.tv_SuffixText);
						String IVSuffix = inductionNotice.getSuffixText();
						if(null != IVSuffix && !"".equals(IVSuffix)){
							IVSuffix_LinearLayout.setVisibility(View.VISIBLE);
							IVSuffixTextView.setText(IVSuffix.trim());
						}else{
							IVSuffix_LinearLayout.setVisibility(View.GONE);
						}
						
					 }catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// A new listener is built on every bind so it carries the position this view currently
			// shows, not the one it was created for.
			holder.headerIcon.setOnClickListener(new RecordClickListener(this, position));
			// Every bind of the last row sends the chat event broadcast, including rebinds after
			// each notifyDataSetChanged, so receivers may see it many times.
			if (position == getCount() - 1) {
				Logger.info("ChatRecordAdapter1","进来了吗");
				Intent intent = new Intent();  
	            intent.setAction("com.BeldeLin.action.chat.event");
	            context.sendBroadcast(intent);   
			}else {
				Logger.info("ChatRecordAdapter1","没进来position="+position+"getCount()="+getCount());
			}
			return v;
	}

	
	/**
	 * Rebuilds showTimeFlags before the list redraws; every mutator depends on this override. An
	 * empty list leaves the old array in place, which is harmless because getView is not called
	 * for zero rows.
	 */
	@Override
	public void notifyDataSetChanged() {
		int size = getCount();
		if(size > 0){
			showTimeFlags = new boolean[size];
			showTimeFlags[0] = true;//第一条消息总需要显示时间戳

			// Each timestamp is formatted with DateUtils and then parsed back with
			// StoragePaths.DATE_FORMAT. Gaps are therefore measured at that format's precision,
			// not at full millisecond precision.
			ChatRecords firstMsg = chatRecords.get(0);
			long lastTs = firstMsg.getChatTime();
			String prevChatDate = DateUtils.formatDateTime(lastTs);
			Logger.info("ChatRecordAdapter1","ChatTime="+lastTs+"preDate="+prevChatDate);
			long prevTs = 0;
			try {
				prevTs = StoragePaths.DATE_FORMAT.parse(prevChatDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A row shows its time when it is more than 5 minutes after the last row that showed
			// one, not the row just before it. For example, 10:00, 10:03, 10:06, 10:12 give true,
			// false, true, true. A row whose date fails to parse keeps the default false.
			for(int i=0; i<size; i++){
				if(i == 0){
					continue;
				}
				ChatRecords msg = chatRecords.get(i);
				long currTs = msg.getChatTime();
				String currentChatDate = DateUtils.formatDateTime(currTs);
				long currentCs = 0;
				try {
					currentCs = StoragePaths.DATE_FORMAT.parse(currentChatDate).getTime();
					if(currentCs - prevTs > 5 * 60 * 1000){
						showTimeFlags[i] = true;
						prevTs = currentCs;
					} else {
						showTimeFlags[i] = false;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		super.notifyDataSetChanged();
	}
	
	/**
	 * Only the resend layout is handled. Its tag must hold the row position as an Integer, and the
	 * sending and resend views are looked up inside the tapped view.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.resend_layout:
				final int position = (Integer) view.getTag();
				final View sendingView = view.findViewById(R.id.sending_view);
				final View resendView = view.findViewById(R.id.resend_view);
				
				 final CustomDialog dialog = CustomDialog.getInstance(context);
				 Effectstype effect = Effectstype.Fall;
			        // Builds the confirmation dialog. Confirm passes the two state views, the
			        // dialog and the position to ResendClickListener; cancel only dismisses
			        // through DialogDismissListener4.
			        dialog.setHeaderText("重新发送").setTitleColor("#555555").setDividerColor("#11000000")
			        .setMessage("发送失败  是否重新发送？！").setMessageColor("#555555")
			        .setBackgroundColor("#fbfbfb").setTouchDismissible(true).setDuration(200).setEffect(effect)
			        .setPositiveButton("确定").setNegativeButton("取消")
			        .setPositiveClickListener(new ResendClickListener(this,resendView,sendingView,dialog,position))
			        .setNegativeClickListener(new DialogDismissListener4(this, dialog))
			        .show();
				break;
			default:
				break;
		}
	}
	
	
}
