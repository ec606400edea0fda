/*
 * Job search entry screen: the user types a keyword, with suggestions in a dropdown, and can
 * narrow the search by industry, location and work experience. Each filter row opens a picker with
 * startActivityForResult. onActivityResult decodes the picker's reply and writes it both into the
 * shared searchRequest and into the row's label. init also asks BeldeLinService for two lists,
 * passing callback objects that receive this activity. A search, from the button or a chosen
 * suggestion, copies the input text into searchRequest and hands the whole request to
 * AllJobActivity1.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Activity.reward.SelectIndustry;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.adapter.SearchAdapter;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.History;
import com.beldelin.iqixin.bean.JobSearchRequest;
import com.beldelin.iqixin.bean.SearchConstant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.AutoNewLineLinearLayout3;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.PageLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchJobActivity extends BaseActivity implements
		View.OnClickListener, PageLoadListener {
	private TextView searchButton;
	AutoCompleteTextView searchInput;
	private LinearLayout industryLayout;
	private LinearLayout locationLayout;
	private LinearLayout experienceLayout;
	private TextView industryText;
	private TextView locationText;
	private TextView experienceText;
	private CommonTitleBar titleBar;
	/**
	 * Gathers the filter choices across picker replies; created in init and sent, with the current
	 * keyword, by each search.
	 */
	private JobSearchRequest searchRequest;
	private Constant selectedYear;

	AutoNewLineLinearLayout3 hotWordLayout;
	List<History> historyList;
	List<History> recentHistory;

	SearchAdapter suggestAdapter;
	List<String> suggestions;

	/**
	 * Builds a two-state text color. The pressed-and-enabled spec must come first, because a
	 * ColorStateList returns the color of the first spec the state matches, and a pressed enabled
	 * view also matches the enabled-only spec. For example, createColorStateList(grey, blue) gives
	 * blue while pressed and grey otherwise.
	 */
	ColorStateList createColorStateList(int normal, int clicked) {
		int[] colors = new int[] { clicked, normal };
		int[][] states = new int[2][];
		states[0] = new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled };
		states[1] = new int[] { android.R.attr.state_enabled };
		ColorStateList colorList = new ColorStateList(states, colors);
		return colorList;
	}

	/**
	 * Raw JSON from the last industry and location picker replies, kept so the next launch of that
	 * picker can receive it as displayback.
	 */
	private String industryResult = "";
	private String locationResult = "";

	/**
	 * Only the keyword is overwritten, so filter values already stored in searchRequest travel
	 * with it and the same request object is reused across searches.
	 */
	private void startSearch() {
		Intent intent = new Intent(this,
						AllJobActivity1.class);
		searchRequest.setKeyWord(searchInput.getText().toString());

		intent.putExtra("JobSearchRequest", searchRequest);

		startActivity(intent);
	}

	/**
	 * Asks for five entries from startIndex through task code 1003108; the reply is handled
	 * asynchronously by SearchJobHistoryCallback, which receives this activity and reset.
	 */
	private void loadJobList(int unReadMsgCount, int startIndex,
			boolean reset, int id) {
		Map map = new HashMap();
		map.put("localFlag", unReadMsgCount);
		map.put("startIndex", startIndex);
		map.put("getNum", 5);
		Task task = new Task(1003108, map);
		BeldeLinService.getData(task, new SearchJobHistoryCallback(this, reset));
	}

	/**
	 * Same pattern as loadJobList but asks for 40 entries through task code 1003109 and also hands
	 * unReadMsgCount to SearchJobHotwordCallback.
	 */
	private void loadHotWords(int unReadMsgCount, int startIndex,
			boolean reset, int id) {
		Map map = new HashMap();
		map.put("localflag", unReadMsgCount);
		map.put("startIndex", startIndex);
		map.put("getNum", 40);
		Task task = new Task(1003109, map);
		BeldeLinService.getData(task,
				new SearchJobHotwordCallback(this, reset, unReadMsgCount));
	}

	/**
	 * The string argument is used as the search keyword: it fills the input, the suggestion
	 * dropdown is closed and the search starts at once.
	 */
	@Override
	public void onPageLoaded(int unReadMsgCount, String startIndex) {
		searchInput.setText(startIndex);
		searchInput.dismissDropDown();
		startSearch();
	}

	@Override
	public void init() {
		super.init();
		// Added to ActivityStack here and removed in onDestroy, so the stack holds this activity
		// only while it is alive.
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.job_search);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);

		searchInput = (AutoCompleteTextView) findViewById(R.id.actv_search);
		searchInput.setLongClickable(false);

		industryLayout = (LinearLayout) findViewById(R.id.ll_search_expect);
		experienceLayout = (LinearLayout) findViewById(R.id.ll_search_undergo);
		locationLayout = (LinearLayout) findViewById(R.id.ll_search_palace);
		searchButton = (TextView) findViewById(R.id.tv_search);
		hotWordLayout = (AutoNewLineLinearLayout3) findViewById(R.id.anl_hotWord);
		industryText = (TextView) findViewById(R.id.tv_getSearch_expect);
		locationText = (TextView) findViewById(R.id.tv_getSearch_palace);
		experienceText = (TextView) findViewById(R.id.tv_getExperience);

		industryLayout.setOnClickListener(this);
		experienceLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		hotWordLayout.setOnClickListener(this);

		titleBar.setLeftImageClickListener(this);

		searchInput.setOnClickListener(this);
		// Two watchers are attached to the same input, and each edit reaches both in the order
		// they were added: SearchTextWatcher3 first, then SuggestTextWatcher.
		searchInput.addTextChangedListener(new SearchTextWatcher3(this));
		// The lists are created before the adapter, which is given suggestions directly, and
		// before the two loads below start.
		historyList = new ArrayList<History>();
		recentHistory = new ArrayList<History>();
		suggestions = new ArrayList<String>();
		suggestAdapter = new SearchAdapter(this, suggestions, searchInput);

		// A threshold of 1 lets the dropdown open after a single character.
		searchInput.setThreshold(1);
		searchInput.setAdapter(suggestAdapter);
		searchInput.addTextChangedListener(new SuggestTextWatcher(this));

		// searchRequest must exist before any click or picker reply, since startSearch and
		// onActivityResult write into it.
		searchRequest = new JobSearchRequest();
		loadJobList(0, 0, true, R.string.common_getaudio_failed);
		loadHotWords(0, 0, true, R.string.common_getaudio_failed);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_job);
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no data, the location label and the request location IDs are cleared, and super is
		// not called.
		if (data == null) {
			locationText.setText("");
			searchRequest.setProvID(0);
			searchRequest.setCityID(0);
			searchRequest.setCountyID(0);
		} else {
			// Location reply. The JSON list decodes into Constant entries, whose values are joined
			// with no separator for the label.
			if (requestCode == 10 && resultCode == 6666) {
				locationResult = data.getStringExtra("location_result");
				Logger.info("logName", "location_result：" + locationResult);
				List<Constant> list = JSON.parseArray(locationResult,
						Constant.class);
				Logger.info("logName", "jobSearchRequest.setCountyID："
						+ locationResult);
				if (list != null) {
					Logger.info(
							"BELDELIN",
							"location_result ==> REQUEST_CODE_ADDRESS"
									+ JSON.toJSONString(list));
					String tempResult = "";
					// Entries are read by position: 0 is the province, 1 the city, 2 the county.
					// Entries past the third are shown but not stored. A shorter list leaves the
					// remaining IDs empty; for example, two entries leave no county ID.
					searchRequest.setProvID(0);
					searchRequest.setCityID(0);
					searchRequest.setCountyID(0);
					for (int i = 0; i < list.size(); i++) {
						tempResult += list.get(i).getValue();
						if (i == 0) {
							searchRequest.setProvID(list.get(i).getKey());
						} else if (i == 1) {
							searchRequest.setCityID(list.get(i).getKey());
						} else if (i == 2) {
							searchRequest.setCountyID(list.get(i).getKey());
						}

					}
					locationText.setText(tempResult);
				}
			} else if (requestCode == 102 && resultCode == 202) {
				// Experience reply: the picker's Constant key is stored as the job year and its
				// value is shown.
				selectedYear = (Constant) data.getExtras().get("CONSTANT");
				if (selectedYear != null) {
					searchRequest.setJobYear(selectedYear.getKey());
					experienceText.setText(selectedYear.getValue());
				}
			} else if (requestCode == 11) {
				// Industry reply, accepted for any result code. Each entry's key becomes one
				// SearchConstant, and each value is added with a leading space, so entries A and B
				// show as " A B".
				industryResult = data.getStringExtra("industry_result");
				Logger.info("BELDELIN", "选取的内容为：" + industryResult);
				List<Constant> list = JSON.parseArray(industryResult,
						Constant.class);
				if (list != null) {
					Logger.info(
							"BELDELIN",
							"industry_result ==> REQUEST_CODE_INDUSTRY"
									+ JSON.toJSONString(list));
					ArrayList<SearchConstant> searchList = new ArrayList<SearchConstant>();
					String tempResult = "";
					for (int i = 0; i < list.size(); i++) {
						SearchConstant searchConstant = new SearchConstant();
						tempResult += " " + list.get(i).getValue();
						searchConstant.setBizIndustry(list.get(i).getKey());
						searchList.add(searchConstant);
					}
					searchRequest.setBizIndustryList(searchList);
					industryText.setText(tempResult);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent();
		switch (v.getId()) {
		// The title bar's back icon; the activity is finished through ActivityStack.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.ll_search_undergo:
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "WORKYEAR");
			startActivityForResult(intent, 102);
			break;
		case R.id.ll_search_palace:
			// Each picker receives the earlier JSON result as displayback. Request codes 10, 102
			// and 11 match the branches in onActivityResult.
			intent.putExtra("displayback", locationResult);
			intent.setClass(this, SelectLoaction.class);
			startActivityForResult(intent, 10);
			break;

		case R.id.ll_search_expect:
			intent.setClass(this, SelectIndustry.class);
			intent.putExtra("sig", true);
			intent.putExtra("displayback", industryResult);
			Logger.info("logName", "displayback："
					+ searchRequest.getBizIndustryList());
			startActivityForResult(intent, 11);
			break;

		case R.id.actv_search:
			// An empty input gets one space. Its length then reaches the threshold of 1, and the
			// append also passes through both text watchers.
			if (searchInput.getText().toString().length() == 0) {
				searchInput.append(" ");
			}
			break;

		case R.id.tv_search:
			startSearch();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
