/*
 * Lists the user's job applications with pull-to-refresh and automatic load-more. Both paths call
 * loadRecords, which asks task 1003103 for 20 rows from a start index. Refresh starts at 0, and
 * load-more starts at the number of rows already held in jobPositions, the list the adapter
 * displays. The callback receives whether the load is a refresh and a string resource id.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.JobPositionAdapter3;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyJobRecordActivity extends BaseActivity implements OnClickListener,
		OnCancelListener, OnCompleteListener {

	private CommonTitleBar titleBar;
	CommonListView listView;
	JobPositionAdapter3 adapter;
	List<JobPosition> jobPositions;
	ImageView emptyImage;

	/**
	 * count carries a string resource id, not a number, and it is passed on to the callback with
	 * handler_index and isFirst.
	 */
	private void loadRecords(int handler_index, int start, boolean isFirst,
			final int count) {
		Map<String, Object> map = new HashMap<String, Object>();
		
		
		// Page size is fixed at 20 rows per request.
		map.put("GetNum", 20);
		map.put("StartIndex", start);

		BeldeLinService.getData(new Task(1003103, map),new ApplyJobListCallback(this, isFirst, handler_index, count));
	}

	@Override
	public void onAction() {
		// 加载更多
		int count = 0;

		if (jobPositions != null) {
			// The next page starts after the rows already loaded: with 40 rows held, StartIndex is
			// 40.
			count = jobPositions.size();
		}

		loadRecords(0, count, false, R.string.common_nomore_data);
	}

	@Override
	public void onComplete() {
		// 下拉刷新
		loadRecords(0, 0, true, R.string.common_getdata_failed);
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("申请记录");

		emptyImage = (ImageView) findViewById(R.id.imgv_NoneApply);
		listView = (CommonListView) findViewById(R.id.lsv_ApplyJobRecord);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(new ApplyJobRecordItemClickListener(this));
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		jobPositions = new ArrayList<JobPosition>();
		adapter = new JobPositionAdapter3(this, jobPositions);
		listView.setAdapter(adapter);

		// The first page is loaded by starting a refresh, which goes through onComplete.
		listView.startRefresh();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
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
		setContentView(R.layout.activity_applyjobrecord);
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
