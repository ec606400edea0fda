/*
 * Test screen that hosts three fragments in a FragmentTabHost, one per tab, with a custom radio
 * group whose check changes go to TestActionBarCheckListener.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.widget.RadioButton;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.widget.CommonRadioGroup;

/**
 * 测试自定义的ActionBar
 */
public class TestActionBarActivity extends BaseActivity{
	//Views
	FragmentTabHost tabHost;
	private RadioButton searchTab;
	private RadioButton rewardTab;
	private RadioButton auctionTab;
	private CommonRadioGroup radioGroup;
	@Override
	public void init() {
		super.init();
		//tabs
		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		// setup must run before any addTab; tab content goes into framl_RealTabContent through the
		// support fragment manager.
		tabHost.setup(this, this.getSupportFragmentManager(), R.id.framl_RealTabContent);
		searchTab = (RadioButton)findViewById(R.id.radb_main_tab_search);
		rewardTab = (RadioButton)findViewById(R.id.radb_main_tab_reward);
		auctionTab = (RadioButton)findViewById(R.id.radb_main_tab_auction);
	    
		// The tags A, B and C identify the tabs; each tab creates its fragment class with no
		// arguments.
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator("A"), CreateResumeFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("B").setIndicator("B"), RewardFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("C").setIndicator("C"), AuctionFragment.class, null);
	    
	    radioGroup = (CommonRadioGroup)findViewById(R.id.ragp_main_CommonGroup);
	    radioGroup.setOnCheckedChangeListener(new TestActionBarCheckListener(this));
	    // The first tab, holding CreateResumeFragment, is shown at start.
	    tabHost.setCurrentTab(0);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testactionbar);
		init();
	}
}
