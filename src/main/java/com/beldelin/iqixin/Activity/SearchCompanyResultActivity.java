/*
 * Lists companies matching a search request passed in the intent, in a list with pull-to-refresh
 * and automatic load-more. Both list actions go through loadResults, which sends the request and a
 * page offset to the service. The callback receives the activity and a reset flag, and corpInfos
 * is the list behind the adapter. init ends by starting a refresh of the list.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.SearchCompanyRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.adapter.CompanySearchResultAdapter;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyResultActivity extends BaseActivity implements
		View.OnClickListener, OnCancelListener, OnCompleteListener {
	private CommonTitleBar titleBar;
	// 数据
	List<CorpInfo> corpInfos;
	// 数据展示列表
	CommonListView resultList;
	// 数据展示列表的适配器
	CompanySearchResultAdapter resultAdapter;
	// 搜索条件，默认是空的
	private SearchCompanyRequest searchRequest ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchcompanyresult);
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
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		
		// Without the extra a default request is used. The keyword is shown under the title only
		// when it is not empty.
		if(getIntent().getSerializableExtra("SearchCompanyRequest") != null){
			searchRequest = (SearchCompanyRequest)getIntent().getSerializableExtra("SearchCompanyRequest");
		}else {
			searchRequest = new SearchCompanyRequest();
		}
		titleBar.setCenterText("搜索结果");
		if(!StringUtils.isEmpty(searchRequest.getKeyWord())){
			titleBar.setCenterBottomText(searchRequest.getKeyWord());
		}

		// 初始化数据展示列表
		resultList = (CommonListView) findViewById(R.id.lsv_SearchCompanyResult);
		resultList.setCanRefresh(true);
		resultList.setCanLoadMore(true);
		resultList.setAutoLoadMore(true);
		resultList.setOnRefreshListener(this);
		resultList.setOnLoadListener(this);
		resultList.setOnItemClickListener(new CompanyResultClickListener(this));

		corpInfos = new ArrayList<CorpInfo>();
		resultAdapter = new CompanySearchResultAdapter(this, corpInfos);
		resultList.setAdapter(resultAdapter);

		// Called last, after the listeners and the adapter are in place.
		resultList.startRefresh();

	}

	/**
	 * Each page asks for 20 entries from startIndex. JSON.toJSON turns the whole request bean into
	 * a JSON object, which is placed in the params.
	 */
	private void loadResults(int localFlag, int startIndex, boolean isReset,
			int emptyMsgResId) {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);
		params.put("SearchRequest", JSON.toJSON(searchRequest));

		BeldeLinService.getData(new Task(1002411,
				params), new CompanyResultDataCallback(this, isReset, localFlag,
				emptyMsgResId));

	}

	@Override
	public void onComplete() {
		// A refresh reloads from index 0 with reset set, using the failed-to-get-data message.
		loadResults(0, 0, true, R.string.common_getdata_failed);
	}

	@Override
	public void onAction() {
		// Load-more starts after what is already loaded. With 40 companies shown, StartIndex is 40
		// and reset is false, so results can be appended. If the list is null, 0 is used.
		loadResults(0, corpInfos != null ? corpInfos.size() : 0, false,
				R.string.common_nomore_data);
	}

}
