/*
 * Last of the three job-recommendation questionnaire screens: it marks step three as current and
 * asks BeldeLinService for its recommended questions. When the complete button is pressed, it
 * stores the typed answer as CurrentUserPosition in the user preferences. submitJobIntent then
 * fills a JobIntent from the saved salary and position, sends it as a JSON string, and closes all
 * three question screens through ActivityStack. The title bar's left image opens the map screen
 * and its right image opens the job search screen. The screen adds itself to ActivityStack in init
 * and removes itself in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class RecomQuestionThreeActivity extends BaseActivity implements OnClickListener
{
	private CommonTitleBar titleBar;
	
	private TextView completeButton;
	private EditText answerInput; 
	
	private TextView qidOneText;
	private TextView qidTwoText;
	private TextView qidThreeText;
	
	/**
	 * Created in init, before any click can reach submitJobIntent, and filled only in
	 * submitJobIntent.
	 */
	JobIntent jobIntent;
	
	// 获取推荐问题列表3
	private void loadRecommendQuestions()
	{			
		// The request carries an empty parameter map; RecomJobIntentCallback is given this
		// activity to handle the reply.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		final Task loadRecommProfessionTask = new Task(1002106, dataMap);
		BeldeLinService.getData(loadRecommProfessionTask, new RecomJobIntentCallback(this));
	}
	
	// 提交求职意向问卷
	private void submitJobIntent()
	{
		Map<String, Object> dataMap = new HashMap<String, Object>();
				
		// Both values are read back from the user preferences rather than from the views: salary
		// falls back to 0 and position to "" when the key is absent.
		jobIntent.setSalary(AppUtils.getUserPrefs(this).getInt("CurrentUserSalary", 0));
		jobIntent.setJobTitle(AppUtils.getUserPrefs(this).getString("CurrentUserPosition", ""));
		
		// fastjson turns the whole bean into one JSON string, sent under the JobIntent key.
		dataMap.put("JobIntent", JSON.toJSONString(jobIntent));
		
		final Task postJobIntentTask = new Task(1002107, dataMap);
		
		BeldeLinService.getData(postJobIntentTask,
				new RecomSubmitCallback(RecomQuestionThreeActivity.this));
		// The three steps are finished as soon as the request is handed to BeldeLinService. Nothing
		// here waits for RecomSubmitCallback to report a result.
		ActivityStack.getInstance().finishActivityByClass(RecomQuestionThreeActivity.class);
		ActivityStack.getInstance().finishActivityByClass(RecomQuestionTwoActivity.class);
		ActivityStack.getInstance().finishActivityByClass(RecomQuestionOneActivity.class);
	}
		
	@SuppressWarnings("deprecation")
	@Override
	public void init() 
	{
		super.init();
		
		// 加入Activity Stack
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(RecomQuestionThreeActivity.this);
		titleBar.setCenterTextRes(R.string.search_activity_recommend);
		titleBar.setLeftImage(R.drawable.common_titlebar_map_icon);
		titleBar.setRightImage(R.drawable.common_titlebar_search_icon);
		
		completeButton = (TextView)findViewById(R.id.tv_recommend_questionThree_complete);
		answerInput = (EditText)findViewById(R.id.et_problemThree_answer);
		qidOneText = (TextView)findViewById(R.id.tv_qid_one);
		qidTwoText = (TextView)findViewById(R.id.tv_qid_two);
		qidThreeText = (TextView)findViewById(R.id.tv_qid_three);
		
		
		completeButton.setOnClickListener(this);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		
		// Step indicators: steps one and two get the done background, and step three gets the
		// current one.
		qidOneText.setBackgroundResource(R.drawable.common_resume_procedure_down_bg);
		qidTwoText.setBackgroundResource(R.drawable.common_resume_procedure_down_bg);
		qidThreeText.setBackgroundResource(R.drawable.common_resume_procedure_on_bg);
		
		jobIntent = new JobIntent();
		
		// 请求推荐问题列表3
		this.loadRecommendQuestions();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_recommend_question_three);
		
		this.init();
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = null;
		
		switch (v.getId()) 
		{
			case R.id.tv_recommend_questionThree_complete:
				// The answer must be saved before submitJobIntent runs, because that method reads
				// the job title from the preferences and not from answerInput.
				AppUtils.getUserPrefs(RecomQuestionThreeActivity.this)
					.edit()
					.putString("CurrentUserPosition", answerInput.getText().toString())
					.commit();
			
				submitJobIntent();
				break;
				
			case R.id.imgv_LeftInfo:
				intent = new Intent();
				intent.setClass(RecomQuestionThreeActivity.this, AMapActivity.class);
				startActivity(intent);
				break;

			case R.id.imgv_RightInfo:
				intent = new Intent();
				intent.setClass(RecomQuestionThreeActivity.this, SearchJobActivity.class);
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
		ActivityStack.getInstance().removeActivity(this);
	}
}
