/*
 * Lists videos for the id passed as "CurrentUcUcid" in a list that supports pull-to-refresh and
 * automatic loading of more items. Each load picks one of two requests by comparing that id with
 * the signed-in uid: the user's own videos or a company's, both with MType 3 and pages of 20. A
 * refresh restarts at StartIndex 0, while loading more uses the current list size as the start
 * offset. The callbacks receive the refresh flag and the message resource to use.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyVideoAdapter;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyVideoActivity extends BaseActivity implements View.OnClickListener, OnCancelListener, OnCompleteListener {

	CommonTitleBar titleBar;
	
	private long corpId;
	
	CommonListView listView;
	
	CompanyVideoAdapter adapter;
	
	List<CorpMedia> videoList;
	List<MediaList> mediaLists;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyvideo);
		init();
	}

	@Override
	public void init() {
		super.init();
		
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(CompanyVideoActivity.this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		
		// This activity is registered as both the refresh listener and the load listener of the
		// list.
		listView = (CommonListView) findViewById(R.id.lsv_CompanyVideo);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		
		corpId = this.getIntent().getLongExtra("CurrentUcUcid", 0L);
		
		videoList = new ArrayList<CorpMedia>();
		mediaLists = new ArrayList<MediaList>();
		adapter = new CompanyVideoAdapter(this, videoList, corpId);
		listView.setAdapter(adapter);
		
		// The first page is requested here directly, and startRefresh then puts the list into its
		// refreshing state.
		if (corpId == LoginManager.getInstance().getUid()) {
			titleBar.setCenterText("我的视频");
			loadDataByPageIndex(0, 0, true, R.string.common_getdata_failed);
			listView.startRefresh();
		} else {
			titleBar.setCenterText("企业视频");
			corpLoadDataByPageIndex(0, 0, true, R.string.common_getdata_failed);
			listView.startRefresh();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
			default:
				break;
		}
	}

	/**
	 * 边下拉边加载
	 */
	@Override
	public void onAction() {
		// The number of items already held becomes StartIndex: with 40 loaded, the next request
		// starts at 40 and asks for 20 more. The callback gets isRefresh false and the
		// no-more-data message.
		int count = 0;
		if (videoList != null) {
			count = videoList.size();
		}
		if (corpId == LoginManager.getInstance().getUid()) {
			loadDataByPageIndex(0, count, false, R.string.common_nomore_data);
		} else {
			corpLoadDataByPageIndex(0, count, false, R.string.common_nomore_data);
		}
	}

	@Override
	public void onComplete() {
		if (corpId == LoginManager.getInstance().getUid()) {
			loadDataByPageIndex(0, 0, true, R.string.common_getdata_failed);
		} else {
			corpLoadDataByPageIndex(0, 0, true, R.string.common_getdata_failed);
		}
	}

	private void loadDataByPageIndex(int localflag, int pageindex, boolean isRefresh, int nomoreDataId) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> parameters1 = new HashMap<String, Object>();
		parameters1.put("LocalFlag", localflag);
		parameters1.put("MType", 3);
		parameters1.put("GetNum", 20);
		parameters1.put("StartIndex", pageindex);
		Task task1 = new Task(1002156, parameters1);
		BeldeLinService.getData(task1, new TypeListLoadCallback(this, isRefresh, localflag, nomoreDataId));
	}
	
	/**
	 * localflag is not sent in this request; it only reaches the callback.
	 */
	private void corpLoadDataByPageIndex(int localflag, int pageindex, boolean isRefresh, int nomoreDataId) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> parameters1 = new HashMap<String, Object>();
		parameters1.put("CorpId", corpId);
		parameters1.put("MType", 3);
		parameters1.put("GetNum", 20);
		parameters1.put("StartIndex", pageindex);
		Task task1 = new Task(1002407, parameters1);
		BeldeLinService.getData(task1, new UserMediaLoadCallback(this, isRefresh, localflag, nomoreDataId));
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
