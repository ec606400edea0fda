/*
 * Shows a paged, pull-to-refresh list of MType 4 items for the account in the "CurrentUcUcid"
 * extra, displayed through CompanyAudioAdapter2. If that id is the logged-in user's, pages come
 * from request 1002156 with CompanyDocListCallback. Otherwise they come from request 1002407 keyed
 * by CorpId, with CompanyDocLoadCallback. init configures the list and calls startRefresh but
 * issues no request of its own. Refresh restarts at index 0, and load-more continues at
 * docs.size(), 20 items per page.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyAudioAdapter2;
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

public class CompanyDocActivity extends BaseActivity implements View.OnClickListener,OnCancelListener,OnCompleteListener{
	CommonTitleBar titleBar;
	CommonListView listView;
	/**
	 * Compared with the logged-in uid on every load to choose the personal or the corporate
	 * request.
	 */
	private long ucid;//传入的ucid
	
	List<CorpMedia> docs;
	List<MediaList> mediaLists;
    CompanyAudioAdapter2 adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companydoc);
		init();
	}
	
	/**
	 * 加载我的文档信息
	 */
	private void loadMyDocs(int LocalFlag,int StartIndex,final boolean bIsReshesh,final int failedTip)
	{
		// LocalFlag goes into the personal request only, with the page size fixed at 20.
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("LocalFlag", LocalFlag);
		param.put("MType", 4);
		param.put("GetNum", 20);
		param.put("StartIndex", StartIndex);
		Task task = new Task(1002156, param);
		
		BeldeLinService.getData(task, new CompanyDocListCallback(this, bIsReshesh, LocalFlag, failedTip));
	}
	
	private void loadCorpDocs(int LocalFlag,int StartIndex,final boolean bIsReshesh,final int failedTip)
	{
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> param = new HashMap<String, Object>();
		// CorpId is the passed-in ucid. LocalFlag only reaches the callback.
		param.put("CorpId", ucid);
		param.put("MType", 4);
		param.put("GetNum", 20);
		param.put("StartIndex", StartIndex);
		Task  task = new Task(1002407, param);
		
		BeldeLinService.getData(task, new CompanyDocLoadCallback(this, bIsReshesh, LocalFlag, failedTip));
	}


	//我的等级是从0开始的所以传入的StartIndex和adapter的叠加值正好
	@Override
	public void onAction() {
		// With 20 documents loaded, the next page starts at index 20. A null list starts at 0.
		int StartIndex = 0;
		if (docs != null)
		{
			StartIndex = docs.size();
		}

		if(ucid == LoginManager.getInstance().getUid())
		{
			loadMyDocs(0, StartIndex, false, R.string.common_nomore_data);
		}
		else
		{
			loadCorpDocs(0, StartIndex, false, R.string.common_nomore_data);
		}
		
	}

	@Override
	public void onComplete() {
		// Refresh always restarts at index 0 with LocalFlag 0.
		if(ucid == LoginManager.getInstance().getUid())
		{
			loadMyDocs(0,0,true,R.string.common_getdata_failed);
		}
		else
		{
			loadCorpDocs(0, 0, true, R.string.common_getdata_failed);
		}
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
		
		listView = (CommonListView)findViewById(R.id.lsv_CompanyDoc);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		
		//赋值传入的ucid
		ucid = getIntent().getLongExtra("CurrentUcUcid", 0);
		
		docs = new ArrayList<CorpMedia>();
		adapter = new CompanyAudioAdapter2(this,docs,ucid);
		listView.setAdapter(adapter);
		// Both branches call startRefresh and differ only in the title text.
		if(ucid == LoginManager.getInstance().getUid())
		{
			listView.startRefresh();
			titleBar.setCenterText("我的文档");
		}
		else
		{
			listView.startRefresh();
			titleBar.setCenterText("企业文档");
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}

	
}
