/*
 * Records a voice clip into an Opus file, plays it back or plays a bundled example, and returns
 * the clip's metadata to the caller. onCreate inflates the layout and runs init, which reads an
 * optional Audio, a recording limit and a FromWhere mode from the intent extras, then creates the
 * recorder and player. onClick sends taps to toggleRecording, togglePlayback or playExample. The
 * recording, playing and elapsedSeconds fields and the handler's message 1 carry state between
 * those calls. The complete button stops any live recording and, when the clip is at least a
 * second long, hands the Audio back with result code 1011.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.opus.AudioInfo;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.opus.OpusFileRecorder;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;

public class AudioRecordActivity extends BaseActivity implements View.OnClickListener {

	// Title
	private CommonTitleBar titleBar;
	// 显示描述
	private TextView descriptionView;
	// 显示录制时间
	TextView timeView;
	// 开始/停止录音
	private TextView startStopView;
	// 显示音频
	ImageView recordImage;
	// 音频播放图标
	ImageView deleteImage;
	// 音频示例
	private View exampleView;

	// 音频
	private Audio audio;
	// 音频录制器
	private OpusFileRecorder recorder;
	// 音频播放器
	private DecodePlayer player;
	// 录音动画
	AnimationDrawable animation;
	// 录制时间 60秒
	static int maxRecordSeconds = 60;
	// 默认不录音
	boolean recording = false;
	// 录制时间
	int elapsedSeconds = 0;
	// 默认不播放
	boolean playing = false;
	
	/**
	 * Message 1 is the one-second tick; it is posted when recording starts and removed when
	 * recording stops or the screen is destroyed.
	 */
	Handler handler = new AudioRecordHandler(this);
	
	
	/**
	 * Plays a local file and switches the image to the playing animation; a missing file does
	 * nothing and any exception is only logged.
	 */
	void playFile(String fileName) {
		try {
			File file = new File(fileName);
			if (file.exists()) {
				player.playFile(file, new AudioRecordStartListener(this));
				recordImage.setImageResource(R.anim.common_palyradio_playing2);
				animation = (AnimationDrawable) recordImage.getDrawable();
				animation.start();
			}

		} catch (Exception ex) {
			Logger.debug("APPLOG", ex.toString());
		}
	}

	/**
	 * The argument is the current recording flag: true stops the recorder and fills the Audio,
	 * false starts a new take. Both are refused while the player is busy.
	 */
	void toggleRecording(boolean recording) {

		if (player.isPlaying()) {

			Toast.makeText(this.getApplicationContext(), "请先停止播放", 2000).show();

		} else if (recording) {
			if (animation != null)
				animation.stop();
			recordImage.setImageResource(R.drawable.common_recordvoice_record_act10);
			deleteImage.setVisibility(View.VISIBLE);
			AudioInfo audioInfo = recorder.stop();

			Logger.info("APPLOG", "音频的时常为：" + audioInfo.getTime());

			audio.setCodec(16000);
			audio.setCodeRate(16000);
			audio.setMediaType(2);
			audio.setTitle(FileUtils.getFileName(audioInfo.getTag()));
			// Times are stored in whole seconds, e.g. a clock reading of 12345678 ms becomes
			// 12345.
			audio.setCTime(System.currentTimeMillis() / 1000);
			audio.setDelOnSucc(1);
			// Duration is treated as milliseconds elsewhere: init divides it by 1000 for the
			// label, and the complete button rejects anything under 1000.
			audio.setDuration(audioInfo.getTime());
			File file = new File(audioInfo.getTag());
			// The MD5 of the recorded file becomes the FID; a non-empty FID selects the 重新录制 label
			// and lets togglePlayback fetch the clip through the service.
			audio.setFID(Md5Utils.fileMd5(file));
			audio.setFileSize(file.length());
			audio.setLocalFile(audioInfo.getTag());
			audio.setMIME("audio/x-iqixin-opus");
			audio.setMTime(System.currentTimeMillis() / 1000);

			Logger.info("APPLOG", "Audio的信息为：" + JSON.toJSONString(audio));
			this.recording = false;
			descriptionView.setText("已经录制一段音频,点击可以播放");
			// Uses the tick count before it is cleared on the next line.
			timeView.setText("当前音频长度    " + elapsedSeconds + "秒");

			elapsedSeconds = 0;
			// Cancels the pending tick so the counter stops with the recording.
			handler.removeMessages(1);
			if (!StringUtils.isEmpty(audio.getFID()))
				startStopView.setText("重新录制");
			else
				startStopView.setText("开始录音");

		} else {
			deleteImage.setVisibility(View.GONE);

			recordImage.setImageResource(R.anim.common_recordvoice_recording2);

			animation = (AnimationDrawable) recordImage.getDrawable();
			animation.start();
			timeView.setText("正在录制...    " + "第" + elapsedSeconds + "秒");
			timeView.setVisibility(View.VISIBLE);
			startStopView.setText("停止录制");

			// Recording starts after the UI has switched, and the first tick is queued one second
			// later.
			recorder.start();
			this.recording = true;

			handler.sendEmptyMessageDelayed(1, 1000);
		}

	}

	/**
	 * Toggles the bundled example and is ignored while recording. The raw resource is copied to
	 * the temp directory on first use so the player can read it as a file.
	 */
	private void playExample() {

		if (!recording) {
			if (!FileUtils.isFile(StoragePaths.TEMP_DIR + "/" + "apply_jobletter_audio_example")) {
				File fileDirectory = new File(StoragePaths.TEMP_DIR);
				if (!fileDirectory.exists())
					fileDirectory.mkdirs();
				FileUtils.writeStreamToFile(StoragePaths.TEMP_DIR + "/" + "apply_jobletter_audio_example", getResources().openRawResource(R.raw.apply_jobletter_audio_example));
			}
			File file = new File(StoragePaths.TEMP_DIR + "/" + "apply_jobletter_audio_example");
			if (file.exists()) {
				// A second tap stops the example; the first tap stops whatever is playing, resets
				// the image and starts the example.
				if (playing) {
					player.stop();
					playing = false;
				} else {
					player.stop();
					if (animation != null)
						animation.stop();
					recordImage.setImageResource(R.drawable.common_recordvoice_record_act10);
					player.playFile(file, new AudioRecordStopListener(this));
					playing = true;
				}
			}
		}
	}

	/**
	 * Plays or stops the user's clip; ignored while recording and when the Audio has neither a
	 * local file nor an FID.
	 */
	private void togglePlayback() {

		if (recording) {
			return;
		}

		if ((!StringUtils.isEmpty(audio.getLocalFile())) || (!StringUtils.isEmpty(audio.getFID()))) {
			// Stops the example before the user's own clip is handled.
			if (playing) {
				player.stop();
				playing = false;
			}

			if (player.isPlaying()) {
				player.stop();
				if (animation != null)
					animation.stop();
				recordImage.setImageResource(R.drawable.common_recordvoice_record_act10);
				deleteImage.setVisibility(View.VISIBLE);

			} else {
				// A local file is preferred; with only an FID, the service resolves the path and
				// hands it to the callback.
				if (!StringUtils.isEmpty(audio.getLocalFile())) {
					playFile(audio.getLocalFile());
				} else if (!StringUtils.isEmpty(audio.getFID()))
					BeldeLinService.getFilePath(audio.getFID(), 0, new AudioRecordFilePathCallback(this));
			}
		}
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);

		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);

		titleBar.setCenterText("录制音频");

		titleBar.setRightButtonTextRes(R.string.common_complete);
		titleBar.setRightButtonClickListener(this);

		descriptionView = (TextView) findViewById(R.id.txtv_RecordDescription);

		startStopView = (TextView) findViewById(R.id.txtv_RecordStartStop);
		startStopView.setOnClickListener(this);

		timeView = (TextView) findViewById(R.id.txtv_HaveRecordTime);

		recordImage = (ImageView) findViewById(R.id.imgv_RecordAudio);
		recordImage.setOnClickListener(this);
		deleteImage = (ImageView) findViewById(R.id.imgv_RecordAudio0);
		deleteImage.setOnClickListener(this);

		exampleView = (View) findViewById(R.id.linel_AudioExample);
		exampleView.setOnClickListener(this);

		// 判断 录音 重新播放 还是第一次录音
		if (((this.getIntent().getExtras() != null)) && (this.getIntent().getExtras().get("Audio") != null)) {

			audio = (Audio) this.getIntent().getExtras().get("Audio");

			if (!StringUtils.isEmpty(audio.getFID())) {
				startStopView.setText("重新录制");
				deleteImage.setVisibility(View.VISIBLE);
				recordImage.setImageResource(R.drawable.common_recordvoice_play_act01);
				// The passed-in duration is in milliseconds, so 4500 shows as 4 seconds.
				timeView.setText("当前音频长度    " + audio.getDuration() / 1000 + "秒");
				timeView.setVisibility(View.VISIBLE);
				Logger.info("APPLOG", "传过来的audio不为空,开始播放");

			} else {
				startStopView.setText("开始录音");
			}

		} else {
			audio = new Audio();
		}
		// 判断是否有可录制时间
		if (((this.getIntent().getExtras() != null)) && (this.getIntent().getExtras().get("RecordTime") != null)) {

			// The limit only changes the description text here.
			maxRecordSeconds = this.getIntent().getExtras().getInt("RecordTime");

		} else {

			maxRecordSeconds = 60;
		}

		// FromWhere 0, the default, shows the example; 1 and 2 hide it; any other value leaves the
		// description text as it was.
		if (this.getIntent().getIntExtra("FromWhere", 0) == 0) {
			descriptionView.setText("您可以录制" + maxRecordSeconds + "秒音频介绍下自己");
			exampleView.setVisibility(View.VISIBLE);
		} else if (this.getIntent().getIntExtra("FromWhere", 0) == 1) {
			exampleView.setVisibility(View.INVISIBLE);
			descriptionView.setText("您可以录制" + maxRecordSeconds + "秒音频发表评论或留言");
		} else if (this.getIntent().getIntExtra("FromWhere", 0) == 2) {
			exampleView.setVisibility(View.INVISIBLE);
			descriptionView.setText("您可以录制" + maxRecordSeconds + "秒音频发布信息动态");
		}

		
		recorder = new OpusFileRecorder();
		player = new DecodePlayer();

		if (recorder == null|| player == null) {
			// 创建一个Builder对象

			Context context = AudioRecordActivity.this;
			CustomDialog dialogBuilder = CustomDialog.getInstance(context);

			Effectstype effect = Effectstype.Fall; // call using default effect

			// Dialog控件包括：左边头的图片，中间的文字内容,底部的一个或两个按钮的导航
			// 这里设置和实例化 Dialog 头部内容

			dialogBuilder.setHeaderText("无法录音")
					// 头部标题
					.setTitleColor("#555555") // 标题的文字颜色
					.setDividerColor("#11000000") // 中间那个分割线的颜色
					.setMessage("当前没有录音权限,请先打开您的录音权限！") // 中间的文字内容
					.setMessageColor("#555555") // 中间的文字颜色
					.setBackgroundColor("#fbfbfb") // Diglog的背景颜色
					.setIcon(getResources().getDrawable(R.drawable.icon)) // 头部的图标
					.setTouchDismissible(true) // touch outSide 点击外面的时候 Dismissible
												// 消失
					.setDuration(200) // Diglog显示的时常
					.setEffect(effect) // Diglog显示的效果
					.setPositiveButton("确定") // 确定按钮和取消按钮
					.setPositiveClickListener(new AudioRecordDialogListener(this, dialogBuilder)).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audiorecord);
		init();
	}
	
	@Override
	public void onClick(View button) {

		switch (button.getId()) {
		case R.id.linel_AudioExample:
			playExample();
			break;

		case R.id.txtv_RecordStartStop:
			// Passes the current flag, so one button both starts and stops a take.
			this.toggleRecording(recording);
			break;

		case R.id.imgv_RecordAudio:
			this.togglePlayback();
			break;

		case R.id.imgv_RecordAudio0:
			deleteImage.setVisibility(View.GONE);
			this.togglePlayback();
			break;
			
		case R.id.imgv_LeftInfo:
		     ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_RightInfo:
			// A live take is stopped first so its duration is filled in before the length check.
			if (recording) {
				toggleRecording(recording);

			}
			// Under a second the screen stays open; otherwise the Audio goes back with code 1011.
			if (audio.getDuration() < 1000) {
				Toast.makeText(this.getApplicationContext(), "录制时间太短,请重新录制", 2000).show();
				return;
			}
			
			Intent intent = new Intent();
			intent.putExtra("Audio", audio);
			setResult(1011, intent);

			ActivityStack.getInstance().finishActivity(this);
			break;


		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and drops the recorder and player and cancels the tick once the screen is gone.
		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}
		if (player != null) {
			if (player.isPlaying())
				player.stop();
			player = null;
		}

		handler.removeMessages(1);

		recording = false;
		elapsedSeconds = 0;
		if (animation != null)
			animation = null;
		Logger.info("APPLOG", "AudioActivity =======>protected void onDestroy() {");
		ActivityStack.getInstance().removeActivity(this);
	}


}
