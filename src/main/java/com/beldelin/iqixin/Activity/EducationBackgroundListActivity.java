/*
 * Lists the user's education entries in a swipe-menu list and lets them be added, opened or
 * deleted. The list, its backing educations collection and its adapter are built once in init.
 * onStart reloads the entries each time the screen becomes visible, so changes made in
 * EducationBackgroundActivity show on return. Item clicks, long clicks and swipe-menu actions are
 * handled by separate listener classes that receive this activity, and deleteEducation removes an
 * entry locally before asking the server to delete it.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.EducationListAdapter;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.bean.Task;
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

/**
 * 教育背景列表
 */
public class EducationBackgroundListActivity extends BaseActivity implements View.OnClickListener, OnCancelListener,
		OnCompleteListener
{
	//教育背景列表视图
	private SwipeMenuListView listView;
	//教育背景列表数据集合
	List<EducationBackground> educations;
	//教育背景列表适配器
	EducationListAdapter adapter;
	//无教育背景提示图片
	ImageView emptyImage;
	//头部标题
	private CommonTitleBar titleBar;
	//添加教育背景
	private View addView;

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("教育背景");
		addView = findViewById(R.id.linel_AddEducation);
		addView.setOnClickListener(this);
		listView = (SwipeMenuListView)findViewById(R.id.lsv_EducationBackground);
		// Paging and pull-to-refresh are switched off; all entries come from the single load in
		// onStart.
		listView.setCanLoadMore(false);
		listView.setCanRefresh(false);
		listView.setAutoLoadMore(false);
		emptyImage = (ImageView)findViewById(R.id.imgv_NoneEducation);
		EducationSwipeMenuCreator menuCreator = new EducationSwipeMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new EducationSwipeListener(this));
		listView.setOnItemClickListener(new EducationItemClickListener(this));
		listView.setOnItemLongClickListener(new EducationItemLongClickListener(this));
		educations = new ArrayList<EducationBackground>();
		adapter = new EducationListAdapter(this, educations);
		listView.setAdapter(adapter);
	}

	/**
	 * 删除教育背景
	 * @param index
	 */
	final void deleteEducation(int index)
	{
		//在服务器删除
		Map<String, Object> parameters = new HashMap<String, Object>();
		//判断已提交服务器或者只在本地修改
		if (educations.get(index).getEduBkID() > 0)
		{
			// Entries with a positive EduBkID are identified by it. Any other entry falls back to
			// the AppEduBkID that EducationBackgroundActivity assigned when building its JSON.
			parameters.put("EduId", educations.get(index).getEduBkID());
		}
		else
		{
			parameters.put("EduId", educations.get(index).getAppEduBkID());
		}
		//在集合中删除
		educations.remove(index);
		// The id is read before the removal above, and the list is redrawn at once without waiting
		// for the reply in EducationDeleteCallback. index must be a valid position, or get and
		// remove throw.
		adapter.notifyDataSetChanged();
		//提交
		BeldeLinService.getData(new Task(1002110, parameters), new EducationDeleteCallback(this));
	}

	@Override
	public void onAction()
	{
		// Both cancel and complete only end the list's loading state.
		listView.onLoadComplete();
	}

	@Override
	public void onComplete()
	{
		listView.onLoadComplete();
	}

	/**
	 * 加载教育背景列表
	 */
	private void loadEducations()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("GetNum", 100);
		parameters.put("StartIndex", 0);
		BeldeLinService.getData(new Task(1002108, parameters), new EducationListLoadCallback(this));
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.imgv_LeftInfo:
			//返回按钮
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.linel_AddEducation:
			//添加教育背景
			Intent intent = new Intent();
			intent.setClass(this, EducationBackgroundActivity.class);
			// A blank entry is passed so that EducationBackgroundActivity opens in its edit mode
			// rather than in the guided flow.
			intent.putExtra("Education", new EducationBackground());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * DP转为PX
	 * @param dp
	 * @return
	 */
	final int dpToPx(int dp)
	{
		// Converts density-independent pixels to pixels using the device's display metrics; for
		// example, 10 dp at a density of 2.0 gives 20.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * 创建教育经历列表
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_educationbackgroundlist);
		init();
	}

	/**
	 * 加载教育背景列表信息
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		loadEducations();
	}

	/**
	 * 销毁教育经历列表
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
