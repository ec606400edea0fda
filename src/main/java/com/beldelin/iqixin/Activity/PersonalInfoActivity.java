/*
 * Edits the personal-information part of a resume and sends it to the service. init picks one of
 * two modes from the intent. Without a UserCard extra, the screen is the first creation step, with
 * the progress indicator, a Go link to ContactModeActivity and an exit button. With one, it uses
 * the passed UserInfo, hides the progress and shows back and save buttons. In both modes
 * loadUserInfo fetches the card and showUserInfo maps a UserInfo onto the form. Degree and
 * work-year choices return through onActivityResult, and saving copies the form into userInfo,
 * serializes it through a property filter and sends it as UserCard.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.ProgressStepIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener{

	private CommonTitleBar titleBar;
	private ProgressStepIndicator procedureBar;
	private CommonResumeEditText realNameEdit;
	private CommonResumeEditText nickNameEdit;
	private CommonResumeEditText professionEdit;
	private CommonResumeEditText personalDescEdit;
	TextView birthDayText;
	TextView locationText;
	private TextView workYearText;
	private TextView topDegreeText;
	private TextView goText;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private RadioButton sexSecretRadio;
	private RadioButton notMarriageRadio;
	private RadioButton haveMarriageRadio;
	private RadioButton divorcedRadio;
	private RadioButton marriageSecretRadio;
	private View topDegreeLayout;
	private View workYearLayout;
	private View birthdayLayout;
	private View progressLayout;
	
	LocationHelper helper;
	/**
	 * The card being edited. Form values are copied into it on save, while address, diploma and
	 * job year are set on it directly from picker results.
	 */
	UserInfo userInfo;
	
	
	/**
	 * Requests the card with task 1002102 and no parameters; PersonalInfoLoadCallback receives
	 * this activity.
	 */
	private void loadUserInfo(){
		Task task = new Task(1002102, null);
		BeldeLinService.getData(task, new PersonalInfoLoadCallback(this));
	}
	
	/**
	 * Codes: 2 selects male, 1 female, and anything else, including 0, the secret option.
	 * getGender maps back the same way and returns 0 for secret.
	 */
	private void setGenderRadio(int gender){
		if (gender == 2) {
			maleRadio.setChecked(true);
		} else if (gender == 1) {
			femaleRadio.setChecked(true);
		} else{
			sexSecretRadio.setChecked(true);
		}
	}
	
	/**
	 * Fills the form from user, clearing any text field whose value is empty. Degree and work year
	 * are turned into display text from their numeric codes through ConstantDataUtil. A birth date
	 * of 1990 is shown, while 0 or 19900101 leaves the field blank.
	 */
	void showUserInfo(UserInfo user){
		if(!StringUtils.isEmpty(user.getFullName())){
			realNameEdit.setText(user.getFullName());
		} else{
			realNameEdit.setText("");
		}
		
		if (!StringUtils.isEmpty(user.getNickName())) {
			nickNameEdit.setText(user.getNickName());
		} else{
			nickNameEdit.setText("");
		}
		
		if (!StringUtils.isEmpty(user.getCurJobTitle())) {
			professionEdit.setText(user.getCurJobTitle());
		} else {
			professionEdit.setText("");
		}
		
		topDegreeText.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.EDUCATION, user.getDiploma()));
		workYearText.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.WORK_YEAR, user.getJobYear()));
		
		// Only a four-digit year is shown as the birth date
		if(String.valueOf(user.getBirthDate()).length() == 4){
			birthDayText.setText(String.valueOf(user.getBirthDate()));
		} else{
			birthDayText.setText("");
		}
		
		setGenderRadio(user.getGender());
		setMarriageRadio(user.getMarriage());
		
		if (!StringUtils.isEmpty(user.getBriefIntro())) {
			personalDescEdit.setText(user.getBriefIntro());
		} else{
			personalDescEdit.setText("");
		}
	}
	
	private int getGender(){
		return maleRadio.isChecked() ? 2 : (femaleRadio.isChecked() ? 1 : 0);
	}
	
	/**
	 * Codes: 3 selects divorced, 2 married, 1 not married, and anything else secret. getMarriage
	 * reverses this and yields 0 for secret.
	 */
	private void setMarriageRadio(int marriage){
		if (marriage == 3) {
			divorcedRadio.setChecked(true);
		} else if (marriage == 2) {
			haveMarriageRadio.setChecked(true);
		} else if(marriage == 1){
			notMarriageRadio.setChecked(true);
		} else {
				marriageSecretRadio.setChecked(true);
		}
	}
	
	private int getMarriage(){
		return divorcedRadio.isChecked() ? 3 : (haveMarriageRadio.isChecked() ? 2 : (notMarriageRadio.isChecked() ? 1 : 0));
	}
	
	/**
	 * Copies the form into userInfo and sends it as JSON under UserCard with task 1002103;
	 * PersonalInfoSaveCallback gets the response.
	 */
	private void saveUserInfo(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserCard", buildUserInfoJson());
		Task task = new Task(1002103, params);
		BeldeLinService.getData(task, new PersonalInfoSaveCallback(this));
	}
	
	/**
	 * Opens the date picker at the stored year; a value of 1000 or less, such as 0, falls back to
	 * 1985. The birth date is parsed through Integer.parseInt, so it has to fit in an int.
	 */
	private void showBirthdayPicker(){
		int year = Integer.parseInt(String.valueOf(userInfo.getBirthDate()));
		if (year <= 1000) {
			year = 1985;
		}
		DatePickDialog dialog = new DatePickDialog(this, R.style.add_dialog, year, 1, 1, 1, null);
		dialog.setCallback(new BirthDatePickCallback(this, dialog));
		dialog.show();
	}
	
	/**
	 * Copies trimmed text, gender and marriage into userInfo, then returns its filtered JSON.
	 */
	private String buildUserInfoJson(){
		userInfo.setFullName(realNameEdit.getText().toString().trim());
		userInfo.setNickName(nickNameEdit.getText().toString().trim());
		userInfo.setGender(getGender());
		
		String currentBirthDay = birthDayText.getText().toString();
		// An empty birth field keeps the card's previous birth date. A later year is capped; for
		// example, 2099 is saved as the current year.
		if (!StringUtils.isEmpty(currentBirthDay)) {
			if (Long.parseLong(currentBirthDay) > DateUtils.getCurrentYear()) {
				userInfo.setBirthDate(DateUtils.getCurrentYear());
			} else {
				userInfo.setBirthDate(Long.parseLong(currentBirthDay));
			}
			
		}
		
		userInfo.setMarriage(getMarriage());
		userInfo.setCurJobTitle(professionEdit.getText().toString().trim());
		userInfo.setBriefIntro(personalDescEdit.getText().toString().trim());
		
		// The filter is registered before write, so every UserInfo property passes through
		// PersonalInfoPropertyFilter, which decides what goes into the JSON.
		PersonalInfoPropertyFilter filter = new PersonalInfoPropertyFilter(this);
		SerializeWriter writer = new SerializeWriter();
		JSONSerializer serializer = new JSONSerializer(writer); 
		serializer.getPropertyFilters().add(filter);
		serializer.write(userInfo);
		Logger.info("BELDELIN", writer.toString());
		return writer.toString();
	}

	/**
	 * Closes this screen and the contact, job-intent, education and work-experience step screens
	 * by class through ActivityStack.
	 */
	private void finishResumeActivities(){
		ActivityStack.getInstance().finishActivityByClass(PersonalInfoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ContactModeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ApplyJobIntentActivity.class);
		ActivityStack.getInstance().finishActivityByClass(EducationBackgroundActivity.class);
		ActivityStack.getInstance().finishActivityByClass(WorkExperienceActivity.class);
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("创建个人简历");
		procedureBar = new ProgressStepIndicator(this);
		topDegreeLayout = findViewById(R.id.linel_TopDegree);
		topDegreeLayout.setOnClickListener(this);
		workYearLayout = findViewById(R.id.linel_WorkYear);
		workYearLayout.setOnClickListener(this);
		birthdayLayout = findViewById(R.id.linel_Birthday);
		birthdayLayout.setOnClickListener(this);
		progressLayout = findViewById(R.id.inclu_ResumeProgress);
		
		realNameEdit = (CommonResumeEditText)findViewById(R.id.edit_RealName);
		// Character limits: 16 for real name and nickname, 30 for profession, and 320 for the
		// description, which spans up to four lines.
		realNameEdit.setMaxTextCount(16);
		nickNameEdit = (CommonResumeEditText)findViewById(R.id.edit_NickName);
		nickNameEdit.setMaxTextCount(16);
		professionEdit = (CommonResumeEditText)findViewById(R.id.edit_Profession);
		professionEdit.setMaxTextCount(30);
		personalDescEdit = (CommonResumeEditText)findViewById(R.id.edit_PersonalDesc);
		personalDescEdit.setSingleLine(false);
		personalDescEdit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		personalDescEdit.setMaxLines(4);
		personalDescEdit.setMaxTextCount(320);
		birthDayText = (TextView)findViewById(R.id.txtv_BirthDay);
		locationText = (TextView)findViewById(R.id.txtv_Location);
		workYearText = (TextView)findViewById(R.id.txtv_WorkYear);
		topDegreeText = (TextView)findViewById(R.id.txtv_TopDegree);
		goText = (TextView)findViewById(R.id.txtv_Personal_Go);
		goText.setOnClickListener(this);
		maleRadio = (RadioButton)findViewById(R.id.radb_Male);
		femaleRadio = (RadioButton)findViewById(R.id.radb_Female);
		sexSecretRadio = (RadioButton)findViewById(R.id.radb_SexSecret);
		notMarriageRadio = (RadioButton)findViewById(R.id.radb_NotMarriage);
		haveMarriageRadio = (RadioButton)findViewById(R.id.radb_HaveMarriage);
		divorcedRadio = (RadioButton)findViewById(R.id.radb_Divorced);
		marriageSecretRadio = (RadioButton)findViewById(R.id.radb_MarriageSecret);
		
		// Without a passed-in user card the screen is the first step of resume creation
		if(getIntent().getExtras() == null || getIntent().getExtras().get("UserCard") == null){
			procedureBar.setPersonalBackground(R.drawable.common_resume_procedure_on_bg);
			procedureBar.setContactBackground(R.drawable.common_resume_procedure_off_bg);
			procedureBar.setIntentBackground(R.drawable.common_resume_procedure_off_bg);
			procedureBar.setEducationBackground(R.drawable.common_resume_procedure_off_bg);
			procedureBar.setWorkBackground(R.drawable.common_resume_procedure_off_bg);
			
			progressLayout.setVisibility(View.VISIBLE);
			goText.setVisibility(View.VISIBLE);
			titleBar.setLeftButtonText(R.string.common_exit);
			titleBar.setLeftButtonClickListener(this);
			// Creation mode starts from an empty UserInfo, which picker results and the save path
			// then fill.
			userInfo = new UserInfo();
			loadUserInfo();
		} else{
			progressLayout.setVisibility(View.GONE);
			goText.setVisibility(View.GONE);
			titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
			titleBar.setLeftImageClickListener(this);
			titleBar.setRightButtonText("保存");
			titleBar.setRightButtonClickListener(this);
			userInfo = (UserInfo)getIntent().getExtras().get("UserCard");
			loadUserInfo();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (intent != null) {
			// Location result: the returned JSON array of Constant entries is joined by value with
			// no separator. For example, values A and B give address AB, which is stored on the
			// card and shown.
			if (requestCode == 10 && resultCode == 6666) {
				String addressJson = intent.getStringExtra("location_result");
				List<Constant> list = JSON.parseArray(addressJson, Constant.class);
				if (list != null) {
					String address = "";
					for (int i = 0; i < list.size(); i++) {
						address += list.get(i).getValue();
					}
					userInfo.setAddress(address);
					locationText.setText(address);
				}
			} else if(requestCode == 101 && resultCode == 201){
				// Degree and work-year results carry the chosen Constant in the CONSTANT extra;
				// its value is displayed and its key is stored on the card.
				Constant degreeConst = (Constant)intent.getExtras().get("CONSTANT");
				if (degreeConst != null) {
					topDegreeText.setText(degreeConst.getValue());
					userInfo.setDiploma(degreeConst.getKey());
				}
			} else if(requestCode == 102 && resultCode == 202){
				Constant workConst = (Constant)intent.getExtras().get("CONSTANT");
				if (workConst != null) {
					workYearText.setText(workConst.getValue());
					userInfo.setJobYear(workConst.getKey());
				}
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Degree and work year open CommonConstantActivity with a CONSTANT kind and request
			// codes 101 and 102. onActivityResult matches these with result codes 201 and 202.
			case R.id.linel_TopDegree:
				Intent intent = new Intent();
				intent.setClass(this, CommonConstantActivity.class);
				intent.putExtra("CONSTANT", "DEGREE");
				startActivityForResult(intent, 101);
				break;
			case R.id.linel_Birthday:
				showBirthdayPicker();
				break;
			case R.id.linel_WorkYear:
				Intent intent1 = new Intent();
				intent1.setClass(this, CommonConstantActivity.class);
				intent1.putExtra("CONSTANT", "WORKYEAR");
				startActivityForResult(intent1, 102);
				break;
			case R.id.txtv_Personal_Go:
				// Go opens the contact step first and then sends the save request; this screen
				// stays open.
				Intent intent2 = new Intent();
				intent2.setClass(this, ContactModeActivity.class);
				startActivity(intent2);
				saveUserInfo();
				break;
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
			case R.id.btn_LeftInfo:
				// Exit saves, then closes every resume step screen, this one included.
				saveUserInfo();
				finishResumeActivities();
				break;
			case R.id.btn_RightInfo:
				// Save in edit mode sends the card and closes only this screen.
				saveUserInfo();
				ActivityStack.getInstance().finishActivity(this);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalinfo);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
