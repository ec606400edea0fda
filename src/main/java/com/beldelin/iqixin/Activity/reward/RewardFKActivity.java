/*
 * Shows the reward list screen: a title bar, a paged list with an FKHead header, a login hint and
 * a press-back-twice exit. init, run from onCreate, builds the views and a RewardModule that
 * reports through a RewardListCallback. onResume starts a fresh list request while listLoaded is
 * false, shows or hides the login hint from LoginManager, and refreshes the header counts from the
 * module. Paging reaches onAction through the list's load listener, and exitOnSecondBack uses the
 * Handler for its delayed message.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.LoinActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.adapter.RewardListAdapter2;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.FKHead;
import com.beldelin.iqixin.widget.LoadMoreListener;
import com.beldelin.iqixin.widget.OnCancelListener;

public class RewardFKActivity extends BaseActivity implements
		LoadMoreListener, OnCancelListener {

	CommonTitleBar titleBar;

	CommonListView listView;

	private FKHead head;

	private RelativeLayout loginHint;

	TextView noRewardHint;

	RewardListAdapter2 adapter;

	RewardModule rewardModule;

	TextView noSearchResult;

	boolean jobFlag;

	private Handler handler = new RewardFKHandler(this);

	@Override
	public void onAction() {
		if (rewardModule != null) {
			// A negative return means no more pages, so the list's loading footer is finished here
			// and a toast is shown; other values leave the footer alone in this method.
			int ret = rewardModule.getRewardListMore();
			if (ret < 0) {
				listView.onLoadComplete();
				Toast.makeText(this, "没有更多了!", Toast.LENGTH_SHORT).show();
			}
		}

	}

	boolean exitPending;

	public void onStartNewJob(String corpUCIDStr) {
		if (!jobFlag) {
			startActivity(new Intent(this, NewJobActivity.class));
		}
	}

	boolean listLoaded;

	public void exitOnSecondBack() {
		// The first press sets exitPending and posts message 0 to the handler after 2000 ms; a
		// press while exitPending is still true takes the second branch.
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			// Starting the HOME intent sends the user to the launcher; this activity is not
			// finished.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}
	}

	@Override
	public void openRewardList() {
		// Signed-out users are sent to LoinActivity instead of MyRewardList.
		if (LoginManager.getInstance().isConnected()) {
			startActivity(new Intent(this, MyRewardList.class));
		} else {
			Intent intent = new Intent();
			intent.setClass(this, LoinActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void init() {
		super.init();
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.activity_main_reward);
		titleBar.setLoadingVisibility(View.INVISIBLE);

		noRewardHint = (TextView) findViewById(R.id.no_reward_hint);
		noSearchResult = (TextView) findViewById(R.id.no_search_result);

		noRewardHint.setVisibility(View.INVISIBLE);
		noSearchResult.setVisibility(View.INVISIBLE);

		loginHint = (RelativeLayout) findViewById(R.id.login_hint);

		listView = (CommonListView) findViewById(R.id.listView);

		head = new FKHead(this);
		head.setmFuckBack(this);
		// The header is added as not selectable, and it takes list position 0, so positions passed
		// to the item click listener are one ahead of adapter rows.
		listView.addHeaderView(head, null, false);
		// The adapter starts with no data.
		adapter = new RewardListAdapter2(this, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RewardListItemClickListener(this));
		listView.setAutoLoadMore(true);
		listView.setOnLoadListener(this);

		rewardModule = new RewardModule(this);
		rewardModule.setCallBack(new RewardListCallback(this));
		// getRewardListLocal is called here, and its return value is only logged.
		Logger.warn("dev_user", "reward list local 返回值 : " + rewardModule.getRewardListLocal());
	}

	@Override
	public void onBackPressed() {
		exitOnSecondBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_fucking);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != head) {
			// Drops the header's reward callback when the activity is destroyed.
			head.clearRewardCallback();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume starts a new first-page request until listLoaded becomes true.
		if (!listLoaded) {
			rewardModule.getRewardListNewStart(null);
		}

		if (LoginManager.getInstance().isConnected()) {
			loginHint.setVisibility(View.GONE);
		} else {
			loginHint.setVisibility(View.VISIBLE);
			// The click listener is set again on every resume while signed out.
			loginHint.setOnClickListener(new RewardFKLoginClickListener(this));
		}
		// A total of 0 hides the header's reward section; otherwise it shows the total and the
		// unread count.
		if (rewardModule.getUserRewardTotalNum() == 0) {
			head.hideRewardList();
		} else {
			head.showRewardList();
			head.setTotalNumber(rewardModule.getUserRewardTotalNum());
			int unReadNumber = rewardModule.getUserRewardUnReadNum();
			Logger.warn("dev_user", "unreadnumber:" + unReadNumber);
			head.setUnReadNumber(unReadNumber);
		}
	}

}
