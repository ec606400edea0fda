/*
 * Shows the user's reward list with automatic paging and a title-bar button that opens the
 * recommend-person screen. The RewardModule reports to a MyRewardListCallBack. The first load is
 * posted from init through MyRewardRefreshTask. Later pages are requested from onAction, which the
 * CommonListView calls as its load listener.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.adapter.RewardListAdapter;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;

public class MyRewardList extends BaseActivity implements View.OnClickListener,OnCancelListener{
	RewardModule rewardModule;
	RewardListAdapter rewardAdapter;
	CommonListView rewardListView;
	CommonTitleBar titleBar;
	TextView noRewardHint;
	
	@Override
	public void onAction() {
		// A negative return means there is no further page, so the loading footer is stopped here
		// and the user is told there is nothing more; otherwise the load state is left as it is.
		if(rewardModule.getUsersRewardListMore() < 0){
			rewardListView.onLoadComplete();
			Toast.makeText(this, "没有更多了!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void init() {
		super.init();
		rewardModule = new RewardModule(this);
		rewardModule.setCallBack(new MyRewardListCallBack(this));
		
		noRewardHint = (TextView) findViewById(R.id.no_reward_list_hint);
		// The empty-list hint starts hidden.
		noRewardHint.setVisibility(View.GONE);
		
		rewardListView = (CommonListView) findViewById(R.id.my_reward_list);
		rewardListView.setOnLoadListener(this);
		rewardListView.setAutoLoadMore(true);
		
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.my_rewards_list);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightButtonTextRes(R.string.once_recommend);
		titleBar.setRightButtonClickListener(this);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		titleBar.setLoadingVisibility(View.INVISIBLE);

		Handler handler = new Handler();
		// The first refresh is posted 30 ms later on the thread that created the Handler, which is
		// the UI thread since init runs from onCreate, so it runs after init and onCreate return.
		handler.postDelayed(new MyRewardRefreshTask(this), 30);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.btn_RightInfo:
			Intent recmdPerson = new Intent(this,RecommendPersonList.class);
			// The RecommendPersonList screen is opened for a result under request code 30, with
			// from_where set to 890.
			recmdPerson.putExtra("from_where", 890);
			startActivityForResult(recmdPerson, 30);
			break;
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_reward_list);
		init();
	}

}
