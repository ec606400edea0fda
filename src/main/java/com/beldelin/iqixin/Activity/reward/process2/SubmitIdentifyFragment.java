/*
 * Fragment showing a reward's event list with a submit button for requesting identification.
 * onCreateView binds the list and button and arms the button. onActivityCreated then builds a
 * RewardModule with a RewardListCallBack and requests the events for the intent's myRewardListId,
 * or -1 if it is absent. Clicking while armed opens GetJobIdentify for a result. A 500 result
 * reloads the list and disarms the button, and a loaded list whose first event is in a submitted
 * state also locks the button.
 */
package com.beldelin.iqixin.Activity.reward.process2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.GetJobIdentify;
import com.beldelin.iqixin.Activity.reward.RecommendSelfProcess;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.widget.CommonListView;

public class SubmitIdentifyFragment extends Fragment implements View.OnClickListener {
	
	private RewardModule rewardModule;
	private RewardModuleCallBack callBack;
	CommonListView listView;
	TextView submitButton;
	private final int stateIdentify=101;
	private final int stateWaiting=102;
	
	/** 提交按钮的状态，为 stateIdentify 时点击可申请认证*/
	private int submitState;
	
	/**
	 * Disables clicks and changes the label, but leaves submitState as it is.
	 */
	public void showSubmittedWait() {
		submitButton.setClickable(false);
		submitButton.setText(getResources().getString(R.string.aleady_submit_identify_wait_for_response));
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		rewardModule = new RewardModule(getActivity());
		callBack = new RewardListCallBack(SubmitIdentifyFragment.this);
		rewardModule.setCallBack(callBack);
		int eventId=getActivity().getIntent().getIntExtra("myRewardListId", -1);
		rewardModule.getRewardEventList(eventId);
		super.onActivityCreated(savedInstanceState);
	}
	
	/** 申请认证返回后重新刷新状态*/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, not the request code. Clearing the listener and setting
		// submitState to 0 both stop any further launches.
		if(resultCode==500){
			int eventId=getActivity().getIntent().getIntExtra("myRewardListId", -1);
			rewardModule.getRewardEventList(eventId);			
			submitButton.setText(getResources().getString(R.string.already_submit_ident));
			submitButton.setOnClickListener(null);
			submitState=0;
		}
	}
	@Override
	public void onClick(View view) {
		if(submitState==stateIdentify){
			Intent intent=new Intent(getActivity(),GetJobIdentify.class);
			// The cast requires the host activity to be RecommendSelfProcess, which supplies
			// corpId and dutyId; any other host throws ClassCastException.
			RecommendSelfProcess activity=(RecommendSelfProcess)getActivity();
			intent.putExtra("rewardid", activity.getIntent().getIntExtra("myRewardListId", -1));
			intent.putExtra("corpId", activity.getCorpId());
			intent.putExtra("dutyId", activity.getDutyId());
			startActivityForResult(intent, 0);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_recommend_self_process1,
				null, false);
		listView = (CommonListView) view.findViewById(R.id.listview);
		submitButton=(TextView)view.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		submitState=stateIdentify;
		return view;
	}
}
