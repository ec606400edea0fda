/*
 * Shows a refreshable, auto-paging list of UCFollow entries fetched 20 at a time with OrderBy 1.
 * The first load in init uses LocalFlag 1, while later refreshes and page loads use LocalFlag 0. A
 * refresh restarts at index 0, and load-more continues from the current list size. Every request
 * turns on the title bar's loading indicator and is answered by a MyFansLoadCallback that gets
 * this activity, the refresh flag and LocalFlag. Item taps go to MyFansItemClickListener.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.AttentionAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansActivity extends BaseActivity implements View.OnClickListener, OnCancelListener, OnCompleteListener{
	
	CommonTitleBar titleBar;
	ImageView noFansImage;
	CommonListView listView;
	AttentionAdapter adapter;
	List<UCFollow> fans;
	
	private void loadData(int localFlag, int startIndex, boolean isRefresh, int messageId){
		// The indicator is switched on before the request is sent, so titleBar must already exist;
		// loadData can only run after init has created it.
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);
		params.put("OrderBy", 1);
		
		Task task = new Task(1002130, params);
		BeldeLinService.getData(task, new MyFansLoadCallback(this, isRefresh, localFlag));
	}
	
	@Override
	public void onAction() {
		// Continues from the loaded count; for example, 20 fans held gives StartIndex 20.
		loadData(0, fans != null ? fans.size() : 0, false, R.string.common_nomore_data);
	}

	@Override
	public void onComplete() {
		loadData(0, 0, true, R.string.common_getdata_failed);
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("我的粉丝");
		noFansImage = (ImageView)findViewById(R.id.imgv_NoneFans);
		listView = (CommonListView)findViewById(R.id.lsv_MyFans);
		listView.setOnItemClickListener(new MyFansItemClickListener(this));
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		// The adapter is built on this same list instance.
		fans = new ArrayList<UCFollow>();
		adapter = new AttentionAdapter(this, fans);
		listView.setAdapter(adapter);
		loadData(1, 0, true, R.string.common_getdata_failed);
	}
	
	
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
		setContentView(R.layout.activity_myfans);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
