/*
 * Shows and saves the job-intent part of a resume. It runs in one of two modes, chosen by whether
 * the launching Intent carries a "JobIntent" extra. With the extra it is a standalone editor with
 * a back icon and a save button. Without it, it is the third screen of a five-screen resume flow,
 * with a step bar and previous/next links. Both modes request the stored intent through
 * loadJobIntent. The location and industry pickers write their keys into the shared jobIntent
 * bean, buildJobIntentJson copies the form over that bean, and saveJobIntent sends it before each
 * navigation.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.SelectIndustry;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ProgressStepIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyJobIntentActivity extends BaseActivity implements OnClickListener {

	private CommonTitleBar titleBar;
	private ProgressStepIndicator procedureBar;
	private RadioButton fullTimeRadio;
	private RadioButton partTimeRadio;
	private RadioButton practiceRadio;
	private RadioButton contractRadio;
	private View contentTwo;
	private View contentThree;
	private View contentFour;
	private View contentFive;
	private View contentSix;
	private View resumeProgressView;
	private View previousNextView;
    TextView locationText;
	private TextView industryText;
	private TextView salaryText;
	private TextView applyStateText;
	private TextView previousPageText;
	private TextView nextPageText;
	private CommonResumeEditText professionEdit;
	private CommonResumeEditText salaryEdit;
	/**
	 * Shared model for the screen: init creates or receives it before anything else runs,
	 * onActivityResult writes picker keys into it, and buildJobIntentJson overwrites its
	 * form-backed fields.
	 */
	JobIntent jobIntent;
     LocationHelper localStore;
	/**
	 * Sends an empty parameter map as task 1002106, with a JobIntentDataCallback bound to this
	 * activity to receive the answer.
	 */
	private void loadJobIntent() {
		Map<String, Object> map = new HashMap<String, Object>();
		BeldeLinService.getData(new Task(1002106,map),new JobIntentDataCallback(this));
	}

	/*
	 * @param --type 工作性质 1全职 2兼职 3实习  4合同
	 */
	private void setJobTypeRadio(int type) {
		// Any value other than 2, 3 or 4 (for example 0 or 5) falls through to full-time.
		if(type == 4) {
			contractRadio.setChecked(true);
		} else if(type == 3) {
			practiceRadio.setChecked(true);
		} else if(type == 2) {
			partTimeRadio.setChecked(true);
		} else {
			fullTimeRadio.setChecked(true);
		}
	}
	
	/*
	 * @param -- jobIntent 当前期望工作
	 */
	void fillForm(JobIntent jobIntent) {
		setJobTypeRadio(jobIntent.getJobType());
        
		// An empty location clears the text instead of leaving whatever the view showed before.
		if(!StringUtils.isEmpty(jobIntent.getJobLoc())) {
			locationText.setText(jobIntent.getJobLoc());
		} else {
			locationText.setText("");
		}
		
		// The stored industry is a key, so it is turned into display text through the BIZCLASS
		// constant table.
		industryText.setText(ConstantDataUtil.getInstance().getConsVal(DBConstCategory.BIZCLASS,jobIntent.getIndustry()));
		if(!StringUtils.isEmpty(jobIntent.getJobTitle())) {
			professionEdit.setText(jobIntent.getJobTitle());
		} else {
			professionEdit.setText("");
		}
		
		// A salary of 0 or less counts as unset and shows an empty field; 5000 shows "5000".
		if(jobIntent.getSalary() > 0){
			salaryEdit.setText(String.valueOf(jobIntent.getSalary()));
		}else{
			salaryEdit.setText("");
		}
	}

	/*
	 * @param 1 全职
	 * @param 2 兼职
	 * @param 3 实习
	 * @param 4 合同
	 */
	private int getJobType() {
		// Starts at 1 so that full-time is returned when no other button is checked; the checks
		// run contract, practice, part-time, so the first checked one in that order wins.
		int type = 1;
		if(contractRadio.isChecked()) {
			type = 4;
		} else if(practiceRadio.isChecked()) {
			type = 3;
		} else if(partTimeRadio.isChecked()) {
			type = 2;
		}
		
		return type;
	}
	
	private void saveJobIntent() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The whole bean goes as one JSON string under the key "JobIntent".
		map.put("JobIntent", buildJobIntentJson());
		// Every caller navigates or finishes right after this call.
		BeldeLinService.getData(new Task(1002107,map),new JobSaveCallback(this));
	}

	private String buildJobIntentJson() {
		// Only type, location text, title and salary come from the form; the province/city/county
		// and industry keys set earlier by the pickers stay in the bean and are serialized with
		// it.
		jobIntent.setJobType(getJobType());

		jobIntent.setJobLoc(locationText.getText().toString());
		jobIntent.setJobTitle(professionEdit.getText().toString());
		// An empty salary field leaves the previous salary in jobIntent. The field accepts digits
		// only, and a number beyond int range (e.g. 3000000000) also leaves the previous salary.
		if(!StringUtils.isEmpty(salaryEdit.getText().toString())) {
			try {
				jobIntent.setSalary(Integer.valueOf(salaryEdit.getText()
						.toString()));
			} catch (NumberFormatException e) {
				Logger.info("APP_LOG", "salary out of range: " + salaryEdit.getText().toString());
			}
		}
		
		return com.alibaba.fastjson.JSON.toJSONString(jobIntent);
	}
	
	/**
	 * Asks ActivityStack to finish each of the five resume-flow screens by class, which closes the
	 * whole flow rather than stepping back one screen.
	 */
	private void exitFlow() {
		ActivityStack.getInstance().finishActivityByClass(PersonalInfoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ContactModeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ApplyJobIntentActivity.class);
		ActivityStack.getInstance().finishActivityByClass(EducationBackgroundActivity.class);
		ActivityStack.getInstance().finishActivityByClass(WorkExperienceActivity.class);
	}

	@Override
	public void init() {
		super.init();
		// Registered here and removed in onDestroy, so exitFlow and finishActivity can find this
		// screen.
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("求职意向");
		procedureBar = new ProgressStepIndicator(this);
		resumeProgressView = findViewById(R.id.inclu_ResumeProgress);
		previousNextView = findViewById(R.id.inclu_PreviousNext);
		fullTimeRadio = (RadioButton) findViewById(R.id.radb_FullTime);
		partTimeRadio = (RadioButton) findViewById(R.id.radb_PartTime);
		practiceRadio = (RadioButton) findViewById(R.id.radb_Practice);
		contractRadio = (RadioButton) findViewById(R.id.radb_Contract);
		contentTwo = findViewById(R.id.linel_Content_Two);
		contentTwo.setOnClickListener(this);
		contentThree = findViewById(R.id.linel_Content_Three);
		contentThree.setOnClickListener(this);
		contentFour = findViewById(R.id.linel_Content_Four);
		contentFour.setOnClickListener(this);
		contentFive = findViewById(R.id.linel_Content_Five);
		contentFive.setOnClickListener(this);
		contentSix = findViewById(R.id.linel_Content_Six);
		contentSix.setOnClickListener(this);
		locationText = (TextView) findViewById(R.id.txtv_ExpectLocation);
		professionEdit = (CommonResumeEditText) findViewById(R.id.edit_ExpectProfession);
		professionEdit.setMaxTextCount(30);
		salaryEdit = (CommonResumeEditText) findViewById(R.id.edit_ExpectSalary);
		// Digits-only input is what the salary parse in buildJobIntentJson relies on.
		salaryEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		industryText = (TextView) findViewById(R.id.txtv_ExpectIndustry);
		salaryText = (TextView) findViewById(R.id.txtv_ExpectSalary);
		applyStateText = (TextView) findViewById(R.id.txtv_ApplyJobState);
		previousPageText = (TextView) findViewById(R.id.txtv_PreviousPage);
		previousPageText.setOnClickListener(this);
		nextPageText = (TextView) findViewById(R.id.txtv_NextPage);
		nextPageText.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		// A "JobIntent" extra selects edit mode; without it the screen acts as a flow step.
		if(extras != null && extras.get("JobIntent")!=null) {
			resumeProgressView.setVisibility(View.GONE);
			previousNextView.setVisibility(View.GONE);
			titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
			titleBar.setLeftImageClickListener(this);
			titleBar.setRightButtonText("保存");
			titleBar.setRightButtonClickListener(this);
			// Edit mode starts from the caller's bean, then still asks the server for the stored
			// intent.
			jobIntent = (JobIntent) extras.get("JobIntent");
			loadJobIntent();
		} else {
			// Personal and contact steps are marked done, this step current, and education and
			// work pending.
			procedureBar.setPersonalBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setContactBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setIntentBackground(R.drawable.common_resume_procedure_on_bg);
			procedureBar.setEducationBackground(R.drawable.common_resume_procedure_off_bg);
			procedureBar.setWorkBackground(R.drawable.common_resume_procedure_off_bg);
			resumeProgressView.setVisibility(View.VISIBLE);
			previousNextView.setVisibility(View.VISIBLE);
			titleBar.setLeftButtonText(R.string.common_exit);
			titleBar.setLeftButtonClickListener(this);
			// Flow mode starts from an empty bean before loading.
			jobIntent = new JobIntent();
			loadJobIntent();
		}
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request 10 is the location picker and request 11 the industry picker; results without
		// data are ignored.
		if(data!=null){
			if(requestCode==10&&resultCode==6666){

				List<Constant> constants= JSON.parseArray(data.getStringExtra("location_result"),Constant.class);
				if(constants!=null){
					// Entries arrive ordered province, city, county. City and county are reset to
					// 0 first, so picking only a province clears an older city or county. Two
					// entries set province and city, leave county at 0, and show both values
					// joined with no separator. Entries past the third add text but store no key.
					String localStrings="";
					jobIntent.setJobLocCity(0);
					jobIntent.setJobLocCounty(0);
					for (int i = 0; i < constants.size(); i++) {

						localStrings+=constants.get(i).getValue();

						if(i==0){
							jobIntent.setJobLocProv(constants.get(i).getKey());

						}else if(i==1){
							jobIntent.setJobLocCity(constants.get(i).getKey());
						}else if(i==2){
							jobIntent.setJobLocCounty(constants.get(i).getKey());
						}

					}

					jobIntent.setJobLoc(localStrings);
					locationText.setText(localStrings);
				}

			}else if(requestCode==11){
				Logger.info("APP_LOG", "选取的内容为："+data.getStringExtra("industry_result"));
				// Any result code is accepted here; only the first entry's key is stored, while
				// every value goes into the label.
				List<Constant> constants= JSON.parseArray(data.getStringExtra("industry_result"),Constant.class);
				if(constants!=null){
					String localStrings="";
					for (int i = 0; i < constants.size(); i++) {

						localStrings+=constants.get(i).getValue();

						if(i==0){
							jobIntent.setIndustry(constants.get(i).getKey());
						}
					}
				
					industryText.setText(localStrings);
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Back closes the whole flow and, unlike the exit button, does not save first.
		exitFlow();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The flow exit button, the edit-mode save button and the previous/next links all save
		// before leaving.
		switch (v.getId()) {
		case R.id.btn_LeftInfo:
			saveJobIntent();
			exitFlow();
			break;
		case R.id.btn_RightInfo:
			saveJobIntent();
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.txtv_PreviousPage:
			saveJobIntent();
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.txtv_NextPage:
			// The education screen opens on top, and this screen stays open so that going back
			// returns here.
			saveJobIntent();
			Intent intent = new Intent();
			intent.setClass(ApplyJobIntentActivity.this,EducationBackgroundActivity.class);
			startActivity(intent);
			break;
		case R.id.linel_Content_Two:
			Intent locationButton = new Intent();
			locationButton.setClass(ApplyJobIntentActivity.this, SelectLoaction.class);
			// Request code 10 is the one onActivityResult matches for the location result.
			startActivityForResult(locationButton, 10);
			break;
		case R.id.linel_Content_Four:
			Intent bian=new Intent();
			// The industry picker is opened with "sig" set to false and request code 11.
			bian.putExtra("sig",false);
			bian.setClass(ApplyJobIntentActivity.this, SelectIndustry.class);
			startActivityForResult(bian, 11);
			break;
		case R.id.imgv_LeftInfo:
			// The edit-mode back icon leaves without saving.
			ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyjobintent);
		// init must follow setContentView because it looks up views in that layout.
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
