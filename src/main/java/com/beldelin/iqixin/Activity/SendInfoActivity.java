/*
 * Lets the user compose a post or a feedback message from text, up to nine pictures, one audio
 * clip or one short video, then hands it to BeldeLinService as a JSON-encoded InfoItem1. init
 * wires the views and a picture grid whose list starts with a single "add" cell. The media buttons
 * launch other activities for results, and onActivityResult copies what comes back into the shared
 * fields audio, video, selectedPics and infoItem. The send button validates the input, fills the
 * text and user fields through buildInfoItem, submits, returns a copy to the caller and finishes.
 * Video excludes pictures and audio, and that rule is enforced at each media button.
 */
package com.beldelin.iqixin.Activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.adapter.SendInfoAdapter;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.InfoItem1;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.SendInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.opus.AudioInfo;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.opus.OpusFileRecorder;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.MiniVideoRecorderTESTActivity;
import com.beldelin.iqixin.video.VideoPlayerController;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendInfoActivity extends BaseActivity implements View.OnClickListener {

/**
 * Assigned by playAudioFile; onClick calls stop() on it whenever the player reports playing, so it
 * must be set before playback starts.
 */
AnimationDrawable playAnimation; // 播放动画
/**
 * Read only by the picture button; while true the album is not opened.
 */
private boolean editingPicture = false;// 编辑图片标志
/**
 * Written by takePhoto just before the camera starts, and read again in onActivityResult, so it
 * must keep the path until the camera returns.
 */
String tempImagePath = "";// 临时图片路径
private CommonTitleBar titleBar;
   
TextView playRadioView; // 播放音频文件
   TextView wordCountView;  //已经输入的文子
   TextView playTimeView; // 录音计时
   private EditText contentEdit; // 输入发信息的内容的文字   
private ImageView pictureButton;// 图片 
   private ImageView recordVoiceButton;  // 录音图标
   private ImageView takePhotoButton ;//拍照
   private ImageView recordVideoButton; // 录制小视频的图标
private ImageView deleteAudioButton; //删除音频文件的按钮,就是那个小叉叉
private ImageView deleteVideoButton; //删除视频按钮
private View videoLayout; // 小视频View
private View audioView; // 录音View
private SurfaceView videoSurface; // 小视频播放界面
private VideoPlayerController videoPlayer; 
private AnimationDrawable recordAnimation; //录音动画
private PopupWindow popupWindow;// 弹框显示
private Button startRecordButton;// 开始录音按钮
   private TextView tipView; //录音提示
private ImageView recordImage;// 录音图标
/**
 * Seconds of in-page recording, shown through showTime and formatSeconds; reset to 0 when
 * recording stops and in release.
 */
int elapsedSeconds; // 秒
/**
 * Passed to toggleRecording, which treats true as "stop now" and false as "start now".
 */
boolean recording = false;
GridView gridView;
SendInfoAdapter adapter;
/**
 * Insertion order keeps the grid order. Keys are used as picture file ids and cache keys, values
 * as primary source paths. The whole map is replaced on each album result.
 */
LinkedHashMap<String, String> selectedPics; 
   /**
    * Backs the grid adapter; while it holds fewer than nine pictures, its last entry is an
    * add-flag cell.
    */
   List<SendInfo> sendInfoList;
   /**
    * Index positions match the pos passed to refresh; the local files of every entry are deleted
    * by release.
    */
   List<Picture> pictures;// 所有图片
/**
 * Set to null by release, which is why onDestroy checks it before stopping.
 */
private OpusFileRecorder recorder = new OpusFileRecorder();
DecodePlayer player = new DecodePlayer();
/**
 * Filled by recorder.stop(); getTime() is read as milliseconds and getTag() as the recorded file
 * path.
 */
private AudioInfo audioInfo = null; // 录音结果
private Audio audio = null;  
   /**
    * Single accumulator for the post: media results write their fields here, buildInfoItem adds
    * the text and user fields, and submitInfo serialises it.
    */
   InfoItem1 infoItem; // 所有信息
    private Video video = null;
   
    /**
     * Message 1 is the recording tick; scheduleTimer posts it, and the stop path, release and
     * onDestroy remove it.
     */
    Handler timerHandler = new SendInfoTimerHandler(this); 
    
    /**
     * Builds "0" + minutes + ":" + zero-padded seconds; for example, 75 s gives "01:15" and 605 s
     * gives "010:05".
     */
    void showTime(TextView timeView)
    {
        timeView.setText((new StringBuffer("0")).append(String.valueOf(elapsedSeconds / 60)).append(":").append(formatSeconds()).toString());
    }
    
    /**
     * Field-by-field copy so the result intent can carry an InfoItem. The text MIME set by
     * buildInfoItem is not among the copied fields, and the caller attaches the picture map
     * separately.
     */
    private void copyInfo(InfoItem target, InfoItem1 source)
    {
        if(target != null && source != null)
        {
            target.setAbstract(source.getAbstract());
            target.setADuration(source.getADuration());
            target.setAltitude(source.getAltitude());
            target.setAppCid(source.getAppCid());
            target.setAprvFlag(source.getAprvFlag());
            target.setAprvNum(source.getAprvNum());
            target.setAudio(source.getAudio());
            target.setAudioFID(source.getAudioFID());
            target.setBinaryFile(source.getBinaryFile());
            target.setBinFileFID(source.getBinFileFID());
            target.setCID(source.getCID());
            target.setCmtNum(source.getCmtNum());
            target.setCTime(source.getCTime());
            target.setFwFlag(source.getFwFlag());
            target.setIconFID(source.getIconFID());
            target.setInfoBody(source.getInfoBody());
            target.setInfoType(source.getInfoType());
            target.setIsExpand(source.getIsExpand());
            target.setIsAudioPlaying(source.getIsAudioPlaying());
            target.setLatitude(source.getLatitude());
            target.setLongitude(source.getLongitude());
            target.setAudioSize(source.getAudioSize());
            target.setVideoSize(source.getVideoSize());
            target.setMTime(source.getMTime());
            target.setNickName(source.getNickName());
            target.setPicNum(source.getPicNum());
            target.setPortraitFID(source.getPortraitFID());
            target.setShareFlag(source.getShareFlag());
            target.setSrcURL(source.getSrcURL());
            target.setTitle(source.getTitle());
            target.setUCID(source.getUCID());
            target.setUCName(source.getUCName());
            target.setVDuration(source.getVDuration());
            target.setVideo(source.getVideo());
            target.setVideoFID(source.getVideoFID());
            target.setPlayURL(source.getPlayURL());  //设置播放video的URL
            target.setViewURL(source.getViewURL());
            target.setWordCount(source.getWordCount());
            target.setAudioPlayURL(source.getAudioPlayURL());
            target.setVideoPic(source.getVideoPic());
            target.setBinMime(source.getBinMime());
            target.setAMime(source.getAMime());
            target.setVMime(source.getVMime());
            target.setTermType(source.getTermType());
        } else
        {
            // With either side null nothing is copied; only a debug line is logged.
            Logger.debug("BELDELIN", "InfoItem或者是InfoItem1为空");
        }
    }
    
    /**
     * Plays a local clip and switches the play view to its animated background. A missing file is
     * a silent no-op, and any exception is logged and swallowed.
     */
    void playAudioFile(String audioPath)
    {
        try
        {
            File audioFile = new File(audioPath);
            if(audioFile.exists())
            {
                player.playFile(audioFile, new SendInfoUploadListener(this));
                playRadioView.setBackgroundResource(R.anim.common_palyradio_playing);
                // The background set on the previous line is an animation resource, so
                // getBackground() returns the AnimationDrawable that is then started.
                playAnimation = (AnimationDrawable)playRadioView.getBackground();
                playAnimation.start();
                return;
            }
        }
        catch(Exception exception)
        {
            Logger.error("BELDELIN", exception.toString());
        }
    }
    
    /**
     * The argument is the current state: true stops the recorder and turns the file into an Audio
     * attached to infoItem; false starts the recorder, its animation and the one-second timer.
     */
    void toggleRecording(boolean isRecording)
    {
        if(isRecording)
        {
            startRecordButton.setText("\u5F00\u59CB\u5F55\u5236");
            startRecordButton.setBackgroundColor(Color.parseColor("#82ba64"));
            recordAnimation.stop();
            recordImage.setImageResource(R.drawable.common_recordvoice_popupwindow_bg);
            tipView.setText("点开始进行录制，请保持周围的环境安静，录音时间请控制在3分钟之内");
            tipView.setTextSize(20F);
            // recorder.stop() yields the duration in milliseconds and the file path as the tag.
            audioInfo = recorder.stop();
            Logger.debug("BELDELIN", (new StringBuilder("音频的时常为：")).append(audioInfo.getTime()).toString());
            audio = new Audio();
            audio.setCodec(16000); // Codec
            audio.setCodeRate(16000);// 音频文件的采样率
            audio.setMediaType(2);// 音频媒体类型
            audio.setCTime(System.currentTimeMillis() / 1000L);
            audio.setDelOnSucc(1);
            audio.setDuration(audioInfo.getTime());
            File audioFile = new File(audioInfo.getTag());
            // The FID is the MD5 of the file contents, so recording the same bytes twice gives the
            // same id.
            audio.setFID(Md5Utils.fileMd5(audioFile));
            audio.setFileSize(audioFile.length());
            audio.setLocalFile(audioInfo.getTag());
            audio.setMIME("audio/x-iqixin-opus");
            audio.setMTime(System.currentTimeMillis() / 1000L);
            Logger.debug("BELDELIN", (new StringBuilder("Audio的信息为：")).append(JSON.toJSONString(audio)).toString());
            infoItem.setAudioFID(Md5Utils.fileMd5(audioFile));
            infoItem.setADuration(audioInfo.getTime());
            recording = false;
            audioView.setVisibility(View.VISIBLE);
            // Only one clip is allowed, so the record button stays disabled until the clip is
            // deleted.
            recordVoiceButton.setEnabled(false);
            playRadioView.setText(StringUtils.formatDuration(elapsedSeconds));
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams)playRadioView.getLayoutParams();
            // The branch is chosen from the timer seconds, but the width scales with the recorded
            // milliseconds. For example, with a 200 px center width a 45500 ms clip adds 200 *
            // 45500 / 91000 = 100 px to the minimum width.
            if(elapsedSeconds * 1000 < 91000)
            {
                lp.width = (int)((long)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width) + (long)getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width) * audioInfo.getTime() / 91000L);
            } else
            {
                // At or past 91 s the full center width is added, which caps the bar length.
                lp.width = getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_min_width) + getResources().getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width) * 91000 / 91000;
            }
            playRadioView.setLayoutParams(lp);
            playTimeView.setText("00:00");
            // Resets the counter and drops any pending tick so the next recording starts from
            // 00:00.
            elapsedSeconds = 0;
            timerHandler.removeMessages(1);
            popupWindow.dismiss();
            return;
        } else
        {
            startRecordButton.setText("停止录制");
            startRecordButton.setBackgroundColor(Color.parseColor("#dd5252"));
            // The image resource is an animation, so getDrawable() on the next line can be cast to
            // AnimationDrawable.
            recordImage.setImageResource(R.anim.common_recordvoice_recording);
            recordAnimation = (AnimationDrawable)recordImage.getDrawable();
            recordAnimation.start();
            tipView.setText("正在录音...");
            tipView.setTextSize(40F);
            recording = true;
            // The recorder starts before the first tick is scheduled, so the timer counts from the
            // start of capture.
            recorder.start();
            scheduleTimer();
            return;
        }
    }
    
    /**
     * The FromWhere extra picks the route. 0 queues a fire-and-forget task with infoItem as JSON;
     * 2 (feedback) runs a data task whose result goes to SendInfoSuggestCallback. With no extras
     * or any other value, nothing is sent.
     */
    final void submitInfo()
    {
        if(getIntent().getExtras() != null && getIntent().getExtras().getInt("FromWhere") == 0)
        {
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("InfoItem", JSON.toJSONString(infoItem));
            Logger.debug("BELDELIN","发送信息流时所提交的数据为："+JSON.toJSONString(infoItem));
            BeldeLinService.newTask(new Task(1002125, m));//更新信息流数据,提交发信息的参数
        } else
        if(getIntent().getExtras() != null && getIntent().getExtras().getInt("FromWhere") == 2)
        {
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("InfoItem", JSON.toJSONString(infoItem));
            BeldeLinService.getData(new Task(1002150, m), new SendInfoSuggestCallback(this));             
        }           
    }
    
    /**
     * Called from onCreate after setContentView, so every findViewById here resolves against
     * activity_sendinfo.
     */
    @Override
    public void init()
    {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightButtonText("发送");
        titleBar.setCenterText("发信息");
        titleBar.setRightButtonClickListener(this);
        playRadioView = (TextView)findViewById(R.id.txtv_PlayRadio);
        playRadioView.setOnClickListener(this);
        wordCountView = (TextView)findViewById(R.id.txtv_HaveWriteWordsCount);
        contentEdit = (EditText)findViewById(R.id.edit_WriteMessage_Content);
        pictureButton = (ImageView)findViewById(R.id.imgv_WriteMessage_Picture);
        pictureButton.setOnClickListener(this);
        recordVoiceButton = (ImageView)findViewById(R.id.imgv_WriteMessage_RecordVoice);
        recordVoiceButton.setOnClickListener(this);
        takePhotoButton = (ImageView)findViewById(R.id.imgv_WriteMessage_TakePhoto);// 拍照的图标按钮
        takePhotoButton.setOnClickListener(this);
        recordVideoButton = (ImageView)findViewById(R.id.imgv_WriteMessage_RecordVideo);
        recordVideoButton.setOnClickListener(this);
        deleteAudioButton = (ImageView)findViewById(R.id.imgv_Delete);
        deleteAudioButton.setOnClickListener(this);
        deleteVideoButton = (ImageView)findViewById(R.id.imgv_WriteMessage_DelVideo);
        deleteVideoButton.setOnClickListener(this);
        videoLayout = findViewById(R.id.linel_WriteMessage_AddVideo);
        audioView = findViewById(R.id.inclu_WriteMessage_AddRadio);
        videoSurface = (SurfaceView)findViewById(R.id.surf_WriteMessage_AddVideo);
        videoSurface.setOnClickListener(this);
        videoPlayer = new VideoPlayerController(this);
        contentEdit.addTextChangedListener(new SendInfoTextWatcher(this));
        gridView = (GridView)findViewById(R.id.griv_WriteMessage_NinePicture);
        selectedPics = new LinkedHashMap<String, String>();
        sendInfoList = new ArrayList<SendInfo>();
        // Seeds the grid with one add-flag cell so that an empty post still shows the add button.
        SendInfo si = new SendInfo();
        si.setIsAddFlag(true);
        sendInfoList.add(si);
        adapter = new SendInfoAdapter(this, sendInfoList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SendInfoItemClickListener(this));
        // The default title is set above; FromWhere 2 switches the screen to feedback wording and
        // a feedback hint.
        if(getIntent().getExtras() != null && getIntent().getExtras().getInt("FromWhere") == 0)
        {
            titleBar.setCenterText("发信息");
        } else
        if(getIntent().getExtras() != null && getIntent().getExtras().getInt("FromWhere") == 2)
        {
            titleBar.setCenterText("意见反馈");
            contentEdit.setHint("欢迎提出建议或修改意见，我们将尽快跟进完善。");
        }
        // Created after the listeners are registered; they only touch infoItem and pictures on
        // later user events.
        infoItem = new InfoItem1();
        pictures = new ArrayList<Picture>();
    }
    
    /**
     * Tears down the recorder, the player, the timer, the animations and the popup, then deletes
     * the local audio file and every local picture variant. recorder and player are left null
     * afterwards.
     */
    final void release()
    {
        if(recorder != null)
        {
            recorder.stop();
            recorder = null;
        }
        if(player != null)
        {
            if(player.isPlaying())
            {
                player.stop();
            }
            player = null;
        }
        timerHandler.removeMessages(1);
        recording = false;
        elapsedSeconds = 0;
        if(recordAnimation != null)
        {
            recordAnimation = null;
        }
        if(playAnimation != null)
        {
            playAnimation = null;
        }
        if(popupWindow != null)
        {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if(audio != null && !StringUtils.isEmpty(audio.getLocalFile()))
        {
            File audioFile = new File(audio.getLocalFile());
            if(audioFile.exists())
            {
                audioFile.delete();
            }
        }
        if(pictures != null)
        {
            int i = 0;
            // Equivalent to a for loop over pictures; each entry with a main local file also has
            // its MP and PC variants deleted when those paths are set.
            do
            {
                if(i >= pictures.size())
                {
                    break;
                }
                if(pictures.get(i) != null && !StringUtils.isEmpty(pictures.get(i).getLocalFile()))
                {
                    File pictureFile = new File(pictures.get(i).getLocalFile());
                    if(pictureFile.exists())
                    {
                        pictureFile.delete();
                    }
                    if(!StringUtils.isEmpty(pictures.get(i).getMPLocalFile()))
                    {
                        File mpFile = new File(pictures.get(i).getMPLocalFile());
                        if(mpFile.exists())
                        {
                            mpFile.delete();
                        }
                    }
                    if(!StringUtils.isEmpty(pictures.get(i).getPCLocalFile()))
                    {
                        File pcFile = new File(pictures.get(i).getPCLocalFile());
                        if(pcFile.exists())
                        {
                            pcFile.delete();
                        }
                    }
                }
                i++;
            } while(true);
        }
    }
    
    /**
     * Finishes at once when there is no text, audio, picture or video. Otherwise it shows a
     * confirmation dialog whose confirm and cancel listeners receive this activity and the dialog.
     */
    private void confirmExit()
    {
        if(StringUtils.isEmpty(contentEdit.getText().toString()) && audio == null && selectedPics.size() == 0 && video == null)
        {
            ActivityStack.getInstance().finishActivity(this);
        } else
        {
            final CustomDialog infoDialog = CustomDialog.getInstance(this);
            final Effectstype effectstype = Effectstype.Fall;
            infoDialog.setHeaderText("取消发送").setTitleColor("#555555").setDividerColor("#11000000").setMessage("取消之后,已经输入的内容将会被清除,是否取消？").setMessageColor("#555555").setBackgroundColor("#fbfbfb").setIcon(getResources().getDrawable(R.drawable.icon)).setTouchDismissible(true).setDuration(200).setEffect(effectstype).setPositiveButton("确定").setNegativeButton("取消").setPositiveClickListener(new SendInfoConfirmClickListener(this, infoDialog)).setNegativeClickListener(new SendInfoCancelClickListener(this, infoDialog)).show();
        }
    }
    
    /**
     * Trims the text and fills every text, timestamp and author field of infoItem, keeping the
     * media fields already set by results. Times are Unix seconds.
     */
    private InfoItem1 buildInfoItem()
    {
        String s = contentEdit.getText().toString().trim();
        // When countWords reports more than 180, the abstract is the first 180 characters of the
        // trimmed text; otherwise it is the whole text.
        if(StringUtils.countWords(s) > 180)
        {
            infoItem.setAbstract(s.substring(0, 180));
        } else
        {
            infoItem.setAbstract(s);
        }
        infoItem.setAprvFlag(0);
        infoItem.setAprvNum(0L);
        infoItem.setTermType(40000); // 客户端类型
		infoItem.setAudio(audio);// 音频文件的路径和音频文件的MediaType等信息
        infoItem.setBinaryFile(null);
        infoItem.setCID(0L);
        infoItem.setCmtNum(0L);
        infoItem.setCTime(System.currentTimeMillis() / 1000L); // 创建时间
        infoItem.setFwFlag(0);//转发标志位
        infoItem.setIconFID(null);
        infoItem.setInfoBody(s); // 信息体
        infoItem.setWordCount(StringUtils.countWords(s));// 字数
        infoItem.setAltitude(0);
        infoItem.setMIME("text/plain");
        infoItem.setMTime(System.currentTimeMillis() / 1000L); // 修改时间
        infoItem.setShareFlag(1);
        infoItem.setSrcURL("");// 链接地址
        infoItem.setTitle("");
        infoItem.setUCID(AppUtils.getUserId(this));
        infoItem.setUCName(AppUtils.getUserPrefs(this).getString("name", ""));
			// Prefers the stored nickname, falls back to the real name, and if both are empty
			// leaves the previous nickname value on infoItem.
			if(!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""))) // Nick
			{
				infoItem.setNickName(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""));
			} else
			if(!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", "")))// Real Name
			{
				infoItem.setNickName(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", ""));
			}
        infoItem.setVideo(video);
		// AppCid is the current time in seconds, computed again on every call.
		infoItem.setAppCid(System.currentTimeMillis() / 1000L);
        return infoItem;
    }
    
    
    /**
     * Launches the system camera with request code 3. The output extra makes the camera write to
     * tempImagePath, so the result intent can be null, and onActivityResult handles that case.
     */
    private void takePhoto()
    {
        // The nine-picture limit counts selectedPics only.
        if(selectedPics != null && selectedPics.size() >= 9)
        {
            Toast.makeText(getApplicationContext(), "最多只能添加九张图片", 2000).show();
        } else
        {
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE"); // 打开系统自带的照相机
            // A millisecond timestamp in the name keeps successive shots from overwriting each
            // other.
            tempImagePath = (new StringBuilder(String.valueOf(StoragePaths.CAMERA_DIR))).append("/IMG_").append(System.currentTimeMillis()).append(".jpg").toString();
            Logger.debug("BELDELIN", (new StringBuilder("writemessageactivity======>private void doTakePhoto() {  tempImagePath")).append(tempImagePath).toString());
            // Creates the camera directory if needed so the camera can write the file.
            FileUtils.prepareParentDirectory(tempImagePath);
            intent.putExtra("output", Uri.fromFile(new File(tempImagePath)));
            startActivityForResult(intent, 3);
        }
    }
    
    /**
     * Sends the current picture count and the selection as JSON to ChooseImageActivity; a result
     * code of 301 with an updated SelectPic map comes back under request 201.
     */
    final void openAlbum()
    {
        Intent intent = new Intent();
        intent.putExtra("ImageCount", pictures.size());
        intent.putExtra("SelectPic", JSON.toJSONString(selectedPics)); // Json
        intent.setClass(this, com.beldelin.iqixin.Activity.ChooseImageActivity.class);
        startActivityForResult(intent, 201);
    }
    
    private void scheduleTimer()
    {
        // Posts one tick a second from now.
        timerHandler.sendEmptyMessageDelayed(1, 1000L);
    }
    
	// 格式化秒
    public CharSequence formatSeconds()
    {
        // Seconds within the minute, zero-padded to two digits: 7 gives "07", 42 gives "42".
        int i = elapsedSeconds % 60;
        return i >= 10 ? String.valueOf(i) : (new StringBuilder("0")).append(i).toString();
    }
    
  
	// 回退
    @Override
    public void onBackPressed()
    {
        // Replaces the default finish so that unsent content triggers the confirmation dialog.
        confirmExit();
    }
    
    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
        default:
            return;
            
        // The title bar's left icon behaves like the back key.
        case R.id.imgv_LeftInfo: // 取消
        	confirmExit();
            return;
            
		case R.id.btn_RightInfo:
			// Every send path first needs a network check to pass; if it fails, nothing happens
			// here.
			if (AppUtils.checkNetwork(getApplicationContext(), true)) {
				// 还没有选择媒体文件
				if (StringUtils.isEmpty(contentEdit.getText().toString())&& (audio == null) && (selectedPics.size() == 0)&& (video == null)) {// 一切都是空的时候，弹出提示
					Toast.makeText(getApplicationContext(),"所发的内容不能为空", 2000).show();
				} else {
				// The limit uses StringUtils.countWords, the same measure buildInfoItem stores as
				// WordCount.
				if (StringUtils.countWords(contentEdit.getText().toString()) > 1280) {// 所发信息中文字过长
						Toast.makeText(getApplicationContext(), "最多只能输入1280个文字", 2000).show();
					}else {
						buildInfoItem(); // 初始化InfoItem
                    // With pictures, the selection goes through a service task whose result is
                    // handled by SendInfoPicListCallback; a post without pictures is submitted
                    // directly.
                    if(selectedPics.size() > 0)
                    {
                        Map<String, Object> m = new HashMap<String, Object>();
                        m.put("SelectPic", selectedPics); // 选择的图片路径
                        BeldeLinService.getData(new Task(1002000, m), new SendInfoPicListCallback(this));
                    } else
                    {
                        submitInfo();
                    }
                    // The copy and the result code 20 are returned right away, without waiting for
                    // the service task, and the activity finishes.
                    Intent intent = new Intent();
                    InfoItem infoItem1 = new InfoItem();
                    copyInfo(infoItem1, infoItem);
                    infoItem1.setSelectPic(selectedPics);//关联选中的照片
                    intent.putExtra("InfoItem", infoItem1);
		setResult(20, intent);
           ActivityStack.getInstance().finishActivity(this);
				}
				}
			}
            return;
            
        case R.id.imgv_WriteMessage_Picture: {
			// A video blocks adding pictures; otherwise, while editingPicture is true, the album
			// stays closed.
			if (video != null) {
				Toast.makeText(this, "小视频只能和文字一起发送", 2000)
						.show();
			} else if (editingPicture) {// 不能编辑图片
				Toast.makeText(getApplicationContext(), "请先完成编辑", 2000).show();
			} else {
				openAlbum(); // 打算从相册中选取图片
				break;
			}
			break;
		}
            
		case R.id.imgv_WriteMessage_RecordVoice: { // 录音
			if (video != null) {
				Toast.makeText(this, "小视频只能和文字一起发送", 2000)
						.show();
			} else {
				// Recording is delegated to AudioRecordActivity with FromWhere 2; a returned clip
				// arrives as result 1011 under request 1000.
				Intent intent = new Intent();
				intent.putExtra("FromWhere", 2);
				intent.setClass(this,
						com.beldelin.iqixin.Activity.AudioRecordActivity.class);
				startActivityForResult(intent, 1000);
			}
			break;
		}
          
	case R.id.imgv_WriteMessage_TakePhoto:  // 拍照
		if (video != null) {
			Toast.makeText(this, "小视频只能和文字一起发送", 2000)
					.show();
		} else {
			takePhoto(); // 调用相机进行拍照
			break;
		}
		break;
            
	case R.id.imgv_WriteMessage_RecordVideo:// 录制小视频
		// Refused while any picture or audio is attached; otherwise the recorder activity is
		// started with request 10 and returns result 45.
		if ((selectedPics != null && selectedPics.size() > 0)
				|| audio != null) {
			Toast.makeText(this, "小视频只能与文字一起发送", 2000)
					.show();
		} else {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(),
					MiniVideoRecorderTESTActivity.class);
			startActivityForResult(intent, 10);
		}
		break;

	case R.id.imgv_Delete:  // 如果已经录了音
		// Playback is stopped before the file is deleted so the player is not left reading a
		// removed file.
		if (player.isPlaying()) {
			playAnimation.stop();
			playRadioView
					.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
			player.stop();
		}
		audioView.setVisibility(View.GONE);
		recordVoiceButton.setEnabled(true);
		if (audio != null && !StringUtils.isEmpty(audio.getLocalFile())) {
			File audioFile = new File(audio.getLocalFile());
			if (audioFile.exists()) {// 把该音频文件也删除
				audioFile.delete();
			}
		}
		// Clearing every audio field on infoItem keeps the deleted clip out of the next submit and
		// re-enables recording.
		audio = null;
		infoItem.setAudio(null);
		infoItem.setAudioFID(null);
		infoItem.setADuration(0L);
		infoItem.setAMime(null);
		infoItem.setAudioSize(0L);
		break;

	case R.id.imgv_WriteMessage_DelVideo:// 删除视频文件
		if (videoPlayer.isPlaying()) {// 视频播放终止
			videoPlayer.stopPlayback();
		}
		// Mirrors the audio delete: stop playback, hide the view, delete the file, then clear
		// every video field on infoItem.
		videoLayout.setVisibility(View.GONE);
		recordVideoButton.setEnabled(true);
		if (video != null && !StringUtils.isEmpty(video.getLocalFile())) {
			File videoFile = new File(video.getLocalFile());
			if (videoFile.exists()) {
				videoFile.delete(); // 把小视频文件也删除
			}
		}
		video = null; // 小视频置为空
		infoItem.setVideo(null);
		infoItem.setVideoFID(null);
		infoItem.setVDuration(0L);
		infoItem.setVMime(null);
		infoItem.setPlayURL(null);
		infoItem.setVideoPic(null);
		infoItem.setVideoSize(0L);
		break;

	case R.id.btn_StartRecord: // 开始进行音频
		toggleRecording(recording);
		return;

	case R.id.txtv_PlayRadio: // 如果播放音频按钮
		// Toggles playback: stops a playing clip; otherwise plays the local file, or asks the
		// service for the file path of the stored FID and hands the answer to
		// SendInfoFilePathCallback.
		if (player.isPlaying()) {
			player.stop();
			playAnimation.stop();
			playRadioView
					.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
		} else if (audio != null && !StringUtils.isEmpty(audio.getLocalFile())) {
			playAudioFile(audio.getLocalFile());
		} else if (!StringUtils.isEmpty(infoItem.getAudioFID())) {

			BeldeLinService.getFilePath(infoItem.getAudioFID(), 0,
					new SendInfoFilePathCallback(this));
		}
        return;
      
	case R.id.surf_WriteMessage_AddVideo: // 如果播放视频
		if (videoPlayer.isPlaying()) {
			videoPlayer.stopPlayback();
		} else {
			// Plays the recorded video's local file onto the preview surface.
			videoPlayer.playVideo(videoSurface, video.getLocalFile());
		}
        return;  
        }

    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.debug("BELDELIN", "已经进入了protected void onActivityResult(int requestCode, int resultCode, Intent data) {");
        // Result code 0 is Activity.RESULT_CANCELED, so nothing is changed.
        if(resultCode == 0)
        {
            Logger.debug("BELDELIN", "WriteMessageActivity====>if (resultCode == REQUEST_CODE_PHOTO_NONE) {");
        } else
        if(intent == null || requestCode == 3)
        {
        	Logger.debug("BELDELIN", "WriteMessageActivity====>if (data == null) {");
            String fileMd5 = Md5Utils.stringMd5(tempImagePath);
            ContentResolver cr = getContentResolver();
            ContentValues newValues = new ContentValues();
            newValues.put("_data", tempImagePath);
            newValues.put("_size", Long.valueOf(FileUtils.getFileSize(tempImagePath)));
            newValues.put("title", FileUtils.getFileNameWithoutExtension(tempImagePath));
            newValues.put("_display_name", FileUtils.getFileName(tempImagePath));
            cr.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newValues);
            BeldeLinService.getBitmap(fileMd5, 3, tempImagePath, new SendInfoImageCallback(this));
            Logger.debug("BELDELIN", "if (data == null) { 得到的data为null");
        } else {
			if (requestCode == 3) {
				Logger.debug("BELDELIN","WriteMessageActivity====>if (requestCode == REQUEST_CODE_PHOTO_RESULT) {");
				intent.getData();
			}

			// Album result: the returned JSON replaces selectedPics, and the grid list is rebuilt
			// from it.
			if (resultCode == 301) {// 接收结果，图片的结果
				Logger.debug("BELDELIN","WriteMessageActivity====>if (resultCode == RESULT_CODE_FROM_ALBUM) {");
				selectedPics = JSON.parseObject(intent.getExtras().getString("SelectPic"),
						new SendInfoMapTypeRef(this)); // 将json文件解析为了LinkedHashMap,所选图片
				if (selectedPics != null) {// 实现九宫格展示照片
					// Empties the list, including the old add cell, before one entry per picture
					// is added in map order.
					sendInfoList.removeAll(sendInfoList);
					for (Map.Entry<String, String> entry : selectedPics
							.entrySet()) {
						SendInfo sendInfo = new SendInfo();
						sendInfo.setFid(entry.getKey());
						// The thumbnail path is the cache path for the key with "3" appended.
						sendInfo.setLocalSrc((new StringBuilder(
								String.valueOf(FileUtils.getCachePath(entry
										.getKey(), true)))).append(3).toString());
						sendInfo.setPrimarySrc(entry.getValue());
						sendInfoList.add(sendInfo);
					}
					// The add cell returns only below nine pictures: 4 pictures give 5 cells, 9
					// give 9 cells.
					if (sendInfoList.size() < 9) {

						SendInfo sendInfo = new SendInfo();
						sendInfo.setIsAddFlag(true);
						sendInfoList.add(sendInfo);
					}
					adapter.notifyDataSetChanged();
					if (sendInfoList.size() != 0) {
						Logger.debug("BELDELIN",
								(new StringBuilder("listData.size():")).append(
										sendInfoList.size()).toString());
						gridView.setVisibility(View.VISIBLE);
					}
					Logger.debug("BELDELIN", (new StringBuilder(
							"if (resultCode == RESULT_CODE_FROM_ALBUM) { "))
							.append(JSON.toJSONString(selectedPics)).toString());// 将json文件解析为了LinkedHashMap
				}
			}// 结束所存图片结果的解析
            
			if (requestCode == 1000) {
				
				if (resultCode == 1011) {
					// A 1011 result without an Audio extra hides the audio view instead of
					// attaching a clip.
					if (intent.getExtras().get("Audio") != null) { // 如果有录音文件
						audio = (Audio) intent.getExtras().get("Audio");// 直接将audio强转为Audio类型,录音文件
						infoItem.setAudio(audio);
						infoItem.setAudioFID(audio.getFID());
						infoItem.setADuration(audio.getDuration());
						infoItem.setAMime(audio.getMIME());
						infoItem.setAudioSize(audio.getFileSize());
						audioView.setVisibility(View.VISIBLE);// 显示出音频文件
						recordVoiceButton.setEnabled(false);
						// Duration is stored in milliseconds, so it is divided by 1000 for the
						// label.
						playRadioView.setText(StringUtils.formatDuration(audio.getDuration() / 1000L));
						android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) playRadioView
								.getLayoutParams();
						// Same width rule as the in-page recorder: a 30000 ms clip adds
						// 30000/91000 of the center width, and clips of 91 s or longer get the
						// full width.
						if (audio.getDuration() < 91000) { // 录音时间小于91秒
							lp.width = (int) ((long) getResources()
									.getDimensionPixelSize(
											R.dimen.common_txtv_playradio_min_width) + (long) getResources()
									.getDimensionPixelSize(R.dimen.common_txtv_playradio_center_width)
									* audio.getDuration() / 91000L); // 得到播放音频界面的长度
						} else {
							lp.width = getResources().getDimensionPixelSize(
									R.dimen.common_txtv_playradio_min_width)
									+ getResources()
											.getDimensionPixelSize(
													R.dimen.common_txtv_playradio_center_width)
											* 91000 / 91000;
						}
						playRadioView.setLayoutParams(lp);
					} else { // 如果还没有选择音频文件
						audioView.setVisibility(View.GONE);
					}
				}
			}
            
            // Video result: the Video extra fills every video field of infoItem, its thumbnail
            // becomes the surface background, and the record button stays disabled until the video
            // is deleted.
            if(requestCode == 10 && resultCode == 45)
            {
                video = (Video)intent.getExtras().get("Video");// 通过该video类取出小视频的文件
                Logger.debug("BELDELIN", (new StringBuilder("录制视频返回的数据为：")).append(JSON.toJSONString(video)).toString());
                infoItem.setVideo(video);
                infoItem.setVideoFID(video.getFID());
                infoItem.setVDuration(video.getDuration());
                infoItem.setVMime(video.getMIME());
                // The play URL is the local file path until the post is submitted.
                infoItem.setPlayURL(video.getLocalFile());
                infoItem.setVideoPic(video.getThumbnailSrc());
                infoItem.setVideoSize(video.getFileSize());
                videoSurface.setBackgroundDrawable(BitmapUtils.toDrawable(ImageManager.getInstance(this).loadFromFile(video.getThumbnailSrc())));
                recordVideoButton.setEnabled(false);
                videoLayout.setVisibility(View.VISIBLE);// 显示小视频
            }
        }  
      
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up its views.
        setContentView(R.layout.activity_sendinfo);
        init();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The recorder is only stopped if a recording is running; the null check covers a prior
        // release.
        if(recording && recorder != null)
        {
            recorder.stop();
            recording = false;
        }
        if(player != null && player.isPlaying())
        {
            player.stop();
        }
        // Frees the video player and drops any pending tick so the handler does not fire after the
        // activity is gone.
        videoPlayer.release();
        timerHandler.removeMessages(1);
        ActivityStack.getInstance().removeActivity(this);
    }
    
    @Override
    public void refresh(Object... objects)
    {
        // objects[0] holds the action code; for 1002801, objects[1] holds the grid position of the
        // picture to delete.
        int action = ((Integer)objects[0]).intValue();
        switch(action)
        {

		case 1002801: {// 在九宫格中删除掉一张照片
			if (objects[1] != null) {
				int pos = ((Integer) objects[1]).intValue();
				Logger.debug("BELDELIN", (new StringBuilder(
						"TASK_WRITEMESSAGE_DEL_PIC_REFRESH:pos:")).append(
						objects[1]).toString());
				// The main, MP and PC local files of the picture are deleted before its entry is
				// removed, so no temporary files are left behind.
				if (pictures.get(pos) != null) {
					// 依次删除图片的本地文件
					if (!StringUtils.isEmpty(pictures.get(pos)
							.getLocalFile())) {
						File file = new File(pictures.get(pos)
								.getLocalFile());
						if (file.exists()) {
							file.delete();
						}
					}
					if (!StringUtils.isEmpty(pictures.get(pos)
							.getMPLocalFile())) {
						File file = new File(pictures.get(pos)
								.getMPLocalFile());
						if (file.exists()) {
							file.delete();
						}
					}
					if (!StringUtils.isEmpty(pictures.get(pos)
							.getPCLocalFile())) {
						File file = new File(pictures.get(pos)
								.getPCLocalFile());
						if (file.exists()) {
							file.delete();
						}
					}
				}

				// Removing by index shifts later pictures down by one, so later positions refer to
				// the updated list.
				pictures.remove(pos);
				adapter.notifyDataSetChanged();
			}
			break;
        }

		default:
			break;
        }
    }

}
