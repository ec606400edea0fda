/*
 * Edits one work-experience record, either as a standalone form or as a step of a multi-screen
 * resume flow. init chooses the mode by whether the intent carries a "Work" extra. Values flow
 * from a WorkExperience into the views through fillFields. They flow back through
 * buildWorkExperienceJson, which copies the views into the same shared workExperience object and
 * serializes it with fastjson for saveWorkExperience. Company scale and industry come back from
 * other activities through onActivityResult, and dates come through DatePickDialog callbacks. The
 * activity registers itself with ActivityStack in init and removes itself in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.SelectIndustry;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.WorkExperience;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.ProgressStepIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkExperienceActivity extends BaseActivity implements View.OnClickListener
{

	private CommonTitleBar titleBar;
	private ProgressStepIndicator procedureBar;
	private CommonResumeEditText corpNameEdit;
	private CommonResumeEditText positionNameEdit;
	private CommonResumeEditText salaryEdit;
	private CommonResumeEditText departmentEdit;
	private CommonResumeEditText workDescriptionEdit;
	/**
	 * Package-private rather than private, so other classes in this package can read and set the
	 * two date labels.
	 */
	TextView startTimeView;
	TextView endTimeView;
	private TextView positionCategoryView;
	private TextView companyScaleView;
	private TextView industryView;
	private TextView previousPageView;
	private TextView nextPageView;
	private TextView highestView;
	private View positionCategoryLayout;
	private View salaryLayout;
	private View companyScaleLayout;
	private View industryLayout;
	private View progressLayout;
	private View prevNextLayout;
	private View startTimeLayout;
	private View endTimeLayout;
	private View departmentLayout;
	private View workDescriptionLayout;

	/**
	 * The record every path shares. init fills it from the extra or creates it empty,
	 * onActivityResult updates its keys, and buildWorkExperienceJson overwrites it from the views
	 * before each save.
	 */
	WorkExperience workExperience;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workexperience);
		init();
	}

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("工作经历");
		procedureBar = new ProgressStepIndicator(this);

		progressLayout = findViewById(R.id.inclu_ResumeProgress);
		prevNextLayout = findViewById(R.id.inclu_PreviousNext);

		corpNameEdit = (CommonResumeEditText) findViewById(R.id.edit_CompanyName);
		corpNameEdit.setMaxTextCount(60);
		positionNameEdit = (CommonResumeEditText)findViewById(R.id.edit_PositionName);
		positionNameEdit.setMaxTextCount(60);
		salaryEdit = (CommonResumeEditText) findViewById(R.id.edit_Salary);
		// Input type 2 is the platform's InputType.TYPE_CLASS_NUMBER, so the keyboard offers
		// digits; buildWorkExperienceJson still guards the parse.
		salaryEdit.setInputType(2);
		departmentEdit = (CommonResumeEditText)findViewById(R.id.edit_MyDepartment);
		departmentEdit.setMaxTextCount(32);
		workDescriptionEdit = (CommonResumeEditText)findViewById(R.id.edit_WorkDescription);
		workDescriptionEdit.setSingleLine(false);
		workDescriptionEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		workDescriptionEdit.setMaxLines(8);
		workDescriptionEdit.setMaxTextCount(2048);

		startTimeView = (TextView) findViewById(R.id.txtv_StartTime);
		endTimeView = (TextView) findViewById(R.id.txtv_EndTime);
		positionCategoryView = (TextView)findViewById(R.id.txtv_PositionCategory);
		companyScaleView = (TextView)findViewById(R.id.txtv_CompanyScale);
		industryView = (TextView)findViewById(R.id.txtv_IndustryCategory);
		previousPageView = (TextView)findViewById(R.id.txtv_PreviousPage);
		previousPageView.setOnClickListener(this);
		nextPageView = (TextView)findViewById(R.id.txtv_NextPage);
		nextPageView.setOnClickListener(this);

		positionCategoryLayout = findViewById(R.id.linel_PositionCategory);
		positionCategoryLayout.setOnClickListener(this);
		salaryLayout = findViewById(R.id.linel_Salary);
		salaryLayout.setOnClickListener(this);
		companyScaleLayout = findViewById(R.id.linel_CompanyScale);
		companyScaleLayout.setOnClickListener(this);
		industryLayout = findViewById(R.id.linel_IndustryCategory);
		industryLayout.setOnClickListener(this);
		startTimeLayout = findViewById(R.id.relel_SetStartTime);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout = findViewById(R.id.relel_SetEndTime);
		endTimeLayout.setOnClickListener(this);

		highestView = (TextView)findViewById(R.id.txtv_FillHighest);
		
		departmentLayout = findViewById(R.id.linel_MyDepartment);
		workDescriptionLayout = findViewById(R.id.linel_WorkDescription);

		// A "Work" extra selects the standalone mode. Department and description are shown, while
		// the progress indicator and the previous/next bar are hidden. The title bar gets a return
		// image and a save button. WorkExperienceListActivity passes an empty WorkExperience here,
		// so its add action also lands in this branch.
		if (getIntent().getSerializableExtra("Work") != null)
		{
			departmentLayout.setVisibility(View.VISIBLE);
			workDescriptionLayout.setVisibility(View.VISIBLE);
			highestView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.GONE);
			prevNextLayout.setVisibility(View.GONE);

			titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
			titleBar.setLeftImageClickListener(this);
			titleBar.setRightButtonText("保存");
			titleBar.setRightButtonClickListener(this);

			workExperience = (WorkExperience)getIntent().getSerializableExtra("Work");
			fillFields(workExperience);
		}
		else
		{
			// Without the extra the screen is the flow's work step. The earlier steps' indicators
			// get the done background and the work step gets the current one.
			departmentLayout.setVisibility(View.GONE);
			workDescriptionLayout.setVisibility(View.GONE);
			procedureBar.setPersonalBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setContactBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setIntentBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setEducationBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setWorkBackground(R.drawable.common_resume_procedure_on_bg);
			highestView.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			prevNextLayout.setVisibility(View.VISIBLE);

			titleBar.setLeftButtonText(R.string.common_exit);
			titleBar.setLeftButtonClickListener(this);

			// A new empty record backs the form, and the request below passes this activity to its
			// callback with GetNum 100 and StartIndex 0.
			workExperience = new WorkExperience();
			
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("GetNum", 100);
			maps.put("StartIndex", 0);
			
			BeldeLinService.getData(new Task(1002111, maps), new WorkExperienceLoadCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A result without data is ignored entirely, including the call to super.
		if (data != null) {
			// 106 and 206 pair with the company-scale picker started in onClick. The chosen
			// Constant's value is shown and its key is stored as the corp size.
			if (requestCode == 106
					&& resultCode == 206) {
				Constant value = (Constant) data.getExtras().get("CONSTANT");
				if (value != null) {
					companyScaleView.setText(value.getValue());
					workExperience.setCorpSize(value.getKey());
				}
			} else if (requestCode == 11) {
				// Request 11 pairs with the industry picker, whose result is a JSON array of
				// Constant. The values of all entries are joined without a separator for the
				// label, so "A" and "B" give "AB". Only the first entry sets the record: a key of
				// 1203 stores industry 1203 and class 12, since the class is the key divided by
				// 100 with the remainder dropped.
				Logger.info("BELDELIN", "选取的内容为：" + data.getStringExtra("industry_result"));
				List<Constant> kvs = JSON.parseArray(data.getStringExtra("industry_result"), Constant.class);
				if (kvs != null) {
					String value = "";
					for (int i = 0; i < kvs.size(); i++) {
						value += kvs.get(i).getValue();
						if (i == 0) {
							workExperience.setBizIndustry(kvs.get(i).getKey());
							workExperience.setBizClass(kvs.get(i).getKey() / 100);
						}
					}
					industryView.setText(value);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Copies a record into the views and blanks each text field whose value is empty, so nothing
	 * from an earlier fill survives. Salary shows only when above zero. Company scale and industry
	 * are looked up from their stored keys through ConstantDataUtil rather than stored as text.
	 */
	final void fillFields(WorkExperience workExperience)
	{
		if(!StringUtils.isEmpty(workExperience.getCorpName()))
		{
			corpNameEdit.setText(workExperience.getCorpName());
		}
		else
		{
			corpNameEdit.setText("");
		}
		
		if(!StringUtils.isEmpty(workExperience.getJobTitle()))
		{
			positionNameEdit.setText(workExperience.getJobTitle());
		}
		else
		{
			positionNameEdit.setText("");
		}
		
		if(!StringUtils.isEmpty(workExperience.getBeginDate()))
		{
			startTimeView.setText(workExperience.getBeginDate());
		}
		else
		{
			startTimeView.setText("");
		}
		
		if(!StringUtils.isEmpty(workExperience.getEndDate()))
		{
			endTimeView.setText(workExperience.getEndDate());
		}
		else
		{
			endTimeView.setText("");
		}
		
		if(workExperience.getSalary() > 0 )
		{
			salaryEdit.setText(String.valueOf(workExperience.getSalary()));
		}
		else
		{
			salaryEdit.setText("");
		}
		
		companyScaleView.setText(ConstantDataUtil.getInstance().getStrByConstNum(this,
				NormalConstCategory.CORP_PERSON_NUM, workExperience.getCorpSize()));

		industryView.setText(ConstantDataUtil.getInstance()
				.getConsVal(DBConstCategory.BIZCLASS, workExperience.getBizIndustry()));

		if(!StringUtils.isEmpty(workExperience.getDepartment()))
		{
			departmentEdit.setText(workExperience.getDepartment());
		}
		else
		{
			departmentEdit.setText("");
		}
		
		if(!StringUtils.isEmpty(workExperience.getJobDesc()))
		{
			workDescriptionEdit.setText(workExperience.getJobDesc());
		}
		else
		{
			workDescriptionEdit.setText("");
		}
	}

	/**
	 * Sends the current form as task 1002112, serialized as JSON under the key "Work". The callers
	 * in onClick issue it before finishing this screen or closing others.
	 */
	private void saveWorkExperience()
	{
		Map<String, Object> workExperienceMap = new HashMap<String, Object>();
		workExperienceMap.put("Work", buildWorkExperienceJson());

		BeldeLinService.getData(new Task(1002112, workExperienceMap),
				new WorkExperienceSaveCallback(this));
	}

	/**
	 * Copies each editable view back into workExperience. The object therefore keeps values the
	 * views only display, such as the corp size and industry keys set in onActivityResult, and is
	 * then returned as JSON.
	 */
	private String buildWorkExperienceJson()
	{
		workExperience.setCorpName(corpNameEdit.getText().toString());
		workExperience.setJobTitle(positionNameEdit.getText().toString());
		workExperience.setBeginDate(startTimeView.getText().toString());
		workExperience.setEndDate(endTimeView.getText().toString());
		// Salary changes only when the text is non-empty and parses. "99999999999" overflows int,
		// throws NumberFormatException and is logged, and the previous salary is kept. An empty
		// field also keeps the old value.
		if (! StringUtils.isEmpty(salaryEdit.getText().toString()))
		{
			try
			{
				workExperience.setSalary(Integer.valueOf(salaryEdit.getText().toString()));
			}
			catch (NumberFormatException e)
			{
				Logger.info("BELDELIN", "salary out of range: " + salaryEdit.getText().toString());
			}
		}
		// A record without a positive id gets one from the hash of the current time in
		// milliseconds, and once set it is reused on later saves. WorkExperienceListActivity falls
		// back to this id when deleting a record that has no positive JobRecID.
		if(workExperience.getAppJobRecID() <= 0)
		{
			workExperience.setAppJobRecID(Math.abs(String.valueOf(System.currentTimeMillis()).hashCode()));
		}
		workExperience.setDepartment(departmentEdit.getText().toString());
		workExperience.setJobDesc(workDescriptionEdit.getText().toString());

		Logger.info("BELDELIN", "WorkExperienceActivity 上传的json为：" + JSON.toJSONString(workExperience));
		return JSON.toJSONString(workExperience);
	}
	
	/**
	 * The title-bar listeners registered in init also arrive here. Paths that save issue the
	 * request first and then finish this screen or the whole flow, while the return image finishes
	 * without saving.
	 */
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();

		switch (v.getId())
		{
			case R.id.linel_CompanyScale :
				intent.setClass(this, CommonConstantActivity.class);
				intent.putExtra("CONSTANT", "COMPANYSCALE");
				startActivityForResult(intent, 106);
				break;
			case R.id.relel_SetStartTime :
				doSelectStartTime();
				break;
			case R.id.relel_SetEndTime :
				doSelectEndTime();
				break;
			case R.id.linel_IndustryCategory :
				intent = new Intent();
				intent.putExtra("sig", false);
				intent.setClass(this, SelectIndustry.class);
				startActivityForResult(intent, 11);
				break;
			case R.id.btn_RightInfo :
				// 保存
				saveWorkExperience();
				ActivityStack.getInstance().finishActivity(this);
				break;
			// Exit from the flow: save, then finish every flow screen, this one included.
			case R.id.btn_LeftInfo :
				// 保存
				saveWorkExperience();
				// 退出
				closeRelatedActivities();
				break;
			case R.id.imgv_LeftInfo :
				// 退出
				ActivityStack.getInstance().finishActivity(this);
				break;
			case R.id.txtv_PreviousPage :
				// 保存资料
				saveWorkExperience();
				ActivityStack.getInstance().finishActivity(this);
				break;
			// Next page ends the flow: save, close all its screens, then open EditResumeActivity.
			case R.id.txtv_NextPage :
				// 保存资料，跳转至简历编辑
				saveWorkExperience();
				closeRelatedActivities();
				
				intent = new Intent();
				intent.setClass(this, EditResumeActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Opens the month picker at the date shown in the start label. The text is split on ".", then
	 * "-", then "/", and the first separator that yields two parts is used. "2015.03" opens at
	 * 2015 and 3, while a blank or unsplittable label opens at 2010 and 9.
	 */
	private void doSelectStartTime()
	{
		String[] monthAndDay = startTimeView.getText().toString().split("[.]");
		Logger.info("BELDELIN", "private void doSelectStartTime() { " + JSON.toJSONString(monthAndDay));
		if (monthAndDay.length < 2) {
			monthAndDay = startTimeView.getText().toString().split("-");
			if (monthAndDay.length < 2) {
				monthAndDay = startTimeView.getText().toString().split("/");
				if (monthAndDay.length < 2) {
					monthAndDay = new String[2];
					monthAndDay[0] = "2010";
					monthAndDay[1] = "09";
				}
			}
		}
		DatePickDialog mTimeDialog = new DatePickDialog(this, R.style.add_dialog, Integer.valueOf(monthAndDay[0]),
				Integer.valueOf(monthAndDay[1]), 1, 2, null);
		mTimeDialog.setCallback(new WorkExperienceDateCallback(this, mTimeDialog));
		mTimeDialog.show();
	}

	/**
	 * Same parsing as doSelectStartTime, applied to the end label with a different callback class;
	 * the record's end date is first made non-null.
	 */
	private void doSelectEndTime()
	{
		if (workExperience.getEndDate() == null)
		{
			workExperience.setEndDate("");
		}
		String[] monthAndDay = endTimeView.getText().toString().split("[.]");
		Logger.info("BELDELIN", "private void doSelectEndTime() { " + JSON.toJSONString(monthAndDay) + " " + endTimeView.getText().toString());
		if (monthAndDay.length < 2) {
			monthAndDay = endTimeView.getText().toString().split("-");
			if (monthAndDay.length < 2) {
				monthAndDay = endTimeView.getText().toString().split("/");
				if (monthAndDay.length < 2) {
					monthAndDay = new String[2];
					monthAndDay[0] = "2010";
					monthAndDay[1] = "09";
				}
			}
		}
		DatePickDialog mTimeDialog = new DatePickDialog(this, R.style.add_dialog, Integer.valueOf(monthAndDay[0]),
				Integer.valueOf(monthAndDay[1]), 1, 2, null);
		mTimeDialog.setCallback(new WorkExperienceDateCallback2(this, mTimeDialog));
		mTimeDialog.show();
	}

	/**
	 * Finishes each resume-flow activity that ActivityStack holds, including instances of this
	 * class, so the calling screen closes too.
	 */
	private void closeRelatedActivities() {
		ActivityStack.getInstance().finishActivityByClass(PersonalInfoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ContactModeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ApplyJobIntentActivity.class);
		ActivityStack.getInstance().finishActivityByClass(EducationBackgroundActivity.class);
		ActivityStack.getInstance().finishActivityByClass(WorkExperienceActivity.class);
		ActivityStack.getInstance().finishActivityByClass(CreateResumeActivity.class);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with addActivity in init so the stack stops holding this destroyed screen.
		ActivityStack.getInstance().removeActivity(this);
	}

	/**
	 * Back leaves the whole resume flow without saving in either mode, and super is not called.
	 */
	@Override
	public void onBackPressed()
	{
		closeRelatedActivities();
	}
}
