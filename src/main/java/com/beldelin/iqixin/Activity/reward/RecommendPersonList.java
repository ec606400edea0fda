/*
 * Lists the user's recommended candidates in a swipe-menu list. init binds an adapter with no
 * data, attaches a delete swipe menu and item-click handler, and requests the candidate list from
 * a RewardModule whose results go to a RecommendPersonCallBack. The add button uses a
 * RecommendOthersClickListener, and a result code of 702 from a launched screen reloads the list.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.adapter.RecommendPersonAdapter;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.SwipeMenuListView;

public class RecommendPersonList extends BaseActivity implements View.OnClickListener {
	TextView addPersonView;
	TextView emptyHintView;
	RewardModule rewardModule;
	RecommendPersonAdapter candidateAdapter;
	SwipeMenuListView candidateListView;
	private RewardModuleCallBack callBack;
	int fromWhere;
	/**
	 * Converts dp to pixels with the display density, truncating toward zero; for example, 10 dp
	 * at density 2.0 gives 20.
	 */
	final int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());  
	}
	
	@Override
	public void init(){
		super.init();
		rewardModule = new RewardModule(this);
		callBack = new RecommendPersonCallBack(RecommendPersonList.this); 
		rewardModule.setCallBack(callBack);

		fromWhere = getIntent().getIntExtra("from_where", -1);
		
		CommonTitleBar ctb = new CommonTitleBar(RecommendPersonList.this) ;
		ctb.setCenterTextRes(R.string.recommend_talent_list);
		ctb.setLeftImage(R.drawable.common_titlebar_return_icon);
		ctb.setLeftImageClickListener(RecommendPersonList.this);
		ctb.setLoadingVisibility(View.INVISIBLE);
		
		emptyHintView = (TextView) findViewById(R.id.no_recommend_perosn);
		candidateListView = (SwipeMenuListView) findViewById(R.id.person_list);
		addPersonView = (TextView) findViewById(R.id.add_person);
		addPersonView.setOnClickListener(new RecommendOthersClickListener(RecommendPersonList.this));
		// Starts with no data; the list is filled once the candidate request returns.
		candidateAdapter = new RecommendPersonAdapter(RecommendPersonList.this,null);
		// Invite buttons are shown for from_where 888 and hidden for 890; any other value leaves
		// the adapter's default.
		if(fromWhere == 888)
			candidateAdapter.setShowInvite(true);
		else if(fromWhere == 890)
			candidateAdapter.setShowInvite(false);
		
		candidateListView.setAdapter(candidateAdapter);
		
		DeleteSwipeMenuCreator creator = new DeleteSwipeMenuCreator(RecommendPersonList.this);
        candidateListView.setMenuCreator(creator);
        candidateListView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(RecommendPersonList.this));
    
        // First load of the list.
        rewardModule.getRewardCandidateList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.warn("linhaoyu", "resultcode:"+resultCode);
		// Result code 702 triggers a reload; other results leave the list as it is.
		if(resultCode == 702){
			rewardModule.getRewardCandidateList();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_person_list);
		init();
	}
}
