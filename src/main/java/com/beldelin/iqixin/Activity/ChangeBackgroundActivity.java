/*
 * Lets the user pick a background image from a list fetched from the server and returns the choice
 * to the caller. init builds a BackgroundAdapter over the backgrounds list and then requests the
 * images. The confirm button reads the same list at the adapter's selectedPosition and returns
 * that image's ids through setResult. The activity registers itself with ActivityStack and closes
 * through it.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.BackgroundAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserBkImg;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：选择自己喜欢的背景图片显示
 */
public class ChangeBackgroundActivity extends BaseActivity implements
		View.OnClickListener, Refreshable {

	CommonTitleBar titleBar;

	Map<String, Object> requestParams;

	List<UserBkImg> backgrounds;

	private CommonListView backgroundList;

	BackgroundAdapter backgroundAdapter;

	private void loadBackgrounds() {
		// Requests at most 20 images, starting at index 0, with code 1002146;
		// BackgroundLoadCallback is given this activity.
		titleBar.setLoadingVisibility(0);
		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("GetNum", 20); // 获取的数量
		requestParams.put("StartIndex", 0); // 开始拾取的索引
		titleBar.setLoadingVisibility(0);
		Task task = new Task(1002146,
				requestParams);
		BeldeLinService.getData(task, new BackgroundLoadCallback(this));
	}

	/**************************** 定义整个页面的初始化方法,被onCreate调用 *************************************/

	@Override
	public void init() {
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);

		titleBar.setRightButtonTextRes(R.string.common_confirm);
		titleBar.setRightButtonClickListener(this);

		titleBar.setCenterText("选择背景图片");

		backgroundList = (CommonListView) findViewById(R.id.lsv_ChangeBackground);
		// Pull-to-refresh and load-more are both off, so the list offers no loading beyond the
		// request made in init.
		backgroundList.setCanRefresh(false);
		backgroundList.setCanLoadMore(false);
		backgrounds = new ArrayList<UserBkImg>();
		backgroundAdapter = new BackgroundAdapter(this, backgrounds);
		backgroundList.setAdapter(backgroundAdapter);

		loadBackgrounds();
	}

	/**************************** 添加响应器 *************************************/

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_RightInfo: {
			// A negative selectedPosition means nothing is chosen, and only a toast is shown.
			// Otherwise the image's BkImgFID and BkImgID are returned with result code 21, which
			// the caller has to check for.
			if (backgroundAdapter.selectedPosition >= 0) {
				Intent intent = new Intent();
				intent.putExtra("BkImgFID", backgrounds.get(backgroundAdapter.selectedPosition)
						.getBkImgFID());
				intent.putExtra("BkImgID", backgrounds.get(backgroundAdapter.selectedPosition)
						.getBkImgID());
				setResult(21, intent);
				
				ActivityStack.getInstance().finishActivity(this);
			} else {
				Toast.makeText(getApplicationContext(), "请选取一张图片",
						2000).show();
			}
		}
			break;
		}
	}

	/**************************** 覆写系统方法 *************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changebackground);

		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().finishActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The Refreshable method has an empty body, so refresh calls have no effect here.
	 */
	@Override
	public void refresh(Object... args) {
	}
}
