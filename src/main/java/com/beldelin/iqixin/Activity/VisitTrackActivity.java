/*
 * Shows an auto-loading, refreshable list of visitors on a CommonListView. Every load goes through
 * loadData, which requests 20 entries from a start index and hands the reply to a
 * VisitTrackCallback, telling it whether to clear the list and which text to use when nothing
 * comes back. init loads first with LocalFlag 1; onComplete reloads from index 0 with clearing,
 * and onAction appends from the current list size, both with LocalFlag 0.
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

public class VisitTrackActivity extends BaseActivity implements View.OnClickListener,OnCancelListener,OnCompleteListener
{
	private CommonTitleBar titleBar;
	
	CommonListView listView;
	
	ImageView noVisitorImage;
	
	AttentionAdapter adapter;
	
	List<UCFollow> followList;

	private void loadData(int localFlag, int startIndex, boolean isClear, int emptyTextResId)
	{
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("LocalFlag", localFlag);
		// The page size is fixed at 20 entries per request.
		dataMap.put("GetNum", 20);
		dataMap.put("StartIndex", startIndex);
		BeldeLinService.getData(new Task(1002157, dataMap), new VisitTrackCallback(this, isClear,
				localFlag, emptyTextResId));
	}

	@Override
	public void onAction()
	{
		// The next page starts at the number of entries already held: with 40 loaded, the request
		// asks for 20 starting at index 40. A null list starts at 0.
		loadData(0, followList != null ? followList.size() : 0, false,
				R.string.common_nomore_data);
	}

	@Override
	public void onComplete()
	{
		// Starts over at index 0 and asks the callback to clear the list, using the failure text
		// for an empty result.
		loadData(0, 0, true, R.string.common_getdata_failed);
	}


	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("访问我的");
		
		noVisitorImage = (ImageView)findViewById(R.id.imgv_NoneVisitor);
		
		listView = (CommonListView)findViewById(R.id.lsv_VisitTrack);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(new VisitTrackItemClickListener(this));
		

		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		
		followList = new ArrayList<UCFollow>();
		adapter = new AttentionAdapter(this, followList);
		listView.setAdapter(adapter);

		
		// This first load is the only one sent with LocalFlag 1.
		loadData(1, 0, true, R.string.common_getdata_failed);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visittrack);
		
		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
