/*
 * Shows the progress of one reward recommendation and drives a submit button through a small state
 * machine. loadRewardEvents asks RewardModule for the event list of the "myRewardListId" intent
 * extra. The result comes back through RewardEventCallBack and RewardEventRunnable, which call
 * applyStatuses and disableSubmit and fill the list. In the submit state a tap opens
 * GetJobIdentify for a result. A result code of 500 reloads the events and switches the button to
 * its already-submitted text.
 */
package com.beldelin.iqixin.Activity.reward.process;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.GetJobIdentify;
import com.beldelin.iqixin.Activity.reward.RecommendOthersProcess;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;

import java.util.List;

public class RecommendProcessFragment extends Fragment implements OnClickListener{
	CommonListView listView;
	TextView  submitButton;
	/**
	 * Button states kept in currentState; 0 is the finished state, in which clicks do nothing.
	 */
	private final int stateSubmit=101;
	private final int stateShowMoney=102;
	private int currentState;
	
	private RewardModule rewardModule;
	private Drawable backgroundDrawable;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_recommend_others_process1, null, false);
		backgroundDrawable = getResources().getDrawable(R.drawable.reward_states_old);
		listView=(CommonListView) view.findViewById(R.id.listview);
		submitButton=(TextView) view.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		// Each new view starts in the submit state, and event results may change it later.
		currentState=stateSubmit;
		return view;
		
	}
	
	
	
	/**
	 * Called from RewardEventRunnable when the first status's flag is 3 or at least 7.
	 */
	public void disableSubmit(){
		
		submitButton.setClickable(false);
		submitButton.setBackgroundDrawable(backgroundDrawable);
		Logger.warn("lihua", "setBackground");
	}
	final void applyStatuses(List<CommendSelfProcessStauts> statuses) {

		for (CommendSelfProcessStauts status : statuses) {
			// Each status's type is overwritten with the activity's candidate count before the
			// check, so every status gets the same value and the last one decides the button. A
			// value of 9 sets the show-money text and state, and 10 sets the submitted text and
			// removes the listener.
			status.setRecmdType(((RecommendOthersProcess)getActivity()).getCandidateCount());
			if (status.getRecmdType() == 9) {
				submitButton.setText(getResources().getString(R.string.show_my_money));
				submitButton.setOnClickListener(this);
				currentState=stateShowMoney;
			} else if (status.getRecmdType() == 10) {
				submitButton.setText(getResources().getString(R.string.already_submit_ident));
				submitButton.setOnClickListener(null);
				currentState=0;
			}
		}
	}
	public void loadRewardEvents() {

		rewardModule=new RewardModule(getActivity());
		RewardEventCallBack rewardEventCallBack = new RewardEventCallBack(this);
		rewardModule.setCallBack(rewardEventCallBack);
		// -1 is passed when the extra is missing.
		int myRewardId=getActivity().getIntent().getIntExtra("myRewardListId", -1);
		rewardModule.getRewardEventList(myRewardId);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadRewardEvents();
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==500){
			Logger.warn("lihua", "提交成功返回");
			int myRewardId=getActivity().getIntent().getIntExtra("myRewardListId", -1);
			// rewardModule was set by loadRewardEvents in onActivityCreated, so it exists by the
			// time a result arrives.
			rewardModule.getRewardEventList(myRewardId);
			submitButton.setText(getResources().getString(R.string.already_submit_ident));
			submitButton.setOnClickListener(null);
			currentState=0;
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// Only the submit state starts the identify screen; every other state falls through to
			// break.
			if(currentState==stateSubmit){
				Intent intent=new Intent(getActivity(), GetJobIdentify.class);
				
				RecommendOthersProcess obj=(RecommendOthersProcess)getActivity();
				//将推荐id传到下一页
				int myRewardId=obj.getIntent().getIntExtra("myRewardListId", -1);
				
				// 将公司id,职务id，传过去
				intent.putExtra("rewardid", myRewardId);
				intent.putExtra("corpId", obj.getCorpId());
				intent.putExtra("dutyId", obj.getDutyId());
				startActivityForResult(intent, 0);
			}
			break;

		default:
			break;
		}
	}
}
