/*
 * Second questionnaire screen: it offers work-experience choices from the jobExperience string
 * array in a spinner. Each time a choice is selected, the chosen index is saved under
 * CurrentUserWorkyear in the user preferences. The next button opens RecomQuestionThreeActivity
 * while this screen stays open and registered in ActivityStack; the third screen later closes it
 * by class. The title bar's left image opens the map screen and its right image opens the job
 * search screen.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class RecomQuestionTwoActivity extends BaseActivity implements OnClickListener, OnItemSelectedListener
{
	private CommonTitleBar titleBar;
	
	private TextView nextButton;
	
	private TextView qidOneText;
	private TextView qidTwoText;
	private TextView qidThreeText;
	
	private Spinner answerSpinner;
	private ArrayAdapter<String> answerAdapter; 
	
	@SuppressWarnings("deprecation")
	@Override
	public void init() 
	{
		super.init();
		
		// 加入Activity Stack
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(RecomQuestionTwoActivity.this);
		titleBar.setCenterTextRes(R.string.search_activity_recommend);
		titleBar.setLeftImage(R.drawable.common_titlebar_map_icon);
		titleBar.setRightImage(R.drawable.common_titlebar_search_icon);
		
		answerSpinner = (Spinner)findViewById(R.id.sp_recommend_problemTwo_answerOne);
		// The next button's view id is tv_recommend_questionOne_next, and onClick matches on that
		// same id.
		nextButton = (TextView)findViewById(R.id.tv_recommend_questionOne_next);
		qidOneText = (TextView)findViewById(R.id.tv_qid_one);
		qidTwoText = (TextView)findViewById(R.id.tv_qid_two);
		qidThreeText = (TextView)findViewById(R.id.tv_qid_three);
		
		// Step indicators: step one shows as done, step two as current and step three as not yet
		// reached.
		qidOneText.setBackgroundResource(R.drawable.common_resume_procedure_down_bg);
		qidTwoText.setBackgroundResource(R.drawable.common_resume_procedure_on_bg);
		qidThreeText.setBackgroundResource(R.drawable.common_resume_procedure_off_bg);
		
		// 工作年限选项
		String[] jobExperiences = getResources().getStringArray(R.array.jobExperience);
		// The closed spinner uses sp_custom_style, and the open list uses the platform's one-line
		// dropdown item layout.
		answerAdapter = new ArrayAdapter<String>(this, R.layout.sp_custom_style, jobExperiences);
		answerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		answerSpinner.setAdapter(answerAdapter);
		
		nextButton.setOnClickListener(this);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		answerSpinner.setOnItemSelectedListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_recommend_question_two);
		
		this.init();
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = null;
		
		switch (v.getId()) 
		{
			case R.id.tv_recommend_questionOne_next:
				// No extras are passed; the third screen takes what it submits from the user
				// preferences.
				intent = new Intent();
				intent.setClass(RecomQuestionTwoActivity.this, RecomQuestionThreeActivity.class);
				startActivity(intent);
				break;
				
			case R.id.imgv_LeftInfo:
				intent = new Intent();
				intent.setClass(RecomQuestionTwoActivity.this, AMapActivity.class);
				startActivity(intent);
				break;

			case R.id.imgv_RightInfo:
				intent = new Intent();
				intent.setClass(RecomQuestionTwoActivity.this, SearchJobActivity.class);
				startActivity(intent);
				break;
			
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() 
	{
		// 从Activity Stack中删除当前Activity
		super.onDestroy();
		// Pairs with the addActivity call in init, so the stack stops holding this screen once it
		// is destroyed.
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		parent.getItemAtPosition(position).toString();
		// The stored value is the position in the jobExperience array, not its text: picking the
		// third entry stores 2. Each new selection overwrites the previous one.
		AppUtils.getUserPrefs(RecomQuestionTwoActivity.this).edit().putInt("CurrentUserWorkyear", position).commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
	}
}
