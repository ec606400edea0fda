/*
 * Main job screen with two tabs, normal posts and reward posts, shown in a DisableSwipeViewPager.
 * Two CheckBoxes act as the tab bar. The checked-change listeners and the page-change listener
 * keep the boxes and the pager in step. On each resume it shows or hides a login hint and asks the
 * shared RewardModule, reachable through getRewardModule, for the job intent. The result goes to a
 * RewardCallBackAdapter.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.DisableSwipeViewPager;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class NewJobActivity extends BaseActivity{
	DisableSwipeViewPager viewPager;
	CheckBox normalPostBox;
	private RelativeLayout loginHint;
	private PagerAdapter pagerAdapter;
	CheckBox rewardPostBox;
	RewardModule rewardModule;
	boolean backPressedOnce;
	DesirePopupWindow loadingDialog;
	/**
	 * Static; onCreate resets it, so each opening loads its recommended list.
	 */
	static long pendingJobId = -1;
	/**
	 * Receives the message 0 that exitOnDoubleBack sends 2000 ms after the first press.
	 */
	private Handler exitHandler = new ResetReadFlagHandler(this);
	
	/**
	 * The first call sets backPressedOnce, shows a "press again to exit" toast and schedules the
	 * delayed message. A call while the flag is still set sends the user to the home screen with a
	 * NEW_TASK intent. This activity is not finished there.
	 */
	public void exitOnDoubleBack(){
		if(!backPressedOnce){
			backPressedOnce = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		}else{
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
		}
	}
	public RewardModule getRewardModule(){
		return rewardModule;
	}
	
	@Override
	public void init(){	
		rewardModule = new RewardModule(this);
		RewardCallBackAdapter rewardCallBack = new RewardCallBackAdapter(this);
		rewardModule.setCallBack(rewardCallBack);
		CommonTitleBar titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.main_job);		
		titleBar.setRightImage(R.drawable.common_titlebar_map_icon);
		titleBar.setLeftImage(R.drawable.common_titlebar_search_icon);
		titleBar.setRightImageClickListener(new OpenMapClickListener(this));
		titleBar.setLeftImageClickListener(new OpenRewardClickListener(this));
		viewPager = (DisableSwipeViewPager) findViewById(R.id.pager);
		normalPostBox = (CheckBox) findViewById(R.id.normal_post);
		rewardPostBox = (CheckBox) findViewById(R.id.reward_post);
		loginHint = (RelativeLayout)findViewById(R.id.login_hint);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static is reset on every creation, so a value left by an earlier instance does not
		// carry over.
		pendingJobId = -1;
		setContentView(R.layout.activity_newjob);
		init();
		// The adapter is set only after init, because viewPager is first looked up there.
		pagerAdapter = new RewardPagerAdapter(getSupportFragmentManager());	
		viewPager.setAdapter(pagerAdapter);
		normalPostBox.setOnCheckedChangeListener(new FirstTabCheckedListener(this));
		rewardPostBox.setOnCheckedChangeListener(new SecondTabCheckedListener(this));	
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// This is called after the listeners are attached, so if the box was unchecked the
		// first-tab listener sees the change and the first tab is set up.
		normalPostBox.setChecked(true);
				
	}
	
	@Override
	public void onBackPressed() {
		// Back here only finishes this activity.
		finish();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// The login state is checked again on every resume, so returning from the login screen
		// hides the hint. When not connected, the click listener is set again each time.
		if(!LoginManager.getInstance().isConnected()){
			loginHint.setVisibility(View.VISIBLE);
			loginHint.setOnClickListener(new OpenLoginClickListener(this));
		}else{
			loginHint.setVisibility(View.GONE);
		}
		// The job intent is requested again on every resume, not once at creation.
		rewardModule.getJobIntent();    // 获取是否有求职意向
	}


	
	@Override
	protected void onPause() {
		super.onPause();
		// The popup is dismissed and dropped on pause, so none stays showing while the activity is
		// in the background and onPause does not dismiss it twice.
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	
}
