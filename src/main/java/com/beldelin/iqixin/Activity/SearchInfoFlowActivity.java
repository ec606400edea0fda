/*
 * Searches info items by keyword. searchInfo asks the service for the first 20 matches. Scrolling
 * to the end calls onAction, which asks for the next 20 after the CID of the last loaded item.
 * Both requests carry a fresh AppUIid and pass their results to callbacks that receive the
 * activity. infoItems is both the list behind InfoFlowAdapter3 and the source of the paging CID. A
 * keyword passed in the intent fills the box and starts a search at once, and a comment count
 * returned by a detail screen is written back into its item.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.InfoFlowAdapter3;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchInfoFlowActivity extends BaseActivity implements
		View.OnClickListener, Refreshable, OnCancelListener {

	// 顶部标题栏
	CommonTitleBar titleBar;
	// 搜索框
	private EditText keywordInput;
	// 搜索图片
	ImageView searchIcon;
	// 默认图片
	ImageView logoImage;
	// 展示资讯的ListView
	CommonListView resultList;
	// 列表适配器
	InfoFlowAdapter3 infoAdapter;
	// 请求时请求时的参数
	Map<String, Object> params;
	// 资讯列表
	List<InfoItem> infoItems;
	// 搜索框的布局
	View searchLayout;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_CenterInfo:
			// Tapping the title scrolls the list back to its first item.
			resultList.setSelection(0);
			break;
		case R.id.linel_Common_InfoSearch:
			// A search runs only when the box holds text; otherwise a toast asks for a keyword
			// first.
			if (StringUtils.isEmpty(keywordInput.getText().toString())) {
				Toast.makeText(getApplicationContext(), "请先输入关键字", 2000).show();
			} else {
				searchInfo();
			}
			break;
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void init() {
		ActivityStack.getInstance().addActivity(this);
		// 标题栏初始化
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("搜索信息");
		titleBar.setCenterClickListener(this);
		// 初始化搜索图标按钮
		searchIcon = (ImageView) findViewById(R.id.imgv_Common_InfoSearch);
		// 初始化搜索布局
		searchLayout = findViewById(R.id.linel_Common_InfoSearch);
		searchLayout.setOnClickListener(this);
		// 默认图片
		logoImage = (ImageView) findViewById(R.id.common_InfoSearch_Logo);
		logoImage.setVisibility(View.VISIBLE);
		// 搜索框
		keywordInput = (EditText) findViewById(R.id.edit_Common_InfoSearch);
		keywordInput.addTextChangedListener(new InfoFlowTextWatcher(this));
		// 搜索结果列表
		resultList = (CommonListView) findViewById(R.id.lsv_Common_InfoSearch);
		resultList.setCanLoadMore(true);
		// Refresh is off: a new search starts from the search row, and the list only pages
		// forward.
		resultList.setCanRefresh(false);
		resultList.setAutoLoadMore(true);
		resultList.setOnLoadListener(this);
		// 信息list
		infoItems = new ArrayList<InfoItem>();
		// 设置适配器
		infoAdapter = new InfoFlowAdapter3(this, infoItems);
		resultList.setAdapter(infoAdapter);
		// 如果上个界面传了搜索的关键字过来，就直接在这个界面进行搜索
		if (!StringUtils.isEmpty(getIntent().getStringExtra("KeyWord"))) {
			keywordInput.setText(getIntent().getStringExtra("KeyWord"));
			searchInfo();
		}
	}

	/**
	 * 搜索相关信息
	 */
	private void searchInfo() {
		Map<String, Object> params = new HashMap<String, Object>();
		// cid 用于分页设置起始资讯，第一次传0，后面传上一页最后面的CID，上拉更新。
		params.put("Cid", 0);
		// Cid是否起作用
		params.put("CListFlag", 1);
		// 信息类型标志
		params.put("GetType", 0);
		// 最多获取数量
		params.put("GetNum", 20);
		// 搜索的关键词
		params.put("KeyWords", keywordInput.getText().toString());
		// The id is the hashCode of the current millisecond time as a decimal string, so each call
		// usually gets a new value. It is logged together with the task name.
		int appUIId = String.valueOf(System.currentTimeMillis()).hashCode();
		params.put("AppUIid", appUIId);
		Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAMLIST调用时生成的AppUIid为"
				+ appUIId);
		BeldeLinService.getData(new Task(1002124,
				params), new InfoFlowRefreshCallback(this));
		// The title bar's loading indicator is shown once the request has been sent.
		titleBar.setLoadingVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchinfoflow);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is released before the activity is removed from the stack.
		infoAdapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}

	/**
	 * 上拉更新
	 */
	@Override
	public void onAction() {

		// Paging reuses the search fields with CListFlag 0 and the last item's CID: if the last
		// loaded item has CID 9876, Cid is 9876. The keyword is read again, so any text edited
		// since the search is what gets paged. An empty list falls back to Cid 0.
		Map<String, Object> params = new HashMap<String, Object>();
		// cid 用于分页设置起始资讯，第一次传0，后面传上一页最后面的CID，上拉更新。
		if (infoItems != null && infoItems.size() > 0) {
			params.put("Cid", infoItems.get(infoItems.size() - 1).getCID());
			Logger.info("BELDELIN",
					"listdata.get(listdata.size()-1).getCID()"
							+ infoItems.get(infoItems.size() - 1).getCID());
		} else {// 如果第一次进来就分页更新
			params.put("Cid", 0);
		}
		// Cid是否起作用
		params.put("CListFlag", 0);
		// 信息类型标志
		params.put("GetType", 0);
		// 最多获取数量
		params.put("GetNum", 20);
		// 搜索的关键词
		params.put("KeyWords", keywordInput.getText().toString());
		// Each page request gets its own AppUIid, computed as in searchInfo but not logged.
		int appUIId = String.valueOf(System.currentTimeMillis()).hashCode();
		params.put("AppUIid", appUIId);

		BeldeLinService.getData(new Task(1002124,
				params), new InfoFlowLoadMoreCallback(this));

	}

	/**
	 * Refreshable is implemented with no action.
	 */
	@Override
	public void refresh(Object... param) {
	}

	@Override
	public void onBackPressed() {
		// Finishes through the stack and replaces the default exit animation with a fade-out.
		ActivityStack.getInstance().finishActivity(this);
		this.overridePendingTransition(0,
				android.R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Result code 221 from request 202 carries an item's position and its new comment
			// count. Position defaults to 0 and the count to 0 when missing. The position must
			// fall inside infoItems, or get throws IndexOutOfBoundsException.
			if (requestCode == 202
					&& resultCode == 221) {
				int position = data.getIntExtra("Position", 0);
				infoItems.get(position).setCmtNum(
						data.getLongExtra("CmtNum", 0));
				// Redraws the rows so the changed count shows.
				infoAdapter.notifyDataSetChanged();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	

}
