/*
 * Edits one education entry of a resume in one of two modes, which init picks by whether the
 * launching Intent carries an "Education" extra. With the extra, the screen edits that entry: the
 * progress bar and step buttons are hidden, and the title bar gets a back icon and a save button.
 * Without it, the screen is one step of the guided resume flow, with a progress bar, previous/next
 * buttons and an exit button, and it starts a load request for existing entries. Every save path
 * goes through submitEducation, which copies the on-screen values into the shared education
 * object, turns it into JSON with fastjson and sends it.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.ProgressStepIndicator;

import java.util.HashMap;
import java.util.Map;

/**
 * 教育背景
 */
public class EducationBackgroundActivity extends BaseActivity implements View.OnClickListener
{
	//学校
	private CommonResumeEditText collegeNameEdit;
	//专业
	private CommonResumeEditText majorEdit;
	//开始时间
	private View startTimeRow;
	TextView startTimeView;
	//结束时间
	private View endTimeRow;
	TextView endTimeView;
	//最高学位
	private View degreeRow;
	private TextView degreeView;
	//头部标题
	private CommonTitleBar titleBar;
	//进度条
	private ProgressStepIndicator procedureBar;
	//填写最高学历说明
	private TextView fillHighestView;
	Map<String, Object> params;
	//教育背景
	EducationBackground education;
	//上一步下一步按钮
	private TextView previousPageView;
	private TextView nextPageView;
	//进度条显示区
	private View progressView;
	//上一步下一步按钮区
	private View navButtonsView;

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("教育背景");
		procedureBar = new ProgressStepIndicator(this);
		//引入区域
		progressView = findViewById(R.id.inclu_ResumeProgress);
		navButtonsView = findViewById(R.id.inclu_PreviousNext);
		//学校
		collegeNameEdit = (CommonResumeEditText)findViewById(R.id.edit_SchoolName);
		collegeNameEdit.setMaxTextCount(60);
		//专业
		majorEdit = (CommonResumeEditText)findViewById(R.id.edit_MajorName);
		majorEdit.setMaxTextCount(60);
		//开始时间
		startTimeView = (TextView)findViewById(R.id.txtv_StartTime);
		//结束时间
		endTimeView = (TextView)findViewById(R.id.txtv_EndTime);
		//最高学位
		degreeView = (TextView)findViewById(R.id.txtv_Degree);
		//上一步按钮
		previousPageView = (TextView)findViewById(R.id.txtv_PreviousPage);
		previousPageView.setOnClickListener(this);
		//下一步按钮
		nextPageView = (TextView)findViewById(R.id.txtv_NextPage);
		nextPageView.setOnClickListener(this);
		//最高学位
		degreeRow = findViewById(R.id.linel_Degree);
		degreeRow.setOnClickListener(this);
		//开始时间
		startTimeRow = findViewById(R.id.relel_SetStartTime);
		startTimeRow.setOnClickListener(this);
		//结束时间
		endTimeRow = findViewById(R.id.relel_SetEndTime);
		endTimeRow.setOnClickListener(this);
		//填写最高学历说明
		fillHighestView = (TextView)findViewById(R.id.txtv_FillHighest);
		//判断是来着列表
		if (getIntent().getSerializableExtra("Education") != null)
		{
			//来自列表修改
			fillHighestView.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
			navButtonsView.setVisibility(View.GONE);
			titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
			titleBar.setLeftImageClickListener(this);
			titleBar.setRightButtonText("保存");
			titleBar.setRightButtonClickListener(this);
			// EducationBackgroundListActivity passes a fresh EducationBackground from its add
			// button, so adding a new entry also takes this edit-mode branch, with blank fields.
			education = (EducationBackground)getIntent().getSerializableExtra("Education");
			showEducation(education);
		}
		else
		{
			//来自引导
			//设置进度条
			procedureBar.setPersonalBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setContactBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setIntentBackground(R.drawable.common_resume_procedure_down_bg);
			procedureBar.setEducationBackground(R.drawable.common_resume_procedure_on_bg);
			procedureBar.setWorkBackground(R.drawable.common_resume_procedure_off_bg);
			//设置相关视图
			fillHighestView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.VISIBLE);
			navButtonsView.setVisibility(View.VISIBLE);
			titleBar.setLeftButtonText(R.string.common_exit);
			titleBar.setLeftButtonClickListener(this);
			//加载教育背景列表信息
			education = new EducationBackground();
			HashMap<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("GetNum", 100);
			parameters.put("StartIndex", 0);
			BeldeLinService.getData(new Task(1002108, parameters), new EducationLoadCallback(this));
		}
	}

	/**
	 * 显示教育背景信息
	 * @param education
	 */
	final void showEducation(EducationBackground education)
	{
		// Does nothing for a null entry. For each text field, a value that StringUtils.isEmpty
		// rejects clears the view, so no earlier value is left showing. The degree label is looked
		// up from the numeric diploma code in the EDUCATION constant category.
		if (education != null)
		{
			if (!StringUtils.isEmpty(education.getCollegeName()))
			{
				collegeNameEdit.setText(education.getCollegeName());
			}
			else
			{
				collegeNameEdit.setText("");
			}
			//专业
			if (!StringUtils.isEmpty(education.getMajor()))
			{
				majorEdit.setText(education.getMajor());
			}
			else
			{
				majorEdit.setText("");
			}
			//开始时间
			if (!StringUtils.isEmpty(education.getBeginDate()))
			{
				startTimeView.setText(education.getBeginDate());
			}
			else
			{
				startTimeView.setText("");
			}
			//结束时间
			if (!StringUtils.isEmpty(education.getEndDate()))
			{
				endTimeView.setText(education.getEndDate());
			}
			else
			{
				endTimeView.setText("");
			}
			//最高学位
			degreeView.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.EDUCATION, education.getDiploma()));
		}
	}

	/**
	 * 弹出开始时间选择框
	 */
	private void showStartDatePicker()
	{
		// A null begin date is replaced with an empty string on the entry itself, so the split
		// below has a string to work on; an empty string then falls through to the default.
		if (education.getBeginDate() == null)
		{
			education.setBeginDate("");
		}
		// The stored date is split on '.', then '-', then '/', and the first split that gives at
		// least two parts is kept. "2012.09" gives [2012, 09] on the first try. "2012-09" gives
		// one part on '.' and two on '-'. "" gives one part every time, so year 2010 and month 09
		// are used.
		String time[] = education.getBeginDate().split("[.]");
		if (time.length < 2)
		{
			time = education.getBeginDate().split("-");
		}
		if (time.length < 2)
		{
			time = education.getBeginDate().split("/");
		}
		if (time.length < 2)
		{
			time = new String[]
			{ "2010", "09" };
		}
		//弹出时间选择框
		DatePickDialog dialog = new DatePickDialog(this, R.style.add_dialog, Integer.valueOf(time[0]), Integer.valueOf(time[1]), 1,
				2, null);
		// EducationStartDateListener receives both this activity and the dialog; the chosen date
		// is handled there, not here.
		dialog.setCallback(new EducationStartDateListener(this, dialog));
		dialog.show();
	}

	/**
	 * 弹出结束时间选择框
	 */
	private void showEndDatePicker()
	{
		// Uses the same null handling, split order and 2010/09 fallback as showStartDatePicker,
		// applied to the end date.
		if (education.getEndDate() == null)
		{
			education.setEndDate("");
		}
		String time[] = education.getEndDate().split("[.]");
		if (time.length < 2)
		{
			time = education.getEndDate().split("-");
		}
		if (time.length < 2)
		{
			time = education.getEndDate().split("/");
		}
		if (time.length < 2)
		{
			time = new String[]
			{ "2010", "09" };
		}
		//弹出时间选择框
		DatePickDialog dialog = new DatePickDialog(this, R.style.add_dialog, Integer.valueOf(time[0]), Integer.valueOf(time[1]), 1,
				2, null);
		dialog.setCallback(new EducationEndDateListener(this, dialog));
		dialog.show();
	}

	/**
	 * 提交教育背景到服务器
	 * 创建提交的参数（教育背景JSON封装）
	 * 提交服务器
	 */
	private void submitEducation()
	{
		// The entry is sent as one JSON string under the key "Education", and
		// EducationSaveCallback receives the reply.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Education", buildEducationJson());
		BeldeLinService.getData(new Task(1002109, parameters), new EducationSaveCallback(this));
	}

	/**
	 * 创建提交的教育信息JSON
	 * @return
	 */
	private String buildEducationJson()
	{
		// The current text of all four views overwrites the entry's fields, so what is on screen
		// at submit time replaces values loaded earlier. The diploma is not read here because
		// onActivityResult already stored its key on the entry.
		education.setCollegeName(collegeNameEdit.getText().toString());
		education.setMajor(majorEdit.getText().toString());
		education.setBeginDate(startTimeView.getText().toString());
		education.setEndDate(endTimeView.getText().toString());
		//判断临时ID
		if (education.getAppEduBkID() <= 0)
		{
			// An entry without a positive AppEduBkID gets one from the absolute hash of the
			// current millisecond timestamp's decimal string. Once set, it is kept, so repeated
			// submits of the same entry carry the same id. The list screen uses this id when
			// deleting an entry whose EduBkID is not positive.
			education.setAppEduBkID(Math.abs(String.valueOf(System.currentTimeMillis()).hashCode()));
		}
		//将教育背景对象转成JSON字符串
		String ret = JSON.toJSONString(education);
		return ret;
	}

	/**
	 * 选择最高学位后的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the degree picker started with request code 101 is handled, and only when it
		// answers with result code 201 and a non-null Constant under "CONSTANT". The label shows
		// the constant's value, while the entry stores its key.
		if (data != null)
		{
			if (requestCode == 101)
			{
				if (resultCode == 201)
				{
					Constant constant = (Constant)data.getExtras().get("CONSTANT");
					if (constant != null)
					{
						degreeView.setText(constant.getValue());
						education.setDiploma(constant.getKey());
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 退出创建简历流程
	 */
	private void exitEducationFlow()
	{
		// Finishes each screen of the guided resume flow that ActivityStack holds, this one
		// included, so the whole flow closes at once.
		ActivityStack.getInstance().finishActivityByClass(PersonalInfoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ContactModeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(ApplyJobIntentActivity.class);
		ActivityStack.getInstance().finishActivityByClass(EducationBackgroundActivity.class);
		ActivityStack.getInstance().finishActivityByClass(WorkExperienceActivity.class);
	}

	/**
	 * Overrides the default back behaviour without calling super, so the system back key closes
	 * the whole flow rather than only this screen.
	 */
	@Override
	public void onBackPressed()
	{
		//用户点击系统返回键
		exitEducationFlow();
	}

	@Override
	public void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
		// The guided-mode exit button submits the entry and closes the flow. It then falls through
		// into the back-icon case, which finishes this activity through ActivityStack again.
		case R.id.btn_LeftInfo:
			//编辑时候的左侧文字按钮，提交后继续执行返回
			submitEducation();
			exitEducationFlow();
		case R.id.imgv_LeftInfo:
			//返回按钮
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_RightInfo:
			//编辑时候的右侧文字按钮
			submitEducation();
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.txtv_PreviousPage:
			//上一步按钮
			submitEducation();
			ActivityStack.getInstance().finishActivity(this);
			break;
		// Submits before moving on, so the entry is sent even if the user never returns to this
		// step.
		case R.id.txtv_NextPage:
			//下一步按钮
			submitEducation();
			intent = new Intent();
			intent.setClass(this, WorkExperienceActivity.class);
			startActivity(intent);
			break;
		case R.id.relel_SetStartTime:
			//开始时间
			showStartDatePicker();
			break;
		case R.id.relel_SetEndTime:
			//结束时间
			showEndDatePicker();
			break;
		// Opens the shared constant picker in its "DEGREE" mode; the answer arrives in
		// onActivityResult under request code 101.
		case R.id.linel_Degree:
			//最高学位
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity.class);
			intent.putExtra("CONSTANT", "DEGREE");
			startActivityForResult(intent, 101);
			break;
		default:
			break;
		}
	}

	/**
	 * setContentView must run before init, because init looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_educationbackground);
		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
