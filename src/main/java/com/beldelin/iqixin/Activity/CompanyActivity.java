/*
 * Runs the company home screen: a refreshable company list whose header shows recommended
 * companies four at a time, plus a login view. init wires the views, listens for LOGIN_EVENT and
 * LOGOUT_EVENT, and sends both BeldeLinService requests, each first with LocalFlag 1 and then with
 * LocalFlag 0; the callbacks receive this activity. Each onResume runs refreshLoginState, which
 * toggles the login view and either starts an anonymous login or reloads lists that are still
 * short. The header link pages through allCorps, and the back key needs a second press before it
 * goes home.
 */
package com.beldelin.iqixin.Activity;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.NinePictureGridView;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyActivity extends BaseActivity implements View.OnClickListener,
		OnCancelListener, OnCompleteListener {
	private Vibrator vibrator;
	private ShakeDetector mediaHelper;
	CommonTitleBar titleBar;
	private NinePictureGridView recommendGrid;
	private TextView changeBatchText;
	private com.beldelin.iqixin.adapter.CompanyAdapter corpAdapter;
	private View headerView;
	int startIndex;
	int pageIndex = 0;
	CommonListView companyList;
	private View loginView;
	com.beldelin.iqixin.adapter.CompanyListAdapter companyAdapter;
	/**
	 * Set by the first back press; while it is true, the next back press goes to the home screen.
	 */
	boolean exitPending;
	/**
	 * recommendCorps is the page of four that corpAdapter shows and allCorps is the pool it is cut
	 * from; companies backs companyAdapter, and its size is the start index for loading more.
	 */
	List<CorpInfo> recommendCorps;
	List<CorpInfo> allCorps;
	List<CorpInfo> companies;
	private CompanyLoginStateReceiver loginReceiver;
	private int recommendLoadFlag = 0;
	private int listLoadFlag = 0;
	
	/**
	 * Called from onResume. An anonymous uid of 0 means there is no anonymous session yet, so it
	 * starts one with handle and loads nothing. Otherwise loadCompanies runs when allCorps holds
	 * fewer than four entries (less than one page), and loadRecommendCompanies runs when companies
	 * is empty.
	 */
	final void refreshLoginState() {
		if (LoginManager.getInstance().isLoggedIn()) {
			loginView.setVisibility(View.GONE);
		} else {
			loginView.setVisibility(View.VISIBLE);
		}
		
		if (LoginManager.getInstance().getAnonymousUid() == 0) {
			Logger.info("BELDELIN", "CompanyActivity没有匿名Uid,重新发送请求！");
			LoginManager.getInstance().startAnonymousLogin(handle, this);
		} else {
			Logger.info(
					"BELDELIN",
					"CompanyActivity匿名Uid==LoginManager.getInstance().getAnonyMousUid()"
							+ LoginManager.getInstance().getAnonymousUid());
			
			if (allCorps.size() < 4) {
				loadCompanies(0, 0, true, R.string.common_getdata_failed);
			}
			if (companies.size() <= 0) {
				loadRecommendCompanies(0, 0, true, R.string.common_getdata_failed);
			}
		}
	}
	
	/**
	 * Shows the title-bar spinner, then asks for 40 entries with task 1002413;
	 * CompanyRecommendDataCallback is handed isReplace, localFlag and the failure text resource.
	 */
	private void loadCompanies(final int localFlag, int startIndex,
			final boolean isReplace, final int failedSource) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		params.put("GetNum", 40);
		params.put("StartIndex", startIndex);
		Task task = new Task(1002413, params);
		BeldeLinService.getData(task, new CompanyRecommendDataCallback(
				this,isReplace, localFlag, failedSource));
	}
	
	/**
	 * Requests 20 entries from startIndex with task 1002412 for CompanyCorpListCallback; unlike
	 * loadCompanies, it does not show the title-bar spinner.
	 */
	private void loadRecommendCompanies(final int localFlag,int startIndex, final boolean isReplace, final int failedSource) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);
		Task task = new Task(1002412, params);
		BeldeLinService.getData(task, new CompanyCorpListCallback(
				this, isReplace, localFlag, failedSource));
	}
	
	private void registerLoginReceiver() {
		// The null check prevents a second registration; unregisterLoginReceiver clears the field
		// so that a later registration can happen.
		if (this.loginReceiver == null) {
			this.loginReceiver = new CompanyLoginStateReceiver(this);
			IntentFilter filter = new IntentFilter();
	        filter.addAction("LOGIN_EVENT");
	        filter.addAction("LOGOUT_EVENT");
	        this.registerReceiver(this.loginReceiver, filter);
		}
    }
	
    private void unregisterLoginReceiver() {
    	if(this.loginReceiver != null) {
    		this.unregisterReceiver(this.loginReceiver);
    		this.loginReceiver = null;
    	}
    }
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		registerLoginReceiver();
		
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_search_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImage(R.drawable.common_titlebar_map_icon);
		titleBar.setRightImageClickListener(this);
		titleBar.setCenterText("企业");

		loginView = findViewById(R.id.inclu_CommonLogin);
		loginView.setOnClickListener(this);

		vibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.company_lsv_header, null);
		changeBatchText = (TextView) headerView
				.findViewById(R.id.txtv_ChangeABatch);
		changeBatchText.setOnClickListener(this);
		recommendGrid = (NinePictureGridView) headerView
				.findViewById(R.id.griv_RecommendCompany);
		recommendGrid.setOnItemClickListener(new CompanyCorpClickListener(this));
		recommendCorps = new ArrayList<CorpInfo>();
		allCorps = new ArrayList<CorpInfo>();
		corpAdapter = new com.beldelin.iqixin.adapter.CompanyAdapter(this, recommendCorps);
		recommendGrid.setAdapter(corpAdapter);

		companyList = (CommonListView) findViewById(R.id.lsv_Company);
		companyList.setCanRefresh(true);
		companyList.setCanLoadMore(true);
		companyList.setAutoLoadMore(true);
		companyList.setOnRefreshListener(this);
		companyList.setOnLoadListener(this);
		companyList.setOnItemClickListener(new CompanyRecommendClickListener(this));
		companyList.addHeaderView(headerView);
		headerView.setVisibility(View.GONE);
		companies = new ArrayList<CorpInfo>();
		companyAdapter = new com.beldelin.iqixin.adapter.CompanyListAdapter(this, companies);
		companyList.setAdapter(companyAdapter);
		
		// Each list is requested twice, first with LocalFlag 1 and then with LocalFlag 0, both
		// from index 0 with isReplace true.
		loadCompanies(1, 0, true, R.string.common_getdata_failed);
		loadCompanies(0, 0, true, R.string.common_getdata_failed);
		loadRecommendCompanies(1, 0, true, R.string.common_getdata_failed);
		loadRecommendCompanies(0, 0, true, R.string.common_getdata_failed);
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	/**
	 * 处理后退事件，判断是否双击退出程序
	 */
	public void handleBackPress() {
		// On the first press this sets the flag, shows a toast and posts message 0 to exitHandler
		// after 2000 ms. A later press while the flag is still set starts the home screen with
		// FLAG_ACTIVITY_NEW_TASK, which leaves this activity in place instead of finishing it.
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			this.startActivity(home);
		}
	}

	private Runnable exitResetTask = new CompanyAutoScrollTask(
			this);

	Handler exitHandler = new CompanyMessageHandler(this);
	
	final void changeRecommendBatch() {
		// Only full pages are shown. With 10 companies maxPage is 2, so pages 0 and 1 show entries
		// 0–3 and 4–7, and a third click requests more companies instead, with common_nomore_data2
		// as the failure text.
		int maxPage = allCorps.size() / 4;
		if (pageIndex < maxPage) {
			recommendCorps.clear();
			// The loop bound (pageIndex + 1) * 4 stays within allCorps.size() because pageIndex <
			// maxPage.
			for (int i = pageIndex * 4; i < (pageIndex + 1) * 4; i++) {
				recommendCorps.add(allCorps.get(i));
			}
			corpAdapter.notifyDataSetChanged();
			headerView.setVisibility(View.VISIBLE);
			pageIndex += 1;
		} else {
			loadCompanies(0, startIndex, true, R.string.common_nomore_data2);
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.inclu_CommonLogin:
			intent = new Intent();
			intent.setClass(this, LoinActivity.class);
			startActivity(intent);
			break;
		case R.id.imgv_LeftInfo:
			intent = new Intent();
			intent.setClass(this, SearchCompanyActivity.class);
			startActivity(intent);
			break;
		case R.id.imgv_RightInfo:
			intent = new Intent();
			intent.setClass(this, AMapActivity.class);
			startActivity(intent);
			break;
		case R.id.txtv_ChangeABatch:
			changeRecommendBatch();
			break;
		}

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_company);

		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterLoginReceiver();
		ActivityStack.getInstance().removeActivity(this);
		if (mediaHelper != null) {
			mediaHelper = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLoginState();
	}

	/**
	 * Reloads with task 1002412 from index 0 with isReplace true.
	 */
	@Override
	public void onComplete() {
		loadRecommendCompanies(0, 0, true, R.string.common_getdata_failed);
	}

	/**
	 * Continues from the current size of companies, so 40 entries already shown give start index
	 * 40; it passes isReplace false and common_nomore_data as the failure text.
	 */
	@Override
	public void onAction() {
		loadRecommendCompanies(0, companies != null ? companies.size() : 0, false, R.string.common_nomore_data);
	}

}
