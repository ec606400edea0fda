/*
 * Lists the user's work-experience records in a swipe-menu list and lets them be added, opened and
 * deleted. init wires the list, its swipe menu and its click listeners to helper classes that
 * receive this activity, and binds an adapter to the workExperiences list. onStart requests the
 * records again each time the screen becomes visible, so returning from WorkExperienceActivity
 * triggers a reload. Deletion updates the local list first and then sends the request.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.WorkExperienceAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.WorkExperience;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;
import com.beldelin.iqixin.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkExperienceListActivity extends BaseActivity
implements View.OnClickListener, OnCancelListener, OnCompleteListener 
{
	private CommonTitleBar titleBar;
	private SwipeMenuListView listView;
	/**
	 * Package-private and handed to the adapter in init, so changes to this list show after
	 * notifyDataSetChanged.
	 */
	List<WorkExperience> workExperiences;
	WorkExperienceAdapter adapter;
	private View addLayout;
	ImageView emptyImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workexperiencelist);
		init();
	}
	
	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("工作经历");
		
		addLayout = findViewById(R.id.linel_AddWorkExperience);
		addLayout.setOnClickListener(this);
		
		listView = (SwipeMenuListView)findViewById(R.id.lsv_WorkExperience);
		// Pull-to-refresh and load-more are off, and the list is filled by the request sent from
		// onStart.
		listView.setCanLoadMore(false);
		listView.setCanRefresh(false);
        listView.setAutoLoadMore(false);
		emptyImageView = (ImageView)findViewById(R.id.imgv_NoneWork);
		
		WorkExperienceSwipeCreator creator = new WorkExperienceSwipeCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new WorkExperienceSwipeListener(this));
		listView.setOnItemClickListener(new WorkExperienceItemClickListener(this));
		listView.setOnItemLongClickListener(new WorkExperienceLongClickListener(this));
		
		workExperiences = new ArrayList<WorkExperience>();
		adapter = new WorkExperienceAdapter(WorkExperienceListActivity.this, workExperiences);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Sends the same task and arguments that WorkExperienceActivity sends in its flow mode: GetNum
	 * 100 and StartIndex 0.
	 */
	private void loadWorkExperienceList()
    {
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("GetNum", 100);
		maps.put("StartIndex", 0);
		
		BeldeLinService.getData(new Task(1002111, maps), new WorkExperienceListCallback(this));
    }

	/**
	 * position must be a valid index into workExperiences. JobRecID is sent when positive,
	 * otherwise the AppJobRecID assigned on save. The row is removed and the adapter refreshed
	 * before the request goes out.
	 */
	final void deleteWorkExperience(int position)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		if(workExperiences.get(position).getJobRecID() > 0)
		{
			maps.put("WorkId", workExperiences.get(position).getJobRecID());
		}
		else
		{
			maps.put("WorkId", workExperiences.get(position).getAppJobRecID());
		}
		workExperiences.remove(position);
		adapter.notifyDataSetChanged();
		
		BeldeLinService.getData(new Task(1002113, maps), new WorkExperienceDeleteCallback(this));
	}
	
	/**
	 * Both listener callbacks only end the list's refresh or load-more indicator.
	 */
	@Override
	public void onComplete()
	{
		listView.onRefreshComplete();
	}

	@Override
	public void onAction()
	{
		listView.onLoadComplete();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		loadWorkExperienceList();
	}
	
	/**
	 * Converts density-independent pixels to pixels for this display, truncating: 48 dp at density
	 * 2.0 gives 96 px, and 10 dp at 1.5 gives 15.
	 */
	final int dpToPx(int dp)
	{
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	    return px;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		
		switch (v.getId()) {
			case R.id.linel_AddWorkExperience :
				intent.setClass(this, WorkExperienceActivity.class);
				// An empty WorkExperience still counts as a "Work" extra, so the form opens in its
				// standalone save mode rather than as a flow step.
				intent.putExtra("Work", new WorkExperience());
				startActivity(intent);
				break;
			case R.id.imgv_LeftInfo :
				ActivityStack.getInstance().finishActivity(this);
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
