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
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.ResumeHome;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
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
				R.id.tv_resume_education, R.id.tv_resume_work, R.id.tv_resume_project}) {
			findViewById(id).setOnClickListener(this);
		}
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
