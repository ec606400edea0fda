/*
 * Shows a wallet screen: a list header with a display name and balance, above a list of cash-flow
 * entries fetched in one request. init builds the header and picks the name from user preferences.
 * It then turns off refresh and load-more, and fires a single load from index 0 with a
 * MyWalletLoadCallback. Tapping the withdraw area opens WithdrawActivity with the account value,
 * and the back image closes the screen through ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CashFlowAdapter;
import com.beldelin.iqixin.bean.CashFlow;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener, OnCancelListener, OnCompleteListener{

	/**
	 * Passed to WithdrawActivity as the Account extra; it starts at 0 and is package-visible.
	 */
	int account = 0;
	private CommonTitleBar titleBar;
	private TextView userNameText;
	TextView balanceText;
	CommonListView listView;
	private View withdrawLayout;
	
	CashFlowAdapter adapter;
	List<CashFlow> cashFlows;


	
	private void loadData(int localFlag, int startIndex, boolean isRefresh, int messageId){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		// Refresh and load-more are turned off in init, so this single request for up to 10000
		// entries is the only fetch init makes.
		params.put("GetNum", 10000);
		params.put("StartIndex", startIndex);
		Task task = new Task(1002165, params);
		BeldeLinService.getData(task, new MyWalletLoadCallback(this, isRefresh));
	}

	@Override
	public void onAction() {
		loadData(0, cashFlows != null ? cashFlows.size() : 0, false, R.string.common_nomore_data);
	}

	@Override
	public void onComplete() {
		loadData(0, 0, true, R.string.common_getdata_failed);
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("我的钱包");
		userNameText = (TextView)findViewById(R.id.txtv_BankUserName);
		balanceText = (TextView)findViewById(R.id.txtv_BankBalance);
		listView = (CommonListView)findViewById(R.id.lsv_WalletWater);
		View headerView = LayoutInflater.from(this).inflate(R.layout.mywallet_lsv_header, null);
		// These lookups replace the references found a few lines above, so from here on the name
		// and balance views are the ones inside the header.
		userNameText = (TextView)headerView.findViewById(R.id.txtv_BankUserName);
		balanceText = (TextView)headerView.findViewById(R.id.txtv_BankBalance);
		balanceText.setText("0");
		// Name fallback: the nickname if non-empty, else the real name, else blank. For example,
		// an empty nickname with a real name stored shows the real name.
		if (!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""))) {
			userNameText.setText(AppUtils.getUserPrefs(this).getString("CurrentUserNickName", ""));
		} else if(!StringUtils.isEmpty(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", ""))){
			userNameText.setText(AppUtils.getUserPrefs(this).getString("CurrentUserRealName", ""));
		} else{
			userNameText.setText("");
		}
		listView.addHeaderView(headerView);
		listView.setCanLoadMore(false);
		listView.setCanRefresh(false);
		listView.setAutoLoadMore(false);
		
		withdrawLayout = findViewById(R.id.linel_WithDraw);
		withdrawLayout.setOnClickListener(this);
		cashFlows = new ArrayList<CashFlow>();

		adapter = new CashFlowAdapter(this, cashFlows);
		listView.setAdapter(adapter);
		loadData(0, 0, true, R.string.common_getdata_failed);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens WithdrawActivity with the current account value; this screen is not finished and
		// stays beneath it.
		case R.id.linel_WithDraw:
			Intent intent = new Intent();
			intent.putExtra("Account", account);
			intent.setClass(this, WithdrawActivity.class);
			startActivity(intent);
			break;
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
		setContentView(R.layout.activity_mywallet);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
