/*
 * Collects company-search criteria: a keyword box with a suggestion dropdown, plus four picker
 * rows for industry, location, company scale and work nature. Each row opens a picker screen under
 * its own request code. onActivityResult matches the returned code pair, stores the chosen keys in
 * the shared searchRequest and shows the chosen names in that row's TextView. The start button
 * copies the current keyword into the same request and hands it to SearchCompanyResultActivity.
 * init creates searchRequest, registers the activity with ActivityStack (undone in onDestroy) and
 * asks the service for up to five history suggestions.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Activity.reward.SelectIndustry;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.adapter.SearchHistoryAdapter;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.History;
import com.beldelin.iqixin.bean.SearchCompanyRequest;
import com.beldelin.iqixin.bean.SearchConstant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyActivity extends BaseActivity implements
		View.OnClickListener {
	private CommonTitleBar titleBar;
	// 搜索输入栏，自动提示
	AutoCompleteTextView searchInput;
	// 自动提示存储用的List
	List<String> suggestions;
	// 搜索输入栏适配器
	SearchHistoryAdapter suggestionAdapter;
	// 搜索历史
	List<History> histories;
	// 期望行业选择控件
	private View expectIndustryLayout;
	// 期望地区选择控件
	private View expectAddressLayout;
	// 公司规模控件
	private View companyScaleLayout;
	// 工作性质控件
	private View workNatureLayout;
	// 期望行业显示区域
	private TextView expectIndustryText;
	// 期望地区显示区域
	private TextView expectAddressText;
	// 公司规模显示区域
	private TextView companyScaleText;
	// 工作性质显示区域
	private TextView workNatureText;
	// 开始搜索按钮
	private TextView startSearchButton;
	// 搜索请求实体
	private SearchCompanyRequest searchRequest;
	/**
	 * Raw JSON text last returned by the industry and location pickers; each stays empty until its
	 * picker sends a result back.
	 */
	private String industryResult = "";
	private String locationResult = "";

	/**
	 * Each branch pairs a request code sent from onClick with the picker's result code: 10/6666 is
	 * location, 106/206 is scale and 107/207 is work nature. The industry branch (11) checks the
	 * request code alone. When data is null the whole method is skipped, including the super call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			if (requestCode == 10
					&& resultCode == 6666) {
				locationResult = data
						.getStringExtra("location_result");
				Logger.info("logName", "location_result：" + locationResult);
				// The picker returns a JSON array of Constant key/value pairs. If parsing yields
				// no list, the null check below leaves both the request and the text unchanged.
				List<Constant> constants = JSON.parseArray(locationResult,
						Constant.class);
				Logger.info("logName", "jobSearchRequest.setCountyID："
						+ locationResult);
				if (constants != null) {
					Logger.info("BELDELIN",
							"location_result ==> REQUEST_CODE_ADDRESS"
									+ JSON.toJSONString(constants));
					String addressResult = "";
					// City and county go back to their unset values before the new pick is applied.
					SearchCompanyRequest blankRequest = new SearchCompanyRequest();
					searchRequest.setCityID(blankRequest.getCityID());
					searchRequest.setCountyID(blankRequest.getCountyID());
					// Order is the hierarchy: index 0 sets province, 1 sets city and 2 sets
					// county. Later entries only add to the text. A shorter pick leaves deeper IDs
					// unset. Values are joined with no separator, e.g.
					// "A","B" shows "AB".
					for (int i = 0; i < constants.size(); i++) {
						addressResult += constants.get(i).getValue();
						if (i == 0)
							searchRequest.setProvID(constants.get(i).getKey());
						else if (i == 1)
							searchRequest.setCityID(constants.get(i).getKey());
						else if (i == 2)
							searchRequest
									.setCountyID(constants.get(i).getKey());
					}
					// An empty pick list sets empty text and clears the city and county IDs, but
					// leaves the province ID as it was.
					expectAddressText.setText(addressResult);
				}
			} else if (requestCode == 106
					&& resultCode == 206) {
				// Both constant pickers return one Constant under the same "CONSTANT" key. A
				// missing extra gives null, and the branch then does nothing.
				Constant companyScaleResult = (Constant) data.getExtras().get(
						"CONSTANT");
				if (companyScaleResult != null) {
					searchRequest.setHeadCount(companyScaleResult.getKey());
					companyScaleText.setText(companyScaleResult.getValue());
				}
			} else if (requestCode == 107
					&& resultCode == 207) {
				Constant workNatureResult = (Constant) data.getExtras().get(
						"CONSTANT");
				if (workNatureResult != null) {
					searchRequest.setBizType(workNatureResult.getKey());
					workNatureText.setText(workNatureResult.getValue());
				}
			} else if (requestCode == 11) {
				industryResult = data
						.getStringExtra("industry_result");
				Logger.info("BELDELIN", "选取的内容为：" + industryResult);
				List<Constant> constants = JSON.parseArray(industryResult,
						Constant.class);
				if (constants != null) {
					Logger.info("BELDELIN",
							"industry_result ==> REQUEST_CODE_INDUSTRY"
									+ JSON.toJSONString(constants));
					// Each pick becomes one SearchConstant carrying its key, and the new list
					// replaces any earlier one. Each value is prefixed with a space, so picks
					// "A","B" show " A B" with a leading space.
					ArrayList<SearchConstant> searchConstants = new ArrayList<SearchConstant>();
					String companyIndustryResult = "";
					for (int i = 0; i < constants.size(); i++) {
						SearchConstant searchConstant = new SearchConstant();
						companyIndustryResult += " "
								+ constants.get(i).getValue();
						searchConstant.setBizIndustry(constants.get(i).getKey());
						searchConstants.add(searchConstant);
					}
					searchRequest.setBizIndustryList(searchConstants);
					expectIndustryText.setText(companyIndustryResult);
				}

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.actv_SearchCompany:
			// 解决AutoCompleteTextView首次单击后不弹出联想列表问题
			if (searchInput.getText().toString().length() == 0) {
				// With the threshold of 1 set in init, one character is enough for the dropdown.
				// The space stays in the box, so it goes into the keyword sent on search unless
				// the user deletes it.
				searchInput.append(" ");
			}
			break;
		case R.id.linel_ExpectIndustry:
			// Each picker is started with the request code that onActivityResult matches: 11 for
			// industry, 10 for location, 106 for scale and 107 for work nature.
			Intent it = new Intent();
			it.setClass(this, SelectIndustry.class);
			it.putExtra("sig", true);
			it.putExtra("displayback", "");
			startActivityForResult(it, 11);
			break;
		case R.id.linel_ExpectAddress:
			it = new Intent();
			it.putExtra("displayback", "");
			it.setClass(this, SelectLoaction.class);
			startActivityForResult(it, 10);
			break;
		case R.id.linel_CompanyScale:
			it = new Intent();
			it.setClass(this, CommonConstantActivity2.class);
			// One constant-picker screen serves both scale and work nature; the "CONSTANT" extra
			// tells it which list to show.
			it.putExtra("CONSTANT", "COMPANYSCALE");
			startActivityForResult(it, 106);
			break;
		case R.id.linel_WorkNature:
			it = new Intent();
			it.setClass(this, CommonConstantActivity2.class);
			it.putExtra("CONSTANT", "WORKNATURE");
			startActivityForResult(it, 107);
			break;
		// The keyword is read at click time and joined with whatever the pickers have set. The
		// request travels as an intent extra, which the result screen reads with
		// getSerializableExtra. This case has no break and falls into default, which only breaks.
		case R.id.txtv_StartSearch:
			it = new Intent();
			it.setClass(this, SearchCompanyResultActivity.class);
			// 搜索的关键字
			searchRequest.setKeyWord(searchInput.getText().toString());
			it.putExtra("SearchCompanyRequest", searchRequest);
			startActivity(it);
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchcompany);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void init() {
		super.init();
		// Paired with removeActivity in onDestroy; the title bar's back arrow finishes the
		// activity through the same stack.
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("搜索企业");

		searchInput = (AutoCompleteTextView) findViewById(R.id.actv_SearchCompany);
		searchInput.setLongClickable(false);
		searchInput.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher2(this));
		suggestions = new ArrayList<String>();
		suggestionAdapter = new SearchHistoryAdapter(this, suggestions,
				searchInput);
		searchInput.setThreshold(1);
		searchInput.setAdapter(suggestionAdapter);

		histories = new ArrayList<History>();

		expectIndustryLayout = findViewById(R.id.linel_ExpectIndustry);
		expectIndustryLayout.setOnClickListener(this);

		expectAddressLayout = findViewById(R.id.linel_ExpectAddress);
		expectAddressLayout.setOnClickListener(this);

		companyScaleLayout = findViewById(R.id.linel_CompanyScale);
		companyScaleLayout.setOnClickListener(this);

		workNatureLayout = findViewById(R.id.linel_WorkNature);
		workNatureLayout.setOnClickListener(this);

		expectIndustryText = (TextView) findViewById(R.id.txtv_ExpectIndustry);
		expectAddressText = (TextView) findViewById(R.id.txtv_ExpectAddress);
		companyScaleText = (TextView) findViewById(R.id.txtv_CompanyScale);
		workNatureText = (TextView) findViewById(R.id.txtv_WorkNature);
		startSearchButton = (TextView) findViewById(R.id.txtv_StartSearch);
		startSearchButton.setOnClickListener(this);

		// Requests the first page of search history (start 0, reset set) once the views are ready.
		loadSuggestions(0, 0, true, R.string.common_getaudio_failed);
		// Starts from a default request. Each picker result then overwrites only its own fields,
		// so criteria picked earlier are kept.
		searchRequest = new SearchCompanyRequest();
	}

	/**
	 * Sends task 1003108 for a fixed page of five entries starting at startIndex; the callback
	 * receives the activity and the reset flag.
	 */
	private void loadSuggestions(int localFlag, int startIndex,
			boolean isReset, int emptyMsgResId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("localFlag", localFlag);
		params.put("startIndex", startIndex);
		params.put("getNum", 5);
		BeldeLinService.getData(new Task(1003108,
				params), new SearchCompanyHistoryCallback(this, isReset));
	}
}
