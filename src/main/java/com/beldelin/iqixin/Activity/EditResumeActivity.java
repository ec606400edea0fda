package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.MediaResume;
import com.beldelin.iqixin.bean.ResumeHome;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.video.VideoRecordTESTActivity;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.HashMap;

/**
 * The resume hub: the resume's owner, how complete it is, and the way into each part's editor.
 * Its home (task 1002101) comes back through ResumeHomeLoadCallback; the portrait through
 * PortraitDownloadCallback. The attachment download and the portrait/download popups of the
 * helpers (ResumeFileDownloadCallback, OutsideTouchListener, OutsideTouchDismissListener2) use the
 * fields below.
 */
public class EditResumeActivity extends BaseActivity implements View.OnClickListener {

	ResumeHome resumeHome;
	ImageView headPicture;
	TextView downloadActionText;
	AnimationDrawable downloadAnimation;
	String downloadPath;
	PopupWindow headPicPopup;
	PopupWindow downloadPopup;
	private TextView nameText;
	private TextView fillRatioText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_resume);
		init();
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		CommonTitleBar titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("简历管理");
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		headPicture = (ImageView) findViewById(R.id.iv_resume_headPicture);
		nameText = (TextView) findViewById(R.id.tv_resume_name);
		fillRatioText = (TextView) findViewById(R.id.tv_resume_fillRatio);
		for (int id : new int[] {R.id.tv_resume_basicInfo, R.id.tv_resume_contact, R.id.tv_resume_jobIntent,
				R.id.tv_resume_education, R.id.tv_resume_work, R.id.tv_resume_project, R.id.tv_resume_audio,
				R.id.tv_resume_audioPlay, R.id.tv_resume_video, R.id.tv_resume_attachment}) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.tv_resume_attachment).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				deleteAttachment();
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The parts are edited on other screens, so the home is asked for again on each return.
		BeldeLinService.getData(new Task(1002101, new HashMap<String, Object>()), new ResumeHomeLoadCallback(this));
	}

	/** Shows the owner, the completeness and the portrait of the loaded resume home. */
	void bindResume(ResumeHome home) {
		nameText.setText(!StringUtils.isEmpty(home.getFullName()) ? home.getFullName() : home.getNickName());
		fillRatioText.setText("简历完整度：" + home.getFillRatio() + "%");
		if (!StringUtils.isEmpty(home.getPortraitFID())) {
			BeldeLinService.getFilePath(home.getPortraitFID(), 1, new PortraitDownloadCallback(this, home));
		}
	}

	/**
	 * Results of the recorders and the file picker (request 0 attachment, 1 video, 2 audio, as in
	 * RecommandSelfIntroduce): each becomes the resume's media item (task 1002119, MediaType 4, 3
	 * and 2).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		MediaResume media = new MediaResume();
		media.setCTime(System.currentTimeMillis() / 1000);
		media.setMTime(media.getCTime());
		BeldeLinService.GetDataCallback callback;
		if (requestCode == 2 && resultCode == 1011) {
			Audio audio = (Audio) data.getSerializableExtra("Audio");
			media.setMediaType(2);
			media.setFID(audio.getFID());
			media.setLocalFile(audio.getLocalFile());
			media.setMIME(audio.getMIME());
			media.setDuration(audio.getDuration());
			callback = new ResumeAudioUploadCallback(this, audio);
		} else if (requestCode == 1 && resultCode == 45) {
			Video video = (Video) data.getSerializableExtra("Video");
			media.setMediaType(3);
			media.setFID(video.getFID());
			media.setLocalFile(video.getLocalFile());
			media.setMIME(video.getMIME());
			media.setDuration(video.getDuration());
			callback = new ResumeVideoUploadCallback(this, video);
		} else if (requestCode == 0 && resultCode != 0 && data.getData() != null) {
			String path = FileUtils.getPathFromUri(this, data.getData());
			File file = new File(path);
			media.setMediaType(4);
			media.setFID(Md5Utils.fileMd5(file));
			media.setLocalFile(path);
			media.setMIME(FileUtils.getMimeType(file));
			media.setTitle(file.getName());
			media.setFileSize(file.length());
			callback = new ResumeAttachmentUploadCallback(this, file, file.getName());
		} else {
			return;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("MediaResume", JSON.toJSONString(media));
		BeldeLinService.getData(new Task(1002119, param), callback);
	}

	void deleteAttachment() {
		if (resumeHome == null || StringUtils.isEmpty(resumeHome.getCVFid())) {
			return;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("MediaType", 4);
		param.put("Fid", resumeHome.getCVFid());
		BeldeLinService.getData(new Task(1002120, param), new ResumeAttachmentDeleteCallback(this));
	}

	/** Opens a downloaded attachment with an app that shows its type. */
	void openFile(String path) {
		File file = new File(path);
		String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
		String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), mime != null ? mime : "*/*");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Class<?> editor = null;
		// The card and intent editors open in edit mode only with their extra; each loads the
		// stored part itself.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			return;
		case R.id.tv_resume_basicInfo:
			editor = PersonalInfoActivity.class;
			intent.putExtra("UserCard", new UserInfo());
			break;
		case R.id.tv_resume_contact:
			editor = ContactModeActivity.class;
			intent.putExtra("ContactMode", new UserInfo());
			break;
		case R.id.tv_resume_jobIntent:
			editor = ApplyJobIntentActivity.class;
			intent.putExtra("JobIntent", new JobIntent());
			break;
		case R.id.tv_resume_education:
			editor = EducationBackgroundListActivity.class;
			break;
		case R.id.tv_resume_work:
			editor = WorkExperienceListActivity.class;
			break;
		case R.id.tv_resume_project:
			editor = ProjectExperienceListActivity.class;
			break;
		case R.id.tv_resume_audio:
			startActivityForResult(new Intent(this, AudioRecordActivity.class).putExtra("FromWhere", 0), 2);
			return;
		case R.id.tv_resume_audioPlay:
			if (resumeHome != null && !StringUtils.isEmpty(resumeHome.getAudioFid())) {
				Audio audio = new Audio();
				audio.setFID(resumeHome.getAudioFid());
				audio.setMIME(resumeHome.getAMime());
				audio.setDuration(resumeHome.getADuration());
				editor = AudioPlayerActivity.class;
				intent.putExtra("Audio", audio);
			}
			break;
		case R.id.tv_resume_video:
			if (resumeHome != null && !StringUtils.isEmpty(resumeHome.getVideoFid())) {
				intent.putExtra("tagFid", resumeHome.getVideoFid());
			}
			startActivityForResult(intent.setClass(this, VideoRecordTESTActivity.class), 1);
			return;
		case R.id.tv_resume_attachment:
			Intent target = new Intent(Intent.ACTION_GET_CONTENT);
			target.setType("*/*");
			target.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(Intent.createChooser(target, "Select a File to Upload"), 0);
			return;
		}
		if (editor != null) {
			startActivity(intent.setClass(this, editor));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
