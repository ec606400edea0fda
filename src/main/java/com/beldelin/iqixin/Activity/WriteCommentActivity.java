/*
 * Lets the user write a text comment, optionally with an audio clip, and post it either as an
 * information comment or as a user comment, depending on the IsInfoCmt extra. A clip arrives
 * either from AudioRecordActivity through onActivityResult or from toggleRecording, which stops
 * the OpusFileRecorder and builds an Audio whose FID is the file's MD5; both paths show the clip
 * in audioContainer, sized by its length. On send, a JSON payload is built and handed to
 * BeldeLinService. A separate local copy of the comment is returned to the caller with result code
 * 220, and the screen then finishes. The one-second timer runs through timerHandler, whose message
 * 1 onDestroy removes.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.InfoCmtData;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCCmtData;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.AudioInfo;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.opus.OpusFileRecorder;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 *@desc 写评论的主页面
 * 包括用户评论和信息评论写评论
 */
public class WriteCommentActivity extends BaseActivity implements View.OnClickListener,Refreshable{

	private CommonTitleBar titleBar;
	/**
	 * Holds audio fields copied from the clip and, on send, the text, time and author. It is
	 * returned to the caller, and a fresh instance replaces it when the clip is deleted.
	 */
	private Infocmt infoCmt;
	
	private TextView addAudioView;   /**点击 添加音频 textView*/
	private ImageView recordIcon;    /**录音动画效果*/
	private Button recordButton;   /**录音控制   */
	
	private TextView hintView;   /**录音提示*/
	private CheckBox anonymousCheck;   /**匿名选择框*/
	private ImageView deleteButton;   /**删除控制图标*/
	private Audio audio;   /**参数音频*/
	private EditText commentEdit;   /**写评论输入框*/
	private OpusFileRecorder recorder = new OpusFileRecorder();  
	private DecodePlayer player = new DecodePlayer();    /** 解码器*/
	TextView playRadioView;    /**音频播放的view*/
	AnimationDrawable playAnimation;
	/**
	 * True between starting and stopping the recorder; onClick passes it to toggleRecording to
	 * choose which branch runs.
	 */
	boolean recording;
	int recordSeconds;  /**录音的时间*/
	
	private View audioContainer;  /**audioView 的容器*/
	TextView wordCountView;   /**输入内容的限制字数*/
	TextView durationView;  /**当前录音的时间*/
	private PopupWindow popupWindow;
	private long ucId=0l;   /** 用户UCUID*/
	private String dutyName;  /**工作名称*/
	private int dutyId;
	private long refCmtId;
	private AnimationDrawable recordAnimation;  /**开始录制的动画效果*/
	/**
	 * Set in init from the IsInfoCmt extra; it selects task 1002135 with InfoCmtData or task
	 * 1002160 with UCCmtData when sending.
	 */
	private boolean isInfoCmt;

	@Override
	public void init() {
		ActivityStack.getInstance().addActivity(this);
		titleBar=new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightButtonText("发送");
		titleBar.setRightButtonClickListener(this);
		titleBar.setCenterText("写评论");
		playRadioView = (TextView) findViewById(R.id.txtv_PlayRadio);
		playRadioView.setOnClickListener(this);
		addAudioView = (TextView) findViewById(R.id.txtv_Comment_AddAudio);
		addAudioView.setOnClickListener(this);
	
		// Missing extras fall back to 0 for the IDs and null for the duty name, and these values
		// go into the payload as they are.
		dutyId = getIntent().getIntExtra("CurrentCorpDutyid", 0);
		refCmtId = getIntent().getLongExtra("RefCmtID", 0);
		ucId = getIntent().getLongExtra("CurrentUcUcid", 0l);
		dutyName = getIntent().getStringExtra("CurrentCorpDutyName");
		// IsInfoCmt is read only when the key is present; otherwise the screen posts a user
		// comment.
		if (getIntent().getExtras() != null&&getIntent().getExtras().get("IsInfoCmt") != null) {
			isInfoCmt = getIntent().getExtras().getBoolean("IsInfoCmt");
		}else{
			isInfoCmt =false;
		}
		deleteButton = (ImageView) findViewById(R.id.imgv_Delete);
		deleteButton.setOnClickListener(this);
		audioContainer = findViewById(R.id.inclu_AddRadio);
		anonymousCheck = (CheckBox) findViewById(R.id.check_AnonymousComment);
		wordCountView = (TextView) findViewById(R.id.txtv_HaveWriteWordsCount);
		commentEdit = (EditText) findViewById(R.id.edit_WriteCommnet);
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));    //设置输入框的监听器

		infoCmt = new Infocmt();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_writecomment);
		init();
	}

	@Override
	protected void onDestroy() {
		if (player!=null&&player.isPlaying()) {
			player.stop();
		}
		// Removes any pending message 1, the only one startTimer posts, so no timer tick stays
		// queued after destroy.
		timerHandler.removeMessages(1);
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data!=null) {
			// Only the reply from the request-1000 launch that returns 1011 is accepted; a null
			// data skips super as well.
			if (requestCode==1000&&resultCode==1011) {
				audio = (Audio) data.getSerializableExtra("Audio");
				infoCmt.setADuration(audio.getDuration());
				infoCmt.setAudioFID(audio.getFID()); 
				infoCmt.setAMime(audio.getMIME());
				infoCmt.setAudioSize(audio.getFileSize());
				audioContainer.setVisibility(View.VISIBLE);//设置评论栏的可见性
				addAudioView.setVisibility(View.GONE);
				// The duration is divided by 1000 for the label and compared with 91000 for the
				// width.
				playRadioView.setText(StringUtils.formatDuration(audio.getDuration()/1000));   //显示时间
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)playRadioView.getLayoutParams();
				// Width grows linearly from the minimum: min + center * duration / 91000 below
				// 91000, so 45500 gives min + center/2. At 91000 or more, the width is capped at
				// min + center.
				if (audio.getDuration()<91000) {
					layoutParams.width = (int) ((int)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width)+getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*audio.getDuration()/91000L);
				}else {
					layoutParams.width =  (int) ((int)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width)+getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*91000/91000);
				}
				playRadioView.setLayoutParams(layoutParams);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void refresh(Object... target) {

	}
	
	/**
	 * 退出 写评论界面
	 */
	@Override
	public void onBackPressed() {
		confirmCancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			confirmCancel();
			break;
		case R.id.txtv_Comment_AddAudio:
			Intent addAudioIntent = new Intent();
			addAudioIntent.setClass(this, AudioRecordActivity.class);
			addAudioIntent.putExtra("FromWhere", 1);
			// Request code 1000 is the one onActivityResult checks for the returned Audio.
			startActivityForResult(addAudioIntent, 1000);
			break;
		case R.id.btn_RightInfo:
			String content = commentEdit.getText().toString().trim();   //获取输入的评论内容
			// Sending needs trimmed text or an attached clip. The text is then capped at 1280 as
			// counted by StringUtils.countWords, whether or not audio is attached.
			if (StringUtils.isEmpty(content)&& audio==null) {   //判断内容和音频是否为空
				Toast.makeText(getApplicationContext(), "评论内容不能为空", 2 * 1000).show();
			}else if(StringUtils.countWords(content)>1280){   //判断输入的内容是否超过1280个字
				Toast.makeText(getApplicationContext(), "最多只能输入1280个文字", 2 * 1000).show();;
			}else{
				if (isInfoCmt) {  //信息评论
					Map<String, String> params = new HashMap<String, String>();
					// localCmtId is the absolute hash code of the current millisecond time written
					// as a decimal string; Mtime is the current time in seconds. Both go into the
					// payload.
					int localCmtId = Math.abs(String.valueOf(System.currentTimeMillis()).hashCode());
					long Mtime = System.currentTimeMillis()/1000;
					params.put("InfoCmt", buildInfoCmtJson(content,localCmtId,Mtime));
					Task task = new Task(1002135, params);
					// The local copy below is returned to the caller whatever result
					// CommentPostCallback receives.
					BeldeLinService.getData(task, new CommentPostCallback(this));
					infoCmt.setMTime(Mtime);
					infoCmt.setAnonym(isAnonymous());
					infoCmt.setCmtBody(content);
					// The display name falls back from the nickname to the real name to the name
					// preference, taking the first one that is not empty.
					if (!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""))) {
						infoCmt.setNickName(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""));
					}else if (!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", ""))) {
						infoCmt.setNickName(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", ""));
					}else{
						infoCmt.setNickName(AppUtils.getUserPrefs(this).getString("name", ""));
					}
					infoCmt.setUCID(LoginManager.getInstance().getUid());
					Intent intent = new Intent();
					intent.putExtra("InfoCmt", infoCmt);
					// Result code 220 carries the local comment under the same key as the payload
					// parameter: InfoCmt here, UserCmt in the user branch.
					setResult(220,intent);
					ActivityStack.getInstance().finishActivity(this);
				}else{    //用户评论
					Map<String, String> params = new HashMap<String, String>(); 
					int localCmtId = Math.abs(String.valueOf(System.currentTimeMillis()).hashCode());//生成评论Id的值，并取其绝对值
					long Mtime = System.currentTimeMillis()/1000;
					UserComment userComment = new UserComment();
					// Audio fields are copied only when a clip exists; AudioFID and AVFID both
					// take the same FID.
					if (audio!=null) {
						//设置音频信息
						userComment.setADuration(audio.getDuration());
						userComment.setAudioFID(audio.getFID());
						userComment.setAVFID(audio.getFID());
						userComment.setDuration(audio.getDuration());
						userComment.setLocalFile(audio.getLocalFile());
						userComment.setAVSize(audio.getFileSize());
						userComment.setAVMime(audio.getMIME());
					}
					//给UserComment的对象赋值
					userComment.setCmtBody(content);    //评论内容
					userComment.setLocalCmtID(localCmtId);   //id
					userComment.setMTime(Mtime);    //时间
					userComment.setAnonym(isAnonymous()); //是否匿名  1:匿名   0：非匿名
					userComment.setCmtID(0l);
					userComment.setDutyID(dutyId);   
					userComment.setRefCmtID(refCmtId);
					userComment.setWordCount(StringUtils.countWords(content));  
					userComment.setNatIP(AppUtils.getIpAddress2(this));
					userComment.setNickName(AppUtils.getUserPrefs(getApplicationContext()).getString("CurrentUserNickName", ""));
					userComment.setPortraitFID(AppUtils.getUserPrefs(getApplicationContext()).getString("CurrentUserHeadpictureFid", ""));
					userComment.setUCID(LoginManager.getInstance().getUid());
					userComment.setCmtUCID(ucId);   //当前用户ucid
					userComment.setTermType(40000);
					// The payload is built separately from userComment, so NatIP, PortraitFID,
					// TermType and LocalFile exist only in the local copy, and DutyTitle only in
					// the payload.
					params.put("UserCmt", buildUserCmtJson(content,localCmtId,Mtime));   //putData
					Task task = new Task(1002160, params);
					BeldeLinService.getData(task, new CommentPostResultCallback(this));
					Intent intent = new Intent();
					intent.putExtra("UserCmt", userComment);
					setResult(220,intent);
					ActivityStack.getInstance().finishActivity(this);
				}
			}
			break;
		case R.id.imgv_Delete:
			//删除已添加的音频
			if (player.isPlaying()) {
				playAnimation.stop();
				playRadioView.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
				player.stop();
			}
			audioContainer.setVisibility(View.GONE);  //添加评论栏的可见性
			addAudioView.setVisibility(View.VISIBLE);
			// The clip's local file is deleted whether it came from recording or from
			// AudioRecordActivity.
			if (audio!=null&&!StringUtils.isEmpty(audio.getLocalFile())) {
				File audioFile = new File(audio.getLocalFile());
				if (audioFile.exists()) {
					audioFile.delete();
				}	
			}
			audio=null;
			// A fresh Infocmt drops the audio fields copied in onActivityResult or
			// toggleRecording.
			infoCmt = new Infocmt();
			break;
		case R.id.btn_StartRecord:
			// The current recording flag decides whether this click starts or stops recording.
			toggleRecording(recording);
			break;
		case R.id.txtv_PlayRadio:
			//播放录音
			if (player.isPlaying()) {
				player.stop();
				playAnimation.stop();
				playRadioView.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);//恢复默认背景
			}else {
				if (audio!=null&&!StringUtils.isEmpty(audio.getLocalFile())) {
					File audioFile = new File(audio.getLocalFile());
					if (audioFile.exists()) {
						player.playFile(audioFile, new WriteCommentRecordListener(this));//解码播放	
						playRadioView.setBackgroundResource(R.anim.common_palyradio_playing);//播放音频时的动画效果(红白)
						playAnimation = (AnimationDrawable) playRadioView.getBackground();
						playAnimation.start();
					}	
				}
			}break;
		default:
			break;
		}
	}
	
	/**
	 * 正在录制时停止录制并保存音频，否则开始录制
	 */
	void toggleRecording(boolean recording2) {
		if (recording2) {//停止录制
			recordButton.setText("开始录制");
			recordButton.setBackgroundColor(Color.parseColor("#82ba64"));
			recordAnimation.stop();
			recordIcon.setImageResource(R.drawable.common_recordvoice_popupwindow_bg);
			hintView.setText("点开始进行录制，请保持周围的环境安静，录音时间请控制在3分钟之内");
			hintView.setTextSize(20);
			// Stopping the recorder yields the AudioInfo whose tag is used as the recorded file's
			// path and whose time is the clip length.
			AudioInfo info = recorder.stop();//编码停止
			Logger.info("BELDELIN", "音频的时常为："+info.getTime());
			audio = new Audio();//参数音频Audio
			audio.setCodec(16000);
			audio.setCodeRate(16000);
			audio.setMediaType(2);
			audio.setCTime(System.currentTimeMillis()/1000);
			audio.setDelOnSucc(1);
			audio.setDuration(info.getTime());
			File tag = new File(info.getTag());
			// FID is the MD5 of the recorded file; it is computed again for infoCmt below.
			audio.setFID(Md5Utils.fileMd5(tag));
			audio.setFileSize(tag.length());
			audio.setLocalFile(info.getTag());
			audio.setMIME("audio/x-iqixin-opus");
			audio.setMTime(System.currentTimeMillis()/1000);
			Logger.info("BELDELIN", "Audio的信息为："+JSON.toJSONString(audio));
			infoCmt.setADuration(info.getTime());
			infoCmt.setAudioFID(Md5Utils.fileMd5(tag));
			audioContainer.setVisibility(View.VISIBLE);//设置评论栏的可见性
			addAudioView.setVisibility(View.GONE);
			playRadioView.setText(StringUtils.formatDuration(recordSeconds));   //显示时间
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)playRadioView.getLayoutParams();
			// The branch is chosen from recordSeconds converted to milliseconds, while the width
			// is computed from info.getTime().
			if (recordSeconds*1000<91000) {
				layoutParams.width = (int) ((int)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width)+getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*info.getTime()/91000L);
			}else {
				layoutParams.width =  (int) ((int)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width)+getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)*91000/91000);
			}
			playRadioView.setLayoutParams(layoutParams);
			// The label, the counter and the pending tick are all reset, so the next recording
			// starts at 00:00.
			durationView.setText("00:00");
			recordSeconds=0;		
			timerHandler.removeMessages(1);
			recording = false;
			popupWindow.dismiss();
		}
		else {   //录制
			recordButton.setText("停止录制");
			recordButton.setBackgroundColor(Color.parseColor("#dd5252"));

			recordIcon.setImageResource(R.anim.common_recordvoice_recording);
			recordAnimation = (AnimationDrawable) recordIcon.getDrawable();
			recordAnimation.start();
			hintView.setText("正在录音...");
			hintView.setTextSize(40);
			// recording is set before the timer starts, so the next click on the record button
			// takes the stop branch.
			recorder.start();   //编码开始
			recording = true;
			startTimer();
		}
	}
	
	/**
	 *  构建评论的json字符串  
	 *  本地评论 localCmtID:这个生成的ID由当前时间的hashcode值取绝对值得到
	 */
	private String buildInfoCmtJson(String content,int localCmtId,long Mtime){
		// Cid stays 0 when the intent has no extras; Bundle.getLong also yields 0 when the key is
		// absent.
		long cId =0l;
		if (getIntent().getExtras()!=null) {
			cId = getIntent().getExtras().getLong("Cid");
		}
		InfoCmtData data = new InfoCmtData();
		data.setCID(cId);
		data.setLocalCmtID(localCmtId);   //本地评论的id
		data.setMTime(Mtime);
		data.setCmtBody(content);
		data.setDutyID(dutyId); 
		data.setWordCount(StringUtils.countWords(content));
		data.setAnonym(isAnonymous());
		// Audio fields and the Audio object are attached only when the clip has a non-empty FID;
		// otherwise the JSON carries text only.
		if (audio!=null&&!StringUtils.isEmpty(audio.getFID())) {
			data.setAudioFid(audio.getFID());
			data.setAMime(audio.getMIME());
			data.setAudioSize(audio.getFileSize());
			data.setADuration(audio.getDuration());
			data.setAudio(audio);
		}
		Logger.info("BELDELIN", "WriteCommentActivity getData 发送数据为："+JSON.toJSONString(data));
		return JSON.toJSONString(data);
	}
	
	
	/**
	 * Builds the user-comment payload from ucId, dutyName, dutyId and refCmtId taken from the
	 * intent, plus the logged-in uid. Audio is attached under the AV names on the same
	 * non-empty-FID condition as buildInfoCmtJson.
	 */
	private String buildUserCmtJson(String content,int localCmtId,long Mtime){
		UCCmtData data = new UCCmtData();
		data.setCmtUCID(ucId);
		data.setUCID(LoginManager.getInstance().getUid());//user_id
		data.setLocalCmtID(localCmtId);   //本地评论的id
		data.setMTime(Mtime);
		data.setCmtBody(content);
		data.setDutyTitle(dutyName);
		data.setDutyID(dutyId); 
		data.setRefCmtID(refCmtId);
		data.setWordCount(StringUtils.countWords(content));
		data.setAnonym(isAnonymous());
		
		if (audio!=null&&!StringUtils.isEmpty(audio.getFID())) {
			data.setAVFID(audio.getFID());
			data.setAVMime(audio.getMIME());
			data.setAVSize(audio.getFileSize());
			data.setDuration(audio.getDuration());
			data.setAudio(audio);
		}
		Logger.info("BELDELIN", "WriteCommentActivity getUCCmtData 发送数据为："+JSON.toJSONString(data));
		return JSON.toJSONString(data);
	}
	
	/**
	 * Formats recordSeconds as a leading 0, the whole minutes, a colon and two-digit seconds, so
	 * 75 seconds gives 01:15.
	 */
	void showDuration(TextView durationView) {
		StringBuffer stringBuffer = new StringBuffer("0");
		stringBuffer.append(String.valueOf(recordSeconds/60)).append(":")
				.append(formatSeconds());
		durationView.setText(stringBuffer);
	}
	
	
	/**
	 * Anonym is sent as 1 when the box is checked and 0 otherwise.
	 */
	private int isAnonymous(){
		return anonymousCheck.isChecked()?1:0;
	}
	
	/**
	 * Stops the recorder and player and sets both to null, cancels the timer, dismisses the popup
	 * and deletes the clip's local file.
	 */
	final void releaseResources(){
		if (recorder!=null) {
			recorder.stop();
			recorder=null;
		}
		if (player!=null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player=null;
		}
		timerHandler.removeMessages(1);
		recording=false;
		recordSeconds=0;
		if (recordAnimation!=null) {
			recordAnimation=null;
		}
		if (playAnimation!=null) {
			playAnimation = null;
		}
		if (popupWindow!=null) {
			popupWindow.dismiss();
			popupWindow=null;
		}
		if (audio!=null&&!StringUtils.isEmpty(audio.getLocalFile())) {
			File file = new File(audio.getLocalFile());
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Posts message 1 to timerHandler one second from now.
	 */
	private void startTimer() {
		timerHandler.sendEmptyMessageDelayed(1, 1000);
	}

	/**
	 * Pads the seconds part to two digits: 65 gives 05, and 75 gives 15.
	 */
	public CharSequence formatSeconds() {
		int secondsTail = recordSeconds % 60;
		return secondsTail < 10 ? "0" + secondsTail : String
				.valueOf(secondsTail);
	}

	/**
	 * Created with this activity; startTimer posts to it, and the stop, destroy and release paths
	 * remove its message 1.
	 */
	Handler timerHandler = new WriteCommentHandler(this);

	/**
	 * Finishes at once when the untrimmed text is empty and no clip exists. Otherwise it shows a
	 * confirmation dialog, passing the dialog itself to both button listeners.
	 */
	private void confirmCancel(){
		if (StringUtils.isEmpty(commentEdit.getText().toString())&&audio==null) {
			ActivityStack.getInstance().finishActivity(this);
		}else {
			CustomDialog confirmDialog = CustomDialog.getInstance(this);
			Effectstype effect = Effectstype.Fall;
			confirmDialog.setHeaderText("取消评论").setTitleColor("#555555").setDividerColor("#11000000")
			.setMessage("取消之后,已经输入的内容将会被清除,是否取消？").setMessageColor("#555555")
			.setBackgroundColor("#fbfbfb").setIcon(getResources().getDrawable(R.drawable.icon))
			.setTouchDismissible(true).setDuration(200)
			.setEffect(effect).setPositiveButton("确定")
			.setNegativeButton("取消").setPositiveClickListener(new WriteCommentConfirmListener(this, confirmDialog))
			.setNegativeClickListener(new WriteCommentCancelListener(this, confirmDialog)).show();
		}
	}
}
