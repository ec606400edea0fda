/*
 * Lets the user pick or capture pictures, audio, video and documents, and hands each one to
 * BeldeLinService as a Task with a numeric code while four per-type panels show its progress.
 * onClick starts pickers, the camera or recorder activities under request codes. onActivityResult
 * turns each returned file into a UCMedia or a fid-to-path map, sends it, and switches that type's
 * panel through its set*Visibility method, where flag 0, 2 or any other value selects uploading,
 * failed or idle. The per-type fid fields remember the last file sent, so the cancel links can
 * delete it and onDestroy can compare it with pendingFid. init must run after setContentView
 * because it looks up every view, and the receiver it registers is removed in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaFile;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCMedia;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.MiniVideoRecorderTESTActivity;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadFileActivity extends BaseActivity implements View.OnClickListener{
	private CommonTitleBar titleBar;
	/**
	 * Null until registerUploadReceiver creates it and null again after unregisterUploadReceiver,
	 * so the null check serves as the registered flag for both methods.
	 */
	private UploadProgressReceiver uploadReceiver;//注册后台上传
	List<MediaFile> mediaList;//已上传的多媒体
	//上传多媒体相关的一下代码otherView
	private View picUploadOne,picUploadTwo,picSelectButton,picTakePhotoButton;
	private View audioUploadOne,audioUploadTwo,audioSelectButton,audioRecordButton;
	private View videoUploadOne,videoUploadTwo,videoRecordButton,docUploadOne,docUploadTwo,docSelectButton;
	private View picUploadFail,picUploadIng,audioUploadFail,audioUploadIng,
	             videoUploadFail,videoUploadIng,docUploadFail, docUploadIng,videoSelectButton;
	private TextView  picCancelText, audioCancelText, videoCancelText,
	                 docCancelText;
	private TextView picReUploadText, audioReUploadText, videoReUploadText,  docReUploadText;
	TextView picNameText,audioNameText,videoNameText,docNameText;
	TextView picUploadingText,audioUploadingText,videoUploadingText,docUploadingText;
	ProgressBar picProgressBar,audioProgressBar,videoProgressBar,docProgressBar;
	/**
	 * One holder per media type, created empty in init; reUpload resends whatever JSON the
	 * matching holder carries and does nothing while it holds none.
	 */
	MediaFile picMedia,audioMedia,videoMedia,docMedia;
	/**
	 * Set in onClick just before the camera starts and read back for request code 1, because that
	 * branch takes the photo's location from this field rather than from the returned intent.
	 */
	String picPath="";//照相时，图片的路径
	/**
	 * Compared case-insensitively with the four type fids in onDestroy to decide whether to post
	 * the upload notification; while it is empty no notification is posted.
	 */
	String pendingFid = "";//待上传的fid
	/**
	 * Last fid per type; onActivityResult sets audioFid, videoFid and docFid to the MD5 of the
	 * chosen file, and each cancel link passes its field to deleteMedia.
	 */
	String picFid = "";
	String audioFid = "";
	String videoFid = "";
	String docFid = "";
	
    /**
     * Registers for the "CommonFileUploadAction" broadcast only when no receiver is held, so a
     * second call does not register a duplicate that would need its own unregister.
     */
    private void registerUploadReceiver(){
		if (uploadReceiver == null) {
			uploadReceiver = new UploadProgressReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("CommonFileUploadAction");
			registerReceiver(uploadReceiver, filter);
		}
	}
	
    /**
     * Flag 0 shows the in-progress row inside the second panel, flag 2 shows the failure row
     * inside it, and any other value (deleteMedia passes 1) hides the second panel and brings back
     * the first, idle one. The picture, audio and video variants use the same mapping for their
     * own views.
     */
    final void setDocVisibility(int syncFlag){
		if(syncFlag==0){
			docUploadFail.setVisibility(View.GONE);
			docUploadIng.setVisibility(View.VISIBLE);
			docUploadOne.setVisibility(View.GONE);
			docUploadTwo.setVisibility(View.VISIBLE);
		}else if(syncFlag == 2){
			docUploadFail.setVisibility(View.VISIBLE);
			docUploadIng.setVisibility(View.GONE);
			docUploadOne.setVisibility(View.GONE);
			docUploadTwo.setVisibility(View.VISIBLE);
		}else{
			docUploadFail.setVisibility(View.GONE);
			docUploadIng.setVisibility(View.GONE);
			docUploadOne.setVisibility(View.VISIBLE);
			docUploadTwo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Requests one page of up to 20 records starting at startPoint; the reply goes to
	 * UploadFileQueryCallback together with the clear flag. init calls this with start 0 and clear
	 * true for the first page.
	 */
	private void loadMediaList(int mediaType,int startPoint,boolean clear,int msgStringId) {
		Map<String, Object> dataMap = new HashMap<String, Object>();		
		dataMap.put("GetNum", 20);//页面默认记录数
		dataMap.put("StartIndex",startPoint);
		BeldeLinService.getData(new Task(1002173, dataMap), new UploadFileQueryCallback(this,clear));
	}
	
	
	
	/**
	 * 删除多媒体
	 * @param fid 文件fid
	 * @param typeCode 媒体类型
	 */
	private void deleteMedia(String fid,final int typeCode) {
		// An empty fid only logs and returns, so no deletion request is sent and the panel keeps
		// its current state.
		if(StringUtils.isEmpty(fid)){
			Logger.info("BELDELIN", "UploadFileActivity删除时fid為空");
			return;
		}
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("MediaFid", fid);
		Logger.info("BELDELIN", "删除文件的fid corpMedia.getFID():"+fid);
		// The panel returns to idle before the deletion request is sent, so the UI does not wait
		// on UploadCancelCallback. typeCode 1 to 4 selects picture, audio, video or document; any
		// other code changes no panel but still sends the request.
		if(typeCode == 1){
			setPicVisibility(1);
		}else if(typeCode ==2){
			setAudioVisibility2(1);
		}else if(typeCode ==3){
			setVideoVisibility(1);
		}else if(typeCode ==4){
			setDocVisibility(1);
		}
		BeldeLinService.getData(new Task(1002172, dataMap), new UploadCancelCallback(this));
	}
	
	/**
	 * Clearing the field after unregistering makes a repeated call do nothing, instead of
	 * unregistering a receiver twice, which Android rejects with an IllegalArgumentException.
	 */
	private void unregisterUploadReceiver()
	{
		if(uploadReceiver != null)
		{
			unregisterReceiver(uploadReceiver);
			uploadReceiver = null;
		}
	}
	/**
	 * Same flag mapping as setDocVisibility applied to the audio views; it also writes a log line
	 * on every call.
	 */
	final void setAudioVisibility2(int syncFlag){
		Logger.info("BELDELIN", "private void setAudioVisibility(int syncFlag) {");
		if(syncFlag==0){
			audioUploadFail.setVisibility(View.GONE);
			audioUploadIng.setVisibility(View.VISIBLE);
			audioUploadOne.setVisibility(View.GONE);
			audioUploadTwo.setVisibility(View.VISIBLE);
		}else if(syncFlag == 2){
			audioUploadFail.setVisibility(View.VISIBLE);
			audioUploadIng.setVisibility(View.GONE);
			audioUploadOne.setVisibility(View.GONE);
			audioUploadTwo.setVisibility(View.VISIBLE);
		}else{
			audioUploadFail.setVisibility(View.GONE);
			audioUploadIng.setVisibility(View.GONE);
			audioUploadOne.setVisibility(View.VISIBLE);
			audioUploadTwo.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Posts one auto-cancelling notification whose tap reopens this activity. Both the
	 * notification id and the PendingIntent request code are R.string.app_name, so a second call
	 * replaces the first notification and, with FLAG_UPDATE_CURRENT, updates the same
	 * PendingIntent.
	 */
	private void showUploadNotification(){
		NotificationManager mNotifiManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.common_share_popupwindow_weixin_icon, "文件正在上传...点击可以查看", System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Replaces the icon given to the constructor, so notify_icon is the one shown.
		notification.icon = R.drawable.notify_icon;

		Intent uploadIntent = new Intent(this, UploadFileActivity.class);
		uploadIntent.setFlags(335544320);
		notification.setLatestEventInfo(this, "展示空间", "文件正在上传,点击查看...", PendingIntent.getActivity(this, R.string.app_name , uploadIntent,  PendingIntent.FLAG_UPDATE_CURRENT));
		mNotifiManager.notify(R.string.app_name, notification);
	}
	
	/**
	 * Same flag mapping as setDocVisibility applied to the video views.
	 */
	final void setVideoVisibility(int syncFlag){
		if(syncFlag==0){
			videoUploadFail.setVisibility(View.GONE);
			videoUploadIng.setVisibility(View.VISIBLE);
			videoUploadOne.setVisibility(View.GONE);
			videoUploadTwo.setVisibility(View.VISIBLE);
		}else if(syncFlag == 2){
			videoUploadFail.setVisibility(View.VISIBLE);
			videoUploadIng.setVisibility(View.GONE);
			videoUploadOne.setVisibility(View.GONE);
			videoUploadTwo.setVisibility(View.VISIBLE);
		}else{
			videoUploadFail.setVisibility(View.GONE);
			videoUploadIng.setVisibility(View.GONE);
			videoUploadOne.setVisibility(View.VISIBLE);
			videoUploadTwo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same flag mapping as setDocVisibility applied to the picture views.
	 */
	final void setPicVisibility(int syncFlag){
		if(syncFlag==0){
			picUploadFail.setVisibility(View.GONE);
			picUploadIng.setVisibility(View.VISIBLE);
			picUploadOne.setVisibility(View.GONE);
			picUploadTwo.setVisibility(View.VISIBLE);
		}else if(syncFlag == 2){
			picUploadFail.setVisibility(View.VISIBLE);
			picUploadIng.setVisibility(View.GONE);
			picUploadOne.setVisibility(View.GONE);
			picUploadTwo.setVisibility(View.VISIBLE);
		}else{
			picUploadFail.setVisibility(View.GONE);
			picUploadIng.setVisibility(View.GONE);
			picUploadOne.setVisibility(View.VISIBLE);
			picUploadTwo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Resends the stored JSON of the holder for typeCode 1 to 4 under task 1002171, the code the
	 * first audio, video and document uploads also use, after switching that panel to uploading.
	 * Empty JSON returns before any UI change; an unknown typeCode sends an empty Media string.
	 */
	private void reUpload(final int typeCode){
		String strMedia = "";
		if(typeCode ==1){
			if(StringUtils.isEmpty(picMedia.getJson())){
				return;
			}else{
				strMedia = picMedia.getJson();
				setPicVisibility(0);
			}
		}else if(typeCode ==2){
			if(StringUtils.isEmpty(audioMedia.getJson())){
				return;
			}else{
				strMedia = audioMedia.getJson();
				setAudioVisibility2(0);
			}
		}else if(typeCode ==3){
			if(StringUtils.isEmpty(videoMedia.getJson())){
				return;
			}else{
				strMedia = videoMedia.getJson();
				setVideoVisibility(0);
			}
		}else if(typeCode ==4){
			if(StringUtils.isEmpty(docMedia.getJson())){
				return;
			}else{
				strMedia =docMedia.getJson();
				setDocVisibility(0);
			}
		}
				
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("Media", strMedia);
		BeldeLinService.getData(new Task(1002171, dataMap), new UploadSyncCallback(this,typeCode));
	}
	

	/**
	 * Runs from onCreate after setContentView, so every findViewById resolves against
	 * activity_uploadfile. It adds this activity to ActivityStack (removed again in onDestroy),
	 * registers the upload receiver, wires every select, record, cancel and retry view to onClick,
	 * creates the empty holders and requests the first page of media.
	 */
	@Override
	public void init() {
		super.init();		
		ActivityStack.getInstance().addActivity(this);
		registerUploadReceiver();
		
		// The title bar's left image shares onClick with the panels; its click is matched by the
		// imgv_LeftInfo id.
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
	    titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("内容上传");
		
		picUploadOne = (View) findViewById(R.id.relel_UploadPictureOne);
		picUploadTwo = (View) findViewById(R.id.relel_UploadPictureTwo);
		picSelectButton = (View) findViewById(R.id.linel_PicSelect);
		picSelectButton.setOnClickListener(this);
		picTakePhotoButton = (View) findViewById(R.id.linel_PicTakePhoto);		
		picTakePhotoButton.setOnClickListener(this);
		
		audioUploadOne = (View) findViewById(R.id.relel_UploadAudioOne);
		audioUploadTwo = (View) findViewById(R.id.relel_UploadAudioTwo);
		audioSelectButton = (View) findViewById(R.id.linel_AudioSelect);
		audioSelectButton.setOnClickListener(this);
		audioRecordButton = (View) findViewById(R.id.linel_AudioRecord);
		audioRecordButton.setOnClickListener(this);
		
		videoUploadOne = (View) findViewById(R.id.relel_UploadVideoOne);
		videoUploadTwo = (View) findViewById(R.id.relel_UploadVideoTwo);
		videoRecordButton = (View) findViewById(R.id.linel_VideoRecord);
		videoRecordButton.setOnClickListener(this);
		
		
		docUploadOne = (View) findViewById(R.id.relel_UploadDocOne);
		docUploadTwo = (View) findViewById(R.id.relel_UploadDocTwo);
		docSelectButton = (View) findViewById(R.id.linel_DocSelect);
		docSelectButton.setOnClickListener(this);
		
		videoSelectButton = (View) findViewById(R.id.linel_VideoSelect);
		videoSelectButton.setOnClickListener(this);
		
		picCancelText = (TextView) findViewById(R.id.txtv_UploadPictureCancel);		
		picCancelText.setOnClickListener(this);
		
		audioCancelText = (TextView) findViewById(R.id.txtv_UploadAudioCancel);		
		audioCancelText.setOnClickListener(this);
		
		videoCancelText = (TextView) findViewById(R.id.txtv_UploadVideoCancel);		
		videoCancelText.setOnClickListener(this);
		
		docCancelText = (TextView) findViewById(R.id.txtv_UploadDocCancel);		
		docCancelText.setOnClickListener(this);
		
		picReUploadText = (TextView) findViewById(R.id.txtv_ReUploadPicture);		
		picReUploadText.setOnClickListener(this);
		
		audioReUploadText = (TextView) findViewById(R.id.txtv_ReUploadAudio);		
		audioReUploadText.setOnClickListener(this);
		
		videoReUploadText = (TextView) findViewById(R.id.txtv_ReUploadVideo);		
		videoReUploadText.setOnClickListener(this);
		
		
		docReUploadText = (TextView) findViewById(R.id.txtv_ReUploadDoc);		
		docReUploadText.setOnClickListener(this);
		
		picUploadFail = (View) findViewById(R.id.relel_UploadPictureFail);
		picUploadIng = (View) findViewById(R.id.relel_UploadPictureIng);
		audioUploadFail = (View) findViewById(R.id.relel_UploadAudioFail);
		audioUploadIng = (View) findViewById(R.id.relel_UploadAudioIng);
		videoUploadFail = (View) findViewById(R.id.relel_UploadVideoFail);
		videoUploadIng = (View) findViewById(R.id.relel_UploadVideoIng);
		docUploadFail = (View) findViewById(R.id.relel_UploadDocFail);
		docUploadIng = (View) findViewById(R.id.relel_UploadDocIng);
		
		
		picNameText = (TextView) findViewById(R.id.txtv_UploadPicture0);
		picUploadingText = (TextView) findViewById(R.id.txtv_UploadingPicture);
		audioNameText = (TextView) findViewById(R.id.txtv_UploadAudio0);
		audioUploadingText = (TextView) findViewById(R.id.txtv_UploadingAudio);
		videoNameText = (TextView) findViewById(R.id.txtv_UploadVideo0);
		videoUploadingText = (TextView) findViewById(R.id.txtv_UploadingVideo);
		docNameText = (TextView) findViewById(R.id.txtv_UploadDoc0);
		docUploadingText = (TextView) findViewById(R.id.txtv_UploadingDoc);
		
		
		picProgressBar = (ProgressBar) findViewById(R.id.progb_UploadPictureProgress);
		audioProgressBar = (ProgressBar) findViewById(R.id.progb_UploadAudioProgress);
		videoProgressBar = (ProgressBar) findViewById(R.id.progb_UploadVideoProgress);
		docProgressBar = (ProgressBar) findViewById(R.id.progb_UploadDocProgress);
		
		// The holders must exist before any retry click, because reUpload calls getJson on them
		// without a null check.
		picMedia = new MediaFile();
		audioMedia = new MediaFile();
		videoMedia = new MediaFile();
		docMedia = new MediaFile();
		mediaList = new ArrayList<MediaFile>();
		loadMediaList(0,0,true,R.string.common_getdata_failed);
	}
	
	/**
	 * Handles every request code this activity starts: 1 camera, 4 image chooser, 10 remark
	 * screen, 5 and 6 audio and video pickers, 7 document picker, 8 audio recorder, 9 video
	 * recorder. A cancelled result skips all of it, including the super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_CANCELED) {
		if (requestCode == 1) {
			// The camera branch runs before the null check on data because it relies on picPath
			// rather than the result intent. The photo is first inserted into MediaStore's
			// external images table with its path, size, title and display name.
			ContentResolver contentResolver =  getContentResolver();
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, picPath);
			values.put(MediaStore.Images.Media.SIZE, FileUtils.getFileSize(picPath));
			values.put(MediaStore.Images.Media.TITLE,FileUtils.getFileNameWithoutExtension(picPath));
			values.put(MediaStore.Images.Media.DISPLAY_NAME,FileUtils.getFileName(picPath));
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// The upload map is keyed by the MD5 of the path string, not of the file contents as
			// in the other branches. Two photos taken at different milliseconds still get
			// different keys, because the timestamp is part of picPath.
			String md5 = Md5Utils.stringMd5(picPath);
			Map<String, Object> dataMap = new HashMap<String, Object>();
	    	LinkedHashMap<String, String> selectPicMap = new LinkedHashMap<String, String>();//fid,playUrl
	    	selectPicMap.put(md5, picPath);
	    	dataMap.put("SelectPic", selectPicMap);
	    	BeldeLinService.getData(new Task(1002000, dataMap)
			, new PictureUploadCallback(this));
	    	setPicVisibility(0);
		}
		
		// A null intent ends here, skipping every remaining branch and the super call. This
		// includes a camera result without data after its upload has already been queued.
		if (data == null) {
			return;
		} 
		else if (requestCode == 5) {
			if (data == null  || data.getData() == null) {
				Toast.makeText(getApplicationContext(), "您没有选择任何音频！", 2000).show();
				return;
			}
			String selectpath = FileUtils.getPathFromUri(this, data.getData());
			Logger.info("BELDELIN", "选择的文件的路径为："+selectpath+"文件是否存在："+FileUtils.isFile(selectpath));
			// The lowercased extension is matched by suffix, so "Song.WAV" gives "wav" and passes.
			// The limit is 40*1024*1024 = 41943040 bytes, so a 45 MB file gets a toast and is
			// refused before any hashing.
			String extionsion = FileUtils.getFileExtension(selectpath).toLowerCase();
			if ( extionsion.endsWith("mp3") || extionsion.endsWith("wav") || extionsion.endsWith("wmv")) {
				if(FileUtils.getFileSize(selectpath)> 40*1024*1024){
					Toast.makeText(getApplicationContext(), "请选择小于40M的文件",2000).show();
					return;
				}
				
				Map<String, Object> dataMap = new HashMap<String, Object>();				
				UCMedia ucMedia = new UCMedia();
				File file = new File(selectpath);
				// Times are whole seconds: 1234567 ms becomes 1234 after the integer division.
				// DelOnSucc is 0 for files picked from storage and 1 for the recorder results
				// under codes 8 and 9.
				ucMedia.setCTime(System.currentTimeMillis()/1000);
				ucMedia.setDelOnSucc(0);
				// The fid is the MD5 of the file contents. It is copied into audioFid below so the
				// audio cancel link can delete this upload.
				ucMedia.setFID(Md5Utils.fileMd5(file));
				ucMedia.setFileSize(file.length());
				ucMedia.setLocalFile(selectpath);
				ucMedia.setMIME(FileUtils.getMimeType(file));
				ucMedia.setMTime(System.currentTimeMillis()/1000);
				ucMedia.setMType(2);
				ucMedia.setPutTime(System.currentTimeMillis()/1000);
				ucMedia.setTitle(FileUtils.getFileName(selectpath));
				
				audioFid = ucMedia.getFID();
				audioUploadingText.setText(ucMedia.getTitle());
				audioNameText.setText(ucMedia.getTitle());
				dataMap.put("Media", JSON.toJSONString(ucMedia));
				Logger.info("BELDELIN", "setAudioVisibility(0);");
				// The panel switches to uploading before the request goes to BeldeLinService with
				// AudioUploadCallback.
				setAudioVisibility2(0);
				BeldeLinService.getData(new Task(1002171, dataMap), new AudioUploadCallback(this));
			} else {
				Toast.makeText(getApplicationContext(), "您选择的音频格式不正确,请重新选择",2000).show();
				return;
			}
		} else if (requestCode == 6) {
			if (data == null  || data.getData() == null) {
				Toast.makeText(getApplicationContext(), "您没有选择任何视频！", 2000).show();
				return;
			}
			String selectpath = FileUtils.getPathFromUri(this, data.getData());
			Logger.info("BELDELIN", "选择的文件的路径为："+selectpath);
			// Same checks and fields as the audio branch, except the accepted suffixes are mp4,
			// avi, rmvb and flv and MType is 3. videoFid records the fid for the video cancel
			// link.
			String extionsion = FileUtils.getFileExtension(selectpath).toLowerCase();
			if (extionsion.endsWith("mp4") || extionsion.endsWith("avi") || extionsion.endsWith("rmvb") || extionsion.endsWith("flv")) {
				if(FileUtils.getFileSize(selectpath)> 40*1024*1024){
					Toast.makeText(getApplicationContext(), "请选择小于40M的文件",2000).show();
					return;
				}
				Map<String, Object> dataMap = new HashMap<String, Object>();
				UCMedia ucMedia = new UCMedia();
				File file = new File(selectpath);
				ucMedia.setCTime(System.currentTimeMillis()/1000);
				ucMedia.setDelOnSucc(0);
				ucMedia.setFID(Md5Utils.fileMd5(file));
				ucMedia.setFileSize((long)file.length());
				ucMedia.setLocalFile(selectpath);
				ucMedia.setMIME(FileUtils.getMimeType(file));
				ucMedia.setMTime(System.currentTimeMillis()/1000);
				ucMedia.setMType(3);
				ucMedia.setPutTime(System.currentTimeMillis()/1000);
				ucMedia.setTitle(FileUtils.getFileName(selectpath));
				
				videoFid = ucMedia.getFID();
				videoUploadingText.setText(ucMedia.getTitle());
				videoNameText.setText(ucMedia.getTitle());
				dataMap.put("Media", JSON.toJSONString(ucMedia));
				setVideoVisibility(0);
				BeldeLinService.getData(new Task(1002171, dataMap), new VideoUploadCallback(this));
			} else {
				Toast.makeText(getApplicationContext(), "您选择的视频格式不正确,请重新选择",2000).show();
				return;
			}
		} else if (requestCode == 7) {
			if (data == null || data.getData() == null) {
				Toast.makeText(getApplicationContext(), "您没有选择任何文件！", 2000).show();
				return;
			}
			
			Logger.info("BELDELIN", "选择的文件的路径为："+FileUtils.getPathFromUri(this, data.getData()));
			String selectpath = FileUtils.getPathFromUri(this, data.getData());
			String fileExtionsion = FileUtils.getFileExtension(selectpath).toLowerCase();
		    // Accepted suffixes are doc, pdf, xlsx and txt, so "report.DOC" passes while
		    // "sheet.xls" does not. Any type can reach this check because the document picker sets
		    // no MIME restriction.
		    if ((fileExtionsion.endsWith("doc") || fileExtionsion.endsWith("pdf") || fileExtionsion.endsWith("xlsx") ||fileExtionsion.endsWith("txt"))) {
		    	if(FileUtils.getFileSize(selectpath)> 40*1024*1024){
					Toast.makeText(getApplicationContext(), "请选择小于40M的文件",2000).show();
					return;
				}
				Map<String, Object> dataMap = new HashMap<String, Object>();
				UCMedia ucMedia = new UCMedia();
				File file = new File(selectpath);
				ucMedia.setCTime(System.currentTimeMillis()/1000);
				ucMedia.setDelOnSucc(0);
				ucMedia.setFID(Md5Utils.fileMd5(file));
				ucMedia.setFileSize(file.length());
				ucMedia.setLocalFile(selectpath);
				ucMedia.setMIME(FileUtils.getMimeType(file));
				ucMedia.setMTime(System.currentTimeMillis()/1000);
				// MType 4 here uses the same number as typeCode 4 for documents in deleteMedia and
				// reUpload.
				ucMedia.setMType(4);
				ucMedia.setPutTime(System.currentTimeMillis()/1000);
				ucMedia.setTitle(FileUtils.getFileName(selectpath));
				
				docFid = ucMedia.getFID();
				docUploadingText.setText(ucMedia.getTitle());
				docNameText.setText(ucMedia.getTitle());
				Logger.info("BELDELIN", "选择二进制文件上传的json为："+JSON.toJSONString(ucMedia));
				dataMap.put("Media", JSON.toJSONString(ucMedia));
				setDocVisibility(0);
				BeldeLinService.getData(new Task(1002171, dataMap),new DocumentUploadCallback(this));
		    } else {
				Toast.makeText(getApplicationContext(), "请选择doc、pdf、xlsx、txt格式的文件",2000).show();
				return;
			}
			
		} else if (requestCode == 4) {//照片从相册中选择
			// The chooser returns a JSON object of fid to path under "SelectPic", and each entry
			// becomes a CorpMedia. A non-empty list goes to AddPicRemarkActivity, whose result
			// comes back as code 10. Nothing is uploaded at this step.
			ArrayList<CorpMedia> listData = new ArrayList<CorpMedia>();
			Bundle bundle = data.getExtras();
			Map<String,String> selectPicMap = JSON.parseObject(bundle.getString("SelectPic"), new StringMapTypeRef(this));
			for (Map.Entry<String,String> entry : selectPicMap.entrySet()) //批量上传
			{
				CorpMedia corpMedia = new CorpMedia();
				corpMedia.setFID(entry.getKey());
				corpMedia.setPlayURL(entry.getValue());
				listData.add(corpMedia);
			}
			// An empty selection ends the flow without opening the remark screen.
			if(listData.size() <=0){
				return;
			 }
			Intent intent = new Intent();
			intent.setClass(UploadFileActivity.this,AddPicRemarkActivity.class);
			intent.putExtra("ListData", listData);
			intent.putExtra("MediaType",1);
			startActivityForResult(intent, 10);	 
		}else if (requestCode == 10) {//照片添加备注
			// The list from the remark screen becomes an insertion-ordered fid-to-URL map again,
			// so the request keeps the list's order. A null or empty list returns early.
			ArrayList<CorpMedia> listData = (ArrayList<CorpMedia>)data.getSerializableExtra("ListData"); 
			if(listData== null || (listData !=null && listData.size() <=0)){
				return;
			}

			LinkedHashMap<String, String> selectPicMap = new LinkedHashMap<String, String>();//fid,playUrl
			for(int i =0;i<listData.size();i++){
				selectPicMap.put(listData.get(i).getFID(), listData.get(i).getPlayURL());
			}

			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("SelectPic", selectPicMap);
	    	// Uses task 1002000 like the camera branch, but PictureBatchUploadCallback also
	    	// receives the list from the remark screen.
	    	BeldeLinService.getData(new Task(1002000, dataMap), new PictureBatchUploadCallback(this,listData));
	    	Logger.info("BELDELIN", "REQUEST_CODE_PHOTO_ADDREMARK 返回的数据为："+JSON.toJSONString(listData));
		}else if (requestCode == 8) {//音频
			// A recorded audio arrives as a serialized Audio extra. Its MIME and duration come
			// from the recorder rather than from the file, and DelOnSucc is 1.
			Audio audio = (Audio)data.getSerializableExtra("Audio");
			if(audio == null){
				return;
			}
			Map<String, Object> dataMap = new HashMap<String, Object>();
			UCMedia ucMedia = new UCMedia();
			File file = new File(audio.getLocalFile());
			ucMedia.setCTime(System.currentTimeMillis()/1000);
			ucMedia.setDelOnSucc(1);
			ucMedia.setFID(Md5Utils.fileMd5(file));
			ucMedia.setFileSize(file.length());
			ucMedia.setLocalFile(audio.getLocalFile());
			ucMedia.setMIME(audio.getMIME());
			ucMedia.setMTime(System.currentTimeMillis()/1000);
			ucMedia.setMType(2);
			ucMedia.setDuration(audio.getDuration());
			ucMedia.setPutTime(System.currentTimeMillis()/1000);
			ucMedia.setTitle(FileUtils.getFileName(audio.getLocalFile()));
			
			audioFid = ucMedia.getFID();
			
			audioUploadingText.setText(ucMedia.getTitle());
			audioNameText.setText(ucMedia.getTitle());
			
			Logger.info("BELDELIN", "UpLoadFileActivity=====>ucMedia===audio==="+JSON.toJSONString(ucMedia));
			dataMap.put("Media", JSON.toJSONString(ucMedia));
			// Here the request is queued before the panel switches to uploading, the reverse of
			// the picked-audio branch, and the reply goes to AudioUploadCallback2.
			BeldeLinService.getData(new Task(1002171, dataMap), new AudioUploadCallback2(this));
			setAudioVisibility2(0);
		}else if (requestCode == 9) {//视频
			// A recorded Video extra also supplies codec, code rate, FPS, width and height, which
			// the picked-video branch under code 6 does not set.
			Video video = (Video)data.getSerializableExtra("Video");
			if(video == null){
				return;
			}
			Map<String, Object> dataMap = new HashMap<String, Object>();
			UCMedia ucMedia = new UCMedia();
			File file = new File(video.getLocalFile());
			ucMedia.setCTime(System.currentTimeMillis()/1000);
			ucMedia.setDelOnSucc(1);
			ucMedia.setFID(Md5Utils.fileMd5(file));
			ucMedia.setFileSize((long)file.length());
			ucMedia.setLocalFile(video.getLocalFile());
			ucMedia.setMIME(FileUtils.getMimeType(file));
			ucMedia.setDuration(video.getDuration());
			ucMedia.setMTime(System.currentTimeMillis()/1000);
			ucMedia.setMType(3);
			ucMedia.setCodec(video.getCodec());
			ucMedia.setCodeRate(video.getCodeRate());
			ucMedia.setFPS(video.getFPS());
			ucMedia.setWidth(video.getWidth());
			ucMedia.setHeight(video.getHeight());
			ucMedia.setPutTime(System.currentTimeMillis()/1000);
			ucMedia.setTitle(FileUtils.getFileName(video.getLocalFile()));
			Logger.info("BELDELIN", "UpLoadFileActivity=====>ucMedia===video==="+JSON.toJSONString(ucMedia));
			
			videoFid = ucMedia.getFID();
			Logger.info("BELDELIN", "录制视频的fid为"+videoFid);
			videoUploadingText.setText(ucMedia.getTitle());
			videoNameText.setText(ucMedia.getTitle());
			
			dataMap.put("Media", JSON.toJSONString(ucMedia));
			BeldeLinService.getData(new Task(1002171, dataMap), new VideoUploadCallback2(this));
			setVideoVisibility(0);
		}
		// Reached only with a non-null intent and no early return from a branch, such as a
		// rejected extension or size.
		super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Each launcher's request code selects its branch in onActivityResult. Cancel and retry links
	 * pass type 1 picture, 2 audio, 3 video or 4 document to deleteMedia and reUpload.
	 */
	@Override
	public void onClick(View v) {	
		switch (v.getId()) {
		case R.id.linel_PicSelect:
			Intent photoIntent = new Intent();
			photoIntent.setClass(UploadFileActivity.this, ChooseImageActivity.class);
			startActivityForResult(photoIntent, 4);
			break;
		case R.id.linel_PicTakePhoto:
			// A new path per shot, built from the current time in milliseconds, is kept in picPath
			// because the camera writes to EXTRA_OUTPUT and code 1 reads the path back from the
			// field.
			picPath = StoragePaths.TEMP_DIR + "/IMG_" + System.currentTimeMillis() + ".jpg";
			Logger.info("BELDELIN", "创建目录返回值为"+FileUtils.getParentPath(picPath));
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// 指定调用相机拍照后照片的储存路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picPath)));
			startActivityForResult(intent, 1);
			break;
		case R.id.txtv_UploadPictureCancel://删除照片
			deleteMedia(picFid,1);
			break;		
		case R.id.txtv_ReUploadPicture:
			reUpload(1);
			break;
			
		case R.id.linel_AudioSelect:
			Intent intent2 = new Intent();
			if (Build.VERSION.SDK_INT < 19) {
				intent2.setAction(Intent.ACTION_GET_CONTENT);
			} else {
				intent2.setAction(Intent.ACTION_OPEN_DOCUMENT);
			}
			intent2.setType("audio/*"); 
			intent2.addCategory(Intent.CATEGORY_OPENABLE);
			// When no app can handle the intent, startActivityForResult throws
			// ActivityNotFoundException, which is shown as a toast instead of crashing the
			// activity.
			try {
				startActivityForResult(Intent.createChooser(intent2, "请选择一个要上传的文件"), 5);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
			}
			
			
			break;
		case R.id.linel_AudioRecord://录音
			Intent audioIntent = new Intent();
			audioIntent.setClass(UploadFileActivity.this,AudioRecordActivity.class);
			// FromWhere 1 is passed to the recorder, whose result returns as code 8 with an Audio
			// extra.
			audioIntent.putExtra("FromWhere", 1);
			startActivityForResult(audioIntent, 8);			
			break;
		case R.id.txtv_UploadAudioCancel:
			deleteMedia(audioFid,2);
			break;
		case R.id.txtv_ReUploadAudio:
			reUpload(2);
			break;
		case R.id.linel_VideoSelect:
			Intent intent3 = new Intent();
			if (Build.VERSION.SDK_INT < 19) {
				intent3.setAction(Intent.ACTION_GET_CONTENT);
			} else {
				intent3.setAction(Intent.ACTION_OPEN_DOCUMENT);
			}
			intent3.setType("video/*");
			intent3.addCategory(Intent.CATEGORY_OPENABLE);
			try {
				startActivityForResult(Intent.createChooser(intent3, "请选择一个要上传的文件"), 6);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.linel_VideoRecord://录制视频
			Intent videoIntent = new Intent();
			// The recorder's result returns as code 9 with a Video extra.
			videoIntent.setClass(UploadFileActivity.this,MiniVideoRecorderTESTActivity.class);
			startActivityForResult(videoIntent, 9);			
			break;
		case R.id.txtv_UploadVideoCancel:
			deleteMedia(videoFid,3);
			break;
		case R.id.txtv_ReUploadVideo:
			reUpload(3);
			break;
			
		case R.id.linel_DocSelect://选择文件
			// Documents use GET_CONTENT on every API level with no MIME restriction; the suffix
			// check under code 7 does the filtering.
			Intent intent5 = new Intent("android.intent.action.GET_CONTENT");
			intent5.setType("*/*");// 无类型限制
			intent5.addCategory(Intent.CATEGORY_OPENABLE);
			try {
				startActivityForResult(Intent.createChooser(intent5, "请选择一个要上传的文件"), 7);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.txtv_UploadDocCancel:
			deleteMedia(docFid,4);
			break;
		case R.id.txtv_ReUploadDoc:
			reUpload(4);
			break;
		// The title bar's left image, wired in init, finishes this activity through ActivityStack.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}
	
	/**
	 * setContentView must come before init, which finds every view in this layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploadfile);
		init();
	
	}
	
	@Override
	protected void onDestroy() {	
		super.onDestroy();
		// A notification is posted only when pendingFid is non-empty and equals one of the four
		// type fids ignoring case. For example, pendingFid "AB12" with videoFid "ab12" posts it.
		// The receiver is then unregistered and the activity removed from ActivityStack.
		boolean bPendingTask = false;
		if(!StringUtils.isEmpty(pendingFid) && (( picFid!= null && pendingFid.toLowerCase().equals(picFid.toLowerCase()))||(audioFid != null && pendingFid.toLowerCase().equals(audioFid.toLowerCase()))||(videoFid != null && pendingFid.toLowerCase().equals(videoFid.toLowerCase()))||(docFid != null && pendingFid.toLowerCase().equals(docFid.toLowerCase()))))
		{
			bPendingTask = true;
		}
		if(bPendingTask)
		{
			showUploadNotification();
		}
		unregisterUploadReceiver();
		ActivityStack.getInstance().removeActivity(this);
	}
}
