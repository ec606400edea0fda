/*
 * Edits the contact part of a résumé: residence, email, mobile and QQ, with residence picked on a
 * separate screen. With a "ContactMode" extra it works as a standalone editor with back and save
 * buttons. Without one it is a step in a multi-screen résumé wizard with a progress bar and
 * previous/next links. Either way it requests the user's current info on start. Exit, previous,
 * next and save each copy the form into userInfo and submit it as a filtered JSON "UserCard"; the
 * back arrow and the system back key do not.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ProgressStepIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactModeActivity extends BaseActivity implements View.OnClickListener {

	private CommonTitleBar titleBar;
	private ProgressStepIndicator resumeProgress;
	private View progressLayout;
	private View navLayout;
	private CommonResumeEditText mobileEdit;
	private CommonResumeEditText emailEdit;
	private CommonResumeEditText qqEdit;
	private View locationLayout;
	TextView locationText;
	private TextView previousPageText;
	private TextView nextPageText;
	
	/**
	 * Model written by buildUserCardJson; edit mode takes it from the extra, otherwise it is a new
	 * empty instance.
	 */
	UserInfo userInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactmode);
		init();
	}

	@Override
	public void init() {
		super.init();
		
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("创建个人简历");
		
		resumeProgress = new ProgressStepIndicator(this);
		progressLayout = findViewById(R.id.inclu_ResumeProgress);
		navLayout = findViewById(R.id.inclu_PreviousNext);
		
		mobileEdit = (CommonResumeEditText) findViewById(R.id.edit_MobilePhone);
		mobileEdit.setMaxTextCount(11);
		mobileEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		
		emailEdit = (CommonResumeEditText) findViewById(R.id.edit_EmailNum);
		emailEdit.setMaxTextCount(50);
		emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		qqEdit = (CommonResumeEditText) findViewById(R.id.edit_QQNum);
		qqEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		qqEdit.setMaxTextCount(20);//QQ最大长度设置20位
		
		locationLayout = findViewById(R.id.linel_Location);
		locationLayout.setOnClickListener(this);
		
		locationText = (TextView) findViewById(R.id.txtv_Location);
		previousPageText = (TextView) findViewById(R.id.txtv_PreviousPage);
		previousPageText.setOnClickListener(this);
		nextPageText = (TextView) findViewById(R.id.txtv_NextPage);
		nextPageText.setOnClickListener(this);
		
		// Edit mode depends only on whether a "ContactMode" extra is present; its value is cast to
		// UserInfo.
		if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("ContactMode") != null) {
			progressLayout.setVisibility(View.GONE);
			navLayout.setVisibility(View.GONE);
			
			titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
			titleBar.setLeftImageClickListener(this);
			titleBar.setRightButtonText("保存");
			titleBar.setRightButtonClickListener(this);

			userInfo = (UserInfo) this.getIntent().getExtras().get("ContactMode");
			loadUserInfo();
		} else {
			// Wizard mode: the indicator marks the personal step as done, this contact step as
			// current and the remaining three as not reached.
			resumeProgress.setPersonalBackground(R.drawable.common_resume_procedure_down_bg);
			resumeProgress.setContactBackground(R.drawable.common_resume_procedure_on_bg);
			resumeProgress.setIntentBackground(R.drawable.common_resume_procedure_off_bg);
			resumeProgress.setEducationBackground(R.drawable.common_resume_procedure_off_bg);
			resumeProgress.setWorkBackground(R.drawable.common_resume_procedure_off_bg);
			progressLayout.setVisibility(View.VISIBLE);
			navLayout.setVisibility(View.VISIBLE);

			titleBar.setLeftButtonText(R.string.common_exit);
			titleBar.setLeftButtonClickListener(this);
			
			userInfo = new UserInfo();
			loadUserInfo();
		}
	}
	
	/**
	 * Sends a request with an empty parameter map in both modes and hands UserInfoLoadCallback2
	 * this activity for the reply.
	 */
	private void loadUserInfo() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		Task task2 = new Task(1002102, parameters);
		BeldeLinService.getData(task2, new UserInfoLoadCallback2(this));
	}
	
	/**
	 * Copies each field into the form, writing an empty string when StringUtils.isEmpty reports
	 * the value empty, so no earlier text stays behind.
	 */
	final void fillForm(UserInfo userInfo) {
		if (!StringUtils.isEmpty(userInfo.getResidence())) {
			locationText.setText(userInfo.getResidence());
		} else {
			locationText.setText("");//无此字段
		}
		
		if (!StringUtils.isEmpty(userInfo.getEmail())) {
			emailEdit.setText(userInfo.getEmail());
		} else {
			emailEdit.setText("");
		}
		
		if (!StringUtils.isEmpty(userInfo.getMobile())) {
			mobileEdit.setText(userInfo.getMobile());
		} else {
			mobileEdit.setText("");
		}
		
		if (!StringUtils.isEmpty(userInfo.getQQ())) {
			qqEdit.setText(userInfo.getQQ());
		} else {
			qqEdit.setText("");
		}
	}
	
	private void submitUserInfo() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("UserCard", buildUserCardJson());
		Task task = new Task(1002103, map);
		BeldeLinService.getData(task, new ContactSaveCallback(this));
	}
	
	/**
	 * The location text fills both address and residence, so a picked place is saved under both
	 * fields. ContactFieldFilter is added as a fastjson property filter, so only properties it
	 * accepts are written to the returned JSON string.
	 */
	private String buildUserCardJson() {
		userInfo.setAddress(locationText.getText().toString());
		userInfo.setResidence(locationText.getText().toString());
		userInfo.setEmail(emailEdit.getText().toString());
		userInfo.setMobile(mobileEdit.getText().toString());
		userInfo.setQQ(qqEdit.getText().toString());

		//通过属性过滤来忽略某些字段或者是类
		ContactFieldFilter cff = new ContactFieldFilter(this);
		SerializeWriter writer = new SerializeWriter();
		JSONSerializer serializer = new JSONSerializer(writer);
		serializer.getPropertyFilters().add(cff);
		serializer.write(userInfo);
		
		return writer.toString();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
			case R.id.btn_LeftInfo:
				// Exit saves the form and then closes the whole résumé flow, including this
				// screen.
				submitUserInfo();
				closeResumeActivities();
				break;
			case R.id.txtv_PreviousPage:
				submitUserInfo();
				ActivityStack.getInstance().finishActivity(this);
				break;
			case R.id.txtv_NextPage: {
				submitUserInfo();
				Intent intent = new Intent();
				intent.setClass(this, ApplyJobIntentActivity.class);
				this.startActivity(intent);
				break;
			}
			case R.id.linel_Location: {
				Intent intent = new Intent();
				intent.setClass(this, SelectLoaction.class);
				// Request code 10 is the one onActivityResult matches.
				startActivityForResult(intent, 10);
				break;
			}
			case R.id.btn_RightInfo:
				submitUserInfo();
				ActivityStack.getInstance().finishActivity(this);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Only a reply to request 10 with result code 6666 is used. The picked levels arrive
			// as a JSON array of Constant, and their values are joined with no separator: values
			// "广东" and "深圳" give "广东深圳".
			if (requestCode == 10 && resultCode == 6666) {
				String resultCodes = data.getStringExtra("location_result");
				List<Constant> list = JSON.parseArray(resultCodes, Constant.class);
				if (list != null) {
					String location = "";
					for (int i = 0; i < list.size(); i++) {
						location += list.get(i).getValue();
					}
					// Only address is set here; residence takes the same text when
					// buildUserCardJson runs.
					userInfo.setAddress(location);
					locationText.setText(location);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}

	@Override
	public void onBackPressed() {
		closeResumeActivities();
	}
	
	private void closeResumeActivities() {
		// finishActivityByClass is called for each of the five step screens, this one included.
		ActivityStack.getInstance().finishActivityByClass(PersonalInfoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ContactModeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ApplyJobIntentActivity.class);
		ActivityStack.getInstance().finishActivityByClass(EducationBackgroundActivity.class);
		ActivityStack.getInstance().finishActivityByClass(WorkExperienceActivity.class);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
