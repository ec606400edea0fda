package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.MediaResume;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.ResumeHome;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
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
 * PortraitDownloadCallback. A tap on the attachment opens downloadPopup, whose 下载 fetches the file
 * into downloadPath (ResumeFileDownloadCallback) and whose 查看 opens it; a tap on the portrait
 * opens headPicPopup (camera or gallery, crop, save through HeadPictureSaveCallback), as on
 * PersonalActivity.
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
	private TextView attachmentText;
	Uri pendingPhotoUri;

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
		attachmentText = (TextView) findViewById(R.id.tv_resume_attachmentFile);
		for (int id : new int[] {R.id.iv_resume_headPicture, R.id.tv_resume_attachmentFile,
				R.id.tv_resume_basicInfo, R.id.tv_resume_contact, R.id.tv_resume_jobIntent,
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

	/**
	 * Shows the owner, the completeness, the attachment (name and size) and the portrait of the
	 * loaded resume home.
	 */
	void bindResume(ResumeHome home) {
		nameText.setText(!StringUtils.isEmpty(home.getFullName()) ? home.getFullName() : home.getNickName());
		fillRatioText.setText("简历完整度：" + home.getFillRatio() + "%");
		attachmentText.setVisibility(StringUtils.isEmpty(home.getCVFid()) ? View.GONE : View.VISIBLE);
		attachmentText.setText(home.getCVTitle() + "  " + Formatter.formatFileSize(this, home.getCVFileSize()));
		if (!StringUtils.isEmpty(home.getPortraitFID())) {
			BeldeLinService.getFilePath(home.getPortraitFID(), 1, new PortraitDownloadCallback(this, home));
		}
	}

	/**
	 * Results of the recorders and the file picker (request 0 attachment, 1 video, 2 audio, as in
	 * RecommandSelfIntroduce): each becomes the resume's media item (task 1002119, MediaType 4, 3
	 * and 2). The camera's photo (request 4) goes to the cropper, whose result (request 3) becomes
	 * the portrait.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4 && resultCode != 0) {
			startActivityForResult(cropIntent(new Intent("com.android.camera.action.CROP").setDataAndType(pendingPhotoUri, "image/*")), 3);
			return;
		}
		if (data == null) {
			return;
		}
		if (requestCode == 3 && resultCode != 0) {
			savePortrait();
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

	/** The cropper's 1:1 960x960 JPEG goes to pendingPhotoUri, as PersonalActivity asks for it. */
	private Intent cropIntent(Intent it) {
		return it.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 960)
				.putExtra("outputY", 960).putExtra("scale", true).putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri)
				.putExtra("return-data", false).putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
				.putExtra("noFaceDetection", true);
	}

	/** The cropped picture becomes the portrait (task 1002138), as on PersonalActivity. */
	private void savePortrait() {
		Picture pictureInfo = PersonalActivity.cropToPortrait(this, pendingPhotoUri, headPicture);
		if (pictureInfo != null) {
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("Picture", JSON.toJSONString(pictureInfo));
			BeldeLinService.getData(new Task(1002138, param), new HeadPictureSaveCallback(this, pictureInfo.getPCPicFID()));
		}
	}

	/** Built once, as PersonalActivity's; a touch outside its panel closes it (OutsideTouchListener). */
	private void showHeadPicPopup(View v) {
		if (headPicPopup == null) {
			View view = getLayoutInflater().inflate(R.layout.common_headpicture_popupwindow, null);
			view.setOnTouchListener(new OutsideTouchListener(this, view.findViewById(R.id.linel_Common_HeadPic_Popupwindow)));
			for (int id : new int[] {R.id.txtv_SelectFromTakePhoto, R.id.txtv_SelectFromPhotoAlbum, R.id.txtv_HeadPicCancel}) {
				view.findViewById(id).setOnClickListener(this);
			}
			headPicPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			headPicPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		headPicPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows the attachment's name and 下载, or 查看 when a copy is already at downloadPath (under
	 * TEMP_DIR by the attachment's file id and name, so a new file under an old name is fetched anew).
	 */
	private void showDownloadPopup(View v) {
		if (downloadPopup == null) {
			View view = getLayoutInflater().inflate(R.layout.common_download_popupwindow, null);
			view.setOnTouchListener(new OutsideTouchDismissListener2(this, view.findViewById(R.id.linel_DownloadFile_Popupwindow)));
			downloadActionText = (TextView) view.findViewById(R.id.txtv_DownloadFile);
			downloadActionText.setOnClickListener(this);
			view.findViewById(R.id.txtv_download_cancel).setOnClickListener(this);
			view.findViewById(R.id.txtv_DeleteFile).setVisibility(View.GONE);
			downloadPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			downloadPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		downloadPath = StoragePaths.TEMP_DIR + "/" + resumeHome.getCVFid() + "/" + FileUtils.getFileName(resumeHome.getCVTitle());
		((TextView) downloadPopup.getContentView().findViewById(R.id.txtv_download_filename)).setText(resumeHome.getCVTitle());
		boolean done = FileUtils.isFile(downloadPath);
		downloadActionText.setText(done ? "查看" : "下载");
		downloadActionText.setTextColor(getResources().getColor(done ? R.color.common_blue_Text : R.color.common_green_Text));
		downloadActionText.setCompoundDrawablesWithIntrinsicBounds(0,
				done ? R.drawable.common_resume_file_download_done : R.drawable.common_resume_file_download, 0, 0);
		downloadPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/** Opens a downloaded attachment with an app that shows its type. */
	void openFile(String path) {
		File file = new File(path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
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
		case R.id.iv_resume_headPicture:
			showHeadPicPopup(v);
			return;
		// The camera writes to a timestamped file under CAMERA_DIR; the album's picker crops into
		// TEMP_PHOTO itself, so its result is the crop's (request 3).
		case R.id.txtv_SelectFromTakePhoto:
			pendingPhotoUri = Uri.fromFile(new File(StoragePaths.CAMERA_DIR + "/IMG_" + System.currentTimeMillis() + ".jpg"));
			FileUtils.prepareParentDirectory(pendingPhotoUri.getPath());
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri), 4);
			headPicPopup.dismiss();
			return;
		case R.id.txtv_SelectFromPhotoAlbum:
			pendingPhotoUri = Uri.fromFile(new File(StoragePaths.TEMP_PHOTO));
			FileUtils.prepareParentDirectory(StoragePaths.TEMP_PHOTO);
			startActivityForResult(cropIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")), 3);
			headPicPopup.dismiss();
			return;
		case R.id.txtv_HeadPicCancel:
			headPicPopup.dismiss();
			return;
		case R.id.tv_resume_attachmentFile:
			showDownloadPopup(v);
			return;
		// 查看 opens the copy at downloadPath; 下载 fetches the file with the animation running.
		case R.id.txtv_DownloadFile:
			if (FileUtils.isFile(downloadPath)) {
				openFile(downloadPath);
				return;
			}
			downloadActionText.setCompoundDrawablesWithIntrinsicBounds(0, R.anim.common_file_downloading, 0, 0);
			downloadAnimation = (AnimationDrawable) downloadActionText.getCompoundDrawables()[1];
			downloadAnimation.start();
			BeldeLinService.getFilePath(resumeHome.getCVFid(), 0, new ResumeFileDownloadCallback(this));
			return;
		case R.id.txtv_download_cancel:
			downloadPopup.dismiss();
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
