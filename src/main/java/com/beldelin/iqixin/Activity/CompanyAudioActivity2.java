/*
 * Shows a paged, pull-to-refresh list of audio items (MType 2) for the account whose id arrives in
 * the "CurrentUcUcid" extra. If that id equals the logged-in user's id, pages come from request
 * 1002156 with a LocalFlag. Otherwise they come from request 1002407 keyed by CorpId. Refresh
 * reloads from index 0, and load-more continues at the size of mediaList, which is also the list
 * the adapter displays.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyAudioAdapter;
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

public class CompanyAudioActivity2 extends BaseActivity implements View.OnClickListener,OnCancelListener,OnCompleteListener{
	CommonTitleBar titleBar;
	CommonListView listView;
	/**
	 * Compared with the logged-in uid on every load to choose between the personal and the
	 * corporate request.
	 */
	private long ucid;//传入的ucid
	
	List<CorpMedia> mediaList;
	List<MediaList> mediaLists;
	CompanyAudioAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_add_radio);
	}
	/**
	 * 加载我的音频信息
	 */
	private void loadMyAudio(int LocalFlag,int StartIndex,final boolean bIsReshesh,final int failedTip)
	{
		// The title-bar spinner is shown before each request. Pages are fixed at 20 items, and
		// LocalFlag is 1 on the first load in init and 0 for refresh and load-more.
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("LocalFlag", LocalFlag);
		param.put("MType", 2);
		param.put("GetNum", 20);
		param.put("StartIndex", StartIndex);
		Task task = new Task(1002156, param);
		
		// The reply is handled asynchronously by the callback. bIsReshesh marks a reload from
		// index 0, and failedTip carries a string resource id.
		BeldeLinService.getData(task, new CompanyAudio2TypeListCallbackA(this, bIsReshesh, LocalFlag, failedTip));
	}
	
	private void loadCorpAudio(int LocalFlag,int StartIndex,final boolean bIsReshesh,final int failedTip)
	{
		// Same paging as loadMyAudio, keyed by CorpId. LocalFlag is not sent in this request and
		// only reaches the callback.
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("CorpId", ucid);
		param.put("MType", 2);
		param.put("GetNum", 20);
		param.put("StartIndex", StartIndex);
		Task  task = new Task(1002407, param);
		
		BeldeLinService.getData(task, new CompanyAudio2TypeListCallbackB(this, bIsReshesh, LocalFlag, failedTip));
	}


	//我的等级是从0开始的所以传入的StartIndex和adapter的叠加值正好
	@Override
	public void onAction() {
		// Load-more: with 20 items already listed, StartIndex becomes 20, so the next page follows
		// the last loaded item.
		int StartIndex = 0;
		if (mediaList != null)
		{
			StartIndex = mediaList.size();
		}

		if(ucid == LoginManager.getInstance().getUid())
		{
			loadMyAudio(0, StartIndex, false, R.string.common_nomore_data);
		}
		else
		{
			loadCorpAudio(0, StartIndex, false, R.string.common_nomore_data);
		}
	}

	@Override
	public void onComplete() {
		if(ucid == LoginManager.getInstance().getUid())
		{
			// Pull-to-refresh restarts at index 0 with LocalFlag 0.
			loadMyAudio(0, 0, true, R.string.common_getdata_failed);
		}
		else
		{
			loadCorpAudio(0, 0, true, R.string.common_getdata_failed);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is created in init, so this relies on init having run.
		adapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		
		listView = (CommonListView)findViewById(R.id.lsv_CompanyAudio);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		
		//赋值传入的ucid
		ucid = getIntent().getLongExtra("CurrentUcUcid", 0);
		
		mediaList = new ArrayList<CorpMedia>();
		adapter = new CompanyAudioAdapter(this,mediaList,ucid);
		listView.setAdapter(adapter);
		// The first load uses LocalFlag 1 in refresh mode. The title differs for personal and
		// corporate audio.
		if(ucid == LoginManager.getInstance().getUid())
		{
			loadMyAudio(1, 0  , true, R.string.common_getdata_failed);
			listView.startRefresh();
			titleBar.setCenterText("我的音频");
			
			
		}
		else
		{
			loadCorpAudio(1, 0, true, R.string.common_getdata_failed);
			listView.startRefresh();
			titleBar.setCenterText("企业音频");
			
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		// The title bar's left image acts as the back button and closes this activity through the
		// activity stack.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}

	
}
