/*
 * Runs a job-fit questionnaire in a ViewPager. loadQuestions asks the server for the questions of
 * the job identified by corpId and dutyId from the launching Intent; buildQuestionViews inflates
 * one page per question plus a trailing result page; addPageIndicators adds one dot per page;
 * setupViewPager attaches the adapter and a page listener. updateIndicators recolours the dots for
 * the current page, and the previous and next buttons step the pager by one. Pages must be built
 * before the dots, because the dots are counted from pageViews.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.AssessPagerAdapter;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobQuestion;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BefitActivity1 extends BaseActivity implements View.OnClickListener {
	// 页面指示圆点的容器
	private LinearLayout questionContainer;

	LinearLayout befitLayout, testResultLayout;

	TextView previousButton, nextButton, pagerLeftLabel, submitButton;

	ViewPager viewPager;

	AssessPagerAdapter pagerAdapter;

	CommonTitleBar titleBar;

	ArrayList<View> pageViews;

	private ArrayList<ImageView> pageIndicators;

	private LayoutInflater inflater;// 动态填充布局文件

	List<JobQuestion> questions;

	/**
	 * Index of the page shown; set back to 0 when the pager is set up.
	 */
	int currentPage = 0;

	// 以下变量从Intent中获取
	long corpId;

	int dutyId;

	String jobUrl;

	// 是职位的名字要显示在TitleBar上
	String dutyName;

	JobPosition jobPosition;

	/**
	 * 请求服务器数据
	 */
	private void loadQuestions() {
		// Shows the title bar's loading indicator before the request with code 1003105;
		// JobQuestionLoadCallback is given this activity.
		titleBar.setLoadingVisibility(0);

		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("corpId", corpId);
		requestParams.put("dutyId", dutyId);

		Task task = new Task(1003105, requestParams);
		BeldeLinService.getData(task, new JobQuestionLoadCallback(this));
	}

	/**
	 * 根据每个问题的选项数量加载对应的页面布局
	 */
	void buildQuestionViews(List<JobQuestion> questions) {
		// 在这里pageViews用来放置一般的问题布局，而resultPageView放置结果页使用布局
		pageViews = new ArrayList<View>();
		for (int i = 0; i < questions.size(); i++) {
			// The layout is chosen by answer count, from 2 to 6 options. Pages are added in
			// question order, so page i belongs to question i.
			int size = questions.get(i).getArrayAnswer().size();
			View pageView = null;
			//获取问题的选项后根据选项的不同动态加载布局
			if (size == 2) {
				pageView = inflater.inflate(R.layout.befit_questiontwo, null);
			}
			if (size == 3) {
				pageView = inflater.inflate(R.layout.befit_questionthree, null);
			}
			if (size == 4) {
				pageView = inflater.inflate(R.layout.befit_questionfour, null);
			}
			if (size == 5) {
				pageView = inflater.inflate(R.layout.befit_questionfive, null);
			}
			if (size == 6) {
				pageView = inflater.inflate(R.layout.befit_questionsix, null);
			}
			pageViews.add(pageView);
		}
		//结果页resultPageView
		View resultPageView = inflater.inflate(R.layout.befit_question_result,
				null);
		// The result page goes last, so pageViews has one more entry than questions: 5 questions
		// give 6 pages.
		pageViews.add(resultPageView);
	}

	final void addPageIndicators() {
		pageIndicators = new ArrayList<ImageView>();
		// One dot per page, the result page included; the first dot starts as on and the rest as
		// off.
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(this);
			//设置圆点图片
			imageView.setBackgroundResource(R.drawable.search_question_off);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 5;
			params.rightMargin = 5;
			questionContainer.addView(imageView, params);
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.search_question_on);
			}
			pageIndicators.add(imageView);
		}
	}

	/**
	 * Attaches pagerAdapter, starts at page 0 with currentPage matching it, and registers a
	 * ViewPagerPageListener that is given this activity.
	 */
	final void setupViewPager() {
		// 设置viewPager的适配器
		viewPager.setAdapter(pagerAdapter);
		// 设置viewPager的显示起始位置
		viewPager.setCurrentItem(0);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new ViewPagerPageListener(this));
	}

	/**
	 * Dots before index are marked done, the dot at index on, and the dots after it off. With 4
	 * dots and index 2, dots 0 and 1 are done, dot 2 is on and dot 3 is off.
	 */
	public void updateIndicators(int index) {
		Logger.info("BefitActivity1", "index=" + index);
		for (int i = 0; i < pageIndicators.size(); i++) {
			// 翻到那一页
			if (index == i) {
				pageIndicators.get(i).setBackgroundResource(
						R.drawable.search_question_on);
			} else if (i > index) {
				pageIndicators.get(i).setBackgroundResource(
						R.drawable.search_question_off);
			} else if (i < index) {
				pageIndicators.get(i).setBackgroundResource(
						R.drawable.search_question_done);
			}
		}
	}

	/**************************** 定义整个页面的初始化方法,被onCreate调用 *************************************/

	@Override
	public void init() {
		super.init();

		inflater = getLayoutInflater();

		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.detail_befitMe);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		questionContainer = (LinearLayout) findViewById(R.id.viewGroup);
		previousButton = (TextView) findViewById(R.id.tv_pagerPrevious);
		nextButton = (TextView) findViewById(R.id.tv_pagerNext);
		pagerLeftLabel = (TextView) findViewById(R.id.tv_pagerLeft);
		submitButton = (TextView) findViewById(R.id.tv_testSubmit);

		befitLayout = (LinearLayout) findViewById(R.id.ll_befit_layout);
		testResultLayout = (LinearLayout) findViewById(R.id.ll_testResult);

		viewPager = (ViewPager) findViewById(R.id.guidePages);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		titleBar.setLeftImageClickListener(this);

		// 没有题目时，隐藏向前向后切换按钮
		previousButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);

		// 初始化问题数据
		corpId = getIntent().getLongExtra("CurrentCorpCorpid", 0);
		dutyId = getIntent().getIntExtra("CurrentCorpDutyid", 0);
		jobUrl = getIntent().getStringExtra("jobUrl");
		// 是职位的名字要显示在TitleBar上
		dutyName = getIntent().getStringExtra("CurrentCorpDutyName");

		jobPosition = (JobPosition) getIntent().getSerializableExtra("position");
		
		Logger.info("logName", "jobPosition"+(JobPosition)getIntent().getSerializableExtra("position"));

		questions = new ArrayList<JobQuestion>();
		// 加载问题
		loadQuestions();
	}

	/**************************** 覆写系统方法 *************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_befit_question);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 使用引导页的
		case R.id.tv_pagerPrevious:
			// ViewPager clamps the target index, so stepping back from page 0 or forward past the
			// last page stays in range.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			break;
		case R.id.tv_pagerNext:
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			break;
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}
}
