/*
 * Lists comments in a refreshable, auto-paging list fetched from the service 20 at a time. init
 * sets up the title bar and list, gives the adapter the activity's comments list, and starts a
 * refresh. The refresh path reloads from index 0, and the load-more path asks for the next page
 * starting at the number of comments already held. Every request goes through BeldeLinService with
 * a MyCommentLoadCallback that is told whether it is a refresh. onDestroy releases the adapter
 * before removing the activity from ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CommentAdapter;
import com.beldelin.iqixin.bean.MyComment;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentActivity extends BaseActivity implements
		View.OnClickListener, OnCancelListener, OnCompleteListener{

	CommonTitleBar titleBar;
	CommonListView listView;
	ImageView noCommentImage;
	CommentAdapter adapter;
	List<MyComment> comments;
	
	/**
	 * Builds the request with CmtType fixed at 0 and page size 20, then sends task 1002175. The
	 * callback gets isRefresh and localFlag so it can tell a reload from an appended page.
	 */
	private void loadData(int localFlag, int startIndex, boolean isRefresh, int messageId){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		params.put("CmtType", 0);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);
		Logger.info("BELDELIN", "MyCommentActivity 请求数据传入的参数为：" + JSON.toJSONString(params));
		Task task = new Task(1002175, params);
		BeldeLinService.getData(task, new MyCommentLoadCallback(this, isRefresh, localFlag));
	}
	
	@Override
	public void onAction() {
		// Load-more continues from the loaded count; for example, 40 comments held gives
		// StartIndex 40, and a null list starts at 0.
		loadData(0, comments != null ? comments.size() : 0, false, R.string.common_nomore_data);
	}

	@Override
	public void onComplete() {
		loadData(0, 0, true, R.string.common_getdata_failed);
	}
	
	@Override
	public void init(){
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("我的点评");
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		listView = (CommonListView)findViewById(R.id.lsv_MyComment);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setCanRefresh(true);
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		// The adapter is built on this same list instance.
		comments = new ArrayList<MyComment>();
		adapter = new CommentAdapter(this, comments);
		noCommentImage = (ImageView) findViewById(R.id.imgv_NoneComment);	
		listView.setAdapter(adapter);
		listView.startRefresh();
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
		setContentView(R.layout.activity_mycomment);
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}
	
}
