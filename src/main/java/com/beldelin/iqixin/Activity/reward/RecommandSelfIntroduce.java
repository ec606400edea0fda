/*
 * Self-recommendation form for a job. A description is required; audio, video and a file
 * attachment are optional. The audio and video recorders and the system file chooser are started
 * for a result, and onActivityResult stores what they return in the fields below. On submit, the
 * job from the jobinformation extra and the id of any existing recommendation from the myinfo
 * extra are merged with the form into one map. The map is serialized with ModuleJsonUtils.mapToStr
 * and passed to RewardModule.recommendSelf, with responses going to RecommendSelfCallBack. When
 * myinfo is present, loadSavedInfo pre-fills the form from it.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.AudioRecordActivity;
import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Module.ModuleJsonUtils;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.VideoRecordTESTActivity;
import com.beldelin.iqixin.widget.ActionPopup;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RecommandSelfIntroduce extends BaseActivity implements View.OnClickListener{	
	/**
	 * video and audio are set only by onActivityResult and are added to the request only when not
	 * null.
	 */
	private Video video;
	private Audio audio;
	ActionPopup popupWindow;
	private RewardModule rewardModule;
	private RewardModuleCallBack rewardCallBack;
	private TextView attachNameView;
	private EditText descEdit;
	
	/**
	 * These four attachment values come either from saved info or from a newly picked file. A
	 * non-empty attachFid is the condition for sending any of them.
	 */
	private String attachMime;
	private String attachFid;
	private String attachTitle;
	private String attachSize;
	
	/**
	 * This must run after descEdit and attachNameView are looked up, which is why init calls it
	 * last. For saved audio or video it only clears the button text and shows the icon. The audio
	 * and video fields stay null.
	 */
	private void loadSavedInfo(){
		MyRewardInfo info = (MyRewardInfo) getIntent().getSerializableExtra("myinfo");
		if(info != null){
			descEdit.setText(info.getRecmdDesc());
			if(info.getAudioFID() != null){
				((TextView)findViewById(R.id.audio_btn_text)).setText(null);
				findViewById(R.id.audio_btn_img).setVisibility(View.VISIBLE);
			}
			if(info.getVideoFID() != null){
				((TextView)findViewById(R.id.video_btn_text)).setText(null);
				findViewById(R.id.video_btn_img).setVisibility(View.VISIBLE);
			}
			if(!StringUtils.isEmpty(info.getAttachFID())){
				attachNameView.setText(info.getAttTitle());
				attachFid = info.getAttachFID();
				attachTitle = info.getAttTitle();
				attachMime = info.getAttmime();
				// Stored as a string, the same form the picked-file branch gives with
				// file.length() + "".
				attachSize = String.valueOf(info.getAttSize());
			}
			
		}
	}
	
	@Override
	public void init() {
		super.init();
		popupWindow = new ActionPopup(this);
		rewardModule = new RewardModule(this);
		rewardCallBack = new RecommendSelfCallBack(this);
		rewardModule.setCallBack(rewardCallBack);
		CommonTitleBar titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.recommend_self_introduce);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightButtonClickListener(this);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		titleBar.setLoadingVisibility(View.INVISIBLE);
		attachNameView = (TextView) findViewById(R.id.archive_btn);
		attachNameView.setOnClickListener(this);
		findViewById(R.id.video_btn).setOnClickListener(this);
		findViewById(R.id.audio_btn).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		descEdit = (EditText) findViewById(R.id.desc);
		loadSavedInfo();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.warn("devuser", "self introduction on result request_code:" + requestCode + ", result_code:" + resultCode);
		// 0 is Activity.RESULT_CANCELED, so a cancelled pick or recording changes nothing and
		// super is not called.
		if(resultCode != 0){
			// request codes: 0 attachment, 1 video, 2 audio
			switch(requestCode){
			case 0:
				if(data != null){
					Uri uri = data.getData();
					if(uri != null){
						Log.d("fileselect", uri.toString());
						String path = FileUtils.getPathFromUri(this, uri);
						Log.d("fileselect", path);
						// The shown name is the text after the last slash: "/sdcard/doc/a.pdf"
						// gives "a.pdf"; with no slash, index -1 keeps the whole path.
						int index = path.lastIndexOf("/");
						attachNameView.setText("已选择:" + path.substring(index + 1, path.length()));
						File file = new File(path);
						// The attachment id is computed by Md5Utils.fileMd5 over the chosen file,
						// and size, MIME type and title are read from the same File.
						attachFid = Md5Utils.fileMd5(file);
						attachSize = file.length() + "";
						attachMime = FileUtils.getMimeType(file);
						attachTitle = file.getName();
						Logger.warn("devuser", " mime : " + attachMime);
					}
				}
				break;
			case 1:
				// Only result code 45 from the video screen is taken. The shown length is duration
				// / 1000 in integer math, so 12500 displays as 12".
				if(resultCode == 45){
					video = (Video) data.getSerializableExtra("Video");
					Logger.warn("devuser", "" + video.getDuration());
					((TextView)findViewById(R.id.video_btn_text)).setText(video.getDuration()/1000 + "\"");
					findViewById(R.id.video_btn_img).setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				// Only result code 1011 from the audio screen is taken; the length label is worked
				// out as for video.
				if(resultCode == 1011){
					audio = (Audio) data.getSerializableExtra("Audio");
					((TextView)findViewById(R.id.audio_btn_text)).setText(audio.getDuration()/1000 + "\"");
					findViewById(R.id.audio_btn_img).setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.submit:
			// An empty description stops the submit before any map is built.
			if(StringUtils.isEmpty(descEdit.getText().toString())){
				Toast.makeText(this, "自荐说明 是必填项!", Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String,Object> params = new HashMap<String,Object>();
			try {
				JobPosition info = (JobPosition) getIntent().getSerializableExtra("jobinformation");
				MyRewardInfo myinfo = (MyRewardInfo) getIntent().getSerializableExtra("myinfo");
				// An existing recommendation keeps its id, so the request updates it; a new one is
				// sent with RecmdId 0.
				if(myinfo != null){
					params.put("RecmdId", myinfo.getRecmdid());
				}else{
					params.put("RecmdId", 0);
				}
				// Any exception while building the map, including a missing jobinformation extra,
				// goes to the catch below, so nothing is sent and no popup appears.
				params.put("CorpID", info.getCorpID());
				params.put("DutyID", info.getDutyID());
				params.put("DutyTitle", info.getDutyTitle());
						
				params.put("JobLoc", info.getJobLoc());
				params.put("provID",info.getProvID());
				params.put("cityID", info.getCityID());
				params.put("countyID", info.getCountyID());
				params.put("headCount", info.getHeadCount());
				params.put("JobType", info.getJobType());
				params.put("DipLoma", info.getDipLoma());
				params.put("MaxSalary",info.getMaxSalary());
				params.put("MinSalary", info.getMinSalary());
				params.put("JobYear", info.getJobYear());
				params.put("RewardFee", info.getRewardFee());
				params.put("RewardBgn", info.getRewardBgn());
				params.put("RewardEnd", info.getRewardEnd());
				params.put("RecmdDesc", descEdit.getText().toString());
				if(audio != null){
					// Audio and video are each sent twice: once as a whole JSON object and once as
					// separate FID, duration and MIME fields.
					params.put("Audio", JSON.toJSONString(audio));
					params.put("AudioFID", audio.getFID());
					params.put("ADuration", audio.getDuration());
					params.put("AMIME", audio.getMIME());
				}
				if(video != null){
					params.put("Video", JSON.toJSONString(video));
					params.put("VideoFID", video.getFID());
					params.put("VDuration", video.getDuration());
					params.put("VMIME", video.getMIME());
				}
				if(!StringUtils.isEmpty(attachFid)){
					params.put("AttachFid", attachFid);
					params.put("AttachSize", attachSize);
					params.put("ATTMIME", attachMime);
					params.put("AttTitle", attachTitle);
				}
				// The return value of recommendSelf is only logged; it is not checked.
				Log.d("devuser", "recommendSelf 调用返回:" +rewardModule.recommendSelf(ModuleJsonUtils.mapToStr(params)));
				if(popupWindow != null){
					// The popup is shown as soon as the request is made, centred over the
					// attachment view.
					popupWindow.showAtLocation(attachNameView,Gravity.CENTER , 0, 0);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.audio_btn:
			startActivityForResult(new Intent(this, AudioRecordActivity.class), 2);
			break;
		case R.id.video_btn:
			Intent intent = new Intent(this,VideoRecordTESTActivity.class);
			MyRewardInfo myinfo = (MyRewardInfo) getIntent().getSerializableExtra("myinfo");
			// The recorder gets a local path prefixed with "path:" when a video was recorded in
			// this session, else the saved video FID, else no tagFid at all.
			if(video != null){
				intent.putExtra("tagFid", "path:" + video.getLocalFile());
				Logger.warn("devuser", "self : videoPath : path:" + video.getLocalFile());
			}else if(myinfo != null){
				intent.putExtra("tagFid", myinfo.getVideoFID());
				Logger.warn("devuser", "跳转 record fid:" + myinfo.getVideoFID());
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.archive_btn:
			Intent target = new Intent(Intent.ACTION_GET_CONTENT);
			// Any MIME type is accepted, and CATEGORY_OPENABLE limits the chooser to content that
			// can be opened as a stream.
			target.setType("*/*"); 
			target.addCategory(Intent.CATEGORY_OPENABLE);
			Intent archiveIntent = Intent.createChooser(target, "Select a File to Upload");
			startActivityForResult(archiveIntent, 0);
			break;
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the popup is showing, back only closes it and keeps the user on this screen.
		if(popupWindow != null && popupWindow.isPopupShowing()){
			popupWindow.dismiss();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_self_introduce);
		init();
	}

	
}
