/*
 * Runs a one-to-one chat screen. onCreate reads the partner's id, nickname and portrait from the
 * launch intent, stores the id in the static corpId and sets chatVisible. It then loads history on
 * a background task, and the results come back through getData to fill chatRecordAdapter. Text,
 * voice and video messages are each built as a ChatRecords object, serialized with fastjson,
 * passed to the native SendMessage call and added to the adapter at once. Voice capture runs
 * through onTouchEvent with a two-state pressState: OpusRecorder reports volume through onProgress
 * and the finished file through onRecorded, which posts it to uiHandler as message 601. The back
 * key, the title-bar return button and onDestroy all reset the static chat state and unregister
 * data callback 4.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.adapter.ChatRecordAdapter;
import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.emoji.FaceRelativeLayout;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.AudioInfo;
import com.beldelin.iqixin.opus.OpusRecorder;
import com.beldelin.iqixin.opus.ProgressListener;
import com.beldelin.iqixin.opus.RecordCallback;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.MiniVideoRecorderTESTActivity;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.LinearResizeLayout;
import com.beldelin.iqixin.widget.OnCompleteListener;
import com.beldelin.iqixin.widget.StatableView;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements View.OnClickListener, ProgressListener, RecordCallback,
		DataCallback, OnCompleteListener {
	/**
	 * Created lazily by registerChatReceiver and nulled by unregisterChatReceiver, so null means
	 * not registered.
	 */
	ChatEventReceiver chatEventReceiver;

	private LinearLayout pressShowLayout;

	private LinearLayout pressDelLayout;

	private LinearLayout pressTooShortLayout;

	private ImageView volumeImage;

	private TextView pressToTalkButton;

	private ImageView addButton;

	/**
	 * Set by showVoicePermissionDialog; onDestroy dismisses it when it is non-null.
	 */
	CustomDialog tipDialog;

	/**
	 * Result of voiceRecorder.createAudioRecord on each press; null makes onTouchEvent show the
	 * permission dialog and skip starting and stopping the recorder.
	 */
	AudioRecord audioRecord;

	EditText editText;

	private View popupView;

	private View submitButton;

	/**
	 * Gates all voice touch handling in onTouchEvent; within this class it is only ever true.
	 */
	private boolean voiceEnabled = true;

	private View photoPanel;

	private StatableView takePictureView;

	private StatableView photosView;

	private StatableView emojiView;
	
	private StatableView miniVideoView;

	private LinearResizeLayout resizeLayout;

	private OpusRecorder voiceRecorder;
	
	private CommonTitleBar titleBar;
	
	private Intent launchIntent;
	
	String nickName;
	
	long userId;
	
	String portraitFid;

	/**
	 * 1 means idle and waiting for ACTION_DOWN, 2 means recording and waiting for ACTION_UP, so a
	 * repeated down cannot restart recording and a stray up cannot stop it.
	 */
	private int pressState = 1;

	/**
	 * Set on each ACTION_UP to whether the finger lifted to the right of and below the button's
	 * window origin.
	 */
	boolean releasedInside = false;

	/**
	 * Runs volumePollTask; resetVolumeIcon and onDestroy remove its callbacks to end the polling
	 * loop.
	 */
	Handler delayHandler = new Handler();

	/**
	 * Written by onProgress and read by volumePollTask every 300 ms.
	 */
	int volumeLevel = 0;
	
	CommonListView chatListView;
	
	ChatRecordAdapter chatRecordAdapter;
	
	private long recordStartTime;
	
	private long recordEndTime;
	
	/**
	 * Press-to-release time in milliseconds, computed on ACTION_UP.
	 */
	int recordDuration;
	
	View keyboardView;
	
	FaceRelativeLayout faceLayout;
	
	ImageView turnInputTypeButton;
	
	private InputMethodManager inputMethodManager;

	/**
	 * Requires initInputMethodManager to have run; before that inputMethodManager is null.
	 */
	public void hideKeyboard(Context context, EditText editText) {
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public void showKeyboard(Context context, EditText editText) {
		inputMethodManager.showSoftInput(editText, 0);
	}

	/**
	 * Receives the finished recording from onRecorded as message 601, so that result is handled
	 * through this handler and not inside the recorder callback.
	 */
	Handler uiHandler = new ChatMessageHandler(this);
	
	void handleBroadcastIntent(Intent intent) {
		// A missing extra falls back to 0 for appid and 10 for status, and either fallback skips
		// the update; for example appid 42 with status 1 updates record 42 to state 1.
		long syncId = intent.getLongExtra("appid", 0);
		int status = intent.getIntExtra("status", 10);
		if (syncId != 0 && status != 10) {
			Logger.info("ChatActivityNew", "收到广播改变状态");
			chatRecordAdapter.updateSyncState(syncId, status);
		}
	}

	/**
	 * 生成电脑、手机和缩略图三种尺寸的图片
	 */
	Picture buildPicture(String sourcePath) {
		// Writes three files from one source: one bounded to 960x960, one bounded to 480x480, and
		// a 128x128 thumbnail. The same Picture object goes into each compress call and receives
		// each local path after its save. Every file name ends with the current time in
		// milliseconds.
		Picture picture = new Picture();
		// startTime and the later timestamps are used only for the timing logs.
		long startTime = System.currentTimeMillis();
		File pictureDir = new File(StoragePaths.PICTURE_DIR);
		// Creates the directory before any save so that saveBitmap has somewhere to write.
		if (!pictureDir.exists()) {
			pictureDir.mkdirs();
		}
		String computerPath = StoragePaths.PICTURE_DIR + "/Computer_" + System.currentTimeMillis();
		String mobilePath = StoragePaths.PICTURE_DIR + "/MobilePhone_" + System.currentTimeMillis();
		String thumbnailPath = StoragePaths.PICTURE_DIR + "/Thumbnail_" + System.currentTimeMillis();
		FileUtils.saveBitmap(computerPath, BitmapUtils.compressPictureForUpload(sourcePath, 960, 960, picture, 1));
		picture.setPCLocalFile(computerPath);
		long computerDoneTime = System.currentTimeMillis();
		Logger.info("EXAMPLECO", "电脑适配：" + (computerDoneTime - startTime));
		FileUtils.saveBitmap(mobilePath, BitmapUtils.compressPictureForUpload(sourcePath, 480, 480, picture, 0));
		picture.setMPLocalFile(mobilePath);
		long mobileDoneTime = System.currentTimeMillis();
		Logger.info("EXAMPLECO", "手机适配：" + (mobileDoneTime - computerDoneTime));
		// The thumbnail is scaled from the 480 file once its path has been recorded, and from the
		// original source only if that path is empty.
		FileUtils.saveBitmap(thumbnailPath,
				BitmapUtils.compressThumbnailForUpload(!StringUtils.isEmpty(picture.getMPLocalFile())
						? picture.getMPLocalFile() : sourcePath, 128, 128, false, picture));
		picture.setLocalFile(thumbnailPath);
		Logger.info("EXAMPLECO", "缩略图适配：" + (System.currentTimeMillis() - mobileDoneTime));
		return picture;
	}

	private void registerChatReceiver() {
		// The null check turns repeat calls into no-ops, so one receiver is registered for all
		// three actions.
		if (chatEventReceiver == null) {
			chatEventReceiver = new ChatEventReceiver(this);

			IntentFilter intentFilter = new IntentFilter();

			intentFilter.addAction("com.BeldeLin.action.MESSAGE_EVENT");
			intentFilter.addAction("CommonFileUploadAction");
			intentFilter.addAction("com.BeldeLin.action.chat.event");

			registerReceiver(chatEventReceiver, intentFilter);
		}
	}

	private void unregisterChatReceiver() {
		// Unregisters only what registerChatReceiver registered, and nulls the field so a second
		// call does nothing.
		if (chatEventReceiver != null) {
			unregisterReceiver(chatEventReceiver);
			chatEventReceiver = null;
		}
	}
	
	private void showVoicePermissionDialog() {
		// The dialog ignores outside touches and back presses; its only button dismisses it and
		// finishes the activity, so a recorder that cannot be created ends the chat screen.
		tipDialog = CustomDialog.getInstance(ChatActivity.this);
    	Effectstype effect = Effectstype.Fall;
    	tipDialog
				.setHeaderText("语音使用提示")
				.setTitleColor("#555555")
				.setDividerColor("#11000000")
     			.setMessage("你的语音权限可能被某些其他软件禁止了，打开权限才能使用音频录音")
				.setMessageColor("#555555")
				.setBackgroundColor("#fbfbfb")
				.setIcon(getResources().getDrawable(R.drawable.icon))
				.setTouchDismissible(false).setDismissible(false)
				.setDuration(200).setEffect(effect)
				.setPositiveButton("知道了")
				.setPositiveClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						tipDialog.dismiss();
						finish();
					}
				}).show();
	}

	/**
	 * 初始化 TitleBar
	 */
	private void initTitleBar() {
		titleBar = new CommonTitleBar(this);
		
		/**
		 * 标题
		 */
		titleBar.setCenterText(nickName);
		
		titleBar.setRightButtonTextRes(R.string.message_chat_right_title);
		// Opens ChatDetailsGroupActivity and passes the static corpId as "UserId".
		titleBar.setRightButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("UserId", corpId);
				intent.setClass(ChatActivity.this, ChatDetailsGroupActivity.class);
		    	startActivity(intent);
			}
		});
		
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		// Follows the same exit path as the last branch of onBackPressed, but hides both panels
		// first. finish does not stop this method, so stopAudio still runs after it.
		titleBar.setLeftImageClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (keyboardView.getVisibility() == View.VISIBLE) {
					keyboardView.setVisibility(View.GONE);
				}
				if (faceLayout.getVisibility() == View.VISIBLE) {
					faceLayout.setVisibility(View.GONE);
				}
				/**
				 * 清除未读消息
				 */
		        BeldeLinJni.getInstance().ClearUnRead(LoginManager.getInstance().getJniHandle(), corpId);
		        // Sent right after the native unread count is cleared for this partner, so
		        // receivers can refresh their counters.
		        sendBroadcast(new Intent("CLEARNum"));
		        /**
		         * 注销数据回调
		         */
		        DataManager.getInstance().unregisterCallback(4, ChatActivity.this);
		        // Resets the static flags so other code sees that no chat is open; onDestroy
		        // resets them again.
		        ChatActivity.this.chatVisible = false;
		        ChatActivity.this.corpId = 0;
		        ChatActivity.this.finish();
		        if (chatRecordAdapter != null) {
					chatRecordAdapter.stopAudio();
				}
			}
		});
	}

	/**
	 * 初始化根布局
	 */
	private void initResizeLayout() {
		resizeLayout = (LinearResizeLayout) findViewById(R.id.layout_chat);
		// Handles only the show state: when the keyboard opens it forces text mode, hides the
		// extra panel and scrolls to the end. Other states change nothing.
		resizeLayout.setOnKeyboardStateChangeListener(new LinearResizeLayout.OnResizeListener() {
			@Override
			public void onKeyboardStateChanged(int state) {
				if (state == LinearResizeLayout.KEYBOARD_STATE_SHOW) {
					turnInputTypeButton.setBackgroundResource(R.drawable.message_chat_audio_selector);
					isVoiceInputMode = false;
					pressToTalkButton.setVisibility(View.GONE);
					editText.setVisibility(View.VISIBLE);
					submitButton.setVisibility(View.VISIBLE);
					keyboardView.setVisibility(View.GONE);
					chatListView.setSelection(chatRecordAdapter.getCount());
				}
			}
		});
	}
	
	private void initKeyboardView() {
		keyboardView = findViewById(R.id.keyboard);
	}
	
	private void initTurnInputType() {
		turnInputTypeButton = (ImageView) findViewById(R.id.turn_input_type);
		turnInputTypeButton.setOnClickListener(this);
	}
	
	private void initAddButton() {
		addButton = (ImageView) findViewById(R.id.turn_input_type_add);
		addButton.setOnClickListener(this);
	}
	
	private void initFaceLayout() {
		faceLayout = (FaceRelativeLayout) findViewById(R.id.Rl_face_choose);
	}

	private void initEditText() {
		editText = (EditText) findViewById(R.id.edit_text);
	}

	private void initPressToTalk() {
		pressToTalkButton = (TextView) findViewById(R.id.btn_presstotalk);
	}

	private void initInputMethodManager() {
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}
	
	public void initSubmitButton() {
		submitButton = findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	private void initPopupViews() {
		popupView = findViewById(R.id.linear_Chat_popup);
		pressShowLayout = (LinearLayout) findViewById(R.id.Linear_press_show);
		pressDelLayout = (LinearLayout) findViewById(R.id.Linear_press_del);
		pressTooShortLayout = (LinearLayout) findViewById(R.id.Linear_press_tooshort);
		// The recorder is created here, so initPopupViews must run before any touch reaches
		// onTouchEvent.
		voiceRecorder = new OpusRecorder(this);
		volumeImage = (ImageView) findViewById(R.id.volume);
	}

	public void startRecording() {
		// Only creates the AudioRecord; recording itself starts in onTouchEvent through
		// voiceRecorder.start, and only when the result is non-null.
		audioRecord = voiceRecorder.createAudioRecord();
	}

	private void startVolumePolling(int delayMillis) {
		// The first poll runs 300 ms later and each poll schedules the next, so the loop continues
		// until its callbacks are removed.
		delayHandler.postDelayed(volumePollTask, 300);
	}

	Runnable volumePollTask = new Runnable() {
		public void run() {
			updateVolumeIcon(volumeLevel);
			delayHandler.postDelayed(volumePollTask, 300);
		}
	};

	private Runnable stopVolumeTask = new Runnable() {
		// Sets the level back to 0 and calls resetVolumeIcon, which also removes both tasks from
		// delayHandler.
		public void run() {
			volumeLevel = 0;
			resetVolumeIcon();
		}
	};

	final void updateVolumeIcon(int loundness) {
		// Maps levels in pairs onto seven images: 0–1 to amp1, 2–3 to amp2 and so on up to 10–11
		// to amp6. Any other value, including negatives, shows amp7; for example 5 shows amp3 and
		// 14 shows amp7.
		switch (loundness) {
		case 0:
		case 1:
			volumeImage.setImageResource(R.drawable.amp1);
			break;
		case 2:
		case 3:
			volumeImage.setImageResource(R.drawable.amp2);
			break;
		case 4:
		case 5:
			volumeImage.setImageResource(R.drawable.amp3);
			break;
		case 6:
		case 7:
			volumeImage.setImageResource(R.drawable.amp4);
			break;
		case 8:
		case 9:
			volumeImage.setImageResource(R.drawable.amp5);
			break;
		case 10:
		case 11:
			volumeImage.setImageResource(R.drawable.amp6);
			break;
		default:
			volumeImage.setImageResource(R.drawable.amp7);
			break;
		}
	}

	final void resetVolumeIcon() {
		// Removes both pending tasks before showing the lowest image, so a queued poll cannot
		// overwrite it.
		delayHandler.removeCallbacks(stopVolumeTask);
		delayHandler.removeCallbacks(volumePollTask);
		volumeImage.setImageResource(R.drawable.amp1);
	}
	
	public void sendVoiceMessage(AudioInfo audioInfo) {
		// AppChatID and ChatID both take the same epoch-second value, so two messages sent within
		// the same second get equal ids.
		long APPchatID = System.currentTimeMillis() / 1000;
		long timestamp = System.currentTimeMillis() / 1000;
		
		ChatRecords records = new ChatRecords();
		records.setAppChatID(APPchatID);
		records.setPortraitFID(portraitFid);
		records.setChatID(APPchatID);
		records.setNickName(nickName);
		records.setLocalChatID(1015);
		records.setMsgType(2);
		records.setRecvId(corpId);
		records.setSendId(userId);
		com.beldelin.iqixin.utils.Logger.info("position", "uid="+userId);
		records.setSendTime(timestamp);
		records.setCodec(16000);
		records.setCodeRate(16000);
		records.setMediaType(2);
		records.setCTime(System.currentTimeMillis()/1000);
		records.setDelOnSucc(1);
		// The duration comes from the touch timestamps in milliseconds: a press at 10000 and a
		// release at 13500 give 3500. audioInfo's own time is only logged.
		long voiceTime = recordEndTime - recordStartTime;
		records.setDuration(voiceTime);
		Logger.info("RecordAndEncodeToFile1", "mAudioInfo.getAudioTime()=" + audioInfo.getTime());
		// The AudioInfo tag holds the file path; the file's MD5 becomes the FID and its byte
		// length the FileSize.
		File file = new File(audioInfo.getTag());
		records.setFID(Md5Utils.fileMd5(file));
		records.setFileSize(file.length());
		Logger.info("ChatActivityNew", "file.length()="+file.length());
		records.setLocalFile(audioInfo.getTag());
		records.setMIME("audio/x-iqixin-opus");
		records.setMTime(System.currentTimeMillis()/1000);
		records.setChatTime(timestamp);
		String records_json = JSON.toJSONString(records);
		// Byte length under the default charset, which is larger than the character count once the
		// JSON contains Chinese text.
		int records_json_methodlength = records_json.getBytes().length;
		String jnimothed = "SendMessageBack";
		int jnimothed_methodlength = jnimothed.getBytes().length;
		Logger.info("RJApplicationhandler", "发送音频消息的 handler="+handle);
		Logger.trace("发送音频消息的 handler="+handle);
		// The native result is only logged; the record is added locally whether the send succeeded
		// or not.
		int result = BeldeLinJni.getInstance().SendMessage(handle,
				records_json, records_json_methodlength, jnimothed, jnimothed_methodlength);
		Logger.info("ChatActivityNew", "发送音频json "+"的数据="+records_json);
		Logger.info("ChatActivityNew", "发送音频消息的时候的jni "+"的返回值 iMessageVText="+result);
		
		// Adds the record locally, scrolls to the last item and hides the recording popup.
		chatRecordAdapter.addRecord(records);
		chatRecordAdapter.notifyDataSetChanged();
		chatListView.setSelection(chatRecordAdapter.getCount()-1);
		popupView.setVisibility(View.GONE);
	}

	@Override
	public void onProgress(int i) {
		// Only stores the level; the icon changes on the next volumePollTask run.
		volumeLevel = i;
		Logger.info("vol", "i="+i);
	}

	@Override
	public void onRecorded(AudioInfo audioInfo) {
		// Wraps the finished recording as message 601 and hands it to uiHandler instead of acting
		// on it here.
		Message msg = new Message();
		msg.what = 601;
		msg.obj = audioInfo;
		uiHandler.sendMessage(msg);
	}
	
	/**
	 * 发送文本消息
	 */
	public void sendTextMessage(String inputText) {
		long APPchatID = System.currentTimeMillis() / 1000;
		long timestamp = System.currentTimeMillis() / 1000;
		
		ChatRecords records = new ChatRecords();
		records.setPortraitFID(portraitFid);
		records.setNickName(nickName);
		records.setLocalChatID(1012);
		records.setChatID(APPchatID);
		records.setAppChatID(APPchatID);
		// The body is trimmed, which matches the trimmed non-empty check in sendInputText.
		records.setMsgBody(inputText.trim());
		records.setMsgType(0);
		records.setRecvId(corpId);
		records.setSendId(userId);
		records.setSendTime(timestamp);
		// The word count is a fixed value, not taken from the text.
		records.setWordCount(1000);
		records.setChatTime(timestamp);
		
		String records_json = JSON.toJSONString(records);
		int records_json_methodlength = records_json.getBytes().length;
		String jnimothed = "SendMessageBack";
		int jnimothed_methodlength = jnimothed.getBytes().length;
		Logger.info("RJApplicationhandler", "发送文本消息 handler="+handle);
		Logger.trace("发送文本消息 handler="+handle);
		int result = BeldeLinJni.getInstance().SendMessage(handle,
				records_json, records_json_methodlength, jnimothed, jnimothed_methodlength);
		Logger.info("ChatActivityNew", "发送json "+"的数据="+records_json);
		Logger.info("ChatActivityNew", "发送消息的时候的参数 RJApplication.getInstance().getHandle()="+handle+"nickName="+nickName+"PortraitFID="+portraitFid+
				"jsonmChatRecords="+records_json+"jsonmChatRecords_methodlength="+records_json_methodlength+"jnimothed="+jnimothed+
				"jnimothed_methodlength="+jnimothed_methodlength);
		Logger.info("ChatActivityNew", "发送消息的时候的jni "+"的返回值 iMessageText="+result);
		
		chatRecordAdapter.addRecord(records);
		chatRecordAdapter.notifyDataSetChanged();
		chatListView.setSelection(chatRecordAdapter.getCount());
	}
	
	public void sendVideoMessage(Video video) {
		long APPchatID = System.currentTimeMillis() / 1000;
		long timestamp = System.currentTimeMillis() / 1000;
		// Thumbnail, rotation, codec, bitrate, FID, MIME and duration are copied from the
		// recorder's Video. DelOnSucc is 0 here, where the voice path sets 1.
		ChatRecords records = new ChatRecords();
		records.setLocalViewPicPath(video.getThumbnailSrc());
		records.setRotateAngle(video.getRotateAngle());
		records.setAppChatID(APPchatID);
		records.setPortraitFID(portraitFid);
		records.setChatID(APPchatID);
		records.setNickName(nickName);
		records.setLocalChatID(1015);
		records.setMsgType(3);
		records.setRecvId(corpId);
		records.setSendId(userId);
		records.setSendTime(timestamp);
		records.setCodec(video.getCodec());
		records.setCodeRate(video.getCodeRate());
		records.setMediaType(3);
		records.setCTime(System.currentTimeMillis()/1000);
		records.setDelOnSucc(0);
		records.setLocalPathVideo(video.getLocalFile());
		records.setDuration(video.getDuration());
		// File.length returns 0 for a file that does not exist, so FileSize becomes 0 in that
		// case.
		File file = new File(video.getLocalFile());
		if (file.exists()) {
			Logger.info("video", "zaide");
		}
		Logger.info("VideoFid", "mVideo.getFID()="+video.getFID());
		records.setFID(video.getFID());
		records.setFileSize(file.length());
		Logger.info("ChatActivityNew", "file.length()="+file.length());
		records.setLocalFile(video.getLocalFile());
		records.setMIME(video.getMIME());
		records.setMTime(System.currentTimeMillis()/1000);
		records.setChatTime(timestamp);
		String records_json = JSON.toJSONString(records);
		int records_json_methodlength = records_json.getBytes().length;
		String jnimothed = "SendMessageBack";
		int jnimothed_methodlength = jnimothed.getBytes().length;
		Logger.info("RJApplicationhandler", "发送音频消息的 handle="+handle);
		Logger.trace("发送视频消息的 handler="+handle);
		int result = BeldeLinJni.getInstance().SendMessage(handle,
				records_json, records_json_methodlength, jnimothed, jnimothed_methodlength);
		Logger.info("ChatActivityNew", "发送视频json "+"的数据="+records_json);
		Logger.info("ChatActivityNew", "发送视频消息的时候的jni "+"的返回值 iMessageVText="+result);
		chatRecordAdapter.addRecord(records);
		chatRecordAdapter.notifyDataSetChanged();
		chatListView.setSelection(chatRecordAdapter.getCount()-1);
		popupView.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Undoes onCreate's registrations, stops the volume loop so it no longer touches the view,
		// and clears the static chat state before the superclass teardown.
		unregisterChatReceiver();
		DataManager.getInstance().unregisterCallback(4, this);
		delayHandler.removeCallbacks(volumePollTask);
		delayHandler.removeCallbacks(stopVolumeTask);
		if (tipDialog != null) {
			tipDialog.dismiss();
		}
		chatVisible = false;
		corpId = 0;
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		if (pressToTalkButton.getVisibility() == View.VISIBLE) {
			// Voice input is refused with a toast when external storage is absent.
			if (!Environment.getExternalStorageDirectory().exists()) {
				Toast.makeText(this, "没有sd卡，不能使用语音功能！", Toast.LENGTH_LONG).show();
				return result;
			}
			if (voiceEnabled) {
				int[] location = new int[2];
				pressToTalkButton.getLocationInWindow(location);
				int btn_rc_Chat_Start_voice_x = location[0];
				int btn_rc_Chat_Start_voice_y = location[1];
				// Starts recording only from the idle state 1, so a second finger-down during a
				// recording is ignored.
				if (event.getAction() == MotionEvent.ACTION_DOWN && pressState == 1) {
					if (event.getX() > btn_rc_Chat_Start_voice_x && event.getY() > btn_rc_Chat_Start_voice_y) {
						pressToTalkButton.setBackgroundResource(R.drawable.message_button_down);
						popupView.setVisibility(View.VISIBLE);
						pressShowLayout.setVisibility(View.VISIBLE);
						pressDelLayout.setVisibility(View.GONE);
						pressTooShortLayout.setVisibility(View.GONE);
						recordStartTime = System.currentTimeMillis();
						startRecording();
						// A null AudioRecord leads to the blocking permission dialog instead of
						// starting the recorder.
						if (audioRecord != null) {
							voiceRecorder.start(this);
						} else {
							showVoicePermissionDialog();
						}
						startVolumePolling(0);
						Logger.info("ChatActivityNew", "开始录音了");
						// State 2 lets the matching ACTION_UP stop the recording.
						pressState = 2;
					} else {
						Logger.info("presstotalk", "已经不在这个按钮的位置了");
						pressShowLayout.setVisibility(View.GONE);
						pressDelLayout.setVisibility(View.VISIBLE);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP && pressState == 2) {
					// The press-state image is reset first, whatever the release position.
					pressToTalkButton.setBackgroundResource(R.drawable.message_button_up);
					if (event.getX() > btn_rc_Chat_Start_voice_x && event.getY() > btn_rc_Chat_Start_voice_y) {
						releasedInside = true;
						Logger.info("ChatActivityNew", "还是在按钮的区域");
					} else {
						releasedInside = false;
						Logger.info("ChatActivityNew", "已经不在按钮的区域");
						
					}
					// Fills recordEndTime, which sendVoiceMessage uses for the duration.
					recordEndTime = System.currentTimeMillis();
					recordDuration = (int) (recordEndTime - recordStartTime);
					Logger.info("ChatActivityNew", "time="+recordDuration);
					// The recorder is stopped only when it was started, that is when audioRecord
					// was created.
					if (audioRecord != null) {
						voiceRecorder.stop();
					}
					// Returning to state 1 lets the next ACTION_DOWN start a new recording.
					pressState = 1;
					popupView.setVisibility(View.GONE);
					pressShowLayout.setVisibility(View.GONE);
					pressDelLayout.setVisibility(View.GONE);
				}
				// Runs for every event, including moves, and swaps between the recording hint and
				// the cancel hint as the finger crosses the button's corner.
				if (event.getX() > btn_rc_Chat_Start_voice_x && event.getY() > btn_rc_Chat_Start_voice_y) {
					pressShowLayout.setVisibility(View.VISIBLE);
					pressDelLayout.setVisibility(View.GONE);
				} else {
					pressShowLayout.setVisibility(View.GONE);
					pressDelLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		result = super.onTouchEvent(event);
		return result;
	}

	/**
	 * The number of records requested; it starts at 20 and grows by 20 on each pull-to-refresh.
	 */
	int index = 20;
	/**
	 * False during the first load; onComplete sets it so later results keep the reading position
	 * instead of jumping to the end.
	 */
	private boolean isLoadingMore = false;
	/**
	 * The item passed to updatePostPosition when a result with code 400 arrives.
	 */
	long scrollItemId = 0;
	int screenWidth;
	int screenHeight;
	final void loadChatRecords(final int index) {
		// Does nothing when no partner id is set. Otherwise each call starts a new thread, and its
		// results come back through getData.
		if (corpId != 0) {
			if (nickName != null && !"".equals(nickName)) {
				titleBar.setCenterText(nickName);
			}
			new Thread(new ChatMessageLoadTask(this, index)).start();
		}
	}
	
	@Override
	public void onComplete() {
		// Widens the request on each pull: 20 becomes 40, then 60, and loads again.
		index += 20;
		loadChatRecords(index);
		Logger.info("ChatActivityNew", "index="+index);
		isLoadingMore = true;
		chatListView.onRefreshComplete();
	}
	
	@Override
	public void getData(int dataCode, String data, int arg, int flag) {
		/**
		 * 获取消息
		 */
		Logger.trace("消息的列表："+data);
		if (flag == 1001009 
				&& dataCode == 0) {
			if (data != null && !"".equals(data)) {
				try {
					Logger.info("ChatActivityNew", "results="+data);
					JSONObject json = new JSONObject(data);
					if (!json.isNull("ChatMsgList")) {
						JSONArray ChatMsgListJsonArray = json.getJSONArray("ChatMsgList");
						List<ChatRecords> ChatRecordList = JSON.parseArray(ChatMsgListJsonArray.toString(), 
								ChatRecords.class);
						chatRecordAdapter.setRecords(ChatRecordList);
						// When more is loaded, the selection moves to the adapter's visible count.
						// If that count is zero, the list goes to the top and a toast says there
						// is no more history. After that the first-visible marker is reset to the
						// new size.
						if (isLoadingMore) {
							chatRecordAdapter.setLastVisible(ChatRecordList.size());
							if (chatRecordAdapter.getVisibleCount() > 0) {
								chatListView.setSelection(chatRecordAdapter.getVisibleCount());
							} else {
								chatListView.setSelection(0);
								Toast.makeText(ChatActivity.this, "已经没有历史记录了！", Toast.LENGTH_SHORT).show();
							}
							chatRecordAdapter.setFirstVisible(ChatRecordList.size());
						} else {
							// On the first load the first-visible marker is set to the list size
							// and the view scrolls to the end.
							chatRecordAdapter.setFirstVisible(ChatRecordList.size());
							chatListView.setSelection(chatRecordAdapter.getCount());
							Logger.info("Selection", "mChatRecordAdapter.getCount()-1="+(chatRecordAdapter.getCount()-1));
							Logger.info("Selection", "height="+screenHeight+"width="+screenWidth);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 45) {
        	Video video = (Video) data.getSerializableExtra("Video");
        	Logger.info("video", "json="+JSON.toJSONString(video));
        	sendVideoMessage(video);
        }
        Logger.info("ChatActivityNew", "requestCode="+requestCode+"resultCode="+resultCode+"data="+data);
        if (resultCode == 0) {
        	return;
        }
        if (data == null) {
        	String tempPhotoPath = StoragePaths.TEMP_PHOTO;
        	new Thread(new ChatPictureLoadTask(this, tempPhotoPath)).start();
        } else {
	        if (requestCode == 3) {
	        	String path = null;
	        	Uri uri = data.getData();
	        	Logger.info("ChatActivityNew", "URI 是："+uri);
	        	// Some pickers return a bitmap in the "data" extra instead of a Uri. It is
	        	// inserted into MediaStore so that a file path can be resolved from the new Uri.
	        	if (uri == null) {
	        		Bundle bundle = data.getExtras();
	        		Bitmap bitmap = null;
	        		if (bundle != null) {
				       bitmap = bundle.getParcelable("data");
				       String images = MediaStore.Images.Media.insertImage(
				    		   getContentResolver(), bitmap, null, null);
				       uri = Uri.parse(images);
				       path = FileUtils.getPathFromUri(this, uri);
	        		}
	        		if (bitmap != null) {
	        			// Recycled once insertImage has stored it, since only the path is used
	        			// after this.
	        			bitmap.recycle();
	        		}
	        		Logger.info("ChatActivityNew", "filePath为："+path);
	        	} else {
	        		path = FileUtils.getPathFromUri(this, uri);
	        	}
				new Thread(new ChatPictureLoadTask(this, path)).start();
	        }
	        // Result 400 carries scroll offsets that are applied to scrollItemId in the adapter.
	        if (resultCode == 400) {
	        	int scrollX = data.getIntExtra("ScrollX", 0);
	        	int scrollY = data.getIntExtra("ScrollY", 0);
	        	Logger.info("ChatActivityNew", "x="+scrollX+"Y="+scrollY);
				chatRecordAdapter.updatePostPosition(scrollItemId, scrollX, scrollY);
	        }
        }
	}
	
	public void sendInputText() {
		// Whitespace-only input is rejected with a toast; the field is cleared only after a
		// successful hand-off to sendTextMessage.
		if (editText.getText() != null) {
			String inputText = editText.getText().toString();
			if (inputText != null && !"".equals(inputText.trim())) {
				sendTextMessage(inputText);
				editText.setText("");
			} else {
				Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
		}
		
	}
	
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		
			case R.id.turn_input_type:
				// Toggles between text mode and voice mode. Both directions close both panels and
				// scroll to the end, and the keyboard is shown or hidden to match.
				if (isVoiceInputMode) {
					keyboardView.setVisibility(View.GONE);
					faceLayout.setVisibility(View.GONE);
					editText.setVisibility(View.VISIBLE);
					submitButton.setVisibility(View.VISIBLE);
					pressToTalkButton.setVisibility(View.GONE);
					editText.requestFocus();
					turnInputTypeButton.setBackgroundResource(R.drawable.message_chat_audio_selector);
					showKeyboard(this, editText);
					chatListView.setSelection(chatRecordAdapter.getCount());
					isVoiceInputMode = false;
				} else {
					keyboardView.setVisibility(View.GONE);
					faceLayout.setVisibility(View.GONE);
					editText.setVisibility(View.GONE);
					submitButton.setVisibility(View.GONE);
					pressToTalkButton.setVisibility(View.VISIBLE);
					hideKeyboard(this, editText);
					turnInputTypeButton.setBackgroundResource(R.drawable.emoji2text_text_bg_selector);
					chatListView.setSelection(chatRecordAdapter.getCount());
					isVoiceInputMode = true;
				}
				break;
			case R.id.turn_input_type_add:
				// This button only shows the panel; the list touch, an item click, the back key
				// and the keyboard opening hide it.
				keyboardView.setVisibility(View.VISIBLE);
				break;
			case R.id.submit:
				sendInputText();
				break;
			case R.id.take_picture:
				Intent getImageByCamera = new Intent();
				getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full image to TEMP_PHOTO. Request 3 is shared with the
				// gallery, and onActivityResult tells them apart by whether data is null.
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.TEMP_PHOTO)));
				startActivityForResult(getImageByCamera, 3);
				break;
			case R.id.Photos:
				Intent getImageByalbum = new Intent(Intent.ACTION_GET_CONTENT, null);
				getImageByalbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(getImageByalbum, 3);
				break;
			case R.id.emoji:
				keyboardView.setVisibility(View.GONE);
				faceLayout.setVisibility(View.VISIBLE);
				faceLayout.setEditText(editText);
				break;
			case R.id.miniVideo:
				Intent miniVideo = new Intent(this, MiniVideoRecorderTESTActivity.class);
				startActivityForResult(miniVideo, 1000);
				break;
			default:
				break;
		}
    }
    
	/**
	 * True while the press-to-talk button replaces the text field; the keyboard-show listener sets
	 * it back to false.
	 */
	private boolean isVoiceInputMode = false;
	/**
	 * 是否正在显示聊天界面
	 */
	public static boolean chatVisible = false;
	/**
	 * 当前聊天对象的 ID
	 */
	public static long corpId = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById. The callback is registered and the
        // intent extras are read before loadChatRecords, which needs corpId, titleBar and the
        // adapter and so runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ChatActivity.chatVisible = true;
        ActivityStack.getInstance().addActivity(this);
        
        WindowManager wm = ((WindowManager)getSystemService(WINDOW_SERVICE));
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
        
        // Registered under code 4 before the first load so that getData receives its results.
        DataManager.getInstance().registerCallback(4, this);
        
        launchIntent = getIntent();
        // A missing extra leaves corpId at 0, and loadChatRecords then loads nothing.
        corpId = launchIntent.getLongExtra("CurrentCorpCorpid", 0);
        nickName = launchIntent.getStringExtra("CurrentCorpNickName");
        portraitFid = launchIntent.getStringExtra("CurrentCorpHeadpictureFid");
        
		userId = AppUtils.getUserId(this);
        
        
        registerChatReceiver();
        
        // Runs after the intent is read so the nickname is available for the title.
        initTitleBar();
        initResizeLayout();
        initEditText();
        initKeyboardView();
        initFaceLayout();
        initPressToTalk();
        initInputMethodManager();
        initSubmitButton();
        initPopupViews();
        initTurnInputType();
        initAddButton();
        
        photoPanel = findViewById(R.id.View_Photo);
        takePictureView = (StatableView) photoPanel.findViewById(R.id.take_picture);
        photosView = (StatableView) photoPanel.findViewById(R.id.Photos);
        emojiView = (StatableView) photoPanel.findViewById(R.id.emoji);
        // Looked up in the whole layout, not inside photoPanel like the three views above.
        miniVideoView = (StatableView) findViewById(R.id.miniVideo);
        
        emojiView.setOnClickListener(this);
        takePictureView.setOnClickListener(this);
        photosView.setOnClickListener(this);
        miniVideoView.setOnClickListener(this);
        
        chatListView = (CommonListView) findViewById(R.id.chat_listView);
        chatListView.setOnRefreshListener(this);
        // Automatic loading is off; older history is fetched only by pull-to-refresh through
        // onComplete.
        chatListView.setCanLoadMore(false);
        chatListView.setAutoLoadMore(false);
        /**
         * 创建Adapter
         */
        chatRecordAdapter = new ChatRecordAdapter(this);
        chatRecordAdapter.setTargetHeaderUrl(portraitFid);
        chatListView.setAdapter(chatRecordAdapter);
        /**
		 * 点击空白释放语音播放 聚焦状态
		 */
		chatListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (keyboardView.getVisibility() == View.VISIBLE) {
					keyboardView.setVisibility(View.GONE);
				}
				if (faceLayout.getVisibility() == View.VISIBLE) {
					faceLayout.setVisibility(View.GONE);
				}
				if (chatRecordAdapter != null) {
					chatRecordAdapter.stopAudio();
				}
				return false;
			}
		});
        // A new ChatItemClickListener handles each click before the panels are closed.
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				/**
				 * 播放音频 预览图片 视频播放
				 */
				new ChatItemClickListener(ChatActivity.this).onItemClick(parent, view, position, id);
				if (keyboardView.getVisibility() == View.VISIBLE) {
					keyboardView.setVisibility(View.GONE);
				}
				if (faceLayout.getVisibility() == View.VISIBLE) {
					faceLayout.setVisibility(View.GONE);
				}
			}
        });
        // The first load requests 20 records.
        loadChatRecords(index);
    }

	@Override
	public void onBackPressed() {
		if (keyboardView.getVisibility() == View.VISIBLE) {
			keyboardView.setVisibility(View.GONE);
		} else if (faceLayout.getVisibility() == View.VISIBLE) {
			faceLayout.setVisibility(View.GONE);
		} else {
			/**
	         * 清除未读消息
	         */
	        BeldeLinJni.getInstance().ClearUnRead(LoginManager.getInstance().getJniHandle(), corpId);
	        sendBroadcast(new Intent("CLEARNum"));
	        /**
	         * 注销数据回调
	         */
	        DataManager.getInstance().unregisterCallback(4, ChatActivity.this);
	        ChatActivity.this.chatVisible = false;
	        ChatActivity.this.corpId = 0;
			finish();
			// stopAudio still runs after finish because finish does not end this method.
			chatRecordAdapter.stopAudio();
		}
	}
}
